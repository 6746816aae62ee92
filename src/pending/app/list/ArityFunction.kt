// The enum and sealed serializers below are built the way the serialization plugin builds them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.list

import android.os.Handler
import android.os.Looper
import app.a2ui.model.ComponentDefSerializer
import app.a2ui.model.ProtocolVersion
import app.coroutines4.PageType2
import com.amazon.aws.console.mobile.a2ui.model.A2UIOperation
import com.amazon.aws.console.mobile.a2ui.model.Component
import com.amazon.aws.console.mobile.a2ui.model.CreateSurface
import com.amazon.aws.console.mobile.a2ui.model.DeleteSurface
import com.amazon.aws.console.mobile.a2ui.model.UpdateComponents
import com.amazon.aws.console.mobile.a2ui.model.UpdateDataModel
import deeplink.model.Scope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import ui.painter.AppComponent
import ui.painter.LowQualityDefaults
import com.amazon.aws.console.mobile.region.model.RegionConfig
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.FilterLogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.FilterLogEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.DescribeLogGroupsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.GetLogGroupFieldsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.GenerateQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.LogsInsights

/**
 * A zero-argument function object whose option number chooses one value per call: a serializer, a
 * singleton object, a main-thread Handler, a timestamp string, or null. The class keeps no state
 * but option, so each invoke builds its result anew.
 */
class ArityFunction(
    val option: Int,
) : () -> Any? {
    /**
     * The opt-in covers EnumSerializer, createAnnotatedEnumSerializer and SealedClassSerializer,
     * which are internal or experimental serialization API.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    public override fun invoke(): Any? =
        if (option >= 13) {
            if (option >= 20) {
                when (option) {
                    20 -> DescribeLogGroupsResponse.logGroupListSerializer()
                    21 -> GetLogGroupFieldsResponse.logGroupFieldsSerializer()
                    22 -> LogGroup.dataProtectionStatusSerializer()
                    23 -> {
                        val now = ht.i_2.a.h()
                        val utcDate = fm.ra_2.d(now, cu.d0_2.b).a
                        // Each part goes through gt.q_2.S with a width of 4 for the year, 2 for
                        // the month, day, hour, minute and second, and 3 for the milliseconds. The
                        // parts are joined with '-', 'T', ':' and '.', and a closing 'Z' is added.
                        // The millisecond part is now.c() % 1000, for example 1234567 % 1000 =
                        // 567.
                        val utcString =
                            gt.q_2.S(4, utcDate.year.toString()) + "-" + gt.q_2.S(
                                2,
                                utcDate.monthValue.toString()
                            ) + "-" + gt.q_2.S(
                                2,
                                utcDate.dayOfMonth.toString()
                            ) + "T" + gt.q_2.S(
                                2,
                                utcDate.hour.toString()
                            ) + ":" + gt.q_2.S(
                                2,
                                utcDate.minute.toString()
                            ) + ":" + gt.q_2.S(
                                2,
                                utcDate.second.toString()
                            ) + "." + gt.q_2.S(
                                3,
                                (now.c() % 1000).toString()
                            ) + "Z"
                        utcString
                    }

                    // Options 24, 25 and 26 all return an equivalent String array serializer, each
                    // one a new instance.
                    24 -> ArraySerializer(String::class, String.serializer())
                    25 -> ArraySerializer(String::class, String.serializer())
                    26 -> ArraySerializer(String::class, String.serializer())
                    // Region configurations are keyed by plain strings.
                    27 -> MapSerializer(String.serializer(), RegionConfig.serializer())
                    28 -> GenerateQueryRequest.getQueryTypeSerializer()
                    else -> LogsInsights.stringListSerializerAlt()
                }
            } else {
                when (option) {
                    13 -> FilterLogEventsResponse.eventsSerializer()
                    14 -> FilterLogEventsResponse.searchedLogStreamsSerializer()
                    15 -> LogEventsResponse.eventsSerializer()
                    // Options 16 and 5 return null, so callers must handle a null result.
                    16 -> null
                    17 -> PageType2.Companion.serializer()
                    18 -> Scope.Companion.serializer()
                    // Option 18 returns Scope's own companion serializer, while this branch builds
                    // an enum serializer by hand. REGIONAL and GLOBAL pair with Scope.values() by
                    // position, so both arrays must match that enum's count and order. The null
                    // entries mean no per-constant annotations.
                    19 -> createAnnotatedEnumSerializer(
                        "com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverResponse.Scope",
                        Scope.values(),
                        arrayOf("REGIONAL", "GLOBAL"),
                        arrayOf(null, null)
                    )

                    else -> LogsInsights.stringListSerializerAlt()
                }
            }
        } else {
            if (option >= 6) {
                when (option) {
                    // Options 6 and 7 return these objects themselves, not serializers for them.
                    6 -> LowQualityDefaults
                    7 -> AppComponent
                    // The subclass array and the serializer array pair up by index, so a new
                    // A2UIOperation subtype must be added at the same position in both. The empty
                    // array passes no class annotations.
                    8 -> SealedClassSerializer(
                        "com.amazon.aws.console.mobile.a2ui.model.A2UIOperation",
                        A2UIOperation::class,
                        arrayOf(
                            CreateSurface::class,
                            DeleteSurface::class,
                            UpdateComponents::class,
                            UpdateDataModel::class
                        ),
                        arrayOf(
                            CreateSurface.Companion.serializer(), DeleteSurface.Companion.serializer(),
                            UpdateComponents.Companion.serializer(), UpdateDataModel.Companion.serializer()
                        ),
                        emptyArray<Annotation>()
                    )

                    9 -> MapSerializer(String.serializer(), Component.Companion.serializer())
                    // Constants are serialized by the names that ProtocolVersion.values() reports,
                    // under the given serial name.
                    10 -> EnumSerializer(
                        "com.amazon.aws.console.mobile.a2ui.model.ProtocolVersion",
                        ProtocolVersion.values()
                    )

                    11 -> ListSerializer(ComponentDefSerializer)
                    12 -> FilterLogEventsRequest.logStreamNamesSerializer()
                    else -> LogsInsights.stringListSerializerAlt()
                }
            } else {
                when (option) {
                    0 -> ApiRequest.parametersSerializer()
                    1 -> ApiRequest.customDataSerializer()
                    2 -> ComponentTarget.customDataSerializer()
                    3 -> ComponentTarget.additionalDataRequestsSerializer()
                    // Work posted to this Handler runs on the main thread, and every call creates
                    // a separate Handler.
                    4 -> Handler(Looper.getMainLooper())
                    5 -> null
                    else -> LogsInsights.stringListSerializerAlt()
                }
            }
        }
}
