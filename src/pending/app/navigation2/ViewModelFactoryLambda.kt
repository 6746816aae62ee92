/*
 * Turns an integer kind into one view model lookup. invoke() casts the held fragment and producer
 * to the pair of types that kind expects, then hands ViewModelResolver a view model class, a
 * ViewModelStore, creation extras and the fragment's Koin scope. In most kinds, the store comes
 * from the producer's screen or fragment and the extras come from the held fragment; in the
 * others, both come from what the producer's owner returns from V(). This class keeps no result,
 * so each call resolves again, and fragment, producer and kind must agree from construction
 * onward.
 */
package app.navigation2

import teltetor.ScreenDependencyProvider
import androidx.fragment.app.Fragment
import app.action.VoidAction
import app.actions3.ActionHandlerFragment
import app.actions3.DependencyFactory
import app.bootstrap.ConsoleActionViewModel
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel
import app.cloudwatch.dashboard.DashboardDependencyFactory
import app.cloudwatch.nav.AlarmViewModel
import app.cloudwatch2.AlarmDetailsProvider
import app.cloudwatch2.CompositeAlarmFragmentProvider
import app.cloudwatch2.MetricAlarmFragmentProvider
import app.compose.IdentitiesScreenProvider
import app.coroutines2.LogHost
import app.cost.CostDeltaDialogFragment
import app.cost.CostExplorerProvider
import app.cost.CostViewModel
import dashboard.home.RecentCardServiceLookup
import app.federation.screen.FederationScreenProvider
import app.home.HomeViewModel
import app.koin.KoinAccess
import app.logs.ui.LogsInsightsHost
import app.messaging2.AppMessageViewModel
import notifications3.NotificationsViewModel
import app.rolelist.RolesScreenProvider
import app.servicehost.ServiceHost
import app.servicehost.ServiceHostTarget
import app.signin3.IdentityListViewModel
import app.signin3.QrScannerViewModel
import app.signin3.RolesViewModel
import app.signin3.SignInSdkViewModel
import app.signin3.SignInViewModel
import app.util.ViewModelResolver
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen
import com.amazon.aws.console.mobile.signin.signin_native.ui.federation.FederationScreen
import com.amazon.aws.console.mobile.signin.signin_native.ui.roles.RolesScreen
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.DeepLinkScreen
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmDetailsFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.dashboard.CloudWatchDashboardScreen
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogEventFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import com.amazon.aws.console.mobile.ui.cost.BillsFragment
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment

