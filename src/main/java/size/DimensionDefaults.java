package size;

/**
 * The shared undefined side: a {@link Size} built from it on both axes keeps the original size.
 */
public final class DimensionDefaults {
    public static final Dimension ORIGINAL = new Dimension() {
        @Override
        public String toString() {
            return "Undefined";
        }
    };

    private DimensionDefaults() {
    }
}
