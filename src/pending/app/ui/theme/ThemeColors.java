package app.ui.theme;

import app.ui.components.b0_2;
import app.ui.components.c0;

import n3.s_2;
import n3.y_2;

import r2.p2_2;

/**
 * Colour constants and text styles shared across components; teal and navy are initialised inline,
 * so they are ready before the static block runs.
 */
public abstract class ThemeColors {
    public static final long teal = y_2.d(0xFF0F141AL);
    public static final long navy = y_2.d(0xFF0F1B2AL);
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
    public static final b0_2 textStyleDefault;
    public static final b0_2 textStyleAlt;
    public static final long highlight;
    public static final long accentHighlight;

    static {
        y_2.d(0xFF21252CL);
        y_2.d(0xFF393E40L);
        amber = y_2.d(0xFF2A2E33L);
        y_2.d(0xFF414750L);
        indigo = y_2.d(0xFF545B64L);
        slate = y_2.d(0xFF687078L);
        rose = y_2.d(0xFF879596L);
        y_2.d(0xFFE0E0E0L);
        fog = y_2.d(0xFFAAB7B8L);
        lime = y_2.d(0xFFD1D5DBL);
        pearl = y_2.d(0xFFEAEDEDL);
        sky = y_2.d(0xFFF2F3F3L);
        frost = y_2.d(0xFFFAFAFAL);
        y_2.d(0xFFDD6B10L);
        y_2.d(0xFFEB5F07L);
        coral = y_2.d(0xFFEC7211L);
        violet = y_2.d(0xFF8E48FFL);
        y_2.d(0xFFF7BF9CL);
        y_2.d(0xFFFEF6F0L);
        y_2.d(0xFF033160L);
        blue = y_2.d(0xFF006CE0L);
        cyan = y_2.d(0xFF42B4FFL);
        y_2.d(0xFF99CBE4L);
        y_2.d(0xFFD3E7F9L);
        iceBlue = y_2.d(0xFFF0FBFFL);
        green = y_2.d(0xFF1D8102L);
        leaf = y_2.d(0xFF6AAF35L);
        sage = y_2.d(0xFFA5D099L);
        y_2.d(0xFFF2F8F0L);
        // trackOff holds a red and trackOn a lighter red; the names do not describe the hues.
        trackOff = y_2.d(0xFFD13212L);
        y_2.d(0xFFDC2A00L);
        trackOn = y_2.d(0xFFFF5D64L);
        y_2.d(0xFFF2ADA0L);
        y_2.d(0xFFFDF3F1L);
        snow = y_2.d(0xFFFFFFFFL);
        ink = y_2.d(0xFF1A232EL);
        charcoal = y_2.d(0xFF121820L);
        // Despite its name, red holds an orange value and fills the first four slots of both text
        // styles.
        red = y_2.d(0xFFFF9900L);
        p2_2 defaults = c0.a;
        long sand = y_2.d(0xFFCF6679L);
        long ivory = s_2.b;
        long moss = s_2.d;
        // Argument order follows the b0_2 constructor; teal here is already set because inline
        // initialisers run before this block.
        textStyleDefault = new b0_2(red, red, red, red, amber, teal, sand, ivory, ivory, moss, moss, ivory, false);
        textStyleAlt = c0.c(red, red, red, snow, sky, 4040);
        // highlight and accentHighlight simply alias teal and lime, so changing those two also
        // changes these.
        highlight = teal;
        accentHighlight = lime;
    }

    /**
     * Dark selects trackOn and light selects trackOff.
     */
    public static final long selectTrackColor(boolean dark) {
        return dark ? trackOn : trackOff;
    }

    public static final long selectThumbColor(boolean dark) {
        return dark ? ThemeColors.lime : ThemeColors.teal;
    }

    public static final long selectBorderColor(boolean dark) {
        return dark ? ThemeColors.rose : ThemeColors.indigo;
    }
}
