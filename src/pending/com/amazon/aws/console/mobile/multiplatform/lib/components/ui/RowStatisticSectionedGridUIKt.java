/*
 * Renders a sectioned statistics grid on a themed surface. RowStatisticSectionedGridUI wraps the
 * surface body in the app theme. The surface body adds a test tag, full width and a cached click
 * handler, then draws the inner column. The click path sends the component's target and then its
 * action to the dispatcher. The inner column shows an optional title, then consumes the
 * component's children section by section, each section taking a run of children as equal-width
 * statistic cells. The public methods at the end forward to the private bodies with their
 * arguments unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.miroza.ActionDispatchKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.WidgetContentLambda;

import app.action.ChainedAction;
import collections.CollectionsKt;
import collections.IndexChecks;
import compose.LambdaFactory;
import compose.LocalMap;
import font.FontWeights;
import foundation.Clickables;
import foundation.NodeUpdates;
import functions.Function0;
import internal.Preconditions;
import kotlin.Unit;
import layout.Arrangement;
import layout.ArrangementHorizontal;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.LayoutWeightElement;
import layout.Paddings;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SizeKt;
import app.composable.SurfaceKt;
import material.TextKt;
import app.list.ComponentTarget;
import app.list.ListItem;
import node.ComposeUiNode;
import node.ComposeUiNodeConstants;
import node.NodeFactory;
import platform.TestTags;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerHelpers;
import runtime.ComposerImpl;
import runtime.RecomposeScopeImpl;
import schema.TextStyle;
import ui.Alignment;
import ui.AlignmentHorizontal;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static composables and the static helpers they use, so it has no instance state.
 */
