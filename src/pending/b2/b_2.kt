/*
 * Turns each value a flow emits into a side effect on the object held in b, choosing among sixteen
 * handlers by the selector a, which is fixed when the collector is built. Each handler casts both
 * the value and b to the types its case expects, so pairing a selector with the wrong kind of
 * target or flow fails with ClassCastException on the first emission. The collector keeps no state
 * of its own: everything it changes lives in b, such as view bindings, view-model state holders,
 * counters or channels. Selectors outside 0 to 14 all fall through to the paging-entry handler.
 */
package b2

import android.os.Build
import android.view.View
import androidx.lifecycle.i1_2
import androidx.lifecycle.o_2
import app.di.NotificationsNavigatorHolder
import app.di.NotificationsTabNavigator
import app.dialogs.MultiSuspendLambda
import app.identity.IdentityType
import app.notifications.ui.ActionSuspendLambda
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.cost.TimeRange
import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog
import com.amazon.aws.console.mobile.ui.MainActivity
import com.aws.idntity.core.models.data.AWSSession
import app.analytics2.AnalyticsManager
import app.data.queries.MetricLambda
import notifications.OptInDialogClickListener
import notifications.OptInDialogVisibilityAction
import app.cookies.IdentityManager
import app.auth.RegistrationResult
import app.util.buildMetric
import app.util.launchWithLifecycle
import app.support.StatusDialogHelper
import app.markdown.style.MarkdownLoader
import app.markdown.style.MarkdownResult
import app.markdown.style.StyledMarkdown
import app.ui3.StatusType
import java.util.concurrent.CancellationException
import app.navigation2.VisibilitySignals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.auth3.SignInState
import app.coroutines4.AsyncResult
import app.coroutines4.AsyncResultValue
import app.cost.CostViewModel
import app.paging2.PagingSourceEntry
import y7.ListCallback

/**
 * Flow collector shared by several screens: [a] selects the behaviour and [b] is the object it acts on.
 */
class b_2(val a: Int, val b: Any?) : FlowCollector<Any?> {
    /**
     * Channel shortcut: selector 13 forwards every emitted value unchanged to the channel's i
     * method.
     */
    constructor(channel: st.x_2<Any?>) : this(13, channel)

