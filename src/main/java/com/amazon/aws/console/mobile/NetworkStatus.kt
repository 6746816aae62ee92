package com.amazon.aws.console.mobile

import acma.NetworkReachabilityService

/**
 * Keeps the app's network reachability current: [refresh] reads the active network from the
 * system into the reachability service that screens observe.
 */
class NetworkStatus(private val reachability: NetworkReachabilityService) {

    /** Must run on the main thread: the service publishes the state through LiveData. */
    suspend fun refresh() {
        reachability.updateNetworkState()
    }
}
