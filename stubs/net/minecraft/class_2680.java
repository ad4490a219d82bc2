// Stand-in for Minecraft's block state.
package net.minecraft;

public record class_2680(String name, boolean full) {
    public static final class_2680 AIR = new class_2680("air", false);

    public boolean method_26215() { return equals(AIR); }
    /**
     * Fixed per state here; Minecraft works it out from the block's shape at that position.
     */
    public boolean method_26234(class_1937 world, class_2338 pos) { return full; }
}
