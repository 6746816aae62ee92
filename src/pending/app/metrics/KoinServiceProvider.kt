/*
 * Acts as a zero-argument function that looks up one dependency, chosen by the index fixed at
 * construction, each time it is invoked. Every lookup starts from the root scope reached through
 * KoinHolder.get().scopeRegistry. Indices 13 to 15 call the scope's own get with a Kotlin class.
 * The rest go through MiscUtils.resolveWithType with a Java class. Both forms pass null for the
 * two trailing arguments. Nothing is cached here, so repeated invocations repeat the lookup.
 */
package app.metrics

import acma.AuthSessionManager
import acma.HttpRequests
import acma.NetworkReachabilityService
import analytics.EventRecorder
import app.config.AppConfiguration
import app.cookies.IdentityResolver
import app.deeplink.resolver.DeepLinkResolver
import app.metrics3.MetricsReporter
import app.metrics4.MetricsKoinComponent
import app.navigation.NavigationViewModel
import app.notify.NotificationService
import app.parser.CookieIdentityParser
import app.region2.RegionProvider
import app.signin3.RolesViewModel
import app.signin3.SignInViewModel
import app.util.KoinHolder
import app.util2.MiscUtils
import ru.MirozaJson
import signin.AccountStore

/**
 * The index is only read inside invoke, so one instance always resolves the same type. Callers
 * that need several types hold one instance per index.
 */
class KoinServiceProvider(koinComponent: pw.a_2, private val index: Int) : () -> Any? {
    /**
     * The declared result is Any?, so each caller must cast to the type its index is mapped to. A
     * mismatched index surfaces only as a failed cast at the call site.
     */
    override fun invoke(): Any? {
        // Indices are positional contracts with the callers. Several indices resolve the same
        // type: 0 and 5 give HttpRequests, 9 and 10 NotificationService, and 11 and 12
        // NavigationViewModel. EventRecorder comes from 6, 13, 16, 18 and 23, MirozaJson from 8,
        // 20 and 22, and IdentityResolver from 14, 19 and 27. Renumbering or removing a branch
        // silently changes what another caller receives, so append new indices instead.
        return when (index) {
            // Every branch obtains the registry freshly from KoinHolder on each call instead of
            // holding a scope, so the lookup uses whatever holder is current at invocation time.
            0 -> MiscUtils.resolveWithType(HttpRequests::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            1 -> MiscUtils.resolveWithType(NetworkReachabilityService::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            2 -> MiscUtils.resolveWithType(MetricsKoinComponent::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            // ApplyIdentityContinuation is looked up by class like the other services. It is not
            // constructed directly here.
            3 -> MiscUtils.resolveWithType(ApplyIdentityContinuation::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            4 -> MiscUtils.resolveWithType(AppConfiguration::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            5 -> MiscUtils.resolveWithType(HttpRequests::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            6 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            7 -> MiscUtils.resolveWithType(AuthSessionManager::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            8 -> MiscUtils.resolveWithType(MirozaJson::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            9 -> MiscUtils.resolveWithType(NotificationService::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            10 -> MiscUtils.resolveWithType(NotificationService::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            11 -> MiscUtils.resolveWithType(NavigationViewModel::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            12 -> MiscUtils.resolveWithType(NavigationViewModel::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            // Unlike the neighbouring branches, this one and the next two use the scope's get with
            // a Kotlin class. The type here is also reachable through 6, 16, 18 and 23 via the
            // other helper, so the two lookup paths coexist for one type.
            13 -> KoinHolder.get().scopeRegistry.rootScope.get(EventRecorder::class, null, null)
            14 -> KoinHolder.get().scopeRegistry.rootScope.get(IdentityResolver::class, null, null)
            15 -> KoinHolder.get().scopeRegistry.rootScope.get(RegionProvider::class, null, null)
            16 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            17 -> MiscUtils.resolveWithType(DeepLinkResolver::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            18 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            19 -> MiscUtils.resolveWithType(IdentityResolver::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            20 -> MiscUtils.resolveWithType(MirozaJson::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            21 -> MiscUtils.resolveWithType(RolesViewModel::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            22 -> MiscUtils.resolveWithType(MirozaJson::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            23 -> MiscUtils.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            24 -> MiscUtils.resolveWithType(MetricsReporter::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            25 -> MiscUtils.resolveWithType(AccountStore::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            26 -> MiscUtils.resolveWithType(CookieIdentityParser::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            27 -> MiscUtils.resolveWithType(IdentityResolver::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            // This is the highest mapped index. Any other value, including negatives and anything
            // above 28, falls to the else branch and yields AuthSessionManager as index 7 does, so
            // an out-of-range index does not fail here.
            28 -> MiscUtils.resolveWithType(SignInViewModel::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
            else -> MiscUtils.resolveWithType(AuthSessionManager::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        }
    }
}
