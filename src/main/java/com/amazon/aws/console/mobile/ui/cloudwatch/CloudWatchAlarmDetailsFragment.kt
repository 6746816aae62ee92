/*
 * Shows one alarm's details from JSON passed as a navigation argument or as a plain "alarm"
 * argument. onCreate decodes the alarm, onResume reports it to the shared console view model, and
 * onViewCreated builds the header, statistic grid and form rows through AlarmDetailsRowBuilder.
 * The companion turns a list of action ARNs into readable text. canHandle returns false, and the
 * modal, URL, HTTP and search callbacks do nothing.
 */
package com.amazon.aws.console.mobile.ui.cloudwatch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cloudwatch2.CloudWatchAlarmDetailsArgs
import arn.ArnFactoryCompanion as ArnFactory
import app.cloudwatch.nav.AlarmViewModel
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponentKt
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import app.bootstrap.ConsoleActionViewModel
import java.util.regex.Pattern
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.list.FormState
import app.pixie.PixieFragment
import app.ui.binding2.FragmentContainerBinding as SwipeRefreshContainerBinding
import app.text2.StringPair
import app.cloudwatch2.AlarmDetailsRowBuilder

class CloudWatchAlarmDetailsFragment : PixieFragment() {
    private val navArgs: CloudWatchAlarmDetailsArgs by navArgs()

    private val json: Json by inject()
    private val screenTracker: StringPair by inject()
    private val alarmViewModel: ConsoleActionViewModel by activityViewModel()
    private val alarmActions: AlarmViewModel by activityViewModel()
    /**
     * Assigned in onCreate; onResume reads it, so it must be decoded before the fragment resumes.
     */
    lateinit var alarm: CWMetricAlarm
    /**
     * Both components are assigned in onViewCreated; reading them earlier throws because they are
     * lateinit.
     */
    lateinit var header: HeaderComponent
    lateinit var rowStatisticGridComponent: RowStatisticGridComponent


    companion object {
        /**
         * Returns "" for a null or empty list. Otherwise the return inside forEach leaves the
         * function after the first element, so one line of text comes back.
         */
        fun describeActions(actions: List<String>?): String {
            var descString = ""
            if (!actions.isNullOrEmpty()) {
                //     arn:aws:autoscaling:us-east-1:000000000002:scalingPolicy:
                //     5abfc3a4-d627-47cb-a4cb-776d4e7765f3:autoScalingGroupName/mig-example-2:policyName/test-scaling
                //     or
                //     arn:aws:sns:us-east-1:000000000002:AWS_JAVA_SDK_TEST_000000000001
                // Only the first action is described.
                actions.forEach { action ->
                    val arn = ArnFactory.parse(action)
                    val resource = arn.resource
                    when (arn.service) {
                        "autoscaling" -> {


                            // Group 1 takes the text after "autoScalingGroupName/" up to
                            // ":policyName/", and group 2 takes the rest. A resource shaped like
                            // the first example above gives "For group mig-example-2 use policy
                            // test-scaling".
                            val scalingRegex =
                                "scalingPolicy:.+:autoScalingGroupName\\/(.*):policyName\\/(.*)$"
                            val findScalingGroup = Pattern.compile(scalingRegex)
                            // If the pattern does not match, both stay empty and the line reads
                            // "For group  use policy ".
                            var scalingGroup = ""
                            var policyGroup = ""

                            val matchedRegex = findScalingGroup.matcher(resource)

                            if (matchedRegex.find()) {

                                scalingGroup = matchedRegex.group(1).orEmpty()
                            }
                            val matchedPolicy = findScalingGroup.matcher(resource)

                            if (matchedPolicy.find()) {

                                policyGroup = matchedPolicy.group(2).orEmpty()
                            }

                            descString += "For group $scalingGroup use policy $policyGroup\n"
                        }

                        "sns" -> {
                            // For the second example above, this describes the topic by the ARN's
                            // resource part.
                            descString += "Send message to topic $resource\n"
                        }

                        "ec2" -> {
                            descString += "Action $resource\n"
                        }

                        else -> {
                            // Unknown services show the whole action string, not just its
                            // resource.
                            descString += "Action $action\n"
                        }
                    }
                    descString.trim()
                    // The returned text still ends with its newline.
                    return descString
                }
            }
        return descString
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen name is only recorded while an activity is attached; onViewCreated records it
        // again.
        activity?.let { screenTracker.first = CloudWatchAlarmDetailsFragment::class.java.simpleName }

        // The metricAlarmJson argument wins when present. With neither source the fragment throws,
        // so it can never run without an alarm.
        navArgs.metricAlarmJson?.let { metricAlarmJson ->
            alarm = json.decodeFromString(CWMetricAlarm.serializer(), metricAlarmJson)
        } ?: run {
            // Falls back to the "alarm" argument
            alarm = arguments?.getString("alarm")?.let { alarmJson ->
                json.decodeFromString(CWMetricAlarm.serializer(), alarmJson)
            } ?: throw UnexpectedBehaviorException("Missing alarm when opening CloudWatchAlarmDetails fragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return SwipeRefreshContainerBinding.inflate(inflater).root
    }

    override fun onDestroy() {
        /* alarmActions.alarms.removeObserver(navArgs.parentId): this version's AlarmViewModel keeps no observers by id */
        super.onDestroy()
    }

    override fun canHandle(context: Context): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the shared console state points back at this alarm after
        // returning from another screen.
        alarmViewModel.setConsoleState(
            alarm.alarmArn, "alarm/details", "cw", "cloudwatch:alarm", alarm.alarmName,
        )
    }

    override fun onFullModalAction(modal: FullModalAction) {
    }

    override fun onModalAction(modal: ModalAction) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each part gets its own AlarmDetailsRowBuilder for this fragment with a different number.
        header = HeaderComponentKt.headerComponent(AlarmDetailsRowBuilder(this, 0))

        rowStatisticGridComponent = RowStatisticGridComponentKt.rowStatisticGridComponent(AlarmDetailsRowBuilder(this, 8))

        // A fresh FormState is filled by the builder before being handed to setEpoxyData.
        setEpoxyData(FormState().also { AlarmDetailsRowBuilder(this, 9).invoke(it) })

        screenTracker.first =
            Class.forName(CloudWatchAlarmDetailsFragment::class.qualifiedName!!).simpleName
    }

    override fun onHttpRequestConfirmed(httpRequest: RequestHttpAction) {
    }

    override fun onOpenUrlAction(openUrlAction: OpenUrlAction) {
    }

    override fun onSearchFilterChanged(filter: SearchFilter?) {
    }
}
