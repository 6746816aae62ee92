/*
 * A Function0 whose result is chosen by the kind given to the constructor: kinds 0 to 3 give the
 * default values of the feed's composition-local holders, and higher kinds return serializers for
 * parts of alarm, metric and saved-query models and for AggregationEventType. Nothing is cached;
 * each invoke computes its value again.
 */
package app.feed;

import app.notifications2.AggregationEventType;

import com.amazon.aws.console.mobile.firebase.NotificationTokenPayload;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.PutQueryDefinitionRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWCompositeAlarm;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWDescribeAlarmsResponse;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWGetMetricDataRequestPayload;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWGetMetricDataResponse;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetric;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricDataResult;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWPutMetricRequest;

import kotlin.jvm.functions.Function0;

import r2.z_2;

/**
 * Factory selected by {@link #kind}: default values for the feed holders and
 * the child serializers of several models.
 */
public final class DeferredFactory implements Function0 {

    /**
     * Selects the branch of invoke; 0 to 28 each have their own case, and every other value,
     * negative ones included, falls to the default.
     */
    public final int kind;

    /**
     * kind is fixed for the life of the object.
     */
    public DeferredFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 3 return the same value each holder's own factory yields: null for the
            // empty, unit and no-op holders and TRUE for the true holder.
            case 0:
                {
                    z_2 holder = EmptyLazyHolder.value;
                    return null;
                }
            case 1:
                {
                    z_2 holder = UnitLazyHolder.value;
                    return null;
                }
            case 2:
                {
                    z_2 holder = TrueLazyHolder.value;
                    return Boolean.TRUE;
                }
            case 3:
                {
                    z_2 holder = NoopLazyHolder.value;
                    return null;
                }
            case 4:
                {
                    NotificationTokenPayload.Companion companion = NotificationTokenPayload.Companion;
                    return AggregationEventType.Companion.serializer();
                }
            // Kinds 5 to 10 serve the query-definition request, response and model; the ordinal in
            // each method name picks which child serializer is returned.
            case 5:
                return DescribeQueryDefinitionsRequest.firstChildSerializer();
            case 6:
                return DescribeQueryDefinitionsResponse.firstChildSerializer();
            case 7:
                return PutQueryDefinitionRequest.firstChildSerializer();
            case 8:
                return PutQueryDefinitionRequest.secondChildSerializer();
            case 9:
                return QueryDefinition.secondChildSerializer();
            case 10:
                return QueryDefinition.firstChildSerializer();
            // Kinds 11 to 28 serve the alarm and metric models; a model's child serializers are
            // not always listed in order, e.g. CWCompositeAlarm goes second, third, then first.
            case 11:
                return CWCompositeAlarm.secondChildSerializer();
            case 12:
                return CWCompositeAlarm.thirdChildSerializer();
            case 13:
                return CWCompositeAlarm.firstChildSerializer();
            case 14:
                return CWDescribeAlarmsResponse.firstChildSerializer();
            case 15:
                return CWGetMetricDataRequestPayload.firstChildSerializer();
            case 16:
                return CWGetMetricDataResponse.firstChildSerializer();
            case 17:
                return CWGetMetricDataResponse.secondChildSerializer();
            case 18:
                return CWMetric.firstChildSerializer();
            case 19:
                return CWMetricAlarm.thirdChildSerializer();
            case 20:
                return CWMetricAlarm.firstChildSerializer();
            case 21:
                return CWMetricAlarm.fourthChildSerializer();
            case 22:
                return CWMetricAlarm.fifthChildSerializer();
            case 23:
                return CWMetricAlarm.secondChildSerializer();
            case 24:
                return CWMetricDataResult.firstChildSerializer();
            case 25:
                return CWMetricDataResult.secondChildSerializer();
            case 26:
                return CWMetricDataResult.thirdChildSerializer();
            case 27:
                return CWPutMetricRequest.firstChildSerializer();
            case 28:
                return CWPutMetricRequest.secondChildSerializer();
            // Any kind above 28 or below 0 lands here, returning CWPutMetricRequest's third child
            // serializer, so an out-of-range kind gives a serializer rather than an error.
            default:
                return CWPutMetricRequest.thirdChildSerializer();
        }
    }
}
