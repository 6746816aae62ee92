/*
 * Shows a value text above a small label, both in a single text color. An explicit color wins.
 * Without one, the style decides: DEFAULT uses a theme color, and POSITIVE_ZERO uses the success
 * color only when the text is exactly "0". The layout is a column whose modifier defaults to
 * `g3.o_2.b`. A `ScreenContentLambda` holding the resolved arguments is installed as the restart
 * action.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ScreenContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import app.composable.j9_2;

public final class HighlightedValueUIKt {
    public static final void HighlightedValueUI_Sj8uqqQ(String label, String text,
            HighlightedValueStyle highlightedValueStyle, n3.s_2 color, g3.r_2 modifier, r2.l composer, int changed,
            int defaults) {
        // `getClass()` on a null label or text throws `NullPointerException` before anything is
        // drawn.
        label.getClass();
        text.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1872607827);
        // Two-bit fields in `dirty`: label bits 1-2, text 4-5, style 7-8, color 10-11, modifier
        // 13-14; `defaults` bits 4, 8 and 0x10 mark style, color and modifier as omitted.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(text) ? 32 : 16;
        }
        int styleDefault = defaults & 4;
        if (styleDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // The style is compared by ordinal, with null mapped to -1, so a null style still gets
            // a field value here.
            dirty |= composerImpl.e(highlightedValueStyle == null ? -1 : highlightedValueStyle.ordinal()) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        n3.s_2 currentColor;
        if (colorDefault != 0) {
            dirty |= 0xc00;
            currentColor = color;
        } else if ((changed & 0xc00) == 0) {
            currentColor = color;
            dirty |= composerImpl.g(color) ? 2048 : 1024;
        } else {
            currentColor = color;
        }
        int modifierDefault = defaults & 0x10;
        g3.r_2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        HighlightedValueStyle currentStyle;
        // 0x2493 covers bit 0 and the lower bit of each of the five fields; the comparison is
        // false only when all five fields have their lower bit set and bit 0 is clear.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (styleDefault != 0) {
                currentStyle = HighlightedValueStyle.DEFAULT;
            } else {
                currentStyle = highlightedValueStyle;
            }
            if (colorDefault != 0) {
                currentColor = null;
            }
            if (modifierDefault != 0) {
                currentModifier = g3.o_2.b;
            }
            long textColor;
            // A non-null `currentColor` skips the style entirely and uses its `a` field.
            if (currentColor == null) {
                composerImpl.c0(470671886);
                // A null `currentStyle` reaching this switch throws `NullPointerException`, which
                // happens only when no color was given either.
                switch (currentStyle) {
                    case DEFAULT:
                        textColor = a1.a_2.q(composerImpl, 15185238, composerImpl, 0).q;
                        composerImpl.q(false);
                        break;
                    case POSITIVE_ZERO:
                        composerImpl.c0(15187174);
                        // A zero value is shown in the success color
                        if (text.equals("0")) {
                            composerImpl.c0(470817896);
                            textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getSuccess_0d7_KjU();
                            composerImpl.q(false);
                        } else {
                            textColor = a1.a_2.q(composerImpl, 470868705, composerImpl, 0).w;
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                        break;
                    default:
                        throw d1.w_2.t(composerImpl, 15182964, false);
                }
                composerImpl.q(false);
            } else {
                composerImpl.c0(15182437);
                composerImpl.q(false);
                textColor = currentColor.a;
            }
            j1.y_2 columnMeasurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(currentModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            // The text is drawn first in headline style, with the label under it in small body
            // style. `dirty >> 3 & 0xe` moves text's field from bits 4-5 down to bits 1-2 for this
            // call; for example 0x20 becomes 0x4.
            j9_2.b(text, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ACMATheme_androidKt.getACMATypography(composerImpl, 0).getHeadlineLarge(), composerImpl,
                    dirty >> 3 & 0xe, 0, 131066);
            // `dirty & 0xe` passes label's field unshifted, as it already sits in bits 1-2.
            j9_2.b(label, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(), composerImpl,
                    dirty & 0xe, 0, 131066);
            composerImpl.q(true);
        } else {
            // When the body is skipped, the style, color and modifier passed in are kept as they
            // came, not replaced by defaults.
            composerImpl.W();
            currentStyle = highlightedValueStyle;
        }
        r2.j1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // The restart action receives the resolved style, color and modifier together with the
            // original `changed` and `defaults`.
            restartScope.d = new ScreenContentLambda(label, text, currentStyle, currentColor, currentModifier, changed,
                    defaults);
        }
    }

    private static final is.z_2 HighlightedValueUI_Sj8uqqQ$lambda$1(String label, String text,
            HighlightedValueStyle highlightedValueStyle, n3.s_2 color, g3.r_2 modifier, int changed, int defaults,
            r2.l composer, int nextChanged) {
        // Re-enters with bit 0 of `changed` forced on through `r2.p_2.D`; `nextChanged` is unused.
        HighlightedValueUI_Sj8uqqQ(label, text, highlightedValueStyle, color, modifier, composer,
                r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    public static is.z_2 restartHighlightedValueUI(String label, String text,
            HighlightedValueStyle highlightedValueStyle, n3.s_2 color, g3.r_2 modifier, int changed, int defaults,
            r2.l composer, int nextChanged) {
        return HighlightedValueUI_Sj8uqqQ$lambda$1(label, text, highlightedValueStyle, color, modifier, changed,
                defaults, composer, nextChanged);
    }
}
