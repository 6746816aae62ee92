/*
 * Runs as a two-argument suspend lambda over a CoroutineScope, choosing for an optional session
 * key between DeviceRegistrar.register and DeviceRegistrar.updatePushToken. invokeSuspend is a
 * resumable state machine: label records which suspending call is in flight, and the saved fields
 * carry locals across a suspension so that a resume in state 2 can rebuild them. create copies the
 * three constructor arguments into a fresh instance, and invoke starts that instance with a
 * successful Unit result, so each invocation runs with its own state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notifications

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Registers the device when there is no session key or it matches the stored one; otherwise updates the push token.
class CollectSessionCoroutine(sessionKey: String?, sessionService: DeviceRegistrar, deviceAction: Function1<*, *>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<kotlinx.coroutines.CoroutineScope, Continuation<Any?>, Any?> {
    private val sessionKey = sessionKey
    private val sessionService = sessionService
    private val deviceAction = deviceAction
    /**
     * The saved fields hold locals while the coroutine is suspended and are read back in state 2.
     * savedService, currentKey and savedAction are nulled before the last suspending call because
     * no later state reads them.
     */
    var savedKey: String? = null
    var savedService: DeviceRegistrar? = null
    var currentKey: String? = null
    var savedAction: Function1<*, *>? = null
    var savedInt0: Int = 0
    var savedInt1: Int = 0
    var savedInt2: Int = 0
    /**
     * State numbers: 0 means not started, 1 means register is running for a null key, 2 means
     * readSession is running, 3 means register is running after a key match, and 4 means
     * updatePushToken is running. Any other value throws.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> { return CollectSessionCoroutine(sessionKey, sessionService, deviceAction, completion as Continuation<Any?>) }

    override operator fun invoke(p0: kotlinx.coroutines.CoroutineScope, p1: Continuation<Any?>): Any? { return (create(p0, p1) as CollectSessionCoroutine).invokeSuspend(Result.success(Unit)) }

    public override fun invokeSuspend(invoker: Result<Any?>): Any? {
        var key = sessionKey
        var service = sessionService
        var action = deviceAction
        var intValue0 = 0
        val intValue1: Int
        val intValue2: Int
        val expectedKey: String?
        val storedKey: Any?
        when (label) {
            0, 1 -> {
                invoker.throwOnFailure()
                // The label check stops a resume into state 1 from registering a second time. That
                // resume falls through to the null-key return below.
                if (label == 0 && key == null) {
                    savedKey = null
                    savedService = null
                    savedInt0 = 0
                    savedInt1 = 0
                    label = 1
                    if (DeviceRegistrar.register(service, action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (key == null) {
                    return Unit
                }
                savedKey = key
                savedService = service
                currentKey = key
                savedAction = action
                savedInt0 = 0
                savedInt1 = 0
                savedInt2 = 0
                label = 2
                // readSession either returns the stored value directly or returns
                // COROUTINE_SUSPENDED. In the second case the value arrives later through invoker
                // in state 2.
                storedKey = service.readSession(this)
                if (storedKey === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                intValue1 = 0
                intValue2 = 0
                expectedKey = key
            }
            2 -> {
                intValue2 = savedInt2
                intValue1 = savedInt1
                intValue0 = savedInt0
                action = savedAction!!
                expectedKey = currentKey
                service = savedService!!
                key = savedKey
                storedKey = invoker.getOrThrow()
            }
            // States 3 and 4 rethrow a failure from their call, otherwise discard its result, and
            // complete with Unit.
            3, 4 -> {
                invoker.throwOnFailure()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            } }
        // Example: a sessionKey of "a" with a stored "a" takes the register branch. A stored "b"
        // or null takes updatePushToken with "a".
        if (storedKey == expectedKey) {
            savedKey = key
            savedService = null
            currentKey = null
            savedAction = null
            savedInt0 = intValue0
            savedInt1 = intValue1
            savedInt2 = intValue2
            label = 3
            if (DeviceRegistrar.register(service, action, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            savedKey = key
            savedService = null
            currentKey = null
            savedAction = null
            savedInt0 = intValue0
            savedInt1 = intValue1
            savedInt2 = intValue2
            label = 4
            if (service.updatePushToken(expectedKey, action, null, true, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

}
