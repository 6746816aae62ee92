package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/***
 * Observer that hands each value to the wrapped function; two observers are equal
 * when they wrap the same function.
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality needs an Observer that is also a FunctionAdapter, so a LiveData observer that wraps
     * the same function counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    /**
     * Matches equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
