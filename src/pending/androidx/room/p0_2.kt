/*
 * Runs one of nine coroutine bodies from a single suspend lambda class, with caseIndex choosing
 * among a database call, two scale animations, the biometrics toggle flow, identity removal, a
 * flag-guarded dialog or block, region loading and saving, region selection, and a list scroll.
 * Each body is a small state machine: label records the suspension point, and invokeSuspend is
 * entered again with the result of the call that suspended. The three data fields hold each body's
 * inputs, and their types differ from body to body. $effectManager also holds values that must
 * survive a suspension. invoke always works on a fresh instance built by create, so a running body
 * starts at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import alerts.DialogParams
import alerts.PromptDialog
import analytics.AnalyticsLogger
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.actions.AnimatableVector
import app.ui.actions.SpringSpecProvider
import animation.TweenSpecification
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.MainActivity
import app.support.StatusDialogHelper
import identity.RefreshIdentitiesTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lists.ListPositionState
import logs.Logging
import app.navigation2.MainActivityCallback
import app.navigation2.MainActivityDialogListener
import mainscreen.MainActivityDismissListener
import mainscreen.MainActivityErrorCallback
import mainscreen.RemoveIdentityTask
import preferences.BiometricSettings
import app.region2.RegionManager
import regionsource.DefaultRegionSource
import regionstore.ClearRegionsTask
import regionstore.SaveRegionsTask
import regionsui.RegionLoadExceptionHandler
import regionsui.RegionSelectionViewModel
import app.ui3.StatusType
import tasks.RetryLoadTask

/**
 * One class serving several suspend blocks; [caseIndex] picks the body that runs.
 */
