/*
 * Runs the game activity under Robolectric and checks both plugins through the Godot stub. Calls
 * go through Godot.call by plugin and method name, and results are read back from the log messages
 * that the stubs write. JUnit builds a new test instance per test, so each test gets a fresh
 * activity from the field initializer. Log messages are sorted before comparison, so the order of
 * events does not matter.
 */
package com.syvora.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;

import com.example.firebasehelper.Main;

import java.util.stream.Collectors;

import org.godotengine.godot.Dictionary;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GodotAppTest {
    private final GodotApp app = Robolectric.buildActivity(GodotApp.class).setup().get();

    private Object call(String plugin, String method, Object... args) throws Exception {
        return app.getGodot().call(plugin, method, args);
    }

    private static String logs(String tag) {
        // Sorting makes the result independent of call order; for example, the boss event sorts
        // ahead of level_up.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).sorted().collect(Collectors.toList()).toString();
    }

    private void set(int airplaneMode, int volume, String... broadcasts) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, airplaneMode);
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        for (String action : broadcasts) app.sendBroadcast(new Intent(action));
        // Running the main looper delivers the queued broadcasts, so the receiver has fired before
        // set returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startAppliesThemeAndLoadsBothPlugins() {
        assertTrue(app.getApplication() instanceof Main);
        assertTrue(app.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen}).getBoolean(0, false));
        // Both plugins log while the activity is created, and sorting puts AndroidHelper first.
        assertEquals("[loaded plugin AndroidHelper, loaded plugin FirebaseHelper]", logs("Godot"));
    }

    @Test
    public void levelEventsSendCharacterAndLongLevel() throws Exception {
        call("FirebaseHelper", "logFirebaseLevelUp", "fox", 3);
        call("FirebaseHelper", "logFirebaseLevelExit", "owl", 4);
        call("FirebaseHelper", "logFirebaseLevelHint", "fox", 5, 2);
        call("FirebaseHelper", "logFirebaseLevelCommon", "boss", 6);
        // Levels arrive as Long while the hint's award type stays Integer, and
        // logFirebaseLevelCommon uses its first argument as the event name.
        assertEquals("[boss level=6:Long, level_click_hint award_type=2:Integer character=fox:String level=5:Long, "
                + "level_up character=fox:String level=3:Long, level_when_exit character=owl:String level=4:Long]",
                logs("FirebaseAnalytics"));
    }

    @Test
    public void commonEventKeepsSupportedTypesAndDropsOthers() throws Exception {
        Dictionary data = new Dictionary();
        data.put("name", "fox");
        data.put("coins", 7L);
        data.put("ratio", 2.9);
        data.put("stars", 4);
        data.put("won", true);
        call("FirebaseHelper", "logFirebaseCommon", "shop", data);
        // Traced from the expectation: the Long 7 and the Double 2.9 both reach the event as
        // Integer, with 2.9 becoming 2, while the boolean is left out and the FirebaseHelper log
        // ends with its key.
        assertEquals("[shop coins=7:Integer name=fox:String ratio=2:Integer stars=4:Integer]", logs("FirebaseAnalytics"));
        assertTrue(logs("FirebaseHelper").endsWith("won]"));
    }

    @Test
    public void readsAirplaneModeAndMusicVolume() throws Exception {
        set(1, 5);
        assertEquals(1, call("AndroidHelper", "isAirplaneModeOn"));
        assertEquals(5, call("AndroidHelper", "getVolume"));
        // 15 is the music-stream maximum that Robolectric's AudioManager reports.
        assertEquals(15, call("AndroidHelper", "getMaxVolume"));
        set(0, 5);
        assertEquals(0, call("AndroidHelper", "isAirplaneModeOn"));
    }

    @Test
    public void broadcastsGiveSignalsUntilListeningStops() throws Exception {
        call("AndroidHelper", "startBroadcastListen");
        set(1, 3, Intent.ACTION_AIRPLANE_MODE_CHANGED, "android.media.VOLUME_CHANGED_ACTION");
        call("AndroidHelper", "stopBroadcastListen");
        set(0, 4, Intent.ACTION_AIRPLANE_MODE_CHANGED, "android.media.VOLUME_CHANGED_ACTION");
        // Only the first set call's broadcasts give signals; the second runs after
        // stopBroadcastListen, so its values 0 and 4 never appear.
        assertEquals("[AndroidHelper signal AirplaneChange [1], AndroidHelper signal VolumeChange [3, 15]]",
                logs("GodotPlugin"));
    }
}
