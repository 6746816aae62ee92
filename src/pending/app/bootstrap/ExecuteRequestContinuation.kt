package app.bootstrap

import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.miroza.PageRenderer

/**
 * Continuation for [ServicePageRequest.execute].
 *
 * Keeps the saved locals of the function between its suspension points and
 * re-enters it when resumed.
 */
class ExecuteRequestContinuation(
    @JvmField val pageRequest: ServicePageRequest,
    completion: ms.c?
) : os.c(completion) {

    // Saved local variables
    @JvmField var searchFilter: SearchFilter? = null

    @JvmField var callback: xs.l<*, *>? = null

    @JvmField var pageLoaded: kotlin.jvm.internal.t_2? = null

    @JvmField var pageRequested: kotlin.jvm.internal.t_2? = null

    @JvmField var resumed: Boolean = false

    @JvmField var dataFetcher: DataFetcherInterface? = null

    @JvmField var layoutFetcher: LayoutFetcherInterface? = null

    @JvmField var renderer: PageRenderer? = null

    @JvmField var nextToken: String? = null

    // Resume state
    @JvmField var result: Any? = null

    /**
     * The high bit set in invokeSuspend marks a resumption; the remaining bits select the step to
     * continue from.
     */
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        // Stored before re-entry so execute can read the value delivered at the suspension point
        // it left from.
        this.result = result
        // Marks the call below as a resumption of a suspended execution
        this.label = label or Int.MIN_VALUE
        // Arguments are placeholders; on resumption execute restores its locals from this object
        // instead of using them.
        return pageRequest.execute(
            null, null, null, null, null, false, null, this
        )
    }
}
