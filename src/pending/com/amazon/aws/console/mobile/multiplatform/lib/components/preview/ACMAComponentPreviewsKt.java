/*
 * Holds Compose preview functions that each render one shared UI component (theme-wrapped content,
 * expandable rows, a search bar, a menu selector, segmented buttons, text fields, load-more
 * buttons, a relative time range picker) with fixed sample data and local state. Each preview
 * opens a restart group, draws only when the composer's shouldExecute check passes, and otherwise
 * skips the stored group. At the end it registers a restart block so the runtime can run it again
 * with the low changed bit set. Interactive previews keep their state in remembered MutableState
 * slots and pass remembered setter lambdas to the components, so user input writes back into that
 * state. The public static methods at the end of the class forward to the private lambda bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.AlarmViewModelDispatcher;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEventsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAMenuSelectorKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASearchBarKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASegmentedButtonKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMATextFieldKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RelativeTimeRangeComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import composelayout.ArrangementSpacing;
import composelayout.SizeKt;

import composeruntime.Composer;
import composeruntime.ComposerImpl;
import composeruntime.MutableState;
import composeruntime.ScopeUpdateScope;

import java.util.List;

import kotlinbase.Unit;

import kotlinfunctions.Function1;

import textfield.TextFieldStyle;

/**
 * Stateless holder of static preview composables. It has no fields; all state lives in the
 * composer's remembered slots for each call site.
 */
