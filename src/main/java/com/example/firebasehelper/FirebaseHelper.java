/*
 * Forwards analytics events from Godot to Firebase Analytics. onMainCreate obtains the
 * FirebaseAnalytics instance, so the log methods may run only after it; until then the field is
 * null. The level methods fill a Bundle with fixed parameter keys and send a fixed event name.
 * logFirebaseLevelCommon and logFirebaseCommon instead take the event name from the caller.
 * logFirebaseCommon turns a Godot Dictionary into Bundle parameters, keeping strings as they are
 * and converting numbers to ints. The plugin declares no signals.
 */
package com.example.firebasehelper;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArraySet;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.godotengine.godot.Dictionary;
import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;

public class FirebaseHelper extends GodotPlugin {
    /**
     * Null until onMainCreate runs, and every log method uses it without a null check.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    public FirebaseHelper(Godot godot) {
        super(godot);
    }


    @Override
    public View onMainCreate(Activity activity) {
        // 以启动实例
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // The view from the base implementation is returned unchanged; this override only adds the
        // analytics setup.
        return super.onMainCreate(activity);
    }

    @Override
    public List<String> getPluginMethods() {
        return Arrays.asList(
                "logFirebaseLevelUp",
                "logFirebaseLevelExit",
                "logFirebaseCommon",
                "logFirebaseLevelHint",
                "logFirebaseLevelCommon"
        );
    }

    @Override
    public Set<SignalInfo> getPluginSignals() {
        // The set is empty, so no signal names are registered for mEmitSignal to emit.
        return new ArraySet<>();
    }

    void mEmitSignal(String signal, Object... params)
    {
        emitSignal(signal, params);
    }
    /** 上报升级事件 level_up（角色和关卡）
     */
    public void logFirebaseLevelUp(String character,int level) {
        Bundle bundle = new Bundle();
        bundle.putString("character",character);
        // The int level is stored as a long parameter.
        bundle.putLong("level",level);
        mFirebaseAnalytics.logEvent("level_up",bundle);
    }
    /** 上报退出时所在关卡 level_when_exit（角色和关卡）
     */
    public void logFirebaseLevelExit(String character,int level) {
        Bundle bundle = new Bundle();
        bundle.putString("character",character);
        bundle.putLong("level",level);
        mFirebaseAnalytics.logEvent("level_when_exit",bundle);
    }
    /** 上报关卡中点击提示 level_click_hint（角色、关卡和奖励类型）
     */
    public void logFirebaseLevelHint(String character,int level,int awardType) {
        Bundle bundle = new Bundle();
        bundle.putString("character",character);
        bundle.putLong("level",level);
        // award_type is stored as an int, while level in the same event is stored as a long.
        bundle.putInt("award_type",awardType);
        mFirebaseAnalytics.logEvent("level_click_hint",bundle);
    }
    /**  上报带关卡参数的自定义事件
     * param eventName 事件名
     * param level 关卡
     */
    public void logFirebaseLevelCommon(String eventName,int level) {
        Bundle bundle = new Bundle();
        bundle.putLong("level",level);
        // The event name comes straight from the caller, so it must be a name that Firebase
        // Analytics accepts.
        mFirebaseAnalytics.logEvent(eventName,bundle);
    }

    /**  上报自定义事件，参数取自字典
     * param eventName 事件名
     * param json_data 事件参数（支持字符串和数字）
     */
    public void logFirebaseCommon(String eventName,Dictionary json_data) {
        Bundle bundle = new Bundle();
        for (String key:json_data.get_keys())
        {
            Object value = json_data.get(key);
            if(value instanceof String)
            {
                bundle.putString(key, (String) value);
            }
            else if(value instanceof Long)
            {
                // A long is narrowed to an int, so values outside the int range wrap around; for
                // example, 3000000000 becomes -1294967296.
                bundle.putInt(key,((Long) value).intValue());
            }
            else if(value instanceof Float || value instanceof Double)
            {
                // A fractional value is truncated toward zero; for example, 2.9 becomes 2 and -2.9
                // becomes -2.
                bundle.putInt(key,((Number) value).intValue());
            }
            else if(value instanceof Integer)
            {
                bundle.putInt(key,(Integer) value);
            }
            else {
                // Any other type, such as a Boolean, is skipped with a warning, and the event is
                // still logged without that key.
                Log.w("FirebaseHelper","logFirebaseCommon: 不支持该类型的key: "+key);
            }
        }

        mFirebaseAnalytics.logEvent(eventName,bundle);
    }

    @Override
    public String getPluginName() {
        return "FirebaseHelper";
    }

}
