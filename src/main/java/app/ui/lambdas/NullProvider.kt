/*
 * Shared zero-argument lambda, exposed as INSTANCE, whose invoke always returns null.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

class NullProvider(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return null
    }

    companion object {

        @JvmField
        val INSTANCE = NullProvider(0)
    }
}
