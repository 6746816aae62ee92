/*
 * Binds one string and one int to an l implementation whose invoke dispatches on kind to one of
 * several steps: an int preference write, two trim calls, SQL reads and updates on SystemIdInfo,
 * workspec and notification, builder updates or a content-scope step. The input's type depends on
 * kind, so the creator must pair each kind with the matching input. Every SQL statement is closed
 * in a finally block, and any throwable escapes unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.preferences;

import android.content.SharedPreferences;

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceDao_Impl;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterDao_Impl;
import com.amazon.aws.console.mobile.notifications.model.Notification;

import gm.o9_2;

import is.z_2;

import java.util.ArrayList;
import java.util.List;

import n4.a0_2;
import n4.e_2;
import n4.y_2;

import sqlite.a_2;
import sqlite.c;

import app.notifications.db.f_2;

import analytics.i_2;

import xs.l;

public final class PreferenceDaoAction implements l {
    public final int kind;
    public final String stringValue;
    public final int intValue;

    /**
     * The two constructors differ only in parameter order, so call sites can pass the int or the
     * string first. Both store the same three fields.
     */
    public PreferenceDaoAction(int intValue, String stringValue, int kind) {
        this.kind = kind;
        this.intValue = intValue;
        this.stringValue = stringValue;
    }

    public PreferenceDaoAction(String stringValue, int intValue, int kind) {
        this.kind = kind;
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (kind) {
                case 0:                return KMPPreferences.applyInt(this.stringValue, this.intValue, (SharedPreferences.Editor) input);

                // Kinds 1 and 2 forward stringValue and intValue, together with the input, to the
                // matching trim routine.
                case 1:               return RecentResourceDao_Impl.runTrimToCapacityForIdentity(this.stringValue, this.intValue, (a_2) input);

                case 2:               return RecentFilterDao_Impl.runTrimToCapacityForIdentity(this.stringValue, this.intValue, (a_2) input);

                // Reads at most the first SystemIdInfo row for the work spec id and generation.
                // When no row matches, the result is null rather than an exception. The generation
                // and system_id columns are read as long and narrowed to int.
                case 3:               { a_2 _connection = (a_2) input; _connection.getClass(); String _sql = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?"; c _stmt = _connection.h1(_sql); try { String workSpecId = this.stringValue; _stmt.b0(1, workSpecId); int generation = this.intValue; _stmt.g(2, generation); int _columnIndexOfWorkSpecId = o9_2.b(_stmt, "work_spec_id"); int _columnIndexOfGeneration = o9_2.b(_stmt, "generation"); int _columnIndexOfSystemId = o9_2.b(_stmt, "system_id"); f_2 _result = null; if (_stmt.c1()) { String _tmpWorkSpecId; _tmpWorkSpecId = _stmt.A0(_columnIndexOfWorkSpecId); int _tmpGeneration; _tmpGeneration = (int) (_stmt.getLong(_columnIndexOfGeneration)); int _tmpSystemId; _tmpSystemId = (int) (_stmt.getLong(_columnIndexOfSystemId)); _result = new f_2(_tmpWorkSpecId, _tmpGeneration, _tmpSystemId); } return _result; } finally { _stmt.close(); } }

                // Sets next_schedule_time_override to Long.MAX_VALUE only where both the id and
                // the override generation match, so a row whose generation differs is left alone.
                case 4:               { a_2 _connection = (a_2) input; _connection.getClass(); String _sql = "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)"; c _stmt = _connection.h1(_sql); try { String id = this.stringValue; _stmt.b0(1, id); int generation = this.intValue; _stmt.g(2, generation); _stmt.c1(); } finally { _stmt.close(); } return z_2.a; }

                // Values follow the placeholder order in the SQL: intValue for stop_reason at
                // index 1, then stringValue for id at index 2.
                case 5:               { a_2 _connection = (a_2) input; _connection.getClass(); String _sql = "UPDATE workspec SET stop_reason=? WHERE id=?"; c _stmt = _connection.h1(_sql); try { int reference = this.intValue; _stmt.g(1, reference); String id = this.stringValue; _stmt.b0(2, id); _stmt.c1(); } finally { _stmt.close(); } return z_2.a; }

                // Kind 7 takes exactly the same steps, so both kinds give the same effect for the
                // same fields.
                case 6:                { i_2 builder = (i_2) input; builder.getClass(); builder.d.c(i_2.g[0], sb.a_2.REFRESH_DEVICE_SECRET); builder.e = this.intValue; builder.f = this.stringValue; return z_2.a; }

                case 7:                { i_2 builder = (i_2) input; builder.getClass(); builder.d.c(i_2.g[0], sb.a_2.REFRESH_DEVICE_SECRET); builder.e = this.intValue; builder.f = this.stringValue; return z_2.a; }

                // Returns notifications for the identity that have no description, newest first by
                // timeReceived and capped at intValue rows. An empty list comes back when nothing
                // matches. Title, descriptionText and aggregationEventType are checked for NULL
                // and may be null in each Notification, while the other columns are read directly.
                case 8:               { a_2 _connection = (a_2) input; _connection.getClass(); String _sql = "SELECT * FROM notification WHERE deviceIdentityArn = ? AND descriptionText IS NULL ORDER BY timeReceived DESC LIMIT ?"; c _stmt = _connection.h1(_sql); try { String identityArn = this.stringValue; _stmt.b0(1, identityArn); int maxItems = this.intValue; _stmt.g(2, maxItems); int _columnIndexOfNotificationEventArn = o9_2.b(_stmt, "notificationEventArn"); int _columnIndexOfType = o9_2.b(_stmt, "type"); int _columnIndexOfDeviceIdentityArn = o9_2.b(_stmt, "deviceIdentityArn"); int _columnIndexOfTimeReceived = o9_2.b(_stmt, "timeReceived"); int _columnIndexOfNotificationRead = o9_2.b(_stmt, "notificationRead"); int _columnIndexOfTitle = o9_2.b(_stmt, "title"); int _columnIndexOfDescriptionText = o9_2.b(_stmt, "descriptionText"); int _columnIndexOfAggregationEventType = o9_2.b(_stmt, "aggregationEventType"); List<Notification> _result = new ArrayList<>(); while (_stmt.c1()) { Notification _item; String _tmpNotificationEventArn; _tmpNotificationEventArn = _stmt.A0(_columnIndexOfNotificationEventArn); String _tmpType; _tmpType = _stmt.A0(_columnIndexOfType); String _tmpDeviceIdentityArn; _tmpDeviceIdentityArn = _stmt.A0(_columnIndexOfDeviceIdentityArn); long _tmpTimeReceived; _tmpTimeReceived = _stmt.getLong(_columnIndexOfTimeReceived); String _tmpNotificationRead; _tmpNotificationRead = _stmt.A0(_columnIndexOfNotificationRead); String _tmpTitle; if (_stmt.isNull(_columnIndexOfTitle)) { _tmpTitle = null; } else { _tmpTitle = _stmt.A0(_columnIndexOfTitle); } String _tmpDescriptionText; if (_stmt.isNull(_columnIndexOfDescriptionText)) { _tmpDescriptionText = null; } else { _tmpDescriptionText = _stmt.A0(_columnIndexOfDescriptionText); } String _tmpAggregationEventType; if (_stmt.isNull(_columnIndexOfAggregationEventType)) { _tmpAggregationEventType = null; } else { _tmpAggregationEventType = _stmt.A0(_columnIndexOfAggregationEventType); } _item = new Notification(_tmpNotificationEventArn, _tmpType, _tmpDeviceIdentityArn, _tmpTimeReceived, _tmpNotificationRead, _tmpTitle, _tmpDescriptionText, _tmpAggregationEventType); _result.add(_item); } return _result; } finally { _stmt.close(); } }

                // Every kind above 8 treats input as an a0_2, applies an e_2 built from 0 and
                // intValue, then stringValue, and returns z_2.a.
                default:                { z_2 unit = z_2.a; a0_2 contentScope = (a0_2) input; contentScope.getClass(); y_2.e(contentScope, new e_2(0, this.intValue)); y_2.g(this.stringValue, contentScope); return unit; }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable with its original type. The throw keyword only lets
            // the method end without a return after the catch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from statement handling without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
