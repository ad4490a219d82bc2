// Stand-in for Minecraft's world.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public long time;
    public Map<class_2338, class_2680> blocks = new HashMap<>();
    public List<class_3417> sounds = new ArrayList<>();

    public long method_8510() { return time; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2680.AIR); }
    /**
     * Drop is ignored; Minecraft returns whether the block broke.
     */
    public void method_22352(class_2338 pos, boolean drop) { blocks.remove(pos); }
    public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
}
