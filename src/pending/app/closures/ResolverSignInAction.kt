/*
 * Collects flow values with behaviour chosen by the integer state, using three untyped slots
 * (first, second, third) that each branch casts to the types it needs. The secondary constructors
 * place their arguments into those slots: two fix the state at 7 or 6, one fixes it at 4 after
 * reordering its arguments, and one takes the state from the caller, for use with branches 1 and
 * 2. The branches cover a flag set by a predicate, routing an async result to one of three
 * callbacks, re-running a database read, drag progress, handling a completed sign-in session, a
 * drop-while filter, forwarding in another context, and two running folds. The caller must pair
 * the slot contents with the right state; a mismatch surfaces as a ClassCastException on the first
 * emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.closures

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.auth2.SignInListener
import app.coroutines4.AppScope
import app.coroutines4.AsyncResult
import app.coroutines4.AsyncResultError
import app.coroutines4.AsyncResultValue
import app.coroutines4.EmptyPage
import app.identity.IdentityType
import app.parser.CookieIdentityParser
import app.signin2.SignOutManager
import app.signin4.SignInLauncher
import app.signin5.SignInSdkSession
import app.ui.actions.CompatibilityFlags
import app.ui.GestureEvent
import app.util.BytesAndJsonUtils
import app.util.LogUtils
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.signin.identity_model.model.RoleInfo
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver
import com.aws.identity.core.kryptobox.Session
import com.aws.idntity.core.models.data.AWSSession
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ResolverSignInAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val state: Int,
) : FlowCollector<Any?> {

    /**
     * Stores the context, the value threadContextElements computes for it, and a lambda that
     * forwards to downstream, so branch 7 can deliver each value inside that context.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        threadContextElements(context),
        emitter(downstream),
        7,
    )

    /**
     * The shared matched flag lets branch 6 stop checking the predicate once it has failed.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(matched, downstream, predicate, 6)

    /**
     * The arguments are reordered so that dragging is first, progress is second and items is
     * third, which is the layout branch 4 reads.
     */
    constructor(
        items: MutableState<List<*>>,
        dragging: MutableState<Boolean>,
        progress: MutableFloatState,
    ) : this(dragging, progress, items, 4)

    /**
     * Only the three callbacks are stored, in order, so branches 1 and 2 can call first, second or
     * third.
     */
    constructor(
        resolver: NotificationsTabScreenResolver,
        onEmpty: () -> Unit,
        onItems: () -> Unit,
        onError: () -> Unit,
        state: Int,
    ) : this(onEmpty, onItems, onError, state)

    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                // A false value always clears the flag; a true value sets it to whatever the
                // stored predicate returns for the controller's current value and the presenter's
                // state.
                val allowed = value as Boolean
                val presenter = second as CompatibilityFlags
                (first as MutableState<Boolean>).value = when {
                    allowed -> (third as MutableState<(Any?, Any?) -> Boolean>).value(
                        presenter.controller.current(),
                        presenter.state.value,
                    )
                    else -> false
                }
                return
            }

            1, 2 -> {
                val result = value as AsyncResult<*>
                when (result) {
                    is EmptyPage -> {}
                    is AsyncResultValue<*> -> {
                        // In state 1 a true value calls first; in state 2 an empty list calls
                        // first and a list such as [x] calls second. An EmptyPage is ignored.
                        val shouldNavigate = when (state) {
                            1 -> result.value as Boolean
                            else -> (result.value as List<*>).isEmpty()
                        }
                        if (shouldNavigate) (first as () -> Unit)() else (second as () -> Unit)()
                    }
                    is AsyncResultError -> {
                        result.toString()
                        LogUtils.error()
                        (third as () -> Unit)()
                    }
                }
                return
            }

            3 -> {
                val downstream = first as FlowCollector<Any?>
                // The set's contents are not read; each emitted set only triggers a fresh run of
                // the stored block through performSuspending, and its result is emitted
                // downstream, one result for each upstream value.
                value as Set<*>
                val result = performSuspending(
                    second as RoomDatabase,
                    true,
                    false,
                    third as (SQLiteConnection) -> Any?,
                )
                downstream.emit(result)
            }

            4 -> {
                val event = value as GestureEvent
                // With one item or none, gestures leave both the dragging flag and the progress
                // unchanged.
                if ((third as MutableState<List<*>>).value.size > 1) {
                    (first as MutableState<Boolean>).value = true
                    (second as MutableFloatState).floatValue = event.progress
                }
            }

            5 -> {
                // Branch 5 first tags the session with its parent identity, then caches it in the
                // launcher map under its identity name, and then works out which identity the
                // session's cookies describe.
                val awsSession = value as AWSSession
                awsSession.setParentIdentity(first as String)
                val launcher = second as SignInLauncher
                launcher.state[awsSession.getIdentityName()] = awsSession
                // Switch-role sessions are kept only in the in-memory map; other sessions are also
                // written as Gson JSON under the identity name.
                if (awsSession.getType() != AWSSession.Type.SWITCH_ROLE) {
                    val store = launcher.sessionStore
                    val storedSession: Session = awsSession.toSession()
                    val json = Gson().toJson(storedSession, Session::class.java)
                    // If the editor is null, nothing is persisted.
                    store.editor?.putString(storedSession.getIdentityName(), json)?.apply()
                }
                val launcherSession = (third as SignInListener).session
                val sdkSession = SignInSdkSession(session = awsSession)
                val manager = launcherSession as SignOutManager
                sdkSession.toString()
                LogUtils.info()

                val value: CookieIdentityParser = (manager.analyticsLazy).value
                val parentSessionId = sdkSession.getLowercaseSessionId()
                val cookies = awsSession.getCookies()
                // Initializes the lazily loaded settings before the lookup.
                manager.settingsLazy.value
                val newId: Identity? = value.parseIdentity(parentSessionId, cookies)

                // When the parsed identity matches the active or the previous ARN, it is only
                // re-selected, and neither a new sign-in nor a role switch is started.
                if ((newId != null && (manager.getSession().activeArn == newId.arn || manager.getSession().previousArn == newId.arn))) {
                    LogUtils.info()
                    manager.getSession().select(newId.arn)
                } else {
                    val isNewSwitchRole =
                        sdkSession.getLowercaseSessionId() == "switch_role"
                    val scope = AppScope
                    if (isNewSwitchRole) {
                        manager.settingsLazy.value
                        val listRoles = Identity(
                            id = awsSession.getIdentityName(),
                            arn = awsSession.getAlias() ?: "",
                            name = awsSession.getRoleName(),
                            alias = awsSession.getAlias(),
                            type = IdentityType.Role,
                            region = "us-east-1",
                            identityName = awsSession.getIdentityName(),
                            lastLoginTime = Date().time
                        )

                        // For example, "assumed-role/Admin" becomes "Admin".
                        if (listRoles.name?.contains("assumed-role/") == true) {
                            listRoles.name = listRoles.name?.replace("assumed-role/", "")
                        }

                        val jsonSerialization: Json = manager.routerLazy.value
                        // The roleInfo extra is URL-decoded before it is parsed as JSON; a missing
                        // extra or a null decode result leaves role null.
                        val income = awsSession.sessionInfo?.extras?.get("roleInfo") as String?
                        val roleDetailsString =
                            income?.let { URLDecoder.decode(it, StandardCharsets.UTF_8.name()) }
                        val roleInfo: RoleInfo? = roleDetailsString?.let {
                            BytesAndJsonUtils.decodeOrNull(jsonSerialization, RoleInfo.serializer(), it)
                        }
                        var role: Role? = null
                        if (roleInfo != null) {
                            val roleDetails = roleInfo.roles
                            val identityId = manager.rolesViewModelLazy.value.identity?.id
                            // A Role is built only when role info was decoded and the current
                            // identity has an id, and it uses the first entry of roles, so an
                            // empty list would make first() throw.
                            if (identityId != null) {
                                val alias = URLDecoder.decode(
                                    roleDetails.first().deviceName,
                                    StandardCharsets.UTF_8.name())
                                val lastAccessTime = Date().time
                                manager.settingsLazy.value
                                role = Role(
                                    alias = alias,
                                    arn = listRoles.arn,
                                    color = "#${roleDetails.first().colorCode}",
                                    deviceName = roleDetails.first().alias,
                                    lastAccessTime = lastAccessTime,
                                    signInRegion = "us-east-1",
                                    region = roleDetails.first().region,
                                    roleId = identityId,
                                    roleArn = listRoles.arn,
                                    userSessionId = manager.rolesViewModelLazy.value.identity?.arn ?: ""
                                )
                                listRoles.alias = role.alias

                                role.toString()
                                LogUtils.warn()
                            } else {
                                LogUtils.error()
                                // Without an identity id, a failure metric is recorded and no role
                                // is saved.
                                manager.metricsLazy.value.recordMetric(
                                    "a_r_switch_fail", count = 0, reason = "no role info found")
                            }
                        }
                        // Saving the role and the role-switch callback run in AppScope coroutines,
                        // so emit returns without waiting for either of them.
                        role?.let { savedRole -> scope.launch { manager.saveRole(savedRole) } }

                        sdkSession.getTarget()?.let { target ->
                            scope.launch { manager.onRoleSwitched(listRoles, sdkSession, target) }
                        }
                    } else {
                        val value: CookieIdentityParser = (manager.analyticsLazy).value
                        val parentSessionId = sdkSession.getLowercaseSessionId()
                        val cookies = awsSession.getCookies()
                        manager.settingsLazy.value
                        val newId: Identity? = value.parseIdentity(parentSessionId, cookies)

                        // A null identity ends the branch with no callback; an identity without a
                        // target logs an error and calls onMissingTarget instead of onSignedIn.
                        if (newId != null) {
                            sdkSession.getTarget()?.let { target ->
                                scope.launch { manager.onSignedIn(newId, sdkSession, target) }
                            } ?: run {
                                LogUtils.error()
                                scope.launch { manager.onMissingTarget() }
                            }
                        }
                    }
                }
            }

            6 -> {
                val matched = first as Ref.BooleanRef
                // After the first value the predicate rejects, every later value is forwarded
                // unchecked; for example, with the predicate x < 3 and the input 1, 2, 5, 1, the
                // output is 5, 1.
                if (matched.element) {
                    (second as FlowCollector<Any?>).emit(value)
                    return
                }
                if ((third as suspend (Any?) -> Boolean)(value)) {
                    return
                }
                matched.element = true
                (second as FlowCollector<Any?>).emit(value)
            }

            7 -> {
                // The forwarding lambda from the first secondary constructor runs with the value
                // in the stored context, using the precomputed thread-context value from second.
                withContextUndispatched(
                    first as CoroutineContext,
                    value,
                    second as Any,
                    third as suspend (Any?) -> Unit,
                )
            }

            8 -> {
                val accumulator = first as Ref.ObjectRef<Any?>
                // The first value is taken as is; later ones are folded into the accumulator.
                accumulator.element = if (accumulator.element !== NULL) {
                    (second as suspend (Any?, Any?) -> Any?)(accumulator.element, value)
                } else {
                    value
                }
                (third as FlowCollector<Any?>).emit(accumulator.element)
            }

            else -> {
                // The accumulator starts from the value the caller placed in it; for example,
                // starting at 10 and summing 1, 2 emits 11, 13.
                val accumulator = first as Ref.ObjectRef<Any?>
                accumulator.element = (second as suspend (Any?, Any?) -> Any?)(accumulator.element, value)
                (third as FlowCollector<Any?>).emit(accumulator.element)
            }
        }
    }

    private companion object {
        // Forwards each value to the downstream collector.
        fun emitter(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
