package app.home

import app.cookies.IdentityResolver
import app.region2.RegionProvider
import app.deeplink.resolver.DeepLinkResolver
import app.featureflags.FeatureFlagsFetcher
import app.rating.RatingPrompter
import app.bootstrap.UnauthorizedHandler
import app.descriptors.LazyDescriptorSource
import app.cloudwatch.alarms.ConsoleRepository
import acma.AuthSessionManager
import acma.HttpRequests
import acma.NetworkReachabilityService
import analytics.EventRecorder
import analytics.MetricsListener
import android.content.Context
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.miroza.MirozaFactory
import app.util.nc
import kotlinx.serialization.json.Json

/**
 * Resolves the dependency selected by [index] from the Koin root scope.
 */
internal class ServiceLookup(
    owner: HomeViewModel,
    private val index: Int,
) : () -> Any {
    /**
     * Resolves from the Koin root on every call; nothing is cached here, and owner is not used.
     * The index order is the contract with callers.
     */
    override fun invoke(): Any = when (index) {
        0 -> nc.a().get<IdentityResolver>()
        1 -> nc.a().get<RegionProvider>()
        2 -> nc.a().get<RecentResourceManager>()
        3 -> nc.a().get<DeepLinkResolver>()
        4 -> nc.a().get<LayoutFetcherInterface>()
        5 -> nc.a().get<FeatureFlagsFetcher>()
        6 -> nc.a().get<ConsoleRepository>()
        7 -> nc.a().get<RatingPrompter>()
        8 -> nc.a().get<MirozaFactory>()
        9 -> nc.a().get<MetricsListener>()
        10 -> nc.a().get<EventRecorder>()
        11 -> nc.a().get<Json>()
        12 -> nc.a().get<NetworkReachabilityService>()
        13 -> nc.a().get<AuthSessionManager>()
        14 -> nc.a().get<LazyDescriptorSource>()
        15 -> nc.a().get<Context>()
        // Every index outside 0..16, including negative ones, resolves UnauthorizedHandler.
        16 -> nc.a().get<HttpRequests>()
        else -> nc.a().get<UnauthorizedHandler>()
    }
}
