/*
 * Composable body that draws a title above a subtitle, each only when non-empty. Both go through
 * j9_2.b with their own color and font tokens. Unlike ActionCardContent, nothing sits between them
 * and there is no action. With both strings empty, the column is still created but holds no text.
 */
package app.a2ui;

import app.theme.Tokens;
import app.composable.j9_2;

public final class TextRowContent implements xs.p_2 {
    public final String title;
    public final long titleColor;
    public final String subtitle;
    public final long subtitleColor;

    /**
     * Arguments alternate color then text, unlike the field order; a null title or subtitle throws
     * on length() when composed.
     */
    public TextRowContent(long titleColor, String title, long subtitleColor, String subtitle) {
        this.title = title;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        // Only the low two bits matter below: 6 gives (0, false), just like 2.
        int intValue = ((Integer) obj2).intValue();
        r2.o_2 composerImpl = (r2.o_2) composer;
        // Compose the column unless the composer allows skipping this group
        if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
            // Same node setup as ActionCardContent, with the plain g3.o_2.b modifier.
            j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composer, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 modifier = g3.a_2.c(g3.o_2.b, composer);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(measurePolicy, composer, f4.g_2.f);
            r2.p_2.B(localMap, composer, f4.g_2.e);
            r2.p_2.v(composer, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composer, f4.g_2.h);
            r2.p_2.B(modifier, composer, f4.g_2.d);
            // Every branch pairs a distinct c0 constant with q(false), the empty ones included, so
            // either outcome makes the same calls.
            if (this.title.length() > 0) {
                composerImpl.c0(-1956094150);
                // The title uses labelFontSize and u4.a0_2.N; the subtitle below uses
                // subtitleFontSize and subtitleLineHeight, with null in that slot.
                j9_2.b(this.title, null, this.titleColor, Tokens.labelFontSize, null, u4.a0_2.N, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1955634699);
                composerImpl.q(false);
            }
            if (this.subtitle.length() > 0) {
                composerImpl.c0(-1955523254);
                j9_2.b(this.subtitle, null, this.subtitleColor, Tokens.subtitleFontSize, null, null, null, 0L, null, Tokens.subtitleLineHeight, 2, false, 2, 0, null, composer, 24576, 25008, 239594);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1955048427);
                composerImpl.q(false);
            }
            // Reached only after g0 ran, once both texts are handled.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
}
