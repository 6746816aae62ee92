/*
 * Builds dependency instances for a dependency-injection container through a single two-argument
 * function whose behaviour is chosen by an integer kind. For kinds 0–26, the first argument is a
 * Scope2 used to resolve dependencies with get, and the second is a ParametersHolder that is cast
 * but never read. Kind 27 takes an analytics event and its context and returns Unit. Any other
 * kind computes a retry timestamp from a RetryContext and an attempt count. The three database
 * kinds share one lazily built instance per database class, guarded by double-checked locking.
 */
package app.di.modules

import acma.HttpRequests
import acma.NetworkReachabilityService
import android.content.Context
import android.net.ConnectivityManager
import androidx.work.WorkerParameters
import app.analytics.CampaignTracker
import app.bootstrap.UnauthorizedHandler
import app.cloudwatch.CloudWatchMetricRepository
import app.cloudwatch.CloudWatchMetricUploader
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.continuation.ServicesRepository
import app.core.AnalyticsEvent
import app.core.Phase2Flags
import app.core.RetryContext
import app.coroutines.CoroutineScope
import app.coroutines.DefaultCoroutineContext
import app.coroutines.DispatcherHolder
import app.deeplink.resolver.DeepLinkResolver
import app.deeplink.resolver.DeepLinkResolverApiImpl
import app.di.ParametersHolder
import app.di.Scope2
import app.events.EventContext
import app.metrics.LazyKoinHolder
import app.metrics.PanoramaMetricsSender
import app.metrics.SymbolAlphabet
import app.metrics4.MetricsKoinComponent
import app.navigation2.KoinViewModel
import app.pageload.ServicesViewModel
import app.rating.MetricsReporter
import app.rating.SchedulerHolder
import app.signin2.SignOutManager
import app.signin3.SignInSdkViewModel
import app.time.Clock
import app.util.AwsConfigStore
import app.miroza.MirozaJson
import com.amazon.aws.console.mobile.metrics.cloudwatch.CloudWatchMetricDatabase
import com.amazon.aws.console.mobile.metrics.panorama.PanoramaMetricDataBase
import com.amazon.aws.console.mobile.notifications.NotificationsWorker
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import com.amazon.aws.miroza.Logger2
import com.amazon.aws.miroza.MetricReporter
import com.amazon.aws.miroza.MirozaService
import errors.CodedException
import kotlin.math.pow
import fennoria.store.ApiClient
import miroza.ext.DateTimePlaceholders
import notifications2.NotificationRepository
import org.koin.core.error.NoDefinitionFoundException
import sso.endpoint.SsoEndpoints

class ServiceDefinition(@JvmField val kind: Int) : Function2<Any, Any, Any> {

    /**
     * The flags are ignored, and kind 28 matches no numbered branch, so an instance made this way
     * always takes the retry-delay path.
     */
    constructor(flags: Phase2Flags) : this(28)

    // Exponential backoff capped at 60 s, added to the current time.
    private operator fun invoke(retry: RetryContext, attempt: Int): Long {
        // Worked numbers: attempt 1 gives 1000 ms, attempt 3 gives 4000 ms, attempt 0 gives 500
        // ms, and attempt 7 gives 64000 ms, which the next line caps to 60000 ms.
        val backoffMs = 2.0.pow(attempt - 1) * 1000.0
        // For very large attempts, pow overflows to infinity, and toLong saturates to
        // Long.MAX_VALUE before the cap brings it back to 60000.
        val delay = backoffMs.toLong().coerceAtMost(60_000L)
        return Clock.now() + delay
    }

