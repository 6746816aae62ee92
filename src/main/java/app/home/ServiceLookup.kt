/*
 * Resolves one dependency per call from the global Koin container, choosing its type by the index
 * fixed at construction. Each invoke performs a fresh lookup, so what is returned depends on how
 * the type is defined in Koin. The caller must cast the Any result to the type that matches its
 * index.
 */
package app.home

import app.cookies.IdentityResolver
import app.deeplink.resolver.DeepLinkResolver
import app.region2.RegionProvider
import app.bootstrap.UnauthorizedHandler
import app.descriptors.LazyDescriptorSource
import app.cloudwatch.alarms.ConsoleRepository
import app.featureflags.FeatureFlagsFetcher
import app.rating.RatingPrompter
import acma.AuthSessionManager
import acma.HttpRequests
import acma.NetworkReachabilityService
import analytics.EventRecorder
import analytics.MetricsListener
import android.content.Context
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import org.koin.core.context.GlobalContext
import kotlinx.serialization.json.Json

/**
 * Resolves the dependency selected by [index] from the Koin root scope.
 */
internal class ServiceLookup(
    owner: HomeViewModel,
    private val index: Int,
) : () -> Any {
    /**
     * Indexes 0 to 16 map to their own types; any other value, such as 17 or -1, falls to the else
     * branch and yields UnauthorizedHandler. GlobalContext.get() throws if Koin has not been
     * started.
     */
    override fun invoke(): Any = when (index) {
        0 -> GlobalContext.get().get<IdentityResolver>()
        1 -> GlobalContext.get().get<RegionProvider>()
        2 -> GlobalContext.get().get<RecentResourceManager>()
        3 -> GlobalContext.get().get<DeepLinkResolver>()
        4 -> GlobalContext.get().get<LayoutFetcherInterface>()
        5 -> GlobalContext.get().get<FeatureFlagsFetcher>()
        6 -> GlobalContext.get().get<ConsoleRepository>()
        7 -> GlobalContext.get().get<RatingPrompter>()
        8 -> error("com.amazon.aws.miroza.MirozaFactory is not in the build yet: no Koin definition to resolve")
        9 -> GlobalContext.get().get<MetricsListener>()
        10 -> GlobalContext.get().get<EventRecorder>()
        11 -> GlobalContext.get().get<Json>()
        12 -> GlobalContext.get().get<NetworkReachabilityService>()
        13 -> GlobalContext.get().get<AuthSessionManager>()
        14 -> GlobalContext.get().get<LazyDescriptorSource>()
        15 -> GlobalContext.get().get<Context>()
        16 -> GlobalContext.get().get<HttpRequests>()
        else -> GlobalContext.get().get<UnauthorizedHandler>()
    }
}
