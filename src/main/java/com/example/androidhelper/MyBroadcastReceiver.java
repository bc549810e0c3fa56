/*
 * Forwards system broadcasts to the AndroidHelper plugin as signals. startListen registers this
 * receiver on an activity for airplane-mode and volume changes, onReceive asks the plugin for the
 * current state and emits it, and stopListen unregisters. The static helpers read the same
 * settings from any Context.
 */
package com.example.androidhelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.provider.Settings;

public class MyBroadcastReceiver extends BroadcastReceiver {
    /**
     * The action is a hidden AudioManager constant, so it is written out as a string here.
     */
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private final AndroidHelper plugin;
    private Activity activity;

    public MyBroadcastReceiver(AndroidHelper plugin) {
        this.plugin = plugin;
    }

    public void startListen(Activity activity) {
        this.activity = activity;
        IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        filter.addAction(VOLUME_CHANGED_ACTION);
        activity.registerReceiver(this, filter);
    }

    public void stopListen() {
        // The null check lets stopListen run before startListen or twice in a row; unregistering a
        // receiver that is not registered would throw IllegalArgumentException.
        if (activity != null) activity.unregisterReceiver(this);
        activity = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
            plugin.mEmitSignal("AirplaneChange", plugin.isAirplaneModeOn());
        } else if (VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
            plugin.mEmitSignal("VolumeChange", "" + plugin.getVolume(), "" + plugin.getMaxVolume());
        }
    }

    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting defaults to 0, which reads as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    //音乐的当前音量和最大音量
    public static int getVolume(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxVolume(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
