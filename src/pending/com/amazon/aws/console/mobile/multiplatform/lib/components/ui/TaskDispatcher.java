/*
 * Wraps one long value and, on invoke, applies it to the single argument in one of eleven ways
 * chosen by the selector. These include drawing on a p3.e_2 or k3.c, database work on an n8.a_2,
 * resuming a qt.k_2 held in an r2.d_2, and handing the long to an n4.a0_2 or w6.b_2. Branches 4
 * and 5 prepare a statement, bind the long to its only placeholder and close the statement in a
 * finally block. Every branch runs inside one try whose catch rethrows any throwable unchanged
 * through rethrowUnchecked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;

// Single-argument callback around a captured long value; the selector picks the action to run.
public final class TaskDispatcher implements xs.l {
    /**
     * Final, so an instance always takes the same branch; values 0 to 9 have their own case, and
     * anything else goes to the default.
     */
    public final int selector;
    /**
     * Used as a time bound by the database branches, as a drawing value by 0, 3 and 7, and is
     * returned as-is by 9.
     */
    public final long timestamp;

    public TaskDispatcher(long timestamp, int selector) {
        this.timestamp = timestamp;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object a) {
        // Checked exceptions raised below are passed on unchanged.
        try {
            switch (selector) {
                case 0:
                    // Branches 0 to 2 return the target's own result and pass the long as the
                    // first argument.
                    return ACMAToolTipKt.drawDashedLine(timestamp, (p3.e_2) a);
                case 1:
                    return ObnoDorDao_Impl.deleteExpiredConversations(timestamp, (n8.a_2) a);
                case 2:
                    return ObnoDorDao_Impl.deleteExpiredUtterances(timestamp, (n8.a_2) a);
                case 3: {
                    p3.e_2 drawScope = (p3.e_2) a;
                    // d() packs two floats into one long: the high 32 bits hold the first and the
                    // low 32 bits the second. This line and the next read them as width and height
                    // and halve each.
                    float halfWidth = Float.intBitsToFloat((int) (drawScope.d() >> 32)) / 2.0f;
                    float halfHeight = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) / 2.0f;
                    // Packs both halves into a single offset value.
                    long center = (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                    // Example: if m3.d_2.d returns 100f for the size, radius is 100 / 2 * 0.55 =
                    // 27.5f.
                    float radius = m3.d_2.d(drawScope.d()) / 2.0f * 0.55f;
                    // The captured long goes first, followed by the radius and the packed center.
                    p3.e_2.a0(drawScope, timestamp, radius, center, null, 0, 120);
                    return is.z_2.a;
                }
                case 4: {
                    n8.a_2 db = (n8.a_2) a;
                    // Calling getClass() here only forces a NullPointerException on a null
                    // argument before any statement is prepared.
                    db.getClass();
                    // Only rows with last_enqueue_time at or after the bound long, and with a
                    // state among the three listed codes, are read; they come newest first.
                    n8.c stmt = db.h1("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    try {
                        // Index 1 binds the single ? placeholder; binding happens inside try so
                        // the statement is still closed if it fails.
                        stmt.g(1, timestamp);
                        // Column names are resolved to indices once, before the loop, so each row
                        // is read by index rather than by name.
                        int colId = gm.o9_2.b(stmt, "id");
                        int colState = gm.o9_2.b(stmt, "state");
                        int colWorkerClassName = gm.o9_2.b(stmt, "worker_class_name");
                        int colInputMergerClassName = gm.o9_2.b(stmt, "input_merger_class_name");
                        int colInput = gm.o9_2.b(stmt, "input");
                        int colOutput = gm.o9_2.b(stmt, "output");
                        int colInitialDelay = gm.o9_2.b(stmt, "initial_delay");
                        int colIntervalDuration = gm.o9_2.b(stmt, "interval_duration");
                        int colFlexDuration = gm.o9_2.b(stmt, "flex_duration");
                        int colRunAttemptCount = gm.o9_2.b(stmt, "run_attempt_count");
                        int colBackoffPolicy = gm.o9_2.b(stmt, "backoff_policy");
                        int colBackoffDelayDuration = gm.o9_2.b(stmt, "backoff_delay_duration");
                        int colLastEnqueueTime = gm.o9_2.b(stmt, "last_enqueue_time");
                        int colMinimumRetentionDuration = gm.o9_2.b(stmt, "minimum_retention_duration");
                        int colScheduleRequestedAt = gm.o9_2.b(stmt, "schedule_requested_at");
                        int colRunInForeground = gm.o9_2.b(stmt, "run_in_foreground");
                        int colOutOfQuotaPolicy = gm.o9_2.b(stmt, "out_of_quota_policy");
                        int colPeriodCount = gm.o9_2.b(stmt, "period_count");
                        int colGeneration = gm.o9_2.b(stmt, "generation");
                        int colNextScheduleTimeOverride = gm.o9_2.b(stmt, "next_schedule_time_override");
                        int colNextScheduleTimeOverrideGeneration = gm.o9_2.b(stmt, "next_schedule_time_override_generation");
                        int colStopReason = gm.o9_2.b(stmt, "stop_reason");
                        int colTraceTag = gm.o9_2.b(stmt, "trace_tag");
                        int colBackoffOnSystemInterruptions = gm.o9_2.b(stmt, "backoff_on_system_interruptions");
                        int colRequiredNetworkType = gm.o9_2.b(stmt, "required_network_type");
                        int colRequiredNetworkRequest = gm.o9_2.b(stmt, "required_network_request");
                        int colRequiresCharging = gm.o9_2.b(stmt, "requires_charging");
                        int colRequiresDeviceIdle = gm.o9_2.b(stmt, "requires_device_idle");
                        int colRequiresBatteryNotLow = gm.o9_2.b(stmt, "requires_battery_not_low");
                        int colRequiresStorageNotLow = gm.o9_2.b(stmt, "requires_storage_not_low");
                        int colTriggerContentUpdateDelay = gm.o9_2.b(stmt, "trigger_content_update_delay");
                        int colTriggerMaxContentDelay = gm.o9_2.b(stmt, "trigger_max_content_delay");
                        int colContentUriTriggers = gm.o9_2.b(stmt, "content_uri_triggers");
                        // If no row matches, the loop body never runs and an empty list is
                        // returned.
                        ArrayList<n9.m_2> result = new ArrayList<>();
                        while (stmt.c1()) {
                            String id = stmt.A0(colId);
                            // Integer codes from state, backoff_policy, out_of_quota_policy and
                            // required_network_type are cast from long to int. The fm.ia_2 helpers
                            // g, d, f and e then turn them into values.
                            f9.g0_2 state = fm.ia_2.g((int) stmt.getLong(colState));
                            String workerClassName = stmt.A0(colWorkerClassName);
                            String inputMergerClassName = stmt.A0(colInputMergerClassName);
                            byte[] inputBlob = stmt.getBlob(colInput);
                            f9.i_2 emptyData = f9.i_2.b;
                            f9.i_2 input = fm.rd_2.b(inputBlob);
                            f9.i_2 output = fm.rd_2.b(stmt.getBlob(colOutput));
                            long initialDelay = stmt.getLong(colInitialDelay);
                            long intervalDuration = stmt.getLong(colIntervalDuration);
                            long flexDuration = stmt.getLong(colFlexDuration);
                            int runAttemptCount = (int) stmt.getLong(colRunAttemptCount);
                            f9.a_2 backoffPolicy = fm.ia_2.d((int) stmt.getLong(colBackoffPolicy));
                            long backoffDelayDuration = stmt.getLong(colBackoffDelayDuration);
                            long lastEnqueueTime = stmt.getLong(colLastEnqueueTime);
                            long minimumRetentionDuration = stmt.getLong(colMinimumRetentionDuration);
                            long scheduleRequestedAt = stmt.getLong(colScheduleRequestedAt);
                            // Integer columns used as flags become true for any non-zero value, so
                            // 1 and 2 both read as true. The same rule applies to the four
                            // requires_ columns below.
                            boolean runInForeground = ((int) stmt.getLong(colRunInForeground)) != 0;
                            f9.e0_2 outOfQuotaPolicy = fm.ia_2.f((int) stmt.getLong(colOutOfQuotaPolicy));
                            int periodCount = (int) stmt.getLong(colPeriodCount);
                            int generation = (int) stmt.getLong(colGeneration);
                            long nextScheduleTimeOverride = stmt.getLong(colNextScheduleTimeOverride);
                            int nextScheduleTimeOverrideGeneration = (int) stmt.getLong(colNextScheduleTimeOverrideGeneration);
                            int stopReason = (int) stmt.getLong(colStopReason);
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // checked with isNull, so only these two can yield a Java null.
                            String traceTag = stmt.isNull(colTraceTag) ? null : stmt.A0(colTraceTag);
                            Number backoffOnSystemInterruptionsRaw = stmt.isNull(colBackoffOnSystemInterruptions) ? null : Integer.valueOf((int) stmt.getLong(colBackoffOnSystemInterruptions));
                            // A NULL column stays null, 0 gives false and any other integer gives
                            // true, so this field keeps three states.
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsRaw == null ? null : Boolean.valueOf(backoffOnSystemInterruptionsRaw.intValue() != 0);
                            f9.x_2 requiredNetworkType = fm.ia_2.e((int) stmt.getLong(colRequiredNetworkType));
                            o9.f_2 requiredNetworkRequest = fm.ia_2.k(stmt.getBlob(colRequiredNetworkRequest));
                            boolean requiresCharging = ((int) stmt.getLong(colRequiresCharging)) != 0;
                            boolean requiresDeviceIdle = ((int) stmt.getLong(colRequiresDeviceIdle)) != 0;
                            boolean requiresBatteryNotLow = ((int) stmt.getLong(colRequiresBatteryNotLow)) != 0;
                            boolean requiresStorageNotLow = ((int) stmt.getLong(colRequiresStorageNotLow)) != 0;
                            long triggerContentUpdateDelay = stmt.getLong(colTriggerContentUpdateDelay);
                            long triggerMaxContentDelay = stmt.getLong(colTriggerMaxContentDelay);
                            LinkedHashSet contentUriTriggers = fm.ia_2.a(stmt.getBlob(colContentUriTriggers));
                            // The nine constraint columns are grouped into one f9.e_2 first, and
                            // the row object then takes them as a single argument.
                            f9.e_2 constraints = new f9.e_2(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            result.add(new n9.m_2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        // Returning from inside try still runs the finally block, so the statement
                        // is closed on success as well as on a thrown error.
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 5: {
                    n8.a_2 db = (n8.a_2) a;
                    db.getClass();
                    // Rows whose timeReceived is strictly earlier than the bound long are removed;
                    // a row equal to it stays.
                    n8.c stmt = db.h1("DELETE FROM notification WHERE timeReceived < ?");
                    try {
                        stmt.g(1, timestamp);
                        // A single c1 call is made and its boolean result is dropped; a DELETE
                        // yields no rows to read.
                        stmt.c1();
                        return is.z_2.a;
                    } finally {
                        stmt.close();
                    }
                }
                case 6: {
                    r2.d_2 holder = (r2.d_2) a;
                    // Both the callback and the qt.k_2 must be non-null for anything to happen;
                    // otherwise the branch just returns is.z_2.a.
                    xs.l continuation = holder.b;
                    if (continuation != null) {
                        qt.k_2 cont = holder.a;
                        if (cont != null) {
                            Object result;
                            try {
                               // The long is autoboxed to a Long for the call. Whatever the
                               // callback returns becomes the value passed to resumeWith.
                               result = continuation.invoke(timestamp);
                            } catch (Throwable throwable) {
                               // A throwable from the callback is wrapped in is.k_2 and handed to
                               // resumeWith instead of propagating out of invoke.
                               result = new is.k_2(throwable);
                            }
                            cont.resumeWith(result);
                        }
                        return is.z_2.a;
                    }
                    return is.z_2.a;
                }
                case 7: {
                    k3.c drawBuilder = (k3.c) a;
                    // Only the high 32 bits of drawBuilder.a.d() are read; for example, a high
                    // half of 80f gives halfWidth 40f.
                    float halfWidth = Float.intBitsToFloat((int) (drawBuilder.a.d() >> 32)) / 2.0f;
                    // The same halfWidth feeds both the brush lookup and the f1.t3_2 built below.
                    n3.a0_2 brush = d2.c1_2.q(drawBuilder, halfWidth);
                    n3.l drawable = new n3.l(timestamp, 5);
                    return drawBuilder.b(new f1.t3_2(halfWidth, brush, drawable, 3));
                }
                case 8: {
                    n4.a0_2 scope = (n4.a0_2) a;
                    // Registers a d2.n0_2 carrying s1.h0_2.Cursor, the long, d2.m0.Middle and true
                    // under the key d2.o0_2.c.
                    scope.b(d2.o0_2.c, new d2.n0_2(s1.h0_2.Cursor, timestamp, d2.m0.Middle, true));
                    return is.z_2.a;
                }
                case 9:
                    // The long is autoboxed, so the caller receives a Long equal to the captured
                    // value.
                    return timestamp;
                default:
                    ((w6.b_2) a).c(uo.g_2.b, timestamp);
                    return null;
            }
        } catch (Throwable error) {
            // Catches every Throwable raised in the branches, checked or not, including one from a
            // finally close, and throws it again unchanged.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Java erases T, so the cast does nothing at run time and the original throwable leaves
     * unchanged. At the call site T is inferred as RuntimeException, so the caller need not
     * declare checked exceptions. The RuntimeException return type lets the caller write throw,
     * though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
