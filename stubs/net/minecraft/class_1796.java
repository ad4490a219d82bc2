// Stand-in for Minecraft's item cooldowns.
package net.minecraft;

import java.util.*;

public class class_1796 {
    public Map<class_1802, Integer> ticks = new HashMap<>();

    public void method_7906(class_1802 item, int duration) { ticks.put(item, duration); }
}
