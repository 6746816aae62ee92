/*
 * Packs 29 unrelated suspend bodies into one SuspendLambda class, with switchId choosing the body
 * and receiver holding the object that body works on. Callers invoke it with a continuation as the
 * second argument. invoke calls create to make a fresh copy bound to that continuation, then runs
 * the copy's invokeSuspend at once with a successful Unit result. invokeSuspend casts receiver to
 * the type its branch expects, so receiver and switchId must be paired as in create or a
 * ClassCastException follows. No branch passes the continuation onward, so each body finishes
 * within that single invokeSuspend call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dialogs

import analytics.AnalyticsManagerHolder
import android.content.SharedPreferences
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.webkit.CookieManager
import androidx.lifecycle.viewModelScope
import appbar.Overflow
import closing.ClosableHolder
import closing.ClosableHolderImpl
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.signin.signin_native.ui.federation.FederationScreen
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.cloudwatch.dashboard.CloudWatchDashboardScreen
import com.amazon.aws.console.mobile.ui.security_groups.model.SecurityGroupsNetworkProtocols
import com.amazon.aws.console.mobile.views.TextFieldView
import com.amazon.aws.console.mobile.webview.ACMAWebView
import app.cookies.IdentityManager
import cookies.WebCookieStore
import countly.CountlyFeatureManager
import app.devicename.DeviceNameDialogFragment
import devicename.DeviceNameExceptionHandler
import devicename.DeviceNameSuspendLambda
import diskcache.JournalCache
import analytics.EventRecorder
import facets.BaseFacetFragment
import features.FeatureAreaHolder
import feedback.FeedbackFragment
import hometasks.HomeSuspendLambda
import fennoria.store.FennoriaStore
import links.DeepLink
import analytics.AnalyticsEvents
import analytics.FeatureArea
import metrics.MetricEvent
import metrics.TrackEventType
import navigation.Navigator
import app.pixie.PixieDialogFragment
import prefs.PreferenceStore
import queries.IndexedCallable
import roles.RoleStore
import scopes.AppCoroutineScope
import security.SecurityConstants
import servicehost.ServiceHostTarget
import services.ContentBinding
import services.RegionProviderImpl
import session.SessionValueCallback
import session.SessionViewModel
import app.signin3.IdentityListViewModel
import signin.SignInAction
import app.signin3.SignInViewModel
import signinstate.SignInState
import textinput.TextClassifierHolder
import util.ScreenAccess
import util.configureJson
import validation.InputValidator
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import okio.blackholeSink
import okio.buffer

/**
 * Suspend lambda shared by several call sites; [switchId] selects which body runs against [receiver].
 */
