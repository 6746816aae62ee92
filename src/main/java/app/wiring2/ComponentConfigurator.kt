package app.wiring2

import app.assistant.ui.SpeechViewModel
import acma.AuthSessionManager
import acma.ConsoleApiClient
import acma.HttpRequests
import acma.IdentityParamsBuilder
import acma.NetworkReachabilityService
import analytics.MetricsListener
import analytics.Constants
import analytics.EventRecorder
import analytics.MetricsConstants
import analytics.MetricServiceImpl
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.room.Room
import viewmodels.OptInViewModel
import app.consent.ScopedConsentChecker
import app.miroza.mirozaAwsJson
import app.featureflags.FeatureFlagsFetcher
import app.navigation.NavigationViewModel
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.UnauthorizedHandler
import app.cloudwatch.CloudWatchMetricRepository
import app.cloudwatch.alarms.ConsoleApi
import app.cloudwatch.alarms.ConsoleRepository
import app.cloudwatch.CloudWatchMetricUploader
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.device.DeviceServiceImpl
import app.cookies.CookieContext
import app.cookies.CookieStore
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.di.modules.ScopedCollector
import app.home.HomeViewModel
import app.identity.store.IdentityRepository
import app.metrics.PanoramaMetricsSender
import app.notifications.DeviceRegistrar
import app.notifications.SyncRunner
import app.metrics.SymbolAlphabet
import app.metrics4.MetricsKoinComponent
import app.metrics2.MetricsReporter
import app.obnodor.ui.KmpConsoleStateHolder
import app.region2.RegionManager
import app.rating.RatingPrompter
import app.rating.SchedulerHolder
import app.region2.RegionProvider
import app.text2.StringPair
import com.amazon.aws.console.mobile.metrics.cloudwatch.CloudWatchMetricDatabase
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.MirozaRenderer
import miroza.ext.DateTimePlaceholders
import com.amazon.aws.console.mobile.metrics.panorama.PanoramaMetricDataBase
import com.amazon.aws.console.mobile.AppPreferences
import app.devicename.DeviceNameRepository
import app.devicename.DeviceNameViewModel
import app.signin2.SignOutManager
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.ProdConfig
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.comms.db.CommunicationDatabase
import comms.storage.CommunicationRepository
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import console.perf.ServiceEventStore
import crashreport.SessionCrashDetails
import notifications2.NotificationRepository
import notifications3.SessionViewModel
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import app.notify.TimeSource
import app.push.PushProvider
import app.push.PushProviderManager
import app.auth.TokenAvailability
import app.auth.SettingsViewModel
import identities.IdentitiesStore
import identities.IdentityListViewModel
import biometrics.SignInUseCase
import sso.endpoint.CredentialsProvider
import com.amazon.aws.console.mobile.multipass.networking.NetworkClient
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import com.amazon.aws.console.mobile.data.identity.IdentityRepository as SignInIdentityRepository
import com.amazon.aws.fennoria.biometrics.BiometricsManager as FennoriaBiometricsManager
import fennoria.store.NavHeaderBinding
import security.CipherHelper
import security.KeyStoreHelper
import signin.AccountStore
import signin.SignInManager
import timber.log.Timber
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import app.notify.SingleEventViewModel
import app.deeplink.resolver.AsyncOperations
import app.deeplink.resolver.DeepLinkResolver
import app.deeplink.resolver.DeepLinkResolverApiImpl
import app.metadata.MetadataViewModel
import acma.AcmaCredentialsService
import acma.FeedAccessKeysClient
import app.lorvolio.LorvoLioViewModel
import app.cloudwatch.nav.CloudWatchAlarmsViewModel
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterViewModel
import app.pageload.ServicesUtil
import core.InboxStore
import inbox.DefaultInboxStore
import app.pageload.ServicesViewModel
import app.cloudwatch.nav.AlarmViewModel
import alerts.NotificationsViewModel
import app.signin3.SignInViewModel
import app.notifications.ui.ConfigurationDetailsViewModel
import app.notifications.ui.PageTrackingViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel

/**
 * Fills the modules of [app.di.modules.Presets]: selector 4 the primary module (the services the
 * Application and the first screens inject), 5 the secondary module.
 */
