/*
 * Supplies the infrastructure objects of a Koin module through one factory class, where the kind
 * number picked at construction selects the branch run on each invoke. Most branches call a
 * constructor, and some fill it from scope.get() lookups. Two branches return database instances
 * through getInstance, and one fills MirozaRegistry with AWS components before returning that
 * object itself.
 */
package app.di.modules

import acma.AcmaCredentialsService
import acma.AuthSessionManager
import acma.HttpRequests
import app.obnodor.ui.KmpConsoleStateHolder
import app.analytics3.RemoteConfigManager
import app.assistant.ui.SpeechViewModel
import app.auth.SettingsViewModel
import app.auth.TokenAvailability
import app.bootstrap.AppViewModel
import app.lorvolio.LorvoLioViewModel
import app.cloudwatch.nav.AlarmViewModel
import app.console.ConsoleSessionHolder
import app.devicename.DeviceNameRepository
import app.devicename.DeviceNameViewModel
import app.featureflags.FeatureFlagsFetcher
import app.instructions2.ComponentRegistry
import app.logging.EventReporter
import app.logging.LoggerAdapter
import app.miroza.MirozaRegistry
import app.notifications.FirebaseTokenProvider
import app.parser.CookieIdentityParser
import app.push.PushProvider
import app.push.PushProviderManager
import app.region2.NavHeaderBinding
import app.region2.RegionManager
import com.amazon.aws.console.mobile.comms.db.CommunicationDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.q.QStreamingApi
import com.amazon.aws.console.mobile.miroza_aws.components.AwsMirozaComponents
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import comms.storage.CommunicationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import signin.SignInManager
import sso.endpoint.CredentialsProvider

/**
 * Koin definition factory; [kind] selects which instance is created.
 */
class InfraDefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * A new object is built for each call, except for the database getInstance calls and the
     * MirozaRegistry object. Each scope.get() needs a matching registration in the same scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Kinds past 28, and negative kinds, all yield a RemoteConfigManager.
        return when (kind) {
            0 -> AlarmViewModel()
            1 -> KmpConsoleStateHolder()
            2 -> LoggerAdapter()
            3 -> ComponentRegistry()
            // androidContext() needs the Android context to have been declared when Koin was
            // started; otherwise the lookup fails before the binding is built.
            4 -> NavHeaderBinding(scope.androidContext(), scope.get())
            5 -> DeviceNameRepository(scope.get(), scope.get(), scope.get(), scope.get())
            6 -> CommunicationDatabase.getInstance(scope.get())
            7 -> DeviceNameViewModel(scope.get(), scope.get())
            8 -> FirebaseTokenProvider()
            9 -> AppViewModel(scope.get())
            // The manager gets a list holding exactly one push provider, built from a single scope
            // lookup.
            10 -> PushProviderManager(listOf(PushProvider(scope.get())))
            11 -> SettingsViewModel(scope.get())
            12 -> TokenAvailability()
            13 -> FeatureFlagsFetcher(scope.get(), scope.get(), scope.get(), scope.get())
            14 -> EventReporter()
            15 -> LorvoLioViewModel(0)
            16 -> SpeechViewModel()
            17 -> CommunicationRepository(scope.get())
            18 -> RegionManager(scope.get(), scope.get(), scope.get())
            19 -> ConsoleSessionHolder()
            20 -> HttpRequests()
            21 -> AcmaCredentialsService()
            22 -> AuthSessionManager()
            23 -> SignInManager()
            24 -> CookieIdentityParser()
            25 -> QStreamingApi()
            26 -> {
              // Registers the AWS components as custom components
              for ((key, value) in AwsMirozaComponents.components) {
                // Each entry is written by key, so a key already present is replaced by the AWS
                // component, and running this kind again rewrites the same entries.
                MirozaRegistry.customComponents[key] = value
              }
              MirozaRegistry
            }
            27 -> CredentialsProvider()
            // getInstance receives the scope lookup result, with its type inferred from the
            // getInstance parameter, just as for the communication database above.
            28 -> NotificationsDatabase.getInstance(scope.get())
            else -> RemoteConfigManager()
        }
    }
}
