package app.ui.theme;

import app.ui.components.q2_2;

import r1.f_2;

/**
 * Insets of 8, 4 and 0 units, in the order q2_2 takes them.
 */
public abstract class ShapeDefaults {
    public static final q2_2 defaultInsets =
            new q2_2(f_2.a(8), f_2.a(4), f_2.a(0));
}
