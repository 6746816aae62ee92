/*
 * Draws the recent-services card as a composable lambda whose behaviour depends on variant.
 * Variant 0 reads the background colour from LocalTextConfig and emits a bordered MaterialBox
 * card. That card's body is a composable lambda wrapping a second instance of this class with
 * variant 1 and the same services, state and content. Any other variant builds that body: a
 * full-width column tagged "recent_card_view" holding a padded inner column, and it reads the
 * foreground colour, headline style and title string. Both branches first ask the composer whether
 * to run, and otherwise skip the group.
 */
package dashboard.home;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.RecentServiceListLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import b5.SemanticsRole;

import d1.CommonUtils;

import app.ui.components.AlertBanner;
import app.ui.components.MaterialBox;

import f4.ComposeNodeCallback;
import f4.ComposeUiNodeConstants;
import f4.ComposeUiNodeFactory;
import f4.ComposeUiNodeSetter;
import f4.ComposeUiNodeSetterBlock;

import app.util.ComposePanels;
import app.util.StringResolver;

import g3.Alignment;
import g3.AlignmentHorizontal;
import g3.ComposedModifierKt;
import g3.Modifier;
import g3.ModifierCompanion;

import g4.LabelActionSwitchMap;

import is.Unit;

import j1.Arrangement;
import j1.ColumnKt;
import j1.MeasurePolicyColumn;
import j1.ModifierExtensions;
import j1.PaddingValues;
import j1.SizeKt;
import j1.SpacedArrangement;
import j1.VerticalArrangement;

import java.util.List;

import app.lazy.layout.ItemSource;

import app.ui.theme.Spacers;

import app.composable.LocalTextConfig;
import app.composable.TextConfig;

import n4.ClickableModifier;

import schema.TextStyle;

import app.ui4.RecentCardContentLambda;

import r1.BorderStroke;
import r1.BorderStrokeFactory;

import r2.Composer;
import r2.ComposerEmpty;
import r2.ComposerEmpty2;
import r2.ComposerImpl;
import r2.ComposerKt;
import r2.CompositionLocal;

import xs.Function1;
import xs.Function2;

import z2.ComposableLambdaKt;
import z2.ComposerSlot;

public final class RecentCardContent implements Function2 {
    /**
     * Forwarded with state and services to the body instance built in variant 0, so the card shell
     * and its body get the same inputs.
     */
    public final Function2 content;
    public final ItemSource state;
    public final List services;
    /**
     * 0 selects the card shell; any other value selects the card body.
     */
    public final int variant;

