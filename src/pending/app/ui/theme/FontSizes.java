package app.ui.theme;

import app.util.x9_2;

// === Font Sizes ===
public abstract class FontSizes {
    /**
     * Sizes go through x9_2.d, so they are not plain integers; compare them only with values made
     * the same way.
     */
    public static final long FontSizeSmall = x9_2.d(11);
    public static final long FontSizeBody = x9_2.d(14);
    public static final long FontSizeTitle = x9_2.d(16);
    public static final long FontSizeLarge = x9_2.d(24);
}
