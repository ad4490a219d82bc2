// Stand-in for Minecraft's attribute instance.
package net.minecraft;

public class class_1324 {
    public double base;

    public double method_6201() { return base; }
    public void method_6192(double value) { base = value; }
}