    override fun invoke(first: Any, second: Any): Any {
        // Each branch casts its arguments even when it does not use them, so a caller passing the
        // wrong types gets a ClassCastException instead of a silently built object.
        return when (kind) {
            0 -> {
                first as Scope2
                second as ParametersHolder
                SymbolAlphabet()
            }
            1 -> {
                first as Scope2
                second as ParametersHolder
                MetricsKoinComponent()
            }
            2 -> {
                val outer = first as Scope2
                second as ParametersHolder
                // The type argument picks which registered definition the scope returns; a missing
                // definition makes get throw.
                val scope = outer.get<CoroutineScope>()
                SchedulerHolder(scope)
            }
            // panorama Room DB
            3 -> {
                val outer = first as Scope2
                second as ParametersHolder
                val context: Context = outer.get()
                // The instance is checked once without a lock and again inside the lock, so
                // concurrent first calls build exactly one database and later calls skip
                // synchronization.
                PanoramaMetricDataBase.instance ?: synchronized(PanoramaMetricDataBase::class.java) {
                    // applicationContext is passed rather than the resolved context, so the shared
                    // database does not keep a shorter-lived context alive.
                    PanoramaMetricDataBase.instance ?: AwsConfigStore.databaseBuilder(
                        context.applicationContext,
                        PanoramaMetricDataBase::class.java,
                        "panorama_database"
                    ).fallbackToDestructiveMigration()
                        .build().also { PanoramaMetricDataBase.instance = it }
                }
            }
            4 -> {
                first as Scope2
                second as ParametersHolder
                LazyKoinHolder()
            }
            5 -> {
                first as Scope2
                second as ParametersHolder
                PanoramaMetricsSender()
            }
            // cloudwatch Room DB
            6 -> {
                val outer = first as Scope2
                second as ParametersHolder
                val context: Context = outer.get()
                CloudWatchMetricDatabase.instance ?: synchronized(CloudWatchMetricDatabase::class.java) {
                    // Unlike the panorama and identity branches, this builder sets neither
                    // migrations nor destructive fallback.
                    CloudWatchMetricDatabase.instance ?: AwsConfigStore.databaseBuilder(
                        context.applicationContext,
                        CloudWatchMetricDatabase::class.java,
                        "cloudwatch_database"
                    ).build().also { CloudWatchMetricDatabase.instance = it }
                }
            }
            7 -> {
                first as Scope2
                second as ParametersHolder
                CloudWatchMetricRepository()
            }
            8 -> {
                val outer = first as Scope2
                second as ParametersHolder
                // Each get resolves by the declared variable type, so these three lookups return
                // different definitions even though the calls look the same.
                val json: MirozaJson = outer.get()
                val metricReporter: MetricReporter = outer.get()
                val coreLogger: Logger2 = outer.get()
                val httpPlaceholders = DateTimePlaceholders.placeholders
                MirozaService(json, metricReporter, coreLogger, httpPlaceholders, false)
            }
            // notifications db via NotificationRepository
            9 -> {
                val outer = first as Scope2
                second as ParametersHolder
                val notificationsDatabase: NotificationsDatabase = outer.get()
                NotificationRepository(notificationsDatabase)
            }
            10 -> {
                first as Scope2
                second as ParametersHolder
                CloudWatchMetricUploader()
            }
            11 -> { first as Scope2
                second as ParametersHolder
                SignInSdkViewModel()
            }
            12 -> { first as Scope2
                second as ParametersHolder
                CloudWatchDashboardViewModel()
            }
            13 -> { first as Scope2
                second as ParametersHolder
                ServicesViewModel(0)
            }
            14 -> {
                val s = first as Scope2
                second as ParametersHolder
                // Both arguments are resolved by the types of ServicesRepository's constructor
                // parameters, in their declared order.
                ServicesRepository(s.get(), s.get())
            }
            15 -> {
                first as Scope2
                second as ParametersHolder
                SignOutManager()
            }
            16 -> {
                first as Scope2
                second as ParametersHolder
                DeepLinkResolver()
            }
            17 -> {
                first as Scope2
                second as ParametersHolder
                DeepLinkResolverApiImpl()
            }
            18 -> {
                first as Scope2
                second as ParametersHolder
                KoinViewModel()
            }
            19 -> {
                first as Scope2
                second as ParametersHolder
                SsoEndpoints()
            }
            20 -> {
                first as Scope2
                second as ParametersHolder
                val mainDispatcher = DispatcherHolder.main
                // Returns the shared DefaultCoroutineContext instance instead of a new object, so
                // every resolution of this kind yields the same context.
                DefaultCoroutineContext.instance
            }
            21 -> {
                val outer = first as Scope2
                second as ParametersHolder
                val context: Context = outer.get()
                // The context is assigned after construction, so the handler has no context until
                // this apply block runs.
                UnauthorizedHandler().apply { this.context = context }
            }
            22 -> {
                first as Scope2
                second as ParametersHolder
                MetricsReporter()
            }
            23 -> {
                first as Scope2
                second as ParametersHolder
                CampaignTracker()
            }
            24 -> {
                val outer = first as Scope2
                second as ParametersHolder
                val context: Context = outer.get()
                IdentityDatabase.instance ?: synchronized(IdentityDatabase::class.java) {
                    IdentityDatabase.instance ?: AwsConfigStore.databaseBuilder(
                        context.applicationContext,
                        IdentityDatabase::class.java,
                        "multipass_database"
                    ).addMigrations(
                        IdentityDatabase.migration1,
                        IdentityDatabase.migration2,
                        IdentityDatabase.migration3,
                        IdentityDatabase.migration4,
                        IdentityDatabase.migration5
                    ).build().also { IdentityDatabase.instance = it }
                }
            }
            // NotificationsWorker
            25 -> {
                val outer = first as Scope2
                second as ParametersHolder
                val context: Context = outer.get()
                // WorkerParameters is taken from the scope, so it must be registered there, for
                // example supplied by the caller, before this kind is resolved.
                val params: WorkerParameters = outer.get()
                NotificationsWorker(context, params)
            }
            // NetworkReachabilityService
            26 -> {
                val outer = first as Scope2
                second as ParametersHolder
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                // The five lazies defer each lookup until ScopedCollector first reads it.
                // SYNCHRONIZED mode makes concurrent first reads resolve the dependency only once.
                val appConfiguration = lazy(mode) { outer.get<AppConfiguration>() }
                val coroutineScope = lazy(mode) { outer.get<CoroutineScope>() }
                val httpRequests = lazy(mode) { outer.get<HttpRequests>() }
                val consoleUrls = lazy(mode) { outer.get<AwsConsoleUrls>() }
                val apiClient = lazy(mode) { outer.get<ApiClient>() }
                val ctx = ScopedCollector(
                    coroutineScope, httpRequests, appConfiguration, consoleUrls, apiClient
                )
                // Only NoDefinitionFoundException is translated, into a CodedException with code 2
                // that names the missing androidContext setup; any other failure propagates
                // unchanged.
                val context: Context = try {
                    outer.get<Context>()
                } catch (e: NoDefinitionFoundException) {
                    throw CodedException(
                        "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                        2
                    )
                }
                // If getSystemService returned null, this cast would throw instead of passing null
                // on to the service.
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                NetworkReachabilityService(cm, ctx)
            }
            27 -> {
                // After checking that the arguments are an AnalyticsEvent and an EventContext,
                // this kind does nothing and returns Unit.
                first as AnalyticsEvent
                second as EventContext
                Unit
            }
            // retry delay
            else -> {
                // Reached by any kind outside 0–27, including the 28 set by the secondary
                // constructor; a non-Int second argument throws here.
                val ctx = first as RetryContext
                val attempt = second as Int
                // Calls the private operator above, so the result is an absolute time in
                // milliseconds: Clock.now() plus the capped delay.
                this(ctx, attempt)
            }
        }
    }
}
