package app.pageload

import kotlinx.coroutines.withContext

/** Coroutine bodies that send [label] to the services repository, selected by [kind]. */
internal class ServiceFetchCoroutine(
    private val viewModel: ServicesViewModel,
    private val label: String,
    private val kind: Int
) {
    /**
     * kind 0 sends the label as the request; any other kind reruns kind 0 on the view model's
     * dispatcher.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                val query = label
                viewModel.servicesSource.value.sendRequest(query)
            }
            else -> withContext(viewModel.dispatcher) { ServiceFetchCoroutine(viewModel, label, 0).run() }
        }
    }
}
