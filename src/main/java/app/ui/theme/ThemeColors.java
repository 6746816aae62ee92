/*
 * Defines a fixed palette of packed color values, built once when the class loads, and two Colors
 * sets built from some of them. Three selectors each return one of two palette entries for a
 * boolean: trackOn or trackOff, lime or teal, rose or indigo. TypographyDefaults calls the thumb
 * and border selectors to color some of its text styles.
 */
package app.ui.theme;

import androidx.compose.material.Colors;
import app.ui.components.c0;

import androidx.compose.ui.graphics.ColorKt;


public abstract class ThemeColors {
    /**
     * Each color is the packed long returned by ColorKt.Color, so compare these only with values
     * packed the same way.
     */
    public static final long teal = ColorKt.Color(0xFF0F141AL);
    public static final long navy = ColorKt.Color(0xFF0F1B2AL);
    /**
     * These are blank finals, so the static block below must assign each exactly once; the Java
     * compiler rejects any path that leaves one unset.
     */
    public static final long amber;
    public static final long indigo;
    public static final long slate;
    public static final long rose;
    public static final long fog;
    public static final long lime;
    public static final long pearl;
    public static final long sky;
    public static final long frost;
    public static final long coral;
    public static final long violet;
    public static final long blue;
    public static final long cyan;
    public static final long iceBlue;
    public static final long green;
    public static final long leaf;
    public static final long sage;
    public static final long trackOff;
    public static final long trackOn;
    public static final long snow;
    public static final long ink;
    public static final long charcoal;
    public static final long red;
    public static final Colors textStyleDefault;
    public static final Colors textStyleAlt;
    public static final long highlight;
    public static final long accentHighlight;

    static {
        ColorKt.Color(0xFF21252CL);
        ColorKt.Color(0xFF393E40L);
        amber = ColorKt.Color(0xFF2A2E33L);
        ColorKt.Color(0xFF414750L);
        indigo = ColorKt.Color(0xFF545B64L);
        slate = ColorKt.Color(0xFF687078L);
        rose = ColorKt.Color(0xFF879596L);
        ColorKt.Color(0xFFE0E0E0L);
        fog = ColorKt.Color(0xFFAAB7B8L);
        lime = ColorKt.Color(0xFFD1D5DBL);
        pearl = ColorKt.Color(0xFFEAEDEDL);
        sky = ColorKt.Color(0xFFF2F3F3L);
        frost = ColorKt.Color(0xFFFAFAFAL);
        ColorKt.Color(0xFFDD6B10L);
        ColorKt.Color(0xFFEB5F07L);
        coral = ColorKt.Color(0xFFEC7211L);
        violet = ColorKt.Color(0xFF8E48FFL);
        ColorKt.Color(0xFFF7BF9CL);
        ColorKt.Color(0xFFFEF6F0L);
        ColorKt.Color(0xFF033160L);
        blue = ColorKt.Color(0xFF006CE0L);
        cyan = ColorKt.Color(0xFF42B4FFL);
        ColorKt.Color(0xFF99CBE4L);
        ColorKt.Color(0xFFD3E7F9L);
        iceBlue = ColorKt.Color(0xFFF0FBFFL);
        green = ColorKt.Color(0xFF1D8102L);
        leaf = ColorKt.Color(0xFF6AAF35L);
        sage = ColorKt.Color(0xFFA5D099L);
        ColorKt.Color(0xFFF2F8F0L);
        trackOff = ColorKt.Color(0xFFD13212L);
        ColorKt.Color(0xFFDC2A00L);
        trackOn = ColorKt.Color(0xFFFF5D64L);
        ColorKt.Color(0xFFF2ADA0L);
        ColorKt.Color(0xFFFDF3F1L);
        snow = ColorKt.Color(0xFFFFFFFFL);
        ink = ColorKt.Color(0xFF1A232EL);
        charcoal = ColorKt.Color(0xFF121820L);
        red = ColorKt.Color(0xFFFF9900L);
        long error = ColorKt.Color(0xFFCF6679L);
        long black = ColorKt.Color(0xFF000000L);
        long white = ColorKt.Color(0xFFFFFFFFL);
        // Argument order follows the Colors constructor; teal here is already set because inline
        // initialisers run before this block.
        textStyleDefault = c0.colors(red, red, red, red, amber, teal, error, black, black, white, white, black, false);
        textStyleAlt = c0.c(red, red, red, snow, sky, 4040);
        // highlight and accentHighlight get copies of teal and lime at class load. They are
        // primitives, not links to those fields.
        highlight = teal;
        accentHighlight = lime;
    }

    /**
     * Returns trackOn for true and trackOff for false; no other state is read.
     */
    public static final long selectTrackColor(boolean dark) {
        return dark ? trackOn : trackOff;
    }

    /**
     * Returns lime for true and teal for false. TypographyDefaults passes its colorIndex flag
     * here.
     */
    public static final long selectThumbColor(boolean dark) {
        return dark ? ThemeColors.lime : ThemeColors.teal;
    }

    /**
     * Returns rose for true and indigo for false. TypographyDefaults uses it for two of its text
     * styles.
     */
    public static final long selectBorderColor(boolean dark) {
        return dark ? ThemeColors.rose : ThemeColors.indigo;
    }
}
