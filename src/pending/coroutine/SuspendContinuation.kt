package coroutine

import androidx.lifecycle.w_2
import app.util.xb_2
import kotlin.jvm.internal.x_2

/**
 * Holds the spilled state of one suspending call so the call can pick up where it stopped when
 * resumed.
 */
class SuspendContinuation(completion: ms.c) : os.c(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var ref: x_2? = null
    @JvmField var owner: w_2? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // the sign bit marks that the call is being resumed
        label = label or Int.MIN_VALUE
        return xb_2.b(null, this)
    }
}
