/*
 * Draws the optional-comment section of a feedback form as a full-width column. From top to bottom
 * it holds a spaced label, a fixed-height text field and an end-aligned row of feedback action
 * buttons. The field's text comes from the shared FeedbackState, and both the field's keyboard
 * action and the action row receive the same onChange callback. A ViewRequester and a coroutine
 * scope are remembered once per composition and combined into the field's focus handler. Each
 * layout node is opened with the same reusable-node sequence and closed in reverse order at the
 * end.
 */
package app.a2ui;

import coroutines.CoroutineScope;
import app.compose.ComposeLambdaDispatcher;
import focus.FocusEvents;
import font.FontWeight;
import functions.ComposableSlot;
import functions.Function1;
import functions.VoidAction;
import handlers.ScrollIntoViewAction;
import keyboard.KeyboardActionSet;
import keyboard.TextFieldStyle;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;
import lambdas.ComposerSlot;
import lang.Unit;
import layout.Arrangement;
import layout.ColumnKt;
import layout.MeasurePolicyColumn;
import layout.MeasurePolicyRow;
import layout.ModifierExtensions;
import layout.RowKt;
import layout.SizeKt;
import app.composable.ButtonColors;
import app.composable.CardTheme;
import app.composable.ContentComposer;
import app.composable.TextFieldColors;
import app.composable.TextFieldDefaults;
import material.TextKt;
import app.composable.ThemeColorsKt;
import node.ComposeNodeInfo;
import node.ComposeUiNodeConstants;
import node.ComposeUiNodeFactory;
import node.ComposeUiNodeSetter;
import node.ComposeUiNodeSetterBlock;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.CompositionKey;
import scope.ColumnContentScope;
import shapes.RoundedShape;
import shapes.RoundedShapes;
import schema.TextStyle;
import theme.Dimens;
import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;
import uikit.FeedbackActions;
import viewrequest.ViewRequester;
import viewrequest.ViewRequesterKt;

/**
 * Acts as the column-scope content slot. All inputs are fixed at construction, so each invocation
 * only reads them.
 */
public final class CommentFieldLambda implements ComposableSlot {
    /**
     * This colour is used for both the label text and the field's placeholder.
     */
    public final long labelColor;
    /**
     * Shared with the action row, which receives the same instance.
     */
    public final FeedbackState feedback;
    /**
     * Supplies the surface, primary, outline and outline-variant colours for the text field.
     */
    public final ButtonColors theme;
    public final VoidAction onChange;
    public final Function1 onSubmit;
    public final VoidAction onDismiss;

    public CommentFieldLambda(long j, FeedbackState feedbackState, ButtonColors buttonColors, VoidAction voidAction, Function1 function1, VoidAction voidAction2) {
        this.labelColor = j;
        this.feedback = feedbackState;
        this.theme = buttonColors;
        this.onChange = voidAction;
        this.onSubmit = function1;
        this.onDismiss = voidAction2;
    }

