package app.dashboard.compose

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable

/**
 * The flags value is handed to PropertyReference0 unchanged.
 */
class ReceiverValueReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : PropertyReference0(receiver, owner, name, signature, flags) {
    override fun computeReflected(): KCallable<*> = Reflection.property0(this)
    /**
     * The receiver must be a State holder; get reads its current value on each call instead of
     * caching it.
     */
    override fun get(): Any? = (receiver as androidx.compose.runtime.State<*>).value
    override fun invoke(): Any? = get()
}
