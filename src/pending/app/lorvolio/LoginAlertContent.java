/*
 * Draws a header block: a top spacer, the icon for iconRes, a spacer, the title in the given
 * colour with bottom padding, another spacer, and the subtitle in the same colour when gt.q_2.M
 * rejects it. Both texts take their styles from a typography set built for the current
 * composition, using different members of that set. The block is drawn only when T returns true;
 * otherwise W is called.
 */
package app.lorvolio;

import app.ui.theme.Spacers;
import app.ui.theme.TypographyDefaults;
import app.util.IconResolver;
import app.util.SeparableComponent;

import app.ui.components.v4_2;

import j1.k2;

import schema.r0_2;

public final class LoginAlertContent implements xs.q_2 {
    public final int iconRes;
    public final String title;
    public final long textColor;
    public final String subtitle;

    public LoginAlertContent(int iconRes, long textColor, String title, String subtitle) {
        this.iconRes = iconRes;
        this.title = title;
        this.textColor = textColor;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean changed;
        l1.b_2 lazyItemScope = (l1.b_2) obj;
        r2.l composer = (r2.l) obj2;
        int intValue = ((Integer) obj3).intValue();
        lazyItemScope.getClass();
        // This is the same flag test as in ActionSlot: 16 gives changed false, and 0, 1 or 17 give
        // true. Here the low bit is passed to T without conversion.
        if ((intValue & 0x11) != 16) {
            changed = true;
        } else {
            changed = false;
        }
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(intValue & 1, changed)) {
            float iconSpacing = Spacers.iconTopSpacing;
            g3.o_2 modifierCompanion = g3.o_2.b;
            j1.e_2.h(k2.h(modifierCompanion, iconSpacing), composerImpl);
            d1.p_2.c(IconResolver.painter(this.iconRes, composerImpl, 0), null, null, null, null, 0.0f, null, composerImpl, 56, 124);
            j1.e_2.h(k2.h(modifierCompanion, Spacers.iconTitleSpacing), composerImpl);
            String title = this.title;
            // The title uses member c of this set, while the subtitle below uses member i of a
            // second set built the same way.
            r0_2 textStyle2 = TypographyDefaults.createTypography(6, SeparableComponent.current(composerImpl)).c;
            g3.r_2 titleModifier = j1.e_2.J(modifierCompanion, 0.0f, 0.0f, 0.0f, Spacers.titleBottomPadding, 7);
            b5.k_2 semanticsRole = new b5.k_2(3);
            long color = this.textColor;
            v4_2.b(title, titleModifier, color, 0L, null, null, 0L, semanticsRole, 0L, 0, false, 0, 0, textStyle2, composerImpl, 0, 0, 65016);
            j1.e_2.h(k2.h(modifierCompanion, Spacers.titleSubtitleSpacing), composerImpl);
            String loggedInTitle = this.subtitle;
            // Both branches pair a c0 call carrying its own number with q(false), so the calls
            // stay balanced whichever branch runs. The spacer above is drawn even when the
            // subtitle is skipped.
            if (!gt.q_2.M(loggedInTitle)) {
                composerImpl.c0(1429232434);
                r0_2 textStyle3 = TypographyDefaults.createTypography(6, SeparableComponent.current(composerImpl)).i;
                v4_2.b(loggedInTitle, null, color, 0L, null, null, 0L, new b5.k_2(3), 0L, 0, false, 0, 0, textStyle3, composerImpl, 0, 0, 65018);
                composerImpl.q(false);
            } else {
                composerImpl.c0(1429474203);
                composerImpl.q(false);
            }
            // An empty c0 and q pair with a third number follows on every pass, after either
            // branch.
            composerImpl.c0(1429528173);
            composerImpl.q(false);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
}
