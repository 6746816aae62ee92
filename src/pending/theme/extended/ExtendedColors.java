/*
 * Theme colors as long values produced by y_2.d from integer constants, plus a light and a dark
 * ExtendedColorScheme built from them in the static initializer. Some colors are locals used only
 * to fill the schemes, and some y_2.d results are discarded. Each scheme passes a long argument
 * list, mostly 0L, to h1_2.c or h1_2.f, so each color's role rests entirely on its position.
 */
package theme.extended;

import app.composable.h1_2;

import n3.s_2;
import n3.y_2;

/**
 * Colors and color schemes of the extended theme.
 */
public abstract class ExtendedColors {
    /**
     * These two fields are initialized inline before the static block, so secondaryBlue is already
     * set when the block reads it.
     */
    public static final long primaryBlue = y_2.d(4278585354L);
    public static final long secondaryBlue = y_2.d(4279178266L);
    public static final long slate800;
    public static final long slate700;
    public static final long slate600;
    public static final long gray400;
    public static final long gray300;
    public static final long orange;
    public static final long red;
    public static final long orangeAccent;
    public static final long yellow;
    public static final long blue;
    public static final long green;
    public static final long outlineGray;
    public static final long darkSurface;
    public static final long greenDark;
    public static final long redDark;
    public static final long orangeDark;
    public static final long lightBackground;
    public static final long blueDark;
    public static final long violet;
    public static final long indigo;
    public static final long chartBlue;
    public static final long cyan;
    public static final ExtendedColorScheme lightScheme;
    public static final ExtendedColorScheme darkScheme;

    static {
        long darkGray1 = y_2.d(4279441696L);
        long darkGray2 = y_2.d(4279639334L);
        y_2.d(4279968557L);
        slate800 = y_2.d(4280494903L);
        slate700 = y_2.d(4281546819L);
        slate600 = y_2.d(4282533456L);
        long midGray = y_2.d(4284835953L);
        gray400 = y_2.d(4287401108L);
        gray300 = y_2.d(4291217101L);
        long lightGray1 = y_2.d(4292796131L);
        long lightGray2 = y_2.d(4293651440L);
        y_2.d(4294177783L);
        y_2.d(4294375161L);
        long offWhite = y_2.d(4294572538L);
        orange = y_2.d(4294940928L);
        long deepBlue = y_2.d(4278217952L);
        long skyBlue = y_2.d(4282561791L);
        red = y_2.d(4292617766L);
        orangeAccent = y_2.d(4294538006L);
        yellow = y_2.d(4293571336L);
        blue = y_2.d(4282090230L);
        green = y_2.d(4279286145L);
        // outlineGray copies gray400, so it must come after that assignment.
        outlineGray = gray400;
        darkSurface = y_2.d(4280032286L);
        long white = y_2.d(4294967295L);
        greenDark = y_2.d(4281389400L);
        redDark = y_2.d(4294919482L);
        orangeDark = y_2.d(4294939904L);
        lightBackground = y_2.d(4294309367L);
        blueDark = y_2.d(4278879487L);
        violet = y_2.d(4287323382L);
        indigo = y_2.d(4284704497L);
        // chartBlue is built from the same constant as blue, so the two are equal.
        chartBlue = y_2.d(4282090230L);
        cyan = y_2.d(4278630100L);
        // Reordering or dropping any 0L shifts every later color into a different role; the two
        // trailing ints are passed through unchanged.
        lightScheme = new ExtendedColorScheme(h1_2.c(skyBlue, secondaryBlue, 0L, 0L, 0L, lightGray1, slate600, 0L, 0L, 0L, 0L, 0L, 0L, darkSurface, offWhite, darkSurface, offWhite, darkGray2, outlineGray, 0L, 0L, 0L, 0L, 0L, 0L, 0L, midGray, slate600, 0L, darkGray1, 0L, 0L, 0L, secondaryBlue, 0L, 0L, 0L, -1275584612, 65531));
        long secondary = secondaryBlue;
        // The dark scheme goes through h1_2.f instead, with s_2.d in the second position and a
        // local copy of secondaryBlue in the slots where it appears.
        darkScheme = new ExtendedColorScheme(h1_2.f(deepBlue, s_2.d, 0L, 0L, 0L, slate800, lightGray2, 0L, 0L, 0L, 0L, 0L, 0L, white, secondary, white, secondary, lightGray2, midGray, 0L, 0L, 0L, 0L, 0L, 0L, 0L, outlineGray, lightGray2, 0L, offWhite, 0L, 0L, 0L, white, 0L, 0L, 0L, -1275584612, 65531));
    }

}
