/*
 * Renders the log events screen of a LogEventFragment as two nested composable bodies, chosen by
 * caseIndex. Case 0 wraps a new instance with caseIndex 1 in AppTheme.provide. The other case sets
 * up a column layout node and gets a LogEventsViewModel from the current ViewModelStoreOwner. It
 * then builds a LogEventsRequest from the fragment's log group and stream names and passes these,
 * with the fragment's logEventsHandler, to CloudWatchLogEvents. Both bodies take the composer as
 * p1 and an Int of change flags as p2, and they call composer.W() instead of their content when
 * composer.T returns false.
 */
package app.logs.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEvents
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogEventFragment

import app.theme.AppTheme

/**
 * caseIndex selects the body run by invoke; both bodies read the captured fragment.
 */
class LogEventsContentLambda(
    val fragment: LogEventFragment,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                val composer = p1 as r2.o_2

                // The flags are reduced to p2 and 1 and to the test p2 and 3 != 2 before calling
                // composer.T. For example, p2 = 2 gives T(0, false), and p2 = 3 gives T(1, true).
                if (
                    composer
                        .T(
                            (p2 as Int) and 1,
                            p2 and 3 != 2
                        )
                ) {
                    val fragment = fragment
                    // The content passed in is a fresh instance with caseIndex 1, so the theme
                    // wraps the other branch of this same class.
                    AppTheme.provide(
                        z2.d_2.d(
                            1792778723,
                            LogEventsContentLambda(fragment, 1),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.W()
                }

                Unit
            }
            
            else -> {
                val composer = p1 as r2.o_2

                if (
                    composer
                        .T(
                            (p2 as Int) and 1,
                            p2 and 3 != 2
                        )
                ) {
                    // Column layout node: measure policy, locals, key hash and modifier
                    val measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val modifier = g3.a_2.c(g3.o_2.b, composer)
                    val constructor = f4.g_2.b
                    composer.g0()
                    // composer.S picks between handing the constructor to composer.l and calling
                    // composer.q0(); in both paths the five property calls follow in this fixed
                    // order.
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    r2.p_2.B(measurePolicy, composer, f4.g_2.f)
                    r2.p_2.B(localMap, composer, f4.g_2.e)
                    r2.p_2.v(composer, compositeKeyHash, f4.g_2.g)
                    r2.p_2.y(composer, f4.g_2.h)
                    r2.p_2.B(modifier, composer, f4.g_2.d)

                    // checkNotNull throws IllegalStateException with this message when no owner is
                    // found, so nothing below runs without one.
                    val owner: ViewModelStoreOwner = checkNotNull(k7.a_2.a(composer)) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                    // Owners that have a default factory supply their default creation extras; all
                    // others get CreationExtras.Empty.
                    val extras: CreationExtras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                        else CreationExtras.Empty
                    val model = zp.c.a(LogEventsViewModel::class, owner, null, extras, composer) as LogEventsViewModel

                    val fragment = fragment
                    val logGroupName = fragment.logGroupName
                    val logStreamName = fragment.logStreamName
                    // Without a stream name the request asks for 100 events, and for a single
                    // stream it asks for 30. For example, logStreamName = null gives limit 100.
                    val limit: Int = if (logStreamName == null) 100 else 30
                    // Only limit is passed by name; any other LogEventsRequest parameters keep
                    // their defaults.
                    val request = LogEventsRequest(logGroupName, logStreamName, limit = limit)

                    // The weight checked here is the same literal 1.0f passed to j1.k1_2 below, so
                    // with a positive value the error call is not reached.
                    if (!(1.0f > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero")
                    }
                    CloudWatchLogEvents(
                        model,
                        request,
                        d1.p_2.f(
                            j1.k1_2(1.0f, true),
                            (composer.k(n2.h1_2.a) as n2.g1_2).p,
                            n3.y_2.b
                        ),
                        fragment.logEventsHandler,
                        composer,
                        LogEventsViewModel.`$stable` or (LogEventsRequest.`$stable` shl 3),
                        0
                    )

                    // composer.q(true) runs only on the branch that called composer.g0() above, so
                    // the two stay paired.
                    composer.q(true)
                } else {
                    composer.W()
                }

                Unit
            }
        }
    }
}
