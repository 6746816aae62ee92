package com.amazon.aws.console.mobile.ui.cost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui2.SwipeRefreshScreen
import app.cost.BillsContentLambda
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates

/**
 * Screen for bills; pulling to refresh reloads the billing view model rather than the view.
 */
class BillsFragment : SwipeRefreshScreen() {

    private val billingViewModel: BillingAndCostManagementViewModel by viewModels()
    /**
     * Looked up against the activity, so the console state set here is shared with the activity
     * and its other screens.
     */
    private val mainViewModel: ConsoleActionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        instantiateViewModel({ requireActivity() }, ConsoleActionViewModel::class)
    }
    private val contentCallback = BillsContentLambda(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            BillsContent(requireContext())
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the console state is reset to bills each time this screen
        // returns to the foreground.
        mainViewModel.updateConsoleState(PredefinedConsoleStates.BILLS)
        // Skipped when the fragment is not attached to a context.
        context?.let { context -> ServicePageRouter.instance.launchNotification(context, "BillsFragment", false) }
    }

    override fun onRefreshStarted() {
        billingViewModel.refresh()
    }

    companion object
}
