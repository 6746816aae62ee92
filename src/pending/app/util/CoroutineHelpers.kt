/*
 * Renders a tab node through the one content callback matched to its kind, recursing into the
 * node's children when no kind matches, and provides three helpers that create, unwrap or start a
 * continuation for a block. The continuation helpers pick one wrapper when the completion's
 * context is the very object ms.h_2.a, and otherwise a wrapper that also carries the context.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun renderTabContent(
    tabView: sv.a_2,
    content: dq.d_2,
    serviceDisplayName: String,
    isRefresh: Boolean = true,
) {
    val kind = tabView.a
    val localState = cq.d_2.e.current
    // The scope is rebuilt only when the tab, the service name or the local state changes; other
    // recompositions reuse the same instance.
    val scope = remember(tabView, serviceDisplayName, localState) {
        dq.e_2(serviceDisplayName, tabView, localState, ot.c.y)
    }
    if (isRefresh) {
        val spacing = cq.d_2.f.current.a
        j1.e_2.h(j1.k2.h(g3.o_2.b, spacing))
    }
    when (kind) {
        rv.a_2.E -> content.a(scope)
        rv.a_2.T -> content.b(scope)
        rv.a_2.f -> content.c(scope)
        rv.a_2.g -> content.d(scope)
        rv.a_2.y -> content.e(scope)
        rv.a_2.z -> content.f(scope)
        rv.a_2.A -> content.g(scope)
        rv.a_2.B -> content.h(scope)
        rv.a_2.C -> content.i(scope)
        rv.a_2.D -> content.j(scope)
        rv.a_2.w -> content.k(scope)
        rv.a_2.x -> content.l(scope)
        rv.a_2.e -> content.m(scope)
        rv.a_2.j -> content.n(scope)
        rv.a_2.c -> content.o(scope)
        rv.a_2.b -> content.p(scope)
        rv.a_2.u -> content.q(scope)
        rv.a_2.f0 -> content.r(scope)
        wv.b_2.b -> content.s(scope)
        else -> {
            // Nodes without their own content render their children instead.
            for (child in tabView.a()) {
                // Children get the same content, service name and isRefresh, so when isRefresh is
                // true the block guarded by it runs again for every nested level.
                renderTabContent(child, content, serviceDisplayName, isRefresh)
            }
        }
    }
}

fun createContinuation(receiver: ms.c<Any?>, completion: ms.c<Any?>, block: xs.p_2): ms.c<Any?> {
    // A block that is an os.a_2 builds its own continuation, skipping the wrapper choice below.
    if (block is os.a_2) {
        return block.create(receiver, completion)
    }
    val context = completion.context
    if (context === ms.h_2.a) {
        return ns.c(completion, receiver, block)
    }
    return ns.d_2(completion, context, block, receiver)
}

fun interceptedOrSelf(continuation: ms.c<Any?>): ms.c<Any?> {
    val impl = continuation as? os.c
    if (impl != null) {
        val intercepted = impl.intercepted()
        if (intercepted != null) {
            return intercepted
        }
    }
    return continuation
}

fun invokeWithCompletion(block: xs.p_2, receiver: Any?, completion: ms.c<Any?>): Any? {
    val context = completion.context
    val wrapper: os.a_2 = if (context === ms.h_2.a) ns.e_2(completion) else ns.f_2(completion, context)
    return block.invoke(receiver, wrapper)
}
