/*
 * Draws one of two decorations for a text field component, picked by mode. Mode 0 shows the
 * placeholder text, styled and aligned by whether the current value is empty. Mode 1 shows an icon
 * only when ComponentUiKt.validateInput returns false. Both modes read the value through the same
 * r2.v0 state and the component given to the constructor.
 */
package app.ui.components2;

import app.ui.theme.ThemeColors;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent;
import app.ui.components.g1_2;
import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

public final class TextFieldLambda implements xs.p_2 {
    // 0: placeholder text, 1: validation icon
    public final int mode;
    public final TextFieldComponent component;
    /**
     * Its value is cast to String and its length is read, so a null value throws
     * NullPointerException.
     */
    public final r2.v0 valueState;

    public TextFieldLambda(TextFieldComponent textFieldComponent, r2.v0 mutableState, int mode) {
        this.mode = mode;
        this.component = textFieldComponent;
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0: {
                r2.l composer = (r2.l) composerArg;
                int changedFlags = (Integer) flagsArg;
                // Alignment code used when the value is empty; a non-empty value uses 0.
                int emptyAlignment = 1;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    TextFieldComponent tf = this.component;
                    String textPlaceholder = tf.getPlaceholder();
                    // A null placeholder is drawn as an empty string, not skipped.
                    String str = textPlaceholder == null ? "" : textPlaceholder;
                    r2.v0 textState = this.valueState;
                    long textColor = ComponentUiKt.textFieldColor(tf, textState, composerImpl);
                    q4.r0_2 textStyle;
                    // An empty value takes the i style and any other value the h style. Each
                    // branch opens c0 with its own constant and closes it with q(false), and these
                    // pairs must be kept when the branches change.
                    if (((String) textState.getValue()).length() == 0) {
                        composerImpl.c0(1338867407);
                        textStyle = ((w4_2) composerImpl.k(x4_2.b)).i;
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(1338966731);
                        textStyle = ((w4_2) composerImpl.k(x4_2.b)).h;
                        composerImpl.q(false);
                    }
                    // For example the value "" gives alignment 1 and "abc" gives 0.
                    int alignment = ((String) textState.getValue()).length() != 0 ? 0 : emptyAlignment;
                    v4_2.b(str, null, textColor, 0L, new u4.u_2(alignment), null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 65514);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
            default: {
                r2.l composer2 = (r2.l) composerArg;
                int changedFlags2 = (Integer) flagsArg;
                boolean shouldCompose = (changedFlags2 & 3) != 2;
                int forceFlag = changedFlags2 & 1;
                r2.o_2 composerImpl2 = (r2.o_2) composer2;
                if (composerImpl2.T(forceFlag, shouldCompose)) {
                    // There are three outcomes: null draws no icon, false draws it, and true draws
                    // nothing. Each runs its own c0 and q(false) pair.
                    Boolean isValid = ComponentUiKt.validateInput(this.component, this.valueState, composerImpl2);
                    if (isValid == null) {
                        composerImpl2.c0(927005185);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.c0(927005186);
                        if (!isValid) {
                            composerImpl2.c0(755173124);
                            // The icon tint is selectBorderColor of the inverted theme flag, read
                            // through the same e2.c0.a lookup that ButtonIconLambda uses.
                            g1_2.a(fm.f1_2.b(2131230966, composerImpl2, 0), "action", null,
                                    ThemeColors.selectBorderColor(!((e2.b0_2) composerImpl2.k(e2.c0.a)).g()), composerImpl2, 56, 4);
                            composerImpl2.q(false);
                        } else {
                            composerImpl2.c0(755514279);
                            composerImpl2.q(false);
                        }
                        // Closes the outer c0 opened before the inner branch.
                        composerImpl2.q(false);
                    }
                } else {
                    composerImpl2.W();
                }
                return is.z_2.a;
            }
        }
    }
}
