/*
 * Draws one straight stroke of a fixed color, chosen by index: 0 runs from x 0 to the scope's
 * width at a small y, any other index from y 0 to the scope's height at a small x. Each point is
 * packed into a long with x in the high 32 bits and y in the low 32 bits, both as raw float bits,
 * and the lambda returns is.z_2.a.
 */
package app.composable;

public final class BorderDrawLambda implements xs.l {
    public final int index;
    public final float thickness;
    public final long color;

    public BorderDrawLambda(float thickness, long color, int index) {
        this.index = index;
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object target) {
        switch (index) {
            case 0:
                {
                    // horizontal line across the full width, offset by half the stroke
                    p3.e_2 drawScope = (p3.e_2) target;
                    float thickness = this.thickness;
                    float strokeWidth = drawScope.e0(thickness);
                    float strokeOffset = drawScope.e0(thickness);
                    float two = 2;
                    // Masking the low word with 0xffffffffL stops a negative int's sign extension
                    // from overwriting the x bits; if e0(thickness) returns 4, start is (0, 2) and
                    // end below is (width, 2).
                    long start = (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(strokeOffset / two) & 0xffffffffL;
                    // Shifting right by 32 and narrowing to int keeps the high word of d(), which
                    // is read back as a float for the end x.
                    float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
                    float y = drawScope.e0(thickness) / two;
                    long widthBits = Float.floatToRawIntBits(width);
                    long end = Float.floatToRawIntBits(y) & 0xffffffffL | widthBits << 32;
                    p3.e_2.O(drawScope, color, start, end, strokeWidth, null, 496);
                    break;
                }
            default:
                {
                    // vertical line across the full height, offset by half the stroke
                    p3.e_2 drawScope = (p3.e_2) target;
                    float thickness = this.thickness;
                    float strokeWidth = drawScope.e0(thickness);
                    float strokeOffset = drawScope.e0(thickness);
                    float two = 2;
                    long start = (long) Float.floatToRawIntBits(strokeOffset / two) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                    float x = drawScope.e0(thickness) / two;
                    // Here the low word of d() is taken by masking instead and becomes the end y,
                    // while x stays at half of e0(thickness) for both points.
                    float height = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL));
                    long end = (long) Float.floatToRawIntBits(x) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL;
                    p3.e_2.O(drawScope, color, start, end, strokeWidth, null, 496);
                    break;
                }
        }
        return is.z_2.a;
    }
}
