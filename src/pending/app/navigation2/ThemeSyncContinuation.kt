/*
 * Packages four unrelated suspend jobs as one callable object whose behaviour is fixed by which
 * constructor built it. The private constructor stores a variant number and up to four untyped
 * arguments, and invoke casts them back and dispatches on that number. Variant 0 applies a chosen
 * theme to the activity. Variant 1 refreshes a stored identity by ARN, and variant 2 signs the
 * user out. Variant 3 forwards one flow's values and, through a shared counter, completes a signal
 * once every sibling source has finished.
 */
package app.navigation2

import account.AccountViewModel
import analytics.AnalyticsService
import androidx.lifecycle.p1_2
import collectors.ForwardingCollector
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.ui.MainActivity
import display.SessionUtilsKt
import identity.DefaultIdentityRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import analytics.MetricParameter
import app.identity.IdentityAndRoles
import model.SignOutReason
import app.tabs.HomeTab
import persistence.DatabaseCalls
import queries.RoleLookup
import fennoria.store.FennoriaStore
import signals.CompletionSignal
import app.ui2.ThemeMode
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The argument fields are Any?, so the casts in invoke hold only for objects built through the
 * public constructors; index is read only by variants 0 and 3.
 */
class ThemeSyncContinuation private constructor(
    private val variant: Int,
    private var firstArg: Any?,
    private var secondArg: Any?,
    private var thirdArg: Any?,
    private var fourthArg: Any?,
    private var index: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * remaining is shared by all sibling sources and counts those still running; index is handed
     * to ForwardingCollector.
     */
    constructor(
        sourceFlow: Flow<Any?>,
        remaining: AtomicInteger,
        completion: CompletionSignal,
        channel: p1_2,
        index: Int
    ) : this(3, sourceFlow, remaining, completion, channel, index)

    /**
     * Builds the sign-out variant.
     */
    constructor(viewModel: AccountViewModel, reason: SignOutReason) : this(2, viewModel, reason, null, null, 0)

    /**
     * Builds the variant that reloads the identity for one ARN.
     */
    constructor(viewModel: AccountViewModel, arn: String) : this(1, viewModel, arn, null, null, 0)

    /**
     * Here index selects the chosen entry in themeModes.
     */
    constructor(
        mainActivity: MainActivity,
        themeModes: ArrayList<Pair<ThemeMode, String>>,
        index: Int
    ) : this(0, mainActivity, themeModes, null, null, index)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The else branch also catches any variant number above 2.
        when (variant) {
            0 -> applyDarkMode(firstArg as MainActivity, secondArg as ArrayList<Pair<ThemeMode, String>>)
            1 -> switchIdentity(firstArg as AccountViewModel, secondArg as String)
            2 -> signOut(firstArg as AccountViewModel, secondArg as SignOutReason)
            else -> collectSource(
                firstArg as Flow<Any?>,
                secondArg as AtomicInteger,
                thirdArg as CompletionSignal,
                fourthArg as p1_2
            )
        }
    }

    suspend fun applyDarkMode(
        mainActivity: MainActivity,
        themeModes: ArrayList<Pair<ThemeMode, String>>
    ) {
        // An index outside themeModes throws IndexOutOfBoundsException before any state changes.
        val position = index
        val notificationState = mainActivity.notificationSettingsState
        val mode = themeModes[position].first
        mainActivity.permissionMode = mode.legacyValue
        val modeName = mode.name

        mainActivity.binding.themeSection.themeRow.subtitleText = themeModes[position].second

        // The old theme is read before the new one is written so the two can be compared. The
        // bottom navigation returns to the home tab when no theme was stored or when the stored
        // one differs. Picking the theme already stored leaves the current tab selected.
        val storedTheme = (notificationState.value as FennoriaStore).getValue("theme")
        (notificationState.value as FennoriaStore).setValue("theme", modeName)
        (mainActivity.analytics as AnalyticsService).setUserProperty("Dark mode", modeName)
        if (storedTheme == null) {
            mainActivity.binding.bottomNavigation.selectedItemId = HomeTab.HOME.value
        }
        if (storedTheme != null && storedTheme != modeName) {
            mainActivity.binding.bottomNavigation.selectedItemId = HomeTab.HOME.value
        }

        // Night mode is applied only after the choice is persisted and reported.
        SessionUtilsKt.setNightMode(mode.nightModeValue)
        mainActivity.binding.sideMenu.close()

        mainActivity.metricsTracker.record(MetricParameter("ui_theme", 1, modeName))
    }

    suspend fun switchIdentity(viewModel: AccountViewModel, arn: String) {
        val identityDao = (viewModel.identityRepository as DefaultIdentityRepository).identityDao
        // The DAO lookup runs on the IO dispatcher.
        val identity = withContext(Dispatchers.IO) { identityDao.findByArn(arn) }
        // Roles are loaded and saved only when the ARN matches a stored identity.
        if (identity != null) {
            val roles = viewModel.loadRoles(identity)
            (viewModel.identityRepository as DefaultIdentityRepository).saveIdentity(IdentityAndRoles(identity, roles))
        }
        // The session is invalidated even when no identity matched.
        viewModel.sessionStore.invalidate(arn)
    }

    suspend fun signOut(viewModel: AccountViewModel, reason: SignOutReason) {
        (viewModel.analytics as AnalyticsService).logEvent(MetricParameter("ap_ev_sign_out"))
        // With no current identity, no session is invalidated, but logging and clearing still run.
        val identity = (viewModel.identityRepository as DefaultIdentityRepository).currentIdentity.latest()
        if (identity != null) {
            viewModel.sessionStore.invalidate(identity.arn)
            val role = DatabaseCalls.runQuery(
                (viewModel.identityRepository as DefaultIdentityRepository).identityDao.database.instance,
                true,
                false,
                RoleLookup(identity.arn, 23)
            ) as Role?
            // A role session also clears the session of the identity it was assumed from
            if (role != null) {
                viewModel.sessionStore.invalidate(role.parentIdentityArn)
            }
        }
        viewModel.lazyLogger.value.log("a_lo_s_", reason.toString())
        val telemetry = (viewModel.analytics as AnalyticsService).telemetry
        // The telemetry session is ended only when telemetry is enabled.
        if (telemetry.isEnabled()) {
            telemetry.sdk.session().end()
        }
        // The active identity is cleared last, after its sessions were invalidated.
        viewModel.identityRepository.setActiveIdentity(null, null)
    }

    suspend fun collectSource(
        sourceFlow: Flow<Any?>,
        remaining: AtomicInteger,
        completion: CompletionSignal,
        channel: p1_2
    ) {
        // Because of finally, a source that fails or is cancelled still counts down. With
        // remaining at 3, only the third source to end completes the signal.
        try {
            sourceFlow.collect(ForwardingCollector(channel, index, 1))
        } finally {
            // The last source to finish completes the signal
            if (remaining.decrementAndGet() == 0) {
                completion.complete(null)
            }
        }
    }
}
