// Stand-in for Minecraft's entity and living entity.
package net.minecraft;

import java.util.*;

public class class_1297 {
    public UUID id = UUID.randomUUID();
    public class_1937 world;
    public class_243 pos;
    public float health;
    public boolean blocking;
    public Map<String, class_1324> attributes = new HashMap<>();
    public Map<class_1294, class_1293> effects = new HashMap<>();

    public UUID method_5667() { return id; }
    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public class_2561 method_5477() { return () -> "entity"; }
    /**
     * Creates missing attributes; Minecraft returns null.
     */
    public class_1324 method_5996(String attribute) { return attributes.computeIfAbsent(attribute, a -> new class_1324()); }
    /**
     * Unclamped here; Minecraft clamps to max health.
     */
    public void method_6033(float health) { this.health = health; }
    public void method_6092(class_1293 effect) { effects.put(effect.effect(), effect); }
    public boolean method_6039() { return blocking; }
}
