/*
 * Collects shared defaults: a spacing and a border width copied from static fields of f_2, and a
 * count of 1.
 */
package app.composable;

import q2.f_2;

public abstract class ComponentDefaults {
    public static final float DefaultSpacing = f_2.c;
    public static final int DefaultCount = 1;
    public static final float DefaultBorderWidth = f_2.b;
}
