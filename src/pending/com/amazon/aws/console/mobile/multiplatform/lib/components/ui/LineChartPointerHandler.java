/*
 * Captures a chart's model, points, state lists, scope, formatter, value range and theme, so that
 * a callback receiving a w_2 and a boxed Float can pass all of them, plus those two arguments, to
 * a single pointer-handling function. The class holds no logic of its own, and every call forwards
 * the same captured objects in a fixed order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.async.b0_2;

import app.async.w_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.actions.b_2;

import fs.u_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LineChartPointerHandler implements Function2 {
    public final b0_2 chartModel;
    public final List points;
    /**
     * The lists are stored as given, not copied, so any writes the handler makes through them are
     * seen by every other holder of the same list objects.
     */
    public final SnapshotStateList selectedSeries;
    public final SnapshotStateList hoverState;
    public final CoroutineScope scope;
    public final u_2 formatter;
    public final SnapshotStateList markers;
    /**
     * minValue and maxValue reach the handler in this order; swapping them at construction passes
     * them on swapped.
     */
    public final double minValue;
    public final double maxValue;
    public final SnapshotStateList labels;
    public final b_2 theme;

    public LineChartPointerHandler(b0_2 chartModel, List list, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, CoroutineScope coroutineScope, u_2 formatter, SnapshotStateList snapshotStateList3, double d, double d2, SnapshotStateList snapshotStateList4, b_2 theme) {
        this.chartModel = chartModel;
        this.points = list;
        this.selectedSeries = snapshotStateList;
        this.hoverState = snapshotStateList2;
        this.scope = coroutineScope;
        this.formatter = formatter;
        this.markers = snapshotStateList3;
        this.minValue = d;
        this.maxValue = d2;
        this.labels = snapshotStateList4;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        w_2 change = (w_2) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        float floatValue = ((Float) obj2).floatValue();
        b0_2 chartModel = this.chartModel;
        List list = this.points;
        SnapshotStateList snapshotStateList = this.selectedSeries;
        SnapshotStateList snapshotStateList2 = this.hoverState;
        CoroutineScope coroutineScope = this.scope;
        u_2 formatter = this.formatter;
        SnapshotStateList snapshotStateList3 = this.markers;
        double d = this.minValue;
        double d2 = this.maxValue;
        SnapshotStateList snapshotStateList4 = this.labels;
        return ACMALineChartKt$ACMALineChart$17$2$1$1$1.handleLineChartPointer(chartModel, list, snapshotStateList, snapshotStateList2, coroutineScope, formatter, snapshotStateList3, d, d2, snapshotStateList4, this.theme, change, floatValue);
    }
}
