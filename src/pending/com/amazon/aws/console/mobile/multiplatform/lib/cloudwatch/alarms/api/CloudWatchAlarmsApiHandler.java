/*
 * Wraps a CloudWatchAlarmsApi as a function that takes a String. Kind 0 passes the string and the
 * api to decodeMetricDataResponse, and any other kind passes them to decodeDescribeAlarmsResponse.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api;

import kotlin.jvm.functions.Function1;

public final class CloudWatchAlarmsApiHandler implements Function1 {
    public final int kind;
    public final CloudWatchAlarmsApi api;

    public CloudWatchAlarmsApiHandler(CloudWatchAlarmsApi cloudWatchAlarmsApi, int i) {
        this.kind = i;
        this.api = cloudWatchAlarmsApi;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CloudWatchAlarmsApi.decodeMetricDataResponse(this.api, (String) obj);
            default:
                return CloudWatchAlarmsApi.decodeDescribeAlarmsResponse(this.api, (String) obj);
        }
    }
}
