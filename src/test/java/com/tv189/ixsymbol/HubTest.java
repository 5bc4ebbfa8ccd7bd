/*
 * Drives the symbol hub on a Robolectric device and checks its two tap modes, the seeding of the
 * symbol table and the JSON asset loaders. Each test first calls AppHost.device() and then starts
 * the hub or opens DataAccess on that same app, so the hub's first start and the tests' own
 * inserts meet in one database. Sound checks read AppHost.PLAYERS, the media players made so far,
 * through assertPlaying.
 */
package com.tv189.ixsymbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tv189.ixsymbol.activity.DetailHubActivity;
import com.tv189.ixsymbol.activity.IPAHubActivity;
import com.tv189.ixsymbol.db.DataAccess;
import com.tv189.ixsymbol.entity.SymbolDao;
import com.tv189.ixsymbol.net.JsonAssetLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The hub plays a symbol, opens its detail, and seeds the symbol table. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Test
    public void readModeTapPlaysTheButtonsSound() throws Exception {
        AppHost.device();
        IPAHubActivity hub = AppHost.startHub();
        // The hub starts in read mode, so a tap on a symbol button plays its sound with no mode
        // tap first.
        hub.findViewById(R.id.clear_blasting_1).performClick();
        assertPlaying("clear_blasting_1.mp3");
    }

    @Test
    public void detailModeTapOpensTheSymbolsDetailAndReadModePlaysAgain() throws Exception {
        AppHost.device();
        IPAHubActivity hub = AppHost.startHub();
        hub.findViewById(R.id.detail).performClick();
        hub.findViewById(R.id.clear_blasting_1).performClick();
        // In detail mode the tap makes no player at all; it only starts DetailHubActivity,
        // carrying the button's file name and the symbol it stands for.
        assertTrue(AppHost.PLAYERS.isEmpty());
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(DetailHubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("clear_blasting_1", intent.getStringExtra("fist_file_name"));
        assertEquals("/p/", intent.getStringExtra("symbol_name"));

        // Robolectric only records the started intent, so the detail screen is built from it here;
        // every tab is visited, and the title must still be the symbol afterwards.
        DetailHubActivity detail = Robolectric.buildActivity(DetailHubActivity.class, intent).setup().get();
        for (int tab : new int[] {R.id.tab_three_three, R.id.tab_two_two, R.id.tab_one}) {
            detail.findViewById(tab).performClick();
            AppHost.idle(100);
        }
        assertEquals("/p/", ((TextView) detail.findViewById(R.id.titleView)).getText().toString());

        hub.findViewById(R.id.read).performClick();
        hub.findViewById(R.id.clear_blasting_1).performClick();
        assertPlaying("clear_blasting_1.mp3");
    }

    @Test
    public void firstStartSeedsTheSymbolTableOnce() throws Exception {
        Context app = AppHost.device();
        AppHost.startHub();
        // The second start must not seed again, so the count stays 48 rather than 96.
        AppHost.startHub();
        DataAccess store = new DataAccess(app);
        assertEquals(48, store.countSymbols());
        // Serial numbers run from 1 to 48 with no gap, and the spot checks tie 1, 21 and 48 to
        // their files.
        for (int i = 1; i <= 48; i++) {
            assertEquals(i, store.getSymbolBySerialNum(i).getSerialNum());
        }
        assertEquals("unit_vowel_long_1", store.getSymbolBySerialNum(1).getFileName());
        assertEquals("clear_blasting_1", store.getSymbolBySerialNum(21).getFileName());
        assertEquals("other_tongue_1", store.getSymbolBySerialNum(48).getFileName());
    }

    @Test
    public void symbolsAreSeededOnlyIntoAnEmptyTableAndFoundByNameAndNumber() throws Exception {
        DataAccess store = new DataAccess(AppHost.device());
        // Two rows put in before the hub's first start keep the table from being seeded, so only
        // they remain.
        store.insertSymbol(new SymbolDao("clear_blasting_1", "/p/", 21));
        store.insertSymbol(new SymbolDao("clear_blasting_2", "/t/", 22));
        AppHost.startHub();
        assertEquals(2, store.countSymbols());
        assertEquals(22, store.getSymbolByFileName("clear_blasting_2").getSerialNum());
        assertEquals("clear_blasting_1", store.getSymbolBySerialNum(21).getFileName());
        // A lookup that finds nothing gives an empty SymbolDao, with serial 0 and no file name,
        // rather than null; 49 is one past the seeded range.
        for (SymbolDao unknown : new SymbolDao[] {store.getSymbolByFileName("nope"), store.getSymbolBySerialNum(49)}) {
            assertEquals(0, unknown.getSerialNum());
            assertNull(unknown.getFileName());
        }
    }

    @Test
    public void loadersGiveNothingForAMalformedOrMissingFile() {
        Context app = AppHost.device();
        for (String file : new String[] {"config/host.json", "exe_json/missing.txt"}) {
            assertNull(JsonAssetLoader.loadProData(app, file));
            assertTrue(JsonAssetLoader.loadExeEntities(app, file).isEmpty());
        }
        // Only the title loader tells the two cases apart: an empty string for the malformed file,
        // null for the missing one.
        assertEquals("", JsonAssetLoader.loadExeTitle(app, "config/host.json"));
        assertNull(JsonAssetLoader.loadExeTitle(app, "exe_json/missing.txt"));
    }

    /** The newest player was given that asset and plays it. */
    private static void assertPlaying(String asset) throws Exception {
        ShadowMediaPlayer player = AppHost.PLAYERS.get(AppHost.PLAYERS.size() - 1);
        // The player's source must equal AppHost.asset for that name, and the player must have
        // reached STARTED, not just been prepared.
        assertEquals(AppHost.asset(asset), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }
}
