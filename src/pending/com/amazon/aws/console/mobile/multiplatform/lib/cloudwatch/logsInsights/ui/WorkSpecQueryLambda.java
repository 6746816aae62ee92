/*
 * Dispatches a one-argument call by a mode set at construction, using a stored index as the second
 * input. Modes 0 to 7 build transition specs for two screens, 8 to 10 resolve a registry entry
 * from a cached value, and 12 to 15 and the default set a callback or float on a content scope.
 * Mode 16 runs a database query and reads the matching work-spec rows into records. Every mode
 * runs inside one try block whose catch rethrows any failure unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import app.closures.TransitionScope;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourceExplorerKt;

import work.ConstraintSet;
import work.NetworkType;
import work.PayloadData;
import work.QuotaPolicy;
import work.RetryPolicy;
import work.WorkState;

import app.util.BlobCodec;
import app.util.ViewModelResolver;
import app.util.WorkStateMapper;

import gm.CursorColumns;

import is.Unit;

import app.request.Cache;

import n4.ContentScope;
import n4.IndexedCallback;
import n4.SqlSupport;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import app.notifications.db.WorkSpecRecord;

import app.process.NetworkRequestSpec;

import app.registry.RegistryLookup;

import xs.Function1;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class WorkSpecQueryLambda implements Function1 {

    /**
     * Selects the branch in invoke; the constructor takes index first and mode second.
     */
    public final int mode;
    /**
     * The stored integer each branch uses: a position for specs and lookups, a base for float
     * values, and the row budget bound into the query in mode 16.
     */
    public final int index;

    public WorkSpecQueryLambda(int index, int mode) {
        super();
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int mode = this.mode;
            Unit unit = Unit.INSTANCE;
            int index = this.index;
            switch (mode) {
                case 0:
                    // Modes 0 to 3 and 4 to 7 are parallel sets. Each calls the same four spec
                    // builders, leading, secondary, primary and trailing, first for the logs
                    // insights screen and then for the resource explorer screen.
                    return LogsInsightsKt.createLeadingSpec(index, (TransitionScope) o);
                case 1:
                    return LogsInsightsKt.createSecondarySpec(index, (TransitionScope) o);
                case 2:
                    return LogsInsightsKt.createPrimarySpec(index, (TransitionScope) o);
                case 3:
                    return LogsInsightsKt.createTrailingSpec(index, (TransitionScope) o);
                case 4:
                    return ResourceExplorerKt.createLeadingSpec(index, (TransitionScope) o);
                case 5:
                    return ResourceExplorerKt.createSecondarySpec(index, (TransitionScope) o);
                case 6:
                    return ResourceExplorerKt.createPrimarySpec(index, (TransitionScope) o);
                case 7:
                    return ResourceExplorerKt.createTrailingSpec(index, (TransitionScope) o);
                case 8:
                    // Modes 8, 9 and 10 run identical code: resolve the index within the cached
                    // value, then look the result up in the registry.
                    return RegistryLookup.lookup(ViewModelResolver.resolve(((Cache) o).value, index));
                case 9:
                    return RegistryLookup.lookup(ViewModelResolver.resolve(((Cache) o).value, index));
                case 10:
                    return RegistryLookup.lookup(ViewModelResolver.resolve(((Cache) o).value, index));
                case 11:
                    // Mode 11 always throws, whatever its argument is, and the exception leaves
                    // through the outer catch unchanged.
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
                case 12: {
                    // Mode 12 and the default branch install the same IndexedCallback, built from
                    // the index and 0, and then return Unit.
                    SqlSupport.setCallback((ContentScope) o, new IndexedCallback(index, 0));
                    return unit;
                }
                case 13:
                    // Mode 13 ignores its argument and returns the index boxed as an Integer.
                    return index;
                case 14:
                    // Mode 14 stores the index plus one as a float, so index 0 gives 1.0; mode 15
                    // instead adds 12, so index 3 gives 15.0.
                    SqlSupport.setValue((ContentScope) o, index + 1.0F);
                    return unit;
                case 15:
                    SqlSupport.setValue((ContentScope) o, (float) 12 + index);
                    return unit;
                case 16: {
                    SqlConnection connection = (SqlConnection) o;
                    // Selects rows in state 0 whose schedule_requested_at is -1, oldest
                    // last_enqueue_time first. The limit is the bound value minus the count of
                    // rows that are already scheduled, have no content URI triggers and are not in
                    // states 2, 3 or 5, floored at 0. For example, with index 20 and 5 such rows
                    // the limit is 15; with 25 such rows it is 0, and the list comes back empty.
                    SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    // The index becomes the query's single bound parameter, widened to long for
                    // bindLong.
                    long limit = index;
                    ArrayList list;
                    try {
                        // Binding and every later step sit inside this try, so the finally block
                        // closes the statement even if a column lookup or row read throws.
                        statement.bindLong(1, limit);
                        // Column positions are resolved by name once before the loop, so each row
                        // read uses fixed indexes and the column order of SELECT * does not
                        // matter.
                        int idColumn = CursorColumns.columnIndexOf(statement, "id");
                        int stateColumn = CursorColumns.columnIndexOf(statement, "state");
                        int workerClassNameColumn = CursorColumns.columnIndexOf(statement, "worker_class_name");
                        int inputMergerClassNameColumn = CursorColumns.columnIndexOf(statement, "input_merger_class_name");
                        int inputColumn = CursorColumns.columnIndexOf(statement, "input");
                        int outputColumn = CursorColumns.columnIndexOf(statement, "output");
                        int initialDelayColumn = CursorColumns.columnIndexOf(statement, "initial_delay");
                        int intervalDurationColumn = CursorColumns.columnIndexOf(statement, "interval_duration");
                        int flexDurationColumn = CursorColumns.columnIndexOf(statement, "flex_duration");
                        int runAttemptCountColumn = CursorColumns.columnIndexOf(statement, "run_attempt_count");
                        int backoffPolicyColumn = CursorColumns.columnIndexOf(statement, "backoff_policy");
                        int backoffDelayDurationColumn = CursorColumns.columnIndexOf(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = CursorColumns.columnIndexOf(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = CursorColumns.columnIndexOf(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = CursorColumns.columnIndexOf(statement, "schedule_requested_at");
                        int runInForegroundColumn = CursorColumns.columnIndexOf(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = CursorColumns.columnIndexOf(statement, "out_of_quota_policy");
                        int periodCountColumn = CursorColumns.columnIndexOf(statement, "period_count");
                        int generationColumn = CursorColumns.columnIndexOf(statement, "generation");
                        int nextScheduleTimeOverrideColumn = CursorColumns.columnIndexOf(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = CursorColumns.columnIndexOf(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = CursorColumns.columnIndexOf(statement, "stop_reason");
                        int traceTagColumn = CursorColumns.columnIndexOf(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = CursorColumns.columnIndexOf(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = CursorColumns.columnIndexOf(statement, "required_network_type");
                        int requiredNetworkRequestColumn = CursorColumns.columnIndexOf(statement, "required_network_request");
                        int requiresChargingColumn = CursorColumns.columnIndexOf(statement, "requires_charging");
                        int requiresDeviceIdleColumn = CursorColumns.columnIndexOf(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = CursorColumns.columnIndexOf(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = CursorColumns.columnIndexOf(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = CursorColumns.columnIndexOf(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = CursorColumns.columnIndexOf(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = CursorColumns.columnIndexOf(statement, "content_uri_triggers");
                        list = new ArrayList<>();
                        // Each step moves to the next result row, and the loop builds one record
                        // per row; if no row matched, the list stays empty.
                        while (statement.step()) {
                            String id = statement.getString(idColumn);
                            // Integer-coded columns, namely state, backoff policy, quota policy
                            // and network type, are converted to their types through
                            // WorkStateMapper.
                            WorkState state = WorkStateMapper.toWorkState((int) statement.getLong(stateColumn));
                            String workerClassName = statement.getString(workerClassNameColumn);
                            String inputMergerClassName = statement.getString(inputMergerClassNameColumn);
                            byte[] inputBlob = statement.getBlob(inputColumn);
                            PayloadData empty = PayloadData.EMPTY;
                            // Input and output blobs are decoded into payload objects by
                            // BlobCodec.
                            PayloadData input = BlobCodec.fromBytes(inputBlob);
                            PayloadData output = BlobCodec.fromBytes(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            RetryPolicy backoffPolicy = WorkStateMapper.toRetryPolicy((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            // Flags stored as integers become booleans by comparison with zero, so
                            // any non-zero value reads as true.
                            boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                            QuotaPolicy outOfQuotaPolicy = WorkStateMapper.toQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            // trace_tag is nullable, so it is checked with isNull first and stays
                            // null rather than being read as a string.
                            boolean traceTagIsNull = statement.isNull(traceTagColumn);
                            Boolean backoffOnSystemInterruptions = null;
                            String traceTag = traceTagIsNull ? null : statement.getString(traceTagColumn);
                            Integer backoffFlag;
                            // backoff_on_system_interruptions has three states: SQL NULL stays a
                            // null Boolean, 0 becomes false and any other value becomes true.
                            if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                                backoffFlag = null;
                            } else {
                                backoffFlag = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            }
                            if (backoffFlag != null) {
                                backoffOnSystemInterruptions = backoffFlag.intValue() != 0;
                            }
                            NetworkType requiredNetworkType = WorkStateMapper.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                            // The network request spec and the content URI trigger set are both
                            // decoded from blobs.
                            NetworkRequestSpec requiredNetworkRequest = WorkStateMapper.toNetworkRequestSpec(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = WorkStateMapper.toTriggerSet(statement.getBlob(contentUriTriggersColumn));
                            // The constraint columns are grouped into one ConstraintSet, which the
                            // record takes as a single argument in place of the separate values.
                            ConstraintSet constraintSet = new ConstraintSet(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            list.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraintSet, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                    runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        // Closing here runs on both success and failure, so the prepared statement
                        // is released before the list is returned or the error propagates.
                        statement.close();
                    }
                    return list;
                }
                // Any mode above 16, or any negative mode, behaves like mode 12.
                default: {
                    SqlSupport.setCallback((ContentScope) o, new IndexedCallback(index, 0));
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Failures from every branch, the mode 11 exception included, pass through here and
            // keep their original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape a method that declares none; the
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
