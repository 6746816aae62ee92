package app.ui.theme;

import androidx.compose.material.Shapes;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Insets of 8, 4 and 0 units, in the order the Shapes constructor takes them.
 */
public abstract class ShapeDefaults {
    public static final Shapes defaultInsets =
            new Shapes(RoundedCornerShapeKt.RoundedCornerShape(8), RoundedCornerShapeKt.RoundedCornerShape(4), RoundedCornerShapeKt.RoundedCornerShape(0));
}
