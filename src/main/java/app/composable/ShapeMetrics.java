/*
 * Holds six float measurements of a shape (two insets, two radii, a weight and an alpha) as an
 * immutable value whose hash, like its equality, ignores weight.
 */
package app.composable;

import app.closures.HashUtils;

public final class ShapeMetrics {
    public final float alpha;
    public final float horizontalInset;
    public final float radiusX;
    public final float radiusY;
    public final float verticalInset;
    public final float weight;

    /**
     * Parameters come in a different order from the field declarations: both insets first, then
     * the two radii, then weight and alpha.
     */
    public ShapeMetrics(float horizontalInset, float verticalInset, float radiusX, float radiusY, float weight, float alpha) {
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.weight = weight;
        this.alpha = alpha;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ShapeMetrics)) {
            return false;
        }
        ShapeMetrics shapeMetrics = (ShapeMetrics) obj;
        // Comparison is Dp equality (Float.compare), and weight is left out, so two metrics that differ
        // only in weight are equal.
        return Float.compare(this.horizontalInset, shapeMetrics.horizontalInset) == 0 && Float.compare(this.verticalInset, shapeMetrics.verticalInset) == 0 && Float.compare(this.radiusX, shapeMetrics.radiusX) == 0 && Float.compare(this.radiusY, shapeMetrics.radiusY) == 0 && Float.compare(this.alpha, shapeMetrics.alpha) == 0;
    }

    /**
     * Uses exactly the five fields that equals compares, so metrics differing only in weight also
     * hash alike; horizontalInset times 31 seeds the chain, verticalInset, radiusX and radiusY are
     * each folded in through HashUtils.combine with 31, and alpha's hash is added last.
     */
    public final int hashCode() {
        return Float.hashCode(this.alpha) + HashUtils.combine(HashUtils.combine(HashUtils.combine(Float.hashCode(this.horizontalInset) * 31, this.verticalInset, 31), this.radiusX, 31), this.radiusY, 31);
    }
}
