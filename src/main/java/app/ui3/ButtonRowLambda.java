/*
 * Renders a row of buttons in Compose through one Function2 whose variant field chooses the layer.
 * Variant 0 applies the app theme, 1 wraps its content in a MaterialBox, 2 draws the row button
 * itself, and any other value lays out the row's visible child buttons directly. Variants 0 and 1
 * each create a new instance with the same component and handler and the next variant number,
 * remembered by rememberComposableLambda, so a call starting at 0 goes through theme, box and
 * button in that order. Every variant returns Unit.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent;

import app.list.ListItem;
import app.ui.components2.RowContainers;
import app.ui.components.MaterialBox;
import app.ui.theme.Spacers;
import app.util.ColorSchemeKt;

import miroza.ext.ChartEventListener;

import java.util.ArrayList;

public final class ButtonRowLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects which layer invoke renders: 0, 1 and 2 are named cases, and any other value takes
     * the default branch.
     */
    public final int variant;
    public final RowButtonComponent component;
    /**
     * Passed unchanged to each nested layer and then on to RowButtonUI or renderRowContainer.
     */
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (currentVariant) {
            case 0: {
                // A layer skips its work when the changed bits show no change and the composer
                // allows skipping; in that case skipToGroupEnd skips the group.
                boolean changed = (intValue & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // The content of AppTheme is a remembered instance of variant 1, so the box
                    // and the button are drawn inside the theme.
                    ColorSchemeKt.AppTheme(false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1569607683, true, new ButtonRowLambda(component, handler, 1), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                boolean changed = (intValue & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Only the content of MaterialBox is set here, a remembered variant 2
                    // instance; the leading arguments are passed as null or zero.
                    MaterialBox.box(null, null, 0L, 0L, 0.0F, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-227027647, true, new ButtonRowLambda(component, handler, 2), composerImpl, 54), composerImpl, 1572864, 63);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                boolean changed = (intValue & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    int i = RowButtonComponent.$stable;
                    // Leaf of the chain: draws the row button from the component and hands it the
                    // handler.
                    com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowButtonUIKt.RowButtonUI(component, handler, composerImpl, i);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Children marked hidden are dropped first, and a null child list stays null
                    // rather than becoming empty.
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
                    if (childButtons == null) {
                        // The null and non-null branches use separate replace-group keys, so the
                        // composer can tell the two shapes apart between recompositions. The null
                        // branch emits an empty group.
                        composerImpl.startReplaceGroup(-1583171897);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1583171896);
                        ArrayList airVariants = new ArrayList<>();
                        for (Object item : childButtons) {
                            ListItem listItem = (ListItem) item;
                            // Only ButtonComponent children are kept, and other visible list items
                            // are skipped without error.
                            ButtonComponent button = listItem instanceof ButtonComponent ? (ButtonComponent) listItem : null;
                            if (button != null) {
                                airVariants.add(button);
                            }
                        }
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                        // The buttons fill the row width, and the two Spacers values are passed as
                        // the container's spacing arguments.
                        RowContainers.renderRowContainer(airVariants, handler, modifier, Spacers.Dp4, Spacers.Dp16, composerImpl, 28032);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
