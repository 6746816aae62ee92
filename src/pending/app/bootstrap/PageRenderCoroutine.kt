/*
 * Drives one page load as a resumable state machine: label records which suspension point to
 * continue from, and the ref fields carry the working refs across suspensions. Data is started
 * first by DataFetchCoroutine, CustomDataCoroutine or DefaultDataCoroutine, depending on the
 * request, and its result lands in the data ref. The cached layout is then looked up: a fresh,
 * non-stale one sets cacheHitRef, otherwise LayoutRequestCoroutine is started with the layout ref.
 * After the data response is awaited and checked, the page is rendered with the cached layout,
 * then the awaited layout is compared and rendered only if it differs.
 */
package app.bootstrap

import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.CachedLayout
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.console.mobile.network.networking.NetworkResponseMessage
import com.amazon.aws.miroza.PageRenderer
import customdata.CustomDataCoroutine
import defaults.DefaultDataCoroutine
import errors.PageError
import jsonutil.JsonDecoding
import jsonutil.JsonElements
import layout.LayoutRequestCoroutine
import metrics.MetricEvent
import metricsclient.AcmaMetricClient

/**
 * Coroutine body that renders a service page.
 *
 * Starts the data fetch, looks up a cached layout and fetches a fresh one when
 * the cached one is missing or stale. Renders with the cached layout first and
 * renders again when the fetched layout differs from it. A failed data response
 * is reported through the request's error event.
 */
