/*
 * Acts as a no-argument function whose result is chosen by the integer given at construction.
 * Indices 0 to 28 each pick one object, mostly serializers from the CloudWatch alarm and region
 * model types. Every other index, negatives included, falls to
 * MetricAlarmResponse.childSerializer(). The index is fixed per instance, but each invoke runs its
 * branch again.
 */
package modelfactory

import androidx.lifecycle.l1_2
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CompositeAlarmResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.DescribeAlarmsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.DescribeAlarmsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWGetMetricDataRequestPayload
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWGetMetricDataResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetric
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricDataResult
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.MetricAlarmResponse
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.RegionsConfig
import entries.RegistryEntry
import app.coroutines4.PageType2
import qu.z0_2
import registry.TypeRegistryBuilder
import services.ServiceFactory

class ModelFactory(private val which: Int) : () -> Any? {
    /**
     * The return type is Any?, so a caller must cast to whatever its index yields; a wrong index
     * shows up only as a ClassCastException at that cast.
     */
    override fun invoke(): Any? = when (which) {
        0 -> RegionsConfig.childSerializer()
        1 -> l1_2()
        2 -> {
            // Each invoke of case 2 builds a fresh registry that registers a ServiceFactory(25)
            // for RegistryEntry.
            val builder = TypeRegistryBuilder(1)
            builder.register(RegistryEntry::class, ServiceFactory(25))
            builder.build()
        }
        // The name and annotation arrays are parallel, three entries each, passed with all
        // PageType2 constants in declaration order.
        3 -> z0_2.e(
            "com.amazon.aws.console.mobile.core.objects.PageType",
            PageType2.values(),
            arrayOf<String?>("layout", "inAppBrowser", "native"),
            arrayOf<Array<Annotation>?>(null, null, null),
        )
        4 -> CloudWatchAlarmsType.childSerializer()
        // Cases 5 to 7 and 16 to 20 call the First, Second and later accessors out of numeric
        // order, so an index's serializer cannot be inferred from its suffix.
        5 -> CompositeAlarmResponse.stringListSerializerSecond()
        6 -> CompositeAlarmResponse.stringListSerializerFirst()
        7 -> CompositeAlarmResponse.stringListSerializerThird()
        8 -> DescribeAlarmsRequest.alarmNamesSerializer()
        9 -> DescribeAlarmsRequest.alarmTypesSerializer()
        10 -> DescribeAlarmsResponse.childSerializerSecond()
        11 -> DescribeAlarmsResponse.childSerializerFirst()
        12 -> KMPCWGetMetricDataRequestPayload.metricDataQuerySerializer()
        13 -> KMPCWGetMetricDataResponse.messageDataSerializer()
        14 -> KMPCWGetMetricDataResponse.metricDataResultSerializer()
        15 -> KMPCWMetric.childSerializer()
        16 -> KMPCWMetricAlarm.childSerializerFifth()
        17 -> KMPCWMetricAlarm.childSerializerFourth()
        18 -> KMPCWMetricAlarm.childSerializerSecond()
        19 -> KMPCWMetricAlarm.childSerializerFirst()
        20 -> KMPCWMetricAlarm.childSerializerThird()
        21 -> KMPCWMetricDataResult.messageListSerializer()
        22 -> KMPCWMetricDataResult.timestampListSerializer()
        23 -> KMPCWMetricDataResult.valueListSerializer()
        24 -> Metric.childSerializer()
        25 -> MetricAlarmResponse.stringListSerializer()
        26 -> MetricAlarmResponse.okActionsSerializer()
        27 -> MetricAlarmResponse.alarmActionsSerializer()
        // Index 28 and the else branch both read MetricAlarmResponse; the else also catches 29 and
        // above and any negative index.
        28 -> MetricAlarmResponse.metricDimensionSerializer()
        else -> MetricAlarmResponse.childSerializer()
    }
}
