/*
 * Resolves one view model dependency per instance from the Koin root scope, with the index picking
 * the class. Each invoke repeats the lookup with no qualifier and no parameters.
 */
package app.pageload

import acma.AuthSessionManager
import acma.NetworkReachabilityService
import analytics.EventRecorder
import app.bootstrap.UnauthorizedHandler
import app.config.AwsConsoleUrls
import app.continuation.ServicesRepository
import app.cookies.IdentityResolver
import app.featureflags.FeatureFlagsFetcher
import app.region2.RegionProvider
import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import ru.d_2

/** Resolves one of the view model's dependencies from Koin, selected by [serviceIndex]. */
internal class ServiceLocator(viewModel: ServicesViewModel, private val serviceIndex: Int) : () -> Any? {
    /**
     * Nothing is cached here, so each call returns whatever the root scope yields at that moment.
     * A class with no registered definition makes Koin's get throw instead of returning null.
     */
    override fun invoke(): Any? =
        when (serviceIndex) {
            // Indexes 0 through 9 map to fixed classes. Every other value, including negatives and
            // anything from 10 up, falls through to NetworkReachabilityService.
            0 -> KoinHolder.get().scopeRegistry.rootScope.get(AuthSessionManager::class, null, null)
            1 -> KoinHolder.get().scopeRegistry.rootScope.get(UnauthorizedHandler::class, null, null)
            2 -> KoinHolder.get().scopeRegistry.rootScope.get(ServicesRepository::class, null, null)
            3 -> KoinHolder.get().scopeRegistry.rootScope.get(ServiceCatalogRepository::class, null, null)
            4 -> KoinHolder.get().scopeRegistry.rootScope.get(FeatureFlagsFetcher::class, null, null)
            5 -> KoinHolder.get().scopeRegistry.rootScope.get(d_2::class, null, null)
            6 -> KoinHolder.get().scopeRegistry.rootScope.get(EventRecorder::class, null, null)
            7 -> KoinHolder.get().scopeRegistry.rootScope.get(IdentityResolver::class, null, null)
            8 -> KoinHolder.get().scopeRegistry.rootScope.get(RegionProvider::class, null, null)
            9 -> KoinHolder.get().scopeRegistry.rootScope.get(AwsConsoleUrls::class, null, null)
            else -> KoinHolder.get().scopeRegistry.rootScope.get(NetworkReachabilityService::class, null, null)
        }
}
