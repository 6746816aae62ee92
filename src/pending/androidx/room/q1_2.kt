/*
 * Implements a two-argument suspend lambda as a resumable state machine, with kind choosing
 * between two bodies. With kind 0 it calls w1_2.a with owner and its stored value as a d8.k_2, and
 * returns that call's result. With any other kind it treats the stored value as a j1_2 and calls
 * c() first. When c() reports false, it runs b() with IMMEDIATE and a fresh kind-0 instance of
 * this class and returns the resulting set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.room

import android.database.SQLException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class q1_2(
    @JvmField val owner: w1_2,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var value: Any? = null

    @JvmField
    var state: Int = 0

    /**
     * create copies owner and kind into a fresh instance and stores the first argument in value,
     * which invokeSuspend reads later.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = q1_2(owner, completion as Continuation<Any?>?, kind)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as q1_2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (kind == 0) {
            return when (state) {
                0 -> {
                    result.getOrThrow()
                    // state is set to 1 before the call, so a resume after suspension lands in the
                    // branch that rethrows a failure or returns the result.
                    state = 1
                    w1_2.a(owner, value as d8.k_2, this)
                }
                1 -> {
                    result.getOrThrow()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            return dispatchCoroutine2(result)
        }
    }

    // Returns an empty set when c() reports true or the transaction fails with SQLException.
    private fun dispatchCoroutine2(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val v: j1_2
        var outcome: Any?

        when (state) {
            0 -> {
                result.getOrThrow()
                v = value as j1_2
                value = v
                state = 1
                outcome = v.c(this)
                if (outcome === suspended) return suspended
            }
            1 -> {
                v = value as j1_2
                // Reached on resume after c() suspended; the boolean answer arrives as the result.
                outcome = result.getOrThrow()
            }
            2 -> {
                return try {
                    // Reached on resume after b() suspended; an SQLException carried in the result
                    // also becomes an empty set.
                    result.getOrThrow() as Set<*>
                } catch (e: SQLException) {
                    emptySet<Any?>()
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (outcome as Boolean) return emptySet<Any?>()

        try {
            val mode = i1_2.IMMEDIATE
            val query = q1_2(owner, null, 0)
            // value is cleared and state is set to 2 before b() runs, so a resume after suspension
            // goes to the state-2 branch.
            value = null
            state = 2
            outcome = v.b(mode, query, this)
            if (outcome === suspended) return suspended
        } catch (e: SQLException) {
            return emptySet<Any?>()
        }
        return outcome as Set<*>
    }
}
