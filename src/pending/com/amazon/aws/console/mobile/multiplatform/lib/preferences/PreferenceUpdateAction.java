/*
 * Holds a string and a long for an l implementation whose invoke, chosen by kind, either writes a
 * long preference or runs one of two workspec updates.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.preferences;

import android.content.SharedPreferences;

import gm.n9_2;

import is.z_2;

import sqlite.a_2;
import sqlite.c;

import xs.l;

public final class PreferenceUpdateAction implements l {
    public final int kind;
    public final long longValue;
    public final String stringValue;

    /**
     * The two-argument form always gives kind 0, the preference write. The three-argument form
     * selects one of the SQL updates.
     */
    public PreferenceUpdateAction(String stringValue, long longValue) {
        this.kind = 0;
        this.stringValue = stringValue;
        this.longValue = longValue;
    }

    public PreferenceUpdateAction(long longValue, int kind, String stringValue) {
        this.kind = kind;
        this.longValue = longValue;
        this.stringValue = stringValue;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (kind) {
                case 0:               return KMPPreferences.applyLong(stringValue, longValue, (SharedPreferences.Editor) input);

                // Stores longValue in schedule_requested_at for the row whose id is stringValue.
                // It then returns n9_2.b of the connection, which is evaluated before the finally
                // block closes the statement.
                case 1:               { a_2 _connection = (a_2) input; _connection.getClass(); String _sql = "UPDATE workspec SET schedule_requested_at=? WHERE id=?"; c _stmt = _connection.h1(_sql); try { long reference = longValue; _stmt.g(1, reference); String id = stringValue; _stmt.b0(2, id); _stmt.c1(); return n9_2.b(_connection); } finally { _stmt.close(); } }

                // Any kind other than 0 or 1 updates last_enqueue_time in the same way and returns
                // z_2.a.
                default:              { a_2 _connection = (a_2) input; _connection.getClass(); String _sql = "UPDATE workspec SET last_enqueue_time=? WHERE id=?"; c _stmt = _connection.h1(_sql); try { long lastEnqueueTime = longValue; _stmt.g(1, lastEnqueueTime); String id = stringValue; _stmt.b0(2, id); _stmt.c1(); } finally { _stmt.close(); } return z_2.a; }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from statement handling without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