class p0_2 : SuspendLambda, (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Resumption point within the chosen body: 0 on first entry, then the number assigned just
     * before each suspending call; a value the body does not expect makes it throw
     * IllegalStateException.
     */
    var label: Int = 0
    /**
     * Fixed at construction; it picks the branch in invokeSuspend and the constructor used by
     * create, which turns any value outside 0..7 into 8, the list scroll body.
     */
    val caseIndex: Int
    /**
     * Input typed per body (database, animatable, activity, context, region manager, BooleanRef);
     * bodies 2 and 6 also overwrite it to keep the activity or the region list across a
     * suspension, and body 6 sets it back to null once that list is no longer needed.
     */
    var `$effectManager`: Any? = null
    /**
     * Flag whose meaning depends on the body: it picks the animation target in bodies 1 and 5, is
     * paired with the region in body 7, is passed to o0_2 in body 0, and selects the branch in
     * bodies 2, 3, 4, 6 and 8.
     */
    val `$isBiometricsLockEnabled`: Boolean
    /**
     * Second input, typed per body: table names, animation spec, activity, identity id, suspend
     * block, view model, region or list position state.
     */
    val `$biometricAction`: Any?

    constructor(
        `$isBiometricsLockEnabled`: Boolean,
        context: Context,
        block: (Continuation<Unit>) -> Any?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Body 4 constructor: the context is used for the error dialog, and the block runs when
        // the flag is set.
        this.caseIndex = 4
        this.`$isBiometricsLockEnabled` = `$isBiometricsLockEnabled`
        this.`$effectManager` = context
        this.`$biometricAction` = block
    }

    /**
     * Leaves $effectManager null; create uses it for bodies 2 and 6, which fill that field
     * themselves while running.
     */
    constructor(
        `$biometricAction`: Any?,
        `$isBiometricsLockEnabled`: Boolean,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.`$biometricAction` = `$biometricAction`
        this.`$isBiometricsLockEnabled` = `$isBiometricsLockEnabled`
    }

    /**
     * Body 7 constructor: the region manager that receives the selection and the region to select.
     */
    constructor(
        regionManager: RegionManager,
        region: Region,
        `$isBiometricsLockEnabled`: Boolean,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.caseIndex = 7
        this.`$effectManager` = regionManager
        this.`$biometricAction` = region
        this.`$isBiometricsLockEnabled` = `$isBiometricsLockEnabled`
    }

    /**
     * Used by create for bodies 0, 1 and 5; only the parameter order tells it apart from the next
     * constructor.
     */
    constructor(
        `$effectManager`: Any?,
        `$isBiometricsLockEnabled`: Boolean,
        `$biometricAction`: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.`$effectManager` = `$effectManager`
        this.`$isBiometricsLockEnabled` = `$isBiometricsLockEnabled`
        this.`$biometricAction` = `$biometricAction`
    }

    /**
     * Used by create for body 3 and for the fallback body, which it always builds with index 8.
     */
    constructor(
        `$isBiometricsLockEnabled`: Boolean,
        `$effectManager`: Any?,
        `$biometricAction`: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.`$isBiometricsLockEnabled` = `$isBiometricsLockEnabled`
        this.`$effectManager` = `$effectManager`
        this.`$biometricAction` = `$biometricAction`
    }

    /**
     * Returns a new instance with the same inputs and caseIndex, so label starts at 0 on each
     * launch; the casts for bodies 4 and 7 fail if the stored values have other types.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (this.caseIndex) {
            0 -> p0_2(this.`$effectManager`, this.`$isBiometricsLockEnabled`, this.`$biometricAction`, continuation, 0)
            1 -> p0_2(this.`$effectManager`, this.`$isBiometricsLockEnabled`, this.`$biometricAction`, continuation, 1)
            2 -> p0_2(this.`$biometricAction`, this.`$isBiometricsLockEnabled`, continuation, 2)
            3 -> p0_2(this.`$isBiometricsLockEnabled`, this.`$effectManager`, this.`$biometricAction`, continuation, 3)
            4 -> p0_2(
                this.`$isBiometricsLockEnabled`,
                this.`$effectManager` as Context,
                this.`$biometricAction` as (Continuation<Unit>) -> Any?,
                continuation
            )
            5 -> p0_2(this.`$effectManager`, this.`$isBiometricsLockEnabled`, this.`$biometricAction`, continuation, 5)
            6 -> p0_2(this.`$biometricAction`, this.`$isBiometricsLockEnabled`, continuation, 6)
            7 -> p0_2(
                this.`$effectManager` as RegionManager,
                this.`$biometricAction` as Region,
                this.`$isBiometricsLockEnabled`,
                continuation
            )
            else -> p0_2(this.`$isBiometricsLockEnabled`, this.`$effectManager`, this.`$biometricAction`, continuation, 8)
        }
    }

    /**
     * Two-argument suspend lambda entry: no body reads the scope, and the first call passes a
     * success Unit so the throwOnFailure checks at label 0 pass.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as p0_2).invokeSuspend(Result.success(Unit))

    /**
     * Dispatches on caseIndex, then on label. Each body assigns label before starting a suspending
     * call through startCoroutineUninterceptedOrReturn with this as continuation. If that call
     * returns COROUTINE_SUSPENDED, the value is handed up, and the later resume comes back here
     * with label pointing at the follow-up branch. If label were assigned after the call, the
     * resume would run the first step again.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.caseIndex) {
            0 -> {
                // Body 0 builds block o0_2 from the database, the flag and the table names, then
                // runs it through connectionManager.f.D with false as the first argument; any
                // value it returns is dropped and Unit returned.
                val database = this.`$effectManager` as q0_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val connectionManager = database.connectionManager
                        val tableNames = this.`$biometricAction` as Array<String>
                        val block = o0_2(database, this.`$isBiometricsLockEnabled`, tableNames, null, 0)
                        label = 1
                        val outcome = suspend { connectionManager.f.D(false, block) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val animatable = this.`$effectManager` as AnimatableVector
                        // Worked choice: flag true animates to 1.0, flag false to 0.8, using the
                        // tween spec.
                        val target = if (this.`$isBiometricsLockEnabled`) 1.0f else 0.8f
                        val spec = this.`$biometricAction` as TweenSpecification
                        label = 1
                        val outcome = suspend { animatable.animateTo(target, spec) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                // Biometrics toggle: with the flag false it shows a confirmation dialog and stops;
                // otherwise it reads the authentication status and either authenticates at once
                // (status 0) or shows the dialog from showUnavailableDialog for any other status.
                val activity = this.`$biometricAction` as MainActivity
                val status: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Logged on every entry, before either branch.
                        AnalyticsLogger.logEvent("a_f_bio_settings_toggle_switch", tracker = activity.analyticsTracker)
                        if (!this.`$isBiometricsLockEnabled`) {
                            val builder = d0_2(activity)
                            // The dialog parameters come from builder.x and are filled before
                            // builder.f() is called, since the result of that call is what gets
                            // shown.
                            val params = builder.x as DialogParams
                            params.title = activity.getString(R.string.biometrics_disable_title)
                            params.cancelable = false
                            params.message = activity.getString(R.string.biometrics_disable_confirm)
                            builder.v(activity.getString(R.string.biometrics_positive_button), MainActivityDialogListener(activity, 0))
                            builder.u(activity.getString(R.string.biometrics_negative_button), MainActivityDialogListener(activity, 1))
                            params.dismissListener = MainActivityDismissListener(0, activity)
                            // The dialog is stored on the activity before show() is called.
                            builder.f().also { activity.disableBiometricsDialog = it }.show()
                            AnalyticsLogger.logEvent("a_f_bio_set_dis_confirm_shown", tracker = activity.analyticsTracker)
                            return Unit
                        }
                        val biometricsManager = activity.biometricsManager
                        label = 1
                        status = suspend { biometricsManager.getAuthenticationStatus(activity) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (status === suspended) return suspended
                    }
                    // Resume after getAuthenticationStatus suspended: the status arrives as the
                    // result.
                    1 -> status = result.getOrThrow()
                    // Resume after showUnavailableDialog suspended; locals are lost by then, so
                    // the activity is read back from $effectManager, where it was saved before the
                    // call.
                    2 -> {
                        val savedActivity = this.`$effectManager` as MainActivity
                        val dialog = result.getOrThrow()
                        savedActivity.biometricsDialog = dialog as PromptDialog
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: status 0 is saved to the biometric preferences and authentication
                // starts with callback 11; status 1 or any other value goes to
                // showUnavailableDialog with callbacks 12 and 13 and error callback 2.
                val statusCode = (status as Number).toInt()
                if (statusCode == 0) {
                    BiometricSettings.saveStatus(activity.biometricPreferences, statusCode)
                    activity.biometricsManager.authenticate(MainActivityCallback(activity, 11))
                    return Unit
                }
                val biometricsManager = activity.biometricsManager
                val onConfirm = MainActivityCallback(activity, 12)
                val onCancel = MainActivityCallback(activity, 13)
                val onError = MainActivityErrorCallback(activity, 2)
                // Keeps the activity for the label 2 branch in case the next call suspends.
                this.`$effectManager` = activity
                label = 2
                val dialog = suspend { biometricsManager.showUnavailableDialog(activity, onConfirm, onCancel, onError) }
                    .startCoroutineUninterceptedOrReturn(this)
                if (dialog === suspended) return suspended
                // Direct path stores the returned dialog; the label 2 branch does the same after a
                // resume.
                activity.biometricsDialog = dialog as PromptDialog
                return Unit
            }
            3 -> {
                // Identity removal: with the flag true it only shows the unable-to-remove error
                // dialog; otherwise it removes the identity on the IO dispatcher, shows a success
                // dialog and refreshes the identity list.
                val activity = this.`$effectManager` as MainActivity

                // Reloads the identities shown once the removal has been reported.
                fun refreshIdentities() {
                    val viewModel = activity.signInViewModel
                    // Launched in the view model's scope, not as a child of this coroutine.
                    viewModel.viewModelScope.launch(block = RefreshIdentitiesTask(viewModel, null, 5))
                }

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        Logging.logger.debug()
                        if (this.`$isBiometricsLockEnabled`) {
                            val title = activity.getString(R.string.unable_to_remove_identity_title)
                            val message = activity.getString(R.string.unable_to_remove_identity_message)
                            label = 1
                            val outcome = suspend {
                                StatusDialogHelper.showStatusDialog(activity, title, message, StatusType.Error)
                            }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) return suspended
                            return Unit
                        }
                        // A null identity id skips the removal, but the success dialog and refresh
                        // below still run.
                        val identityId = this.`$biometricAction` as String?
                        if (identityId != null) {
                            val identityRepository = activity.identityRepository
                            label = 2
                            val outcome = suspend {
                                withContext(Dispatchers.IO, RemoveIdentityTask(identityRepository, identityId, null))
                            }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    // Removal finished after suspending; control falls through to the success
                    // dialog.
                    2 -> result.throwOnFailure()
                    3 -> {
                        result.throwOnFailure()
                        // Success dialog finished after suspending; the refresh matches the direct
                        // path below.
                        refreshIdentities()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached once removal has completed or been skipped.
                val successMessage = activity.getString(R.string.identity_delete_success)
                label = 3
                val outcome = suspend {
                    // The success dialog has an empty title and only the message.
                    StatusDialogHelper.showStatusDialog(activity, "", successMessage, StatusType.Success)
                }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === suspended) return suspended
                refreshIdentities()
                return Unit
            }
            4 -> {
                // With the flag false it shows an error dialog built from two string resources;
                // with the flag true it runs the stored block with this as its continuation, so
                // the block's completion resumes here at label 2.
                val context = this.`$effectManager` as Context
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (!this.`$isBiometricsLockEnabled`) {
                            val title = context.getString(2132017707)
                            val message = context.getString(2132017708)
                            label = 1
                            val outcome = suspend {
                                StatusDialogHelper.showStatusDialog(context, title, message, StatusType.Error)
                            }.startCoroutineUninterceptedOrReturn(this)
                            // When the dialog suspends, control falls through to the return of
                            // COROUTINE_SUSPENDED below.
                            if (outcome !== suspended) return Unit
                        } else {
                            label = 2
                            if ((this.`$biometricAction` as (Continuation<Unit>) -> Any?).invoke(this) !== suspended) {
                                return Unit
                            }
                        }
                        return suspended
                    }
                    // After either suspension the body just checks the result and ends.
                    1, 2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val animatable = this.`$effectManager` as AnimatableVector
                        // Same targets as body 1 (1.0 or 0.8), but with the spring spec.
                        val target = if (this.`$isBiometricsLockEnabled`) 1.0f else 0.8f
                        val spec = this.`$biometricAction` as SpringSpecProvider
                        label = 1
                        val outcome = suspend { animatable.animateTo(target, spec) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                // Region loading: groups come from the region source and are flattened into one
                // numbered list, and the stored regions are replaced by clearing and then saving
                // on the IO dispatcher. When the load is empty, the flag is false and saved
                // regions exist, it waits 1000 ms and starts a new load instead.
                val viewModel = this.`$biometricAction` as RegionSelectionViewModel

                // Starts loading the regions again in the view model's scope.
                fun retryLoading() {
                    // RetryLoadTask runs in the view model's scope with RegionLoadExceptionHandler
                    // added to its context.
                    viewModel.viewModelScope.launch(
                        RegionLoadExceptionHandler(viewModel, 0),
                        block = RetryLoadTask(viewModel, true, null, 3)
                    )
                }

                // Stores the numbered regions; the last step of this block.
                fun saveRegions(regions: List<Region>): Any? {
                    val repository = viewModel.regionRepository
                    // The list is not needed after this step, so the field is cleared before
                    // saving starts.
                    this.`$effectManager` = null
                    label = 4
                    val outcome = suspend {
                        withContext(Dispatchers.IO, SaveRegionsTask(repository, regions, null, 1))
                    }.startCoroutineUninterceptedOrReturn(this)
                    // Unit when saving finished at once, otherwise COROUTINE_SUSPENDED so the
                    // caller can pass it up.
                    return if (outcome !== suspended) Unit else suspended
                }

                val regions: MutableList<Region>
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The list is stored in $effectManager because locals are lost if the load
                        // suspends.
                        regions = ArrayList()
                        val source = viewModel.regionSource
                        this.`$effectManager` = regions
                        label = 1
                        loaded = suspend { (source as DefaultRegionSource).loadRegionGroups() }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        // Resume after the load: the list comes back from the field and the groups
                        // from the result.
                        regions = this.`$effectManager` as MutableList<Region>
                        loaded = result.getOrThrow()
                    }
                    2 -> {
                        result.throwOnFailure()
                        retryLoading()
                        return Unit
                    }
                    // Resume after clearing: saving continues with the list kept in the field.
                    3 -> {
                        val savedRegions = this.`$effectManager` as MutableList<Region>
                        result.throwOnFailure()
                        return saveRegions(savedRegions)
                    }
                    4 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val groups = loaded as List<List<Region>>
                // Goes on if any group was loaded, if the flag is set, or if the saved regions are
                // null or empty; only an empty load with saved regions present and the flag false
                // reaches the delayed retry.
                if (!groups.isEmpty() || this.`$isBiometricsLockEnabled` ||
                    (viewModel.regionRepository.savedRegions.value as List<*>?).isNullOrEmpty()
                ) {
                    // Each region gets its overall position and the index of its group.
                    var position = 0
                    // Example: groups [[a, b], [c]] give a index 0 group 0, b index 1 group 0 and
                    // c index 2 group 1, since position keeps counting across groups.
                    groups.forEachIndexed { groupIndex, group ->
                        for (region in group) {
                            regions.add(region.copy(index = position, groupIndex = groupIndex))
                            position++
                        }
                    }
                    // When no regions were loaded, nothing is cleared or saved and the stored
                    // regions stay as they were.
                    if (!regions.isEmpty()) {
                        val repository = viewModel.regionRepository
                        this.`$effectManager` = regions
                        // Clearing must finish before saving; the list stays in the field for the
                        // label 3 resume.
                        label = 3
                        val outcome = suspend {
                            withContext(Dispatchers.IO, ClearRegionsTask(repository, null, 0))
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) return suspended
                        return saveRegions(regions)
                    }
                    return Unit
                }
                // Nothing loaded while saved regions exist: try again after a pause.
                this.`$effectManager` = null
                label = 2
                // Waits 1000 ms; if the wait suspends, the label 2 branch runs the retry on
                // resume.
                if (suspend { delay(1000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                retryLoading()
                return Unit
            }
            7 -> {
                // Region selection: selectedRegion is set first, then the region paired with the
                // flag is emitted on regionChanges; if emit suspends, label 1 ends the body on
                // resume.
                val region = this.`$biometricAction` as Region
                val regionManager = this.`$effectManager` as RegionManager
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        regionManager.selectedRegion.setValue(region)
                        val regionChanges = regionManager.regionChanges
                        val selection = Pair(region, this.`$isBiometricsLockEnabled`)
                        label = 1
                        val outcome = suspend { regionChanges.emit(selection) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // Fallback body for any caseIndex other than 0 to 7: with the flag true it sets
                // the BooleanRef to true and then calls scrollTo(0, 0) on the list state; with the
                // flag false it returns at once.
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (this.`$isBiometricsLockEnabled`) {
                            (this.`$effectManager` as Ref.BooleanRef).element = true
                            val listState = this.`$biometricAction` as ListPositionState
                            label = 1
                            val outcome = suspend { listState.scrollTo(0, 0) }
                                .startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