class MultiSuspendLambda(
    @JvmField val receiver: Any?,
    completion: Continuation<Any?>?,
    @JvmField val switchId: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Builds a fresh instance for one run that keeps this receiver and switchId and attaches the
     * caller's completion. The value argument is ignored, so the body always sees the receiver
     * given at construction.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Each cast checks the receiver against the type its body expects, so a mismatch fails
        // here before anything runs. Any switchId outside 0 to 27 falls to the last branch, which
        // casts to JournalCache and fixes the id at 28; an id of 40, for example, yields a copy
        // with id 28.
        return when (switchId) {
            0 -> MultiSuspendLambda(receiver as DeleteRequestContinuation, continuation, 0)
            1 -> MultiSuspendLambda(receiver as BaseFacetFragment, continuation, 1)
            2 -> MultiSuspendLambda(receiver as TextClassifierHolder, continuation, 2)
            3 -> MultiSuspendLambda(receiver as Overflow, continuation, 3)
            4 -> MultiSuspendLambda(receiver as RoleStore, continuation, 4)
            5 -> MultiSuspendLambda(receiver as DeviceNameDialogFragment, continuation, 5)
            6 -> MultiSuspendLambda(receiver as IdentityManager, continuation, 6)
            7 -> MultiSuspendLambda(receiver as AnalyticsManagerHolder, continuation, 7)
            8 -> MultiSuspendLambda(receiver as ACMAWebView, continuation, 8)
            9 -> MultiSuspendLambda(receiver as SessionViewModel, continuation, 9)
            10 -> MultiSuspendLambda(receiver as PreferenceStore, continuation, 10)
            11 -> MultiSuspendLambda(receiver as FennoriaStore, continuation, 11)
            12 -> MultiSuspendLambda(receiver as FeatureAreaHolder, continuation, 12)
            13 -> MultiSuspendLambda(receiver as FederationScreen, continuation, 13)
            14 -> MultiSuspendLambda(receiver as ByteArray, continuation, 14)
            15 -> MultiSuspendLambda(receiver as ClosableHolder, continuation, 15)
            16 -> MultiSuspendLambda(receiver as CloudWatchDashboardScreen, continuation, 16)
            17 -> MultiSuspendLambda(receiver as SignInState, continuation, 17)
            18 -> MultiSuspendLambda(receiver as AWSConsoleMobileApplication, continuation, 18)
            19 -> MultiSuspendLambda(receiver as String, continuation, 19)
            20 -> MultiSuspendLambda(receiver as ServicePageRequest, continuation, 20)
            21 -> MultiSuspendLambda(receiver as SignInViewModel, continuation, 21)
            22 -> MultiSuspendLambda(receiver as IdentityListViewModel, continuation, 22)
            23 -> MultiSuspendLambda(receiver as PixieDialogFragment, continuation, 23)
            24 -> MultiSuspendLambda(receiver as ContentBinding, continuation, 24)
            25 -> MultiSuspendLambda(receiver as FeedbackFragment, continuation, 25)
            26 -> MultiSuspendLambda(receiver as DashboardHomeScreen, continuation, 26)
            27 -> MultiSuspendLambda(receiver as ServiceHostTarget, continuation, 27)
            else -> MultiSuspendLambda(receiver as JournalCache, continuation, 28)
        } as Continuation<Unit>
    }

    /**
     * p1 goes to create, which ignores it, and p2 must be a Continuation or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            // These ids drop the body's return value and return Unit. Ids 2, 4, 7, 20 and 24, and
            // any id below 0 or from 28 up, go to the else branch and hand back what the body
            // returned, such as the classifier session for 2 or the label map for 24.
            0, 1, 3, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 21, 22, 23, 25, 26, 27 -> {
                (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }
            else ->
                return (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Every branch calls throwOnFailure before its real work, so a failed result is rethrown
     * instead of running the body; branches 18 and 24 cast the receiver first.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (switchId) {
            // Copies the shared list from SecurityGroupsNetworkProtocols into the receiver's
            // networkProtocols field.
            0 -> {
                result.throwOnFailure()
                (receiver as DeleteRequestContinuation).networkProtocols = SecurityGroupsNetworkProtocols.networkProtocols
                return Unit
            }
            1 -> {
                result.throwOnFailure()
                (receiver as BaseFacetFragment).getServiceViewModel().execute()
                return Unit
            }
            2 -> {
                result.throwOnFailure()
                val holder = receiver as TextClassifierHolder
                val context = holder.context
                val fieldType = holder.fieldType
                val systemService = context.getSystemService(TextClassificationManager::class.java)
                // Ordinal 0 gives edittext and 1 gives textview, while any other ordinal throws
                // NoWhenBranchMatchedException.
                val widgetType = when (fieldType.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The !! throws if the platform returns no TextClassificationManager. The new
                // session is stored on the holder and also returned.
                val classifier = systemService!!.createTextClassificationSession(
                    TextClassificationContext.Builder(context.packageName, widgetType).build()
                )
                holder.textClassifier = classifier
                return classifier
            }
            // Does nothing beyond rethrowing a failed result.
            3 -> {
                result.throwOnFailure()
                return Unit
            }
            4 -> {
                result.throwOnFailure()
                // Returns LiveData from the database invalidation tracker that re-runs
                // IndexedCallable(15) whenever the role table is invalidated.
                return (receiver as RoleStore).queries.database.invalidationTracker
                    .createLiveData(arrayOf("role"), IndexedCallable(15))
            }
            5 -> {
                result.throwOnFailure()
                val fragment = receiver as DeviceNameDialogFragment
                // Submission goes ahead only when the validator accepts the fragment's current
                // input; otherwise only submitPending is cleared.
                if (InputValidator.isValid(fragment.deviceNameValidator, fragment.getValidationInput())) {
                    val name = (fragment.getBinding().deviceNameField as TextFieldView).textInputEditText.text.toString()
                    val viewModel = fragment.getViewModel()
                    // Only one submission may be in flight at a time
                    if (viewModel.submitState.value == false) {
                        val submitState = viewModel.submitState
                        // The flag is set with value rather than postValue, so the very next check
                        // sees it at once. Old errors are cleared and a submit metric is recorded.
                        submitState.value = true
                        viewModel.validationErrors.value = emptyList()
                        viewModel.metricsMonitor.recordEvent("pn_t_dn_sub")
                        // A rejected name starts nothing and resets the flag with postValue. An
                        // accepted name launches DeviceNameSuspendLambda body 1 in the view model
                        // scope, and DeviceNameExceptionHandler receives its uncaught failures.
                        if (viewModel.isValidName(name)) {
                            viewModel.viewModelScope.launch(
                                DeviceNameExceptionHandler(viewModel),
                                block = DeviceNameSuspendLambda(viewModel, name, null, 1) as suspend CoroutineScope.() -> Unit,
                            )
                        } else {
                            submitState.postValue(false)
                        }
                    }
                } else {
                    fragment.submitPending = false
                }
                return Unit
            }
            6 -> {
                result.throwOnFailure()
                // Removes every cookie from the underlying CookieManager, which does so
                // asynchronously and reports to SessionValueCallback(0). Branches 9 and 21 do the
                // same through other holders of a cookie store.
                val value = (receiver as IdentityManager).cookieStore
                (value as WebCookieStore).cookieManager.removeAllCookies(SessionValueCallback(0))
                return Unit
            }
            7 -> {
                result.throwOnFailure()
                return (receiver as AnalyticsManagerHolder).fetch()
            }
            8 -> {
                result.throwOnFailure()
                // Reads the cookies the shared CookieManager holds for the web view's current URL.
                // With none, nothing is saved. Otherwise a coroutine on AppCoroutineScope saves
                // the cookie string, so this branch returns before the save finishes.
                val instance = CookieManager.getInstance()
                val webView = receiver as ACMAWebView
                val cookie = instance.getCookie(webView.url)
                if (cookie != null) {
                    val cookieStore = webView.cookieStore as WebCookieStore
                    AppCoroutineScope.launch(
                        block = BackgroundSuspendLambdaFactory.create(cookieStore, cookie),
                    )
                }
                return Unit
            }
            9 -> {
                result.throwOnFailure()
                val value = (receiver as SessionViewModel).cookieStore
                (value as WebCookieStore).cookieManager.removeAllCookies(SessionValueCallback(0))
                return Unit
            }
            10 -> {
                result.throwOnFailure()
                // Removes every key from the store's SharedPreferences; apply updates memory at
                // once and writes to disk asynchronously.
                val preferences = (receiver as PreferenceStore).preferences as SharedPreferences
                val editor = preferences.edit()
                editor.clear()
                editor.apply()
                return Unit
            }
            11 -> {
                result.throwOnFailure()
                val store = receiver as FennoriaStore
                val context = store.context
                // The encrypted store is replaced on every run, but the unencrypted one is created
                // only when unset, so an existing plain store is kept.
                store.encryptedPreferences = PreferenceStore(context, "com.aws.fennoria.shared_pref")
                if (store.plainPreferences == null) {
                    store.plainPreferences = PreferenceStore(context, "com.aws.fennoria.shared_pref_unencrypted")
                }
                return Unit
            }
            12 -> {
                result.throwOnFailure()
                FeatureAreaHolder.refresh(receiver as FeatureAreaHolder)
                return Unit
            }
            13 -> {
                result.throwOnFailure()
                ScreenAccess.getViewModel(receiver as FederationScreen).reload()
                return Unit
            }
            14 -> {
                result.throwOnFailure()
                // Fills the receiver array in place from SecurityConstants.random; the array's
                // length decides how many bytes are drawn.
                SecurityConstants.random.nextBytes(receiver as ByteArray)
                return Unit
            }
            // The receiver is declared as ClosableHolder in create but must be a
            // ClosableHolderImpl here, or the cast throws.
            15 -> {
                result.throwOnFailure()
                (receiver as ClosableHolderImpl).close()
                return Unit
            }
            16 -> {
                result.throwOnFailure()
                (receiver as CloudWatchDashboardScreen).dashboardViewModel.reload()
                return Unit
            }
            17 -> {
                result.throwOnFailure()
                val state = receiver as SignInState
                // Empties the queued requests and clears the active one, leaving nothing pending.
                state.pendingRequests.clear()
                state.activeRequest = null
                return Unit
            }
            18 -> {
                val application = receiver as AWSConsoleMobileApplication
                result.throwOnFailure()
                // Any Exception from initializing the Countly feature manager is swallowed and
                // recorded as an app_countly_feature_manager_error metric with the exception
                // message, so the branch still returns Unit.
                try {
                    (application.featureManager as CountlyFeatureManager).initialize()
                } catch (e: Exception) {
                    application.getMetricsRecorder().record(
                        MetricEvent("app_countly_feature_manager_error", 0, 2, e.message)
                    )
                }
                return Unit
            }
            19 -> {
                result.throwOnFailure()
                val link = receiver as String
                Navigator.navigate(DeepLink.fromString(link).target)
                return Unit
            }
            20 -> {
                result.throwOnFailure()
                val request = receiver as ServicePageRequest
                val targetCustomData = request.pageRequestCustomData.targetCustomData
                // The status is always 200. The body is targetCustomData run through configureJson
                // with the request's json, or null when there is no target custom data.
                return Pair(200, if (targetCustomData != null) configureJson(targetCustomData, request.json) else null)
            }
            21 -> {
                result.throwOnFailure()
                val value = (receiver as SignInViewModel).cookieStore
                (value as WebCookieStore).cookieManager.removeAllCookies(SessionValueCallback(0))
                return Unit
            }
            22 -> {
                result.throwOnFailure()
                val viewModel = receiver as IdentityListViewModel
                // Hands a SignInAction built from this view model and id 3 to the view model
                // holder.
                viewModel.viewModelHolder.execute(SignInAction(viewModel, 3))
                return Unit
            }
            23 -> {
                result.throwOnFailure()
                val fragment = receiver as PixieDialogFragment
                val pageController = fragment.pageController
                if (pageController != null) {
                    val hasValidFields = pageController.hasValidFields()
                    // The button is disabled only when nothing is selected, required fields exist
                    // and the fields are not valid together; any other case enables it. For
                    // example, an empty selection with no required fields leaves it enabled.
                    // Without a page controller the button is left as it was.
                    fragment.buttonAction.isEnabled = if (pageController.selectedValues.isEmpty()
                        && !pageController.requiredFields.isEmpty() && !hasValidFields) false else true
                }
                return Unit
            }
            24 -> {
                // Starting from an empty map means the branch also returns empty labels when
                // acma_prefs holds no service_labels string. Mode 0 is MODE_PRIVATE, and the
                // throwOnFailure below sits outside the try, so a failed result still throws.
                var labels: Map<String, String> = emptyMap()
                val binding = receiver as ContentBinding
                result.throwOnFailure()
                try {
                    val string = binding.context.getSharedPreferences("acma_prefs", 0).getString("service_labels", null)
                    if (string != null) {
                        // Decodes the stored JSON object into an insertion-ordered
                        // string-to-string map.
                        labels = binding.json.decodeFromString(
                            LinkedHashMapSerializer(StringSerializer, StringSerializer),
                            string,
                        )
                    }
                } catch (e: Exception) {
                    // Unreadable stored labels fall back to an empty map
                }
                return labels
            }
            25 -> {
                result.throwOnFailure()
                val fragment = receiver as FeedbackFragment
                // Records the cancel metric, then sends a CANCEL event for the general area
                // carrying the identity type and current region id. With no identity,
                // identity?.type.toString() yields the text null instead of failing.
                fragment.metricsMonitor.recordEvent("ui_a_cancelFeedback")
                val eventTracker = fragment.eventTracker
                val identity = (fragment.getIdentityManager() as IdentityManager).identity.value
                val analytic = AnalyticsEvents.create(
                    TrackEventType.CANCEL,
                    FeatureArea.GENERAL,
                    "In app feedback",
                    identityType = identity?.type.toString(),
                    regionId = (fragment.regionProvider as RegionProviderImpl).currentRegion().id,
                )
                (eventTracker as EventRecorder).record(analytic)
                return Unit
            }
            26 -> {
                result.throwOnFailure()
                val screen = receiver as DashboardHomeScreen
                val viewModel = screen.getViewModel()
                // Starts HomeSuspendLambda body 2 without waiting for it. The dashboard items are
                // then refreshed only if a refresh was already requested.
                viewModel.viewModelScope.launch(
                    block = HomeSuspendLambda(viewModel, null, 2) as suspend CoroutineScope.() -> Unit,
                )
                if (screen.getViewModel().refreshRequested.value) {
                    screen.getViewModel().dashboardItems.refresh()
                }
                return Unit
            }
            27 -> {
                result.throwOnFailure()
                val target = receiver as ServiceHostTarget
                // Binds the target with its own params.
                ServiceHostTarget.bind(target, target.params)
                return Unit
            }
            else -> {
                result.throwOnFailure()
                val cache = receiver as JournalCache
                // All journal upkeep runs under the cache lock, and an uninitialized or closed
                // cache is left untouched.
                synchronized(cache.lock) {
                    if (!cache.initialized || cache.closed) {
                        return Unit
                    }
                    try {
                        // A failed trim is only flagged in trimFailed and does not stop the
                        // journal check below.
                        cache.trimToSize()
                    } catch (e: IOException) {
                        cache.trimFailed = true
                    }
                    try {
                        // Rebuilds once 2000 or more operations are counted: 1999 skips the
                        // rebuild and 2000 triggers it.
                        if (cache.operationCount >= 2000) {
                            cache.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        // Journal could not be rebuilt; discard further writes
                        cache.rebuildFailed = true
                        // Later journal writes go to a sink that accepts and drops bytes, so
                        // writers of journalWriter see no errors.
                        cache.journalWriter = blackholeSink().buffer()
                    }
                }
                return Unit
            }
        }
    }
}
