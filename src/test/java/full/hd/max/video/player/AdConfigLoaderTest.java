/*
 * Checks which ad ids the app keeps from the config served by a local MockWebServer. Each test
 * serves a body for this package with chosen fields and status, reruns the application's onCreate
 * to trigger the fetch, waits for the HTTP call to finish and reads the stored ADSTYPE, BANNER and
 * INTERSTITIAL prefs. ads_type picks which network's pair of ids is stored; a missing key or a
 * non-200 status stores nothing.
 */
package full.hd.max.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import full.hd.max.video.player.max_activity.max_MyApplication;
import full.hd.max.video.player.max_app_videoplayer.PrefsHelper;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;

/**
 * The ad config fetched at the app's start from the server at config_url.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {
    static final String ALL_KEYS = "\"g_banner\":\"gb\",\"g_interstitial\":\"gi\",\"f_banner\":\"fb\","
            + "\"f_interstitial\":\"fi\",\"appnext_banner\":\"ab\",\"appnext_interstitial\":\"ai\"";
    MockWebServer server = new MockWebServer();
    /**
     * volatile because the dispatcher reads it on the server's thread while tests set it on
     * theirs; it starts as 404.
     */
    volatile MockResponse served = new MockResponse().setResponseCode(404);

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/config.json") ? served : new MockResponse().setResponseCode(404);
            }
        });
        server.start(8765);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Serves the config for this app with the given fields, starts the app and waits for the fetch. */
    String[] startWith(int code, String fields) throws Exception {
        served = new MockResponse().setResponseCode(code)
                .setBody("{\"app\":{\"full.hd.max.video.player\":{" + fields + "}}}");
        max_MyApplication app = max_MyApplication.getInstance();
        app.onCreate();
        // The cast relies on Retrofit's default call factory being an OkHttpClient, whose
        // dispatcher counts the calls still running.
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().callFactory();
        // Polls every 10 ms and gives up after 500 rounds, about five seconds, so a hung fetch
        // does not block forever.
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        return new String[]{PrefsHelper.getPref(app, "ADSTYPE", null),
                PrefsHelper.getPref(app, "BANNER", null), PrefsHelper.getPref(app, "INTERSTITIAL", null)};
    }

    @Test
    public void facebookConfigStoresFacebookIds() throws Exception {
        assertEquals("1 fb fi", String.join(" ", startWith(200, "\"ads_type\":\"1\"," + ALL_KEYS)));
    }

    @Test
    public void googleAndAppnextKeepTheirOwnIds() throws Exception {
        assertEquals("0 gb gi", String.join(" ", startWith(200, "\"ads_type\":\"0\"," + ALL_KEYS)));
        assertEquals("2 ab ai", String.join(" ", startWith(200, "\"ads_type\":\"2\"," + ALL_KEYS)));
    }

    @Test
    public void missingKeyOrOtherStatusStoresNothing() throws Exception {
        // Dropping f_banner makes the config incomplete, so even ADSTYPE stays unset.
        assertNull(startWith(200, "\"ads_type\":\"1\"," + ALL_KEYS.replace("\"f_banner\":\"fb\",", ""))[0]);
        assertNull(startWith(201, "\"ads_type\":\"1\"," + ALL_KEYS)[0]);
    }
}
