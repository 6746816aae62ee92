/*
 * Implements a two-argument suspend lambda as a hand-written state machine, with the body chosen
 * by caseIndex. invoke makes a fresh instance through create, copying owner, context and action,
 * and runs invokeSuspend on it, so each call keeps its own label. The non-zero case hands a new
 * case-0 instance, together with vt.l.a, to qt.a0_2.L. In both cases label moves from 0 to 1
 * before the suspending call, so a later resume only checks the result and returns Unit.
 */
package app.signin3

import android.content.Context

import app.biometrics.BiometricsManager
import app.compose.ReorderCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope

// Case 0 runs the biometric prompt; any other case runs case 0 on the main dispatcher.
class ObserveStateSuspendLambda(
    val owner: IdentityListViewModel,
    val context: Context,
    val action: ReorderCallback,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

        /**
         * label records progress: 0 before the first step and 1 once the suspending call has
         * started. Any other value on entry throws IllegalStateException.
         */
        var label: Int = 0

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            return when (this.caseIndex) {
                // create maps case 0 to 0 and every other case to 1, so any caseIndex other than 0
                // behaves like 1, as it does in invokeSuspend.
                0 -> ObserveStateSuspendLambda(this.owner, this.context, this.action, completion as Continuation<Any?>, 0)
                else -> ObserveStateSuspendLambda(this.owner, this.context, this.action, completion as Continuation<Any?>, 1)
            }
        }

        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
            return when (this.caseIndex) {
                // Both branches do the same thing: the new instance starts at label 0 with Unit as
                // its initial result.
                0 -> (this.create(p1, p2) as ObserveStateSuspendLambda).invokeSuspend(Result.success(Unit))
                else -> (this.create(p1, p2) as ObserveStateSuspendLambda).invokeSuspend(Result.success(Unit))
            }
        }
        
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            val suspended = COROUTINE_SUSPENDED

            when (this.caseIndex) {
                0 -> {
                    if (this.label != 0) {
                        // On resume with label 1, throwOnFailure rethrows any exception carried by
                        // result; otherwise control falls through to return Unit.
                        if (this.label == 1) {
                            result.throwOnFailure()
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    } else {
                        result.throwOnFailure()

                        val owner = this.owner
                        // The cast requires owner.biometricsManager to be a Lazy whose value is a
                        // BiometricsManager; reading value creates it on first use.
                        val biometricsManager = (owner.biometricsManager as Lazy<*>).value as BiometricsManager
                        val firstCallback = IdentityListCallback(owner, 1)
                        val secondCallback = IdentityListCallback(owner, 2)
                        // SwitchingFunction2 case 0 ignores its two arguments and only invokes
                        // action.
                        val dialogAction = SwitchingFunction2(0, action)
                        // label is set before the call, so if authenticate suspends and later
                        // resumes this continuation, the label-1 path runs instead of starting the
                        // prompt again.
                        this.label = 1

                        biometricsManager.authenticate(
                            this.context,
                            firstCallback,
                            secondCallback,
                            dialogAction,
                            this
                        ).run {
                            // Inside run, this is the call's return value. COROUTINE_SUSPENDED is
                            // passed up so the caller suspends; any other value finishes with
                            // Unit.
                            if (this === suspended) return suspended
                        }
                    }
                    return Unit
                }
                
                else -> {
                    if (this.label != 0) {
                        if (this.label == 1) {
                            result.throwOnFailure()
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    } else {
                        result.throwOnFailure()

                        // The case-0 block is built with a null completion; its invoke creates a
                        // new instance bound to whatever continuation it is given.
                        val block = ObserveStateSuspendLambda(this.owner, this.context, this.action, null, 0)
                        this.label = 1

                        qt.a0_2.L(
                            vt.l.a,
                            block,
                            this
                        ).run {
                            if (this === suspended) return suspended
                        }
                    }
                    return Unit
                }
            }
        }
    }