    /**
     * Takes the column scope, the composer and a change mask. The mask is never read, so this body
     * never skips.
     */
    @Override // functions.ComposableSlot
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnContentScope columnScope = (ColumnContentScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        columnScope.getClass();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier columnModifier = SizeKt.fillMaxWidth(companion, 1.0f);
        MeasurePolicyColumn columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The key hash is captured before the node starts, because it must describe this position
        // in the composition.
        int keyHash = Long.hashCode(composerImpl2.compoundKeyHash);
        ComposerSlot locals = composerImpl2.currentLocals();
        Modifier materialized = ComposedModifierKt.materialize(columnModifier, composer);
        ComposeNodeInfo.companion.getClass();
        ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNodeConstants.constructor;
        // On the first composition a new node is created from the factory; on later passes the
        // existing node is reused. The setters below apply to whichever node is current.
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(composeUiNodeFactory);
        } else {
            composerImpl2.useNode();
        }
        ComposeUiNodeSetterBlock setMeasurePolicy = ComposeUiNodeConstants.setMeasurePolicy;
        // The measure policy, locals, key hash, deferred reconcile and modifier are applied in a
        // fixed order. The same setters are reused later for the row node.
        ComposerKt.update(columnPolicy, composer, setMeasurePolicy);
        ComposeUiNodeSetterBlock setLocals = ComposeUiNodeConstants.setLocals;
        ComposerKt.update(locals, composer, setLocals);
        ComposeUiNodeSetterBlock setKeyHash = ComposeUiNodeConstants.setKeyHash;
        ComposerKt.updateKeyHash(composer, keyHash, setKeyHash);
        ComposeUiNodeSetter setDeferred = ComposeUiNodeConstants.setDeferred;
        ComposerKt.reconcile(composer, setDeferred);
        ComposeUiNodeSetterBlock setModifier = ComposeUiNodeConstants.setModifier;
        ComposerKt.update(materialized, composer, setModifier);
        // This one spacing value separates the label, the field and the action row.
        float f2 = Dimens.spacing;
        ModifierExtensions.spacer(SizeKt.height(companion, f2), composer);
        CompositionKey localThemeColors = ThemeColorsKt.LocalThemeColors;
        TextStyle labelStyle = ((CardTheme) composerImpl2.consume(localThemeColors)).bodyStyle;
        FontWeight fontWeight = FontWeight.labelWeight;
        long j = this.labelColor;
        // The label uses the theme's body style with the label font weight and labelColor. Every
        // other text argument is left at 0 or null.
        TextKt.text("Add a comment (optional)", null, j, 0L, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
        ModifierExtensions.spacer(SizeKt.height(companion, f2), composer);
        // The requester is remembered with no key, so one instance lives for as long as this slot
        // stays in the composition.
        Object remembered = composerImpl2.rememberedValue();
        Object obj4 = ComposerConstants.EMPTY;
        if (remembered == obj4) {
            remembered = new ViewRequester();
            composerImpl2.updateRememberedValue(remembered);
        }
        ViewRequester requester = (ViewRequester) remembered;
        // The coroutine scope is remembered the same way, once, and its rememberScope result is
        // cast to CoroutineScope.
        Object rememberedScope = composerImpl2.rememberedValue();
        if (rememberedScope == obj4) {
            rememberedScope = ComposerKt.rememberScope(composer);
            composerImpl2.updateRememberedValue(rememberedScope);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
        FeedbackState feedbackState = this.feedback;
        String comment = feedbackState.comment;
        // The field has a fixed height of Dimens.textFieldHeight and is attached to the requester,
        // so the requester refers to this field.
        Modifier fieldModifier = ViewRequesterKt.attach(SizeKt.height(SizeKt.fillMaxWidth(companion, 1.0f), Dimens.textFieldHeight), requester);
        // The focus handler is rebuilt only when the scope or requester instance changes. With
        // both keyed once, it is normally created a single time.
        boolean changed = composerImpl2.changedInstance(coroutineScope) | composerImpl2.changedInstance(requester);
        Object focusHandler = composerImpl2.rememberedValue();
        if (changed || focusHandler == obj4) {
            focusHandler = new ScrollIntoViewAction(15, coroutineScope, requester);
            composerImpl2.updateRememberedValue(focusHandler);
        }
        Modifier focusModifier = FocusEvents.onFocusChanged(fieldModifier, (Function1) focusHandler);
        RoundedShape shape = RoundedShapes.rounded(Dimens.cornerRadius);
        TextStyle textStyle = ((CardTheme) composerImpl2.consume(localThemeColors)).bodyStyle;
        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
        ButtonColors buttonColors = this.theme;
        long surface = buttonColors.surfaceColor;
        // Only five theme colours reach the field colours: surface for the first two arguments,
        // then primary, outline and outline variant. Every other colour argument is 0L or null.
        TextFieldColors fieldColors = TextFieldDefaults.colors(surface, surface, 0L, 0L, 0L, 0L, 0L, buttonColors.primaryColor, 0L, null, buttonColors.outlineColor, buttonColors.outlineVariantColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477244, 4095);
        TextFieldStyle textFieldStyle = new TextFieldStyle(null, 0, 7, 119);
        VoidAction onChange = this.onChange;
        boolean g = composerImpl2.changed(onChange);
        Object keyboardHandler = composerImpl2.rememberedValue();
        // The keyboard handler wraps onChange and is rebuilt when that callback changes identity.
        // It becomes the first entry of the KeyboardActionSet.
        if (g || keyboardHandler == obj4) {
            keyboardHandler = new androidx.room.g0_2(11, onChange);
            composerImpl2.updateRememberedValue(keyboardHandler);
        }
        Function1 function1 = (Function1) keyboardHandler;
        KeyboardActionSet keyboardActions = new KeyboardActionSet(function1, null, null, null, 62);
        // The placeholder content is a composable lambda that receives the label colour.
        ComposableLambda placeholder = ComposableLambdaKt.composableLambda(1749590199, new RecentCardsContent(j, 0, (byte) 0), composer);
        // The displayed text is always the stored comment, and onSubmit is passed directly after
        // it. The field uses the rounded corner shape and the colours built above.
        ContentComposer.textField(comment, this.onSubmit, focusModifier, false, false, textStyle, null, placeholder, null, null, null, false, null, textFieldStyle, keyboardActions, false, 3, 0, shape, fieldColors, composer, 12582912, 100859904, 1736536);
        ModifierExtensions.spacer(SizeKt.height(companion, f2), composer);
        // Row holding the feedback action buttons, aligned to the end
        Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
        // The row places its children at the end, aligned to the top.
        MeasurePolicyRow rowPolicy = RowKt.rowMeasurePolicy(Arrangement.end, Alignment.top, composer, 6);
        int rowKeyHash = Long.hashCode(composerImpl2.compoundKeyHash);
        ComposerSlot rowLocals = composerImpl2.currentLocals();
        Modifier rowMaterialized = ComposedModifierKt.materialize(rowModifier, composer);
        // This repeats the node protocol for the row, reusing the factory and setters captured for
        // the column.
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(composeUiNodeFactory);
        } else {
            composerImpl2.useNode();
        }
        ComposerKt.update(rowPolicy, composer, setMeasurePolicy);
        ComposerKt.update(rowLocals, composer, setLocals);
        ComposerKt.updateKeyHash(composer, rowKeyHash, setKeyHash);
        ComposerKt.reconcile(composer, setDeferred);
        ComposerKt.update(rowMaterialized, composer, setModifier);
        // The action buttons receive the shared feedback state together with the onChange and
        // onDismiss callbacks.
        FeedbackActions.render(ComposableLambdaKt.composableLambda(54814616, new ComposeLambdaDispatcher(feedbackState, onChange, this.onDismiss, 18), composer), composer, 6);
        // The row node is closed first and then the column node, the reverse of the order in which
        // they were opened.
        composerImpl2.endGroup(true);
        composerImpl2.endGroup(true);
        return Unit.INSTANCE;
    }
}