public final class ACMAComponentPreviewsKt {
    /**
     * Draws the theme with a stored composable lambda from the singletons class as its content.
     * The lambda body is defined outside this class, so the content it draws is not visible here.
     */
    public static final void ACMADropdownMenuPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The integer is the group key for this preview. Each preview uses its own key so the
        // runtime can match the group across recompositions.
        composerImpl.startRestartGroup(-183084736);
        // Passes the low changed bit and whether any changed bit is set. When the call returns
        // false, the body is skipped and the previous output is kept.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // Passes a zero long and false as the first two theme arguments and the stored lambda
            // as content; the trailing ints are flag values the theme call expects.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    ComposableSingletons$ACMAComponentPreviewsKt.INSTANCE.getLambda$_183000902$library(), composerImpl,
                    384, 3);
        } else {
            // Skipping must still advance the composer past this group so the slot table stays
            // aligned with the groups that follow.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup must pair with startRestartGroup above on both branches. It returns null
        // when the runtime has no scope to restart, and then no block is registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Re-runs this preview when the scope is recomposed
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 26);
        }
    }

    /**
     * Restart body: it calls the preview again with the caller's changed value, after setting its
     * low bit, and ignores the third argument.
     */
    private static final Unit ACMADropdownMenuPreview$lambda$0(int changed, Composer composer, int ignored) {
        // Worked example: a stored changed of 0 becomes 0 | 1 = 1 before updateChangedFlags, so
        // the restarted call sees a nonzero value with the low bit set.
        ACMADropdownMenuPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out two expandable rows in a padded, full-width column and fills each row's first three
     * slots with stored lambdas. The second row passes true for its fourth argument where the
     * first passes false, so the same component is shown in two configurations.
     */
    public static final void ACMAExpandableRowWithLongContentPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1108580481);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // fillMaxWidth with fraction 1.0 takes the full width, and the large padding token is
            // applied inside that width.
            composeui.Modifier modifier = composelayout.PaddingKt.padding(
                    SizeKt.fillMaxWidth(composeui.ModifierCompanion.INSTANCE, 1.0F), SpacesKt.getPADDING_L());
            ArrangementSpacing top = composelayout.Arrangement.Top;
            // The column stacks its children from the top and separates them by the medium padding
            // token. Children are aligned to the start edge.
            composelayout.ColumnMeasurePolicy measurePolicy = composelayout.ColumnKt.columnMeasurePolicy(
                    composelayout.Arrangement.spacedBy(SpacesKt.getPADDING_M()), composeui.Alignment.Start,
                    composerImpl, 6);
            // The composer's compound key hash is folded to an int. It is stored on the node below
            // so the node can be identified by its position in the composition.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            composeinternal.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // Materializing resolves any composed modifier elements against this composer before
            // the modifier is attached to the node.
            composeui.Modifier materialized = composeui.ComposedModifierKt.materializeModifier(modifier, composerImpl);
            composenode.ComposeUiNode.Companion.getClass();
            composenode.NodeConstructor constructor = composenode.ComposeUiNodeCompanion.Constructor;
            // Emit the column layout node
            composerImpl.startReusableNode();
            // While the composer is inserting, the first composition creates a new node from the
            // constructor. On later passes the existing node is reused instead. Both branches must
            // run between startReusableNode and end(true).
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // These setters run in a fixed order: measure policy, then composition locals, then
            // key hash. initialize and the modifier setter follow, so the node is fully configured
            // before any children are emitted into it.
            composeruntime.RuntimeHelpers.set(measurePolicy, composerImpl,
                    composenode.ComposeUiNodeCompanion.SetMeasurePolicy);
            composeruntime.RuntimeHelpers.set(localMap, composerImpl,
                    composenode.ComposeUiNodeCompanion.SetResolvedCompositionLocals);
            composeruntime.RuntimeHelpers.setCompositeKeyHash(composerImpl, hashCode,
                    composenode.ComposeUiNodeCompanion.SetCompositeKeyHash);
            // initialize runs the node's one-time setup, and the modifier is set only after that.
            composeruntime.RuntimeHelpers.initialize(composerImpl, composenode.ComposeUiNodeCompanion.Initialize);
            composeruntime.RuntimeHelpers.set(materialized, composerImpl, composenode.ComposeUiNodeCompanion.SetModifier);
            // The singletons class holds the stored composable lambdas, so the same lambda
            // instances are handed out on every composition.
            ComposableSingletons$ACMAComponentPreviewsKt singletons = ComposableSingletons$ACMAComponentPreviewsKt.INSTANCE;
            // First row: three stored lambdas as content slots, false for the fourth argument, and
            // null or false for the remaining optional arguments.
            ACMAExpandableRowKt.ACMAExpandableRow(singletons.getLambda$1224824494$library(),
                    singletons.getLambda$_1546457913$library(), singletons.getLambda$_619703160$library(), false, null,
                    false, null, null, null, false, null, composerImpl, 438, 0, 2040);
            // Second row: it differs from the first only in its lambdas, true for the fourth
            // argument, and its flag values.
            ACMAExpandableRowKt.ACMAExpandableRow(singletons.getLambda$912347671$library(),
                    singletons.getLambda$589678064$library(), singletons.getLambda$2142765425$library(), true, null,
                    false, null, null, null, false, null, composerImpl, 3510, 0, 2032);
            // Closes the column node opened by startReusableNode. Without it, later groups would
            // be nested inside this column.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart index here differs from the other previews. Each preview registers its own
        // index together with the changed value.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 27);
        }
    }

    /**
     * Restart body for the long-content preview. It sets the low changed bit and runs the preview
     * again.
     */
    private static final Unit ACMAExpandableRowWithLongContentPreview$lambda$1(int changed, Composer composer,
            int ignored) {
        ACMAExpandableRowWithLongContentPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same column layout as the long-content preview, with the same padding, spacing and pair of
     * rows. Only the stored lambdas passed to each row and the group key differ.
     */
    public static final void ACMAExpandableRowWithShortContentPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1413985455);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            composeui.Modifier modifier = composelayout.PaddingKt.padding(
                    SizeKt.fillMaxWidth(composeui.ModifierCompanion.INSTANCE, 1.0F), SpacesKt.getPADDING_L());
            ArrangementSpacing top = composelayout.Arrangement.Top;
            composelayout.ColumnMeasurePolicy measurePolicy = composelayout.ColumnKt.columnMeasurePolicy(
                    composelayout.Arrangement.spacedBy(SpacesKt.getPADDING_M()), composeui.Alignment.Start,
                    composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            composeinternal.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            composeui.Modifier materialized = composeui.ComposedModifierKt.materializeModifier(modifier, composerImpl);
            composenode.ComposeUiNode.Companion.getClass();
            composenode.NodeConstructor constructor = composenode.ComposeUiNodeCompanion.Constructor;
            // Emit the column layout node
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composeruntime.RuntimeHelpers.set(measurePolicy, composerImpl,
                    composenode.ComposeUiNodeCompanion.SetMeasurePolicy);
            composeruntime.RuntimeHelpers.set(localMap, composerImpl,
                    composenode.ComposeUiNodeCompanion.SetResolvedCompositionLocals);
            composeruntime.RuntimeHelpers.setCompositeKeyHash(composerImpl, hashCode,
                    composenode.ComposeUiNodeCompanion.SetCompositeKeyHash);
            composeruntime.RuntimeHelpers.initialize(composerImpl, composenode.ComposeUiNodeCompanion.Initialize);
            composeruntime.RuntimeHelpers.set(materialized, composerImpl, composenode.ComposeUiNodeCompanion.SetModifier);
            // The six lambdas fetched below are different singletons from those used by the
            // long-content preview.
            ComposableSingletons$ACMAComponentPreviewsKt singletons = ComposableSingletons$ACMAComponentPreviewsKt.INSTANCE;
            ACMAExpandableRowKt.ACMAExpandableRow(singletons.getLambda$_2105388348$library(),
                    singletons.getLambda$_2115797045$library(), singletons.getLambda$843796522$library(), false, null,
                    false, null, null, null, false, null, composerImpl, 438, 0, 2040);
            ACMAExpandableRowKt.ACMAExpandableRow(singletons.getLambda$1092732027$library(),
                    singletons.getLambda$_320091198$library(), singletons.getLambda$580976737$library(), true, null,
                    false, null, null, null, false, null, composerImpl, 3510, 0, 2032);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers restart index 18, unlike the other previews.
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 18);
        }
    }

    /**
     * Restart body for the short-content preview. The changed bit handling is the same as the
     * other restart bodies.
     */
    private static final Unit ACMAExpandableRowWithShortContentPreview$lambda$1(int changed, Composer composer,
            int ignored) {
        ACMAExpandableRowWithShortContentPreview(composer,
                composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the search bar with no theme wrapper and no explicit arguments. All eleven leading
     * arguments are null or false, so the component falls back to its own defaults.
     */
    public static final void ACMASearchBarPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1415541619);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ACMASearchBarKt.ACMASearchBar(null, null, false, null, null, null, null, null, null, null, null,
                    composerImpl, 0, 0, 2047);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // This preview registers a PreviewRestartLambda with index 1, not the
            // IndexedRestartLambda the themed previews use.
            scope.block = new PreviewRestartLambda(changed, 1);
        }
    }

    /**
     * Restart body for the search bar preview.
     */
    private static final Unit ACMASearchBarPreview$lambda$0(int changed, Composer composer, int ignored) {
        ACMASearchBarPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the theme with a stored singleton lambda as content, with the same argument pattern as
     * the dropdown preview but a different lambda and group key.
     */
    public static final void ACMATooltipDarkPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(299162049);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    ComposableSingletons$ACMAComponentPreviewsKt.INSTANCE.getLambda$2100280071$library(), composerImpl,
                    384, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 25);
        }
    }

    /**
     * Restart body for the dark tooltip preview.
     */
    private static final Unit ACMATooltipDarkPreview$lambda$0(int changed, Composer composer, int ignored) {
        ACMATooltipDarkPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the theme with the stored lambda for the tooltip content. Only the lambda, the group
     * key and the restart index set it apart from the dark tooltip preview.
     */
    public static final void ACMATooltipPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-775356629);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    ComposableSingletons$ACMAComponentPreviewsKt.INSTANCE.getLambda$1403220849$library(), composerImpl,
                    384, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 29);
        }
    }

    /**
     * Restart body for the tooltip preview.
     */
    private static final Unit ACMATooltipPreview$lambda$0(int changed, Composer composer, int ignored) {
        ACMATooltipPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Interactive menu selector whose options are every TimeZoneType entry. The selection is held
     * in a remembered MutableState that starts at LOCAL. Selecting an entry writes it into the
     * state, and that triggers a recomposition showing the new choice.
     */
    public static final void AcmaMenuSelectorPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1860370222);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // The full entries list is passed as the choices, so the menu lists every TimeZoneType
            // in declaration order.
            kotlinenums.EnumEntries entries = TimeZoneType.getEntries();
            // rememberedValue returns EMPTY only the first time this slot is composed. The state
            // is created and stored once and reused on every later pass. The state slot and the
            // setter slot below are read in a fixed order, so reordering them would hand each call
            // the other's value.
            Object remembered = composerImpl.rememberedValue();
            composeruntime.EmptyValue empty = composeruntime.Composers.EMPTY;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(TimeZoneType.LOCAL);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState state = (MutableState) remembered;
            composeui.Modifier modifier = composelayout.PaddingKt.padding(composeui.ModifierCompanion.INSTANCE,
                    SpacesKt.getPADDING_L());
            // Reading the state here records it as a dependency of this restart scope, so a later
            // setValue makes this preview run again.
            TimeZoneType type = AcmaMenuSelectorPreview$lambda$1(state);
            // The setter lambda is remembered too, so the same instance is passed on each
            // recomposition and the selector sees an unchanged argument.
            Object onSelect = composerImpl.rememberedValue();
            if (onSelect == empty) {
                onSelect = new statelambdas.StateSetterLambda(3, state);
                composerImpl.updateRememberedValue(onSelect);
            }
            // Passes the padded modifier, the current selection, the setter cast to Function1 and
            // the entries list.
            ACMAMenuSelectorKt.acmaMenuSelector(modifier, type, (Function1) onSelect, entries, composerImpl, 390, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 21);
        }
    }

    /**
     * Reads the current selection. It fails with ClassCastException if the state holds anything
     * other than a TimeZoneType.
     */
    private static final TimeZoneType AcmaMenuSelectorPreview$lambda$1(MutableState state) {
        return (TimeZoneType) state.getValue();
    }

    /**
     * Writes the new selection into the snapshot state. This is the write that causes
     * recomposition.
     */
    private static final void AcmaMenuSelectorPreview$lambda$2(MutableState state, TimeZoneType type) {
        state.setValue(type);
    }

    /**
     * Selection callback body. getClass() throws NullPointerException on a null argument before
     * anything is written, and the cast throws if the Localized item is not a TimeZoneType.
     */
    private static final Unit AcmaMenuSelectorPreview$lambda$3$0(MutableState state, Localized localized) {
        localized.getClass();
        AcmaMenuSelectorPreview$lambda$2(state, (TimeZoneType) localized);
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the menu selector preview.
     */
    private static final Unit AcmaMenuSelectorPreview$lambda$4(int changed, Composer composer, int ignored) {
        AcmaMenuSelectorPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows two segmented buttons labelled "Absolute" and "Relative" in a full-width padded
     * column. The selected index lives in remembered state starting at 0, and tapping a segment
     * stores its index.
     */
    private static final void AcmaSegmentedButtonsPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-546472801);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            composeui.ModifierCompanion modifierCompanion = composeui.ModifierCompanion.INSTANCE;
            composeui.Modifier modifier = composelayout.PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                    SpacesKt.getPADDING_L());
            // This column uses centered vertical arrangement and no spacing, unlike the other
            // columns, which use spacedBy.
            composelayout.ColumnMeasurePolicy measurePolicy = composelayout.ColumnKt.columnMeasurePolicy(
                    composelayout.Arrangement.Center, composeui.Alignment.Start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            composeinternal.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            composeui.Modifier materialized = composeui.ComposedModifierKt.materializeModifier(modifier, composerImpl);
            composenode.ComposeUiNode.Companion.getClass();
            composenode.NodeConstructor constructor = composenode.ComposeUiNodeCompanion.Constructor;
            // Emit the column layout node
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composeruntime.RuntimeHelpers.set(measurePolicy, composerImpl,
                    composenode.ComposeUiNodeCompanion.SetMeasurePolicy);
            composeruntime.RuntimeHelpers.set(localMap, composerImpl,
                    composenode.ComposeUiNodeCompanion.SetResolvedCompositionLocals);
            composeruntime.RuntimeHelpers.setCompositeKeyHash(composerImpl, hashCode,
                    composenode.ComposeUiNodeCompanion.SetCompositeKeyHash);
            composeruntime.RuntimeHelpers.initialize(composerImpl, composenode.ComposeUiNodeCompanion.Initialize);
            composeruntime.RuntimeHelpers.set(materialized, composerImpl, composenode.ComposeUiNodeCompanion.SetModifier);
            // The state is remembered inside the column node, after the node's setters, so its
            // slot belongs to this column's content.
            Object remembered = composerImpl.rememberedValue();
            composeruntime.EmptyValue empty = composeruntime.Composers.EMPTY;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState state = (MutableState) remembered;
            // The label list is rebuilt on every execution. Its order fixes which label each index
            // means: 0 is "Absolute" and 1 is "Relative".
            List list = kotlincollections.CollectionsKt.listOf(new String[]{"Absolute", "Relative"});
            // Initially this reads 0, so the first label, "Absolute", is passed as the selection.
            int selectedIndex = AcmaSegmentedButtonsPreview$lambda$0$1(state);
            Object onSelect = composerImpl.rememberedValue();
            if (onSelect == empty) {
                onSelect = new statelambdas.StateSetterLambda(6, state);
                composerImpl.updateRememberedValue(onSelect);
            }
            // The buttons get the current index, the remembered setter, their own full-width
            // modifier and the label list.
            ACMASegmentedButtonKt.acmaSegmentedButtons(selectedIndex, (Function1) onSelect,
                    SizeKt.fillMaxWidth(modifierCompanion, 1.0F), list, null, composerImpl, 3504, 16);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 19);
        }
    }

    /**
     * Unboxes through Number, so any numeric value stored in the state is converted with intValue.
     */
    private static final int AcmaSegmentedButtonsPreview$lambda$0$1(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Stores the index boxed as an Integer. The getter above reads it back through Number.
     */
    private static final void AcmaSegmentedButtonsPreview$lambda$0$2(MutableState state, int index) {
        state.setValue(index);
    }

    /**
     * Tap callback body. It forwards the index to the setter and returns Unit.
     */
    private static final Unit AcmaSegmentedButtonsPreview$lambda$0$3$0(MutableState state, int index) {
        AcmaSegmentedButtonsPreview$lambda$0$2(state, index);
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the segmented buttons preview.
     */
    private static final Unit AcmaSegmentedButtonsPreview$lambda$1(int changed, Composer composer, int ignored) {
        AcmaSegmentedButtonsPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows two filled text fields stacked with large spacing, each backed by its own remembered
     * string state that starts at "123". The first uses supporting text. The second passes true
     * for its fifth argument and shows "Error message". Typing in either field updates only that
     * field's state.
     */
    private static final void AcmaTextFieldPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1311846741);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // The large padding token is used both as the outer padding and, in the measure policy
            // below, as the gap between the two fields.
            float padding_L = SpacesKt.getPADDING_L();
            composeui.ModifierCompanion modifierCompanion = composeui.ModifierCompanion.INSTANCE;
            composeui.Modifier modifier = composelayout.PaddingKt.padding(modifierCompanion, padding_L);
            ArrangementSpacing top = composelayout.Arrangement.Top;
            composelayout.ColumnMeasurePolicy measurePolicy = composelayout.ColumnKt.columnMeasurePolicy(
                    composelayout.Arrangement.spacedBy(SpacesKt.getPADDING_L()), composeui.Alignment.Start,
                    composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            composeinternal.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            composeui.Modifier materialized = composeui.ComposedModifierKt.materializeModifier(modifier, composerImpl);
            composenode.ComposeUiNode.Companion.getClass();
            composenode.NodeConstructor constructor = composenode.ComposeUiNodeCompanion.Constructor;
            // Emit the column layout node
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composeruntime.RuntimeHelpers.set(measurePolicy, composerImpl,
                    composenode.ComposeUiNodeCompanion.SetMeasurePolicy);
            composeruntime.RuntimeHelpers.set(localMap, composerImpl,
                    composenode.ComposeUiNodeCompanion.SetResolvedCompositionLocals);
            composeruntime.RuntimeHelpers.setCompositeKeyHash(composerImpl, hashCode,
                    composenode.ComposeUiNodeCompanion.SetCompositeKeyHash);
            composeruntime.RuntimeHelpers.initialize(composerImpl, composenode.ComposeUiNodeCompanion.Initialize);
            composeruntime.RuntimeHelpers.set(materialized, composerImpl, composenode.ComposeUiNodeCompanion.SetModifier);
            // Remembered slots are taken in this order: first field state, first setter, second
            // field state, second setter. Each value in the slot table is matched by that order,
            // so it must not change.
            Object remembered = composerImpl.rememberedValue();
            composeruntime.EmptyValue empty = composeruntime.Composers.EMPTY;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("123");
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState state = (MutableState) remembered;
            // The current text of the first field. It is "123" until a change callback writes a
            // new value.
            String value = AcmaTextFieldPreview$lambda$0$1(state);
            Object rememberedOnChange = composerImpl.rememberedValue();
            if (rememberedOnChange == empty) {
                rememberedOnChange = new statelambdas.StateSetterLambda(4, state);
                composerImpl.updateRememberedValue(rememberedOnChange);
            }
            Function1 onValueChange = (Function1) rememberedOnChange;
            composeui.Modifier fieldModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // A fresh style object is built on every execution with the same arguments as the
            // second field's style.
            TextFieldStyle style = new TextFieldStyle(null, 1, 7, 115);
            textfield.TextFieldVariant filled = textfield.TextFieldVariant.Filled;
            // First field: it passes true and false for the two boolean arguments, along with
            // placeholder "Enter value", label "Label" and supporting text "Supporting text".
            ACMATextFieldKt.acmaTextField(value, onValueChange, fieldModifier, true, false, "Enter value", "Label",
                    "Supporting text", style, filled, null, null, 0, 0, composerImpl, 920350128, 0, 15360);
            // The second field has a separate state, so editing one field never changes the other.
            Object rememberedError = composerImpl.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("123");
                composerImpl.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            String errorValue = AcmaTextFieldPreview$lambda$0$5(errorState);
            Object rememberedErrorOnChange = composerImpl.rememberedValue();
            if (rememberedErrorOnChange == empty) {
                rememberedErrorOnChange = new statelambdas.StateSetterLambda(5, errorState);
                composerImpl.updateRememberedValue(rememberedErrorOnChange);
            }
            // Second field: same placeholder and label as the first, but true for both boolean
            // arguments and "Error message" as its supporting text.
            ACMATextFieldKt.acmaTextField(errorValue, (Function1) rememberedErrorOnChange,
                    SizeKt.fillMaxWidth(modifierCompanion, 1.0F), true, true, "Enter value", "Label", "Error message",
                    new TextFieldStyle(null, 1, 7, 115), filled, null, null, 0, 0, composerImpl, 920350128, 0, 15360);
            // Closes the column node. Both fields must be emitted before this call so they become
            // its children.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers a PreviewRestartLambda with index 0. The search bar preview uses index 1
            // of the same class.
            scope.block = new PreviewRestartLambda(changed, 0);
        }
    }

    /**
     * Reads the first field's text. It fails if the state holds a non-String value.
     */
    private static final String AcmaTextFieldPreview$lambda$0$1(MutableState state) {
        return (String) state.getValue();
    }

    private static final void AcmaTextFieldPreview$lambda$0$2(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * First field change callback. getClass() throws NullPointerException on a null value before
     * the state is written.
     */
    private static final Unit AcmaTextFieldPreview$lambda$0$3$0(MutableState state, String value) {
        value.getClass();
        AcmaTextFieldPreview$lambda$0$2(state, value);
        return Unit.INSTANCE;
    }

    /**
     * Reads the second field's text from its own state.
     */
    private static final String AcmaTextFieldPreview$lambda$0$5(MutableState state) {
        return (String) state.getValue();
    }

    private static final void AcmaTextFieldPreview$lambda$0$6(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Second field change callback, with the same null rejection as the first.
     */
    private static final Unit AcmaTextFieldPreview$lambda$0$7$0(MutableState state, String value) {
        value.getClass();
        AcmaTextFieldPreview$lambda$0$6(state, value);
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the text field preview.
     */
    private static final Unit AcmaTextFieldPreview$lambda$1(int changed, Composer composer, int ignored) {
        AcmaTextFieldPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the theme with the stored back-to-top button lambda, using the same argument pattern
     * as the other themed previews.
     */
    public static final void BackToTopButtonDarkPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(519531001);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    ComposableSingletons$ACMAComponentPreviewsKt.INSTANCE.getLambda$_1277937601$library(),
                    composerImpl, 384, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 23);
        }
    }

    /**
     * Restart body for the dark back-to-top preview.
     */
    private static final Unit BackToTopButtonDarkPreview$lambda$0(int changed, Composer composer, int ignored) {
        BackToTopButtonDarkPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the theme with a different stored back-to-top lambda, group key and restart index than
     * the dark variant.
     */
    public static final void BackToTopButtonLightPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2145207051);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    ComposableSingletons$ACMAComponentPreviewsKt.INSTANCE.getLambda$_2036712059$library(),
                    composerImpl, 384, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 22);
        }
    }

    /**
     * Restart body for the light back-to-top preview.
     */
    private static final Unit BackToTopButtonLightPreview$lambda$0(int changed, Composer composer, int ignored) {
        BackToTopButtonLightPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds a fixed Success view state with no log events and draws the load-more button inside
     * the theme through a remembered composable lambda. It differs from LoadMoreButtonPreview only
     * in passing true where that one passes false as the fourth Success argument, plus its keys
     * and indices.
     */
    public static final void LoadMoreButtonLoadingPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2017908269);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // Success gets an empty list, two "token" strings, then true, true, true, false,
            // false, followed by the trailing int and null. It is rebuilt on each execution rather
            // than remembered.
            LogEventsViewModel.ViewState.Success success = new LogEventsViewModel.ViewState.Success(
                    kotlincollections.EmptyList.INSTANCE, "token", "token", true, true, true, false, false, 128, null);
            // rememberComposableLambda keys the content lambda by the integer and keeps one
            // instance for this composer. LoadMoreContentLambda carries success and index 0.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    composeinternal.ComposableLambdaKt.rememberComposableLambda(1227434739,
                            new LoadMoreContentLambda(success, 0), composerImpl),
                    composerImpl, 384, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 20);
        }
    }

    /**
     * Theme content body. It draws the load-more button for the given state with a remembered
     * click handler.
     */
    private static final Unit LoadMoreButtonLoadingPreview$lambda$0(LogEventsViewModel.ViewState.Success success,
            Composer composer, int changed) {
        // Worked values: changed 2 gives (2 & 3) = 2 and so false; changed 0 or 3 gives true. The
        // low bit is passed separately as forced.
        boolean changedInputs = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, changedInputs)) {
            // The click handler is created once, when the slot is EMPTY. Later passes reuse the
            // same dispatcher instance.
            Object onClick = composerImpl.rememberedValue();
            if (onClick == composeruntime.Composers.EMPTY) {
                onClick = new AlarmViewModelDispatcher(15);
                composerImpl.updateRememberedValue(onClick);
            }
            // Passes the label "load more", the view state and the handler.
            CloudWatchLogEventsKt.LoadMoreButton("load more", success, (Function1) onClick, composerImpl, 390);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Accepts the boolean and returns Unit without doing anything else.
     */
    private static final Unit LoadMoreButtonLoadingPreview$lambda$0$0$0(boolean value) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the loading load-more preview.
     */
    private static final Unit LoadMoreButtonLoadingPreview$lambda$1(int changed, Composer composer, int ignored) {
        LoadMoreButtonLoadingPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same structure as the loading variant, but with false as the fourth Success argument, index
     * 1 for LoadMoreContentLambda and a different composable lambda key.
     */
    public static final void LoadMoreButtonPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1119914969);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // Only the fourth argument, false here, differs from the loading preview's Success.
            LogEventsViewModel.ViewState.Success success = new LogEventsViewModel.ViewState.Success(
                    kotlincollections.EmptyList.INSTANCE, "token", "token", false, true, true, false, false, 128, null);
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    composeinternal.ComposableLambdaKt.rememberComposableLambda(-369077727,
                            new LoadMoreContentLambda(success, 1), composerImpl),
                    composerImpl, 384, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 24);
        }
    }

    /**
     * Content body for the load-more preview. It matches the loading variant apart from the
     * dispatcher built for the click handler.
     */
    private static final Unit LoadMoreButtonPreview$lambda$0(LogEventsViewModel.ViewState.Success success,
            Composer composer, int changed) {
        boolean changedInputs = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, changedInputs)) {
            Object onClick = composerImpl.rememberedValue();
            if (onClick == composeruntime.Composers.EMPTY) {
                onClick = new AlarmViewModelDispatcher(13);
                composerImpl.updateRememberedValue(onClick);
            }
            CloudWatchLogEventsKt.LoadMoreButton("load more", success, (Function1) onClick, composerImpl, 390);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its boolean and returns Unit.
     */
    private static final Unit LoadMoreButtonPreview$lambda$0$0$0(boolean value) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the load-more preview.
     */
    private static final Unit LoadMoreButtonPreview$lambda$1(int changed, Composer composer, int ignored) {
        LoadMoreButtonPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the relative time range component for a fixed range of 3 DAYS with false as its second
     * argument. The range is not held in state, so a change reported through the remembered
     * callback does not change what is displayed.
     */
    private static final void RelativeTimeRangeComponentPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1645355027);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // A new range is built on each execution with amount 3 and unit DAYS.
            RelativeTimeRange range = new RelativeTimeRange(3, RelativeTimeUnit.DAYS);
            // The change callback is remembered once per call site, so the component receives the
            // same handler instance on every pass.
            Object onChange = composerImpl.rememberedValue();
            if (onChange == composeruntime.Composers.EMPTY) {
                onChange = new AlarmViewModelDispatcher(14);
                composerImpl.updateRememberedValue(onChange);
            }
            // The null fourth argument leaves that parameter to the component's default.
            RelativeTimeRangeComponentKt.RelativeTimeRangeComponent(range, false, (Function1) onChange, null,
                    composerImpl, 384, 10);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new previewlambdas.IndexedRestartLambda(changed, 28);
        }
    }

    /**
     * Range change body. It rejects null through getClass() and otherwise discards the range.
     */
    private static final Unit RelativeTimeRangeComponentPreview$lambda$0$0(RelativeTimeRange range) {
        range.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the relative time range preview.
     */
    private static final Unit RelativeTimeRangeComponentPreview$lambda$1(int changed, Composer composer, int ignored) {
        RelativeTimeRangeComponentPreview(composer, composeruntime.RuntimeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the menu selection body, with the same argument order (state, item).
     */
    public static Unit selectTimeZone(MutableState state, Localized localized) {
        return AcmaMenuSelectorPreview$lambda$3$0(state, localized);
    }

    /**
     * Takes (value, state), the reverse of the private body's (state, value). Callers must keep
     * that order.
     */
    public static Unit updateTextFieldValue(String value, MutableState state) {
        return AcmaTextFieldPreview$lambda$0$3$0(state, value);
    }

    /**
     * Public entry to the segmented buttons restart body.
     */
    public static Unit restartAcmaSegmentedButtonsPreview(int changed, Composer composer, int ignored) {
        return AcmaSegmentedButtonsPreview$lambda$1(changed, composer, ignored);
    }

    /**
     * Second field update entry. It also takes value first and state second.
     */
    public static Unit updateErrorTextFieldValue(String value, MutableState state) {
        return AcmaTextFieldPreview$lambda$0$7$0(state, value);
    }

    public static Unit restartACMATooltipPreview(int changed, Composer composer, int ignored) {
        return ACMATooltipPreview$lambda$0(changed, composer, ignored);
    }

    /**
     * Public form of the loading preview's no-op boolean handler.
     */
    public static Unit onLoadingLoadMore(boolean value) {
        return LoadMoreButtonLoadingPreview$lambda$0$0$0(value);
    }

    public static Unit restartAcmaMenuSelectorPreview(int changed, Composer composer, int ignored) {
        return AcmaMenuSelectorPreview$lambda$4(changed, composer, ignored);
    }

    public static Unit restartBackToTopButtonDarkPreview(int changed, Composer composer, int ignored) {
        return BackToTopButtonDarkPreview$lambda$0(changed, composer, ignored);
    }

    public static Unit restartACMAExpandableRowWithLongContentPreview(int changed, Composer composer, int ignored) {
        return ACMAExpandableRowWithLongContentPreview$lambda$1(changed, composer, ignored);
    }

    public static Unit restartACMAExpandableRowWithShortContentPreview(int changed, Composer composer, int ignored) {
        return ACMAExpandableRowWithShortContentPreview$lambda$1(changed, composer, ignored);
    }

    public static Unit restartAcmaTextFieldPreview(int changed, Composer composer, int ignored) {
        return AcmaTextFieldPreview$lambda$1(changed, composer, ignored);
    }

    public static Unit restartRelativeTimeRangeComponentPreview(int changed, Composer composer, int ignored) {
        return RelativeTimeRangeComponentPreview$lambda$1(changed, composer, ignored);
    }

    public static Unit restartLoadMoreButtonPreview(int changed, Composer composer, int ignored) {
        return LoadMoreButtonPreview$lambda$1(changed, composer, ignored);
    }

    /**
     * Public entry to the load-more content body. It expects the Success state, the composer and
     * the changed flags in that order.
     */
    public static Unit loadMoreButtonPreviewContent(LogEventsViewModel.ViewState.Success success, Composer composer,
            int changed) {
        return LoadMoreButtonPreview$lambda$0(success, composer, changed);
    }

    /**
     * Public form of the load-more preview's no-op boolean handler.
     */
    public static Unit onLoadMore(boolean value) {
        return LoadMoreButtonPreview$lambda$0$0$0(value);
    }

    public static Unit restartACMASearchBarPreview(int changed, Composer composer, int ignored) {
        return ACMASearchBarPreview$lambda$0(changed, composer, ignored);
    }

    /**
     * Takes (index, state) and forwards them to the segment tap body, which takes (state, index).
     */
    public static Unit selectSegment(int index, MutableState state) {
        return AcmaSegmentedButtonsPreview$lambda$0$3$0(state, index);
    }

    public static Unit restartLoadMoreButtonLoadingPreview(int changed, Composer composer, int ignored) {
        return LoadMoreButtonLoadingPreview$lambda$1(changed, composer, ignored);
    }

    public static Unit restartACMADropdownMenuPreview(int changed, Composer composer, int ignored) {
        return ACMADropdownMenuPreview$lambda$0(changed, composer, ignored);
    }

    public static Unit restartACMATooltipDarkPreview(int changed, Composer composer, int ignored) {
        return ACMATooltipDarkPreview$lambda$0(changed, composer, ignored);
    }

    public static Unit restartBackToTopButtonLightPreview(int changed, Composer composer, int ignored) {
        return BackToTopButtonLightPreview$lambda$0(changed, composer, ignored);
    }

    /**
     * Public entry to the loading variant's content body. It has the same parameter order as
     * loadMoreButtonPreviewContent.
     */
    public static Unit loadMoreButtonLoadingPreviewContent(LogEventsViewModel.ViewState.Success success,
            Composer composer, int changed) {
        return LoadMoreButtonLoadingPreview$lambda$0(success, composer, changed);
    }

    /**
     * Public form of the range change handler. It rejects null and otherwise does nothing.
     */
    public static Unit onRelativeTimeRangeChange(RelativeTimeRange range) {
        return RelativeTimeRangeComponentPreview$lambda$0$0(range);
    }
}
