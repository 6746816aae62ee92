/*
 * Builds a dark and a light color scheme once, at class load, from a set of y_2.d values, and
 * keeps some of those values as public fields. Each scheme comes from its own h1_2 builder, c for
 * dark and f for light. Each builder gets 37 long values in a fixed slot order, followed by the
 * same two int values. selectByTheme returns, for a boolean, the value that the matching scheme
 * puts in its sixth slot.
 */
package app.ui.theme;

import app.composable.g1_2;
import app.composable.h1_2;

import n3.y_2;

public abstract class ColorSchemes {
    public static final long deepNavy;
    public static final long darkNavy;
    public static final long slate;
    public static final long lightGray;
    public static final long paleGray;
    public static final long blue;
    public static final long darkBlue;
    public static final long green;
    public static final long lightGreen;
    public static final long red;
    public static final long lightRed;
    public static final long orange;
    public static final long white;
    public static final long paleBlue;
    public static final long midnightBlue;
    public static final g1_2 darkColorScheme;
    public static final g1_2 lightColorScheme;

    static {
        // Several locals and fields get the same literal and so hold equal values: midnightBlue
        // and abyssBlue, paleBlue and mistBlue, darkNavy and nightBlue, navyGray and deepSlate,
        // snow and ghostWhite. Changing one literal does not change its twin.
        long charcoal = y_2.d(0xFF222222L);
        deepNavy = y_2.d(0xFF000716L);
        darkNavy = y_2.d(0xFF0F1B2AL);
        long navyGray = y_2.d(0xFF192534L);
        long inkBlue = y_2.d(0xFF232F3EL);
        y_2.d(0xFF354150L);
        slate = y_2.d(0xFF414D5CL);
        long steelGray = y_2.d(0xFF5F6B7AL);
        long coolGray = y_2.d(0xFF7D8998L);
        y_2.d(0xFF8D99A8L);
        y_2.d(0xFF9BA7B6L);
        lightGray = y_2.d(0xFFD1D5DBL);
        paleGray = y_2.d(0xFFE9EBEDL);
        long offWhite = y_2.d(0xFFF4F4F4L);
        long snow = y_2.d(0xFFFBFBFBL);
        y_2.d(0xFFDD6B10L);
        y_2.d(0xFFEB5F07L);
        y_2.d(0xFFEC7211L);
        y_2.d(0xFF00142BL);
        y_2.d(0xFF033160L);
        blue = y_2.d(0xFF0972D3L);
        long skyBlue = y_2.d(0xFF539FE5L);
        y_2.d(0xFF89BDEEL);
        y_2.d(0xFFB5D6F4L);
        long iceBlue = y_2.d(0xFFD3E7F9L);
        long mistBlue = y_2.d(0xFFF2F8FDL);
        darkBlue = y_2.d(0xFF1B3055L);
        y_2.d(0xFF001A02L);
        green = y_2.d(0xFF037F0CL);
        lightGreen = y_2.d(0xFF29AD32L);
        y_2.d(0xFFF2FCF3L);
        long maroon = y_2.d(0xFF1A0000L);
        red = y_2.d(0xFFD91515L);
        lightRed = y_2.d(0xFFEB6F6FL);
        long blush = y_2.d(0xFFFFF7F7L);
        orange = y_2.d(0xFFFF9900L);
        y_2.d(0xFF232F3EL);
        white = y_2.d(0xFFFFFFFFL);
        long black = y_2.d(0xFF000000L);
        y_2.d(0xFFF2F8FDL);
        y_2.d(0xFF192534L);
        long frostBlue = y_2.d(0xFFE5F0FBL);
        long abyssBlue = y_2.d(0xFF00142BL);
        long silverBlue = y_2.d(0xFFB6BEC9L);
        long nightBlue = y_2.d(0xFF0F1B2AL);
        paleBlue = y_2.d(0xFFF2F8FDL);
        midnightBlue = y_2.d(0xFF00142BL);
        long dimGray = y_2.d(0xFF585858L);
        long silver = y_2.d(0xFFB3B3B3L);
        long deepSlate = y_2.d(0xFF192534L);
        long ghostWhite = y_2.d(0xFFFBFBFBL);
        long shadowBlue = y_2.d(0xFF161D26L);
        long pureWhite = y_2.d(0xFFFFFFFFL);
        long lavenderGray = y_2.d(0xFFDEDEE3L);
        long coal = y_2.d(0xFF0F141AL);
        // Both schemes share the builder's slot order, and the 0L entries sit in the same seven
        // slots in each. Slots 25 and 26 carry maroon then blush here, but blush then maroon in
        // the light scheme.
        darkColorScheme = h1_2.c(skyBlue, 0L, inkBlue, frostBlue, 0L, lightGray, 0L, 0L, 0L, iceBlue, 0L, 0L, mistBlue,
                darkNavy, lightGray, darkNavy, lightGray, deepNavy, silver, darkNavy, shadowBlue, lavenderGray, lightRed,
                white, maroon, blush, steelGray, slate, deepSlate, navyGray, inkBlue, nightBlue, shadowBlue, charcoal,
                lavenderGray, black, white, 268438994, 64240);
        lightColorScheme = h1_2.f(blue, 0L, iceBlue, abyssBlue, 0L, deepNavy, 0L, 0L, 0L, iceBlue, 0L, 0L, mistBlue,
                white, deepNavy, white, deepNavy, paleGray, dimGray, white, pureWhite, coal, red, white, blush, maroon,
                coolGray, paleGray, ghostWhite, offWhite, paleGray, silverBlue, pureWhite, snow, coal, black, white,
                268438994, 64240);
    }

    /**
     * True gives lightGray and false gives deepNavy. These are the same values found in slot 6 of
     * darkColorScheme and of lightColorScheme.
     */
    public static long selectByTheme(boolean dark) {
        return dark ? lightGray : deepNavy;
    }
}
