/*
 * Draws the error state of the recent-services card, chosen by variant. Variant 0 emits a
 * clickable MaterialBox card tagged "recent_card_error_view". Its body is a composable lambda
 * wrapping a second instance with variant 1 and the same action, scope and view model. Any other
 * variant builds that body: a full-width row holding a weighted column with an alert banner and a
 * text button, followed by a fixed-size error image. The button's click handler is an ActionRunner
 * built from the three fields and remembered until one of them changes.
 */
package dashboard.home;

import com.amazon.aws.console.mobile.R$drawable;
import com.amazon.aws.console.mobile.R$string;

import b5.SemanticsRole;

import d1.BackgroundKt;
import d1.CommonUtils;

import app.ui.components.AlertBanner;
import app.ui.components.MaterialBox;

import f4.ComposeNodeCallback;
import f4.ComposeUiNodeConstants;
import f4.ComposeUiNodeFactory;
import f4.ComposeUiNodeSetter;
import f4.ComposeUiNodeSetterBlock;

import app.util.ColorSchemeKt;
import app.util.IconResolver;
import app.util.StringResolver;

import g3.Alignment;
import g3.ComposedModifierKt;
import g3.Modifier;
import g3.ModifierCompanion;

import g4.LabelActionSwitchMap;

import is.Unit;

import j1.Arrangement;
import j1.ColumnKt;
import j1.MeasurePolicyColumn;
import j1.MeasurePolicyRow;
import j1.ModifierExtensions;
import j1.PaddingValues;
import j1.RowKt;
import j1.SizeKt;
import j1.WeightedLayout;

import k1.Preconditions;

import app.assistant.ui.ActionRunner;

import app.ui.theme.FontSizes;
import app.ui.theme.Spacers;
import app.ui.theme.TypographyDefaults;

import app.composable.LocalTextConfig;
import app.composable.TextConfig;

import n4.ClickableModifier;

import schema.TextStyle;

import qt.CoroutineScope;

import r1.BorderStroke;
import r1.BorderStrokeFactory;

import r2.Composer;
import r2.ComposerEmpty2;
import r2.ComposerImpl;
import r2.ComposerKt;

import app.terminal.DispatchFunction;

import xs.Function1;
import xs.Function2;
import xs.VoidAction;

import app.home.HomeViewModel;

import z2.ComposableLambdaKt;
import z2.ComposerSlot;

public final class RecentCardErrorContent implements Function2 {
    public final int variant;
    /**
     * Together with config and host, this is captured by the remembered ActionRunner that serves
     * as the text button's click handler.
     */
    public final VoidAction action;
    public final CoroutineScope config;
    public final HomeViewModel host;

