/*
 * Composable body for an outlined text field whose label is either a TextLabel or a String; the
 * constructor used fixes which. On each run that is not skipped, it builds the modifier chain: the
 * caller's modifier, then optional header semantics and top padding, then semantics from the
 * expanded flag and a string resource, then size bounds. It picks a fill color from the expanded
 * flag and wraps the header, leading, trailing and supporting slots into a decoration lambda.
 * Everything then goes to the matching outlined field. All fields are final, so changing any
 * setting needs a new instance.
 */
package app.composable;

import g3.Modifier;
import g3.ModifierCompanion;
import h1.StateOwner;
import is.Unit;
import j1.LayoutModifiers;
import j1.SizeKt;
import n3.SolidColor;
import n3.Typography;
import n4.SemanticsModifierKt;
import app.dashboard.compose.SemanticsKt;
import app.dashboard.compose.StringResources;
import schema.TextStyle;
import r2.Composer;
import r2.ComposerCompanion;
import r2.ComposerImpl;
import s1.KeyboardActions;
import s1.KeyboardOptions;
import s1.OutlinedTextFieldKt;
import v4.InteractionSource;
import v4.TextLabel;
import xs.Function1;
import xs.Function2;
import z2.ComposableLambda;
import z2.ComposableLambdaKt;

public final class ScaffoldContent implements Function2 {
    // 0 when label holds a TextLabel, 1 when it holds a String
    public final int variant;
    public final Modifier modifier;
    public final Object label;
    public final Function1 onValueChange;
    public final boolean fillWidth;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final InteractionSource interactionSource;
    public final StateOwner elevation;
    public final boolean expanded;
    public final Function2 headerContent;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 supportingContent;
    public final TextFieldColors contentColors;
    public final Typography typography;

    /**
     * Builds the TextLabel form. The argument order differs from the String constructor: here the
     * header slot comes second, while there it follows the elevation state, so positional calls
     * cannot be swapped between the two.
     */
    public ScaffoldContent(Modifier modifier, Function2 function2, boolean z3, TextFieldColors textFieldColors,
                          TextLabel textLabel, Function1 function1, boolean z, TextStyle textStyle,
                          KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z2,
                          int maxLines, int minLines, InteractionSource interactionSource, StateOwner stateOwner,
                          Function2 function22, Function2 function23, Function2 function24, Typography typography) {
        this.variant = 0;
        this.modifier = modifier;
        this.headerContent = function2;
        this.expanded = z3;
        this.contentColors = textFieldColors;
        this.label = textLabel;
        this.onValueChange = function1;
        this.fillWidth = z;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z2;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.elevation = stateOwner;
        this.leadingContent = function22;
        this.trailingContent = function23;
        this.supportingContent = function24;
        this.typography = typography;
    }

