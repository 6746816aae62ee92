/*
 * Calls a member of service.a chosen by kind: kind 1 calls g, and every other kind calls b.
 */
package app.obnodor.ui

import kotlinx.coroutines.CoroutineScope

import app.composable.g0_2

class FetchCoroutine(
    val kind: Int,
    val service: g0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> service.a.b()
            1 -> service.a.g()
            2 -> service.a.b()
            else -> service.a.b()
        }
    }
}
