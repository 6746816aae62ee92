package size;

/**
 * One side of a {@link Size}: a pixel count ({@link PixelSize}) or the undefined side
 * {@link DimensionDefaults#ORIGINAL}, which keeps the source's own size.
 */
public interface Dimension {
}
