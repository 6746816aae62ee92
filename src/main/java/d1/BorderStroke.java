/*
 * Immutable value holding a stroke width and a solid-colour brush; equals, hashCode and toString
 * are each built from both fields, so two strokes match only when width and brush both match.
 */
package d1;

import androidx.compose.ui.graphics.SolidColor;

public final class BorderStroke {
    public final float width;
    public final SolidColor brush;

    public BorderStroke(float f, SolidColor solidColor) {
        this.width = f;
        this.brush = solidColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BorderStroke) {
                BorderStroke borderStroke = (BorderStroke) obj;
                float f = borderStroke.width;
                if (this.width == f && this.brush.equals(borderStroke.brush)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Width hash times 31 plus the brush hash.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BorderStroke(width=");
        // A width of 2.0 renders as "BorderStroke(width=2.0.dp, brush=" before the brush text.
        sb2.append(this.width + ".dp, brush=");
        sb2.append(this.brush);
        sb2.append(')');
        return sb2.toString();
    }
}