class ComponentConfigurator(private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (kind) {
            4 -> module.apply {
                single { AppConfiguration() }
                single { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
                single { AnalyticsManager(androidApplication(), get()) } bind EventRecorder::class
                single { CountlyAnalytics(androidApplication()) }
                single { StringPair().apply { first = "initial"; second = "" } }
                single { SessionCrashDetails(get(), get(), get()) }
                single { ServiceEventStore() }
                single {
                    Room.databaseBuilder(androidContext(), IdentityDatabase::class.java, "multipass_database")
                        .addMigrations(
                            IdentityDatabase.MIGRATION_1_2, IdentityDatabase.MIGRATION_2_3, IdentityDatabase.MIGRATION_3_4,
                            IdentityDatabase.MIGRATION_4_5, IdentityDatabase.MIGRATION_5_6,
                        ).build()
                }
                single { IdentityRepository(get()) }
                single { RegionManager(get(), get(), get()) } binds arrayOf(RegionProvider::class, KMPRegionManagerInterface::class)
                single { IdentityManager(androidContext(), KMPPreferences("com.amazon.aws.console.mobile.identity"), get()) } binds
                    arrayOf(IdentityResolver::class, IdentityServiceDelegate::class)
                single(createdAtStart = true) {
                    val cm = androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // The listener resolves its providers only when a metric is sent (ServiceDefinition kind 26)
                    val mode = LazyThreadSafetyMode.SYNCHRONIZED
                    val collector = ScopedCollector(
                        lazy(mode) { get<CoroutineScope>() }, lazy(mode) { get<HttpRequests>() }, lazy(mode) { get<AppConfiguration>() },
                        lazy(mode) { get<AwsConsoleUrls>() }, lazy(mode) { get<ApiClient>() },
                    )
                    NetworkReachabilityService(cm, collector)
                } bind KMPReachabilityServiceInterface::class
                single { UnauthorizedHandler().apply { context = androidContext() } } bind KMPNetworkingInterceptorDelegate::class
                single { MetricServiceImpl() } bind MetricServiceDelegate::class
                single { KeyStoreHelper() }
                single { CipherHelper() }
                single { FennoriaStore(androidContext(), NavHeaderBinding { e -> Timber.e(e) }) } bind ApiClient::class
                single<CookieStore> { CookieContext() }
                single { SignInManager() } bind AccountStore::class
                single { DeviceServiceImpl(get()) } bind DeviceServiceDelegate::class
                single { Room.databaseBuilder(androidContext(), NotificationsDatabase::class.java, "notifications_database").build() }
                single { NotificationRepository(get()) }
                single { Room.databaseBuilder(androidContext(), CommunicationDatabase::class.java, "communication_database").build() }
                single { CommunicationRepository(get()) }
                single { DeviceRegistrar(androidContext()) } bind SyncRunner::class
                single { DeviceNameRepository(get(), get(), get(), get()) }
                viewModel { DeviceNameViewModel(get(), get()) }
                single { SymbolAlphabet() }
                single { MetricsKoinComponent() }
                single {
                    PanoramaMetricDataBase.instance ?: synchronized(PanoramaMetricDataBase::class.java) {
                        PanoramaMetricDataBase.instance ?: Room.databaseBuilder(
                            androidContext().applicationContext, PanoramaMetricDataBase::class.java, "panorama_database",
                        ).fallbackToDestructiveMigration().build().also { PanoramaMetricDataBase.instance = it }
                    }
                }
                single {
                    CloudWatchMetricDatabase.instance ?: synchronized(CloudWatchMetricDatabase::class.java) {
                        CloudWatchMetricDatabase.instance ?: Room.databaseBuilder(
                            androidContext().applicationContext, CloudWatchMetricDatabase::class.java, "cloudwatch_database",
                        ).build().also { CloudWatchMetricDatabase.instance = it }
                    }
                }
                single { CloudWatchMetricRepository() }
                single { SchedulerHolder(get()) }
                single { RatingPrompter(androidContext(), get()) }
                single<Constants> { PanoramaMetricsSender() }
                single<MetricsConstants> { CloudWatchMetricUploader() }
                // The endpoints of the production config; the user agent as DefinitionFactory case 8 builds it
                single {
                    val api = ProdConfig.INSTANCE.api
                    val abis = Build.SUPPORTED_ABIS?.let { Arrays.toString(it) }
                    AwsConsoleUrls(
                        api.AUTH_ENDPOINT, api.CLOG_URL,
                        "AWSBFF BFFDroid/3.24.0 (Linux; Android ${Build.VERSION.SDK_INT}) Mobile Android/sdk1912000350 $abis ${Build.MANUFACTURER}_${Build.MODEL}",
                        get<AppConfiguration>().VERSION_NAME, api.API_ENDPOINT, api.API_URL, api.AUTH_URL, api.AUTH_ENDPOINT,
                        api.API_ENDPOINT.toHttpUrl().host, api.AUTH_SESSION_CHECK_URL, api.LAYOUT_BASE_URL, api.FEEDBACK_URL, api.API_ENDPOINT,
                        api.PANORAMA_ENDPOINT_URL, api.TELEMETRY_PRE_AUTH_ENDPOINT_URL, api.TELEMETRY_PRE_AUTH_HOST,
                        api.TELEMETRY_POST_AUTH_ENDPOINT_URL, api.TELEMETRY_POST_AUTH_HOST,
                        listOf(api.TELEMETRY_PRE_AUTH_HOST, api.TELEMETRY_POST_AUTH_HOST).filter { it.isNotEmpty() },
                    )
                }
                // What the shared (KoinModules) code reads of the app: version, user agent, install id, flavor, endpoints
                single {
                    val config = get<AppConfiguration>()
                    val urls = get<AwsConsoleUrls>()
                    ClientConfiguration(
                        APP_VERSION = config.VERSION_NAME, USER_AGENT = urls.userAgent, INSTALL_UUID = get<AppPreferences>().getBffId(),
                        APP_FLAVOR = if (config.IS_GAMMA_FLAVOR) "gamma" else "prod", IS_DEBUG = !config.IS_PRODUCTION_RELEASE_BUILD,
                        API_HOST = urls.apiHost, API_URL = urls.baseUrl, LAYOUT_BASE_URL = urls.baseUrl,
                        APERTURE_FEEDBACK_URL = urls.feedbackUrl, LAYOUT_VERSION = 17,
                    )
                }
                single<HttpRequests> { ConsoleApiClient(get(), get(), get()) }
                single { IdentityParamsBuilder() }
                single { AuthSessionManager() } bind KMPAuthenticationManagerInterface::class
                // the feed's session keys (AuthSessionManager.credentialService)
                single<AcmaCredentialsService> { FeedAccessKeysClient(get(), get()) }
                single { MetricsReporter(get(), get(), get(), get(), get(), get(), get()) } bind MetricsListener::class
                single { ConsoleRepository(get(), get()) } bind ConsoleApi::class
                single { KmpConsoleStateHolder() }
                // the renderer gets DateTimePlaceholders' {current_date_time}
                @Suppress("UNCHECKED_CAST")
                single { MirozaRenderer(json = mirozaAwsJson, placeholders = DateTimePlaceholders.placeholders as Map<String, () -> String>, debug = false) } bind MirozaConfig::class
                single { ScopedConsentChecker() }
                viewModel { OptInViewModel(get()) }
                // the clock of ServiceEventStore and CredentialsProvider; the console session's credentials
                single { TimeSource() }
                single { CredentialsProvider() }
                // the push providers (InfraDefinitionFactory case 10) and the token state the settings read (case 12)
                single { PushProviderManager(listOf(PushProvider(androidContext()))) }
                single { TokenAvailability() }
                // the feature flags of the signed-in identity (InfraDefinitionFactory case 13)
                single { FeatureFlagsFetcher(get(), get(), get(), get()) }
                // the navigation state the tabs and navigators share (one for the app, resolved from the root scope)
                single { NavigationViewModel() }
                // the dashboard's alert events (DashboardHomeScreen's alertsViewModel)
                single { SingleEventViewModel() }
                // the deep link resolver DeeplinkActivity injects, over its API (ServiceDefinition cases 16/17)
                single { DeepLinkResolver() }
                single { DeepLinkResolverApiImpl() } bind AsyncOperations::class
                // The sign-in screens (LoginActivity): identities over the identity store + IdentityManager's preferences
                single { NetworkClient() }
                single { FennoriaBiometricsManager(androidContext(), get()) }
                single { IdentitiesStore() }
                single { SignInUseCase() }
                single { SignInIdentityRepository(get(), get(), KMPPreferences("com.amazon.aws.console.mobile.identity"), get(), get()) }
            }
            5 -> module.apply {
                viewModel { HomeViewModel(get()) }
                viewModel { RecentResourcesViewModel(get()).apply { initialize() } }
                viewModel { MetadataViewModel(get()) }
                viewModel { NotificationsCenterViewModel(get()) }
                viewModel { NotificationsViewModel(androidApplication()) }
                viewModel { ConsoleActionViewModel() }
                viewModel { notifications.NotificationsViewModel() }
                viewModel { CloudWatchAlarmViewModel() }
                viewModel { ConfigurationDetailsViewModel() }
                viewModel { PageTrackingViewModel() }
                single { SignInViewModel() }
                single { SignOutManager() }
                viewModel { ServicesViewModel() }
                viewModel { CloudWatchAlarmsViewModel(get()) }
                viewModel { CloudWatchDashboardViewModel() }
                single { ServicesUtil() }
                single<InboxStore> { DefaultInboxStore(androidContext(), get()) }
                viewModel { LorvoLioViewModel() }
                viewModel { SpeechViewModel() }
                viewModel { AlarmViewModel() }
                viewModel { app.navigation2.DeepLinkViewModel() }
                viewModel { SessionViewModel() }
                viewModel { LoginViewModel(get(), get(), get(), get(), get(), androidApplication()) }
                viewModel { IdentityListViewModel() }
                viewModel { SettingsViewModel(androidApplication()) }
            }
        }
    }
}
