/*
 * Implements a zero-argument function that, each time it is invoked, looks up one dependency in
 * the root scope of the Koin instance returned by KoinHolder.get(), with caseIndex choosing the
 * type. Nothing is resolved or cached when the provider is built; every invoke repeats the lookup.
 * The result therefore reflects the Koin state at call time, and whether the same object comes
 * back depends on how that type is defined in Koin.
 */
package app.devicename

import android.content.Context
import com.amazon.aws.console.mobile.metrics.panorama.PanoramaMetricDataBase
import app.util.KoinHolder
import app.config.AwsConsoleUrls
import app.config.AppConfiguration
import app.cookies.CookieStore
import app.cookies.IdentityResolver
import app.auth.TokenAvailability
import app.identity.store.IdentityRepository
import app.region2.RegionProvider
import app.metrics.SymbolAlphabet
import app.notifications.SyncRunner
import app.push.PushProviderManager
import analytics.MetricsListener
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import app.util2.MiscUtils
import org.koin.core.component.KoinComponent
import fennoria.store.ApiClient
import notifications2.NotificationRepository
import analytics.EventRecorder

// Resolves one dependency from the root Koin scope; caseIndex selects which one.
class DependencyProvider<out T : Any>(
    inst: KoinComponent,
    val caseIndex: Int,
) : () -> T {
    /**
     * The cast to T is unchecked because of erasure, so if T does not match the type of the chosen
     * branch, the ClassCastException appears where the caller uses the result rather than here.
     */
    override fun invoke(): T {
        // Indices 0 to 28 have their own branches, and any other value, negatives included, falls
        // to else and resolves SymbolAlphabet. Several indices resolve the same type:
        // EventRecorder at 3, 9, 14, 20, 21 and 24, ApiClient at 4, 12 and 28, AwsConsoleUrls at
        // 2, 5 and 26, Context at 0 and 23, and AppConfiguration at 1 and 27.
        return when(caseIndex) {
            // A null qualifier and null parameters ask Koin for the unqualified definition with no
            // injection parameters; the same holds for every branch below.
            0 -> KoinHolder.get().scopeRegistry.rootScope.get<T>(Context::class, null, null)
            1 -> KoinHolder.get().scopeRegistry.rootScope.get(AppConfiguration::class, null, null)
            // Branches 0, 1 and 13 to 19 call Scope.get with a Kotlin class, while the rest pass a
            // Java class to MiscUtils.resolveWithType together with the root scope.
            2 -> MiscUtils.resolveWithType(AwsConsoleUrls::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            3 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            4 -> MiscUtils.resolveWithType(ApiClient::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            5 -> MiscUtils.resolveWithType(AwsConsoleUrls::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            6 -> MiscUtils.resolveWithType(CookieStore::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            7 -> MiscUtils.resolveWithType(IdentityRepository::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            8 -> MiscUtils.resolveWithType(RegionProvider::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            9 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            10 -> MiscUtils.resolveWithType(BiometricsManager::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            11 -> MiscUtils.resolveWithType(SyncRunner::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            12 -> MiscUtils.resolveWithType(ApiClient::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            13 -> KoinHolder.get().scopeRegistry.rootScope.get(SyncRunner::class, null, null)
            14 -> KoinHolder.get().scopeRegistry.rootScope.get(EventRecorder::class, null, null)
            15 -> KoinHolder.get().scopeRegistry.rootScope.get(IdentityResolver::class, null, null)
            16 -> KoinHolder.get().scopeRegistry.rootScope.get(MetricsListener::class, null, null)
            17 -> KoinHolder.get().scopeRegistry.rootScope.get(PushProviderManager::class, null, null)
            18 -> KoinHolder.get().scopeRegistry.rootScope.get(TokenAvailability::class, null, null)
            19 -> KoinHolder.get().scopeRegistry.rootScope.get(NotificationRepository::class, null, null)
            20 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            21 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            22 -> MiscUtils.resolveWithType(IdentityResolver::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            23 -> MiscUtils.resolveWithType(Context::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            24 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            25 -> MiscUtils.resolveWithType(PanoramaMetricDataBase::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            26 -> MiscUtils.resolveWithType(AwsConsoleUrls::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            27 -> MiscUtils.resolveWithType(AppConfiguration::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            28 -> MiscUtils.resolveWithType(ApiClient::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            else -> MiscUtils.resolveWithType(SymbolAlphabet::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        } as T
    }

}
