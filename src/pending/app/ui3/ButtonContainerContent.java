package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;

import miroza.ext.ChartEventListener;

import app.ui.components2.ComponentUiKt;

import app.util.ColorSchemeKt;

import app.ui.components.e0_2;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function2;

import z2.ComposableLambdaKt;

/**
 * Composable content with three nesting levels chosen by mode: 0 builds level 1, and 1 builds
 * level 2.
 */
public final class ButtonContainerContent implements Function2 {
    public final ChartEventListener action;
    public final ButtonContainerComponent component;
    public final int mode;

    public ButtonContainerContent(ButtonContainerComponent buttonContainerComponent, ChartEventListener chartEventListener, int i) {
        this.mode = i;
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
                // T decides whether this group runs from the change flags; when it returns false,
                // W skips the group and keeps the previous output.
                if (((ComposerImpl) composer).T(intValue & 1, (intValue & 3) != 2)) {
                    // Each level builds a new instance with the next mode, so the component and
                    // action reach the innermost render.
                    ColorSchemeKt.materialTheme(false, ComposableLambdaKt.d(-637528040, new ButtonContainerContent(this.component, this.action, 1), (ComposerImpl) composer), (ComposerImpl) composer, 48);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return Unit.INSTANCE;
            case 1:
                if (((ComposerImpl) composer).T(intValue & 1, (intValue & 3) != 2)) {
                    e0_2.h(null, null, 0L, 0L, 0.0f, ComposableLambdaKt.d(172322652, new ButtonContainerContent(this.component, this.action, 2), (ComposerImpl) composer), (ComposerImpl) composer, 1572864, 63);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return Unit.INSTANCE;
            default:
                if (((ComposerImpl) composer).T(intValue & 1, (intValue & 3) != 2)) {
                    int i2 = ButtonContainerComponent.$stable;
                    // The component's stability flag is combined with 48 as the change mask passed
                    // to the renderer.
                    ComponentUiKt.renderButtonContainer(this.component, this.action, (ComposerImpl) composer, i2 | 48);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return Unit.INSTANCE;
        }
    }
}
