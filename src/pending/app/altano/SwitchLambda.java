/*
 * Single-argument function that picks one of many unrelated behaviours by case_. These include a
 * platform feature check, small predicates, string formatting, rounding, a database read of stored
 * metric rows, and forwarding to preview callbacks. The argument is cast to whatever type the
 * chosen case expects, so an argument of the wrong type raises ClassCastException. All work runs
 * inside one try block whose catch hands any Throwable to rethrowUnchecked, so callers see the
 * original exception and not a wrapper.
 */
package app.altano;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.async.NetworkInfo;
import app.chart.AxisTick;
import app.closures.Offset;
import app.compose.runtime.CompositionKey;
import app.compose.runtime.LocalReader;
import app.format.Bracketed;
import app.foundation.Failures;
import app.foundation.ModifierSupport;
import app.metrics.PanoramaMetricEntity;
import app.services.ServiceEntry;
import app.support.CursorColumns;
import app.ui.core.Modifier;
import app.ui.node.LocalsConsumer;
import app.ui.text.TextResult;
import app.util.Rounding;
import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.ComposableSingletons$LogGroupSelectionContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.ComposableSingletons$LogsInsightsMainScreenContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.QueriesSelectionContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ComposableSingletons$ServiceBottomSheetPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;
import com.amazon.aws.console.mobile.miroza_aws.components.SheetAction;
import com.amazon.aws.console.mobile.miroza_aws.components.SheetComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SheetEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

public final class SwitchLambda implements Function1 {
    /**
     * Fixed at construction; 0 to 28 each name a case, and any other value, negatives included,
     * takes the default branch.
     */
    public final int case_;

