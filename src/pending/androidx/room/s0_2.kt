/*
 * Holds many small suspend blocks in one SuspendLambda. caseId, fixed at construction, picks which
 * block invokeSuspend runs, and label records where that block is to resume. Callers hold one
 * instance as a Function1 over a Continuation. invoke calls create to make a fresh copy tied to
 * the given completion, then starts that copy with a successful Unit result. Each block checks the
 * incoming result, sets label to its next resume point and makes a suspending call with this
 * instance as the continuation; if that call returns COROUTINE_SUSPENDED, invokeSuspend returns it
 * too, and it is entered again later with the call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.room

import analytics.EventCategory
import analytics.EventType
import analytics.Metric
import analytics.TelemetryEvent
import android.os.Looper
import android.view.ActionMode
import androidx.navigation.fragment.findNavController
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import biometrics.BiometricStatus
import biometricsupport.BiometricAvailabilityCheck
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionSelectorDialog
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.service.ServiceScreenNavigation
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolver
import app.messaging2.StorageViewModel
import devicekey.DeviceKeyProvider
import devicekeymodel.DeviceKey
import identities.IdentitiesViewModel
import identity.IdentityManagerImpl
import identitysearchdb.SearchQueryBlock
import identitystore.IdentityRoleBlock
import jsonutil.JsonValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.withContext
import main.MainViewModel
import main.ServiceContentFragment
import metrics.MetricsClientImpl
import metricshelper.MetricsHelper
import notificationsdata.NotificationsRepository
import region.RegionSettingsImpl
import regionstatus.RegionStatusRequest
import roles.RoleManager
import roles.RolesStore
import rolesettings.RoleSettingsViewModel
import screennav.ScreenNavigator
import searchstate.SearchLoading
import searchstate.SearchResults
import securestore.SecureStore
import servicepage.ServicePageFragment
import signin.SignInManagerImpl
import signinmodel.IdentityKind
import signinmodel.OptInStatus
import storagemodel.StorageEntry
import uievents.EventsViewModel
import uievents.UiEffect
import uievents.UiState
import webcontent.WebContentFragment
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Message for a resume whose label the selected case has no branch for; each case's else branch
 * throws IllegalStateException with it.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/** Several suspend blocks sharing one class; [caseId] selects the block that runs. */