// Each case resolves one view model, either from the screen's own store or from its activity's store.
class ViewModelFactoryLambda(val fragment: Fragment, val producer: VoidAction, val kind: Int) : VoidAction {
    /**
     * Every branch passes null in the third and sixth argument slots and takes the Koin scope from
     * the held fragment itself, because `this` inside with() is the cast fragment. Only the view
     * model class, the store and the extras differ between branches.
     */
    override fun invoke() =
        when (kind) {
            // In this shape the store is the producer's screen store, but the creation extras are
            // the held fragment's defaults, not the screen's. Kinds 0, 2 to 7, 13, 14 and 25 to 27
            // follow this pattern.
            0 -> with(fragment as DeepLinkScreen) {
                ViewModelResolver.resolveViewModel(DeepLinkViewModel::class, (producer as DeepLinkScreenFactory).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // In this shape V() is called once per branch, and its result supplies both the store
            // and the extras, so the model is looked up in that object's store rather than in the
            // held fragment's.
            1 -> with(fragment as ServicesFragment) { val activity = (producer as ServiceProvider).owner.V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kinds 2 to 5 all pair IdentitiesScreen with IdentitiesScreenProvider and use one
            // store, differing only in the view model class; for example, kind 3 yields
            // RolesViewModel from the provider's screen store.
            2 -> with(fragment as IdentitiesScreen) {
                ViewModelResolver.resolveViewModel(IdentityListViewModel::class, (producer as IdentitiesScreenProvider).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            3 -> with(fragment as IdentitiesScreen) {
                ViewModelResolver.resolveViewModel(RolesViewModel::class, (producer as IdentitiesScreenProvider).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            4 -> with(fragment as IdentitiesScreen) {
                ViewModelResolver.resolveViewModel(AppMessageViewModel::class, (producer as IdentitiesScreenProvider).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            5 -> with(fragment as IdentitiesScreen) {
                ViewModelResolver.resolveViewModel(SignInSdkViewModel::class, (producer as IdentitiesScreenProvider).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kinds 6 and 7 pair FederationScreen with FederationScreenProvider in the same way.
            6 -> with(fragment as FederationScreen) {
                ViewModelResolver.resolveViewModel(SignInViewModel::class, (producer as FederationScreenProvider).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            7 -> with(fragment as FederationScreen) {
                ViewModelResolver.resolveViewModel(QrScannerViewModel::class, (producer as FederationScreenProvider).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kinds 8 and 9 reach V() through the AlarmDetailsProvider's fragment, so
            // AlarmViewModel and ConsoleActionViewModel are resolved against the store of that one
            // result.
            8 -> with(fragment as CloudWatchAlarmDetailsFragment) { val activity = (producer as AlarmDetailsProvider).fragment.V()
                ViewModelResolver.resolveViewModel(AlarmViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            9 -> with(fragment as CloudWatchAlarmDetailsFragment) { val activity = (producer as AlarmDetailsProvider).fragment.V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            10 -> with(fragment as CloudWatchCompositeAlarmFragment) { val activity = (producer as CompositeAlarmFragmentProvider).fragment.V()
                ViewModelResolver.resolveViewModel(AlarmViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            11 -> with(fragment as CloudWatchMetricAlarmFragment) { val activity = (producer as MetricAlarmFragmentProvider).fragment.V()
                ViewModelResolver.resolveViewModel(AlarmViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Unlike kind 11, which reads through V(), kind 12 uses the provider fragment's own
            // viewModelStore directly and takes the extras from the held fragment.
            12 -> with(fragment as CloudWatchMetricAlarmFragment) {
                ViewModelResolver.resolveViewModel(CloudWatchAlarmViewModel::class, (producer as MetricAlarmFragmentProvider).fragment.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            13 -> with(fragment as RolesScreen) {
                ViewModelResolver.resolveViewModel(RolesViewModel::class, (producer as RolesScreenProvider).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            14 -> with(fragment as CloudWatchDashboardScreen) {
                ViewModelResolver.resolveViewModel(CloudWatchDashboardViewModel::class, (producer as DashboardDependencyFactory).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kinds 15, 19 and 20 reach the owner through LogHost, then narrow it to the same
            // concrete type as the held fragment. An owner of any other type throws before V() is
            // called.
            15 -> with(fragment as LogEventFragment) { val activity = ((producer as LogHost).owner as LogEventFragment).V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            16 -> with(fragment as LogsInsightsFragment) { val activity = (producer as LogsInsightsHost).owner.V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kinds 17 and 18 take the owner from a ScreenDependencyProvider's screen for
            // CloudWatchAlarmListScreen.
            17 -> with(fragment as CloudWatchAlarmListScreen) { val activity = (producer as ScreenDependencyProvider).screen.V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            18 -> with(fragment as CloudWatchAlarmListScreen) { val activity = (producer as ScreenDependencyProvider).screen.V()
                ViewModelResolver.resolveViewModel(AlarmViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            19 -> with(fragment as BillsFragment) { val activity = ((producer as LogHost).owner as BillsFragment).V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kind 20 resolves CostViewModel rather than ConsoleActionViewModel, although it
            // shares the LogHost path with kinds 15 and 19.
            20 -> with(fragment as CostDeltaDialogFragment) { val activity = ((producer as LogHost).owner as CostDeltaDialogFragment).V()
                ViewModelResolver.resolveViewModel(CostViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kinds 21 to 23 share CostExplorerProvider's fragment as the owner, and each call
            // invokes V() again before resolving CostViewModel, ConsoleActionViewModel or
            // ObnoDorViewModel.
            21 -> with(fragment as CostExplorerV2Fragment) { val activity = (producer as CostExplorerProvider).fragment.V()
                ViewModelResolver.resolveViewModel(CostViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            22 -> with(fragment as CostExplorerV2Fragment) { val activity = (producer as CostExplorerProvider).fragment.V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            23 -> with(fragment as CostExplorerV2Fragment) { val activity = (producer as CostExplorerProvider).fragment.V()
                ViewModelResolver.resolveViewModel(ObnoDorViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kind 24 gets the owner from a DependencyFactory for an ActionHandlerFragment.
            24 -> with(fragment as ActionHandlerFragment) { val activity = (producer as DependencyFactory).owner.V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kinds 25 to 27 use the RecentCardServiceLookup's screen store for
            // DashboardHomeScreen, again with the held fragment's extras.
            25 -> with(fragment as DashboardHomeScreen) {
                ViewModelResolver.resolveViewModel(AppMessageViewModel::class, (producer as RecentCardServiceLookup).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            26 -> with(fragment as DashboardHomeScreen) {
                ViewModelResolver.resolveViewModel(HomeViewModel::class, (producer as RecentCardServiceLookup).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            27 -> with(fragment as DashboardHomeScreen) {
                ViewModelResolver.resolveViewModel(RecentResourcesViewModel::class, (producer as RecentCardServiceLookup).screen.viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            // Kind 28 and the else branch both cast to ServiceHostTarget and ServiceHost and
            // differ only in the view model class.
            28 -> with(fragment as ServiceHostTarget) { val activity = (producer as ServiceHost).owner.V()
                ViewModelResolver.resolveViewModel(ConsoleActionViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
            else -> with(fragment as ServiceHostTarget) { val activity = (producer as ServiceHost).owner.V()
                // This branch is reached for every kind not matched above, including negative
                // values and those above 28. An out-of-range kind therefore returns
                // NotificationsViewModel, provided the casts hold.
                ViewModelResolver.resolveViewModel(NotificationsViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, null, KoinAccess.getKoinScope(this), null) }
        }
}
