/*
 * Runs one of four page-load paths picked by kind. Kind 1 and the fallback both end in the same
 * refreshServices call as kind 0, while kind 2 feeds debounced queries to SuspendAction.
 */
package app.pageload

import app.actions.SuspendAction
import com.amazon.aws.console.mobile.model.PageLoadTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Coroutine bodies for loading the services page, selected by [kind]. */
internal class PageLoadCoroutine(
    private val viewModel: ServicesViewModel,
    private val pageLoadTime: PageLoadTime,
    private val kind: Int
) {
    suspend fun run() {
        // Any kind outside 0 to 2 takes the else branch.
        when (kind) {
            0 ->
                viewModel.refreshServices(pageLoadTime = pageLoadTime)

            1 -> {
                // Switches to the view model's dispatcher, then reruns as kind 0 there.
                withContext(viewModel.dispatcher) {
                    PageLoadCoroutine(viewModel, pageLoadTime, 0).run()
                }
            }

            2 -> {
                // Only a query left unchanged for 500 ms reaches SuspendAction: values at 0, 200
                // and 900 ms emit the 200 ms one at 700 ms. collect suspends until the flow ends.
                viewModel.queryStateView
                    .debounce(500L)
                    .collect(
                        SuspendAction(
                            viewModel,
                            pageLoadTime
                        )
                    )
            }

            else -> {
                // Shows loading before any catalog or services work starts.
                viewModel.uiState.update { LoadingServicesState }
                val migrationUsed = viewModel.featureFlags.value.isEnabled("services-api-migration")
                if (migrationUsed) {
                    try {
                        viewModel.serviceCatalogRepository.refresh()
                    } catch (ex: CancellationException) {
                        // This CancellationException subclasses IllegalStateException, so it must
                        // be caught first and rethrown, or the handler below would swallow
                        // cancellation.
                        throw ex
                    } catch (ex: IllegalStateException) {
                        // A failed catalog refresh does not stop the page load.
                        sx.a_2.a.m()
                    }
                }
                // Runs whether or not the flag is on and whether or not the catalog refresh
                // failed.
                viewModel.refreshServices(pageLoadTime = pageLoadTime)
            }
        }
    }
}