class s0_2(
    @JvmField var receiver: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * Resume point of the running block. It is 0 on first entry, and each case writes the next
     * value just before a call that may suspend, so re-entry reaches the branch that consumes that
     * call's result. A copy made by create always starts at 0.
     */
    @JvmField
    var label: Int = 0

    /**
     * Leaves receiver null. create uses this for caseIds 1 and 24, which write receiver themselves
     * during a run (the device id in case 1, the caught failure in case 24), so a new run never
     * sees a value left by an earlier one.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, argument, completion, caseId)

    /**
     * Builds a case 8 instance: the state becomes receiver, and the block, cast to SuspendLambda,
     * becomes argument.
     */
    constructor(state: f1.p_2, completion: Continuation<Any?>?, block: Function3<Any?, Any?, Any?, Any?>) :
        this(state, block as SuspendLambda, completion, 8)

    // Runs a suspending call with this block as its continuation.
    private fun suspendCall(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Dispatches first on caseId and then on label. Returning COROUTINE_SUSPENDED tells the caller
     * the block is parked; any other return value completes it. Most cases return Unit, case 0
     * returns its block's result, cases 11 and 26 return whatever the forwarded call yields, and
     * case 24 returns a Pair. A failure passed in as result is rethrown by getOrThrow in the
     * branch for the current label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            // Case 0 runs the function in argument inside a transaction on the RoomDatabase in
            // receiver. The transaction is marked successful only after the function returns
            // normally. On any throw it is ended without that mark, which under Android SQLite
            // transaction rules rolls its changes back.
            0 -> {
                val database = receiver as RoomDatabase
                var blockResult: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Called outside the try, so if beginTransaction itself throws there is no
                        // transaction to end.
                        database.beginTransaction()
                        try {
                            // Set before invoking, so that if the function suspends, its
                            // completion resumes in branch 1 with the function's value.
                            label = 1
                            // The function receives this instance as its continuation, so a later
                            // result arrives through invokeSuspend.
                            blockResult = (argument as (Continuation<Any?>) -> Any?).invoke(this)
                            if (blockResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // Ends without setTransactionSuccessful, so nothing is committed, then
                            // lets the error reach the caller.
                            database.endTransaction()
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            // A failure that the suspended function completed with is rethrown
                            // here and handled like a synchronous throw.
                            blockResult = result.getOrThrow()
                        } catch (e: Throwable) {
                            database.endTransaction()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                try {
                    // If marking success fails, the catch still ends the transaction before
                    // rethrowing, so it is not left open.
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    database.endTransaction()
                    throw e
                }
                // Reached with blockResult from either path; this end follows a successful mark,
                // so the work is committed.
                database.endTransaction()
                return blockResult
            }
            // Case 1 loads a device id and a stored secret through the provider and installs them
            // together as provider.deviceKey. It has two suspension points: label 1 follows
            // readDeviceId and label 2 follows the secret read.
            1 -> {
                val provider = argument as DeviceKeyProvider
                val deviceId: String
                val secret: Any?
                if (label == 2) {
                    // On resume at label 2 the local device id from the earlier step is gone, so
                    // it is read back from receiver, where it was stored before the secret read.
                    deviceId = receiver as String
                    secret = result.getOrThrow()
                } else {
                    val storedId: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            storedId = suspendCall { provider.readDeviceId() }
                            if (storedId === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // Labels 0 and 1 both leave this when with storedId, one from the direct
                        // call and one from the resumed result.
                        1 -> storedId = result.getOrThrow()
                        else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    }
                    // A null id becomes an empty string; for example, a null id and a secret "s"
                    // produce DeviceKey("", "s").
                    deviceId = storedId as String? ?: ""
                    // Keeps the id across the next suspension. create starts case 1 with a null
                    // receiver, so this is the only value it can hold here.
                    receiver = deviceId
                    label = 2
                    // Reads the entry stored under the key "deviceSecret"; a null value is turned
                    // into an empty string below.
                    secret = suspendCall { (provider.secureStore as SecureStore).read("deviceSecret") }
                    if (secret === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val deviceSecretValue = secret as String? ?: ""
                // Assigned only after both reads succeed; a failure in either read leaves
                // deviceKey unchanged.
                provider.deviceKey = DeviceKey(deviceId, deviceSecretValue)
                return Unit
            }
            // Case 2 may switch the console region named in the request's custom data, and then
            // navigates to the service screen.
            2 -> {
                val request = receiver as ServicePageRequest
                val serviceScreenResolver = argument as ServiceScreenResolver
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The chain of safe calls yields null when the custom data, its map or its
                        // "region" key is absent, and then the region switch is skipped.
                        val region = request.pageRequestCustomData?.dataRequestCustomData?.get("region")
                        if (region != null) {
                            // Only a value that JsonValues.stringOrNull turns into a string is
                            // used; otherwise the switch is skipped and navigation still happens.
                            val parsedRegion = JsonValues.stringOrNull(region)
                            if (parsedRegion != null) {
                                val viewModel = serviceScreenResolver.consoleViewModel
                                label = 1
                                if (suspendCall { viewModel.switchRegion(parsedRegion) } === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    }
                    // Resuming after switchRegion only checks for failure; a failed switch throws
                    // here, and the navigation below does not run.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val navigator = serviceScreenResolver.navigator()
                // Reached on every successful path, with or without a region switch.
                ServiceScreenNavigation.navigateToService(navigator, request, false)
                return Unit
            }
            // Case 3 handles an OpenUrlAction from a ServicePageFragment by the ordinal of
            // openMode. Ordinal 0 opens the URL only when openExternally is set, 1 sends a
            // telemetry event, 2 and 3 hand the action to handleOpenUrl, and any other ordinal
            // throws NoWhenBranchMatchedException.
            3 -> {
                val action = receiver as OpenUrlAction
                val title = action.title
                val fragment = argument as ServicePageFragment
                when (label) {
                    // On first entry the result is only checked. At label 1 the handleOpenUrl call
                    // below has already finished, and nothing remains to do.
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                when (action.openMode.ordinal) {
                    0 -> {
                        // When openExternally is false, ordinal 0 does nothing.
                        if (action.openExternally) {
                            // A null title is passed as an empty string.
                            fragment.consoleViewModel.openUrl(action.url, title ?: "")
                        }
                        return Unit
                    }
                    1 -> {
                        val previousScreen = fragment.servicePageViewModel().viewName
                        val actionType = title?.lowercase(Locale.ROOT)
                        val currentIdentity =
                            (fragment.identityManager as IdentityManagerImpl).currentIdentity.value as Identity?
                        val userType = currentIdentity?.type.toString()
                        val regionId = (fragment.regionSettings as RegionSettingsImpl).selectedRegion().id
                        val service = fragment.servicePageViewModel().servicePageRepository.service
                        // Combines the screen name, the title lowercased with Locale.ROOT as
                        // action type, the service, the identity type and the region into one
                        // event.
                        val baseAnalyticsEvent = TelemetryEvent.create(
                            EventType.SERVICE_ACTION,
                            EventCategory.GENERAL,
                            previousScreen,
                            actionType,
                            service,
                            identityType = userType,
                            regionId = regionId,
                        )
                        // The action travels with the event in a Pair, so whatever reads
                        // openUrlTelemetry receives both.
                        fragment.consoleViewModel.openUrlTelemetry.m(Pair(action, baseAnalyticsEvent))
                        return Unit
                    }
                    2, 3 -> {
                        val viewModel = fragment.consoleViewModel
                        // Set before the call, so a suspended handleOpenUrl resumes at label 1,
                        // which returns Unit.
                        label = 1
                        if (suspendCall { viewModel.handleOpenUrl(action) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Case 4 switches the fragment's console region to the string in argument and returns
            // when the switch completes; a failure surfaces at label 1.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = (receiver as ServicePageFragment).consoleViewModel
                        val region = argument as String
                        label = 1
                        if (suspendCall { viewModel.switchRegion(region) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 5 runs the block built from the view model's storage and the entry on
            // Dispatchers.IO, keeping that work off the calling thread, and suspends until it
            // finishes.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val storage = (receiver as StorageViewModel).storage
                        val data = argument as StorageEntry
                        label = 1
                        if (suspendCall {
                                withContext(
                                    Dispatchers.IO,
                                    f1.e2_2(storage, data, null, 15) as suspend CoroutineScope.() -> Any?,
                                )
                            } === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 6 opts the chosen region in through the notifications repository and acts on
            // the ordinal of the returned status. Ordinal 1 returns the region to the previous
            // screen and dismisses, 0 and 2 open a status dialog with the status message, 5
            // records a metric, and any other ordinal does nothing.
            6 -> {
                val selectedRegion = receiver as Region
                val fragment = argument as ConfigurationCreateRegionSelectorDialog
                val optInResult: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // This metric is recorded before the request, so it counts every attempt
                        // on a region whose optIn is set, whether or not the opt-in succeeds.
                        if (selectedRegion.optIn) {
                            fragment.consoleViewModel.recordMetric("ui_n_rg_optIn")
                        }
                        val viewModel = fragment.consoleViewModel
                        label = 1
                        optInResult = suspendCall {
                            (viewModel.notificationsRepository() as NotificationsRepository).optInRegion(selectedRegion)
                        }
                        if (optInResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The result of optInRegion arrives here after a suspension.
                    1 -> optInResult = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val status = optInResult as OptInStatus
                when (status.ordinal) {
                    1 -> {
                        fragment.consoleViewModel.recordMetric("ui_n_rg_enabled")
                        val previousEntry = fragment.findNavController().previousBackStackEntry
                        if (previousEntry != null) {
                            // The region is stored under the "result" key in the saved state of
                            // the previous back stack entry, so the screen beneath can read it.
                            // With no previous entry it is not delivered, but the dialog is still
                            // dismissed.
                            previousEntry.savedStateHandle["result"] = selectedRegion
                        }
                        fragment.dismiss()
                        return Unit
                    }
                    0,
                    2 -> {
                        val reason = status.message
                        val openDialog = ScreenNavigator(fragment)
                        // Navigates only when the status dialog's id is not already among the
                        // navigator's destinations, so repeated failures do not stack copies of
                        // the dialog.
                        if (!openDialog.destinations().contains(R.id.configurationCreateRegionStatusDialog)) {
                            openDialog.navigate(RegionStatusRequest(selectedRegion, reason))
                        }
                        return Unit
                    }
                    5 -> {
                        fragment.consoleViewModel.recordMetric("ui_n_rg_optin_error")
                        return Unit
                    }
                    else -> return Unit
                }
            }
            // Case 7 builds a target from the scope in receiver with e2.f_2 and a block from
            // argument with a1.g0_2. It then calls e2.e0_2.l with this instance as the
            // continuation and returns Unit once that call completes.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as e2.j_2
                        val target = e2.f_2(scope, 3)
                        val block = a1.g0_2(argument as Function3<Any?, Any?, Any?, Any?>, scope, null, 12)
                        label = 1
                        if (e2.e0_2.l(target, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 8 makes a call like case 7's on the state in receiver. After it completes, it
            // commits a value only when the current offset lies within 0.5 of the value that value
            // maps to.
            8 -> {
                val state = receiver as f1.p_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = f1.m_2(state, 2)
                        val block = a1.g0_2(state, null, argument as Function3<Any?, Any?, Any?, Any?>)
                        label = 1
                        if (f1.h_2.e(target, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Read after the suspending call, so the check uses the offset as it stands at
                // this point.
                val offset = state.e
                val targetState = state.e().a(offset.floatValue)
                // When state.e().a gives null for the current offset, nothing changes.
                if (targetState != null) {
                    val snapPosition = state.e().c(targetState)
                    // Worked example: an offset of 100.3 against 100.0 gives a gap of 0.3 and
                    // passes, while 100.6 gives 0.6 and fails. Because && short-circuits, state.b
                    // is invoked only when the gap passes, and it must also return true.
                    if (abs(offset.floatValue - snapPosition) < 0.5f && state.b.invoke(targetState) as Boolean) {
                        // state.g.value is written before state.k is called with the same value.
                        state.g.value = targetState
                        state.k(targetState)
                    }
                }
                return Unit
            }
            // Case 9 signs in with the chosen identity. isSelecting on the view model acts as a
            // guard, so only one sign-in runs at a time.
            9 -> {
                val viewModel = receiver as IdentitiesViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A call that arrives while another sign-in is still running returns at
                        // once without signing in.
                        if (viewModel.isSelecting) {
                            return Unit
                        }
                        // Set before the sign-in starts; every exit below, normal or exceptional,
                        // clears it again.
                        viewModel.isSelecting = true
                        val signInManager = viewModel.signInManager()
                        val identity = argument as Identity
                        label = 1
                        // This catch covers a throw raised before signIn first suspends; a failure
                        // after a suspension arrives at label 1 instead.
                        val signInResult = try {
                            suspendCall { (signInManager as SignInManagerImpl).signIn(identity, null) }
                        } catch (e: Throwable) {
                            viewModel.isSelecting = false
                            throw e
                        }
                        if (signInResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            viewModel.isSelecting = false
                            throw e
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The flag is cleared after sign-in completes, and also before an exception from
                // signIn propagates.
                viewModel.isSelecting = false
                return Unit
            }
            // Case 10 publishes a loading state, runs the search query against the repository's
            // database, then publishes the results, all on the view model's searchState. Labels 1,
            // 2 and 3 mark resumption after each of those three steps.
            10 -> {
                val viewModel = receiver as IdentitiesViewModel
                val searchState = viewModel.searchState
                val found: Any?
                when (label) {
                    // Labels 0 and 1 share the query code: label 0 still has to emit the loading
                    // state, and label 1 has already done so.
                    0, 1 -> {
                        if (label == 0) {
                            result.getOrThrow()
                            label = 1
                            if (suspendCall { searchState.emit(SearchLoading()) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            result.getOrThrow()
                        }
                        val repository = viewModel.searchRepository
                        val query = argument as String
                        label = 2
                        found = suspendCall {
                            // Runs the query block, built from the query string in argument,
                            // through Room's performSuspending on the DAO's database.
                            performSuspending(
                                repository.dao.database,
                                true,
                                false,
                                SearchQueryBlock(query, 12) as (SQLiteConnection) -> Any?,
                            )
                        }
                        if (found === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumed with the query's rows after performSuspending suspended.
                    2 -> found = result.getOrThrow()
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The rows are cast to List<*> and wrapped as they are, so an empty list still
                // replaces the loading state.
                val results = SearchResults(found as List<*>)
                // Label 3 means the final emit is under way, so resuming there just returns.
                label = 3
                if (suspendCall { searchState.emit(results) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Case 11 wraps the function in argument with i8.f_2 and passes it to the database's
            // useConnection. It returns that call's value unchanged, or COROUTINE_SUSPENDED if the
            // call parks.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val database = receiver as RoomDatabase
                        val block = argument as Function1<Any?, Any?>
                        val connectionBlock = i8.f_2(database, null, block, 0)
                        label = 1
                        return suspendCall {
                            database.useConnection(false, connectionBlock as suspend (Transactor) -> Any?)
                        }
                    }
                    // After a suspension, the value useConnection completed with is returned as
                    // this block's own result.
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            // Case 12 emits the UiEffect in argument into the view model's effects flow and
            // completes once emit returns; a suspended emit resumes at label 1.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = (receiver as EventsViewModel).effects
                        val effect = argument as UiEffect
                        label = 1
                        if (suspendCall { effects.emit(effect) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 13 does the same for a UiState on the view model's states flow.
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val states = (receiver as EventsViewModel).states
                        val state = argument as UiState
                        label = 1
                        if (suspendCall { states.emit(state) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 14 emits the command in argument into MainViewModel.navigationCommands in the
            // same way.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val commands = (receiver as MainViewModel).navigationCommands
                        val command = argument as o7.b0_2
                        label = 1
                        if (suspendCall { commands.emit(command) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 15 removes what is kept for one identity's arn, in a fixed order: conversations
            // without suspending, then recent filters, then recent resources. Label 1 resumes
            // after the filter purge, and label 2 after the resource purge, which is the last
            // step.
            15 -> {
                val identity = argument as Identity
                val activity = receiver as MainActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Runs without suspending, so it finishes before either purge starts; a
                        // throw here skips both purges.
                        activity.conversationRepository().removeConversationsForIdentity(identity.arn)
                        val recentFilterManager = activity.recentFilterManager
                        val arn = identity.arn
                        label = 1
                        if (suspendCall { recentFilterManager.purgeForIdentity(arn) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Falls through to the resource purge, which keeps the filter-then-resource
                    // order.
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val recentResourceManager = activity.recentResourceManager
                val arn = identity.arn
                label = 2
                if (suspendCall { recentResourceManager.purgeForIdentity(arn) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Case 16 follows case 15 but takes the arn from the first element of a Pair; that
            // element must be a String, or the cast throws.
            16 -> {
                val identity = argument as Pair<*, *>
                val activity = receiver as MainActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        activity.conversationRepository().removeConversationsForIdentity(identity.first as String)
                        val recentFilterManager = activity.recentFilterManager
                        val arn = identity.first as String
                        label = 1
                        if (suspendCall { recentFilterManager.purgeForIdentity(arn) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val recentResourceManager = activity.recentResourceManager
                val arn = identity.first as String
                label = 2
                if (suspendCall { recentResourceManager.purgeForIdentity(arn) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Case 17 handles an OpenUrlAction from a ServiceContentFragment by openMode ordinal,
            // as case 3 does, except that ordinal 0 without openExternally shows the URL in an
            // in-app HTML dialog.
            17 -> {
                val action = receiver as OpenUrlAction
                val fragment = argument as ServiceContentFragment
                when (label) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val openMode = action.openMode
                val url = action.url
                val title = action.title
                when (openMode.ordinal) {
                    0 -> {
                        if (action.openExternally) {
                            fragment.consoleViewModel().openUrl(url, title ?: "")
                            return Unit
                        }
                        // Removing any earlier dialog and showing the new one go through the same
                        // transaction, so at most one fragment tagged "HTML_DIALOG" is shown.
                        val transaction = fragment.r().beginTransaction()
                        val previous = fragment.r().findFragmentByTag("HTML_DIALOG")
                        if (previous != null) {
                            transaction.remove(previous)
                        }
                        // Adding the transaction to the back stack lets the back button remove the
                        // dialog.
                        transaction.addToBackStack(null)
                        val dialog = HTMLDialogFragment.newInstance(true, title)
                        dialog.setUrl(url)
                        // DialogFragment.show with a transaction commits that transaction. The
                        // metric below is recorded only on this in-app path, not when the URL
                        // opens externally.
                        dialog.show(transaction, "HTML_DIALOG")
                        MetricsHelper.record("ui_n_loadUrl", 1, null, 4, fragment.metricsClient())
                        return Unit
                    }
                    1 -> {
                        val previousScreen = fragment.viewName()
                        val actionTypeTelemetry = title?.lowercase(Locale.ROOT)
                        val currentIdentity =
                            (fragment.identityManager() as IdentityManagerImpl).currentIdentity.value as Identity?
                        val userIdentityType = currentIdentity?.type.toString()
                        val regionId = (fragment.regionSettings() as RegionSettingsImpl).selectedRegion().id
                        val service = fragment.servicePageRepository().service
                        val baseAnalyticsEvent = TelemetryEvent.create(
                            EventType.SERVICE_ACTION,
                            EventCategory.GENERAL,
                            previousScreen,
                            actionTypeTelemetry,
                            service,
                            identityType = userIdentityType,
                            regionId = regionId,
                        )
                        fragment.consoleViewModel().openUrlTelemetry.m(Pair(action, baseAnalyticsEvent))
                        return Unit
                    }
                    2,
                    3,
                    -> {
                        val viewModel = fragment.consoleViewModel()
                        // Set before the call, so a suspended handleOpenUrl resumes at label 1,
                        // which returns at once.
                        label = 1
                        if (suspendCall { viewModel.handleOpenUrl(action) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Case 18 adds the role in argument through the role manager and records a metric only
            // after addRole completes without failure.
            18 -> {
                val viewModel = receiver as RoleSettingsViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val roleManager = viewModel.roleManager
                        val role = argument as Role
                        label = 1
                        if (suspendCall { roleManager.addRole(role) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val analytics = viewModel.metricsClient()
                (analytics as MetricsClientImpl).record(Metric("a_r_add", 0))
                return Unit
            }
            // Case 19 compares the arn with the store's default and pending role arns. When it
            // matches neither, the roles are refreshed, which may suspend; when it matches either,
            // it is applied as the default role directly. i.a_2.j() is called first on both paths.
            19 -> {
                val arn = argument as String
                val viewModel = receiver as RoleSettingsViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (viewModel.rolesStore().defaultRoleArn != arn && viewModel.rolesStore().pendingRoleArn != arn) {
                            i.a_2.j()
                            val store = viewModel.rolesStore()
                            label = 1
                            if (suspendCall { store.refreshRoles() } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            i.a_2.j()
                            viewModel.rolesStore().applyDefaultRole(arn)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 20 decides how to go on with the chosen identity kind. If the biometric status
            // is no longer Uninitialized, the kind is selected directly; otherwise biometric
            // availability is first checked on Dispatchers.IO.
            20 -> {
                val request = argument as IdentityKind?
                val screen = receiver as IdentitiesScreen
                val available: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Any status other than Uninitialized skips the check; a null request then
                        // selects nothing.
                        if (screen.biometricsViewModel().status.value != BiometricStatus.Uninitialized) {
                            if (request != null) {
                                screen.identitySelection().select(request)
                            }
                            return Unit
                        }
                        val context = screen.W()
                        label = 1
                        available = suspendCall {
                            withContext(
                                Dispatchers.IO,
                                BiometricAvailabilityCheck(context, null, 0) as suspend CoroutineScope.() -> Any?,
                            )
                        }
                        if (available === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> available = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // When biometrics are available, selection waits: the prompt flag is raised and
                // the kind, possibly null, is kept in pendingKind. Otherwise a metric is recorded
                // and the kind, if any, is selected at once.
                if (available as Boolean) {
                    screen.signInViewModel().showBiometricPrompt.value = true
                    screen.signInViewModel().pendingKind = request
                } else {
                    val analytics = screen.signInViewModel().metricsClient()
                    (analytics as MetricsClientImpl).record(Metric("ap_c_bio_none", 0))
                    if (request != null) {
                        screen.identitySelection().select(request)
                    }
                }
                return Unit
            }
            // Case 21 builds a target with o2.h_2 from the state in receiver and a block with
            // j9.f_2 from argument. It then calls o2.g_2.g with this instance as the continuation
            // and returns Unit when that call completes.
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = receiver as f1.p_2
                        val target = o2.h_2(state, 3)
                        val block = j9.f_2(argument as Function3<Any?, Any?, Any?, Any?>, state, null, 15)
                        label = 1
                        if (o2.g_2.g(target, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 22 emits the string in argument into the RolesStore's selectionEvents flow.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val selectionEvents = (receiver as RolesStore).selectionEvents
                        val value = argument as String
                        label = 1
                        if (suspendCall { selectionEvents.emit(value) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 23 clears the manager's pending role and records a metric, then runs the
            // repository and role block on Dispatchers.IO.
            23 -> {
                val roleManager = receiver as RoleManager
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Cleared first, so the pending role is gone even when the block below
                        // fails.
                        roleManager.pendingRole.value = null
                        // The metric name embeds IdentityKind.Role through string interpolation,
                        // which uses its toString.
                        val analytics = roleManager.metricsClient()
                        (analytics as MetricsClientImpl).record(Metric("ui_a_deli_${IdentityKind.Role}"))
                        val identityManager = roleManager.identityManager()
                        val role = argument as Role
                        label = 1
                        val repository = (identityManager as IdentityManagerImpl).identityRepository()
                        if (suspendCall {
                                withContext(
                                    Dispatchers.IO,
                                    IdentityRoleBlock(repository, role, null, 0) as suspend CoroutineScope.() -> Any?,
                                )
                            } === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 24 runs s6.x_2.f on the task and returns Pair(outcome, true). If that call
            // throws, directly or on resume, the case instead gets a count from task.g().a() and
            // returns Pair(s6.j0_2(count, error), true). Every return of this case has true as its
            // second element.
            24 -> {
                val task = argument as s6.x_2
                // The when yields the caught Throwable, because each success path returns from
                // inside its try.
                val failure: Throwable = when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            label = 1
                            val outcome = s6.x_2.f(task, true, this)
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Pair(outcome as s6.o0_2, true)
                        } catch (e: Throwable) {
                            // The exception becomes failure, and control goes on to the count
                            // lookup below instead of propagating.
                            e
                        }
                    }
                    1 -> {
                        try {
                            val outcome = result.getOrThrow()
                            return Pair(outcome as s6.o0_2, true)
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    2 -> {
                        // Label 2 resumes after the count lookup suspended; the failure was kept
                        // in receiver across that suspension.
                        val error = receiver as Throwable
                        val count = result.getOrThrow()
                        return Pair(s6.j0_2((count as Number).toInt(), error), true)
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The failure is saved in receiver before the lookup so it survives a suspension;
                // create starts case 24 with a null receiver.
                val counter = task.g()
                receiver = failure
                label = 2
                val count: Any? = counter.a()
                if (count === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // The count arrives as a Number and is narrowed with toInt; for example, 3L
                // becomes 3 in s6.j0_2(3, failure).
                return Pair(s6.j0_2((count as Number).toInt(), failure), true)
            }
            // Case 25 emits the value held in the Ref to the FlowCollector in receiver, then
            // clears the Ref.
            25 -> {
                val lastValue = argument as Ref.ObjectRef<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = receiver as FlowCollector<Any?>
                        val savedValue = lastValue.element
                        // The kotlinx NULL marker in the holder is emitted as a real null; any
                        // other value is emitted as it is.
                        val value = if (savedValue === NULL) null else savedValue
                        label = 1
                        if (suspendCall { collector.emit(value) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Cleared only after emit completes; if emit throws, the value stays in the
                // holder.
                lastValue.element = null
                return Unit
            }
            // Case 26 forwards to u4.f_2.c with this instance as the continuation and returns
            // whatever it returns, including COROUTINE_SUSPENDED. At label 1 the resumed value
            // becomes this block's result.
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        return (receiver as u4.f_2).c(argument as u4.m_2, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            // Case 27 hands the OpenUrlAction in argument to the WebContentFragment's view model
            // and returns when handleOpenUrl completes.
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = (receiver as WebContentFragment).consoleViewModel()
                        val action = argument as OpenUrlAction
                        label = 1
                        if (suspendCall { viewModel.handleOpenUrl(action) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            // Case 28 runs handleRequestHttp for the RequestHttpAction in argument and then closes
            // the fragment.
            28 -> {
                val fragment = receiver as WebContentFragment
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = fragment.consoleViewModel()
                        val action = argument as RequestHttpAction
                        label = 1
                        if (suspendCall { viewModel.handleRequestHttp(action, null) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Reached only after the request completes without failure; a failure rethrown at
                // label 1 leaves the fragment open.
                fragment.close()
                return Unit
            }
            else -> {
                // Every other caseId shows a floating ActionMode on the view, waits until the
                // dismiss signal completes, then hides it. The hide runs after a normal return and
                // on any failure, including cancellation while waiting.
                val toolbar = receiver as x1.f_2
                val tracker = toolbar.e
                val view = toolbar.a

                // Hides the action mode on the view's thread and clears the pending show task.
                fun hideToolbar() {
                    tracker.a()
                    // Off the view's thread, the mode is ended through a posted runnable that is
                    // created once and cached in toolbar.j. When the view has no handler, the
                    // comparison is with null, so only a thread without a looper counts as the
                    // view's thread.
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hide = toolbar.j
                        if (hide == null) {
                            hide = o0.b_2(15, toolbar)
                            toolbar.j = hide
                        }
                        view.post(hide)
                    } else {
                        toolbar.h?.finish()
                    }
                    // A show runnable that is still queued on the view is removed, so it does not
                    // start the mode after this hide.
                    val pendingShow = toolbar.i
                    if (pendingShow != null) {
                        view.removeCallbacks(pendingShow)
                    }
                    toolbar.h = null
                }

                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dismissSignal = x1.e_2()
                        val request = argument as z1.d_2
                        // The callback links the dismiss signal and two x1.a_2 values for the
                        // request, built with 0 and 1, to the view.
                        var callback = x1.d_2(
                            dismissSignal,
                            x1.a_2(toolbar, request, 0),
                            x1.a_2(toolbar, request, 1),
                            view,
                        )
                        // When toolbar.b is set, its result replaces the callback; a null result
                        // keeps the original.
                        val transform = toolbar.b
                        if (transform != null) {
                            val transformed = transform.invoke(callback) as x1.d_2?
                            if (transformed != null) {
                                callback = transformed
                            }
                        }
                        // From a thread that is not the view's, the mode is started by a posted
                        // runnable kept in toolbar.i, so hideToolbar can cancel it. On the view's
                        // thread the mode starts directly, and the ActionMode is kept in
                        // toolbar.h.
                        if (Looper.myLooper() != view.handler?.looper) {
                            val show = androidx.fragment.app.d_2(toolbar, callback, dismissSignal, 16)
                            toolbar.i = show
                            view.post(show)
                        } else {
                            // If startActionMode returns null, the block returns Unit at once,
                            // without waiting on the signal or calling hideToolbar.
                            val mode = view.startActionMode(x1.m_2(callback), ActionMode.TYPE_FLOATING) ?: return Unit
                            toolbar.h = mode
                        }
                        try {
                            label = 1
                            // Suspends until the dismiss signal completes; label 1 handles the
                            // resumption.
                            if (dismissSignal.a.g(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // A throw while starting the wait still hides the toolbar before it
                            // propagates.
                            hideToolbar()
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            hideToolbar()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Normal completion after the dismiss signal also hides the toolbar.
                hideToolbar()
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance for one run, bound to completion. Cases 1 and 24 get a null receiver
     * because they write receiver during a run, case 8 goes through its own constructor, and every
     * other case copies receiver and argument as they are.
     */
    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        val parent = completion as Continuation<Any?>
        return when (caseId) {
            1, 24 -> s0_2(argument, parent, caseId)
            8 -> s0_2(receiver as f1.p_2, parent, argument as Function3<Any?, Any?, Any?, Any?>)
            else -> s0_2(receiver, argument, parent, caseId)
        } as Continuation<Unit>
    }

    /**
     * Each invocation runs a new copy that starts at label 0 with Result.success(Unit) as its
     * first result, so this instance's own label stays unchanged and it can be invoked again.
     */
    override fun invoke(completion: Continuation<Any?>): Any? =
        (this.create(completion) as s0_2).invokeSuspend(Result.success(Unit))
}