    public SwitchLambda(int kind) {
        this.case_ = kind;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            int kind = this.case_;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0:
                    {
                        LocalsConsumer node = (LocalsConsumer) value;
                        CompositionKey localContext = AndroidCompositionLocals_androidKt.b;
                        node.getClass();
                        Object provider;
                        // Reads the Context from the node through LocalReader with the given
                        // composition key, then asks its package manager for the leanback (TV
                        // interface) feature. Without that feature the shared SliderDefaults.NO_OP
                        // provider is returned; with it, LeanbackItems.DEFAULT is returned.
                        if (!((Context) LocalReader.currentValue(node, localContext)).getPackageManager()
                                .hasSystemFeature("android.software.leanback")) {
                            ItemProvider.Companion.getClass();
                            provider = SliderDefaults.NO_OP;
                        } else {
                            provider = LeanbackItems.DEFAULT;
                        }
                        return provider;
                    }
                case 1:
                    {
                        Offset offset = (Offset) value;
                        float size = LayoutDefaults.SIZE;
                        return unit;
                    }
                case 2:
                    {
                        NetworkInfo info = (NetworkInfo) value;
                        // Returns true for any NetworkInfo, null included, because the argument is
                        // not inspected.
                        return Boolean.TRUE;
                    }
                case 3:
                    {
                        NetworkInfo info = (NetworkInfo) value;
                        // Returns false only for a non-null info whose type equals 2; a null info
                        // yields true.
                        return !(info != null && info.type == 2);
                    }
                // Kinds 4, 7, 8 and 12 call getClass on the cast argument, so a null argument
                // throws NullPointerException before the fixed result is returned.
                case 4:
                    {
                        ((Float) value).getClass();
                        return unit;
                    }
                case 5:
                    {
                        Bracketed bracketed = (Bracketed) value;
                        bracketed.getClass();
                        // String concatenation uses the object's toString, so a value that renders
                        // as abc yields [abc].
                        return "[" + bracketed + "]";
                    }
                case 6:
                    {
                        Map.Entry entry = (Map.Entry) value;
                        entry.getClass();
                        String key = (String) entry.getKey();
                        Object entryValue = entry.getValue();
                        // The key and the separator go to MiscUtils.startBuilder, and the value is
                        // appended to the builder it returns.
                        StringBuilder builder = MiscUtils.startBuilder(key, " : ");
                        // Only object arrays are expanded: a String[] holding a and b appends [a,
                        // b]. A primitive array such as int[] is not an Object[], so it is
                        // appended through its default toString.
                        if (entryValue instanceof Object[]) {
                            entryValue = Arrays.toString((Object[]) entryValue);
                            entryValue.getClass();
                        }
                        return builder.append(entryValue).toString();
                    }
                case 7:
                    {
                        ((TextResult) value).getClass();
                        return unit;
                    }
                case 8:
                    {
                        ((Integer) value).getClass();
                        return 0L;
                    }
                case 9:
                    // Throws whatever Failures.unexpected builds from the argument; the outer
                    // catch passes it on unchanged.
                    throw Failures.unexpected(value);
                case 10:
                    // Kinds 10 and 11 both pass a value together with 1 to Rounding.round; kind 11
                    // first takes the value field of an AxisTick.
                    return Rounding.round((Double) value, 1);
                case 11:
                    {
                        AxisTick tick = (AxisTick) value;
                        tick.getClass();
                        return Rounding.round(tick.value, 1);
                    }
                case 12:
                    {
                        ((AxisTick) value).getClass();
                        return Boolean.TRUE;
                    }
                case 13:
                    // Returns true exactly when the argument is null; no cast is made, so an
                    // argument of any type is accepted.
                    return value == null;
                case 14:
                    // Kinds 14 to 18 cast the argument to the parameter type of a preview callback
                    // and return whatever that callback returns.
                    return ComposableSingletons$LogGroupSelectionContentPreviewKt.onLogGroupSelect((LogGroup) value);
                case 15:
                    return ComposableSingletons$LogsInsightsMainScreenContentPreviewKt.onRating((CustomerRating) value);
                case 16:
                    return ComposableSingletons$LogsInsightsMainScreenContentPreviewKt.onQueryChange((String) value);
                case 17:
                    return ComposableSingletons$LogsInsightsMainScreenContentPreviewKt.onToggle((Boolean) value);
                case 18:
                    return QueriesSelectionContentPreviewKt.onQuerySelect((QueryDefinition) value);
                case 19:
                    {
                        // Void has no instances, so only null passes this cast and any other
                        // object throws ClassCastException.
                        Void unused = (Void) value;
                        return unit;
                    }
                case 20:
                    {
                        Modifier modifier = (Modifier) value;
                        modifier.getClass();
                        return ModifierSupport.decorate(modifier);
                    }
                case 21:
                    {
                        SqlConnection connection = (SqlConnection) value;
                        connection.getClass();
                        // Selects rows whose postingTimestamp is NULL and whose identityArn is
                        // NULL or the empty string, ordered by creationTimestamp ascending, so the
                        // returned list keeps oldest-first order.
                        SqlStatement statement = connection.prepare("SELECT * FROM panorama_metric_table WHERE postingTimestamp IS NULL AND (identityArn IS NULL OR identityArn = '') ORDER BY creationTimestamp ASC");
                        ArrayList<PanoramaMetricEntity> list;
                        try {
                            // All 26 column indices are resolved by name once, before stepping,
                            // and reused for every row.
                            int metricIdIndex = CursorColumns.columnIndex(statement, "metricId");
                            int consoleRegionIndex = CursorColumns.columnIndex(statement, "consoleRegion");
                            int heightIndex = CursorColumns.columnIndex(statement, "deviceResolutionHeight");
                            int widthIndex = CursorColumns.columnIndex(statement, "deviceResolutionWidth");
                            int timeZoneIndex = CursorColumns.columnIndex(statement, "deviceTimeZone");
                            int domainIndex = CursorColumns.columnIndex(statement, "domain");
                            int eventNameIndex = CursorColumns.columnIndex(statement, "eventName");
                            int eventTypeIndex = CursorColumns.columnIndex(statement, "eventType");
                            int eventContextIndex = CursorColumns.columnIndex(statement, "eventContext");
                            int eventValueIndex = CursorColumns.columnIndex(statement, "eventValue");
                            int eventDetailsIndex = CursorColumns.columnIndex(statement, "eventDetails");
                            int funnelIndex = CursorColumns.columnIndex(statement, "funnel");
                            int modalityIndex = CursorColumns.columnIndex(statement, "modality");
                            int pageUrlPathIndex = CursorColumns.columnIndex(statement, "pageUrlPath");
                            int referrerIndex = CursorColumns.columnIndex(statement, "referrer");
                            int requestIdIndex = CursorColumns.columnIndex(statement, "requestId");
                            int requestUriIndex = CursorColumns.columnIndex(statement, "requestUri");
                            int serviceIndex = CursorColumns.columnIndex(statement, "service");
                            int serviceConsolePageIndex = CursorColumns.columnIndex(statement, "serviceConsolePage");
                            int serviceSubSectionIndex = CursorColumns.columnIndex(statement, "serviceSubSection");
                            int tabIdIndex = CursorColumns.columnIndex(statement, "tabId");
                            int taskIdIndex = CursorColumns.columnIndex(statement, "taskId");
                            int variantIndex = CursorColumns.columnIndex(statement, "variant");
                            int identityArnIndex = CursorColumns.columnIndex(statement, "identityArn");
                            int creationTimestampIndex = CursorColumns.columnIndex(statement, "creationTimestamp");
                            int postingTimestampIndex = CursorColumns.columnIndex(statement, "postingTimestamp");
                            // A query that matches no rows returns an empty list, not null.
                            list = new ArrayList<>();
                            // Builds one PanoramaMetricEntity for each step that returns true.
                            while (statement.step()) {
                                // metricId is read as a long and narrowed to int, so a value
                                // outside the int range loses its high bits.
                                int metricId = (int) statement.getLong(metricIdIndex);
                                // Nullable columns are checked with isNull before they are read,
                                // so a SQL NULL becomes a Java null.
                                boolean regionMissing = statement.isNull(consoleRegionIndex);
                                Long postingTimestamp = null;
                                String consoleRegion = regionMissing ? null : statement.getText(consoleRegionIndex);
                                Long height = statement.isNull(heightIndex) ? null : Long.valueOf(statement.getLong(heightIndex));
                                Long width = statement.isNull(widthIndex) ? null : Long.valueOf(statement.getLong(widthIndex));
                                Long timeZone = statement.isNull(timeZoneIndex) ? null : Long.valueOf(statement.getLong(timeZoneIndex));
                                String domain = statement.isNull(domainIndex) ? null : statement.getText(domainIndex);
                                String eventName = statement.isNull(eventNameIndex) ? null : statement.getText(eventNameIndex);
                                String eventType = statement.isNull(eventTypeIndex) ? null : statement.getText(eventTypeIndex);
                                String eventContext = statement.isNull(eventContextIndex) ? null : statement.getText(eventContextIndex);
                                String eventValue = statement.isNull(eventValueIndex) ? null : statement.getText(eventValueIndex);
                                String eventDetails = statement.isNull(eventDetailsIndex) ? null : statement.getText(eventDetailsIndex);
                                String funnel = statement.isNull(funnelIndex) ? null : statement.getText(funnelIndex);
                                String modality = statement.isNull(modalityIndex) ? null : statement.getText(modalityIndex);
                                String pageUrlPath = statement.isNull(pageUrlPathIndex) ? null : statement.getText(pageUrlPathIndex);
                                String referrer = statement.isNull(referrerIndex) ? null : statement.getText(referrerIndex);
                                String requestId = statement.isNull(requestIdIndex) ? null : statement.getText(requestIdIndex);
                                String requestUri = statement.isNull(requestUriIndex) ? null : statement.getText(requestUriIndex);
                                String service = statement.isNull(serviceIndex) ? null : statement.getText(serviceIndex);
                                String serviceConsolePage = statement.isNull(serviceConsolePageIndex) ? null : statement.getText(serviceConsolePageIndex);
                                String serviceSubSection = statement.isNull(serviceSubSectionIndex) ? null : statement.getText(serviceSubSectionIndex);
                                String tabId = statement.isNull(tabIdIndex) ? null : statement.getText(tabIdIndex);
                                String taskId = statement.isNull(taskIdIndex) ? null : statement.getText(taskIdIndex);
                                String variant = statement.isNull(variantIndex) ? null : statement.getText(variantIndex);
                                String identityArn = statement.isNull(identityArnIndex) ? null : statement.getText(identityArnIndex);
                                // creationTimestamp is read as a primitive long with no null
                                // check.
                                long creationTimestamp = statement.getLong(creationTimestampIndex);
                                // The WHERE clause admits only rows with a NULL postingTimestamp,
                                // so for this query the branch is not taken and the field stays
                                // null.
                                if (!statement.isNull(postingTimestampIndex)) {
                                    postingTimestamp = statement.getLong(postingTimestampIndex);
                                }
                                list.add(new PanoramaMetricEntity(metricId, consoleRegion, height, width, timeZone, domain,
                                        eventName, eventType, eventContext, eventValue, eventDetails, funnel, modality,
                                        pageUrlPath, referrer, requestId, requestUri, service, serviceConsolePage,
                                        serviceSubSection, tabId, taskId, variant, identityArn, creationTimestamp,
                                        postingTimestamp));
                            }
                        } finally {
                            // The finally block closes the statement whether the loop ends
                            // normally or a read throws; a thrown exception then reaches the outer
                            // catch.
                            statement.close();
                        }
                        return list;
                    }
                case 22:
                    // Kinds 22 to 28 and the default forward the cast argument to the service
                    // bottom sheet preview callbacks and return their results; the default expects
                    // a ServiceEntry.
                    return ComposableSingletons$ServiceBottomSheetPreviewsKt.onEntryClick((ServiceEntry) value);
                case 23:
                    return ComposableSingletons$ServiceBottomSheetPreviewsKt.onComponentClick((SheetComponent) value);
                case 24:
                    return ComposableSingletons$ServiceBottomSheetPreviewsKt.onEventSelect((SheetEvent) value);
                case 25:
                    return ComposableSingletons$ServiceBottomSheetPreviewsKt.onEventExpand((SheetEvent) value);
                case 26:
                    return ComposableSingletons$ServiceBottomSheetPreviewsKt.onEventCollapse((SheetEvent) value);
                case 27:
                    return ComposableSingletons$ServiceBottomSheetPreviewsKt.onEventDismiss((SheetEvent) value);
                case 28:
                    return ComposableSingletons$ServiceBottomSheetPreviewsKt.onAction((SheetAction) value);
                default:
                    return ComposableSingletons$ServiceBottomSheetPreviewsKt.onEntryDismiss((ServiceEntry) value);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws before it can return, so this throw only lets invoke end
            // without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable as is, without wrapping it in a checked-exception declaration.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it raises no ClassCastException and the original
        // throwable propagates, checked or not.
        throw (T) thrown;
    }
}
