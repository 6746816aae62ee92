/*
 * Builds view models for screens, or runs a connection's frame-reading loop, behind one
 * no-argument invoke whose branch is chosen by index. The three-argument constructor stores a
 * screen in t2 and its owner in t1. The matching branch casts both, takes a view model store and
 * creation extras, and passes the view model class, those two, and sj.c.b of the screen to ub_2.b,
 * returning its result. Most branches read store and extras from what V() returns on the owner's
 * fragment. Indices 4, 17, 22 and 25 instead take the store from the owner's fragment and the
 * extras from the screen. The two-argument constructor fixes index 27, which drives the r_2 reader
 * until it stops and then reports the outcome to the n_2 connection.
 */
package app.di

import alerts.NotificationsTabViewModel
import alerts.NotificationsViewModel
import androidx.fragment.app.Fragment
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionSelectorDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInScreen
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.console.mobile.tab.services.ServiceScreen
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolver
import com.amazon.aws.console.mobile.ui.service.home.ServicesHomeFragment
import com.amazon.aws.console.mobile.ui.updates.ProsecutedUpdateFragment
import configurations.ConfigurationCreateOwner
import configurations.ConfigurationDetailsOwner
import configurations.ConfigurationsCenterOwner
import app.bootstrap.ConsoleActionViewModel
import deeplink.DeeplinkFragment
import deeplink.DeeplinkFragmentOwner
import explorer.ResourceExplorerOwner
import app.util.ub_2
import fv.a_2
import fv.n_2
import fv.r_2
import home.ServicesHomeOwner
import home.ServicesHomeViewModel
import java.io.IOException
import linking.DeeplinkViewModel
import notifications.NotificationsCenterOwner
import notifications.NotificationsEmptyOwner
import notifications.OptInDialogOwner
import notifications.OptInScreenOwner
import regions.RegionSelectorOwner
import search.ServicesSearchFragment
import search.ServicesSearchOwner
import search.ServicesSearchViewModel
import app.cloudwatch.nav.AlarmViewModel
import services.ServiceResolverOwner
import services.ServicesListOwner
import services.ServicesListScreen
import servicetab.ServiceComposeOwner
import servicetab.ServiceScreenOwner
import app.auth.SettingsViewModel
import tabs.NotificationsTabOwner
import tabs.UpdateScreenOwner
import zu.e_2

/**
 * Resolves the view model of a screen in the view model store picked by its owner,
 * scoped to the screen; index 27 instead runs the HTTP/2 reader loop of a connection.
 */
class ScreenViewModelProvider : () -> Any {
    /**
     * Selects the branch in invoke; it is set once by a constructor and never changed.
     */
    val index: Int
    /**
     * Holds the screen (fragment, dialog or screen object) for view model branches, or the r_2
     * reader for index 27. Each branch casts it back to the type it expects.
     */
    val t2: Any
    /**
     * Holds the owner for view model branches, or the n_2 connection for index 27.
     */
    val t1: Any

    /**
     * Always sets index 27, so an instance built here can only run the reader loop. The connection
     * goes into t1 and the reader into t2, the reverse of the other constructor's fragment-in-t2
     * layout.
     */
    constructor(connection: n_2, reader: r_2) {
        index = 27
        t1 = connection
        t2 = reader
    }

    /**
     * Accepts any index. The owner is typed only as () -> Any?, and each branch casts it to a
     * specific owner type, so a pairing that does not match the index fails only when invoke runs.
     * Passing 27 here makes branch 27 cast the owner to n_2 and the fragment to r_2.
     */
    constructor(fragment: Fragment, owner: () -> Any?, index: Int) {
        this.index = index
        t2 = fragment
        t1 = owner
    }