    public RecentCardErrorContent(VoidAction voidAction, CoroutineScope coroutineScope, HomeViewModel homeViewModel, int i) {
        this.variant = i;
        this.action = voidAction;
        this.config = coroutineScope;
        this.host = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // This uses the same skip test as the other composable bodies: changed is false
                // only when the low two bits equal 2.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, changed)) {
                    long background = ((TextConfig) composerImpl.consume(LocalTextConfig.current)).background;
                    float fDp = Spacers.Dp4;
                    float fDp8 = Spacers.Dp16;
                    BorderStroke strokeCreate = BorderStrokeFactory.create(fDp8);
                    // The DispatchFunction is created only on first composition, when the slot
                    // still holds the Empty sentinel, and is then stored so every later
                    // recomposition hands the same Function1 to clickable.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == ComposerEmpty2.Empty) {
                        objRememberedValue = new DispatchFunction(28);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    Function1 semantics = (Function1) objRememberedValue;
                    // Modifiers apply in this order: clickable with the remembered function, the
                    // test tag, then two Dp16 paddings. The border also comes from Dp16, and Dp4
                    // is passed as a further card argument.
                    MaterialBox.Card(ModifierExtensions.padding(ModifierExtensions.padding(LabelActionSwitchMap.testTag(ClickableModifier.clickable(ModifierCompanion.INSTANCE, true, semantics), "recent_card_error_view"), 0.0F, fDp8, 1), fDp8, 0.0F, 2), strokeCreate, background, 0L, fDp, ComposableLambdaKt.composableLambda(-935897272, new RecentCardErrorContent(this.action, this.config, this.host, 1), composerImpl), composerImpl, 1572864, 24);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(flags, changed)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Full width, height wrapping its content, then symmetric padding built from
                    // Dp14 and Dp8.
                    Modifier modifierX = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 3);
                    float fDp2 = Spacers.Dp8;
                    Modifier modifierG = ModifierExtensions.paddingSymmetric(modifierX, Spacers.Dp14, fDp2);
                    // Row children start at the leading edge and are centred vertically.
                    MeasurePolicyRow rowMeasureA = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer2, 54);
                    int currentCompositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    ComposerSlot currentCompositionLocalScope = composer2.currentCompositionLocalScope();
                    Modifier modifierC = ComposedModifierKt.materialize(modifierG, composer2);
                    ComposeUiNodeSetter.setNode.getClass();
                    ComposeUiNodeFactory constructor = ComposeUiNodeConstants.Constructor;
                    // The row node is created when inserting and reused otherwise. It must exist
                    // before the setters below store its measure policy, locals scope, key hash,
                    // callback and modifier.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUiNodeSetterBlock setRow = ComposeUiNodeConstants.SetRow;
                    ComposerKt.set(rowMeasureA, composer2, setRow);
                    ComposeUiNodeSetterBlock setSlot = ComposeUiNodeConstants.SetSlot;
                    ComposerKt.set(currentCompositionLocalScope, composer2, setSlot);
                    Integer integer = currentCompositeKeyHash;
                    ComposeUiNodeSetterBlock setHash = ComposeUiNodeConstants.SetHash;
                    ComposerKt.setHash(composer2, integer, setHash);
                    ComposeNodeCallback nodeCallback = ComposeUiNodeConstants.NodeCallback;
                    ComposerKt.applyCallback(composer2, nodeCallback);
                    ComposeUiNodeSetterBlock setModifier = ComposeUiNodeConstants.SetModifier;
                    ComposerKt.set(modifierC, composer2, setModifier);
                    // A layout weight has to be positive
                    if (!(2.0F > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 2.0 with the flag set to true becomes the modifier of the nested
                    // column that holds the banner and the button.
                    WeightedLayout weightedLayout = new WeightedLayout(2.0F, true);
                    MeasurePolicyColumn measurePolicyColumnA = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer2, 0);
                    int currentCompositeKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    ComposerSlot currentCompositionLocalScope2 = composer2.currentCompositionLocalScope();
                    Modifier modifierC2 = ComposedModifierKt.materialize(weightedLayout, composer2);
                    // Opens the nested column with the same create-or-reuse rule;
                    // updateCompositeKeyHash covers the hash and callback steps that the row
                    // performs separately.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerKt.set(measurePolicyColumnA, composer2, setRow);
                    ComposerKt.set(currentCompositionLocalScope2, composer2, setSlot);
                    CommonUtils.updateCompositeKeyHash(currentCompositeKeyHash2, composer2, setHash, composer2, nodeCallback);
                    ComposerKt.set(modifierC2, composer2, setModifier);
                    // The title style is rebuilt from createTypography with 6 and the current
                    // dark-theme flag, so it switches along with that flag.
                    TextStyle textStyle = TypographyDefaults.createTypography(6, ColorSchemeKt.isDarkTheme(composer2)).titleStyle;
                    long j = FontSizes.FontSizeLarge;
                    // The banner shows the localized error title at FontSizeLarge with
                    // SemanticsRole(1); most other arguments are zero or null.
                    AlertBanner.show(StringResolver.resolve(composer2, R$string.recent_card_error_title), null, 0L, j, null, null, 0L, new SemanticsRole(1), 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 65014);
                    VoidAction voidAction = this.action;
                    // The non-short-circuit | runs all three change checks on every composition
                    // rather than stopping at the first true. Any change, or an empty slot,
                    // rebuilds the ActionRunner, so the button never keeps an old action, scope or
                    // view model.
                    boolean zChanged = composer2.changed(voidAction);
                    CoroutineScope coroutineScope = this.config;
                    boolean zChanged2 = zChanged | composer2.changedInstance(coroutineScope);
                    HomeViewModel homeViewModel = this.host;
                    boolean zChanged3 = zChanged2 | composer2.changedInstance(homeViewModel);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged3 || objRememberedValue == ComposerEmpty2.Empty) {
                        objRememberedValue = new ActionRunner(voidAction, coroutineScope, homeViewModel, 20);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    VoidAction onClick = (VoidAction) objRememberedValue;
                    float fDp3 = Spacers.Dp10;
                    // Minimum size is Dp10 in both directions, zero padding is used on all sides,
                    // and the button content comes from CostSection.errorButtonContent.
                    Modifier modifierA2 = SizeKt.defaultMinSize(modifierCompanion, fDp3, fDp3);
                    float fDp4 = Spacers.Dp0;
                    MaterialBox.TextButton(onClick, modifierA2, null, new PaddingValues(fDp4, fDp4, fDp4, fDp4), CostSection.errorButtonContent, composer2, 252);
                    // Closes the nested column, so the image that follows becomes the row's next
                    // child after the text column.
                    composer2.endNode(true);
                    // The error drawable is sized 108 by 72, with Dp16 in the first padding edge
                    // and zero in the rest.
                    BackgroundKt.Image(IconResolver.resolve(R$drawable.ic_recent_card_error, composer2, 0), null, ModifierExtensions.paddingEdges(SizeKt.size(modifierCompanion, 108, 72), Spacers.Dp16, 0.0F, 0.0F, 0.0F, 14), null, null, 0.0F, null, composer2, 56, 120);
                    // Closes the row node, balancing the first startReusableNode.
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
