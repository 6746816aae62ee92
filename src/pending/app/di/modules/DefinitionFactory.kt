/*
 * Builds one object per call for a Koin definition, chosen by the kind number fixed at
 * construction, so a single class can stand in for many definition lambdas. Constructor
 * dependencies are pulled from the given scope, with type inference picking each requested type. A
 * few cases also configure the object before returning it.
 */
package app.di.modules

import android.os.Build
import app.obnodor.ui.ConversationStateHolder
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.bootstrap.ConsoleActionViewModel
import app.cloudwatch.alarms.ConsoleRepository
import app.cost.CostViewModel
import app.descriptors.LazyDescriptorSource
import app.events.ServiceEventStore
import app.home.HomeViewModel
import app.identity.store.IdentityRepository
import miroza.ext.CustomInstructionRegistry
import app.metrics3.MetricsReporter
import app.navigation.NavigationViewModel
import app.network.SessionHolder
import app.network.UserAgentProvider
import app.notifications.DeviceRegistrar
import app.rating.RatingPrompter
import app.signin3.SignInViewModel
import app.signin3.AccountPickerViewModel
import app.signin3.IdentityListViewModel
import app.signin3.QrScannerViewModel
import app.signin3.RolesViewModel
import app.text2.StringPair
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel
import app.messaging2.AppMessageViewModel
import app.util.vd_2
import notifications3.SessionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wiring2.g_2
import java.util.Arrays

/**
 * Koin definition factory; [kind] selects which instance is created.
 */
class DefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Any kind outside 0 to 28, negatives included, falls through to the billing and cost view
        // model rather than failing.
        return when (kind) {
            // Each scope.get() resolves the type of the matching constructor parameter, and Koin
            // throws at this point if that type has no definition reachable from the scope.
            0 -> HomeViewModel(scope.get(), scope.get(), scope.get())
            1 -> StringPair().apply {
              first = "initial"
              second = ""
            }
            2 -> ConsoleRepository(scope.get(), scope.get())
            3 -> DeviceRegistrar(scope.get())
            4 -> RatingPrompter(scope.get(), scope.get())
            5 -> AnalyticsManager(scope.get(), scope.get())
            6 -> NavigationViewModel()
            7 -> CountlyAnalytics(scope.get())
            8 -> {
              // User agent made of SDK level, supported ABIs and manufacturer_model
              val sdkInt = Build.VERSION.SDK_INT
              // Arrays.toString turns the ABI array into bracketed, comma-separated text such as
              // [arm64-v8a, armeabi-v7a]. If the array is null, abis stays null and the template
              // prints null.
              val abis = Build.SUPPORTED_ABIS?.let { Arrays.toString(it) }
              UserAgentProvider(
                "AWSBFF BFFDroid/3.24.0 (Linux; Android $sdkInt) Mobile Android/sdk1912000350 $abis ${Build.MANUFACTURER}_${Build.MODEL}"
              )
            }
            9 -> ServiceEventStore()
            10 -> MetricsReporter()
            11 -> CostViewModel()
            12 -> LazyDescriptorSource()
            13 -> AppMessageViewModel()
            14 -> {
              // The value is computed before the instructions are registered. Registration then
              // runs on every call for this kind, and the computed value is what the definition
              // returns.
              val json = vd_2.a(g_2(6))
              CustomInstructionRegistry.registerInstructions()
              json
            }
            15 -> SignInViewModel()
            16 -> ConsoleActionViewModel()
            17 -> ObnoDorViewModel()
            18 -> CloudWatchAlarmViewModel()
            19 -> IdentityListViewModel()
            20 -> SessionHolder().apply {
              // Setting session to null makes the holder start with no session, whatever its own
              // default is.
              session = null
            }
            21 -> RolesViewModel()
            22 -> ConversationStateHolder()
            23 -> QrScannerViewModel()
            24 -> AccountPickerViewModel(0)
            25 -> IdentityRepository(scope.get())
            26 -> SessionViewModel(scope.get())
            27 -> FreeTierViewModel()
            28 -> RecentResourcesViewModel(scope.get()).apply {
              // initialize() runs before the instance is handed out, so callers receive it already
              // set up.
              initialize()
            }
            else -> BillingAndCostManagementViewModel()
        }
    }
}
