// Stand-in for the Godot engine, whose native core cannot load under Robolectric: it loads the
// plugins that the manifest names and lets a script call the methods they list.
package org.godotengine.godot;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.godotengine.godot.plugin.GodotPlugin;

public class Godot {
    private final Map<String, GodotPlugin> plugins = new HashMap<>();

    Godot(Activity activity) throws Exception {
        Bundle meta = activity.getPackageManager()
                .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        for (String key : meta.keySet()) {
            if (!key.startsWith("org.godotengine.plugin.v1.")) continue;
            GodotPlugin plugin = (GodotPlugin) Class.forName(meta.getString(key))
                    .getConstructor(Godot.class).newInstance(this);
            // The view that onMainCreate returns is ignored here, while the engine adds a returned
            // view to its layout.
            plugin.onMainCreate(activity);
            plugins.put(plugin.getPluginName(), plugin);
            Log.i("Godot", "loaded plugin " + plugin.getPluginName());
        }
    }

    public Object call(String pluginName, String method, Object... args) throws ReflectiveOperationException {
        GodotPlugin plugin = plugins.get(pluginName);
        if (plugin != null && plugin.getPluginMethods().contains(method)) {
            for (Method m : plugin.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) return m.invoke(plugin, args);
            }
        }
        throw new NoSuchMethodException(pluginName + "." + method);
    }
}
