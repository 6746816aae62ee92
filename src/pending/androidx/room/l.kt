/*
 * A suspend block that calls x.c.g() when a is 0 or 1, and x.e() otherwise.
 */
package androidx.room

import kotlinx.coroutines.CoroutineScope

class l(val x: n_2, val a: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (a) {
            0 -> x.c.g()
            1 -> x.c.g()
            else -> x.e()
        }
    }
}
