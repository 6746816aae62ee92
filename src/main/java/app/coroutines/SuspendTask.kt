package app.coroutines

/* pending: import app.closures.g0_2 */
import analytics.MetricParameter
import android.text.SpannableString
import android.view.textclassifier.TextClassifier
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.withFrameMillis
/* pending: import androidx.lifecycle.m0 */
/* pending: import androidx.lifecycle.n0_2 */
/* pending: import androidx.lifecycle.n_2 */
/* pending: import androidx.lifecycle.o_2 */
/* pending: import androidx.lifecycle.r0_2 */
/* pending: import androidx.lifecycle.z_2 */
/* pending: import androidx.room.w1_2 */
/* pending: import banner.showBanner */
/* pending: import bannerstyle.BannerStyle */
/* pending: import c5.q_2 */
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.firebase.FirebaseNotificationService
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInScreen
/* pending: import configurationdetails.DeleteStatusCollector */
/* pending: import configurationdetails.DetailsInput */
/* pending: import app.altano.h2 */
/* pending: import app.util.ma_2 */
import app.identity.store.IdentityRepository
/* pending: import io.ktor.utils.io.m_2 */
/* pending: import io.ktor.utils.io.u0_2 */
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
/* pending: import app.composable.ua */
import app.di.NotificationsTabNavigator
import app.di.NotificationsRequests
/* pending: import notificationsupport.RegionLabelLoader */
import app.notifications2.EventTypeParser
import app.notifications.ui.activeAccountId
import analytics.EventRecorder
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.getViewModel
import org.koin.android.ext.android.get
/* pending: import r2.v0 */
/* pending: import text.TextSubmitter */

/**
 * One suspend body chosen by kind; receiver and captured are cast per kind, so a mismatched pair
 * fails with ClassCastException on first invocation.
 */
