/* Stand-in for Minecraft 1.12.2: the world's game rules. */
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<String, String>();

    public GameRules() {
        // Minecraft presets every rule; this stub just one.
        rules.put("doMobSpawning", "true");
    }

    public void func_82764_b(String rule, String value) { rules.put(rule, value); }

    public boolean func_82766_b(String rule) { return Boolean.parseBoolean(rules.get(rule)); }
}
