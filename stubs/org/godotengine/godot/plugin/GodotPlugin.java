// Stand-in for the Godot engine's plugin base: it logs a signal, refusing one that differs from
// the declared SignalInfo, as the engine does.
package org.godotengine.godot.plugin;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.godotengine.godot.Godot;

public abstract class GodotPlugin {
    private Activity activity;

    /**
     * Ignores the Godot argument, unlike the engine's plugin, which keeps it; here getActivity
     * stays null until onMainCreate runs.
     */
    public GodotPlugin(Godot godot) {
    }

    protected Activity getActivity() {
        return activity;
    }

    public View onMainCreate(Activity activity) {
        this.activity = activity;
        return null;
    }

    public abstract String getPluginName();

    public abstract List<String> getPluginMethods();

    public abstract Set<SignalInfo> getPluginSignals();

    protected void emitSignal(String signalName, Object... args) {
        for (SignalInfo info : getPluginSignals()) {
            if (info.name.equals(signalName) && args.length == info.paramTypes.length) {
                for (int i = 0; i < args.length; i++) {
                    if (!info.paramTypes[i].isInstance(args[i])) throw new IllegalArgumentException(signalName);
                }
                Log.i("GodotPlugin", getPluginName() + " signal " + signalName + " " + Arrays.toString(args));
                return;
            }
        }
        throw new IllegalArgumentException(signalName);
    }
}
