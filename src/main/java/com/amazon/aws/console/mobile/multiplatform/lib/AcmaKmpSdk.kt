/*
 * Starts the shared SDK in one call. The optional console state manager goes to
 * ContextProviderRegistry, and the remaining delegates plus the configuration go to
 * KoinModules.initialize. The class keeps no state of its own and returns nothing, so an instance
 * exists only to make this call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.koin.KoinModules
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.q.ContextProviderRegistry
import com.amazon.aws.console.mobile.multiplatform.lib.q.KMPConsoleStateManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate

class AcmaKmpSdk {
    /**
     * Initializes the ACMAKmpSdk: registers the console state provider and sets up KoinModules
     * with the given delegates and configuration.
     */
    fun initializeSDK(
        metricServiceDelegate: MetricServiceDelegate,
        authenticationManager: KMPAuthenticationManagerInterface,
        identityServiceDelegate: IdentityServiceDelegate,
        networkingInterceptorDelegate: KMPNetworkingInterceptorDelegate,
        regionManager: KMPRegionManagerInterface,
        reachabilityService: KMPReachabilityServiceInterface,
        configuration: ClientConfiguration,
        sharedUtilitiesDelegate: SharedUtilitiesDelegate,
        kmpStateManager: KMPConsoleStateManagerInterface? = null,
        deviceServiceDelegate: DeviceServiceDelegate? = null,
    ) {
        // This runs before the Koin setup, so the registry already holds its provider when the
        // modules start. If the caller omits kmpStateManager, null is passed on as is.
        ContextProviderRegistry.setProvider(kmpStateManager)

        // Arguments bind by position, so their order must match KoinModules.initialize.
        // kmpStateManager is not forwarded here, while deviceServiceDelegate is forwarded even
        // when null.
        KoinModules.initialize(
            metricServiceDelegate,
            authenticationManager,
            identityServiceDelegate,
            networkingInterceptorDelegate,
            regionManager,
            reachabilityService,
            configuration,
            sharedUtilitiesDelegate,
            deviceServiceDelegate,
        )
    }
}