public final class RowStatisticSectionedGridUIKt {
    /**
     * A composable function that renders a RowStatisticSectionedGridComponent as a grid UI with sections and statistics.
     *
     * The grid shows an optional title followed by the component's statistics, laid out in rows under optional section titles.
     * The whole grid is clickable when the component is enabled and has a target; a click dispatches its target and action.
     *
     * @param component The RowStatisticSectionedGridComponent model containing data for the grid UI.
     */
    public static final void RowStatisticSectionedGridUI(final RowStatisticSectionedGridComponent component, final ActionDispatchKt actionDispatch, Composer composer, final int $changed, final int $default) {
        int $dirty;

        final ActionDispatchKt actionDispatch2;
        // Throws NullPointerException here when component is null, before any group is opened on
        // the composer.
        component.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1404735415);
        // When the caller gave no change state for component (bits 6 clear), the composer compares
        // it by instance and records 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changedInstance(component) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // A defaulted actionDispatch counts as unchanged (48), because it is always replaced by
        // null. Otherwise its change is checked by equality or by instance, as bit 64 selects,
        // giving 32 or 16.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? $composer.changed(actionDispatch) : $composer.changedInstance(actionDispatch)) ? 32 : 16;
        }
        // The body is skipped only when both arguments are known to be the same. For example,
        // component same (2) and actionDispatch same (16) give $dirty & 19 equal to 18, so the
        // composer skips to the group end unless the low bit forces a run.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // When the default bit for actionDispatch is set, the passed value is ignored and the
            // content runs with no dispatcher, so clicks and statistic actions dispatch nothing.
            actionDispatch2 = ($default & 2) != 0 ? null : actionDispatch;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, LambdaFactory.rememberLambda(1875760177, new RowStatisticSectionedGridLambda(component, actionDispatch2, 1), $composer), $composer, 384, 3);
        } else {
            $composer.skipToGroupEnd();
            // The skipped path keeps the passed value so the restart block below captures the same
            // argument the caller gave.
            actionDispatch2 = actionDispatch;
        }
        // A null scope means nothing was read that can trigger recomposition, so no restart block
        // is stored.
        RecomposeScopeImpl scope = $composer.endRestartGroup();
        if (scope != null) {
            // The stored block is what the runtime runs to recompose this call, and it captures
            // the original arguments and flags.
            scope.block = new WidgetContentLambda(component, actionDispatch2, $changed, $default, 6);
        }
    }

    /**
     * Builds the clickable, full-width surface that hosts the grid body and tags it with the
     * component id so tests can find it.
     */
    private static final Unit RowStatisticSectionedGridUI$lambda$0(final RowStatisticSectionedGridComponent component, final ActionDispatchKt actionDispatch, Composer composer, int it) {
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(it & 1, (it & 3) != 2)) {
            Modifier sectionModifier = TestTags.testTag(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), component.getId());
            boolean hasAction = component.isEnabled() && component.getTarget() != null;
            // The handler is rebuilt when either instance changes. It is also built on first
            // composition, when the slot still holds EMPTY. Otherwise the cached handler is reused
            // across recompositions.
            boolean invalid = $composer.changedInstance(component) | $composer.changedInstance(actionDispatch);
            Object onClick = $composer.rememberedValue();
            if (invalid || onClick == ComposerEmpty.EMPTY) {
                onClick = new ComponentThunk(9, component, actionDispatch);
                $composer.updateRememberedValue(onClick);
            }
            // hasAction is passed to the clickable modifier, so a disabled component or one with
            // no target gets no click behaviour even though the handler exists.
            Modifier clickableModifier = Clickables.clickable(sectionModifier, hasAction, null, null, (Function0) onClick, 14);
            // The surface takes the theme background colour and draws the grid body through a
            // remembered lambda keyed to this call site.
            SurfaceKt.Surface(clickableModifier, null, ACMAThemeKt.colorScheme($composer, 0).getMaterial().background, 0L, 0.0f, 0.0f, null, LambdaFactory.rememberLambda(-350989876, new RowStatisticSectionedGridLambda(component, actionDispatch, 0), $composer), $composer, 12582912, 122);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a grid click in two independent steps: the target goes first, then the chained
     * action together with the component id and the component. With both present, the dispatcher
     * gets two calls in that order. With a null dispatcher, neither call happens.
     */
    private static final Unit RowStatisticSectionedGridUI$lambda$0$0$0(RowStatisticSectionedGridComponent component, ActionDispatchKt actionDispatch) {
        ComponentTarget target = component.getTarget();
        if (target != null && actionDispatch != null) {
            actionDispatch.onTargetSelected(target);
        }
        ChainedAction action = component.getAction();
        if (action != null && actionDispatch != null) {
            actionDispatch.onActionTriggered(action, component.getId(), component);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the grid body as a column padded by PADDING_L, with PADDING_M between the title and
     * each section.
     */
    private static final Unit RowStatisticSectionedGridUI$lambda$0$1(final RowStatisticSectionedGridComponent component, final ActionDispatchKt actionDispatch, Composer composer, int it) {
        AlignmentHorizontal alignmentHorizontal = Alignment.Start;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(it & 1, (it & 3) != 2)) {
            float padL = SpacesKt.getPADDING_L();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifierF = Paddings.padding(modifierCompanion, padL);
            ArrangementHorizontal horizontal = Arrangement.Start;
            ColumnMeasurePolicy maMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(SpacesKt.getPADDING_M()), alignmentHorizontal, $composer, 6);
            // The compound key hash ties the new layout node to its position in the composition so
            // saved state can be matched to it.
            int combine = Long.hashCode($composer.compoundKeyHash);
            LocalMap tApplier = $composer.currentCompositionLocalMap();
            Modifier modifier$iv = ModifierMaterializer.materialize(modifierF, $composer);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory$iv = ComposeUiNodeConstants.CONSTRUCTOR;
            $composer.startReusableNode();
            // On first composition a new layout node is created. On recomposition the existing
            // node is reused and only its properties below are updated.
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposerHelpers.set(maMeasurePolicy, $composer, ComposeUiNodeConstants.SET_MEASURE_POLICY);
            ComposerHelpers.set(tApplier, $composer, ComposeUiNodeConstants.SET_COMPOSITION_LOCALS);
            ComposerHelpers.setCompositeKeyHash($composer, Integer.valueOf(combine), ComposeUiNodeConstants.SET_COMPOSITE_KEY_HASH);
            ComposerHelpers.reconcile($composer, ComposeUiNodeConstants.APPLY_ON_DEACTIVATED);
            ComposerHelpers.set(modifier$iv, $composer, ComposeUiNodeConstants.SET_MODIFIER);
            String title = component.getTitle();
            // Each branch opens its own keyed replace group, so switching between a null title and
            // a present one replaces the title text instead of misaligning the slots that follow.
            if (title == null) {
                $composer.startReplaceGroup(-1854604694);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1854604693);
                Modifier modifier$iv2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                long textColor = ACMAThemeKt.colorScheme($composer, 0).getMaterial().onSurface;
                TextKt.Text(title, modifier$iv2, textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, ACMATheme_androidKt.getACMATypography($composer, 0).getBodyLarge(), $composer, 48, 24960, 110584);
                $composer.end(false);
            }
            List sections = component.getChildren();
            // Children are copied so that dropping consumed items never touches the component's
            // own list. A null children list behaves like an empty one.
            ArrayList remainingSections = sections != null ? new ArrayList<>(sections) : new ArrayList<>();
            List<Integer> sizeOverride = component.getColumns();
            // The first column count is the starting width. Without a column list it stays 0, so
            // every row then takes no children.
            int numColumns = sizeOverride != null ? ((Number) CollectionsKt.first(sizeOverride)).intValue() : 0;
            Iterable sectionTitles = component.getSectionTitles();
            if (sectionTitles == null) {
                $composer.startReplaceGroup(-1853949044);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1853949043);
                int index = 0;
                for (Object item : sectionTitles) {
                    int nextIndex = index + 1;
                    // The index cannot go below zero unless the counter overflows past
                    // Integer.MAX_VALUE sections, and then iteration stops with an overflow error.
                    if (index < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    String sectionTitle = (String) item;
                    // A section's own column count, when given, also applies to the sections after it
                    List<Integer> sizeOverride2 = component.getColumns();
                    if (sizeOverride2 != null) {
                        // A missing entry at this index leaves numColumns unchanged. For example,
                        // with columns [3] and three section titles, all three sections use 3
                        // columns.
                        Integer sectionColumns = (Integer) CollectionsKt.getOrNull(index, sizeOverride2);
                        if (sectionColumns != null) {
                            numColumns = sectionColumns;
                        }
                    }
                    // Each section gets its own column node holding the optional section title
                    // above a single row of cells.
                    ColumnMeasurePolicy maMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, alignmentHorizontal, $composer, 0);
                    int combine2 = Long.hashCode($composer.compoundKeyHash);
                    LocalMap tApplier2 = $composer.currentCompositionLocalMap();
                    Modifier modifier$iv3 = ModifierMaterializer.materialize(modifierCompanion, $composer);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory$iv2 = ComposeUiNodeConstants.CONSTRUCTOR;
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory$iv2);
                    } else {
                        $composer.useNode();
                    }
                    ComposerHelpers.set(maMeasurePolicy2, $composer, ComposeUiNodeConstants.SET_MEASURE_POLICY);
                    ComposerHelpers.set(tApplier2, $composer, ComposeUiNodeConstants.SET_COMPOSITION_LOCALS);
                    ComposerHelpers.setCompositeKeyHash($composer, Integer.valueOf(combine2), ComposeUiNodeConstants.SET_COMPOSITE_KEY_HASH);
                    ComposerHelpers.reconcile($composer, ComposeUiNodeConstants.APPLY_ON_DEACTIVATED);
                    ComposerHelpers.set(modifier$iv3, $composer, ComposeUiNodeConstants.SET_MODIFIER);
                    // An empty section title draws no text but still gets a row. This lets a
                    // section without a heading continue the grid.
                    if (sectionTitle.length() > 0) {
                        $composer.startReplaceGroup(-748751004);
                        Modifier modifierFJ = Paddings.paddingWithDefaults(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, SpacesKt.getPADDING_M(), 7);
                        long j2 = ACMAThemeKt.colorScheme($composer, 0).getMaterial().onSurface;
                        TextStyle bodyMedium = ACMATheme_androidKt.getACMATypography($composer, 0).getBodyMedium();
                        // The section title uses the SECTION_TITLE weight and bodyMedium style,
                        // with PADDING_M below it to separate it from its row.
                        TextKt.Text(sectionTitle, modifierFJ, j2, 0L, null, FontWeights.SECTION_TITLE, null, 0L, null, 0L, 2, false, 1, 0, bodyMedium, $composer, 1572912, 24960, 110520);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(-748175520);
                        $composer.end(false);
                    }
                    // The row lays cells left to right, aligned to the top, so cells of unequal
                    // height line up at their top edges.
                    RowMeasurePolicy maMeasurePolicy3 = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, $composer, 0);
                    int combine3 = Long.hashCode($composer.compoundKeyHash);
                    LocalMap tApplier3 = $composer.currentCompositionLocalMap();
                    Modifier modifier$iv4 = ModifierMaterializer.materialize(modifierCompanion, $composer);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory$iv2);
                    } else {
                        $composer.useNode();
                    }
                    ComposerHelpers.set(maMeasurePolicy3, $composer, ComposeUiNodeConstants.SET_MEASURE_POLICY);
                    ComposerHelpers.set(tApplier3, $composer, ComposeUiNodeConstants.SET_COMPOSITION_LOCALS);
                    NodeUpdates.setCompositeKeyHashAndReconcile(combine3, $composer, ComposeUiNodeConstants.SET_COMPOSITE_KEY_HASH, $composer, ComposeUiNodeConstants.APPLY_ON_DEACTIVATED);
                    ComposerHelpers.set(modifier$iv4, $composer, ComposeUiNodeConstants.SET_MODIFIER);
                    $composer.startReplaceGroup(1061124668);
                    // Each row shows the next numColumns children, each with an equal share of the width
                    for (ListItem listItem : (List<ListItem>) CollectionsKt.take(remainingSections, numColumns)) {
                        float weight = 1.0f;
                        if (!(1.0f > 0.0f)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Every cell carries weight 1 with fill, so the row width is split evenly
                        // among the cells actually taken. With 5 children, columns [3, 2] and
                        // titles A and B, A shows three thirds and B two halves. If only one child
                        // remains under 3 columns, that single cell fills the whole row.
                        LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                        ColumnMeasurePolicy maMeasurePolicy4 = ColumnKt.columnMeasurePolicy(Arrangement.Top, alignmentHorizontal, $composer, 0);
                        int combine4 = Long.hashCode($composer.compoundKeyHash);
                        LocalMap tApplier4 = $composer.currentCompositionLocalMap();
                        Modifier modifier$iv5 = ModifierMaterializer.materialize(weightElement, $composer);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory factory$iv3 = ComposeUiNodeConstants.CONSTRUCTOR;
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(factory$iv3);
                        } else {
                            $composer.useNode();
                        }
                        ComposerHelpers.set(maMeasurePolicy4, $composer, ComposeUiNodeConstants.SET_MEASURE_POLICY);
                        ComposerHelpers.set(tApplier4, $composer, ComposeUiNodeConstants.SET_COMPOSITION_LOCALS);
                        ComposerHelpers.setCompositeKeyHash($composer, Integer.valueOf(combine4), ComposeUiNodeConstants.SET_COMPOSITE_KEY_HASH);
                        ComposerHelpers.reconcile($composer, ComposeUiNodeConstants.APPLY_ON_DEACTIVATED);
                        ComposerHelpers.set(modifier$iv5, $composer, ComposeUiNodeConstants.SET_MODIFIER);
                        listItem.getClass();
                        // Each child must be a StatisticComponent, or the cast throws. The
                        // dispatcher is passed down so statistics can dispatch their own actions.
                        StatisticUIKt.StatisticUI((StatisticComponent) listItem, actionDispatch, null, $composer, 0, 4);
                        // Closes the cell's column node. The next call closes the replace group
                        // that wraps the cells.
                        $composer.end(true);
                    }
                    $composer.end(false);
                    // Removes the children just shown, so the next section starts after them.
                    // Children left after the last section title are never drawn.
                    List sectionList = CollectionsKt.drop(remainingSections, numColumns);
                    remainingSections = new ArrayList<>(sectionList);
                    // These two calls close the row node and then the section's column node, in
                    // the reverse of their opening order.
                    $composer.end(true);
                    $composer.end(true);
                    index = nextIndex;
                }
                $composer.end(false);
            }
            // Closes the outer padded column node opened at the start of the body.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restarts the whole composable with the captured arguments. Setting the low bit of $changed
     * marks the call as a forced recomposition, and updateChangedFlags adjusts the stored change
     * bits for the new pass.
     */
    private static final Unit RowStatisticSectionedGridUI$lambda$1(RowStatisticSectionedGridComponent component, ActionDispatchKt actionDispatch, int $changed, int $default, Composer composer, int it) {
        RowStatisticSectionedGridUI(component, actionDispatch, composer, ComposerHelpers.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }


    /**
     * Public entry that forwards to the private surface body with the same arguments.
     */
    public static Unit RowStatisticSectionedGridSurface(RowStatisticSectionedGridComponent rowStatisticSectionedGridComponent, ActionDispatchKt actionDispatchKt, Composer composer, int i) {
        return RowStatisticSectionedGridUI$lambda$0(rowStatisticSectionedGridComponent, actionDispatchKt, composer, i);
    }

    /**
     * Public entry for the click logic. It forwards to the private handler, so the
     * target-then-action order and the null-dispatcher behaviour apply here too.
     */
    public static Unit handleRowStatisticClick(RowStatisticSectionedGridComponent rowStatisticSectionedGridComponent, ActionDispatchKt actionDispatchKt) {
        return RowStatisticSectionedGridUI$lambda$0$0$0(rowStatisticSectionedGridComponent, actionDispatchKt);
    }

    /**
     * Public entry for the restart path, forwarding the captured arguments and flags to the
     * private restart body.
     */
    public static Unit RowStatisticSectionedGridUIUpdate(RowStatisticSectionedGridComponent rowStatisticSectionedGridComponent, ActionDispatchKt actionDispatchKt, int i, int i2, Composer composer, int i3) {
        return RowStatisticSectionedGridUI$lambda$1(rowStatisticSectionedGridComponent, actionDispatchKt, i, i2, composer, i3);
    }

    /**
     * Public entry that forwards to the private grid body, which emits the title and sections
     * inside the surface.
     */
    public static Unit RowStatisticSectionedGridBody(RowStatisticSectionedGridComponent rowStatisticSectionedGridComponent, ActionDispatchKt actionDispatchKt, Composer composer, int i) {
        return RowStatisticSectionedGridUI$lambda$0$1(rowStatisticSectionedGridComponent, actionDispatchKt, composer, i);
    }
}