class PageRenderCoroutine(
    @JvmField val pageRequest: ServicePageRequest,
    @JvmField val layoutFetcher: LayoutFetcherInterface,
    @JvmField val cacheHitRef: kotlin.jvm.internal.t_2,
    @JvmField val dataIdentifier: String?,
    @JvmField val renderedRef: kotlin.jvm.internal.t_2,
    @JvmField val dataFetcher: DataFetcherInterface?,
    @JvmField val searchFilter: SearchFilter?,
    @JvmField val renderer: PageRenderer,
    completion: ms.c?
) : os.i_2(2, completion), xs.p_2<Any?, Any?, Any?> {

    // Saved local variables
    @JvmField var processedData: String? = null

    /**
     * Resume point: 0 on first entry, 1 to 7 after each suspension; any other value reaches
     * t9.d_2.i and the body returns null.
     */
    @JvmField var label: Int = 0

    /**
     * Only label 0 reads the scope, to start the data work; saves after the cached-layout lookup
     * set it to null.
     */
    @JvmField var scope: Any? = null

    /**
     * This field and the three below keep the local refs across suspensions. Each save point
     * writes the ones the remaining steps still read and nulls the rest, so a save before label 4
     * leaves dataResultRef null while layoutResultRef stays set.
     */
    @JvmField var dataResultRef: kotlin.jvm.internal.x_2? = null

    @JvmField var layoutResultRef: kotlin.jvm.internal.x_2? = null

    @JvmField var cachedLayoutRef: kotlin.jvm.internal.x_2? = null

    /**
     * Starts true for each lookup and turns false when the cached layout is missing or stale.
     */
    @JvmField var useCachedLayoutRef: kotlin.jvm.internal.t_2? = null

    /**
     * Copies every constructor argument into a new instance bound to the given scope; its state
     * fields start at their defaults, so it begins at label 0.
     */
    override fun create(value: Any?, completion: ms.c): ms.c {
        val coroutine = PageRenderCoroutine(
            pageRequest, layoutFetcher, cacheHitRef, dataIdentifier, renderedRef, dataFetcher, searchFilter,
            renderer, completion
        )
        coroutine.scope = value
        return coroutine
    }

    /**
     * Unlike DataFetchCoroutine, returns whatever invokeSuspend yields, which can be the
     * suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as qt.x_2, p2 as ms.c) as PageRenderCoroutine).invokeSuspend(`is`.z_2.a)
    }

    /**
     * Each call either saves its locals, sets label and returns the suspension marker, or runs to
     * an end value: unit after rendering or after posting an error, null when no layout result is
     * available.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineScope = scope as qt.x_2?
        val currentLabel = label
        val unit = `is`.z_2.a
        val request = pageRequest
        var errorMessage: String? = null
        val suspended = ns.a_2.COROUTINE_SUSPENDED
        lateinit var cachedRef: kotlin.jvm.internal.x_2
        var data: String? = null
        var awaitedLayout: Any? = null
        // The nested labelled blocks let each resume case jump past its own block: return@l7 to
        // the cached-layout check, return@l6 to marking the cache hit, return@l5 to awaiting data,
        // return@l4 to reading the response, return@l3 to the status check, return@l2 to awaiting
        // the layout and return@l1 to comparing layouts.
        run l1@{
            lateinit var layoutRef: kotlin.jvm.internal.x_2
            run l2@{
                var response: `is`.j_2<*, *>? = null
                run l3@{
                    var awaitedData: Any? = null
                    run l4@{
                        lateinit var dataRef: kotlin.jvm.internal.x_2
                        run l5@{
                            run l6@{
                                lateinit var useCachedRef: kotlin.jvm.internal.t_2
                                var cachedResult: Any? = null
                                run l7@{
                                    // Each label continues right after the suspension point it was saved at
                                    when (currentLabel) {
                                        // First entry: makes the data and layout refs, then starts
                                        // exactly one data source.
                                        0 -> run start@{
                                            `is`.a_2.f(result)
                                            dataRef = kotlin.jvm.internal.x_2(0)
                                            layoutRef = kotlin.jvm.internal.x_2(0)
                                            val requestDataIdentifier = request.dataIdentifier
                                            // The check reads the request's own dataIdentifier,
                                            // while DataFetchCoroutine gets this coroutine's
                                            // dataIdentifier; only this branch can suspend before
                                            // the cached-layout lookup.
                                            if (requestDataIdentifier != null && !gt.q_2.M(requestDataIdentifier)) {
                                                val fetch = DataFetchCoroutine(
                                                    request, dataRef, renderedRef, dataFetcher, dataIdentifier,
                                                    searchFilter, null
                                                )
                                                this.scope = coroutineScope
                                                this.dataResultRef = dataRef
                                                this.layoutResultRef = layoutRef
                                                label = 1
                                                // When qt.a0_2.n completes without suspending,
                                                // return@start falls through to the cached-layout
                                                // lookup, the same place label 1 resumes at.
                                                if (qt.a0_2.n(fetch, this) === suspended) {
                                                    return suspended
                                                }
                                                return@start
                                            }
                                            val pageRequestCustomData = request.pageRequestCustomData
                                            // Custom data is chosen over the default only when
                                            // targetCustomData is non-null and non-empty; either
                                            // way the result goes into dataRef and control reaches
                                            // the lookup without suspending.
                                            if (pageRequestCustomData != null) {
                                                val targetCustomData = pageRequestCustomData.targetCustomData
                                                if (targetCustomData != null && !targetCustomData.isEmpty()) {
                                                    dataRef.a = qt.a0_2.g(
                                                        coroutineScope, null, CustomDataCoroutine(request, null, 20), 3
                                                    )
                                                    return@start
                                                }
                                            }
                                            dataRef.a = qt.a0_2.g(coroutineScope, null, DefaultDataCoroutine(2, null, 4), 3)
                                        }
                                        // Resumed after DataFetchCoroutine: restores the refs and
                                        // falls through to the lookup.
                                        1 -> {
                                            layoutRef = this.layoutResultRef!!
                                            dataRef = this.dataResultRef!!
                                            `is`.a_2.f(result)
                                        }
                                        // The value resumed with is the cached-layout lookup's
                                        // result.
                                        2 -> {
                                            useCachedRef = this.useCachedLayoutRef!!
                                            cachedRef = this.cachedLayoutRef!!
                                            layoutRef = this.layoutResultRef!!
                                            dataRef = this.dataResultRef!!
                                            `is`.a_2.f(result)
                                            cachedResult = result
                                            return@l7
                                        }
                                        // Resumed after LayoutRequestCoroutine; goes on to
                                        // awaiting the data and skips setting cacheHitRef.
                                        3 -> {
                                            cachedRef = this.cachedLayoutRef!!
                                            layoutRef = this.layoutResultRef!!
                                            dataRef = this.dataResultRef!!
                                            `is`.a_2.f(result)
                                            return@l5
                                        }
                                        // Resumed with the awaited data response.
                                        4 -> {
                                            cachedRef = this.cachedLayoutRef!!
                                            layoutRef = this.layoutResultRef!!
                                            `is`.a_2.f(result)
                                            awaitedData = result
                                            return@l4
                                        }
                                        // Resumed after the render with the cached layout; data
                                        // comes back from processedData for a possible second
                                        // render.
                                        5 -> {
                                            data = processedData
                                            cachedRef = this.cachedLayoutRef!!
                                            layoutRef = this.layoutResultRef!!
                                            `is`.a_2.f(result)
                                            return@l2
                                        }
                                        // Resumed with the awaited layout.
                                        6 -> {
                                            data = processedData
                                            cachedRef = this.cachedLayoutRef!!
                                            `is`.a_2.f(result)
                                            awaitedLayout = result
                                            return@l1
                                        }
                                        // Resumed after the final render; nothing is left to do.
                                        7 -> {
                                            `is`.a_2.f(result)
                                            return unit
                                        }
                                        else -> {
                                            t9.d_2.i("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                    }
                                    // Labels 0 and 1 reach here, with a new cached ref and a
                                    // use-cached flag that starts true.
                                    cachedRef = kotlin.jvm.internal.x_2(0)
                                    useCachedRef = kotlin.jvm.internal.t_2()
                                    useCachedRef.a = true
                                    val layoutIdentifier = request.layoutIdentifier
                                    this.scope = coroutineScope
                                    this.dataResultRef = dataRef
                                    this.layoutResultRef = layoutRef
                                    this.cachedLayoutRef = cachedRef
                                    this.useCachedLayoutRef = useCachedRef
                                    label = 2
                                    cachedResult = layoutFetcher.getCachedLayout(layoutIdentifier, this)
                                    if (cachedResult === suspended) {
                                        return suspended
                                    }
                                }
                                // A null lookup result and a stale layout both clear the flag. A
                                // stale layout is still kept in cachedRef, so it is rendered first
                                // and the fetched layout replaces it only if different.
                                val cachedLayout = cachedResult as CachedLayout?
                                if (cachedLayout != null) {
                                    cachedRef.a = cachedLayout.layout
                                    if (cachedLayout.stale) {
                                        // Layout found, but it's stale
                                        request.layoutIdentifier
                                        i.a_2.j(arrayOf<Any>())
                                        useCachedRef.a = false
                                    } else {
                                        // Only a fresh cached layout records the ui_srv_cached
                                        // metric, with a service part added when service is
                                        // non-null.
                                        val metricService = request.pmetMetricService
                                        val metricName = "ui_srv_cached" +
                                            if (request.service != null) g0.s1_2.x("_", request.service) else ""
                                        val resource = request.resource
                                        metricService.record(MetricEvent(metricName, 1, resource))
                                    }
                                } else {
                                    useCachedRef.a = false
                                }
                                if (useCachedRef.a) {
                                    return@l6
                                }
                                // No usable cached layout: fetch a fresh one
                                val metricService = request.pmetMetricService
                                // The ui_srv metric is recorded each time this path fetches a
                                // layout instead of using the cache.
                                val metricName = "ui_srv" +
                                    if (request.service != null) g0.s1_2.x("_", request.service) else ""
                                val resource = request.resource
                                metricService.record(MetricEvent(metricName, 1, resource))
                                // LayoutRequestCoroutine receives layoutRef, the ref read later
                                // when awaiting the fetched layout.
                                val fetchLayout = LayoutRequestCoroutine(layoutRef, request, layoutFetcher, null, 3)
                                // The scope is dropped here because no later step starts work in
                                // it.
                                this.scope = null
                                this.dataResultRef = dataRef
                                this.layoutResultRef = layoutRef
                                this.cachedLayoutRef = cachedRef
                                this.useCachedLayoutRef = null
                                label = 3
                                if (qt.a0_2.n(fetchLayout, this) === suspended) {
                                    return suspended
                                }
                                return@l5
                            }
                            // Reached only through return@l6, so cacheHitRef turns true just for a
                            // fresh cached layout.
                            cacheHitRef.a = true
                        }
                        // If no data source stored a value, the response stays null and the status
                        // check below is given 0.
                        val dataDeferred = dataRef.a as qt.d0_2?
                        if (dataDeferred == null) {
                            response = null
                            return@l3
                        }
                        this.scope = null
                        this.dataResultRef = null
                        this.layoutResultRef = layoutRef
                        this.cachedLayoutRef = cachedRef
                        this.useCachedLayoutRef = null
                        label = 4
                        // Awaits the data result through J, suspending at label 4 if it is not
                        // ready.
                        awaitedData = dataDeferred.J(this)
                        if (awaitedData === suspended) {
                            return suspended
                        }
                    }
                    response = awaitedData as `is`.j_2<*, *>?
                }
                // Status code and body of the data response
                val statusAndBody = response
                // The check built from 200, 299 and 1 tests the status, or 0 for a null response.
                // On rejection, the error event gets a PageError with the code (null for a missing
                // response) and the message from the body when it decodes as
                // NetworkResponseMessage. The load then stops without rendering.
                if (!dt.f_2(200, 299, 1).b(if (statusAndBody != null) (statusAndBody.a as Number).toInt() else 0)) {
                    val showErrorEvent = request.showErrorEvent
                    val code = if (statusAndBody != null) statusAndBody.a as Int? else null
                    if (statusAndBody != null) {
                        val body = statusAndBody.b as String?
                        if (body != null) {
                            val message: NetworkResponseMessage? = JsonDecoding.decodeOrNull(
                                request.json, NetworkResponseMessage.serializer(), body
                            )
                            if (message != null) {
                                errorMessage = message.message
                            }
                        }
                    }
                    showErrorEvent.post(PageError(1, code, errorMessage))
                    return unit
                }
                // processFetchedData receives the body, or null when there is no response; its
                // result is the data both renders use.
                data = request.processFetchedData(if (statusAndBody != null) statusAndBody.b as String? else null)
                // The search metric applies only when this coroutine's dataIdentifier is non-null
                // and fails the gt.q_2.M check.
                if (dataIdentifier != null && !gt.q_2.M(dataIdentifier)) {
                    var count: Int
                    // When data is null, objectOrNull or intOrNull gives null, or count is absent,
                    // count becomes 0; any exception also gives 0, so no metric is recorded.
                    try {
                        val element: kotlinx.serialization.json.b_2? = data?.let { request.json.e(it) }
                        val jsonObject = if (element != null) JsonElements.objectOrNull(element) else null
                        val countElement = if (jsonObject != null) {
                            js.x_2.a(jsonObject, "count") as kotlinx.serialization.json.b_2?
                        } else {
                            null
                        }
                        val countValue = if (countElement != null) JsonElements.intOrNull(countElement) else null
                        count = countValue ?: 0
                    } catch (e: Exception) {
                        i.a_2.l(arrayOf<Any>())
                        count = 0
                    }
                    // Only a positive count records the search metric, named by x.e_2.f from srch,
                    // the service part, the resource and _s, through acmaMetricService cast to
                    // AcmaMetricClient.
                    if (count > 0) {
                        val acmaMetricService = request.acmaMetricService
                        val metricName = x.e_2.f(
                            "srch",
                            if (request.service != null) g0.s1_2.x("_", request.service) else "",
                            "_",
                            request.resource,
                            "_s"
                        )
                        val event = MetricEvent(metricName)
                        (acmaMetricService as AcmaMetricClient).record(event)
                    }
                }
                // Render with the cached layout first
                val cachedLayoutString = cachedRef.a as String?
                if (cachedLayoutString != null) {
                    // Rendering with the cached layout happens whether it was fresh or stale;
                    // processedData keeps data for the second render after resuming at label 5.
                    request.layoutIdentifier
                    i.a_2.j(arrayOf<Any>())
                    this.scope = null
                    this.dataResultRef = null
                    this.layoutResultRef = layoutRef
                    this.cachedLayoutRef = cachedRef
                    this.useCachedLayoutRef = null
                    processedData = data
                    label = 5
                    if (request.renderPage(renderer, cachedLayoutString, data, this) === suspended) {
                        return suspended
                    }
                }
            }
            // When layoutRef holds null, the method ends with null right after the cached render,
            // if there was one; in this file only LayoutRequestCoroutine receives layoutRef.
            val layoutDeferred = layoutRef.a as qt.d0_2?
            if (layoutDeferred == null) {
                return null
            }
            this.scope = null
            this.dataResultRef = null
            this.layoutResultRef = null
            this.cachedLayoutRef = cachedRef
            this.useCachedLayoutRef = null
            processedData = data
            label = 6
            // Awaits the fetched layout through J, suspending at label 6 if it is not ready.
            awaitedLayout = layoutDeferred.J(this)
            if (awaitedLayout === suspended) {
                return suspended
            }
        }
        val freshLayout = awaitedLayout as String?
        if (freshLayout == null) {
            return null
        }
        // The fetched layout equals the cached one, nothing to render again
        if (freshLayout == cachedRef.a) {
            request.layoutIdentifier
            i.a_2.j(arrayOf<Any>())
            return unit
        }
        // A differing layout, including any layout when there was no cached one, triggers a second
        // render with the same data; every saved field is cleared since nothing is read after
        // label 7.
        request.layoutIdentifier
        i.a_2.j(arrayOf<Any>())
        this.scope = null
        this.dataResultRef = null
        this.layoutResultRef = null
        this.cachedLayoutRef = null
        this.useCachedLayoutRef = null
        processedData = null
        label = 7
        // A non-suspended render result ends with unit; otherwise label 7 resumes later and
        // returns unit.
        if (request.renderPage(renderer, freshLayout, data, this) !== suspended) {
            return unit
        }
        return suspended
    }
}
