/*
 * Shows CloudWatch Logs Insights through a Compose host. The host gets a fragment-scoped view
 * model and a LambdaDispatcher bound to this fragment as its callback. On every resume, the Logs
 * Insights predefined console state is applied and a notification is launched. The notification
 * uses the fragment's TAG as its url and is not dismissed.
 */
package com.amazon.aws.console.mobile.ui.cloudwatch.log

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.actions.LambdaDispatcher
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.logs.ui.LogsInsightsFragmentArgs
import app.logs.ui.LogsInsightsHost
import app.ui2.SwipeRefreshScreen
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Display logs insights
 */
class LogsInsightsFragment : SwipeRefreshScreen() {

    companion object {
        /**
         * This tag is also passed as the url of the notification launched in onResume.
         */
        const val TAG = "LogsInsightsFragment"
    }

    /**
     * The androidx viewModels delegate scopes this to the fragment. consoleState comes from Koin's
     * viewModel delegate instead.
     */
    private val viewModel: LogsInsightsViewModel by viewModels()
    private val consoleState: ConsoleActionViewModel by viewModel()
    private val args: LogsInsightsFragmentArgs by navArgs()
    /**
     * The dispatcher is built when the fragment is constructed and holds this fragment, so actions
     * from the Compose host are routed back through it.
     */
    private val actions = LambdaDispatcher(this)

    @SuppressLint("ComposeUnstableReceiver")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LogsInsightsHost(
                    viewModel = viewModel,
                    callback = actions
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume, so returning to this screen restores the Logs
        // Insights console state.
        consoleState.applyPredefinedStates(PredefinedConsoleStates.CLOUDWATCH_LOGS_INSIGHTS)
        ServicePageRouter.launchNotification(
            requireContext(),
            url = TAG,
            dismiss = false
        )
    }
}
