/*
 * Packs a string or column target and a double into one l implementation whose invoke dispatches
 * on kind to a preference write, a chart helper or an EXISTS query. The caller fixes kind at
 * construction and must supply the matching input type on each invoke. Any failure is rethrown
 * with its original type.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.preferences;

import android.content.SharedPreferences;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostStackedBarChartKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.StackedBarColumn;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

import n4.a0_2;

import sqlite.a_2;
import sqlite.c;

import p3.e_2;

import xs.l;

public final class ChartPreferenceAction implements l {
    public final int kind;
    public final Object target;
    public final double doubleValue;

    /**
     * Fixes kind to 4, and is the only constructor that stores a StackedBarColumn as target.
     */
    public ChartPreferenceAction(double doubleValue, StackedBarColumn column) {
        this.kind = 4;
        this.doubleValue = doubleValue;
        this.target = column;
    }

    /**
     * Kinds 0 to 3 need a String key here. Any kind above 3 would later cast this String to
     * StackedBarColumn and fail.
     */
    public ChartPreferenceAction(String key, double value, int kind) {
        this.kind = kind; // 0 = applyDouble, 1 = areaPlotItem, 2 = linePlotLabel, 3 = messageInfo exists check, 4 = drawBarSegments
        this.target = key;
        this.doubleValue = value;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (kind) {
                case 0:                return KMPPreferences.applyDouble((String) this.target, this.doubleValue, (SharedPreferences.Editor) input);

                case 1:               return BillieCostChartComponentKt.areaPlotItem((String) this.target, this.doubleValue, (a0_2) input);

                case 2:               return BillieCostChartComponentKt.linePlotLabel((String) this.target, this.doubleValue, (a0_2) input);

                // The id is bound at index 1 and the version at index 2. The result
                // is false when no row comes back and otherwise whether EXISTS gave a non-zero
                // value.
                case 3:               { a_2 _connection = (a_2) input; _connection.getClass(); String _sql = "SELECT EXISTS(SELECT * FROM messageInfo WHERE id = ? AND version = ?)"; c _stmt = _connection.h1(_sql); try { String id = (String) this.target; _stmt.b0(1, id); double version = this.doubleValue; _stmt.i0(2, version); return _stmt.c1() ? (int) _stmt.getLong(0) != 0 : false; } finally { _stmt.close(); } }

                // Every kind other than 0 to 3 lands here, passing the double before the column.
                default:                return CostStackedBarChartKt.drawBarSegments(this.doubleValue, (StackedBarColumn) this.target, (e_2) input);
            }
        } catch (Throwable thrown) {
            // RuntimeExceptions and Errors also pass through untouched. The throw keyword only
            // lets the method end without a return, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from statement handling without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
