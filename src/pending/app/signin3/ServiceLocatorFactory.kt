/*
 * Maps an index fixed at construction to one dependency looked up in the Koin root scope,
 * returning it as Any so that callers must cast the result. Every call repeats the lookup, and
 * nothing is cached in this class. Several types sit under more than one index, such as
 * EventRecorder at 6, 12, 20 and 27, and IdentityResolver at 9, 11 and 18.
 */
package app.signin3

import android.content.Context

import androidx.lifecycle.ViewModel

import app.analytics2.AwsConfigStore
import analytics.EventRecorder
import app.auth.AcmaClient
import acma.AuthSessionManager
import acma.HttpRequests
import app.biometrics.BiometricSetupHelper
import app.biometrics.BiometricsManager
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.cookies.CookieStore
import app.cookies.IdentityResolver
import app.descriptors.LazyDescriptorSource
import app.util.KoinHolder
import app.region2.RegionProvider
import signin.AccountStore
import signin.SessionHolder
import app.util2.MiscUtils
import fennoria.store.ApiClient
import sso.endpoint.SsoEndpoints

/**
 * Implementing () -> Any lets an instance serve as a provider function. The owner argument is not
 * stored or read.
 */
class ServiceLocatorFactory(owner: ViewModel, private val index: Int) : () -> Any {
    /**
     * Indices outside 0 to 28, including negative ones, do not throw. They fall to the else branch
     * and yield AuthSessionManager, so an index 2 and an index 99 give the same type.
     */
    override operator fun invoke(): Any = when (index) {
        // For indices 0 to 5 and 16 to 28, MiscUtils.resolve receives a Java Class along with the
        // root scope and two null arguments.
        0 -> MiscUtils.resolve(RegionProvider::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        1 -> MiscUtils.resolve(HttpRequests::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        2 -> MiscUtils.resolve(AuthSessionManager::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        3 -> MiscUtils.resolve(CookieStore::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        4 -> MiscUtils.resolve(BiometricsManager::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        5 -> MiscUtils.resolve(BiometricSetupHelper::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        // Indices 6 to 15 call the root scope's get directly with a KClass, a null qualifier and
        // null parameters.
        6 -> KoinHolder.get().scopeRegistry.rootScope.get(EventRecorder::class, null, null)
        7 -> KoinHolder.get().scopeRegistry.rootScope.get(AppConfiguration::class, null, null)
        8 -> KoinHolder.get().scopeRegistry.rootScope.get(SsoEndpoints::class, null, null)
        9 -> KoinHolder.get().scopeRegistry.rootScope.get(IdentityResolver::class, null, null)
        10 -> KoinHolder.get().scopeRegistry.rootScope.get(ApiClient::class, null, null)
        // This is the same lookup as index 9.
        11 -> KoinHolder.get().scopeRegistry.rootScope.get(IdentityResolver::class, null, null)
        // This is the same lookup as index 6.
        12 -> KoinHolder.get().scopeRegistry.rootScope.get(EventRecorder::class, null, null)
        13 -> KoinHolder.get().scopeRegistry.rootScope.get(BiometricsManager::class, null, null)
        14 -> KoinHolder.get().scopeRegistry.rootScope.get(ApiClient::class, null, null)
        15 -> KoinHolder.get().scopeRegistry.rootScope.get(SsoEndpoints::class, null, null)
        // From this index onward, lookups go back through MiscUtils.resolve.
        16 -> MiscUtils.resolve(LazyDescriptorSource::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        17 -> MiscUtils.resolve(AcmaClient::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        18 -> MiscUtils.resolve(IdentityResolver::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        19 -> MiscUtils.resolve(AwsConfigStore::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        20 -> MiscUtils.resolve(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        21 -> MiscUtils.resolve(ApiClient::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        22 -> MiscUtils.resolve(AuthSessionManager::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        23 -> MiscUtils.resolve(AccountStore::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        24 -> MiscUtils.resolve(SessionHolder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        25 -> MiscUtils.resolve(AwsConsoleUrls::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        26 -> MiscUtils.resolve(HttpRequests::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        27 -> MiscUtils.resolve(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        // Index 28 returns whatever Context the root scope has registered.
        28 -> MiscUtils.resolve(Context::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        else -> MiscUtils.resolve(AuthSessionManager::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
    }

}
