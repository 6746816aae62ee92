package app.region

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Forwards each observed value to the wrapped function; adapters around the same function are equal.
class CallbackAdapter<T>(private val callback: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    // The second argument is the caller's variant number; every variant forwards alike.
    constructor(callback: Function1<T, Unit>, kind: Int) : this(callback)

    override fun onChanged(t: T) {
        callback.invoke(t)
    }

    /**
     * Exposes the wrapped function so two adapters over the same callback compare equal.
     */
    override fun getFunctionDelegate(): Function<*>
        = callback

    override fun equals(other: Any?): Boolean {
        // Equality compares wrapped functions, which lets an observer be removed with a fresh
        // adapter around the same callback.
        return if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Matches equals by hashing the same callback.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
