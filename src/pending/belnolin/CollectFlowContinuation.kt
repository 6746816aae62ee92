/*
 * Passes flow and collector to y0_2.j as a restartable suspend step with two entry states; kind 0
 * and kind 1 follow identical code paths. invoke builds a fresh copy bound to the caller's
 * continuation and starts it. invokeSuspend moves label from 0 to 1 around the y0_2.j call, so a
 * later resume finishes with Unit.
 */
package belnolin

import ns.a_2
import os.i_2
import qt.x_2
import tt.y0_2
import xs.p_2

class CollectFlowContinuation(
    @JvmField val flow: tt.i_2, collector: p_2, completion: ms.c?, @JvmField val kind: Int
) : i_2(2, completion), p_2 {
    @JvmField var label = 0
    /**
     * The collector argument must also be an i_2, or construction throws ClassCastException.
     */
    @JvmField val collector: i_2 = collector as i_2

    /**
     * Each copy keeps flow, collector and kind and gets c1 as its completion, so its label starts
     * again at 0.
     */
    override fun create(o: Any?, c1: ms.c): ms.c {
        when (kind) {
            0 -> {
                val collector = this.collector
                return CollectFlowContinuation(flow, collector as p_2, c1, 0)
            }

            else -> {
                val collector = this.collector
                return CollectFlowContinuation(flow, collector as p_2, c1, 1)
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val scope = o as x_2
        val c1 = o1 as ms.c
        return when (kind) {
            0 -> (create(scope, c1) as CollectFlowContinuation).invokeSuspend(Unit)
            else -> (create(scope, c1) as CollectFlowContinuation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        `is`.a_2.f(o)
                        // Set before the call so that a resume after suspension lands in branch 1
                        // instead of repeating the call.
                        label = 1
                        val result = y0_2.j(flow, collector as p_2, this)
                        val suspended = a_2.COROUTINE_SUSPENDED
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        `is`.a_2.f(o)
                    }

                    else -> {
                        // Reached for any label other than 0 or 1; null is returned after the
                        // call.
                        t9.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        `is`.a_2.f(o)
                        label = 1
                        val result = y0_2.j(flow, collector as p_2, this)
                        val suspended = a_2.COROUTINE_SUSPENDED
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        `is`.a_2.f(o)
                    }

                    else -> {
                        t9.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
