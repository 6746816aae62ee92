/*
 * Runs one of three suspend jobs, chosen by the private kind that each secondary constructor
 * fixes: starting the notification-event load and state collection for the notifications tab,
 * forcing a logout after an expired session, or handling a role lookup for an identity. Each
 * constructor fills only the lateinit fields its own branch reads, and invoke dispatches on kind.
 * Reading a field from another branch would throw UninitializedPropertyAccessException. The
 * missing-role path either hands off to the stored parent session or records which lookup failed.
 */
package app.coroutines2

import analytics.AnalyticsEvent
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.room.s0_2
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver
import com.amazon.aws.console.mobile.ui.MainActivity
import com.aws.idntity.core.models.data.AWSSession
import database.QueryBlock
import dialogs.DialogBlocks
import app.util.ee_2
import app.util.zb_2
import gm.j9_2
import java.util.HashMap
import main.LogoutPropertiesBuilder
import notifications.LoadCompletionHandler
import notifications.NotificationsStateCollector
import qt.a0_2
import qt.k0_2
import roles.RoleRepositoryImpl
import tasks.AppScope
import tasks.SwitchSessionTask

/**
 * kind 0 is the resolver path, kind 1 the expired-session logout, and any other value falls to the
 * role path in invoke's else branch.
 */
class ApplyIdentityContinuation private constructor(private val kind: Int) {
    private lateinit var resolver: NotificationsTabScreenResolver
    private lateinit var notificationEventArn: String
    private lateinit var firstAction: NotificationsTabAction
    private lateinit var secondAction: NotificationsTabAction
    private lateinit var thirdAction: NotificationsTabAction
    /**
     * Nullable because the kind 1 constructor accepts a null identity; the kind 2 constructor
     * always stores a non-null one.
     */
    private var identity: Identity? = null
    private lateinit var intent: Intent
    private lateinit var activity: MainActivity

    constructor(
        resolver: NotificationsTabScreenResolver,
        notificationEventArn: String,
        firstAction: NotificationsTabAction,
        secondAction: NotificationsTabAction,
        thirdAction: NotificationsTabAction
    ) : this(0) {
        this.resolver = resolver
        this.notificationEventArn = notificationEventArn
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
    }

    constructor(identity: Identity?, intent: Intent, activity: MainActivity) : this(1) {
        this.identity = identity
        this.intent = intent
        this.activity = activity
    }

    constructor(activity: MainActivity, identity: Identity) : this(2) {
        this.activity = activity
        this.identity = identity
    }

    /**
     * The result type is Any? because kind 0 never returns, while the other two branches complete
     * with Unit.
     */
    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> invokeResolver()
            1 -> logoutWithIdentity()
            else -> logoutMissingRole()
        }
    }

    // Starts loading the notification event, then collects the view model state; never returns.
    private suspend fun invokeResolver(): Nothing {
        val viewModel = resolver.viewModel
        val loadTask = zb_2.f(viewModel.viewModelScope, k0_2.a, s0_2(viewModel, notificationEventArn, null, 10))
        loadTask.b = LoadCompletionHandler(viewModel, 0)
        loadTask.a()
        viewModel.state.b(NotificationsStateCollector(resolver, firstAction, secondAction, thirdAction, 2))
    }

    /**
     * Records the forced-login event, sets the logout attributes, clears sessions and drops the
     * identity from the store before posting the expired-session dialog.
     */
    private suspend fun logoutWithIdentity() {
        val identity = identity
        val activity = activity
        i.a_2.j()
        val title: String = activity.getString(R.string.expired_session_title)
        val description: String = activity.getString(R.string.expired_session_message)
        // A missing extra gives null, which is passed into the analytics event unchanged.
        val acmaUrl: String? = intent.getStringExtra("acmaUrl")

        activity.analytics.record(AnalyticsEvent("nt_r_401_force_login", 0, 2, acmaUrl))
        activity.analytics.setAttributes(ee_2.b(LogoutPropertiesBuilder(0)))
        activity.sessionCleaner.clearSessions()
        // A null identity or a null arn skips only the removal; sessions have already been cleared
        // either way.
        identity?.arn?.let {
            activity.identityStore.remove(it)
        }
        // Hand the expired session title and message to the main dispatcher
        a0_2.L(vt.l.a, DialogBlocks(activity, title, description, null, 5))
    }

    /**
     * Three outcomes: no role found, role with a stored parent session, or role without one, and
     * each outcome ends by recording an event or starting a session switch.
     */
    private suspend fun logoutMissingRole() {
        val activity = activity
        // The assertion holds on the kind 2 path because that constructor takes a non-null
        // Identity.
        val identity = identity!!
        val role: Role? = loadRole(activity, identity)
        if (role == null) {
            i.a_2.l()
            val analytics = activity.analytics
            // When the user context has no identifier, one is fetched from the provider, so the
            // event always carries the result of one of the two.
            val identifier = activity.userContext.identifier
                ?: activity.identifierProvider.fetchIdentifier()
            analytics.record(AnalyticsEvent("signin_sdk_logout_missing_r", 0, 2, identifier))
            return
        }
        // The lookup goes through the role's parent identity arn, not the identity's own arn.
        val storedSession = activity.sessionRegistry.find(role.parentIdentityArn)
        if (storedSession != null) {
            val map = HashMap<String, String>()
            val awsSession: AWSSession = storedSession.session
            // A null alias is stored as an empty string, and the id type is lowercased before
            // being stored.
            map["alias"] = awsSession.b().orEmpty()
            map["arn"] = awsSession.c()
            map["acma_id_type"] = storedSession.idType().lowercase()
            activity.sessionRegistry.updateProperties(map)
            // The same map is stored through updateProperties and also handed to the switch task,
            // so both see identical values.
            zb_2.e(AppScope, null, null, SwitchSessionTask(storedSession, activity, map, null, 1), 2)
            return
        }
        // Reached when a role exists but no session is stored for its parent; the "_p" suffix on
        // the event name keeps this case apart from the no-role case.
        i.a_2.l()
        val analytics = activity.analytics
        val identifier = activity.userContext.identifier
            ?: activity.identifierProvider.fetchIdentifier()
        analytics.record(AnalyticsEvent("signin_sdk_logout_missing_r_p", 0, 2, identifier))
    }

    /**
     * Queries the role table by the identity's arn and casts the result, so a null result is what
     * the caller treats as a missing role.
     */
    private suspend fun loadRole(activity: MainActivity, identity: Identity): Role? {
        return j9_2.e(
            (activity.roleRepository as RoleRepositoryImpl).store().roleDao.db,
            true,
            false,
            QueryBlock(identity.arn, 23)
        ) as Role?
    }
}