    override suspend fun emit(value: Any?) {
        when (a) {
            0 -> {
                val p = b as p_2
                // Handwriting is started only on SDK 34 and later; on older devices the emission
                // is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    p.a().startStylusHandwriting(p.b)
                }
            }
            1 -> {
                // The value is a nullable Region. The dialog remembers it and the pending
                // configuration's region id follows it, with a null region writing an empty id.
                val region = value as Region?
                val dialog = b as ConfigurationCreateDialog
                dialog.selectedRegion = region

                val viewModel = dialog.viewModel

                val config = viewModel.configuration.value as RequestNotificationConfiguration?
                val regionId =
                    region?.getId() ?: ""
                // The !! assumes the view model already holds a configuration; when it holds null
                // this throws NullPointerException after selectedRegion has already been set.
                config!!.setRegionId(regionId)
            }
            2 -> {
                val result2 = value as AsyncResult<*>
                val screen = b as NotificationsCenterEmptyScreen
                // Only finished results are handled; any other AsyncResult subtype is ignored.
                if (result2 is AsyncResultValue<*>) {
                    when (result2.value as RegistrationResult) {
                        // An Error registration shows an error status dialog and leaves
                        // permissionPending untouched.
                        RegistrationResult.Error -> {
                            val title = screen.t(R.string.notification_enabled_error_title)
                            val message = screen.t(R.string.notification_enabled_error_message)
                            StatusDialogHelper.showStatusDialog(
                                screen.W(),
                                title,
                                message,
                                StatusType.Error
                            )
                        }
                        else -> {
                            // Any other registration result counts as success, and the pending
                            // flag is cleared before deciding whether to show the follow-up
                            // prompt.
                            screen.permissionPending = false
                            val context = screen.W()
                            context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
                            val prefs = context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
                            // The prompt needs the stored flag unset, a signed-in user and an
                            // identity that is not Root. A null identity also passes the Root
                            // check.
                            if (!prefs.getBoolean("push_permissions_modal_shown", false)) {
                                if ((screen.identityManager as IdentityManager).isSignedIn()) {
                                    val currentIdentity = ((screen.identityManager as IdentityManager).identityLiveData.d() as Identity?)
                                    if (currentIdentity?.getType() != IdentityType.Root) {
                                        val context = screen.W()
                                        context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
                                        val sharedPreferences = context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
                                        val editor = sharedPreferences.edit()
                                        // The flag is written before the prompt is launched, so a
                                        // later successful emission finds it set and skips the
                                        // prompt.
                                        editor.putBoolean("push_permissions_modal_shown", true).apply()
                                        editor.apply()
                                        // Runs the prompt action on the main dispatcher, tied to
                                        // the screen's lifecycle.
                                        launchWithLifecycle(
                                            screen,
                                            context = Dispatchers.Main,
                                            block = ActionSuspendLambda(screen, null, 1)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val result = value as AsyncResult<*>
                // Whatever the outcome, the primary button is re-enabled and the dialog's
                // visibility action runs on its lifecycle scope. A failed result does nothing
                // more.
                val isSuccess = result is AsyncResultValue<*>

                val dialog = b as NotificationsOptInDialog
                if (!isSuccess) {
                    dialog.binding.primaryButton.isEnabled = true
                    i1_2.f(dialog.u()).launch(block = OptInDialogVisibilityAction(dialog, null, 0))
                }
                else {
                    dialog.binding.primaryButton.isEnabled = true
                    i1_2.f(dialog.u()).launch(block = OptInDialogVisibilityAction(dialog, null, 0))
                    // A successful result carrying false rewrites the dialog into an error message
                    // with a single OK button. When the button text resolves to null, the primary
                    // button is hidden instead and no button is left.
                    if (!((result as AsyncResultValue<*>).value as Boolean)) {
                        val title = dialog.t(R.string.notification_enabled_error_title)
                        val message = dialog.t(R.string.notification_enabled_error_message)
                        val buttonTitle = dialog.t(R.string.ok)
                        dialog.binding.title.text = title
                        if (message != null) {
                            dialog.binding.message.text = message
                        }
                        dialog.binding.secondaryButton.visibility = View.GONE
                        if (buttonTitle != null) {
                            dialog.binding.primaryButton.visibility = View.VISIBLE
                            dialog.binding.primaryButton.text = buttonTitle
                            // Click listener variant 2 is attached to the OK button.
                            dialog.binding.primaryButton.setOnClickListener(
                                OptInDialogClickListener(
                                    dialog,
                                    2
                                )
                            )
                        } else {
                            dialog.binding.primaryButton.visibility = View.GONE
                        }
                    }
                    else {
                        // A successful result carrying true records metric 18 and then navigates
                        // through the notifications tab navigator.
                        val analytics = dialog.analytics
                        val metric = buildMetric(MetricLambda(18))
                        (analytics as AnalyticsManager).record(metric)
                        val tabNavigator = NotificationsNavigatorHolder(dialog)
                        NotificationsTabNavigator.navigate(tabNavigator)
                    }
                }
            }
            4 -> {
                val collector = b as f8.e_2
                // An invalidated source throws CancellationException, which ends the collecting
                // coroutine rather than skipping one value.
                if (collector.b.a.a) {
                    throw CancellationException("PagingSource is invalid")
                }
                // Otherwise b.a() runs only while the atomic flag g is set.
                if (collector.g.get()) {
                    collector.b.a()
                }
            }
            5 -> {
                // Any Number is accepted and narrowed to Float, so a Double can lose precision.
                val it = (value as Number).toFloat()
                (b as g4.y1_2).a.floatValue = it
            }
            6 -> {
                val newValue = value as MarkdownResult
                val loader = b as MarkdownLoader
                // A repeated result is not stored again. A new result replaces current, but the
                // styled state is published only once loading has finished. Example: a loading
                // result followed by a loaded one updates current twice and state once.
                if (loader.current != newValue) {
                    loader.current = newValue
                    if (!newValue.isLoading) {
                        val valueBlock = StyledMarkdown(newValue.content)
                        loader.state.value = valueBlock
                    }
                }
                // Variant 7 of the lambda runs on Dispatchers.Default after every emission,
                // whether or not anything changed, and emit suspends until it completes.
                val block = MultiSuspendLambda(loader, null, 7)
                withContext(Dispatchers.Default, block)
            }
            7 -> {
                val visibilityState = value as VisibilitySignals
                val activity = b as MainActivity
                val signInVisible = visibilityState.signInVisible
                val onboardingVisible = visibilityState.onboardingVisible
                val cardActionVisible = visibilityState.cardActionVisible
                val versionsDialogVisible = visibilityState.versionsDialogVisible
                val updateAvailable = visibilityState.updateAvailable

                // The primary prompt needs all five signals true. Example: with an update
                // available and the versions dialog, onboarding, card action and sign-in all
                // visible, only the primary prompt shows.
                val showUpdateDialog = updateAvailable && versionsDialogVisible && signInVisible && onboardingVisible && cardActionVisible

                activity.binding.primaryPrompt.visibility = if (showUpdateDialog) View.VISIBLE else View.GONE

                // The secondary prompt uses the same condition but requires sign-in to be hidden,
                // so the two prompts are never visible together. With sign-in hidden, the example
                // above shows only the secondary prompt.
                activity.binding.secondaryPrompt.visibility = if ((!updateAvailable || !versionsDialogVisible || signInVisible || !onboardingVisible || !cardActionVisible)) View.GONE else View.VISIBLE
            }
            8 -> {
                val event = value as h1.j_2
                val activeCount = b as r2.u0_2
                // Event types n_2 and d_2 raise the counter by one, o_2, e_2 and m_2 lower it by
                // one, and any other event leaves it unchanged. No lower bound is applied.
                if (event is h1.n_2 || event is h1.d_2) {
                    activeCount.intValue = activeCount.intValue + 1
                }
                else {
                    if (event is h1.o_2 || event is h1.e_2 || event is h1.m_2) {
                        activeCount.intValue = activeCount.intValue - 1
                    }
                }
            }
            9 -> {
                val res = value as AWSSession
                val state = b as SignInState
                // Each session emission starts o_2 variant 26 in a newly created MainScope, so the
                // work is not tied to the collector's coroutine and keeps running after collection
                // stops.
                val block = o_2(state, res, null, 26)
                MainScope().launch(block = block)
            }
            10 -> {
                val holder = b as s6.x_2
                // The holder's e is called with true only when N.z() is not an s6.h0_2; otherwise
                // the emission is dropped.
                if (holder.N.z() !is s6.h0_2) {
                    s6.x_2.e(holder, true)
                }
            }
            11 -> {
                // null values are sent as a placeholder object
                (b as st.u_2<Any?>).y.i(value ?: ut.b_2.b)
            }
            12 -> {
                // The value is the selected position. Position 0 chooses daily granularity and any
                // other position, such as 1, chooses monthly; each branch records its own tracking
                // event before timeRange is set.
                val position = (value as Number).toInt()
                val viewModel = b as CostViewModel
                viewModel.selectedGranularity.value = position
                val timeRange = viewModel.timeRange
                val range = if (position == 0) {
                    viewModel.trackEvent("ui_cex_t_gra_daily")
                    TimeRange.DAILY
                }
                else {
                    viewModel.trackEvent("ui_cex_t_gra_monthly")
                    TimeRange.MONTHLY
                }
                timeRange.value = range
            }
            13 -> {
                (b as st.x_2<Any?>).i(value)
            }
            14 -> {
                (b as st.i_2<Unit>).l(value as Unit)
            }
            else -> {
                // Any selector without its own case lands here. The value may be null, which
                // clears the callback's entry.
                val entry = value as PagingSourceEntry?
                (b as ListCallback).entry.value = entry
            }
        }
    }
}
