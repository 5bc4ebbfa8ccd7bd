/*
 * Checks the launch screen: it shows the version at once, waits for the intro sound, then opens
 * the hub and finishes itself; backing out first cancels all of that.
 */
package com.tv189.ixsymbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tv189.ixsymbol.activity.IPAHubActivity;
import com.tv189.ixsymbol.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The launch screen shows the version, and the hub opens when the intro sound ends. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsVersionAndOpensHubWhenIntroEnds() {
        AppHost.device();
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        assertEquals("1.0.0", ((TextView) launch.findViewById(R.id.version_text)).getText().toString());
        // Nothing is started while the intro is still playing.
        assertNull(shadowOf(launch).peekNextStartedActivity());

        // Waiting 100 ms past MEDIA_MILLIS lets the intro's completion be handled.
        AppHost.idle(AppHost.MEDIA_MILLIS + 100);

        Intent hub = shadowOf(launch).getNextStartedActivity();
        assertEquals(IPAHubActivity.class.getName(), hub.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void backDuringIntroStopsItAndOpensNoHub() {
        AppHost.device();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        launch.get().onBackPressed();
        // After back and teardown the intro's time is let pass: no hub may start, and the intro's
        // player, the first one made, must end released in END.
        launch.pause().stop().destroy();
        AppHost.idle(AppHost.MEDIA_MILLIS + 100);
        assertNull(shadowOf(launch.get()).peekNextStartedActivity());
        assertEquals(ShadowMediaPlayer.State.END, AppHost.PLAYERS.get(0).getState());
    }
}
