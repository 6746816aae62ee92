/*
 * Builds a button container as three nested composable levels from one class. An instance with
 * mode 0 applies the app theme and hands it a remembered instance with mode 1. That level places
 * its content inside a MaterialBox and hands it an instance with mode 2, which draws the component
 * with ButtonContainerUI. The component and the ChartEventListener are passed down unchanged, so
 * every level shares them. A caller that starts with any mode other than 0 skips the outer
 * wrappers.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;

import miroza.ext.ChartEventListener;


import app.util.ColorSchemeKt;

import app.ui.components.MaterialBox;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ButtonContainerContent implements Function2 {
    /**
     * Listener handed unchanged to ButtonContainerUI at the innermost level.
     */
    public final ChartEventListener action;
    public final ButtonContainerComponent component;
    /**
     * Fixed at construction; level 0 builds level 1 and level 1 builds level 2, so the chain
     * always ends at the component.
     */
    public final int mode;

    public ButtonContainerContent(ButtonContainerComponent buttonContainerComponent, ChartEventListener chartEventListener, int mode) {
        this.mode = mode;
        this.component = buttonContainerComponent;
        this.action = chartEventListener;
    }

    // Mode 0 wraps the content in the theme, mode 1 in a surface, other modes render the component.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // shouldExecute decides whether this group runs from the change flags; when it returns false,
                // skipToGroupEnd skips the group and keeps the previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The child lambda is remembered with the composer, so recomposition reuses it
                    // instead of wrapping a new instance each time.
                    ColorSchemeKt.materialTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-637528040, true, new ButtonContainerContent(this.component, this.action, 1), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MaterialBox.box(null, null, 0L, 0L, 0.0f, (Function2) ComposableLambdaKt.rememberComposableLambda(172322652, true, new ButtonContainerContent(this.component, this.action, 2), composer, 54), composer, 1572864, 63);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int i2 = ButtonContainerComponent.$stable;
                    com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonContainerUIKt.ButtonContainerUI(this.component, null, this.action, composer, i2 | 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
