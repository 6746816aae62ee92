/*
 * Forwards the captured values and the composer taken from its first argument to a1.l0_2.d, and
 * always returns Unit.
 */
package app.closures

import kotlin.jvm.internal.Lambda

class ContentInvokeLambda(
    val enabled: Boolean,
    val state: g3.r_2,
    val navigator: a1.j1_2,
    val content: a1.l1_2,
    val label: String?,
    val callback: z2.c,
    val flags: Int,
    val changed: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
        override fun invoke(p0: Any?, p1: Any?): Any? {
            val composer = p0 as r2.l
            (p1 as Number).toInt()
            // The low bit of flags is forced on before r2.p_2.D transforms it; the second
            // argument's int is read only to satisfy the cast.
            val mergedFlags = r2.p_2.D(flags or 1)
            val changedFlags = changed
            a1.l0_2.d(enabled, state, navigator, content, label, callback, composer, mergedFlags, changedFlags)
            return Unit
        }
    }
