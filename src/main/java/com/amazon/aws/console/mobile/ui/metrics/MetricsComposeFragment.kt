/*
 * Shows metrics in Compose from a JSON payload string passed in the arguments. onCreate resolves
 * the payload and the subtitle, and reports an empty payload with a logged error and a toast.
 * onCreateView passes both to MetricsScreenUI.
 */
package com.amazon.aws.console.mobile.ui.metrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import app.logging.LogFacade
import cloudwatch.metrics.MetricsArgs
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MetricsScreenUI

class MetricsComposeFragment : Fragment() {

    private val args: MetricsArgs by navArgs()

    var metrics: String? = null
    var subtitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subtitle = args.subtitle ?: arguments?.getString("subtitle") ?: ""
        // After the elvis chain this is never null, which the !! below and in onCreateView rely
        // on.
        metrics = args.metrics ?: arguments?.getString("metrics") ?: ""

        // An empty payload only logs and warns; the screen is still built, with the empty string
        // as its payload.
        if (metrics!!.isEmpty()) {
            LogFacade.e(UnexpectedBehaviorException("Missing metrics when creating MetricsComposeFragment"))
            Toast.makeText(context, R.string.failed_to_load, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            MetricsScreenUI(metricsPayloadJsonString = metrics!!, subtitle = subtitle.orEmpty())
        }
        return composeView
    }

    companion object
}
