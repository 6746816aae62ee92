/*
 * Starts one data request in the given scope and hands it back through shared refs, without
 * suspending. The page request's dataParameters pass through js.x_2.m and
 * updateNextTokenInParameters. A DataRequestCoroutine is built from them with the fetcher,
 * identifier and filter. What qt.a0_2.g returns is stored in dataResultRef, then renderedRef is
 * set true. PageRenderCoroutine supplies the refs and later reads dataResultRef.
 */
package app.bootstrap

import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import datafetch.DataRequestCoroutine

/**
 * Coroutine body that starts the asynchronous data fetch of a page request and
 * stores its deferred result in [dataResultRef].
 */
class DataFetchCoroutine(
    @JvmField val pageRequest: ServicePageRequest,
    @JvmField val dataResultRef: kotlin.jvm.internal.x_2,
    @JvmField val renderedRef: kotlin.jvm.internal.t_2,
    @JvmField val dataFetcher: DataFetcherInterface?,
    @JvmField val dataIdentifier: String?,
    @JvmField val searchFilter: SearchFilter?,
    completion: ms.c?
) : os.i_2(2, completion), xs.p_2<Any?, Any?, Any?> {

    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: ms.c): ms.c {
        val coroutine = DataFetchCoroutine(
            pageRequest, dataResultRef, renderedRef, dataFetcher, dataIdentifier, searchFilter, completion
        )
        coroutine.scope = value
        return coroutine
    }

    /**
     * Binds a new copy to the scope and runs its body once, always returning unit and never the
     * suspension marker, whatever invokeSuspend gives back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1 as qt.x_2, p2 as ms.c) as DataFetchCoroutine
        val unit = `is`.z_2.a
        coroutine.invokeSuspend(unit)
        return unit
    }

    /**
     * The body has no suspension point, so it returns unit right after both refs are written.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineScope = scope as qt.x_2
        `is`.a_2.f(result)
        val request = pageRequest
        val parameters = request.updateNextTokenInParameters(js.x_2.m(request.dataParameters))
        val deferred = qt.a0_2.g(
            coroutineScope,
            null,
            DataRequestCoroutine(dataFetcher, request, parameters, dataIdentifier, searchFilter, null, 11),
            3
        )
        dataResultRef.a = deferred
        renderedRef.a = true
        return `is`.z_2.a
    }
}
