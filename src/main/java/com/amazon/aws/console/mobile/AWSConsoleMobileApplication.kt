/*
 * Sets up the whole app process and then follows it between foreground and background. onCreate
 * starts Koin, then WorkManager with a delegating worker factory, then the analytics and sign-in
 * SDKs. It also launches background loads, registers condition entries, and records device
 * properties as baseline metrics. The class observes the process lifecycle: onStart and onStop
 * keep the companion flags current, record foreground, background and warm-start metrics, and
 * drive the scheduler. Each onStart also runs syncPushOptIn, which schedules or cancels the
 * periodic notification worker. Koin must start before any `by inject()` field is read, because
 * those fields resolve lazily from the Koin context.
 */
package com.amazon.aws.console.mobile

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.UserManager
import android.webkit.CookieManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import analytics.ACMAMetric as AcmaMetric
import analytics.AppBackgroundedSource
import analytics.AppForegroundedSource
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import analytics.PanoramaMetricData
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import com.amazon.aws.console.mobile.notifications.NotificationsWorker
import com.amazon.aws.miroza.ConditionPath
import app.config.AppConfiguration
import app.di.modules.Presets
import app.bootstrap.ThemeInfo
import com.amazon.aws.console.mobile.multiplatform.lib.koin.KoinModules
import com.amazon.aws.console.mobile.multiplatform.lib.q.ContextProviderRegistry
import dispatchers.AppDispatchers
import console.perf.ServiceEventStore
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.analytics2.AnalyticsManager
import acma.NetworkReachabilityService
import app.notifications.DeviceRegistrar
import org.koin.android.ext.android.get
import app.obnodor.ui.KmpConsoleStateHolder
import app.notifications.SyncRunner
import notifications.notificationWorkConstraints
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import app.region2.RegionManager
import app.region2.RegionProvider
import org.koin.core.context.startKoin
import app.rating.SchedulerHolder
import signin.AccountStore
import signin.SignInManager
import app.signin.SignInBootstrap
import support.PushSetup
import timber.log.Timber
import workers.AppWorkerFactory
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class AWSConsoleMobileApplication :
    Application(),
    CoroutineScope,
    DefaultLifecycleObserver {
    /**
     * Backs coroutineContext, so a bare launch in this class runs on the main thread unless a
     * dispatcher is passed.
     */
    private val appScope = CoroutineScope(Dispatchers.Main)

    val identityResolver: IdentityResolver by inject()

    val metricsListener: MetricsListener by inject()

    private val session: SessionStore by inject()

    val appConfiguration: AppConfiguration by inject()

    val analyticsClient: EventRecorder by inject()

    private val scheduler: SchedulerHolder by inject()

    private val preferences: AppPreferences by inject()

    private val apiClient: ApiClient by inject()

    val notificationRepository: SyncRunner by inject()

    private val serviceEventStore: ServiceEventStore by inject()

    private val logger: AppLogger by inject()

    private val network: NetworkStatus by inject()

    // The process lifecycle is created once, so the first start is not counted as a warm start
    override fun onCreate(owner: LifecycleOwner) {
        // Runs before the first onStart, so that start sees isInForeground already true.
        isInForeground = true
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // Must come first: every injected field below resolves from this context on its first
        // read.
        startKoin {
            androidContext(this@AWSConsoleMobileApplication)
            modules(applicationModule, Presets.primaryModule, Presets.secondaryModule)
        }
        KoinModules.initialize()
        // As AcmaKmpSdk.initializeSDK's kmpStateManager: the console state that the assistant's requests carry
        ContextProviderRegistry.setProvider(get<KmpConsoleStateHolder>())
        // AppWorkerFactory is consulted when WorkManager builds workers, including the
        // NotificationsWorker scheduled in syncPushOptIn.
        val workerFactory = DelegatingWorkerFactory()
        workerFactory.addFactory(AppWorkerFactory())
        WorkManager.initialize(
            this,
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build(),
        )
        try {
            // Clears WebView cookies on every process start, so no web session outlives the
            // process.
            CookieManager.getInstance().removeAllCookies { }
        } catch (e1: Throwable) {
            // Reaching CookieManager throws when WebView is unusable on the device, so the metric
            // tags the device as "<manufacturer>_<model>_<sdk>".
            metricsListener.onMetric(
                MetricParameter("wv_disabled", 1, Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT),
            )
        }
        val networkMonitor: NetworkReachabilityService by inject()
        networkMonitor.startInKMP()

        // Blocks the main thread until the id is read, because INSTALL_UUID, analytics
        // initialization and session.start all need it immediately.
        val bffId = runBlocking(Dispatchers.IO) { preferences.getBffId() }
        appConfiguration.INSTALL_UUID = bffId
        // Any failure here, including a failed cast, becomes a metric and startup continues
        // without analytics initialization.
        try {
            (analyticsClient as AnalyticsManager).initialize(bffId)
        } catch (e: Exception) {
            metricsListener.onMetric(
                MetricParameter(
                    "app_metric_service_init_error",
                    1,
                    e.message,
                ),
            )
        }

        val accountStore: AccountStore by inject()
        val signInManager = accountStore as SignInManager

        // Initialize the sign-in SDK
        try {
            SignInBootstrap.configure(this)
            // Sessions are enabled only when configure returned without throwing; the failure path
            // leaves the flag untouched.
            signInManager.sessionEnabled = true
            signInManager.eventBus.recordMessage(MetricParameter("signin_sdk_init_s", 1, null))
        } catch (e: Exception) {
            Timber.e("Sign-in SDK initialization failed")
            signInManager.eventBus.recordMessage(MetricParameter("signin_sdk_init_f", 1, e.message))
        }

        // The launch work's region steps (app/bootstrap/AppLaunchCoroutine2): raw/region_list into the Region table,
        // then raw/regions_config into RegionManager.regionsConfig (the services' regions).
        val regionProvider: RegionProvider = get()
        // Both loads share one coroutine, so regionsConfig loads only after the region list is
        // stored.
        launch(AppDispatchers.background) {
            (regionProvider as RegionManager).loadRegions(this@AWSConsoleMobileApplication)
            regionProvider.loadRegionsConfig(this@AWSConsoleMobileApplication)
        }
        // The theme picked in the settings menu applies again (the launch work's step, AppLaunchCoroutine2)
        launch(AppDispatchers.background) {
            ((apiClient as FennoriaStore).readValue("theme") as String?)?.let { theme ->
                withContext(Dispatchers.Main) {
                    ThemeInfo.applyTheme(theme)
                }
            }
        }

        // These are separate coroutines with no ordering between them or the loads above.
        launch(AppDispatchers.background) { (apiClient as FennoriaStore).initialize() }
        launch(AppDispatchers.background) { session.start(bffId) }

        // Lifecycle callbacks use the injected fields and the INSTALL_UUID set above, so
        // registration comes after them.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val authMgr: IdentityResolver by inject()

        (authMgr as IdentityManager).identityLiveData.observeForever { identity ->
            logger.setUser(identity?.arn)
        }

        // Entries evaluated by miroza conditions
        ConditionPath.PlatformPath.addEntry("feature_supported_cw_dashboard", "true")
        // Each entry is a fixed key/value that conditions can match against this platform.
        ConditionPath.PlatformPath.addEntry("lorvoLioExist", "exist")
        ConditionPath.PlatformPath.addEntry("os", "android")
        ConditionPath.PlatformPath.addEntry("featureStatus", "hidden")
        ConditionPath.PlatformPath.addEntry("feature_supported_fuse", "true")
        ConditionPath.PlatformPath.addEntry("feature_logs_insights", "true")
        ConditionPath.PlatformPath.addEntry("feature_search_all_log_streams", "true")

        try {
            val metrics = mutableListOf<MetricParameter>()
            val analyticsProperties = mutableMapOf<String, Any>()

            // UserManager.isManagedProfile is only available from API 30, so older devices skip
            // the work-profile property.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (getSystemService(Context.USER_SERVICE) as UserManager).run {
                    metrics += MetricParameter("ap_user_work_profile", 1, "$isManagedProfile")
                    analyticsProperties["Work profile"] = isManagedProfile
                }
            }

            "${Binder.getCallingUid()}, ${Binder.getCallingUserHandle()}".let { user ->
                metrics += MetricParameter("ap_user_id", 1, user)
                analyticsProperties["App UID"] = user
            }

            // A plain https VIEW intent is used to ask which installed apps can open web links.
            val webIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://aws.amazon.com"))

            (
                if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 needs the ResolveInfoFlags overload; earlier versions take int flags.
                    // joinToString gives comma-separated package names, or an empty string when
                    // none match.
                    packageManager.queryIntentActivities(
                        webIntent,
                        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()),
                    )
                } else {
                    packageManager.queryIntentActivities(webIntent, PackageManager.MATCH_ALL)
                }
            )
                .joinToString { it.activityInfo.packageName }
                .let { browsers ->
                    metrics += MetricParameter("ap_user_browsers", 1, browsers)
                    analyticsProperties["Browsers"] = browsers
                }

            (
                if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.resolveActivity(
                        webIntent,
                        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()),
                    )
                } else {
                    // When there is no handler, the null package name becomes the string "null"
                    // through toString.
                    packageManager.resolveActivity(webIntent, PackageManager.MATCH_DEFAULT_ONLY)
                }
            )
                ?.activityInfo
                ?.packageName
                .toString()
                .let { defaultBrowser ->
                    metrics += MetricParameter("ap_default_browser", 1, defaultBrowser)
                    analyticsProperties["Default browser"] = defaultBrowser
                }

            // Emit our baselines
            (analyticsClient as AnalyticsManager).recordMessages(metrics)
            (analyticsClient as AnalyticsManager).setProperties(analyticsProperties)
        } catch (e: Exception) {
            Timber.w("Unable to collect device properties")
        }
        // Blocks the main thread until the network status refresh completes, before onCreate
        // returns.
        runBlocking { network.refresh() }
    }

    /**
     * Called each time the first activity of the process becomes visible.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Paired with runUntilPause in onStop.
        scheduler.startScheduler()

        isInBackground = false
        // False here only after an onStop, so this branch counts returns from background. The
        // first start of the process is skipped.
        if (!isInForeground) {
            metricsListener.onMetric(
                MetricParameter(
                    "ap_ev_warm_bffid",
                    1, appConfiguration.INSTALL_UUID,
                ),
            )
            (analyticsClient as AnalyticsManager).recordView(
                PanoramaMetricData(
                    eventName = "ap_ev_warm_bffid",
                    eventDetails = appConfiguration.INSTALL_UUID,
                ),
            )

            // The ARN is null when nobody is signed in.
            metricsListener.onMetric(
                MetricParameter(
                    "ap_ev_warm_arn",
                    1, (identityResolver as IdentityManager).currentIdentity?.arn,
                ),
            )
            (analyticsClient as AnalyticsManager).recordView(
                PanoramaMetricData(
                    eventName = "ap_ev_warm_arn",
                    eventDetails = (identityResolver as IdentityManager).currentIdentity?.arn,
                ),
            )
        }
        isInForeground = true
        metricsListener.onMetric(
            MetricParameter(
                "ap_ev_foreground",
                1, appConfiguration.INSTALL_UUID,
            ),
        )
        analyticsClient.trackEvent(AcmaMetric(AppForegroundedSource.instance))
        // Runs on the main dispatcher through appScope. The lifecycle callback does not wait for
        // it.
        launch { syncPushOptIn() }
    }

    /**
     * Called when the last visible activity of the process stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
        isInBackground = true
        metricsListener.onMetric(
            MetricParameter(
                "ap_ev_background",
                1, appConfiguration.INSTALL_UUID,
            ),
        )
        (analyticsClient as AnalyticsManager).recordView(
            PanoramaMetricData(
                eventName = "ap_ev_background",
                eventDetails = appConfiguration.INSTALL_UUID,
            ),
        )
        analyticsClient.trackEvent(AcmaMetric(AppBackgroundedSource.instance))
        // Clearing here keeps page-load timings from one foreground session out of the next.
        serviceEventStore.pageLoadTimes.clear()
        scheduler.runUntilPause()
    }

    override val coroutineContext: CoroutineContext
        get() = appScope.coroutineContext

    /**
     * Schedules or cancels notification work and push setup, based on the stored opt-in. Then it
     * prunes old notifications.
     */
    suspend fun syncPushOptIn() {
        val enabled =
            (notificationRepository as DeviceRegistrar).hasOptedInToNotifications()
        // The sync result is not read back: the branches below use the value read before the sync.
        if (!enabled) {
            (notificationRepository as DeviceRegistrar).syncPushOptInState()
        }

        if (!enabled) {
            // Cancels both the debug and the production worker tags, so opting out stops any
            // scheduled notification work.
            WorkManager.getInstance(this).cancelAllWorkByTag("debugNotificationWorkerTag")
            WorkManager.getInstance(this).cancelAllWorkByTag("productionNotificationWorkerTag")
        } else {
            // Runs every 10 days, under the shared notification constraints.
            val request =
                PeriodicWorkRequest.Builder(NotificationsWorker::class.java, 10, TimeUnit.DAYS)
                    .setConstraints(notificationWorkConstraints)
                    .addTag("productionNotificationWorkerTag")
                    .build()
            // KEEP leaves an existing schedule untouched, so calling this on every foreground does
            // not restart the 10-day period.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "productionNotificationWorkerTag",
                ExistingPeriodicWorkPolicy.KEEP,
                request,
            )

            (notificationRepository as DeviceRegistrar).run {
                // Fetches a token only when system notifications are allowed and no token is
                // stored, so a token is not refetched on every start.
                if (this.areNotificationsEnabled() &&
                    this.getPushToken().isNullOrEmpty()
                ) {
                    PushSetup.prepareChannels(this@AWSConsoleMobileApplication)
                    PushSetup.prepareMessaging(this@AWSConsoleMobileApplication)
                    fetchPushToken()
                }
            }
        }
        (analyticsClient as AnalyticsManager).recordMessage(
            MetricParameter(
                "pn_opt_in_state_$enabled", 1, null,
            ),
        )

        (notificationRepository as DeviceRegistrar).run {
            // Delete notifications older than 90 days
            val cutoffDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -90) }
            // The cutoff is now minus 90 days, in epoch milliseconds. Both opt-in states run this
            // pruning.
            notificationStore.deleteNotificationsOlder(cutoffDate.timeInMillis)
        }
    }

    /**
     * Process-wide flags. Before the first onStart, both are true once onCreate(owner) has run.
     */
    companion object {
        var isInForeground = false
        var isInBackground = true
    }
}