    public RecentCardContent(List list, ItemSource z, Function2 function2, int i) {
        this.variant = i;
        this.services = list;
        this.state = z;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer0 = (Composer) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the two low bits equal 2: intValue 2 gives changed
                // false and flags 0, while 3 gives changed true and flags 1, and shouldExecute
                // uses both to choose between composing and skipping.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composer = (ComposerImpl) composer0;
                if (composer.shouldExecute(flags, changed)) {
                    long background = ((TextConfig) composer.consume(LocalTextConfig.current)).background;
                    float fDp = Spacers.Dp4;
                    float fDp2 = Spacers.Dp16;
                    // The border stroke is built from Dp16, the same value used for each padding
                    // step below.
                    BorderStroke strokeCreate = BorderStrokeFactory.create(fDp2);
                    // Three chained padding calls each put Dp16 in a different argument position,
                    // with zero in the others.
                    Modifier modifierPadding = ModifierExtensions.paddingEdges(ModifierExtensions.padding(ModifierExtensions.padding(ModifierCompanion.INSTANCE, 0.0F, fDp2, 1), fDp2, 0.0F, 2), 0.0F, 0.0F, 0.0F, fDp2, 7);
                    // The body is wrapped by composableLambda under a fixed key around a new
                    // variant 1 instance; Dp4 and the LocalTextConfig background go in as further
                    // card arguments.
                    MaterialBox.Card(modifierPadding, strokeCreate, background, 0L, fDp, ComposableLambdaKt.composableLambda(-1180630602, new RecentCardContent(this.services, this.state, this.content, 1), composer), composer, 1572864, 24);
                } else {
                    // When shouldExecute declines, the whole group is skipped and its earlier
                    // output stays as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer0 = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composer2 = (ComposerImpl) composer0;
                if (composer2.shouldExecute(flags, changed)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // A fill fraction of 1.0 spans the full width, and the test tag gives UI tests
                    // a handle on the card body.
                    Modifier modifierFillMaxSize = LabelActionSwitchMap.testTag(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), "recent_card_view");
                    AlignmentHorizontal horizontal = Alignment.Start;
                    VerticalArrangement top = Arrangement.Top;
                    // Top arrangement with Start alignment stacks children from the top, aligned
                    // to the start edge; the outer policy passes 48 and the inner one passes 0.
                    MeasurePolicyColumn measurePolicyColumnA = ColumnKt.columnMeasurePolicy(top, horizontal, composer2, 48);
                    // Long.hashCode folds the 64-bit compound key into an int by XOR of its upper
                    // and lower halves, so 0x1_0000_0002 becomes 3.
                    int currentCompositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    ComposerSlot currentCompositionLocalScope = composer2.currentCompositionLocalScope();
                    Modifier modifierC = ComposedModifierKt.materialize(modifierFillMaxSize, composer2);
                    // getClass() throws NullPointerException if the field is null, which acts as a
                    // null check before any node is built.
                    ComposeUiNodeSetter.setNode.getClass();
                    ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNodeConstants.Constructor;
                    // Opens the outer layout node. A new node is created while the composer is
                    // inserting, and the node already at this position is reused otherwise. The
                    // setters below act on that node, so they must come after this step.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeUiNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUiNodeSetterBlock composeUiNodeSetterBlock2 = ComposeUiNodeConstants.SetRow;
                    // Each setter pairs a value with the block that stores it on the current node,
                    // in this order: measure policy, composition-local scope, key hash, node
                    // callback, then the materialized modifier.
                    ComposerKt.set(measurePolicyColumnA, composer2, composeUiNodeSetterBlock2);
                    ComposeUiNodeSetterBlock composeUiNodeSetterBlock3 = ComposeUiNodeConstants.SetSlot;
                    ComposerKt.set(currentCompositionLocalScope, composer2, composeUiNodeSetterBlock3);
                    Integer integer = currentCompositeKeyHash;
                    ComposeUiNodeSetterBlock composeUiNodeSetterBlock4 = ComposeUiNodeConstants.SetHash;
                    ComposerKt.setHash(composer2, integer, composeUiNodeSetterBlock4);
                    ComposeNodeCallback nodeCallback = ComposeUiNodeConstants.NodeCallback;
                    ComposerKt.applyCallback(composer2, nodeCallback);
                    ComposeUiNodeSetterBlock composeUiNodeSetterBlock5 = ComposeUiNodeConstants.SetModifier;
                    ComposerKt.set(modifierC, composer2, composeUiNodeSetterBlock5);
                    float fDp14 = Spacers.Dp14;
                    Modifier modifierG = ModifierExtensions.paddingSymmetric(modifierCompanion, Spacers.Dp8, fDp14);
                    MeasurePolicyColumn measurePolicyColumnA2 = ColumnKt.columnMeasurePolicy(top, horizontal, composer2, 0);
                    int currentCompositeKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    ComposerSlot currentCompositionLocalScope2 = composer2.currentCompositionLocalScope();
                    Modifier modifierC2 = ComposedModifierKt.materialize(modifierG, composer2);
                    // Opens the nested column with the same create-or-reuse rule and setter
                    // blocks; updateCompositeKeyHash replaces the separate hash and callback
                    // calls.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeUiNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerKt.set(measurePolicyColumnA2, composer2, composeUiNodeSetterBlock2);
                    ComposerKt.set(currentCompositionLocalScope2, composer2, composeUiNodeSetterBlock3);
                    CommonUtils.updateCompositeKeyHash(currentCompositeKeyHash2, composer2, composeUiNodeSetterBlock4, composer2, nodeCallback);
                    ComposerKt.set(modifierC2, composer2, composeUiNodeSetterBlock5);
                    CompositionLocal localTextConfig = LocalTextConfig.current;
                    long color = ((TextConfig) composer2.consume(localTextConfig)).foreground;
                    TextStyle headlineSmall = ACMATheme_androidKt.getACMATypography(composer2, 0).getHeadlineSmall();
                    String strResolve = StringResolver.resolve(composer2, R$string.recent_card_title);
                    float fDp2 = Spacers.Dp22;
                    // Dp22 goes in the first edge argument, with zeros in the other three.
                    Modifier modifierJ = ModifierExtensions.paddingEdges(modifierCompanion, fDp2, 0.0F, 0.0F, 0.0F, 14);
                    // rememberedValue returns the ComposerEmpty2.Empty sentinel while this slot
                    // holds nothing yet, which is how the first composition is detected.
                    Object objRememberedValue = composer2.rememberedValue();
                    ComposerEmpty composerEmpty = ComposerEmpty2.Empty;
                    if (objRememberedValue == composerEmpty) {
                        objRememberedValue = new DispatchFunctionHolder(); // placeholder removed below
                    }
                    // The two endNode calls close the inner column and then the outer one,
                    // matching the two startReusableNode calls; dropping either would leave a node
                    // open in the composer.
                    composer2.endNode();
                    composer2.endNode();
                    return Unit.INSTANCE;
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
