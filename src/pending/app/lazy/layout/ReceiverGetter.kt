/*
 * A property reference bound to a receiver. For indexes 0 to 6, get casts the receiver to o2_2 and
 * returns its value. For any other index it returns the simple name of the receiver's class, and
 * invoke returns the same result.
 */
package app.lazy.layout

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0
import r2.o2_2

class ReceiverGetter(
  flags: Int,
  val index: Int,
  owner: Class<*>,
  boundReceiver: Any?,
  name: String,
  signature: String
): PropertyReference0(boundReceiver, owner, name, signature, flags), KProperty0<Any?> {
  public override fun computeReflected(): KCallable<*> = Reflection.property0(this)
  /**
   * Indexes outside 0..6, including negative ones, take the else branch. The cast throws if the
   * receiver is not an o2_2.
   */
  override fun get(): Any? = when (index) {
      0 -> (receiver as o2_2<*>).value
      1 -> (receiver as o2_2<*>).value
      2 -> (receiver as o2_2<*>).value
      3 -> (receiver as o2_2<*>).value
      4 -> (receiver as o2_2<*>).value
      5 -> (receiver as o2_2<*>).value
      6 -> (receiver as o2_2<*>).value
      else -> receiver.javaClass.simpleName
    }
  override fun invoke(): Any? = get()
}
