/*
 * Wraps a PreviewRepository in a view-model-shaped object that has one fetch call, and forwards
 * that call to the repository unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class PreviewViewModel {
    public static final int $stable = 8;
    private final PreviewRepository repository;

    public PreviewViewModel(PreviewRepository repository) {
        this.repository = repository;
    }

    /**
     * This is a suspending fetch. The repository's result, or its suspension marker, is returned
     * as is, and any exception the repository throws passes straight to the caller.
     */
    public final Object getAlarms(CloudWatchAlarmsType type, String nextToken, String profile,
            Continuation<? super List<CWMetricAlarm>> continuation) throws Exception {
        return this.repository.getAlarms(type, nextToken, profile, continuation);
    }
}
