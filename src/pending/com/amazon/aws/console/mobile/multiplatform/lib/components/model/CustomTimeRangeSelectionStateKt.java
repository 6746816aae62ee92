/*
 * Produces start and end timestamps for a default time range, both as text in the pattern
 * yyyy-MM-dd'T'HH:mm:ss. Each reads the current clock in the chosen zone; the start moves that
 * date back seven days.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter;

import cu.a0_2;
import cu.c0;
import cu.d0_2;
import cu.j_2;
import cu.o_2;
import cu.u_2;
import cu.v_2;
import cu.y_2;

import app.ui.actions2.a_2;

import app.util.ra_2;

import ht.i_2;

import app.signin4.d_2;

public final class CustomTimeRangeSelectionStateKt {
    /**
     * UTC uses d0_2.b and LOCAL uses c0.a(); any other value calls d_2.m() and returns null. A
     * null timeZoneType throws NullPointerException at the enum switch.
     */
    private static final y_2 getCurrentDateTime(TimeZoneType timeZoneType) {
        d0_2 timeZone;
        switch (timeZoneType) {
            case UTC:
                d0_2.Companion.getClass();
                timeZone = d0_2.b;
                break;
            case LOCAL:
                d0_2.Companion.getClass();
                timeZone = c0.a();
                break;
            default:
                d_2.m();
                return null;
        }
        return ra_2.d(i_2.a.h(), timeZone);
    }

    /**
     * The result carries no fractional seconds and no zone suffix, so it does not state which zone
     * it was built in.
     */
    static final String getEndDateTime(TimeZoneType timeZoneType) {
        y_2 currentDateTime = getCurrentDateTime(timeZoneType);
        return ((a_2) new DateTimeFormatter(null, 1, null).getFormat("yyyy-MM-dd'T'HH:mm:ss")).a(currentDateTime);
    }

    /**
     * Each function reads the clock on its own, so start and end come from two separate reads.
     */
    static final String getStartDateTime(TimeZoneType timeZoneType) {
        y_2 currentDateTime = getCurrentDateTime(timeZoneType);
        Object companion = y_2.Companion;
        // Only the calendar date is kept from now, and the time of day is replaced when the new
        // y_2 is built.
        u_2 date = currentDateTime.a();
        o_2.Companion.getClass();
        j_2 dayUnit = o_2.a;
        long dayOffset = -((long) 7);
        dayUnit.getClass();
        // Seven days before now, at midnight.
        return ((a_2) new DateTimeFormatter(null, 1, null).getFormat("yyyy-MM-dd'T'HH:mm:ss")).a(new y_2(v_2.a(date, dayOffset, dayUnit), new a0_2(0, 0, 0, 0)));
    }
}
