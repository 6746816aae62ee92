/*
 * Resolves one dependency on demand from the root scope of the shared Koin instance, picking the
 * type by the selector number given at construction. Nothing is looked up until invoke runs, and
 * every call does a fresh lookup, so what comes back depends on how that type is registered.
 * Several selectors ask for the same type. Most branches go through MiscUtils.resolveWithType with
 * a Java class, while selectors 20 to 24 call rootScope.get with a Kotlin class directly.
 */
package app.signin2

import android.content.Context
import signin.AccountStore
import fennoria.store.ApiClient
import app.auth.AuthService
import acma.AuthSessionManager
import acma.HttpRequests
import acma.IdentityParamsBuilder
import acma.NetworkReachabilityService
import app.biometrics.BiometricsManager
import app.util.KoinHolder
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.cookies.CookieStore
import app.cookies.IdentityResolver
import app.device.DeviceServiceImpl
import analytics.EventRecorder
import analytics.MetricsListener
import app.region2.RegionProvider
import app.util2.MiscUtils
import org.koin.core.component.KoinComponent

/**
 * Holds only the selector; every lookup goes through KoinHolder.koin() at call time.
 */
class ServiceProvider(koinComponent: KoinComponent, private val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Qualifier and parameters are null in every branch, so each lookup is by type alone; any
        // selector outside 0 to 28, including a negative one, lands in the else branch.
        return when (this.selector) {
            0 -> {
                // Selectors 0 and 19 both yield AppConfiguration.
                MiscUtils.resolveWithType(
                    AppConfiguration::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            1 -> {
                // Selectors 1 and 7 both yield ApiClient.
                MiscUtils.resolveWithType(
                    ApiClient::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            2 -> {
                // EventRecorder is reachable through selectors 2, 5, 10 and 26, and all four
                // behave the same.
                MiscUtils.resolveWithType(
                    EventRecorder::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            3 -> {
                // Only selector 3 yields HttpRequests.
                MiscUtils.resolveWithType(
                    HttpRequests::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            4 -> {
                // AwsConsoleUrls is returned for selectors 4, 18 and 25.
                MiscUtils.resolveWithType(
                    AwsConsoleUrls::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            5 -> {
                MiscUtils.resolveWithType(
                    EventRecorder::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            6 -> {
                // AuthSessionManager comes from selectors 6 and 17 through resolveWithType, and
                // from 24 through a direct get.
                MiscUtils.resolveWithType(
                    AuthSessionManager::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            7 -> {
                MiscUtils.resolveWithType(
                    ApiClient::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            8 -> {
                // Only selector 8 yields BiometricsManager.
                MiscUtils.resolveWithType(
                    BiometricsManager::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            9 -> {
                // IdentityResolver is shared by selectors 9 and 14 and by every unmatched
                // selector.
                MiscUtils.resolveWithType(
                    IdentityResolver::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            10 -> {
                MiscUtils.resolveWithType(
                    EventRecorder::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            11 -> {
                // Selectors 11, 12 and 13 each map to a type that no other selector uses.
                MiscUtils.resolveWithType(
                    CookieStore::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            12 -> {
                MiscUtils.resolveWithType(
                    AccountStore::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            13 -> {
                MiscUtils.resolveWithType(
                    AuthService::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            14 -> {
                MiscUtils.resolveWithType(
                    IdentityResolver::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            15 -> {
                // RegionProvider is returned for selectors 15 and 28 through resolveWithType, and
                // for 22 through a direct get.
                MiscUtils.resolveWithType(
                    RegionProvider::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            16 -> {
                // Only selector 16 yields DeviceServiceImpl.
                MiscUtils.resolveWithType(
                    DeviceServiceImpl::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            17 -> {
                MiscUtils.resolveWithType(
                    AuthSessionManager::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            18 -> {
                MiscUtils.resolveWithType(
                    AwsConsoleUrls::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            19 -> {
                MiscUtils.resolveWithType(
                    AppConfiguration::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            20 -> {
                // From here through selector 24, the lookup uses rootScope.get with a KClass
                // instead of resolveWithType; MetricsListener is reachable only here.
                KoinHolder.koin().scopeRegistry.rootScope.get(MetricsListener::class, null, null)
            }

            21 -> {
                // Only selector 21 yields IdentityParamsBuilder.
                KoinHolder.koin().scopeRegistry.rootScope.get(IdentityParamsBuilder::class, null, null)
            }

            22 -> {
                KoinHolder.koin().scopeRegistry.rootScope.get(RegionProvider::class, null, null)
            }

            23 -> {
                // Selector 23 returns the Context registered in the root scope.
                KoinHolder.koin().scopeRegistry.rootScope.get(Context::class, null, null)
            }

            24 -> {
                KoinHolder.koin().scopeRegistry.rootScope.get(AuthSessionManager::class, null, null)
            }

            25 -> {
                // From selector 25 on, the lookups return to resolveWithType.
                MiscUtils.resolveWithType(
                    AwsConsoleUrls::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            26 -> {
                MiscUtils.resolveWithType(
                    EventRecorder::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            27 -> {
                // Only selector 27 yields NetworkReachabilityService.
                MiscUtils.resolveWithType(
                    NetworkReachabilityService::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            28 -> {
                MiscUtils.resolveWithType(
                    RegionProvider::class.java,
                    KoinHolder.koin()
                        .scopeRegistry.rootScope, null, null
                )
            }

            else -> MiscUtils.resolveWithType(
                IdentityResolver::class.java,
                KoinHolder.koin()
                    .scopeRegistry.rootScope, null, null
            )
        }
    }
}
