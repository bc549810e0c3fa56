/*
 * Exposes Android device-state queries and a start/stop listener to Godot as a plugin. Each query
 * passes the current activity to a static helper on MyBroadcastReceiver. The single receiver
 * instance is built with this plugin so that it can call mEmitSignal and raise the VolumeChange
 * and AirplaneChange signals declared here.
 */
package com.example.androidhelper;

import android.util.ArraySet;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;

public class AndroidHelper extends GodotPlugin {
    /**
     * Created once with the plugin and reused, so startBroadcastListen and stopBroadcastListen act
     * on the same receiver object.
     */
    private final MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver(this);
    public AndroidHelper(Godot godot) {
        super(godot);
    }


    @Override
    public List<String> getPluginMethods() {
        // Each name here must match a public method below, because Godot exposes only the methods
        // listed.
        return Arrays.asList(
                "startBroadcastListen",
                "stopBroadcastListen",
                "isAirplaneModeOn",
                "getVolume",
                "getMaxVolume"
        );
    }

    @Override
    public Set<SignalInfo> getPluginSignals() {
        Set<SignalInfo> set = new ArraySet<>();
        // VolumeChange carries two String arguments and AirplaneChange carries one Integer, so
        // emissions must pass arguments of these types in this order.
        set.add(new SignalInfo("VolumeChange",String.class,String.class));
        set.add(new SignalInfo("AirplaneChange",Integer.class));
        return set;
    }

    //开启广播监听 包括 飞行模式和音量变化
    public void startBroadcastListen() {
        myBroadcastReceiver.startListen(getActivity());
    }
    //停止广播监听
    public void stopBroadcastListen() {
        myBroadcastReceiver.stopListen();
    }

    /**
     * Package-private so MyBroadcastReceiver, which holds this plugin, can emit the signals
     * declared above.
     */
    void mEmitSignal(String signal, Object... params)
    {
        emitSignal(signal, params);
    }

    //判断飞行模式是否开启
    public int isAirplaneModeOn() {
        // The boolean is returned as 1 for on and 0 for off.
        return MyBroadcastReceiver.isAirplaneModeOn(getActivity()) ? 1 : 0;
    }

    //获取当前的音量
    public int getVolume() {
        return MyBroadcastReceiver.getVolume(getActivity());
    }
    public int getMaxVolume(){
        return MyBroadcastReceiver.getMaxVolume(getActivity());
    }
    @Override
    public String getPluginName() {
        return "AndroidHelper";
    }
}
