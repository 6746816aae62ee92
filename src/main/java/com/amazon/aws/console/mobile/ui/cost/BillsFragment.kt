/*
 * Shows the billing page as Compose content inside a swipe-refresh screen. onCreateView hosts
 * BillsContent in a ComposeView, and BillsContent wires the fragment's billing view model into
 * BillsPage. It sends invoice and "more" links to the activity-scoped ConsoleActionViewModel.
 * Every resume applies the bills console state and calls the router's notification launch. A pull
 * to refresh goes straight to the billing view model's refresh.
 */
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
import android.content.Context
import androidx.compose.runtime.Composable
import app.util.AppTheme
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPage
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

class BillsFragment : SwipeRefreshScreen() {

    /**
     * Scoped to this fragment, so the billing data is kept for as long as the fragment's view
     * model store lives, not the activity's.
     */
    private val billingViewModel: BillingAndCostManagementViewModel by viewModels()
    /**
     * Resolved from the activity through Koin on first use, so the fragment and the activity share
     * one instance. NONE means the lazy isn't synchronized, so first access should come from a
     * single thread.
     */
    private val mainViewModel: ConsoleActionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<ConsoleActionViewModel>()
    }
    /**
     * Created once per fragment and handed to BillsPage as presentBanner on every composition.
     */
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
        // Runs on every resume, not only on first creation, so the bills state is applied again
        // each time the screen comes back into view.
        mainViewModel.applyPredefinedStates(PredefinedConsoleStates.BILLS)
        // Skipped when the fragment has no context, since the router call needs one.
        context?.let { context -> ServicePageRouter.launchNotification(context, "BillsFragment", false) }
    }

    override fun onRefreshStarted() {
        // Refresh is left to the view model; BillsPage observes it and recomposes with the new
        // data.
        billingViewModel.refresh()
    }

    /**
     * The bills page in the app theme (declared nowhere; what the decompiled app.cost.BillsContentLambda2 bodies
     * compose): the billing view model's page with pull to refresh, invoice PDFs opened in an external browser
     * (app.cost.OpenUrlLambda kind 0), "more" links in the in-app browser (kind 1), banners through contentCallback.
     */
    @Composable
    private fun BillsContent(context: Context) {
        AppTheme(forceDarkTheme = false) {
            BillsPage(
                viewModel = billingViewModel,
                onInvoicePdfDownloaded = { url -> mainViewModel.openCustomTab(OpenUrlAction(url, OpenURLType.EXTERNAL_BROWSER, false, null, null, null, 0)) },
                onOpenMore = { url -> mainViewModel.browserEvents.emit(Pair(OpenUrlAction(url, OpenURLType.INTERNAL_BROWSER, true, null, null, null, 0), null)) },
                presentBanner = contentCallback,
            )
        }
    }

    companion object
}