    /**
     * Every cast uses as? with an explicit throw, so a wrong t1 or t2 raises a message-less
     * ClassCastException before any store is read. Each call repeats the whole lookup.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Index 0 pairs a DecoratedBottomTabFragment with a ComponentProvider owner. The
                // screen itself is used only through sj.c.b, since store and extras come from the
                // owner side.
                val fragment: DecoratedBottomTabFragment = t2 as? DecoratedBottomTabFragment
                    ?: throw ClassCastException()
                val provider: ComponentProvider =
                    t1 as? ComponentProvider ?: throw ClassCastException()
                // V() is called on the owner's fragment, not on this screen; store and extras are
                // both read from what it returns.
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // The fourth and sixth arguments to ub_2.b are null in every branch; only the
                // class, store, extras and sj.c.b of the screen vary.
                return ub_2.b(SettingsViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            1 -> {
                val fragment: ResourceExplorerTabFragment =
                    t2 as? ResourceExplorerTabFragment ?: throw ClassCastException()
                val baseDaggerApplicationComponent: ResourceExplorerOwner =
                    t1 as? ResourceExplorerOwner ?: throw ClassCastException()
                val hostActivity = baseDaggerApplicationComponent.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // Requests ConsoleActionViewModel, the class asked for most often in this file.
                // Branches that request it differ only in the screen and owner types they accept.
                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            2 -> {
                val fragment: NotificationsTabScreenResolver =
                    t2 as? NotificationsTabScreenResolver ?: throw ClassCastException()
                val provider: NotificationsTabOwner =
                    t1 as? NotificationsTabOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // Indices 2 and 3 accept the same screen and owner pair and differ only in the
                // class: NotificationsTabViewModel here and ConsoleActionViewModel in 3. The
                // caller's index alone decides which is made.
                return ub_2.b(NotificationsTabViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            3 -> {
                val fragment: NotificationsTabScreenResolver =
                    t2 as? NotificationsTabScreenResolver ?: throw ClassCastException()
                val provider: NotificationsTabOwner =
                    t1 as? NotificationsTabOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            4 -> {
                val fragment: DeeplinkFragment =
                    t2 as? DeeplinkFragment ?: throw ClassCastException()
                val provider: DeeplinkFragmentOwner =
                    t1 as? DeeplinkFragmentOwner ?: throw ClassCastException()

                // The store comes from the owner's fragment, the extras from this fragment.
                val store = provider.fragment.viewModelStore

                // No V() call happens in this branch. When the owner's fragment and this fragment
                // are different objects, store and extras come from two different places.
                val creationExtras = fragment.defaultViewModelCreationExtras

                // DeeplinkViewModel is requested only by this branch.
                return ub_2.b(DeeplinkViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            5 -> {
                val fragment: ConfigurationCreateDialog =
                    t2 as? ConfigurationCreateDialog ?: throw ClassCastException()
                val provider: ConfigurationCreateOwner =
                    t1 as? ConfigurationCreateOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // Indices 5 and 6 share ConfigurationCreateDialog with ConfigurationCreateOwner,
                // giving ConsoleActionViewModel and NotificationsViewModel respectively.
                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            6 -> {
                val fragment: ConfigurationCreateDialog =
                    t2 as? ConfigurationCreateDialog ?: throw ClassCastException()
                val provider: ConfigurationCreateOwner =
                    t1 as? ConfigurationCreateOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(NotificationsViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            7 -> {
                val fragment: ConfigurationDetailsFragment =
                    t2 as? ConfigurationDetailsFragment ?: throw ClassCastException()
                val activity: ConfigurationDetailsOwner =
                    t1 as? ConfigurationDetailsOwner ?: throw ClassCastException()
                val hostActivity = activity.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // Indices 7 and 8 mirror 5 and 6 for ConfigurationDetailsFragment, but with the
                // classes in the opposite order: NotificationsViewModel first,
                // ConsoleActionViewModel second.
                return ub_2.b(NotificationsViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            8 -> {
                val fragment: ConfigurationDetailsFragment =
                    t2 as? ConfigurationDetailsFragment ?: throw ClassCastException()
                val provider: ConfigurationDetailsOwner =
                    t1 as? ConfigurationDetailsOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            9 -> {
                val screen: ConfigurationsCenterScreen =
                    t2 as? ConfigurationsCenterScreen ?: throw ClassCastException()
                val provider: ConfigurationsCenterOwner =
                    t1 as? ConfigurationsCenterOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // Indices 9, 10 and 11 all take ConfigurationsCenterScreen with
                // ConfigurationsCenterOwner. Index 9 gives ConsoleActionViewModel, 10 gives
                // AlarmViewModel and 11 gives NotificationsViewModel.
                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }

            10 -> {
                val fragment: ConfigurationsCenterScreen =
                    t2 as? ConfigurationsCenterScreen ?: throw ClassCastException()
                val provider: ConfigurationsCenterOwner =
                    t1 as? ConfigurationsCenterOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(AlarmViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            11 -> {
                val fragment: ConfigurationsCenterScreen =
                    t2 as? ConfigurationsCenterScreen ?: throw ClassCastException()
                val provider: ConfigurationsCenterOwner =
                    t1 as? ConfigurationsCenterOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(NotificationsViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            12 -> {
                val fragment: ServiceScreenResolver =
                    t2 as? ServiceScreenResolver ?: throw ClassCastException()
                val provider: ServiceResolverOwner =
                    t1 as? ServiceResolverOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // Indices 12 and 13 share ServiceScreenResolver and ServiceResolverOwner, yielding
                // ConsoleActionViewModel and AlarmViewModel respectively.
                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            13 -> {
                val fragment: ServiceScreenResolver =
                    t2 as? ServiceScreenResolver ?: throw ClassCastException()
                val additionalConfigurationDialogObject: ServiceResolverOwner =
                    t1 as? ServiceResolverOwner ?: throw ClassCastException()
                val hostActivity = additionalConfigurationDialogObject.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(AlarmViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            14 -> {
                val fragment: ServicesListScreen =
                    t2 as? ServicesListScreen ?: throw ClassCastException()
                val provider: ServicesListOwner =
                    t1 as? ServicesListOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            15 -> {
                val fragment: ConfigurationCreateRegionSelectorDialog =
                    t2 as? ConfigurationCreateRegionSelectorDialog ?: throw ClassCastException()
                val provider: RegionSelectorOwner =
                    t1 as? RegionSelectorOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // The region selector dialog has a single branch, which also yields
                // ConsoleActionViewModel.
                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            16 -> {
                val fragment: ServicesHomeFragment =
                    t2 as? ServicesHomeFragment ?: throw ClassCastException()
                val provider: ServicesHomeOwner =
                    t1 as? ServicesHomeOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            17 -> {
                val fragment: ServicesHomeFragment =
                    t2 as? ServicesHomeFragment ?: throw ClassCastException()
                val provider: ServicesHomeOwner =
                    t1 as? ServicesHomeOwner ?: throw ClassCastException()

                // Takes the same ServicesHomeFragment and owner as index 16. It switches to the
                // owner fragment's own store and this fragment's extras, so its store is not
                // obtained through V() as in 16.
                val store = provider.fragment.viewModelStore

                val creationExtras = fragment.defaultViewModelCreationExtras

                return ub_2.b(ServicesHomeViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            18 -> {
                val screen: NotificationsCenterEmptyScreen =
                    t2 as? NotificationsCenterEmptyScreen ?: throw ClassCastException()
                val provider: NotificationsEmptyOwner =
                    t1 as? NotificationsEmptyOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // Indices 18/19 and 20/21 follow one pattern for the empty and the full
                // notifications center. The even index gives NotificationsTabViewModel and the odd
                // one gives ConsoleActionViewModel.
                return ub_2.b(NotificationsTabViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }

            19 -> {
                val screen: NotificationsCenterEmptyScreen =
                    t2 as? NotificationsCenterEmptyScreen ?: throw ClassCastException()
                val provider: NotificationsEmptyOwner =
                    t1 as? NotificationsEmptyOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }

            20 -> {
                val screen: NotificationsCenterScreen =
                    t2 as? NotificationsCenterScreen ?: throw ClassCastException()
                val provider: NotificationsCenterOwner =
                    t1 as? NotificationsCenterOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(NotificationsTabViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }

            21 -> {
                val screen: NotificationsCenterScreen =
                    t2 as? NotificationsCenterScreen ?: throw ClassCastException()
                val provider: NotificationsCenterOwner =
                    t1 as? NotificationsCenterOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }

            22 -> {
                val fragment: NotificationsOptInDialog =
                    t2 as? NotificationsOptInDialog ?: throw ClassCastException()
                val provider: OptInDialogOwner =
                    t1 as? OptInDialogOwner ?: throw ClassCastException()

                // Splits store and extras as index 4 does. SettingsViewModel is requested here
                // without V(), while index 0 requests it through V().
                val store = provider.fragment.viewModelStore

                val creationExtras = fragment.defaultViewModelCreationExtras

                return ub_2.b(SettingsViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            23 -> {
                val screen: NotificationsOptInScreen =
                    t2 as? NotificationsOptInScreen ?: throw ClassCastException()
                val provider: OptInScreenOwner =
                    t1 as? OptInScreenOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // Indices 23 and 24 share NotificationsOptInScreen and OptInScreenOwner; 23 gives
                // NotificationsViewModel and 24 gives ConsoleActionViewModel.
                return ub_2.b(NotificationsViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }

            24 -> {
                val screen: NotificationsOptInScreen =
                    t2 as? NotificationsOptInScreen ?: throw ClassCastException()
                val provider: OptInScreenOwner =
                    t1 as? OptInScreenOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }

            25 -> {
                val fragment: ServicesSearchFragment =
                    t2 as? ServicesSearchFragment ?: throw ClassCastException()
                val activity: ServicesSearchOwner =
                    t1 as? ServicesSearchOwner ?: throw ClassCastException()

                // Splits store and extras as index 4 does; ServicesSearchViewModel is requested
                // only here.
                val store = activity.fragment.viewModelStore

                val creationExtras = fragment.defaultViewModelCreationExtras

                return ub_2.b(ServicesSearchViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            26 -> {
                val fragment: ProsecutedUpdateFragment =
                    t2 as? ProsecutedUpdateFragment ?: throw ClassCastException()
                val provider: UpdateScreenOwner =
                    t1 as? UpdateScreenOwner ?: throw ClassCastException()
                // Only this branch casts the owner's fragment to a concrete type before calling
                // V(). If that fragment is not a ProsecutedUpdateFragment, the cast throws at this
                // point.
                val hostActivity = (provider.fragment as ProsecutedUpdateFragment).V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(ConsoleActionViewModel::class, store, creationExtras, null, sj.c.b(fragment), null)
            }

            27 -> {
                // Reads the fields in the layout set by the two-argument constructor: connection
                // from t1, reader from t2.
                val connection: n_2 =
                    t1 as? n_2 ?: throw ClassCastException()
                val reader: r_2 =
                    t2 as? r_2 ?: throw ClassCastException()

                // Reads frames until the stream ends, then closes the connection with codes matching the outcome.
                var connectionErrorCode = a_2.INTERNAL_ERROR
                // Both codes start as INTERNAL_ERROR and keep it if a throwable other than
                // IOException leaves the try. In that case finally still reports them, with a null
                // exception, before the throwable propagates.
                var readerErrorCode = a_2.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first read is called with true and must return true. A false result
                    // becomes an IOException, which lands in the PROTOCOL_ERROR path below.
                    if (!reader.k(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Later reads pass false, and the empty body simply repeats them until k
                    // returns false. This instance is the second argument of every read.
                    while (reader.k(false, this)) {
                    }

                    // Reached only when the loop ends without throwing: the connection side
                    // reports NO_ERROR while the reader side reports CANCEL.
                    connectionErrorCode = a_2.NO_ERROR
                    readerErrorCode = a_2.CANCEL
                } catch (e: IOException) {
                    // Any IOException, including the missing-preface one thrown above, is kept and
                    // reported with PROTOCOL_ERROR for both sides.
                    errorException = e
                    readerErrorCode = a_2.PROTOCOL_ERROR
                    connectionErrorCode = a_2.PROTOCOL_ERROR
                } finally {
                    // Runs on every exit. connection.k first receives both codes and the exception
                    // (null unless an IOException was caught), and only afterwards is the reader
                    // handed to e_2.b.
                    connection.k(connectionErrorCode, readerErrorCode, errorException)
                    e_2.b(reader)
                }
                // Returns Unit because this branch builds no view model; the loop's outcome goes
                // to connection.k, not to the caller.
                return Unit
            }

            28 -> {
                val screen: ServiceComposeScreen =
                    t2 as? ServiceComposeScreen ?: throw ClassCastException()
                val provider: ServiceComposeOwner =
                    t1 as? ServiceComposeOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                // ServiceComposeScreen with ServiceComposeOwner yields AlarmViewModel through the
                // V() path.
                return ub_2.b(AlarmViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }

            else -> {
                // Every index not handled above, such as 29 or -1, lands here. It must carry a
                // ServiceScreen and a ServiceScreenOwner, or a ClassCastException is thrown, and
                // it yields AlarmViewModel.
                val screen: ServiceScreen =
                    t2 as? ServiceScreen ?: throw ClassCastException()
                val provider: ServiceScreenOwner =
                    t1 as? ServiceScreenOwner ?: throw ClassCastException()
                val hostActivity = provider.fragment.V()

                val store = hostActivity.viewModelStore

                val creationExtras = hostActivity.defaultViewModelCreationExtras

                return ub_2.b(AlarmViewModel::class, store, creationExtras, null, sj.c.b(screen), null)
            }
        }
    }
}
