package app.wiring2

import acma.NetworkReachabilityService
import analytics.EventRecorder
import analytics.MetricServiceImpl
import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.biometrics.BiometricsManager
import app.bootstrap.UnauthorizedHandler
import app.config.AppConfiguration
import app.device.DeviceServiceImpl
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.identity.store.IdentityRepository
import app.region2.RegionManager
import app.region2.RegionProvider
import app.text2.StringPair
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import console.perf.ServiceEventStore
import crashreport.SessionCrashDetails
import notifications2.NotificationRepository
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import security.CipherHelper
import security.KeyStoreHelper
import signin.AccountStore
import signin.SignInManager
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds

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
                single { BiometricsManager(androidContext()) }
                single {
                    val cm = androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    NetworkReachabilityService(cm, get())
                } bind KMPReachabilityServiceInterface::class
                single { UnauthorizedHandler().apply { context = androidContext() } } bind KMPNetworkingInterceptorDelegate::class
                single { MetricServiceImpl() } bind MetricServiceDelegate::class
                single { KeyStoreHelper() }
                single { CipherHelper() }
                single { FennoriaStore(androidContext(), NavHeaderBinding { e -> Timber.e(e) }) } bind ApiClient::class
                single { SignInManager() } bind AccountStore::class
                single { DeviceServiceImpl(get()) } bind DeviceServiceDelegate::class
                single { Room.databaseBuilder(androidContext(), NotificationsDatabase::class.java, "notifications_database").build() }
                single { NotificationRepository(get()) }
            }
            5 -> module.apply {
            }
        }
    }
}
