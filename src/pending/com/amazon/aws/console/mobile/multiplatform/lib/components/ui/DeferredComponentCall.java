/*
 * Stores five untyped values and a selector so that a zero-argument callback can later call one of
 * four functions, with those values cast to the types that function expects. Nothing is checked at
 * construction, so a mismatch between the selector and the stored types only shows up as a
 * ClassCastException when invoke runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.actions.b_2;

import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler;

import cu.y_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.composable.w2_2;

public final class DeferredComponentCall implements Function0 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Arguments are kept in order as first to fifth, and the selector comes last.
     */
    public DeferredComponentCall(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                return ACMALineChartKt$ACMALineChart$17$2$1$1$1.renderLineChartSeries(coroutineScope, (b_2) this.second, (SnapshotStateList) this.third, (SnapshotStateList) this.fourth, (SnapshotStateList) this.fifth);
            case 1:
                return AbsoluteTimeSpanComponentKt.onDatePickerConfirm((CoroutineScope) this.first, (MutableState) this.second, (w2_2) this.third, (y_2) this.fourth, (Function1) this.fifth);
            case 2:
                // Slot order differs by case: here the Function1 comes first, while case 1 takes
                // it fifth and case 3 second.
                return CustomTimeRangeSelectorView_androidKt.emitSelectionState((Function1) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth);
            default:
                return SearchBarUIKt.selectFilter((List) this.first, (Function1) this.second, (SearchBarViewHandler) this.third, (MutableState) this.fourth, (MutableState) this.fifth);
        }
    }
}
