/*
 * Multi-purpose one-argument callback that holds two strings and a kind code, which picks what
 * invoke does with its argument. Depending on kind, it passes a joined string to
 * SqlSupport.execute, loads one notification row, calls a recent-filter deletion helper, writes a
 * preference, configures a section header or statistic component, builds selector text, or adds a
 * JSON link-tap payload. Any throwable from a branch leaves invoke unchanged, without wrapping.
 */
package app.notifications.ui;

import android.content.SharedPreferences;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPageScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmListScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterDao_Impl;
import com.amazon.aws.console.mobile.notifications.model.Notification;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;

import runtime.Unit;

import semantics.ContentScope;
import semantics.SqlSupport;

import app.support.CursorColumns;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import jsonsupport.JsonElementConverter;
import jsonsupport.JsonObjectBuilder;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionHandler implements Function1 {
    /**
     * kind selects the branch in invoke. Values 0 to 8 have their own cases, and any other value
     * falls through to the JSON default.
     */
    public final int kind;

    /**
     * The meaning of first and second depends on kind: key and value, title and subtitle, value
     * and label, or the event arn and the device identity arn.
     */
    public final String first;

    public final String second;

    public ActionHandler(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (this.kind) {
                // Kinds 6 and 7 behave identically: the two strings are joined with a comma and
                // space, so "a" and "b" give "a, b", and passed to SqlSupport.execute with the
                // scope.
                case 6: {
                    ContentScope object = (ContentScope) p1;
                    SqlSupport.execute(this.first + ", " + this.second, object);
                    return Unit.INSTANCE;
                }
                case 7: {
                    ContentScope object = (ContentScope) p1;
                    SqlSupport.execute(this.first + ", " + this.second, object);
                    return Unit.INSTANCE;
                }
                case 8: {
                    String eventArnValue = this.first;
                    String identityArnValue = this.second;
                    SqlConnection connection = (SqlConnection) p1;
                    // first is bound to the event arn parameter and second to the device identity
                    // arn, in that order.
                    SqlStatement _stmt = connection.prepare("SELECT * FROM notification WHERE notificationEventArn = ? AND deviceIdentityArn = ?");
                    Object _result;
                    try {
                        _stmt.bindString(1, eventArnValue);
                        _stmt.bindString(2, identityArnValue);
                        // Every column position is looked up by name before stepping, so the
                        // mapping doesn't depend on column order in the result set.
                        int _columnIndexeventArn = CursorColumns.findColumnIndexOrThrow(_stmt, "notificationEventArn");
                        int _columnIndextype = CursorColumns.findColumnIndexOrThrow(_stmt, "type");
                        int _columnIndexdeviceIdentityArn = CursorColumns.findColumnIndexOrThrow(_stmt, "deviceIdentityArn");
                        int _columnIndextimeReceived = CursorColumns.findColumnIndexOrThrow(_stmt, "timeReceived");
                        int _columnIndexnotificationRead = CursorColumns.findColumnIndexOrThrow(_stmt, "notificationRead");
                        int _columnIndextitle = CursorColumns.findColumnIndexOrThrow(_stmt, "title");
                        int _columnIndexdescriptionText = CursorColumns.findColumnIndexOrThrow(_stmt, "descriptionText");
                        int _columnIndexaggregationEventType = CursorColumns.findColumnIndexOrThrow(_stmt, "aggregationEventType");
                        String _tmpaggregationEventType = null;
                        _result = null;
                        // Only the first row is read. When nothing matches, _result stays null,
                        // and any further rows are ignored.
                        if (_stmt.step()) {
                            String _tmpeventArn = _stmt.getString(_columnIndexeventArn);
                            String _tmptype = _stmt.getString(_columnIndextype);
                            String _tmpdeviceIdentityArn = _stmt.getString(_columnIndexdeviceIdentityArn);
                            long _tmptimeReceived = _stmt.getLong(_columnIndextimeReceived);
                            String _tmpnotificationRead = _stmt.getString(_columnIndexnotificationRead);
                            // title, descriptionText and aggregationEventType may be SQL NULL and
                            // map to Java null; the other five columns are read without a null
                            // check.
                            String _tmptitle = _stmt.isNull(_columnIndextitle) ? null : _stmt.getString(_columnIndextitle);
                            String _tmpdescriptionText = _stmt.isNull(_columnIndexdescriptionText) ? null : _stmt.getString(_columnIndexdescriptionText);
                            if (!_stmt.isNull(_columnIndexaggregationEventType)) {
                                _tmpaggregationEventType = _stmt.getString(_columnIndexaggregationEventType);
                            }
                            _result = new Notification(_tmpeventArn, _tmptype, _tmpdeviceIdentityArn, _tmptimeReceived, _tmpnotificationRead, _tmptitle, _tmpdescriptionText, _tmpaggregationEventType);
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding, lookup or
                        // reading throws.
                        _stmt.close();
                    }
                    return _result;
                }
                // Kind 5 hands both strings and the connection to
                // RecentFilterDao_Impl.runDeleteForIdentity and returns whatever it returns.
                case 5: {
                    String a = this.first;
                    String b = this.second;
                    SqlConnection object = (SqlConnection) p1;
                    return RecentFilterDao_Impl.runDeleteForIdentity(a, b, object);
                }
                // Kind 4 uses first as the key and second as the value for
                // KMPPreferences.applyString on the editor.
                case 4: {
                    String k = this.first;
                    String v = this.second;
                    SharedPreferences.Editor it = (SharedPreferences.Editor) p1;
                    return KMPPreferences.applyString(k, v, it);
                }
                // Kind 3 uses first as the title and second as the subtitle for the section header
                // builder.
                case 3: {
                    String title = this.first;
                    String subtitle = this.second;
                    SectionHeaderComponentBuilder sectionHeader = (SectionHeaderComponentBuilder) p1;
                    return CloudWatchAlarmListScreenKt.configureSectionHeader(title, subtitle, sectionHeader);
                }
                // Kind 2 passes the pair and the scope to the selector value text helper.
                case 2: {
                    String v = this.first;
                    String l = this.second;
                    ContentScope cs = (ContentScope) p1;
                    return BillsPageScreenKt.selectorValueText(v, l, cs);
                }
                // Kind 1 passes the pair and the scope to the selector field text helper.
                case 1: {
                    String k = this.first;
                    String l = this.second;
                    ContentScope cs = (ContentScope) p1;
                    return BillsPageScreenKt.selectorFieldText(k, l, cs);
                }
                // Kind 0 builds an emphasized statistic with first as the title and second as the
                // subtitle; the type and style strings are fixed.
                case 0: {
                    StatisticComponentBuilder it = (StatisticComponentBuilder) p1;
                    String v = this.first;
                    String l = this.second;
                    it.type("StatisticEmphasize");
                    it.title(v);
                    it.subtitle(l);
                    it.style("Large");
                    return Unit.INSTANCE;
                }
                // Covers kind 9 and above and any negative kind. first becomes the key and second
                // is parsed as JSON, so "id" and "42" give actionPayload {"id":42} alongside
                // linkTap true.
                default: {
                    String k = this.first;
                    String s = this.second;
                    JsonObjectBuilder it = (JsonObjectBuilder) p1;
                    // A new map is built on each call, so payload objects from separate calls
                    // share no state.
                    Map map = new LinkedHashMap<>();
                    JsonElement parse = JsonElementConverter.parse(s);
                    map.put(k, parse);
                    it.put("actionPayload", new JsonObject(map));
                    it.put("linkTap", JsonElementConverter.fromBoolean(Boolean.TRUE));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Passes the exact throwable on, so callers see the original exception type rather
            // than a wrapper.
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions from the callees pass through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site and the cast is erased, so no check happens at run time.
        // The method never returns; its return type only allows the throw rethrow(...) form.
        throw (T) thrown;
    }
}
