package app.ui.theme;

import androidx.compose.ui.unit.TextUnitKt;

// === Font Sizes ===
public abstract class FontSizes {
    /**
     * Sizes go through TextUnitKt.getSp, so they are not plain integers; compare them only with values made
     * the same way.
     */
    public static final long FontSizeSmall = TextUnitKt.getSp(11);
    public static final long FontSizeBody = TextUnitKt.getSp(14);
    public static final long FontSizeTitle = TextUnitKt.getSp(16);
    public static final long FontSizeLarge = TextUnitKt.getSp(24);
}
