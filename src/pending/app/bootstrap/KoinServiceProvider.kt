/*
 * Resolves one dependency from a Koin root scope, with the type chosen by caseIndex, so one class
 * can act as many zero-argument factories. It keeps no result between calls, so each invoke looks
 * the instance up again. Most cases pass a Java class and the shared KoinHolder root scope to
 * ScopeLookup.resolve. Cases 14 to 18 instead call the root scope's c with a Kotlin class, and
 * case 19 reads from SignInBootstrap's own Koin application.
 */
package app.bootstrap

import android.content.Context
import app.obnodor.ui.KmpConsoleStateHolder
import app.config.AwsConsoleUrls
import app.cookies.IdentityResolver
import app.featureflags.FeatureFlagsFetcher
import app.metrics3.MetricsReporter
import app.notifications.SyncRunner
import app.rating.RatingPrompter
import app.region2.RegionProvider
import signin.AccountStore
import app.signin.SignInBootstrap
import app.util.KoinHolder
import acma.AcmaClient
import acma.HttpRequests
import analytics.EventRecorder
import analytics.MetricsListener
import auth.SignInState
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.miroza.MirozaService
import fennoria.store.FennoriaStore
import lookup.ScopeLookup
import miroza.MirozaJson
import org.koin.core.component.KoinComponent
import app.cloudwatch.alarms.AlarmsStore as AlarmsRepository

/**
 * With the default caseIndex of 19, an instance built with no arguments resolves SignInState from
 * the sign-in Koin application.
 */
class KoinServiceProvider(val caseIndex: Int = 19) : () -> Any? {

    // The component is not used; lookups go through the shared Koin instance.
    constructor(component: KoinComponent, caseIndex: Int) : this(caseIndex)

    /**
     * Indexes are fixed per instance, so the meaning of each number is a contract with every
     * caller that builds an instance with it; renumbering a case changes which type those callers
     * get.
     */
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> ScopeLookup.resolve(MirozaJson::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        1 -> ScopeLookup.resolve(AlarmsRepository::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        2 -> ScopeLookup.resolve(RegionProvider::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        3 -> ScopeLookup.resolve(RatingPrompter::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        4 -> ScopeLookup.resolve(KmpConsoleStateHolder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        5 -> ScopeLookup.resolve(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        // Context is also resolved at 6 and 26. Several other types appear at more than one index
        // too, such as EventRecorder at 5, 20 and 28 and FennoriaStore at 8 and 25. Editing one of
        // these cases leaves the others unchanged.
        6 -> ScopeLookup.resolve(Context::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        7 -> ScopeLookup.resolve(Context::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        8 -> ScopeLookup.resolve(FennoriaStore::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        9 -> ScopeLookup.resolve(MirozaService::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        10 -> ScopeLookup.resolve(HttpRequests::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        11 -> ScopeLookup.resolve(SyncRunner::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        12 -> ScopeLookup.resolve(MetricsListener::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        13 -> ScopeLookup.resolve(LayoutFetcherInterface::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        // RegionProvider, MetricsListener and EventRecorder can be reached both here and through
        // ScopeLookup.resolve (2 with 14, 12 with 15, 5 with 16). Those pairs name the same type
        // but take separate lookup paths.
        14 -> KoinHolder.get().scopeRegistry.rootScope.c(RegionProvider::class, null, null)
        15 -> KoinHolder.get().scopeRegistry.rootScope.c(MetricsListener::class, null, null)
        16 -> KoinHolder.get().scopeRegistry.rootScope.c(EventRecorder::class, null, null)
        17 -> KoinHolder.get().scopeRegistry.rootScope.c(FeatureFlagsFetcher::class, null, null)
        18 -> KoinHolder.get().scopeRegistry.rootScope.c(RecentResourceManager::class, null, null)
        // Only this case reads from SignInBootstrap.signInKoinApp rather than KoinHolder, so
        // SignInState comes from that separate Koin application and not the shared one.
        19 -> ScopeLookup.resolve(SignInState::class.java, SignInBootstrap.signInKoinApp.koin.scopeRegistry.rootScope, null, null)
        20 -> ScopeLookup.resolve(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        21 -> ScopeLookup.resolve(SyncRunner::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        22 -> ScopeLookup.resolve(AccountStore::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        23 -> ScopeLookup.resolve(AcmaClient::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        24 -> ScopeLookup.resolve(AwsConsoleUrls::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        25 -> ScopeLookup.resolve(FennoriaStore::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        26 -> ScopeLookup.resolve(Context::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        27 -> ScopeLookup.resolve(IdentityResolver::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        28 -> ScopeLookup.resolve(EventRecorder::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
        else -> ScopeLookup.resolve(MetricsReporter::class.java, KoinHolder.get().scopeRegistry.rootScope, null, null)
    }
}
