/*
 * Packs sixteen numbered two-argument callbacks and a default body into one class, choosing the
 * body by caseIndex and casting captured to the type that body needs. The composable bodies take
 * the composer as p1; cases 14 and 15 also read an Int of change flags from p2. Other cases treat
 * p1 and p2 as plain values, such as strings, a Long, a coroutine context element with a running
 * count, or a response with a retry count. Any caseIndex outside 0 to 15 falls to the default
 * body, which computes a retry delay in milliseconds.
 */
package app.signin3

import android.app.RemoteAction
import android.view.textclassifier.TextClassification

import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUI
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MetricsScreenUI
import com.amazon.aws.console.mobile.ui.metrics.AlarmsComposeFragment
import com.amazon.aws.console.mobile.ui.metrics.MetricsComposeFragment

import app.compose.ReorderCallback
import app.compose.FragmentCallbacks
import app.compose.RouteContent
import app.drawer.NotificationDrawer
import app.routes.Route
import app.signin4.Logger2

import app.actions2.f1_2
import app.actions2.g1_2
import app.actions2.u1_2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

import s1.a1_2
import s1.n1_2

class SwitchingFunction2(
    val caseIndex: Int,
    val captured: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * flags is ignored; only captured and caseIndex are kept, and in swapped order.
     */
    constructor(captured: Any?, flags: Int, caseIndex: Int) : this(caseIndex, captured)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                (captured as ReorderCallback).invoke()
                Unit
            }
            
            1 -> {
                (captured as androidx.fragment.app.l).d(p1 as String, p2 as List<*>)
                Unit
            }
            
            2 -> {
                val timeFrame = captured as f1_2
                val elapsedMs = p2 as Long
                // Returns elapsedMs when g1_2.a accepts it for the captured time frame, and null
                // otherwise; p1 is unused.
                if (g1_2.a(timeFrame, elapsedMs)) elapsedMs else null
            }
            
            3 -> {
                val uiState = captured as u1_2
                s1.w_2.l(
                    uiState,
                    p1 as r2.l,
                    r2.p_2.D(1 or 0)
                )
                Unit
            }
            
            4 -> {
                val clientBuilder = captured as a1_2
                clientBuilder.e((p2 as m3.a_2).a)
                Unit
            }
            
            5 -> {
                val content = captured as n1_2
                val composer = p1 as r2.l
                content.a(composer, r2.p_2.D(1))
                kotlin.Unit
            }
            
            6 -> {
                val composer = p1 as r2.l
                NotificationDrawer.items(
                    captured as List<*>,
                    composer,
                    r2.p_2.D(1)
                )
                Unit
            }
            
            7 -> {
                val commits = captured as Logger2
                val event = p1 as String
                val value = p2 as String?

                (js.n_2.i0(commits.listeners) as List<Function2<String, String?, Any?>>)
                    .forEach { commit ->
                        commit(event, value)
                    }

                Unit
            }
            
            8 -> {
                val mobileApplication = captured as AWSConsoleMobileApplication
                // Returns the captured application itself and ignores both arguments.
                mobileApplication
            }
            
            9 -> {
                val route = captured as Route
                RouteContent.show(route, p1 as r2.l, r2.p_2.D(1))
                Unit
            }
            
            10 -> {
                // Folds over a coroutine context: p1 is the running count, p2 is the current
                // element, and r.b is looked up by the element's key to find the element expected
                // there.
                val r = captured as ut.r_2
                val index = p1 as Int
                val element = p2 as CoroutineContext.Element

                val key = element.key
                val expectedElement = r.b[key]

                when {
                    // For the Job key, the element's job chain is walked up until it reaches the
                    // expected job or a job that is not a vt.o_2. If that job is not the expected
                    // one, the emission is rejected with this exception.
                    key === Job -> {
                        val originalJob = expectedElement as Job?
                        var parentJob: Job? = null
                        // Skip scope coroutines until the collector's job or another job is reached
                        var current: Job? = element as Job
                        while (current != null) {
                            if (current === originalJob || current !is vt.o_2) {
                                parentJob = current
                                break
                            }
                            // If qt.j1_2.b gives no handle, current becomes null and the walk ends
                            // with parentJob null. That passes the check only when the expected
                            // job is also null.
                            val handle = qt.j1_2.b.get(current) as qt.n_2?
                            current = handle?.parent
                        }
                        if (parentJob !== originalJob) {
                            throw IllegalStateException(
                                "Flow invariant is violated:\n" +
                                        "\t\tEmission from another coroutine is detected.\n" +
                                        "\t\tChild of $parentJob, expected child of $originalJob.\n" +
                                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                            )
                        }

                        // The count grows only when an expected job exists. For example, count 2
                        // with an expected job gives 3, and without one it stays 2.
                        if (originalJob != null) index + 1 else index
                    }
                    
                    else -> {
                        // Other elements must be the very same instance as the expected one. A
                        // mismatch returns Int.MIN_VALUE, and a match adds one, for example 2
                        // becomes 3.
                        if (element !== expectedElement) Int.MIN_VALUE else index + 1
                    }
                }
            }
            
            11 -> {
                val handler = captured as v1.d_2
                val composer = p1 as r2.o_2
                // Cases 11 to 13 each read one value between composer.c0 with a fixed key and
                // composer.q(false), then return that value.
                composer.c0(666084174)
                val value = handler.b
                composer.q(false)
                value
            }
            
            12 -> {
                val classification = captured as TextClassification
                val composer = p1 as r2.o_2
                composer.c0(950061013)
                val label: CharSequence? = classification.label
                // A null label becomes the string "null", because toString on a nullable receiver
                // uses Kotlin's Any?.toString.
                val value = label.toString()
                composer.q(false)
                value
            }
            
            13 -> {
                val action = captured as RemoteAction
                val composer = p1 as r2.o_2
                composer.c0(-1376593684)
                val value = action.title.toString()
                composer.q(false)
                value
            }
            
            14 -> {
                val fragment = captured as AlarmsComposeFragment
                val composer = p1 as r2.o_2

                // Despite their names, these are the masks p2 and 3 != 2 and p2 and 1 passed to
                // composer.T, the same as in case 15.
                val hasModifier =
                    (p2 as Int) and 3 != 2

                val hasState =
                    p2 and 1

                if (composer.T(hasState, hasModifier)) {
                    val feed =
                        fragment.alarms

                    val logGroupName =
                        fragment.logGroupName

                    val subtitle =
                        fragment.subtitle

                    val hasFragment =
                        composer.i(fragment)

                    val currentCallback =
                        composer.Q()

                    // A new FragmentCallbacks(6, fragment) is built and handed to composer.n0 when
                    // composer.i(fragment) is true or composer.Q() returned r2.k_2.a. Otherwise
                    // the value from composer.Q() is reused.
                    val onEventClick =
                        if (hasFragment || currentCallback === r2.k_2.a) {
                            FragmentCallbacks(
                                6,
                                fragment
                            ).also {
                                composer.n0(it)
                            }
                        } else {
                            currentCallback
                        }

                    AlarmsScreenUI(
                        feed,
                        logGroupName,
                        "Alarms",
                        subtitle,
                        onEventClick as Function1<Any?, Any?>,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.W()
                }

                Unit
            }
            
            15 -> {
                val fragment = captured as MetricsComposeFragment
                val composer = p1 as r2.o_2
                val changed = p2 as Int

                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val metricsPayloadJsonString = fragment.metricsPayloadJsonString
                    val subtitle = fragment.subtitle
                    // The screen receives the raw JSON payload string unparsed, together with a
                    // fixed title.
                    MetricsScreenUI(
                        metricsPayloadJsonString,
                        "CloudWatch metrics",
                        subtitle,
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.W()
                }

                Unit
            }
            
            else -> {
                // Default body: p1 is the response and p2 the retry count, and the result is a
                // delay in milliseconds as a Long.
                val retryDelayCalculator = captured as zb.c

                val response = p1 as zq.h0_2
                val retryCount = p2 as Int

                // Retry-After is given in seconds
                val headerDelayMs =
                    response.a
                        ?.a()
                        ?.run {
                            val headerValue =
                                this.b("Retry-After")

                            val headerSeconds =
                                headerValue?.run {
                                    gt.x_2.w(this)
                                }

                            headerSeconds
                                ?.times(1000)
                        }

                // The larger of the two delays wins. For example, a calculator result of 1500 and
                // a header of 3 give max(1500, 3000) = 3000.
                maxOf(
                    (retryDelayCalculator
                        .invoke(
                            response,
                            retryCount
                        ) as Number)
                        .toLong(),
                    headerDelayMs ?: 0L
                )
            }
        }
    }
}
