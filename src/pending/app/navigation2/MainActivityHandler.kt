package app.navigation2

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.actions.LoggingExceptionHandler
import app.auth.AuthResult
import app.biometric.BiometricStatus
import app.browser.UrlOpenRecord
import app.common.ExceptionHandlers
import app.concurrency.launchWith
import app.core.CoreHolder
import app.identity.IdentityEvent
import app.identity.IdentityType
import app.jobs.CapturedArgsBlock
import app.launch.LaunchListener
import app.links.LinkOptions
import app.links.LinkTarget
import app.bootstrap.InAppRatingFragment
import app.messaging.AppMessageDialog
import app.metrics.MetricEvent
import app.metrics.MetricTimer
import app.metrics.MetricsTrace
import app.observers.FunctionObserver
import app.region3.RegionStatusDialog
import app.sdk.DefaultSdkBridge
import app.tasks.CapturedPairBlock
import app.telemetry.DefaultMetricsRecorder
import app.ui3.StatusType
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.base_ui.ToolbarTitles
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.MainActivity
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * One function object stands in for many callbacks: handlerId picks the branch, and p1 carries
 * that branch's argument, cast to the type the branch expects. A wrong id or argument type fails
 * at the cast with a ClassCastException.
 */
class MainActivityHandler(
    val activity: MainActivity,
    val handlerId: Int
) : ((Any?) -> Unit) {

    override fun invoke(p1: Any?) {
        when (handlerId) {
            0 -> {
                // Either element may be null; with no action or URL no browser is opened, but the
                // load event is still logged when the identity has an ARN.
                val pair = p1 as Pair<OpenUrlAction?, MetricsTrace?>?
                val action = pair?.first
                val trace = pair?.second

                try {
                    // The trace is attached before opening so the open-URL timer started below
                    // records against it.
                    trace?.apply {
                        (activity.metrics() as DefaultMetricsRecorder).attachTrace(this)
                    }

                    val currentIdentity = activity.identityViewModel().currentIdentity.value
                    currentIdentity?.let { ident ->
                        val arn = ident.arn
                        // Without an ARN there is no session lookup and no load event is logged.
                        if (arn != null) {
                            val session = (activity.sdkBridge() as DefaultSdkBridge).sessionFor(arn)
                            if (session != null) {
                                val attributes = HashMap<String, String>()
                                (activity.sdkBridge() as DefaultSdkBridge).fillAttributes(attributes)

                                action?.url?.let {
                                    val tracker = activity.urlOpenTracker.value
                                    // The pending open is stamped before the browser call so the
                                    // elapsed time can be measured once the page returns.
                                    tracker.pendingOpen = UrlOpenRecord(
                                        action.source,
                                        tracker.clock.value.currentTimeMillis(),
                                        null
                                    )

                                    (activity.metrics() as DefaultMetricsRecorder).startTimer(MetricTimer.OpenUrl.key)

                                    session.openUrl(activity, it, attributes)
                                }
                            }
                            // Logged whenever the identity has an ARN, even if no session exists
                            // and nothing was opened.
                            activity.eventLogger().log(MetricEvent("ui_n_loadUrl", 1))
                        }
                    }
                } catch (e: Exception) {
                    ((activity.sdkBridge() as DefaultSdkBridge).reportError(e))
                    (activity.metrics() as DefaultMetricsRecorder).recordEvent(
                        MetricEvent(
                            "f_sdk_err", 1,
                            "error_${e.message}_url_${action?.url}".replace(" ", "_")
                        )
                    )
                    // Any failure from metrics, session lookup or the browser ends here; spaces in
                    // the event detail become underscores, e.g. "Bad url" and "x y" give
                    // "error_Bad_url_url_x_y".
                    activity.showStatus(
                        activity.getString(R.string.operation_not_performed),
                        activity.getString(R.string.unable_to_open_browser),
                        StatusType.Error,
                    )
                }
            }

            1 -> {
                val identity = p1 as Identity?
                identity?.let {
                    activity.launch(
                        LoggingExceptionHandler(CoroutineExceptionHandler, 7),
                        block = CapturedPairBlock(activity, identity, null, 20)
                    )
                    activity.launch(
                        LoggingExceptionHandler(CoroutineExceptionHandler, 8),
                        block = ActivityBlock(activity, null, 3)
                    )
                    val namesToDisplay = identity.getNamesToDisplay()
                    val titles = ToolbarTitles(namesToDisplay.first, "@${namesToDisplay.second}")
                    activity.binding.toolbar.title.text = titles.title
                    activity.binding.toolbar.subtitle.text = titles.subtitle
                    // Numeric account ids are spaced out so screen readers read them digit by digit
                    activity.binding.toolbar.subtitle.contentDescription = activity.getString(R.string.a_w_s_account_id) + ": @" + (identity.alias.takeIf { it.isNullOrEmpty().not() }?.let { value ->
                        if (Pattern.compile("^\\d+\$").matcher(identity.alias.toString()).matches())
                            value.toCharArray().joinToString(separator = " ")
                        else
                            value
                    } ?: "")
                    // The badge shows only for Role, IAM and Federated identities, and reads the
                    // view model's selected identity rather than the identity passed in.
                    if (activity.identityViewModel().selectedIdentity?.type in arrayOf(IdentityType.Role, IdentityType.IAM, IdentityType.Federated)) {
                        activity.binding.toolbar.identityBadge.visibility = View.VISIBLE
                    } else {
                        activity.binding.toolbar.identityBadge.visibility = View.GONE
                    }
                }
            }

            2 -> {
                val triple = p1 as Triple<String, Boolean, String>?
                triple?.run {
                    activity.updateTitle(first)
                    activity.mainViewModel().run {
                        progressEvent.l(Pair(second, third))
                    }
                }
            }

            3 -> {
                // Non-null cast: a null argument throws here, unlike most branches, which skip on
                // null.
                val visible = p1 as Boolean
                activity.apply {
                    mainViewModel()
                    // The measured height is read and discarded, and the mainViewModel() call
                    // above is also unused, so neither affects the result.
                    binding.bottomNavigation.measuredHeight

                    if (visible) {
                        binding.bottomNavigation.visibility = View.VISIBLE
                    } else {
                        binding.bottomNavigation.visibility = View.GONE
                    }

                    // Kept in step with the view visibility so observers of bottomBarVisible see
                    // the same state the bar shows.
                    mainViewModel().bottomBarVisible.run {
                        value = visible
                    }
                }
            }

            4 -> {
                val flag = p1 as Boolean?
                flag?.apply {
                    MainActivity.applyBiometricFlag(activity, flag)
                }
            }

            5 -> {
                val itemId = p1 as Int?
                itemId?.apply {
                    activity.binding.bottomNavigation.selectedItemId = itemId
                }
            }

            6 -> {
                val pair = p1 as Pair<String?, String?>?
                val old = pair?.first
                val new = pair?.second
                val kind = StatusType.Information

                // The old and new names are substituted only when both are known; otherwise a
                // generic title avoids showing a placeholder.
                if (old != null && new != null) {
                    activity.showStatus(
                        title = activity.getString(R.string.region_change_title)
                            .replace("%old", old)
                            .replace("%new", new),
                        message = activity.getString(R.string.region_change_message),
                        kind = kind
                    )
                } else {
                    activity.showStatus(
                        title = activity.getString(R.string.region_change_title_fallback),
                        message = activity.getString(R.string.region_change_message),
                        kind = kind
                    )
                }
            }

            7 -> {
                activity.binding.drawerLayout.c(activity.binding.drawerContent, true)
            }

            8 -> {
                val pair = p1 as Pair<String, String>?
                pair?.run {
                    activity.launch(
                        ExceptionHandlers.logging,
                        block = CapturedArgsBlock(pair, activity, pair, null, 4)
                    )
                }
            }

            9 -> {
                activity.apply {
                    // A new rating fragment is added only when none is held or the held one
                    // reports false from B(), so repeated triggers do not stack dialogs.
                    if (ratingDialog == null || !ratingDialog!!.B()) {
                        val ft = supportFragmentManager.beginTransaction()
                        val ratingFragment = InAppRatingFragment()
                        ratingFragment.isCancelable = false
                        ft.add(ratingFragment, "v")
                        // Allowing state loss lets the commit go through even after the activity
                        // state is saved, where a plain commit would throw.
                        ft.commitAllowingStateLoss()
                        ratingDialog = ratingFragment
                    }
                }
            }

            10 -> {
                val region = activity.regionProvider().currentRegion()

                // Handler 29 is not matched by any branch, so it falls to the else branch, which
                // reports the current region as disabled once the dialog posts a result.
                val dialog = RegionStatusDialog.newInstance(activity.json().encodeToString(Region.serializer(), region), "LASTREGIONDISABLED")
                dialog.show(activity.supportFragmentManager, "REGION_STATUS_DIALOG")
                dialog.result.observe(
                    activity,
                    FunctionObserver(
                        MainActivityHandler(activity, 29), 5
                    )
                )
            }

            11 -> {
                val appMsg = p1 as AppMessage?
                appMsg?.run {
                    AppMessageDialog.newInstance(activity.json().encodeToString(AppMessage.serializer(), appMsg))
                        .show(activity.supportFragmentManager, "d")
                }
            }

            12 -> {
                activity.launch(
                    LoggingExceptionHandler(CoroutineExceptionHandler, 10),
                    block = ActivityBlock(activity, null, 8)
                )
            }

            13 -> {
                activity.launch(block = ActivityLaunchBlock(activity, null, 1))
            }

            14 -> {
                val pair = p1 as Pair<String?, String?>?
                pair?.run {
                    // A null link is ignored; the second value may be null and is passed through.
                    if (first != null) {
                        activity.openLink(first!!, second)
                    }
                }
            }

            15 -> {
                val ident = p1 as IdentityType?
                ident?.let {
                    // Other identity types need no navigation and are ignored.
                    when (it) {
                        IdentityType.Role,
                        IdentityType.IAM -> {
                            activity.navigator()
                                .navigateToDeepLink(Uri.parse(activity.getString(R.string.deep_link_rootIAMFragment)))
                        }

                        IdentityType.Federated -> {
                            activity.navigator()
                                .navigateToAction(R.id.action_identitiesScreen_to_federationScreen)
                        }

                        else -> {}
                    }
                }
            }

            16 -> {
                val identity = p1 as Identity?
                identity?.let {
                    activity.switchIdentity(it)
                }
            }

            17 -> {
                val enabled = p1 as Boolean?
                enabled?.let { activity.navigator().setNavigationEnabled(it) }
            }

            18 -> {
                activity.startupReporter().report(activity.metrics(), activity.startupInfo)
            }

            19 -> {
                val identity = p1 as Identity?
                identity?.let {
                    activity.launchWith(
                        context = Dispatchers.IO,
                        block = androidx.room.s0_2(activity, it, null, 15)
                    )
                }
            }

            20 -> {
                activity.launch(
                    ExceptionHandlers.logging,
                    block = ActivityBlock(activity, null, 6)
                )
            }

            21 -> {
                val authResult = p1 as AuthResult?
                activity.clearLoginState()
                val attributes = HashMap<String, String>()
                authResult?.let {
                    it.identity?.let {
                        // Branches on the enum position, so reordering the type's constants
                        // changes which path runs.
                        when (authResult.type.ordinal) {
                            0 -> {
                                // Blocks the calling thread until the IO work fills the
                                // attributes, because they are read right after.
                                runBlocking(
                                    Dispatchers.IO,
                                    CapturedArgsBlock(activity, it, attributes, null, 3)
                                )
                            }

                            1 -> {
                                it.name?.let {
                                    attributes["login_hint"] = it
                                }
                                attributes["iam_user"] = "true"
                                // Falls back to the identity id when there is no alias.
                                attributes["account"] = it.alias ?: it.id
                                attributes["acma_id_type"] = IdentityType.IAM.toString().lowercase(
                                    Locale.ROOT
                                )
                            }
                        }
                    }
                }

                // Loading is turned off and the loading screen shown before the SDK starts,
                // whether or not the bridge is enabled.
                activity.navigationViewModel().setLoading(false)
                activity.navigator().navigateToDeepLink(Uri.parse(activity.getString(R.string.deep_link_loadingFragment)))
                (activity.sdkBridge() as DefaultSdkBridge).fillAttributes(attributes)
                val bridge = activity.sdkBridge() as DefaultSdkBridge
                val config = activity.launchConfig.value
                if (bridge.isEnabled) {
                    CoreHolder.core.start(
                        activity,
                        null,
                        false,
                        LaunchListener(config),
                        LinkedHashMap(attributes),
                        null
                    )
                }
            }

            22 -> {
                val exception = p1 as Exception?
                activity.launch(ExceptionHandlers.logging, block = CapturedPairBlock(exception, activity, null, 21))
            }

            23 -> {
                val pair = p1 as Pair<String, Boolean>?
                pair?.run {
                    activity.launchWith(
                        context = Dispatchers.IO,
                        block = androidx.room.s0_2(activity, pair, null, 16)
                    )

                    activity.launch(
                        LoggingExceptionHandler(CoroutineExceptionHandler, 13),
                        block = androidx.room.p0_2(second, activity, first, null, 3)
                    )
                }
            }
            24 -> {
                val identityEvent = p1 as IdentityEvent?
                identityEvent?.let {
                    // The prompt is hidden before the event is handled, so it does not stay up
                    // while the coroutine runs.
                    activity.mainViewModel().identityPromptVisible.value = false
                    activity.launch(
                        ExceptionHandlers.logging,
                        block = IdentityEventBlock(activity, it, null)
                    )
                }
            }

            25 -> {
                val flag = p1 as BiometricStatus?
                activity.navigationViewModel().setLoading(false)
                when (flag) {
                    BiometricStatus.BIOMETRIC_UNAVAILABLE -> {
                        Toast.makeText(
                            activity.applicationContext,
                            R.string.biometric_auth_failed_temp,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    BiometricStatus.BIOMETRIC_DEFERAL_PERMANENT,
                    BiometricStatus.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        Toast
                            .makeText(
                                activity.applicationContext,
                                R.string.biometric_auth_failed_permanently,
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }
                    BiometricStatus.BIOMETRIC_DEFERAL -> {
                        Toast
                            .makeText(
                                activity.applicationContext,
                                R.string.biometric_auth_failed_complete_login,
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }
                    else -> {
                        Toast.makeText(
                            activity.applicationContext,
                            R.string.biometric_auth_failed,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }

            26 -> {
                val resId = p1 as Int?
                resId?.let {
                    Toast.makeText(
                        activity,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            27 -> {
                val options = p1 as LinkOptions
                options.apply {
                    // The billing URL is built from the current region id, so it follows region
                    // changes.
                    setUrl("https://${activity.regionProvider().currentRegion().id}.console.aws.amazon.com/billing/home?#/account")
                    target = LinkTarget.INTERNAL_BROWSER
                }
            }
            28 -> {
                val event = p1 as String
                // The event is sent with no argument; a null event string throws at the cast
                // above.
                activity.navigationViewModel().navigationRequest.m(event to null)
            }
            else -> {
                // Reached for every handlerId without its own branch, including 29, used as the
                // result observer of the region status dialog.
                activity.onRegionDisabled(activity.regionProvider().currentRegion())
            }
        }

    }

}
