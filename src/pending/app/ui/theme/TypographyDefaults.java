/*
 * Builds a font family and a zero size once at class load. createTypography then assembles a w4_2
 * from twelve r0_2 text styles that share that family and size. The styles differ in size value
 * and a0_2 constant, and three of them also take a color from ThemeColors. The static block
 * finishes before createTypography can run, so fontFamily and zeroSize are always set when it
 * reads them.
 */
package app.ui.theme;

import b5.l;

import app.ui.components.w4_2;

import app.util.af_2;
import app.util.x9_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import schema.r0_2;

import keyed.collection.a0_2;
import keyed.collection.m_2;
import keyed.collection.r_2;

public abstract class TypographyDefaults {

    public static final r_2 fontFamily;

    public static final long zeroSize;

    static {
        m_2[] fonts = {
            af_2.a(2131296259),
        };
        fontFamily = new r_2(Objects.requireNonNull(Arrays.asList(fonts)));
        // A second family is only checked, never kept.
        Collection<m_2> otherFonts = Arrays.asList(new m_2[]{af_2.a(2131296260)});
        if (otherFonts.isEmpty()) {
            w4.a_2.c("At least one font should be passed to FontFamily");
        }
        zeroSize = x9_2.d(0);
    }

    public static final w4_2 createTypography(int flags, boolean colorIndex) {
        // Only the bit with value 2 is read: flags 2 or 3 choose l.b, while 0 or 1 choose l.c. The
        // same choice goes to every style.
        l bold = ((flags & 2) != 0) ? l.b : l.c;
        // The seventh, eighth and tenth entries pass a ThemeColors color first and end with
        // 16772952; the rest pass 0 and end with 16772953. With colorIndex true, the seventh and
        // eighth get rose and the tenth gets lime.
        return new w4_2(
                new r0_2(0, x9_2.d(26), a0_2.N, fontFamily, zeroSize, bold, 0, 0, 16772953),
                new r0_2(0, x9_2.d(24), a0_2.N, fontFamily, zeroSize, bold, 0, 0, 16772953),
                new r0_2(0, x9_2.d(22), a0_2.N, fontFamily, zeroSize, bold, 0, 0, 16772953),
                new r0_2(0, x9_2.d(21), a0_2.N, fontFamily, zeroSize, bold, 0, 0, 16772953),
                new r0_2(0, x9_2.d(20), a0_2.N, fontFamily, zeroSize, bold, 0, 0, 16772953),
                new r0_2(0, x9_2.d(16), a0_2.N, fontFamily, zeroSize, bold, 0, 0, 16772953),
                new r0_2(ThemeColors.selectBorderColor(colorIndex), x9_2.d(17), a0_2.I, fontFamily, zeroSize, bold, 0, 0, 16772952),
                new r0_2(ThemeColors.selectBorderColor(colorIndex), x9_2.d(15), a0_2.I, fontFamily, zeroSize, bold, 0, 0, 16772952),
                new r0_2(0, x9_2.d(17), a0_2.I, fontFamily, zeroSize, bold, 0, 0, 16772953),
                new r0_2(ThemeColors.selectThumbColor(colorIndex), x9_2.d(14), a0_2.I, fontFamily, zeroSize, bold, 0, 0, 16772952),
                new r0_2(0, x9_2.d(14), a0_2.V, fontFamily, zeroSize, bold, 0, 0, 16772953),
                new r0_2(0, x9_2.d(12), a0_2.I, fontFamily, zeroSize, bold, 0, 0, 16772953),
                8193
        );
    }
}
