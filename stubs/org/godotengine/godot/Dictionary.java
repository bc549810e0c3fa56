// Stand-in for the Godot engine's Dictionary.
package org.godotengine.godot;

import java.util.HashMap;

public class Dictionary extends HashMap<String, Object> {
    public String[] get_keys() {
        return keySet().toArray(new String[0]);
    }
}
