/*
 * Composes a dropdown through one Function2 class whose index picks one of three nested steps.
 * Step 0 wraps step 1 in ColorSchemeKt.withTheme, step 1 wraps step 2 in MaterialBox.box, and step
 * 2 calls DropdownUI with the stored dropdown and context. Each step builds the next as a new
 * instance with the same dropdown and context, so a single instance at index 0 drives the whole
 * chain. Compose calls invoke with a Composer and a changed-flags int, and every step returns
 * Unit.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent;

import com.amazon.aws.miroza.ActionDispatchKt;

import app.ui.components.MaterialBox;
import app.util.ColorSchemeKt;

public final class DropdownLambda implements kotlin.jvm.functions.Function2
{
    /**
     * Picks the branch in invoke. 0 and 1 build the next step, and any other value, such as 2 or
     * -1, reaches the default branch that calls DropdownUI.
     */
    public final int index;
    public final DropdownComponent dropdown;
    /**
     * Carried unchanged through each step and used only by the final DropdownUI call.
     */
    public final ActionDispatchKt context;

    public DropdownLambda(DropdownComponent dropdown, ActionDispatchKt context, int index) {
        this.index = index;
        this.dropdown = dropdown;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // The changed flags arrive boxed as the second argument and are unboxed here, so a null
        // would throw NullPointerException.
        final int n = (Integer) o2;
        switch (index) {
            case 0: {
                final boolean shouldCompose = (n & 3) != 2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                // The group runs only when bit 0 is forced, or when bits 0–1 are not exactly 2.
                // Otherwise skipToGroupEnd skips it.
                if (composerImpl.shouldExecute(shouldCompose, n & 1)) {
                    ColorSchemeKt.withTheme(false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-907213206, true, new DropdownLambda(this.dropdown, this.context, 1), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final boolean shouldCompose = (n & 3) != 2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, n & 1)) {
                    MaterialBox.box(null, null, 0L, 0L, 0.0f, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(445679014, true, new DropdownLambda(this.dropdown, this.context, 2), composerImpl, 54), composerImpl, 1572864, 63);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final boolean shouldCompose = (n & 3) != 2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, n & 1)) {
                    final int stable = DropdownComponent.$stable;
                    // context is cast to ChartEventListener only at this point, so a context of
                    // another type throws ClassCastException here rather than earlier in the
                    // chain.
                    com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DropdownUIKt.DropdownUI(this.dropdown, null, (miroza.ext.ChartEventListener) this.context, composerImpl, stable, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
