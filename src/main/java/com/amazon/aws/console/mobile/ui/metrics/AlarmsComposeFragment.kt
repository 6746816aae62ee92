package com.amazon.aws.console.mobile.ui.metrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import cloudwatch.metrics.AlarmsFragmentArgs
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUI

/**
 * Compose screen that lists alarms from navigation arguments.
 */
class AlarmsComposeFragment : Fragment() {

    private val args: AlarmsFragmentArgs by navArgs()

    var alarms: String? = null
    var subtitle: String? = null
    var alarmNamespace: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation args take precedence, then the raw argument bundle; subtitle and alarms fall
        // back to an empty string, but the namespace may stay null.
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
            AlarmsScreenUI(alarms = alarms.orEmpty(), alarmNamespace = alarmNamespace)
        }

        return composeView
    }

    companion object
}
