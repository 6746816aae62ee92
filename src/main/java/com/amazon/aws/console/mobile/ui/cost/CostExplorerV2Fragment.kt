package com.amazon.aws.console.mobile.ui.cost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.ui2.SwipeRefreshScreen
import app.util.AppTheme
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.BillingAndCostManagementPage
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.views.BannerView
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

/**
 * The cost management screen (nav_graph_root's costExplorerV2Fragment and costExplorer): the
 * Billing and Cost Management page with the cost explorer sections. Declared by no file; written
 * from what the graph, ServiceNavigator.navigateToCostExplorer, ServicePageRouter's
 * "CostExplorerV2Fragment" route expect of it (the pending app/cost callers also name its
 * costExplorerViewModelDelegate, openInternalUrl and the legacy CostViewModel half; those come
 * when they land).
 */
class CostExplorerV2Fragment : SwipeRefreshScreen() {

    private val billingViewModel: BillingAndCostManagementViewModel by viewModels()
    private val costExplorerViewModelDelegate = viewModels<CostExplorerViewModel>()

    /** Looked up against the activity, as BillsFragment does, so the console state is the activity's. */
    private val mainViewModel: ConsoleActionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<ConsoleActionViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme(forceDarkTheme = false) {
                BillingAndCostManagementPage(
                    billingAndCostManagementViewModel = billingViewModel,
                    costVM = costExplorerViewModelDelegate.value,
                    onNavigate = ::openInternalUrl,
                    showBanner = { title, message, type -> activity?.let { BannerView.show(it, title, message, type) } },
                    // The page's Bills link opens the app's own bills screen.
                    onBillingAction = { findNavController().navigate(R.id.action_global_to_billsFragment) },
                    // The chart's assistant prompts (the pending BillsPageLambda: CostExplorerActionLambda 2,
                    // CostExplorerHandler 5); this version has no AI opt-out, so they show.
                    onChartAction = { askObnoDor(getString(R.string.cost_explorer_analyze_with_amazon_q_prompt, costExplorerViewModelDelegate.value.rangeSubtitle())) },
                    onChartSelection = ::askObnoDor,
                    chartFlag = true,
                )
            }
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.applyPredefinedStates(PredefinedConsoleStates.COST_MANAGEMENT)
        context?.let { context -> ServicePageRouter.launchNotification(context, "CostExplorerV2Fragment", false) }
    }

    override fun onRefreshStarted() {
        costExplorerViewModelDelegate.value.refresh()
    }

    /** Sends the prompt to the activity's assistant chat and shows it. */
    private fun askObnoDor(prompt: String) {
        (activity as? MainActivity)?.openQWithPrompt(prompt)
    }

    /** Opens a console link of the page in the in-app browser. */
    private fun openInternalUrl(url: String) {
        mainViewModel.openInAppBrowser(url)
    }
}
