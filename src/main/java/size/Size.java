package size;

public final class Size {

    public final Dimension width;
    public final Dimension height;

    // Size that uses the original dimension for both width and height.
    public final static Size ORIGINAL_SIZE;

    static {
        // Both axes share the same original dimension instance.
        Dimension original = DimensionDefaults.ORIGINAL;
        // Set in a static initializer, so it is ready before SizeResolver's default resolver reads
        // it.
        ORIGINAL_SIZE = new Size(original, original);
    }

    public Size(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Size) {
                Size size = (Size) other;
                // Two sizes are equal only when both width and height match.
                if (width.equals(size.width) && height.equals(size.height)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses a 31 multiplier, so swapping width and height usually changes the hash.
        return height.hashCode() + (width.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
