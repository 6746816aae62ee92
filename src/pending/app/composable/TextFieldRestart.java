/*
 * Restart lambda that re-invokes one of two text field composables with every argument captured
 * from the original call. The variant chooses both the callee and the label type: ValueTextField
 * with a TextLabel, StringTextField with a String. Before the call, the two stored changed masks
 * go through updateChangedFlags, while defaults is forwarded as stored. The composer is the only
 * value taken from invoke.
 */
package app.composable;

import g3.Modifier;
import is.Unit;
import n3.Typography;
import schema.TextStyle;
import r2.Composer;
import r2.RecomposeScopeImplKt;
import s1.KeyboardActions;
import s1.KeyboardOptions;
import v4.InteractionSource;
import v4.TextLabel;
import xs.Function1;
import xs.Function2;

public final class TextFieldRestart implements Function2 {
    // 0 when label holds a TextLabel, 1 when it holds a String
    public final int variant;
    /**
     * Held as Object so one class can serve both callees; its runtime type must match variant.
     */
    public final Object label;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean fillWidth;
    public final TextStyle textStyle;
    public final Function2 headerContent;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 supportingContent;
    public final boolean expanded;
    public final InteractionSource interactionSource;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final Typography typography;
    public final TextFieldColors contentColors;
    /**
     * Two masks are kept because each callee takes two mask ints. They are reprocessed on every
     * restart rather than updated in place.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Accepts any label and variant without checking, so a mismatch surfaces only at invoke, as a
     * ClassCastException.
     */
    public TextFieldRestart(Object label, Function1 onValueChange, Modifier modifier, boolean fillWidth,
            TextStyle textStyle, Function2 headerContent, Function2 leadingContent, Function2 trailingContent,
            Function2 supportingContent, boolean expanded, InteractionSource interactionSource,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, Typography typography, TextFieldColors contentColors, int changed, int changed1,
            int defaults, int variant) {
        this.variant = variant;
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.fillWidth = fillWidth;
        this.textStyle = textStyle;
        this.headerContent = headerContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.expanded = expanded;
        this.interactionSource = interactionSource;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.typography = typography;
        this.contentColors = contentColors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Variant 0 is the only value routed to ValueTextField; every other value takes the String
        // branch.
        switch (variant) {
            case 0:
                {
                    TextLabel label = (TextLabel) this.label;
                    Composer composer = (Composer) o;
                    // Bit 0 is forced on in the first mask only, the bit that the composable
                    // bodies above read with & 1. The second mask goes to updateChangedFlags
                    // without that OR.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    // Arguments follow this class's field order, and the two callees share that
                    // order apart from the label type.
                    ValueTextFieldKt.ValueTextField(label, onValueChange, modifier, fillWidth, textStyle, headerContent,
                            leadingContent, trailingContent, supportingContent, expanded, interactionSource,
                            keyboardOptions, keyboardActions, singleLine, maxLines, minLines, typography,
                            contentColors, composer, changedFlags, changedFlags1, defaults);
                    break;
                }
            default:
                {
                    String label = (String) this.label;
                    Composer composer = (Composer) o;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    StringTextFieldKt.StringTextField(label, onValueChange, modifier, fillWidth, textStyle,
                            headerContent, leadingContent, trailingContent, supportingContent, expanded,
                            interactionSource, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                            typography, contentColors, composer, changedFlags, changedFlags1, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
