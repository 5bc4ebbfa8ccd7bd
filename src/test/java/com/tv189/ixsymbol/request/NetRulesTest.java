/*
 * Checks the network rules against StandInBackend serving a temporary folder on port 18089:
 * version comparison, request signing, form posts, and how NetClient treats replies that are not
 * JSON or are empty. Each test gets a fresh folder holding two files under
 * releases/YOUR_APP_KEY/1.0.1 and its own backend, which is stopped after the test. The get helper
 * sends one request and waits for its Reply.
 */
package com.tv189.ixsymbol.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.tv189.ixsymbol.AppHost;
import com.tv189.ixsymbol.backend.StandInBackend;
import com.tv189.ixsymbol.common.UpdateManager;
import com.tv189.ixsymbol.net.NetClient;
import com.tv189.ixsymbol.net.RequestSigner;
import com.tv189.ixsymbol.net.ResultCallback;
import com.tv189.ixsymbol.request.entity.ResponseInfo;
import com.tv189.ixsymbol.request.entity.VersionEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The rules under the update check and the crash log reports (versions, signatures, replies). */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    private static final String RELEASES = "http://127.0.0.1:18089/releases/YOUR_APP_KEY/1.0.1/";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File data;
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        data = temp.newFolder("data");
        File release = new File(data, "releases/YOUR_APP_KEY/1.0.1");
        assertTrue(release.mkdirs());
        // page.apk holds an HTML body and empty.apk holds zero bytes, giving one reply that is not
        // JSON and one that is empty.
        Files.write(new File(release, "page.apk").toPath(), "<html>busy</html>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(release, "empty.apk").toPath(), new byte[0]);
        backend = StandInBackend.start(18089, data);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newerVersionIsComparedNumericallyPartByPart() {
        UpdateManager manager = UpdateManager.getInstance(AppHost.device());
        // The first argument is the version held and the second the one offered; parts compare as
        // numbers, so 1.0.10 beats 1.0.9.
        assertTrue(manager.isNewerVersion("1.0.0", "1.0.1"));
        assertTrue(manager.isNewerVersion("1.0.9", "1.0.10"));
        assertTrue(manager.isNewerVersion("1.0.0", "1.1"));
        // An empty held version loses to any offer, while an empty offer never wins.
        assertTrue(manager.isNewerVersion("", "1.0.0"));
        assertFalse(manager.isNewerVersion("1.0.0", "1.0.0"));
        assertFalse(manager.isNewerVersion("1.2.0", "1.1.9"));
        // An offer that matches in its given parts, 1.0 against 1.0.0, is not newer, and neither
        // is one with a part that is not a number.
        assertFalse(manager.isNewerVersion("1.0.0", "1.0"));
        assertFalse(manager.isNewerVersion("1.0.0", ""));
        assertFalse(manager.isNewerVersion("1.0.0", "1.x.0"));
    }

    @Test
    public void signedVersionQueryPassesServerCheckAndTamperedOneIsRefused() throws Exception {
        // Pins sign's output for the input a.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", RequestSigner.sign("a"));
        String url = RequestUrls.buildUrl("YOUR_APP_KEY");

        Reply<VersionEntity> signed = get(url, VersionEntity.class);
        assertEquals(0, signed.result.getCode());
        assertEquals("1.0.1", signed.result.getInfo().get(0).getVersion());
        // Swapping the key in the signed URL without signing again makes the backend answer code 1
        // instead of 0.
        Reply<VersionEntity> tampered = get(url.replace("=YOUR_APP_KEY&", "=OTHER_KEY&"), VersionEntity.class);
        assertEquals(1, tampered.result.getCode());
    }

    @Test
    public void formPostSendsParamsEncoded() throws Exception {
        Reply<ResponseInfo> reply = new Reply<>();
        // The path holds a space, &, = and +, all of which would break a form body if they were
        // sent unencoded.
        new ServerApi().reportError("YOUR_APP_ID", "/a b&c=d+e.txt", reply);
        AppHost.await(() -> reply.done);

        assertEquals(3, reply.result.getCode());
        // The backend logs the id and the path separated by a tab; getting them back intact shows
        // that the encoding round-trips.
        assertEquals("YOUR_APP_ID\t/a b&c=d+e.txt\n",
                new String(Files.readAllBytes(new File(data, "error_reports.log").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void replyThatIsNotJsonFailsAndEmptyOneIsDroppedForVersionCallback() throws Exception {
        Reply<VersionEntity> page = get(RELEASES + "page.apk", VersionEntity.class);
        assertTrue(page.error instanceof ResponseParseException);
        Reply<VersionEntity> empty = get(RELEASES + "empty.apk", VersionEntity.class);
        assertNull(empty.result);
        boolean[] finished = {false};
        RequestManager.getInstance().getRequestQueue().addRequestFinishedListener(request -> finished[0] = true);
        // A null callback must still let the request run to its end, which is seen here only
        // through the queue's finished listener.
        new NetClient<VersionEntity>().get(RELEASES + "page.apk", VersionEntity.class, null);
        AppHost.await(() -> finished[0]);

        Reply<VersionEntity> wrapped = new Reply<>();
        VersionCallbackAdapter adapter = new VersionCallbackAdapter(new ServerApi(), wrapped);
        // The adapter drops a null success and a null failure without passing anything on, but
        // hands a real error through as the same object.
        adapter.onSuccess(null);
        adapter.onFailure(null);
        assertFalse(wrapped.done);
        adapter.onFailure(page.error);
        assertSame(page.error, wrapped.error);
    }

    private static <T> Reply<T> get(String url, Class<T> type) throws Exception {
        Reply<T> reply = new Reply<>();
        new NetClient<T>().get(url, type, reply);
        AppHost.await(() -> reply.done);
        return reply;
    }

    /** What a request's callback was given. */
    private static final class Reply<T> implements ResultCallback<T> {
        /**
         * These fields are volatile so the test thread polling through AppHost.await sees what the
         * delivering thread wrote; done is set last, so once it reads true the value is already in
         * place.
         */
        volatile boolean done;
        volatile T result;
        volatile VolleyError error;

        @Override
        public void onFailure(VolleyError error) {
            this.error = error;
            done = true;
        }

        @Override
        public void onSuccess(T response) {
            result = response;
            done = true;
        }
    }
}
