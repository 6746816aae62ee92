/*
 * Holds the shared padding (e2.p1_2.c_3, 0, e2.p1_2.c_3, 0), which AppBar applies.
 */
package app.ui.components;

public abstract class PaddingDefaults {
    public static final j1.y1_2 DefaultPadding;

    static {
        float edge = e2.p1_2.c_3;
        float zero = 0;
        DefaultPadding = new j1.y1_2(edge, zero, edge, zero);
    }
}
