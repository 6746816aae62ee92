/*
 * Immutable Dimension holding a pixel count; equals, hashCode and toString all depend only on that
 * count.
 */
package size;



/**
 * A [Dimension] for a fixed number of [pixels].
 */
public final class PixelSize implements Dimension {

    public final int pixels;

    public PixelSize(int pixels) {
        this.pixels = pixels;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and non-PixelSize objects fail instanceof, so they compare unequal.
        return obj instanceof PixelSize && pixels == ((PixelSize) obj).pixels;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(pixels);
    }

    @Override
    public String toString() {
        return "Pixels(px=" + pixels + ")";
    }
}
