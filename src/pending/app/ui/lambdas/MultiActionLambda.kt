/*
 * Runs one of several bodies chosen by caseIndex, each casting stateHolder and body to its own
 * types and returning Unit. Case 0 composes body only while stateHolder's g value is true. Case 1
 * records a canvas and layer on stateHolder around a snapshotObserver call. Case 3 hands a node to
 * body unless a filter excludes it. The remaining cases forward to
 * AndroidCompositionLocals_androidKt.a or LifecycleEffects.observe.
 */
package app.ui.lambdas

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import effects.LifecycleEffects
import kotlin.jvm.internal.Lambda
import screen.ScreenModel

class MultiActionLambda(
    val caseIndex: Int,
    val stateHolder: Any?,
    val body: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes the same inputs in a different order; arity is not stored, and the lambda's arity
     * stays 2.
     */
    constructor(stateHolder: Any?, body: Any?, arity: Int, caseIndex: Int) : this(caseIndex, stateHolder, body)

    override fun invoke(p1: Any?, p2: Any?): Any {
        val result = Unit
        val payload = body
        val target = stateHolder

        when (caseIndex) {
            0 -> {
                val changed = (p2 as Number).toInt()
                // changed 2 gives shouldRender false and forceFlag 0. When T returns false, only W
                // runs.
                val shouldRender = changed and 3 != 2
                val forceFlag = changed and 1
                val composerImpl = p1 as r2.o_2

                if (composerImpl.T(forceFlag, shouldRender)) {
                    target as d4.g0_2

                    // Content is composed only while the state is active; otherwise its group is deactivated.
                    val active = target.g.value as Boolean
                    @Suppress("UNCHECKED_CAST")
                    val content = payload as Function2<Any?, Any?, Any?>

                    // f0 and h both receive active before the branch, so they run whether or not
                    // content is composed.
                    composerImpl.f0(active)
                    val activeChanged = composerImpl.h(active)

                    if (active) {
                        content.invoke(composerImpl, 0)
                    } else {
                        val pendingNodes = composerImpl.l_2
                        // With active false, a nonzero l_2 leads to r2.q_2.a with the message. The
                        // rest runs only when S is false: V if activeChanged is false, otherwise M
                        // is updated, G's g and h go with s to r2.p_2.k, and G.t() follows.
                        if (pendingNodes != 0) {
                            r2.q_2.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        if (!composerImpl.S) {
                            if (!activeChanged) {
                                composerImpl.V()
                            } else {
                                val reader = composerImpl.G
                                val start = reader.g
                                val end = reader.h
                                val changeList = composerImpl.M
                                changeList.d(false)
                                changeList.b.a.f(s2.i_2.c)
                                r2.p_2.k(composerImpl.s, start, end)
                                composerImpl.G.t()
                            }
                        }
                    }

                    // y and z are reset only when G.i equals z; q(false) then runs on both the
                    // active and inactive paths.
                    if (composerImpl.y) {
                        if (composerImpl.G.i == composerImpl.z) {
                            composerImpl.z = -1
                            composerImpl.y = false
                        }
                    }

                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }

                return result
            }

            1 -> {
                val canvas = p1 as n3.q_2
                val layer = p2 as q3.b_2
                target as f4.f1_2

                val layoutNode = target.g0_3
                // If layoutNode.I() is false, only C0 is set. Otherwise canvas and layer are
                // stored on target before the snapshotObserver call, and C0 is cleared after it.
                if (!(layoutNode.I())) {
                    target.C0 = true
                } else {
                    target.z0 = canvas
                    target.y0_3 = layer
                    val snapshotObserver = (f4.k0_2.a(layoutNode) as g4.t_2).snapshotObserver
                    f4.f1_2.E0
                    snapshotObserver.a.d(target, f4.d_2.C, payload as f4.e1_2)
                    target.C0 = false
                }

                return result
            }

            2 -> {
                val composer = p1 as r2.l
                AndroidCompositionLocals_androidKt.a(target as g4.t_2, payload as Function2<*, *, *>, composer, r2.p_2.D(1))
                return result
            }

            3 -> {
                val index = (p1 as Number).toInt()
                val node = p2 as n4.s_2
                val receiver = body as i3.d_2
                target as g4.g2
                val filter = target.b
                // p1 is the index and p2 the node. receiver gets h and N.l only when
                // filter.b(node.g) is false, so an excluded node changes nothing.
                val excluded = filter.b(node.g)

                if (!excluded) {
                    receiver.h(index, node)
                    receiver.N.l(result)
                }
                return result
            }

            else -> {
                // Index 4 and every other unlisted index pass stateHolder as a ScreenModel and
                // body as the owner to LifecycleEffects.observe.
                val composer = p1 as r2.l
                val model = target as ScreenModel
                val owner = payload as androidx.lifecycle.u_2

                LifecycleEffects.observe(model, owner, composer, r2.p_2.D(1))

                return result
            }
        }
    }

}
