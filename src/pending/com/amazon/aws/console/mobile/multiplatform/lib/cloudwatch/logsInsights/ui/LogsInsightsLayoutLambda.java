/*
 * Stores the inputs of one of three scoped layout blocks and replays them as a three-argument
 * composable, whose arguments are a scope, a Composer and Integer flags. The three constructors
 * cover a query success message, a dropdown menu body and an expandable row body, and each sets
 * kind to 0, 1 or 2. invoke casts the generic slots back to the types that constructor stored, so
 * each slot's meaning depends on kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMADropdownMenuKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRowKt;

import java.util.List;

import layout.ColumnScope;

import lazy.LayoutScope;

import runtime.Composer;
import runtime.MutableBooleanState;
import runtime.State;

import text.StyledText;

import functions.Function1;
import functions.Function2;
import functions.Function3;

public final class LogsInsightsLayoutLambda implements Function3 {
    /**
     * arg1, arg2, arg4 and arg5 change type with kind; for example, arg4 holds a State for kind 0,
     * a Function1 for kind 1 and a Function3 for kind 2.
     */
    public final Object arg1;
    public final Object arg2;
    public final Function1 callback;
    public final boolean flag;
    public final Object arg4;
    public final Object arg5;
    public final int kind;

    /**
     * Stores the styled text in arg5 and the second State in arg4; case 0 reads arg5 before arg4,
     * so the caller's order is kept.
     */
    public LogsInsightsLayoutLambda(boolean z, LogsInsightsViewModel logsInsightsViewModel, Function1 function1, State state, StyledText styledText, State state2) {
        this.kind = 0;
        this.arg1 = logsInsightsViewModel;
        this.flag = z;
        this.callback = function1;
        this.arg2 = state;
        this.arg5 = styledText;
        this.arg4 = state2;
    }

    /**
     * arg2 stays an untyped Object and reaches dropdownMenuContent without a cast, so any value,
     * including null, is accepted here.
     */
    public LogsInsightsLayoutLambda(List list, Object obj, Function1 function1, boolean z, Function1 function12, MutableBooleanState mutableBooleanState) {
        this.kind = 1;
        this.arg1 = list;
        this.arg2 = obj;
        this.callback = function1;
        this.flag = z;
        this.arg4 = function12;
        this.arg5 = mutableBooleanState;
    }

    public LogsInsightsLayoutLambda(MutableBooleanState mutableBooleanState, Function1 function1, Function2 function2, Function3 composableSlot, boolean z, Function2 function22) {
        this.kind = 2;
        this.arg1 = mutableBooleanState;
        this.callback = function1;
        this.arg2 = function2;
        this.arg4 = composableSlot;
        this.flag = z;
        this.arg5 = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Case 0 casts the scope to LayoutScope, while cases 1 and 2 cast it to ColumnScope, so
        // the caller must supply the scope that matches the kind.
        switch (this.kind) {
            case 0:
                return LogsInsightsMainScreenKt.buildQueryExecutionSuccessMessage(this.flag, (LogsInsightsViewModel) this.arg1, this.callback, (State) this.arg2, (StyledText) this.arg5, (State) this.arg4, (LayoutScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ACMADropdownMenuKt.dropdownMenuContent((List) this.arg1, this.arg2, this.callback, this.flag, (Function1) this.arg4, (MutableBooleanState) this.arg5, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ACMAExpandableRowKt.expandableRowBody((MutableBooleanState) this.arg1, this.callback, (Function2) this.arg2, (Function3) this.arg4, this.flag, (Function2) this.arg5, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
