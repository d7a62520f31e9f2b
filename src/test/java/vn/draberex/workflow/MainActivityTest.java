/*
 * Robolectric tests that launch MainActivity, feed key/value rows to a settings provider
 * registered under the vn.draberex.message authority, and check what ends up in the "base.wework"
 * shared preferences. put writes rows through the content resolver. launch runs the activity to
 * resumed and then blocks in awaitSettings, so any assertion on prefs must come after launch, or
 * after awaitSettings following a resume. One test also checks that a configuration change is sent
 * as a local broadcast.
 */
package vn.draberex.workflow;

import static org.junit.Assert.*;

import android.content.*;
import android.content.res.Configuration;
import android.net.Uri;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import vn.draberex.message.SettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file that the assertions read as the activity's settings cache.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("base.wework", Context.MODE_PRIVATE);

    @Before
    public void installMessageApp() {
        // A new provider instance is registered before each test, so every test starts with an
        // empty cte table.
        Robolectric.setupContentProvider(SettingsProvider.class, "vn.draberex.message");
    }

    private void put(String key, String value) {
        ContentValues row = new ContentValues();
        row.put("key", key);
        row.put("value", value);
        app.getContentResolver().insert(Uri.parse("content://vn.draberex.message/cte"), row);
    }

    // The query runs off the main thread; the settings are cached once loader 1 is gone.
    private static void awaitSettings(MainActivity activity) throws Exception {
        // The loop allows at most 200 rounds of about 10 ms, roughly two seconds; idling the main
        // looper lets loader callbacks posted there run.
        for (int i = 0; i < 200 && activity.getLoaderManager().getLoader(1) != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The test fails here if the load never finishes within that bound.
        assertNull(activity.getLoaderManager().getLoader(1));
    }

    private static ActivityController<MainActivity> launch() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitSettings(controller.get());
        return controller;
    }

    @Test public void launchCachesKnownSettings() throws Exception {
        // This value is planted so the test can show that launch removes system_secure.
        prefs.edit().putString("system_secure", "old").commit();
        String[] keys = {"access_token", "client_key", "sys_url", "share_url", "socket_url", "intercom_token", "firebase_token"};
        for (String key : keys) put(key, key + "-value");
        // This key is not in the known list, so it must not reach prefs.
        put("unknown", "ignored");
        // This is a second sys_url row inserted after the first; the expected value "later" shows
        // that the later row wins.
        put("sys_url", "later");
        assertTrue(launch().get().getApplication() instanceof MainApplication);
        for (String key : keys) assertEquals(key.equals("sys_url") ? "later" : key + "-value", prefs.getString(key, null));
        assertFalse(prefs.contains("unknown"));
        assertFalse(prefs.contains("system_secure"));
    }

    @Test public void resumeReloadsSettings() throws Exception {
        ActivityController<MainActivity> controller = launch();
        // The change is made after the first load, so only a reload on resume can copy it.
        put("client_key", "changed");
        awaitSettings(controller.pause().resume().get());
        assertEquals("changed", prefs.getString("client_key", null));
    }

    @Test public void emptyProviderKeepsStoredSettings() throws Exception {
        prefs.edit().putString("access_token", "kept").commit();
        // The provider has no rows, so the load must leave the planted access_token untouched.
        launch();
        assertEquals("kept", prefs.getString("access_token", null));
    }

    @Test public void configurationChangeIsBroadcast() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        List<Intent> received = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("onConfigurationChanged"), Context.RECEIVER_NOT_EXPORTED);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = config.orientation == Configuration.ORIENTATION_PORTRAIT
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // The orientation is flipped so that the new configuration really differs from the current
        // one.
        controller.configurationChange(config);
        // Idling delivers the broadcast to the receiver before the list is read.
        ShadowLooper.idleMainLooper();
        // The same instance means the activity handled the change itself instead of being
        // recreated.
        assertSame(activity, controller.get());
        Configuration sent = received.get(0).getParcelableExtra("newConfig");
        assertEquals(config.orientation, sent.orientation);
    }
}
