/*
 * Draws an icon for a button component, tinted by the button's enabled state and by a theme flag
 * read from the composer. Mode 0 and every other mode take the same steps and differ only in the
 * drawable and string resource ids they pass. When composerImpl.T returns false, W is called and
 * no icon is drawn.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;

import app.ui.theme.ThemeColors;
import app.ui.components.g1_2;
import app.util.h1_2;
import j1.k2;

public final class ButtonIconLambda implements xs.p_2 {
    public final int mode;
    public final ButtonComponent component;

    public ButtonIconLambda(ButtonComponent buttonComponent, int mode) {
        this.mode = mode;
        this.component = buttonComponent;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        r2.l composer = (r2.l) composerArg;
        int changedFlags = (Integer) flagsArg;
        switch (this.mode) {
            case 0: {
                boolean shouldCompose = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    boolean themeFlag = ((e2.b0_2) composerImpl.k(e2.c0.a)).g();
                    // Enabled buttons take selectThumbColor of the inverted theme flag. Disabled
                    // ones take coral when the flag is false and indigo when it is true.
                    long iconColor = this.component.isEnabled() ? ThemeColors.selectThumbColor(!themeFlag) : !themeFlag ? ThemeColors.coral : ThemeColors.indigo;
                    // The drawable comes from fm.f1_2.b and the string from h1_2.b, both looked up
                    // through the same composer.
                    g1_2.a(fm.f1_2.b(2131230943, composerImpl, 0), h1_2.b(composerImpl, 2132017976), k2.c(g3.o_2.b, 1.0F), iconColor, composerImpl, 392,
                            0);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
            default: {
                // Same skip test as mode 0: flags 2 give shouldCompose false and forceFlag 0, and
                // flags 3 give true and 1.
                boolean shouldCompose = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    boolean themeFlag = ((e2.b0_2) composerImpl.k(e2.c0.a)).g();
                    long iconColor;
                    // The same colour choice as mode 0, written as an if/else.
                    if (this.component.isEnabled()) {
                        iconColor = ThemeColors.selectThumbColor(!themeFlag);
                    } else {
                        iconColor = !themeFlag ? ThemeColors.coral : ThemeColors.indigo;
                    }
                    g1_2.a(fm.f1_2.b(2131230976, composerImpl, 0), h1_2.b(composerImpl, 2132017980), k2.c(g3.o_2.b, 1.0F), iconColor, composerImpl, 392,
                            0);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
        }
    }
}
