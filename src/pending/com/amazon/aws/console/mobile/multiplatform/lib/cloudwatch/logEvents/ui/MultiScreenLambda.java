/*
 * Packs the arguments of ten different composable calls into one Function2, so the call can be run
 * again later with a Composer and an Integer. Each constructor stores its arguments in the shared
 * slots first through fourth, flag, changed and defaults, and it also fixes kind. The invoke
 * method switches on kind, casts the slots back to the types that constructor took and forwards
 * them together with the composer and the second argument. Constructors put their arguments into
 * different slots, so a constructor and its invoke case must agree on that mapping.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryTab;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMANavigationPillsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.AbsoluteTimeSpanComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.FreeTierWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel;

import app.ui.components.StatefulContainer;

import datetime.EntrySetView;

import ui.Modifier;

import lang.FunctionBase;
import lang.Unit;

import foundation.BorderSpec;

import java.util.List;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableBooleanState;

import functions.Function1;
import functions.Function2;
import functions.VoidAction;

import composable.ComposableLambda;

public final class MultiScreenLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * The types of these four slots depend on kind; for kind 8, for example, first holds the
     * FreeTierViewModel and fourth the Modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The single boolean argument of the wrapped call, passed at a different position for each
     * kind.
     */
    public final boolean flag;
    public final Object fourth;
    /**
     * changed and defaults are passed through unchanged, except in the default branch, where
     * changed has bit 0 set and then goes through updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    /**
     * Wraps recomposeFreeTierWidget as kind 8, with the slots filled in the same order that the
     * call takes its arguments.
     */
    public MultiScreenLambda(FreeTierViewModel model, VoidAction action, VoidAction action2, boolean flag, Modifier modifier, int changed, int defaults) {
        this.kind = 8;
        this.first = model;
        this.second = action;
        this.third = action2;
        this.flag = flag;
        this.fourth = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every kind outside 0 to 8 reaches the default branch, which is where the kind-9
        // constructor's values end up.
        switch (kind) {
            case 0:
                // Kind 0 has no dedicated constructor here, so it must come from the generic
                // constructor with first a LogEvent, second a TimeZoneType, third a Function1 and
                // fourth a Modifier.
                return LogEventRowKt.logEventRowWrapper((LogEvent) first, (TimeZoneType) second, flag, (Function1) third, (Modifier) fourth, changed, defaults, composer, (Integer) obj2);
            case 1:
                return QueriesSelectionScreenKt.queryItemWrapper((QueryTab) first, (QueryDefinition) second, flag, (VoidAction) third, (Function2) fourth, changed, defaults, composer, (Integer) obj2);
            case 2:
                // The argument order differs from the slot order here, because third (the
                // callback) is passed before second (the text).
                return ACMANavigationPillsKt.recomposeNavigationPillsRow((List) first, (Function1) third, (String) second, (Modifier) fourth, flag, changed, defaults, composer, (Integer) obj2);
            case 3:
                return ACMANavigationPillsKt.recomposeNavigationPillButton((String) first, (VoidAction) second, (String) third, (Modifier) fourth, flag, changed, defaults, composer, (Integer) obj2);
            case 4:
                return AbsoluteTimeSpanComponentKt.dateTimePickerWrapper((EntrySetView) first, (EntrySetView) second, (MutableBooleanState) fourth, flag, (Function1) third, changed, defaults, composer, (Integer) obj2);
            case 5:
                return AbsoluteTimeSpanComponentKt.updateAbsoluteTimeSpanComponent((AbsoluteTimeRange) first, (MutableBooleanState) second, flag, (Function1) third, (Function1) fourth, changed, defaults, composer, (Integer) obj2);
            case 6:
                // The Modifier kept in fourth is passed first, which matches how the kind-6
                // constructor stored it.
                return CustomTimeRangeSelectorView_androidKt.showCustomTimeRangeSelector((Modifier) fourth, (CustomTimeRangeSelectionState) first, flag, (VoidAction) second, (Function1) third, changed, defaults, composer, (Integer) obj2);
            case 7:
                // Slots are passed as third, first, fourth, then flag and second, which mirrors
                // the kind-7 constructor's assignments.
                return CostExplorerPromptSectionKt.callCostExplorerPromptSection((Function1) third, (VoidAction) first, (Modifier) fourth, flag, (Function1) second, changed, defaults, composer, (Integer) obj2);
            case 8:
                return FreeTierWidgetKt.recomposeFreeTierWidget((FreeTierViewModel) first, (VoidAction) second, (VoidAction) third, flag, (Modifier) fourth, changed, defaults, composer, (Integer) obj2);
            default:
                VoidAction action = (VoidAction) first;
                Modifier modifier = (Modifier) fourth;
                BorderSpec borderSpec = (BorderSpec) second;
                ComposableLambda composableLambda = (ComposableLambda) third;
                // Unlike the other branches, this one ignores obj2, builds its own changed flags
                // from changed | 1 and returns Unit itself rather than the callee's result.
                int updatedChanged = ComposerKt.updateChangedFlags(changed | 1);
                StatefulContainer.AppBar(action, modifier, flag, borderSpec, composableLambda, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 4, storing the state in fourth and the callback in third, so that case 4 passes
     * them as start, end, state, flag, callback.
     */
    public MultiScreenLambda(EntrySetView start, EntrySetView end, MutableBooleanState state, boolean flag, Function1 callback, int changed, int defaults) {
        this.kind = 4;
        this.first = start;
        this.second = end;
        this.fourth = state;
        this.flag = flag;
        this.third = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 6, keeping the modifier in fourth and the selection state in first.
     */
    public MultiScreenLambda(Modifier modifier, CustomTimeRangeSelectionState state, boolean flag, VoidAction action, Function1 callback, int changed, int defaults) {
        this.kind = 6;
        this.fourth = modifier;
        this.first = state;
        this.flag = flag;
        this.second = action;
        this.third = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * A generic form in which the caller picks kind; the types are checked only when invoke casts
     * the slots, so slots that do not suit the chosen kind fail there with ClassCastException
     * rather than here.
     */
    public MultiScreenLambda(Object first, Object second, boolean flag, FunctionBase third, Object fourth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 3, with the slots filled in the same order as the recomposeNavigationPillButton
     * arguments.
     */
    public MultiScreenLambda(String text, VoidAction action, String text2, Modifier modifier, boolean flag, int changed, int defaults) {
        this.kind = 3;
        this.first = text;
        this.second = action;
        this.third = text2;
        this.fourth = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 2, storing the callback in third and the text in second, which case 2 swaps back
     * when it calls recomposeNavigationPillsRow.
     */
    public MultiScreenLambda(List list, Function1 callback, String text, Modifier modifier, boolean flag, int changed, int defaults) {
        this.kind = 2;
        this.first = list;
        this.third = callback;
        this.second = text;
        this.fourth = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 9, which has no case of its own and is therefore handled by the default branch
     * that calls StatefulContainer.AppBar.
     */
    public MultiScreenLambda(VoidAction voidAction, Modifier modifier, boolean flag, BorderSpec borderSpec, ComposableLambda composableLambda, int changed, int defaults) {
        this.kind = 9;
        this.first = voidAction;
        this.fourth = modifier;
        this.flag = flag;
        this.second = borderSpec;
        this.third = composableLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 7, storing the first callback in third, the action in first and the second
     * callback in second.
     */
    public MultiScreenLambda(Function1 callback, VoidAction action, Modifier modifier, boolean flag, Function1 callback2, int changed, int defaults) {
        this.kind = 7;
        this.third = callback;
        this.first = action;
        this.fourth = modifier;
        this.flag = flag;
        this.second = callback2;
        this.changed = changed;
        this.defaults = defaults;
    }
}
