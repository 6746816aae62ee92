/*
 * Draws a button component's title as text inside a three-argument composable callback, with kind
 * chosen at construction. The second argument is cast to the composer and the third to an Integer
 * of flags; the first is unused. Kinds 0 and 1 behave the same: their color comes from
 * ComponentUiKt.buttonContentColor and their style from field k. Any other kind picks its color
 * from isEnabled and uses style field l_2.
 */
package app.ui.components2;

import app.ui.theme.ThemeColors;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;

import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

public final class ButtonContentLambda implements xs.q_2 {
    public final ButtonComponent component;
    public final int kind;

    public ButtonContentLambda(ButtonComponent buttonComponent, int i) {
        this.kind = i;
        this.component = buttonComponent;
    }

    @Override // xs.q_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                r2.o_2 composer = (r2.o_2) obj2;
                int intValue = (Integer) obj3;
                // T receives bit 0 of the flags and whether bits 0 and 4 together are anything
                // other than exactly 16. For example, flags 16 give T(0, false) and flags 17 give
                // T(1, true). When T returns false, W is called and nothing is drawn.
                if (composer.T(intValue & 1, (intValue & 17) != 16)) {
                    ButtonComponent buttonComponent = this.component;
                    String title = buttonComponent.getTitle();
                    // A missing title is drawn as an empty string rather than skipped.
                    if (title == null) {
                        title = "";
                    }
                    String str = title;
                    long buttonContentColor = ComponentUiKt.buttonContentColor(buttonComponent, composer);
                    v4_2.b(str, null, 0L, buttonContentColor, null, null, 0L, null, 0L, 0, false, 0, 0, ((w4_2) composer.k(x4_2.b)).k, composer, 0, 0, 65526);
                } else {
                    composer.W();
                }
                return is.z_2.a;
            case 1:
                r2.o_2 composer2 = (r2.o_2) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.T(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ButtonComponent buttonComponent2 = this.component;
                    String title2 = buttonComponent2.getTitle();
                    if (title2 == null) {
                        title2 = "";
                    }
                    String str2 = title2;
                    long buttonContentColor2 = ComponentUiKt.buttonContentColor(buttonComponent2, composer2);
                    v4_2.b(str2, null, 0L, buttonContentColor2, null, null, 0L, null, 0L, 0, false, 0, 0, ((w4_2) composer2.k(x4_2.b)).k, composer2, 0, 0, 65526);
                } else {
                    composer2.W();
                }
                return is.z_2.a;
            default:
                r2.o_2 composer3 = (r2.o_2) obj2;
                int intValue3 = (Integer) obj3;
                if (composer3.T(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ButtonComponent buttonComponent3 = this.component;
                    String title3 = buttonComponent3.getTitle();
                    if (title3 == null) {
                        title3 = "";
                    }
                    String str3 = title3;
                    q4.r0_2 textStyle = ((w4_2) composer3.k(x4_2.b)).l_2;
                    // Enabled buttons use ThemeColors.ink and disabled ones
                    // ThemeColors.accentHighlight. Here the color goes in the third argument,
                    // while kinds 0 and 1 pass it in the fourth, and the trailing constant is
                    // 65530 instead of 65526.
                    v4_2.b(str3, null, buttonComponent3.isEnabled() ? ThemeColors.ink : ThemeColors.accentHighlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 0, 0, 65530);
                } else {
                    composer3.W();
                }
                return is.z_2.a;
        }
    }
}
