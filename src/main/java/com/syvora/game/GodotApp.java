/*
 * The launch activity sets the Godot theme and calls k.r before Godot's own startup runs.
 */
package com.syvora.game;

import android.os.Bundle;

import com.unity.yh.k;

import org.godotengine.godot.FullScreenGodotApp;

public class GodotApp extends FullScreenGodotApp {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.GodotAppMainTheme);
        k.r(this);
        super.onCreate(savedInstanceState);
    }
}
