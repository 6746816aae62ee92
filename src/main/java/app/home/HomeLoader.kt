/*
 * Fetches the home content for the owner's region and publishes the outcome through the owner's
 * shared state. load() stops early if runBlockingCheck fails or the network is unreachable;
 * otherwise it fetches on owner.dispatcher and branches on the status code. Errors hide the screen
 * and emit a region-and-exception pair, while a decoded body goes to rvEvents tagged with
 * requestTime. isLoading is posted false on every path except the runBlockingCheck return.
 */
package app.home

import app.region2.RegionManager
import app.home.ViewState as LoadState
import util.decodeOrNull
import com.amazon.aws.console.mobile.core.NetworkNotAvailableException
import com.amazon.aws.console.mobile.model.ResponseHome
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the home-screen content and publishes it, along with any CloudWatch message, to
 * [HomeViewModel].
 */
class HomeLoader(
    private val owner: HomeViewModel,
    private val requestTime: Long,
) {

    suspend fun load() {
        val state = owner.state; val mutableState = owner.mutableState; val isLoading = owner.isLoading
        if (!runBlockingCheck(owner.identityResolver.value, owner.authSessionManager.value, owner.unauthorizedHandler.value)) {
            return
        }
        if (!owner.networkReachability.isNetworkAvailable) {
            mutableState.update {
                LoadState(ScreenState.HIDDEN)
            }
            state.emit(Pair(owner.region, NetworkNotAvailableException()))
            isLoading.postValue(false)
            return
        }

        isLoading.postValue(true)

        try {
            val (statusCode, body) = withContext(owner.dispatcher) {
                owner.consoleRepository.value.getHome(owner.region)
            }
            when (statusCode) {
                // A 401 changes no state and emits nothing here; isLoading is still cleared below.
                401 -> {}
                // 403 is matched before the 400..599 range because when takes the first matching
                // branch, so a 403 raises the forbidden event instead of hiding the screen.
                403 -> {
                    (owner.regionProvider.value as RegionManager).forbiddenEvent.emit(null)
                }
                // Error status - show error message
                in 400..599 -> {
                    mutableState.update {
                        LoadState(ScreenState.HIDDEN)
                    }
                    state.emit(Pair(owner.region, Exception("statusCode: $statusCode, $body")))
                }
                else -> body?.let { owner.json.value.decodeOrNull(ResponseHome.serializer(), it) }?.let { home ->
                    owner.rvEvents.emit(LoadState(requestTime, home))
                    home.cloudWatchMessage?.let {
                        owner.errorState.value = it
                    }
                }
            }
            isLoading.postValue(false)
        } catch (e: Exception) {
            mutableState.update {
                LoadState(ScreenState.HIDDEN)
            }
            state.emit(Pair(owner.region, e))
            isLoading.postValue(false)
            // CancellationException is an Exception too, so a cancelled fetch also hides the
            // screen before it is rethrown to the caller.
            throw e
        }
    }
}
