// Stand-in for the Godot engine's activity: starts a Godot for itself.
package org.godotengine.godot;

import android.app.Activity;
import android.os.Bundle;

public abstract class FullScreenGodotApp extends Activity {
    private Godot godot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            godot = new Godot(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Godot getGodot() {
        return godot;
    }
}
