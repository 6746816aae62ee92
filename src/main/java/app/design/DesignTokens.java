package app.design;

/**
 * Sizes of the feed cards, in dp. No file of the first commit declares this class; its caller is
 * the feed card code (app.a2ui.CardComponentsKt, pending), which reads these as raw dp floats.
 * Only the tokens of the card's loading skeleton are here so far (loading.ShimmerCard); the values
 * are stand-ins chosen to match the app theme's paddings and corners.
 */
public final class DesignTokens {
    private DesignTokens() {
    }

    /** Horizontal inset of a card from the screen edge. */
    public static final float spacingMedium = 16f;
    /** Inner padding of a card. */
    public static final float paddingMedium = 16f;
    /** Corner radius of a card; also the height of the skeleton's title bar. */
    public static final float radiusMedium = 12f;
    /** Corner radius of a skeleton line. */
    public static final float radiusSmall = 4f;
    /** The skeleton's round severity dot. */
    public static final float iconSizeSmall = 16f;
    /** Width of the skeleton's title bar. */
    public static final float skeletonTitleWidth = 140f;
    public static final float skeletonFirstLineHeight = 14f;
    public static final float skeletonFirstGap = 8f;
    public static final float skeletonSecondLineHeight = 12f;
    public static final float skeletonSecondGap = 8f;
    public static final float skeletonThirdLineHeight = 12f;
}
