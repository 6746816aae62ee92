/*
 * Shows a list of alarms in Compose, built from a JSON string passed in the arguments. onCreate
 * resolves the subtitle, the alarms and the namespace. onCreateView hands them to AlarmsScreenUI
 * and passes openAlarm as the selection callback, which routes a tapped alarm onward.
 */
package com.amazon.aws.console.mobile.ui.metrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import alarms.AlarmsSelectionListener
import cloudwatch.metrics.AlarmsFragmentArgs
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUI
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject

class AlarmsComposeFragment : Fragment() {

    private val args: AlarmsFragmentArgs by navArgs()
    private val json: Json by inject()

    var alarms: String? = null
    var subtitle: String? = null
    var alarmNamespace: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Typed nav args win and the raw bundle key is only a fallback. Subtitle and alarms always
        // end up non-null (empty string at worst), while the namespace may stay null.
        subtitle = args.subtitle ?: arguments?.getString("subtitle") ?: ""
        alarms = args.alarms ?: arguments?.getString("alarms") ?: ""
        alarmNamespace = args.alarmNamespace ?: arguments?.getString("alarmNamespace")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // orEmpty keeps the screen working even if the view is built while subtitle or alarms
            // are still null.
            AlarmsScreenUI(alarms = alarms.orEmpty(), alarmNamespace = alarmNamespace, subtitle = subtitle.orEmpty(), onAlarmSelected = ::openAlarm)
        }

        return composeView
    }

    // A tapped alarm opens its page: in the services container on the container's stack, otherwise through the graph's action
    private fun openAlarm(alarm: CWMetricAlarm) {
        (parentFragment as? AlarmsSelectionListener)?.let { return it.openMetricAlarm(alarm) }
        // The alarm is encoded with the injected Json and CWMetricAlarm's serializer, so the
        // destination can decode it the same way. Region and parentId go as null and
        // blockResourceNavigation as false.
        findNavController().navigate(
            R.id.action_alarmsComposeFragment_to_cloudWatchMetricAlarmFragment,
            bundleOf("alarmJson" to json.encodeToString(CWMetricAlarm.serializer(), alarm), "region" to null,
                "blockResourceNavigation" to false, "parentId" to null)
        )
    }

    companion object
}
