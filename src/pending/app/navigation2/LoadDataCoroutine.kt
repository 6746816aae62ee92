/*
 * Runs one of several suspend bodies for a ServicesFragment host, chosen by the kind fixed at
 * construction. Kinds 0 to 2 show the same error dialog, kind 3 paginates the host's service page
 * request with its fetchers and search state, and kind 4 collects the view model's state flow. Any
 * other kind re-runs kind 4 each time the host's lifecycle reaches STARTED.
 */
package app.navigation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.devicename.ScreenLoadingCoroutine
import app.ui3.StatusType
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import dialogs.DialogUtils
import flows.collectWith

class LoadDataCoroutine(val kind: Int, val host: ServicesFragment) {

    /**
     * Runs the coroutine body selected by [kind].
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 run this same call, each showing an Error-status dialog built
                // from the error title and page error message resources.
                DialogUtils.showDialog(
                    host.W(),
                    host.t(R.string.error_title),
                    host.t(R.string.page_error_message),
                    StatusType.Error
                )
            }
            1 -> {
                DialogUtils.showDialog(
                    host.W(),
                    host.t(R.string.error_title),
                    host.t(R.string.page_error_message),
                    StatusType.Error
                )
            }
            2 -> {
                DialogUtils.showDialog(
                    host.W(),
                    host.t(R.string.error_title),
                    host.t(R.string.page_error_message),
                    StatusType.Error
                )
            }
            3 -> {
                host.servicePageRequest().paginate(
                    (host.dataFetcher.value as DataFetcherInterface),
                    (host.layoutFetcher.value as LayoutFetcherInterface),
                    host.mirozaEngine(),
                    host.searchQuery,
                    host.searchFilter
                )
            }
            4 -> {
                host.viewModel().stateFlow.collectWith(
                    ScreenLoadingCoroutine(host, null, 3)
                )
            }
            else -> {
                // A fresh kind-4 instance starts collecting each time the lifecycle reaches
                // STARTED and is cancelled when it drops below, so collection runs only while
                // started.
                host.u().repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    block = {
                        LoadDataCoroutine(4, host).run()
                    })
            }
        }
    }
}
