package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent;

import app.list.ListItem;
import app.ui.components2.ComponentUiKt;
import app.ui.theme.Spacers;
import app.util.ColorSchemeKt;

import miroza.ext.ChartEventListener;

import java.util.ArrayList;

/**
 * Composable body. variant picks the layer to draw, and each layer wraps the next one as a new
 * lambda of this class.
 */
public final class ButtonRowLambda implements xs.p_2 {
    public final int variant;
    public final RowButtonComponent component;
    public final ChartEventListener handler;

    public ButtonRowLambda(RowButtonComponent component, ChartEventListener handler, int variant) {
        this.variant = variant;
        this.component = component;
        this.handler = handler;
    }

    // Variants nest into each other: theme, surface, row button, and the row's visible child buttons.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentVariant = variant;
        r2.l composer = (r2.l) composerArg;
        int intValue = (Integer) changedArg;
        switch (currentVariant) {
            case 0: {
                // A layer skips its work when the changed bits show no change and the composer
                // allows skipping; in that case W() skips the group.
                boolean changed = (intValue & 3) != 2;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(intValue & 1, changed)) {
                    // Variant 0 wraps the content in AppTheme with light mode (false) and draws
                    // variant 1 inside it.
                    ColorSchemeKt.AppTheme(false, z2.d_2.d(-1569607683, new ButtonRowLambda(component, handler, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                break;
            }
            case 1: {
                boolean changed = (intValue & 3) != 2;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(intValue & 1, changed)) {
                    // Variant 1 places variant 2 inside a surface with default arguments.
                    e2.e0_2.h(null, null, 0L, 0L, 0.0F, z2.d_2.d(-227027647, new ButtonRowLambda(component, handler, 2), composerImpl), composerImpl, 1572864, 63);
                } else {
                    composerImpl.W();
                }
                break;
            }
            case 2: {
                boolean changed = (intValue & 3) != 2;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(intValue & 1, changed)) {
                    int i = RowButtonComponent.$stable;
                    ComponentUiKt.renderRowButton(component, handler, composerImpl, i);
                } else {
                    composerImpl.W();
                }
                break;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(intValue & 1, changed)) {
                    // Hidden children are removed first; only ButtonComponent items among the rest
                    // are drawn.
                    Iterable listItems = component.getChildren();
                    ArrayList childButtons;
                    if (listItems != null) {
                        childButtons = new ArrayList<>();
                        for (Object next : listItems) {
                            if (!((ListItem) next).isHidden()) {
                                childButtons.add(next);
                            }
                        }
                    } else {
                        childButtons = null;
                    }
                    // A null child list still opens and closes its own replaceable group, so the
                    // composer group structure matches in both branches.
                    if (childButtons == null) {
                        composerImpl.c0(-1583171897);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-1583171896);
                        ArrayList airVariants = new ArrayList<>();
                        for (Object item : childButtons) {
                            ListItem listItem = (ListItem) item;
                            ButtonComponent button = listItem instanceof ButtonComponent ? (ButtonComponent) listItem : null;
                            if (button != null) {
                                airVariants.add(button);
                            }
                        }
                        // The row fills the full width, with Dp4 and Dp16 spacing.
                        g3.r_2 modifier = j1.k2.f(g3.o_2.b, 1.0F);
                        ComponentUiKt.renderRowContainer(airVariants, handler, modifier, Spacers.Dp4, Spacers.Dp16, composerImpl, 28032);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.W();
                }
                break;
            }
        }
        return is.z_2.a;
    }
}
