package app.ui.theme;

import androidx.compose.material.Shapes;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Insets of 8, 4 and 0 units, in the order q2_2 takes them.
 */
public abstract class ShapeDefaults {
    public static final Shapes defaultInsets =
            new Shapes(RoundedCornerShapeKt.RoundedCornerShape(8), RoundedCornerShapeKt.RoundedCornerShape(4), RoundedCornerShapeKt.RoundedCornerShape(0));
}
