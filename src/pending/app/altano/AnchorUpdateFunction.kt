/*
 * Two-argument function whose action depends on kind: kind 0 takes a packed event and a
 * continuation and launches an AnchorUpdateBlock in the bound SuspendReceiver's coroutine scope
 * with the event's value, while any other kind passes a Composer and an integer to the bound
 * ComposableLambda.
 */
package app.altano

import coroutines.CoroutineLauncher
import kotlin.coroutines.Continuation
import lambdas.ComposableLambda
import runtime.Composer
import units.PackedValue

class AnchorUpdateFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, boundReceiver, name, signature), Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val event: PackedValue = p1 as PackedValue
                val p2e: Continuation<*> = p2 as Continuation<*>
                val recieverLaunchFun: SuspendReceiver = receiver as SuspendReceiver
                CoroutineLauncher.launch(
                    recieverLaunchFun.scope.coroutineScope(),
                    null,
                    null,
                    AnchorUpdateBlock(recieverLaunchFun, event.value, null, 1),
                    3
                )
            }
            else -> {
                (receiver as ComposableLambda).invoke(p1 as Composer, (p2 as Number).toInt())
            }
        }
        // Neither branch passes on a result, so callers always get Unit.
        return Unit
    }
}