    /**
     * Builds the String form. In this variant the modifier gets no header padding even when a
     * header slot is given, though the slot still reaches the decoration lambda.
     */
    public ScaffoldContent(Modifier modifier, boolean z3, TextFieldColors textFieldColors, String text,
                          Function1 function1, boolean z, TextStyle textStyle, KeyboardOptions keyboardOptions,
                          KeyboardActions keyboardActions, boolean z2, int maxLines, int minLines,
                          InteractionSource interactionSource, StateOwner stateOwner, Function2 function2,
                          Function2 function22, Function2 function23, Function2 function24, Typography typography) {
        this.variant = 1;
        this.modifier = modifier;
        this.expanded = z3;
        this.contentColors = textFieldColors;
        this.label = text;
        this.onValueChange = function1;
        this.fillWidth = z;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z2;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.elevation = stateOwner;
        this.headerContent = function2;
        this.leadingContent = function22;
        this.trailingContent = function23;
        this.supportingContent = function24;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 falls to the String branch. Both constructors set variant
        // themselves, so only 0 and 1 occur.
        switch (variant) {
            case 0: {
                // This cast relies on the TextLabel constructor having set variant 0; a mismatched
                // pairing would throw ClassCastException.
                TextLabel label = (TextLabel) this.label;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, changed)) {
                    // Starts from the empty modifier, so that without a header slot the then()
                    // call below adds nothing after the caller's modifier.
                    Modifier headerPadding = ModifierCompanion.INSTANCE;
                    Function2 function2 = this.headerContent;
                    if (function2 != null) {
                        // The header and no-header paths use distinct group keys, which keeps the
                        // remembered semantics lambda in its own slot group.
                        composerImpl.startReplaceableGroup(-1901539802);
                        // The semantics lambda is created only on first composition and is read
                        // back from the slot table afterwards, so every recomposition passes the
                        // same instance to withSemantics.
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == ComposerCompanion.Empty) {
                            rememberedValue = new SemanticsLambdas(4);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The one nonzero padding value comes from labelTopPadding, read through
                        // the composer, and the padding is applied after the semantics node.
                        headerPadding = LayoutModifiers.padding(
                            SemanticsModifierKt.withSemantics(headerPadding, true, (Function1) rememberedValue),
                            0.0F, SemanticsKt.labelTopPadding(composerImpl), 0.0F, 0.0F, 13);
                        composerImpl.endReplaceableGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(-1901156115);
                        composerImpl.endReplaceableGroup(false);
                    }
                    // The caller's modifier stays outermost and the header padding is appended
                    // after it.
                    Modifier modifier = this.modifier.then(headerPadding);
                    // The text for the semantics call comes from a string resource read through
                    // the composer; both variants use the same resource.
                    String errorMessage = StringResources.stringResource(composerImpl, 2132017515);
                    boolean expanded = this.expanded;
                    // heightIn receives the TextFieldDefaults minWidth and minHeight values, while
                    // the String branch uses the StringFieldDefaults pair.
                    Modifier semantics = SizeKt.heightIn(SemanticsKt.semantics(modifier, expanded, errorMessage),
                        TextFieldDefaults.minWidth, TextFieldDefaults.minHeight);
                    TextFieldColors textFieldColors = this.contentColors;
                    // When expanded is true the fill is backgroundColor, and when it is false it
                    // is indicatorColor; either one is wrapped in a SolidColor for the field.
                    long backgroundColor = expanded ? textFieldColors.backgroundColor : textFieldColors.indicatorColor;
                    SolidColor solidColor = new SolidColor(backgroundColor);

                    boolean fillWidth = this.fillWidth;
                    boolean z = this.singleLine;
                    InteractionSource interactionSource = this.interactionSource;
                    StateOwner stateOwner = this.elevation;

                    // The decoration lambda captures the label, flags, interaction source,
                    // elevation state, the four slots, the colors and the typography.
                    // composableLambda ties it to this position in the composition under a fixed
                    // key, and the String branch uses a different key.
                    ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(674541106,
                        new DecorationBoxContent(label, fillWidth, z, interactionSource, stateOwner, expanded,
                            function2, this.leadingContent, this.trailingContent, this.supportingContent,
                            textFieldColors, this.typography), composerImpl);
                    // The interaction source and elevation state go both to the field and to the
                    // decoration lambda, so both read the same instances.
                    OutlinedTextFieldKt.OutlinedTextField(label, this.onValueChange, semantics, fillWidth, this.textStyle,
                        this.keyboardOptions, this.keyboardActions, z, this.maxLines, this.minLines, interactionSource,
                        null, stateOwner, solidColor, composableLambda, composerImpl, 0, 196608, 4096);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The String branch follows the same steps minus the header padding.
                String label = (String) this.label;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, changed)) {
                    String errorMessage = StringResources.stringResource(composerImpl, 2132017515);
                    boolean expanded = this.expanded;
                    Modifier semantics = SizeKt.heightIn(SemanticsKt.semantics(this.modifier, expanded, errorMessage),
                        StringFieldDefaults.minWidth, StringFieldDefaults.minHeight);
                    TextFieldColors textFieldColors = this.contentColors;
                    long backgroundColor = expanded ? textFieldColors.backgroundColor : textFieldColors.indicatorColor;
                    SolidColor solidColor = new SolidColor(backgroundColor);

                    boolean fillWidth = this.fillWidth;
                    boolean z = this.singleLine;
                    InteractionSource interactionSource = this.interactionSource;
                    StateOwner stateOwner = this.elevation;

                    ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(1451491557,
                        new DecorationBoxContent(label, fillWidth, z, interactionSource, stateOwner, expanded,
                            this.headerContent, this.leadingContent, this.trailingContent, this.supportingContent,
                            this.typography, textFieldColors), composerImpl);
                    // OutlinedStringTextField takes an extra boolean after fillWidth, fixed to
                    // false here.
                    OutlinedTextFieldKt.OutlinedStringTextField(label, this.onValueChange, semantics, fillWidth, false,
                        this.textStyle, this.keyboardOptions, this.keyboardActions, z, this.maxLines, this.minLines,
                        interactionSource, null, stateOwner, solidColor, composableLambda, composerImpl, 0, 196608, 4096);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