class SuspendTask(
    val receiver: Any?,
    val captured: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * No receiver: only kinds that read just captured and value may use this form.
     */
    constructor(captured: Any?, kind: Int) : this(null, captured, kind)

    /**
     * Always kind 17: the classifier becomes the receiver and block is run only when a classifier
     * is given.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(classifier, block, 17)

    override suspend operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val service = receiver as FirebaseNotificationService
                val token = captured as String
                // Re-registers only when a push token is already stored; otherwise the new token
                // is ignored here.
                if (service.tokenStore.value.readValue("pushToken") != null) {
                    service.apiClient.value.updatePushToken(token, null)
                }
                Unit
            }
            1 -> {
                /* x.m0, androidx.lifecycle.n0_2 (library internals) pending:
                val runner = captured as x.m0
                val scope = value as CoroutineScope
                runner.b(n0_2(runner.a, scope.coroutineContext))
                runner.d()
                */
                Unit
            }
            2 -> {
                /* androidx.lifecycle.n_2 (library internal) pending:
                val collector = captured as ProducerScope<Any?>
                (receiver as Flow<Any?>).collect(n_2(collector))
                */
                Unit
            }
            3 -> {
                /* androidx.lifecycle m0, r0_2, o_2, a3.b_2 (library internals) pending:
                val liveData = captured as m0
                val producer = value as ProducerScope<Any?>
                // The observer forwards each emitted value into the producer channel.
                val observer: r0_2 = a3.b_2(1, producer)
                try {
                    // Attach runs on the main thread, then the coroutine parks until the producer
                    // is cancelled.
                    withContext(
                        Dispatchers.Main.immediate,
                        o_2(liveData, observer, null, 0) as suspend CoroutineScope.() -> Unit,
                    )
                    // Never returns normally; cleanup happens only in the finally block.
                    awaitCancellation()
                } finally {
                    // Detach the observer even though this coroutine is being cancelled.
                    withContext(
                        Dispatchers.Main.immediate + NonCancellable,
                        o_2(liveData, observer, null, 1) as suspend CoroutineScope.() -> Unit,
                    )
                }
                */
                Unit
            }
            4 -> {
                /* androidx.lifecycle.z_2, app.closures.g0_2, app.composable.ua (library internals) pending:
                val lifecycle = (receiver as z_2).a
                withContext(
                    Dispatchers.Main.immediate,
                    g0_2(lifecycle, captured as ua, null) as suspend CoroutineScope.() -> Unit,
                )
                */
                Unit
            }
            5 -> {
                /* androidx.lifecycle.n0_2 (library internal) pending:
                val target = (receiver as n0_2).a
                target.n()
                target.l(captured)
                */
                Unit
            }
            6 -> {
                /* androidx.room.w1_2 (library internal) pending:
                // onDone runs even when d() throws or the coroutine is cancelled.
                val onDone = captured as () -> Unit
                try {
                    (receiver as w1_2).d()
                } finally {
                    onDone()
                }
                */
                Unit
            }
            7 -> {
                /* b2.d_2, b2.b_2, b2.p_2 (library internals) pending:
                // Waits one frame before collecting, so collection starts after the current frame
                // is applied.
                withFrameMillis { }
                (receiver as b2.d_2).i()?.collect(b2.b_2(0, captured as b2.p_2))
                */
                Unit
            }
            8 -> {
                /* b2.l (library internal) pending:
                val state = captured as b2.l
                (receiver as Job?)?.cancelAndJoin()
                try {
                    // Shown at full alpha first; when state.a is false it stays visible until
                    // cancelled, without blinking.
                    state.c.floatValue = 1.0f
                    if (!state.a) {
                        awaitCancellation()
                    }
                    // Blink: hidden and visible for 500 ms each.
                    while (true) {
                        delay(500L)
                        state.c.floatValue = 0.0f
                        delay(500L)
                        state.c.floatValue = 1.0f
                    }
                } finally {
                    // Whatever ends the loop, the value is left hidden.
                    state.c.floatValue = 0.0f
                }
                */
                Unit
            }
            9 -> /* g4.e2_2, b2.r_2, configurationdetails.DetailsInput pending: g4.e2_2.a(receiver as b2.r_2, captured as DetailsInput) */ Unit
            10 -> {
                /* notificationsupport.RegionLabelLoader, r2.v0 (declared nowhere) pending:
                val loader = receiver as RegionLabelLoader
                // A null result leaves the previous label unchanged.
                val regionName = loader.loadRegionName(loader.configuration.value.regionId)
                if (regionName != null) {
                    (captured as v0).value = regionName
                }
                */
                Unit
            }
            11 -> {
                /* configurationdetails.DeleteStatusCollector, ConfigurationDetailsFragment.viewModel.configDeleteStatus (declared nowhere) pending:
                val frag = captured as ConfigurationDetailsFragment
                val scope = value as CoroutineScope
                // collectLatest cancels handling of an older status when a newer one arrives.
                frag.viewModel.configDeleteStatus.collectLatest(
                    DeleteStatusCollector(scope, frag, null, 1) as suspend (Any?) -> Unit,
                )
                */
                Unit
            }
            12 -> {
                /* io.ktor.utils.io.m_2, nr.b_2 (library internals) pending:
                val channel = captured as m_2
                (receiver as nr.b_2).e(channel)
                // channel.a() runs after e() returns; if e() throws it is skipped.
                channel.a()
                */
                Unit
            }
            13 -> {
                /* hr.c, cr.*, app.util.ma_2 (library internals) pending:
                val call = value as hr.c
                // Skips logging when the level is NONE or the call's attributes already hold the
                // w_2.b key.
                if (captured == cr.e_2.NONE || call.b().attributes.b(cr.w_2.b)) {
                    return Unit
                }
                val logger = call.b().attributes.c(cr.w_2.a) as cr.d_2
                ma_2.f(logger, call)
                logger.b()
                */
                Unit
            }
            14 -> {
                /* nr.b_2, io.ktor.utils.io.u0_2 (library internals) pending:
                (captured as nr.b_2).e((value as u0_2).a)
                */
                Unit
            }
            15 -> {
                /* h1.l, h1.h_2 (library internals) pending:
                (receiver as h1.l).a(captured as h1.h_2)
                */
                Unit
            }
            16 -> {
                /* h1.l, h1.i_2 (library internals) pending:
                (receiver as h1.l).a(captured as h1.i_2)
                */
                Unit
            }
            17 -> {
                // A null classifier yields null without running the block.
                val classifier = receiver as TextClassifier?
                if (classifier != null) {
                    (captured as suspend (TextClassifier) -> Any?).invoke(classifier)
                } else {
                    null
                }
            }
            18 -> {
                /* g4.g_2, i1.c, q4.g_2 (library internals) pending:
                (receiver as g4.g_2).a(i1.c.a(captured as q4.g_2))
                */
                Unit
            }
            // Kinds 19 and 21 run the same code.
            19 -> (receiver as suspend (Any?) -> Any?).invoke(captured)
            // Reads element at call time, so the latest assignment to the ref is passed.
            20 -> (receiver as suspend (Any?) -> Any?).invoke((captured as Ref.ObjectRef<*>).element)
            21 -> (receiver as suspend (Any?) -> Any?).invoke(captured)
            22 -> {
                /* e.f_2 (library internal) pending:
                val handler = captured as e.f_2
                // Nothing happens unless o() reports true.
                if (!handler.o()) {
                    return Unit
                }
                var completed = false
                // completed turns true only once the handler has fully consumed the flow.
                handler.d(handler.e.consumeAsFlow().onCompletion { completed = true })
                // Throws IllegalStateException if d() returned without collecting the progress
                // flow to completion.
                check(completed) { "You must collect the progress flow" }
                */
                Unit
            }
            23 -> {
                /* IdentityRepository.otpStore (declared nowhere) pending:
                val identity = captured as Identity
                (receiver as IdentityRepository).otpStore.save(identity)
                */
                Unit
            }
            24 -> {
                val screen = receiver as NotificationsCenterScreen
                val notification = captured as Notification
                screen.get<EventRecorder>().recordMessage(
                    MetricParameter(
                        "pn_t_inbox_to_details",
                        if (notification.notificationRead == "read") 1 else 0,
                        screen.get<IdentityManager>().activeAccountId(),
                    ),
                )
                // Only "unread" is marked read and persisted; any other value is left as is.
                if (notification.notificationRead == "unread") {
                    val interactor = screen.getViewModel()
                    notification.notificationRead = "read"
                    interactor.notificationRepository.refreshNotification(notification)
                }
                // Navigation happens after the read state is updated, whether or not it changed.
                NotificationsTabNavigator.openServicePage(
                    screen.createPresenter(),
                    NotificationsRequests.buildNotificationsRequest(
                        notification.notificationEventArn,
                        EventTypeParser.parse(notification.type),
                    ),
                )
                Unit
            }
            25 -> {
                /* banner.showBanner, bannerstyle.BannerStyle (declared nowhere) pending:
                val ctx = (receiver as NotificationsCenterScreen).requireContext()
                val urlSpan = captured as SpannableString
                showBanner(ctx, "", urlSpan, BannerStyle.Success)
                */
                Unit
            }
            26 -> {
                val snackbarHostState = receiver as SnackbarHostState
                // Dismiss any current snackbar first so the error shows now instead of being
                // queued behind it.
                snackbarHostState.currentSnackbarData?.dismiss()
                val activity = captured as NotificationsOptInScreen
                val message = activity.requireContext().getString(R.string.ul_notification_configuration_error)
                snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Long)
                Unit
            }
            27 -> {
                /* text.TextSubmitter (declared nowhere) pending:
                (receiver as TextSubmitter).submit(captured as String)
                */
                Unit
            }
            28 -> {
                /* f1.l, f1.m0, c5.q_2, app.altano.h2 (library internals) pending:
                val node = receiver as f1.l
                // The sign flips when l1() is true; e.g. 1.0 becomes -1.0 before scaling by the
                // captured value.
                val scaled = q_2.f(if (node.l1()) -1.0f else 1.0f, (captured as f1.m0).a)
                // Takes one axis of the scaled value depending on whether orientation is Vertical.
                val delta = if (node.B0 == h2.Vertical) q_2.c(scaled) else q_2.b(scaled)
                f1.l.k1(node, delta)
                */
                Unit
            }
            else -> {
                /* a4.q0_2 (library internal) pending:
                // The helper job lives only while waiting for one channel element.
                val job = (value as CoroutineScope).launch(
                    block = a4.q0_2(2, null) as suspend CoroutineScope.() -> Unit,
                )
                try {
                    (captured as ReceiveChannel<Any?>).receive()
                } finally {
                    // Cancelled whether receive returns or throws.
                    job.cancel(null)
                }
                */
                Unit
            }
        }
    }
}
