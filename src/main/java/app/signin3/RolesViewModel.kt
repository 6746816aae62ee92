/*
 * Backs the role-selection screen. It streams the roles of the current identity, persists a
 * changed role, stores the session created for a chosen identity, and starts the console role
 * switch. Collaborators are resolved lazily from the Koin instance in KoinHolder. Most methods
 * cast sessionManager and eventTracker to IdentityManager and AnalyticsManager, so those bindings
 * must resolve to those classes or the casts throw. Reads prefer a pending identity over the live
 * one, while the screen shown is held in a StateFlow.
 */
package app.signin3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import analytics.ACMAMetric as AcmaMetric
import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.EventRecorder
import analytics.FeatureArea
import analytics.MetricParameter
import analytics.MetricsListener
import analytics.TapCategory
import acma.AcmaCredentialsService
import acma.AuthSessionManager
import app.analytics2.AnalyticsManager
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import app.identity.store.RoleUpdateTask
import app.notify.SingleEventViewModel
import app.rolelist.RoleDialogType
import app.auth2.SignInListener
import app.rolelist.observeRolesForParent
import app.util.KoinHolder
import app.util2.MiscUtils
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import credentials.CachedIdentity
import credentials.Session2
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.signin2.SignOutManager
import signin.SignInManager
import app.logging.LogFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Date

class RolesViewModel : ViewModel(), KoinComponent {
    /**
     * Each lazy dependency is looked up through getKoin on first access, so nothing is resolved
     * until a method needs it.
     */
    val sessionManager: IdentityResolver by lazy {
        get()
    }
    private val analytics: MetricsListener by lazy {
        get()
    }
    val eventTracker: EventRecorder by lazy { get() }
    private val settingsStore: ApiClient by lazy { get() }
    private val credentialStore: AuthSessionManager by lazy { get() }
    private val sessionTracker: SignInManager by lazy { get() }
    private val navigator: SignOutManager by lazy { get() }
    private val credentialProvider: AcmaCredentialsService by lazy { get() }
    val pendingAction: SingleEventViewModel = SingleEventViewModel()

    /**
     * The first element of the pending identity pair wins, then the live identity value; the
     * result is null when neither is set.
     */
    private val identity: Identity?
        get() {
            val session = (sessionManager as IdentityManager).pendingIdentity
            return session?.first ?: (sessionManager as IdentityManager).identityLiveData
                .value
        }

    /**
     * Records each tap twice: a counter message with value 1, and an event tagged with the sign-in
     * feature and the Roles view. Tap detail is the literal text null.
     */
    fun logTapEvent(tapName: String) {
        (eventTracker as AnalyticsManager).recordMessage(MetricParameter(tapName, 1, null))
        (eventTracker as AnalyticsManager).trackEvent(
            AcmaMetric(
                TapCategory.tap,
                mapOf<String, Any>(
                    "Tap name" to tapName,
                    "Feature" to FeatureArea.SIGNIN,
                    "View name" to "Roles",
                    "Tap detail" to "null"
                )
            )
        )
    }

    /**
     * The task runs on the IO dispatcher, and the db_role_update_s metric is sent only after it
     * returns.
     */
    suspend fun updateRole(role: Role) {
        withContext(Dispatchers.IO) {
            RoleUpdateTask(
                0, (sessionManager as IdentityManager).getRepository(),
                role
            ).run()
        }
        MiscUtils.sendEvent("db_role_update_s", 1, null, 0, analytics)
    }

    /**
     * With no identity this returns an empty flow that completes at once; otherwise it streams the
     * role DAO rows for that identity's arn.
     */
    fun observeRoles(): Flow<*> {
        val current = identity ?: return emptyFlow<Nothing>()
        return (sessionManager as IdentityManager).getRepository().roleDao.observeRolesForParent(current.arn)
    }

    /**
     * The steps run in order: the cached identity is saved, then the identity is applied, then
     * role access keys are copied into the cached session, and finally the analytics profile is
     * cleared and rebuilt for this identity.
     */
    suspend fun saveSession(identity: Identity, acmaToken: String, acmaIdToken: String) {
        credentialStore.saveSession(
            CachedIdentity(
                identity.arn,
                null,
                acmaToken,
                acmaIdToken,
                Date().time
            )
        )

        // The last argument is true unless the live identity is already a Role, and it is also
        // true when there is no live identity.
        val session = Session2(acmaIdToken, acmaToken)
        (sessionManager as IdentityManager).applyIdentity(
            identity,
            session,
            (sessionManager as IdentityManager).identityLiveData.value?.type != IdentityType.Role
        )

        // Put freshly fetched role access keys into the cached session
        credentialProvider.fetchAccessKeys(null, IdentityType.Role.toString())?.let {
            // A null key result skips this step; if cachedSession is null, the copy yields null
            // and it stays null.
            credentialStore.cachedSession = credentialStore.cachedSession?.copy(acmaCredentials = it)
        }

        // update identity details
        (eventTracker as AnalyticsManager).clearUserProfile()
        (eventTracker as AnalyticsManager).setProperties(
            AnalyticsEventFactory.`buildAccountEvent$default`(AnalyticsEvents.Companion,
                identity.arn,
                identity.type.toString(),
                (settingsStore as FennoriaStore).loadCachedValue() as String?,
                (settingsStore as FennoriaStore).readValue("theme").toString(),
                null ?: "",
                identity.deviceIdentityArn,
                (sessionManager as IdentityManager).pendingIdentity?.first?.arn, null, 128
            ).toMutableMap() as MutableMap<String, Any>
        )
    }

    /**
     * All Koin lookups in this class go through KoinHolder.
     */
    override fun getKoin(): Koin = KoinHolder.getKoin()

    val uiState: MutableState<Any?> = mutableStateOf(null)


    /**
     * The role list is the initial screen.
     */
    val screenState = MutableStateFlow(RoleDialogType.SHOW_ROLE_LIST)

    fun setScreen(state: RoleDialogType) {
        screenState.update { state }
    }

    /**
     * Does nothing when the live identity has no arn. Role fields are added only for a non-null
     * role, and a missing role name becomes an empty string.
     */
    fun openRoleConsole(activity: Context, role: Role?) {
        val arn = (sessionManager as IdentityManager).identityLiveData.value?.arn
        arn?.let {
            val start = HashMap<String, String>()
            start["acma_id_type"] = IdentityType.Role.toString().lowercase()
            if (role != null) {
                start["acma_role_account"] = role.id
                start["acma_role_name"] = role.name ?: ""
                start["acma_role_display_name"] = role.alias
            }

            // Default parameters are merged into the same map that is passed to switchRole.
            sessionTracker.addDefaultParams(start)
            // Prefer the pending identity's arn for the session lookup
            val sessionArn = (sessionManager as IdentityManager).pendingIdentity?.first?.arn ?: arn
            // A missing session logs and records an error metric tagged with the live arn, even
            // when a pending arn was used for the lookup.
            val sphSession = sessionTracker.loadSession(sessionArn)
            if (sphSession != null) {
                sphSession.awsSession.switchRole(activity, SignInListener(navigator), start)
            } else {
                LogFacade.log()
                (eventTracker as AnalyticsManager).recordMessage(
                    MetricParameter(
                        "signin_sdk_session_not_found_err",
                        1, arn
                    )
                )
            }
        }
    }
}
