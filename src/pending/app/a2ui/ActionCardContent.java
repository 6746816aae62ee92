/*
 * Draws a vertical stack of up to three text sections for a card, and each is shown only when its
 * string is non-empty. The title and subtitle come straight from fields. The third section reads
 * its text from the shared textState holder, which AssistantPanel writes before it composes this
 * content. When detail is non-empty, that section goes through CardComponentsKt.ThemedCardHost
 * with a remembered ActionEventForwarder, so the String callback it receives ends up as an
 * ActionEvent for onAction. Otherwise the section is plain text in the title color.
 */
package app.a2ui;

import app.theme.Tokens;
import j1.k2;
import app.composable.j9_2;
import r2.o2_2;

public final class ActionCardContent implements xs.p_2 {
    /**
     * Its String value decides whether the third section appears. It must be an o2_2 holding a
     * String, or the casts below throw ClassCastException.
     */
    public final r2.v0 textState;
    public final String title;
    public final long titleColor;
    public final String subtitle;
    public final long subtitleColor;
    /**
     * Only tested for emptiness, to choose between plain text and ThemedCardHost; its own text is
     * never drawn here.
     */
    public final String detail;
    public final xs.l onAction;
    /**
     * Handed to ActionEventForwarder as its actionId, while actionKey fills the forwarder's
     * actionName slot.
     */
    public final String actionLabel;
    public final String actionKey;

    public ActionCardContent(String title, long titleColor, String subtitle, long subtitleColor, String detail, xs.l onAction, String actionLabel, String actionKey, r2.v0 textState) {
        this.title = title;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.detail = detail;
        this.onAction = onAction;
        this.actionLabel = actionLabel;
        this.actionKey = actionKey;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        // Only the low two bits decide the test below: a changed value of 2 gives (0, false) and 3
        // gives (1, true).
        int intValue = ((Integer) obj2).intValue();
        r2.o_2 composerImpl = (r2.o_2) composer;
        // Compose the column unless the composer allows skipping this group
        if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
            // From here to the last r2.p_2.B call, the setup matches TextRowContent line for line,
            // using the plain g3.o_2.b modifier; AssistantPanel repeats it with a padded modifier
            // instead.
            j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composer, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 modifier = g3.a_2.c(g3.o_2.b, composer);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            // Exactly one of l(nodeFactory) or q0() runs, chosen by the S flag read right after
            // g0.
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
            // Each conditional section pairs its own c0 constant with q(false), and the empty else
            // branches do the same, so both outcomes make matching calls.
            if (this.title.length() > 0) {
                composerImpl.c0(-1719329267);
                j9_2.b(this.title, null, this.titleColor, Tokens.titleFontSize, null, u4.a0_2.T, null, 0L, null, Tokens.titleLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260010);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1718946820);
                composerImpl.q(false);
            }
            if (this.subtitle.length() > 0) {
                composerImpl.c0(-1718877349);
                // The k2.h element with innerPadding is emitted only together with a subtitle, so
                // an empty subtitle adds nothing before the third section.
                j1.e_2.h(k2.h(g3.o_2.b, Tokens.innerPadding), composer);
                j9_2.b(this.subtitle, null, this.subtitleColor, Tokens.bodyFontSize, null, null, null, 0L, null, Tokens.bodyLineHeight, 0, false, 0, 0, null, composer, 24576, 48, 260074);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1718445860);
                composerImpl.q(false);
            }
            if (((String) ((o2_2) this.textState).getValue()).length() > 0) {
                composerImpl.c0(-1718333051);
                j1.e_2.h(k2.h(g3.o_2.b, Tokens.spacingSmall), composer);
                // An empty detail draws the held text directly in titleColor. For example, detail
                // "" with a held "Done" gives plain "Done" and no callback.
                if (this.detail.length() == 0) {
                    composerImpl.c0(-1717906460);
                    j9_2.b((String) ((o2_2) this.textState).getValue(), null, this.titleColor, Tokens.bodyFontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(-1717602660);
                    String text = (String) ((o2_2) this.textState).getValue();
                    long fontSize = Tokens.bodyFontSize;
                    // Bitwise | rather than || makes g run on all three inputs every time. A new
                    // forwarder is built when any input changed or when Q returns r2.k_2.a, and it
                    // is saved with n0; otherwise the earlier one is reused.
                    boolean changed = composerImpl.g(this.onAction) | composerImpl.g(this.actionLabel) | composerImpl.g(this.actionKey);
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == r2.k_2.a) {
                        remembered = new ActionEventForwarder(this.onAction, this.actionLabel, this.actionKey, 0);
                        composerImpl.n0(remembered);
                    }
                    CardComponentsKt.ThemedCardHost(text, fontSize, (xs.l) remembered, composer, 48);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1716773348);
                composerImpl.q(false);
            }
            // Reached only on the branch that ran g0, after all three sections.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
}
