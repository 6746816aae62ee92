/*
 * Loads and updates one server-described page. Page data comes from a data fetcher or from the
 * request's custom data, and layout text comes from a cache or the network; the renderer turns the
 * two into a page. Pagination state lives on the instance and has two modes. Offset paging uses
 * start and max, and token paging starts once a response carries extendedProperties.nextToken.
 * Each paged response is merged into an accumulated JSON copy, so every render shows all items
 * loaded so far, and a refresh clears that copy. Lazily loaded child sections, request actions and
 * fire-and-forget requests reuse the same fetch and metric helpers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import app.action.ChainedAction as Action
import mellavo.morph
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricReportEventBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAReportOperation
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponseMessage
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.GenericServiceException
import com.amazon.aws.console.mobile.multiplatform.lib.utils.decodeFromStringOrNull
import com.amazon.aws.console.mobile.multiplatform.lib.utils.intOrNull
import com.amazon.aws.console.mobile.multiplatform.lib.utils.jsonObjectOrNull
import com.amazon.aws.console.mobile.multiplatform.lib.utils.stringOrNull
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SerializationKt.toJsonElement
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.nahual_aws.components.LazyChildrenLayoutProvider
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.miroza.JsonElementMerger
import com.amazon.aws.miroza.MirozaRenderer as Miroza
import com.amazon.aws.miroza.PageRequest
import com.amazon.aws.miroza.PageRequestCustomData as ServicePageCustomData
import kotlin.time.DurationUnit
import kotlin.time.measureTime
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import app.list.Request as ApiRequest
import app.list.ListItem as Component
import app.list.FormState as Page
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.instructions.PaginationParameters

/**
 * One instance serves one page. Its mutable pagination fields and accumulated data carry over
 * between execute, paginate and handlePageUpdateDataFetchRequest calls, so later loads of a page
 * must reuse the same instance. The constructor's pagination is the starting point that init and a
 * refresh return to.
 */
class ServicePageRepository(
    val viewEndpoint: String,
    val service: String?,
    val resource: String,
    private val layoutVersion: Int,
    private val dataIdentifier: String?,
    val dataParameters: Map<String, JsonElement>,
    val httpMethod: HttpMethod = HttpMethod.Post,
    pageRequestCustomData: ServicePageCustomData?,
    var pagination: PaginationParameters?,
    var parentId: String? = null,
) : PageRequest(), KoinComponent {
    /**
     * Cache key for the layout. For layoutVersion 3, resource "list" and service "x" it gives
     * "lv=3&p=list&s=x"; with a null service the "&s=" part is left out, giving "lv=3&p=list".
     * Changing this format changes which cached layouts are found.
     */
    override fun getLayoutIdentifier(): String {
        return "lv=${layoutVersion}&p=${resource}${if (service != null) "&s=${service}" else ""}"
    }

    override fun getDataIdentifier(): String? = dataIdentifier

    private val customData = pageRequestCustomData

    override fun getPageRequestCustomData(): ServicePageCustomData? = customData

    var currentFilter: SearchFilter? = null
    var lastSearchText: String? = null

    /**
     * Set by handlePageUpdateDataFetchRequest to the filled copy of the component it updated.
     * Paginate then loads the next token page into that component instead of reloading the whole
     * page.
     */
    var lazyChildrenUpdatableComponent: LazyChildrenLayoutProvider? = null

    /**
     * These collaborators are resolved from Koin lazily on first use. The object can be built
     * before they exist, but a Koin context must be running when a method first touches them.
     */
    private val metricService: MetricServiceDelegate by inject()
    private val json: Json by inject()
    private val layoutFetcher: LayoutFetcherInterface by inject()
    private val dataFetcher: DataFetcherInterface by inject()
    private val networkHttpClient: NetworkHttpClient by inject()
    private val regionManager: KMPRegionManagerInterface by inject()

    /**
     * The current start index for pagination.
     */
    var paginationCurrentStart: Int? = null

    /**
     * The current max number of items to return for each page of pagination.
     */
    var paginationCurrentMax: Int? = null

    /**
     * The current next token for the next page of pagination. This will be provided by the server and should always be used when fetching the next page of data.
     */
    var paginationCurrentNextToken: String? = null

    /**
     * A full copy of all the paginated data that has been loaded thus far.
     */
    private var paginatedData: String? = null

    /**
     * The current number of items that have been paginated.
     */
    private var paginatedItems: Int = 0

    /**
     * Start from the constructor's pagination. execute(refresh = true) repeats these three
     * assignments, so both places must change together.
     */
    init {
        paginationCurrentStart = pagination?.start
        paginationCurrentMax = pagination?.max
        paginationCurrentNextToken = pagination?.nextToken
    }

    /**
     * Fetches data and layout for the page and renders them. It fails when the data status is
     * outside 200..299, carrying the server's message when the body decodes to one. It also fails
     * when neither a cached nor a network layout is available. A cached layout is rendered first;
     * a stale cache also triggers a network fetch, and a network layout that differs replaces the
     * result. Data passes through processFetchedData, so paged loads render with all data
     * accumulated so far.
     */
    suspend fun execute(
        miroza: Miroza,
        searchTerm: String? = null,
        searchFilter: SearchFilter? = null,
        refresh: Boolean = false,
    ): Result<Page> {
        // A refresh drops the accumulated data and returns the paging position to the
        // constructor's values. The next response is then stored fresh instead of being merged.
        if (refresh) {
            paginatedData = null
            paginationCurrentStart = pagination?.start
            paginationCurrentMax = pagination?.max
            paginationCurrentNextToken = pagination?.nextToken
        }
        var result: Result<Page>? = null
        withContext(Dispatchers.IO) {
            var dataRequest: Deferred<Pair<Int, String?>>? = null
            var layoutRequest: Deferred<String?>? = null
            val dataIdentifier = getDataIdentifier()
            // Only a non-blank data identifier means the data comes from the network.
            if (dataIdentifier != null && !dataIdentifier.isBlank()) {
                coroutineScope {
                    dataRequest = async {
                        // Any held next token is written into the sdk args first. Start and max
                        // are injected only when no token is held, so a request carries one paging
                        // scheme or the other, never both.
                        val parameters = injectPaginationParameters(
                            viewEndpoint,
                            updateNextTokenInParameters(dataParameters.toMutableMap()).toMutableMap<String, Any>(),
                            pagination,
                        )
                        dataFetcher.getData(viewEndpoint, httpMethod, parameters, emptyMap(), searchTerm, searchFilter)
                    }
                }
            } else {
                // Without a data identifier, the data is taken from targetCustomData and answered
                // with an Ok status as if a server had returned it, so the status check below
                // passes.
                val targetCustomData = pageRequestCustomData?.targetCustomData
                dataRequest = if (targetCustomData != null && targetCustomData.isNotEmpty()) {
                    // The page data is provided directly by the request's custom data
                    async {
                        Pair(
                            HttpResponseCode.Ok.code,
                            json.encodeToString(
                                JsonObject.serializer(),
                                JsonObject(pageRequestCustomData?.targetCustomData ?: emptyMap()),
                            ),
                        )
                    }
                } else {
                    // No data source at all: an Ok status with a null body lets the page render
                    // from its layout alone.
                    async { Pair<Int, String?>(HttpResponseCode.Ok.code, null) }
                }
            }

            // cachedLayout keeps the cached text even when it is stale. The page can render right
            // away, and the network copy replaces it only if it differs.
            var cachedLayout: String? = null
            var useCachedLayout = true
            val layout = layoutFetcher.getCachedLayout(getLayoutIdentifier())
            if (layout != null) {
                cachedLayout = layout.layout
                if (layout.stale) {
                    AppLogger.d("", "Cached layout ${getLayoutIdentifier()} is stale, will fetch from network too")
                    useCachedLayout = false
                } else {
                    // The metric name gets the service suffix when a service is set. Service "x"
                    // gives ui_srv_cached_x, and no service gives ui_srv_cached.
                    val metric = EMFMetric(
                        "ui_srv_cached" + (if (service != null) "_$service" else ""),
                        EMFMetricUnit.None,
                        value = 1.0,
                    )
                    metricService.putLogEvent(CloudWatchMetric(metric = metric, detail = resource))
                }
            } else {
                useCachedLayout = false
            }
            if (!useCachedLayout) {
                // Each network layout fetch is counted under ui_srv, using the same suffix rule as
                // the cached metric.
                val metric = EMFMetric(
                    "ui_srv" + (if (service != null) "_$service" else ""),
                    EMFMetricUnit.None,
                    value = 1.0,
                )
                metricService.putLogEvent(CloudWatchMetric(metric = metric, detail = resource))
                coroutineScope {
                    layoutRequest = async { layoutFetcher.fetchLayout(getLayoutIdentifier()) }
                }
            }

            val dataResponse = dataRequest?.await()
            // A missing response counts as status 0 and fails like any other code outside
            // 200..299. The method ends here without rendering, so a failed data load never uses a
            // layout.
            if ((dataResponse?.first ?: 0) !in 200..299) {
                var message: String? = null
                if (dataResponse != null) {
                    val body = dataResponse.second
                    if (body != null) {
                        // A body that does not have the message shape only loses the message; the
                        // failure is still returned.
                        try {
                            message = json.decodeFromStringOrNull(NetworkResponseMessage.serializer(), body)?.message
                        } catch (e: Exception) {
                        }
                    }
                }
                result = Result.failure(GenericServiceException(message))
                return@withContext
            }

            // This must run before the search count and rendering because it also updates the next
            // token and merges paged data. While paging is active, data is the merged text rather
            // than this response alone.
            val data = processFetchedData(dataResponse?.second)
            if (searchTerm != null && !searchTerm.isBlank()) {
                // getValue throws when "count" is missing, and the catch turns that into 0, the
                // same as unparsable data. Example: service "x", resource "r" and a count above 0
                // record srch_x_r_s; a count of 0 records nothing.
                val count = try {
                    val element = if (data != null) json.parseToJsonElement(data) else null
                    element?.jsonObjectOrNull()?.getValue("count")?.intOrNull() ?: 0
                } catch (e: Exception) {
                    AppLogger.d("", "Unable to get the count of search results")
                    0
                }
                if (count > 0) {
                    val metric = EMFMetric(
                        "srch" + (if (service != null) "_$service" else "") + "_" + resource + "_s",
                        EMFMetricUnit.None,
                        value = 1.0,
                    )
                    metricService.putLogEvent(CloudWatchMetric(metric = metric, detail = resource))
                }
            }

            // With a cached layout, result is set here, before the network layout is awaited.
            val currentCachedLayout = cachedLayout
            if (currentCachedLayout != null) {
                AppLogger.d("", "Layout ${getLayoutIdentifier()} is cached. Rendering page")
                result = Result.success(renderPage(miroza, currentCachedLayout, data))
            }

            // If no network request was started, or it returned null, the cached result stands.
            // With neither a cache nor a network layout, result stays null and the method returns
            // a failure.
            val networkLayout = layoutRequest?.await() ?: return@withContext
            // An unchanged network layout keeps the cached render as the result instead of
            // rendering the same page twice.
            if (networkLayout == cachedLayout) {
                AppLogger.d("", "Got the same layout ${getLayoutIdentifier()} from network. Skipping rendering")
                return@withContext
            }
            AppLogger.d("", "Got a different layout ${getLayoutIdentifier()} from network. Updating page")
            result = Result.success(renderPage(miroza, networkLayout, data))
        }
        // result is null only when no layout could be obtained, or when the status check above
        // returned early with a failure already set.
        return result ?: Result.failure(GenericServiceException())
    }

    /**
     * Loads the next page for the page already shown and returns the re-rendered page. It returns
     * success(null) when nothing was loaded. With no next token it pages by offset; with a token
     * it fetches by token, either into the lazily loaded component or by re-running execute.
     */
    suspend fun paginate(
        page: Page,
        miroza: Miroza,
        searchTerm: String? = null,
        searchFilter: SearchFilter? = null,
    ): Result<Page?> {
        val builder = ACMAMetricReportEventBuilder()
        builder.reportOperation(ACMAReportOperation.PAGINATE_SERVICE_PAGE)
        metricService.recordEvent(builder.build())
        var result: Result<Page>? = null
        if (paginationCurrentNextToken == null) {
            // Offset mode needs both start and max. If either is null, nothing is loaded and no
            // load time is recorded.
            val start = paginationCurrentStart
            val max = paginationCurrentMax
            if (start != null && max != null) {
                // Only paginatable items count. Example: start 0, max 20 and 20 items means the
                // window was full, so start moves to 20 and execute loads the next window. With 15
                // items the count falls within 0 until 20, and paging stops.
                val paginatableCount = page.body.filter { it.paginatable }.size
                paginatedItems = paginatableCount
                // A partially filled page means there is nothing more to load
                val hasMore = !(paginatableCount >= start && paginatableCount < start + max)
                if (hasMore) {
                    paginationCurrentStart = start + max
                    val duration = measureTime {
                        // execute is called without refresh, so the new response merges into the
                        // accumulated data and the returned page holds every item loaded so far.
                        result = execute(miroza, searchTerm, searchFilter)
                    }
                    val metric = EMFMetric(
                        "p_l_time",
                        EMFMetricUnit.Milliseconds,
                        value = duration.toDouble(DurationUnit.MILLISECONDS),
                    )
                    // The load time is recorded only when a load actually ran.
                    metricService.putLogEvent(CloudWatchMetric(metric = metric, detail = "${service}_$resource"))
                }
            }
        } else {
            val duration = measureTime {
                // When a lazily loaded component was filled earlier, the token page goes into that
                // component. force = true stops its existing children from blocking the fetch.
                // Otherwise the whole page is reloaded.
                val component = lazyChildrenUpdatableComponent
                result = if (component == null) {
                    execute(miroza, searchTerm, searchFilter)
                } else {
                    handlePageUpdateDataFetchRequest(page, miroza, null, component, true)
                }
            }
            val metric = EMFMetric(
                "p_l_time",
                EMFMetricUnit.Milliseconds,
                value = duration.toDouble(DurationUnit.MILLISECONDS),
            )
            metricService.putLogEvent(CloudWatchMetric(metric = metric, detail = "${service}_$resource"))
        }
        return result ?: Result.success(null)
    }

    /**
     * Sends a request action through the network client. It returns a banner message or null,
     * paired with an action built from chainedActionInstructions, or null when there are none. The
     * success metric is recorded only when the code equals HttpResponseCode.Ok, while the banner
     * treats the whole 200..299 range as success.
     */
    suspend fun handleHttpRequestAction(
        miroza: Miroza,
        action: RequestHttpAction,
        region: String? = null,
    ): Pair<Pair<String, MessageBannerType>?, Action?> {
        val response = networkHttpClient.requestFromAPI(
            action.request.endpoint,
            HttpMethod.fromString(action.request.method),
            action.request.parameters,
            region,
        )
        // A missing code becomes 0, which handleNetworkResponse treats as a failure.
        val code = response.first ?: 0
        val body = response.second as String?
        val message = handleNetworkResponse(action.overrideSuccessBannerMessage, code, body)
        val metricName = if (code == HttpResponseCode.Ok.code) "request_action_s" else "request_action_f"
        val metric = EMFMetric(metricName, EMFMetricUnit.Count, value = 1.0)
        val dimensions = mapOf(
            "Endpoint" to action.request.endpoint,
            "Method" to action.request.method,
            "ServiceName" to service,
        )
        metricService.putLogEvent(CloudWatchMetric(dimensions = dimensions, metric = metric))
        // A null body parses as an empty object. A body that is not JSON makes parseToJsonElement
        // throw out of this method.
        val responseJson = json.parseToJsonElement(body ?: "{}")
        val chainedActionInstructions = action.chainedActionInstructions
        if (chainedActionInstructions != null && !chainedActionInstructions.isEmpty()) {
            // morph receives the instructions plus the combination of the action's jsonData and
            // the response. A response that is not a JSON object contributes null through
            // jsonObjectOrNull.
            val chainedAction = morph(chainedActionInstructions,
                JsonElementMerger.INSTANCE.combineJsonElements(
                    json.decodeFromString(JsonObject.serializer(), action.jsonData.toString()),
                    responseJson.jsonObjectOrNull(),
                ),
                miroza,
            )
            return Pair(message, chainedAction)
        }
        return Pair(message, null)
    }

    /**
     * Loads the children of one lazily loaded component and returns a page in which that component
     * is replaced by a filled copy. Every case that loads nothing returns the given page unchanged
     * as a success. That includes a response whose code is not Ok, so callers see such failures
     * only through the async_api_req_f metric.
     */
    suspend fun handlePageUpdateDataFetchRequest(
        page: Page,
        miroza: Miroza,
        searchTerm: String? = null,
        component: LazyChildrenLayoutProvider,
        force: Boolean = false,
    ): Result<Page> {
        val collapsibleSection = component as? CollapsibleSectionComponent
        if (collapsibleSection != null) {
            // A collapsed section is not loaded. A section that already has children is loaded
            // again only when force is set, as paginate does for token pages.
            if (collapsibleSection.collapsed) {
                return Result.success(page)
            }
            val children = collapsibleSection.children
            if (children != null && !children.isEmpty() && !force) {
                return Result.success(page)
            }
        }
        // Only components that are also list items carry the action, id and type used below.
        val pageComponent = component as? Component ?: return Result.success(page)
        // With no paging at all, a component that already has children needs no fetch.
        if (paginationCurrentNextToken == null && pagination == null) {
            val children = pageComponent.children
            if (children != null && !children.isEmpty()) {
                return Result.success(page)
            }
        }
        val originalAction = pageComponent.action as? RequestHttpAction ?: return Result.success(page)
        // The copy gets the token-updated parameters, while the component's own action keeps its
        // original parameters for later fetches.
        val action = originalAction.copy()
        val parameters = updateNextTokenInParameters(originalAction.request.parameters.toMutableMap())
        action.request = originalAction.request.copy(parameters = parameters)
        val paginationParameters = action.request.paginationParameters
        var requestParameters: Map<String, Any> = action.request.parameters
        if (paginationParameters != null) {
            // The pagination values are injected into a fresh copy of the parameters, and that
            // copy is the map that is sent.
            requestParameters = injectPaginationParameters(
                action.request.endpoint,
                action.request.parameters.toMutableMap<String, Any>(),
                paginationParameters,
            )
        }
        // An optional region in the original request's customData picks the region the fetch is
        // sent to.
        val region = originalAction.request.customData?.get(REGION)?.stringOrNull()
        val response = dataFetcher.getData(
            action.request.endpoint,
            HttpMethod.fromString(action.request.method),
            requestParameters,
            emptyMap(),
            null,
            null,
            region = region,
        )
        val code = response.first
        val body = response.second
        val dimensions = mapOf(
            "Endpoint" to action.request.endpoint,
            "Method" to action.request.method,
            "ServiceName" to service,
        )
        if (code == HttpResponseCode.Ok.code) {
            val metric = EMFMetric("async_api_req_s", value = 1.0)
            metricService.putLogEvent(
                CloudWatchMetric(
                    dimensions = dimensions,
                    metric = metric,
                    detail = action.request.endpoint + "_" + action.request.method,
                )
            )
        } else {
            val metric = EMFMetric("async_api_req_f", value = 1.0)
            metricService.putLogEvent(
                CloudWatchMetric(
                    dimensions = dimensions,
                    metric = metric,
                    detail = action.request.endpoint + "_" + action.request.method,
                )
            )
        }
        if (code == HttpResponseCode.Ok.code) {
            val lazyChildrenLayout = component.lazyChildrenLayout
            // processFetchedData merges paged responses, so the component is filled with every
            // item loaded so far, not just the latest page.
            val data = processFetchedData(body)
            if (data != null) {
                // lazyChildrenLayout, when present, is rendered with the data to give a section's
                // children. componentsWithData supplies the children for a button container.
                val lazyChildrenPage = if (lazyChildrenLayout != null) miroza.page(lazyChildrenLayout, data) else null
                val componentsWithData = miroza.componentsWithData(data)
                val pageBody = page.body
                if (pageBody != null) {
                    val components = ArrayList(pageBody)
                    // Only the first component that matches both id and type is considered. The
                    // loop stops there even if that component is not updatable.
                    for (index in components.indices) {
                        if (components[index].id != pageComponent.id || components[index].type != pageComponent.type) {
                            continue
                        }
                        val updatable = components[index] as? LazyChildrenLayoutProvider
                        if (updatable != null) {
                            // A button container takes the children of the first component built
                            // from the data. The metric records whether any children came back.
                            if (updatable is ButtonContainerComponent) {
                                if (componentsWithData != null) {
                                    val buttonContainer = updatable.makeDeepCopy()
                                    buttonContainer.children = componentsWithData.firstOrNull()?.children
                                    val componentDimensions = mapOf(
                                        "ComponentId" to buttonContainer.id,
                                        "ComponentType" to buttonContainer.type,
                                    )
                                    if (componentsWithData.firstOrNull()?.children != null) {
                                        val metric = EMFMetric("async_comp_upd_s", EMFMetricUnit.Count, value = 1.0)
                                        metricService.putLogEvent(
                                            CloudWatchMetric(dimensions = componentDimensions, metric = metric)
                                        )
                                    } else {
                                        val metric = EMFMetric("async_comp_upd_f", EMFMetricUnit.Count, value = 1.0)
                                        metricService.putLogEvent(
                                            CloudWatchMetric(dimensions = componentDimensions, metric = metric)
                                        )
                                    }
                                    // The copy replaces the original in the list and is
                                    // remembered, so paginate fills the same component next time.
                                    components[index] = buttonContainer
                                    lazyChildrenUpdatableComponent = buttonContainer
                                } else {
                                    // Without components from the data, the copy only has
                                    // lazyLoading cleared.
                                    val buttonContainer = updatable.makeDeepCopy()
                                    buttonContainer.lazyLoading = null
                                    components[index] = buttonContainer
                                    lazyChildrenUpdatableComponent = buttonContainer
                                }
                            } else if (updatable is CollapsibleSectionComponent && lazyChildrenPage != null) {
                                val lazyChildren = lazyChildrenPage.body
                                if (lazyChildren != null) {
                                    val section = updatable.makeDeepCopy()
                                    section.children = lazyChildren
                                    section.collapsed = false
                                    components[index] = section
                                    lazyChildrenUpdatableComponent = section
                                }
                            }
                        }
                        break
                    }
                    // A new page is built from the copied list, even when nothing in it was
                    // replaced.
                    return Result.success(Page(page.header, components.toList()))
                }
            }
        }
        return Result.success(page)
    }

    /**
     * Sends a request on the IO dispatcher and discards the answer. Exceptions from the client are
     * caught by runCatching and do not reach the caller.
     */
    suspend fun silentMobileSDKRequest(request: ApiRequest) {
        withContext(Dispatchers.IO) {
            runCatching {
                networkHttpClient.requestFromAPI(
                    request.endpoint,
                    HttpMethod.fromString(request.method),
                    request.parameters,
                )
            }.onSuccess { (code, _) ->
                code
            }.onFailure {
                HttpResponseCode.Ok
            }
        }
    }

    /**
     * Sends a page's request:http action that is not silent (the service interaction performer's
     * handleRequestAction), then loads this page again, as a refresh does, so the page shows what
     * the request changed. A non-2xx answer fails with the server's message, as execute does; the
     * request's customData region, when given, picks the region it is sent to.
     */
    suspend fun mobileSDKRequest(request: ApiRequest, miroza: Miroza): Result<Page> = withContext(Dispatchers.IO) {
        // runCatching also catches CancellationException, so onFailure throws it again to let the
        // caller's cancellation proceed. Every other error becomes a failed Result.
        runCatching {
            val (code, body) = dataFetcher.getData(
                request.endpoint,
                HttpMethod.fromString(request.method),
                request.parameters,
                emptyMap(),
                null,
                null,
                region = request.customData?.get(REGION)?.stringOrNull(),
            )
            // Only the message field of an error body is used. A body that does not decode leaves
            // the exception without a message.
            if (code !in 200..299) {
                val message = body?.let { json.decodeFromStringOrNull(NetworkResponseMessage.serializer(), it)?.message }
                throw GenericServiceException(message)
            }
            // refresh = true resets paging and the accumulated data before reloading. getOrThrow
            // turns a failed execute into the failure of this call.
            execute(miroza, refresh = true).getOrThrow()
        }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }
    }

    /**
     * Parsing runs off the IO dispatcher. A null page becomes an empty page, and the paginatable
     * count is recorded for later paging decisions. A page without data gets null ("" is no JSON).
     */
    private suspend fun renderPage(miroza: Miroza, layout: String, data: String?): Page {
        val page = withContext(Dispatchers.Default) {
            miroza.page(layout, data)
        } ?: Page()
        // Counts the paginatable items of every rendered page, including lazily expanded ones.
        paginatedItems = page.body.filter { it.paginatable }.size
        return page
    }

    /**
     * Chooses the banner for a request's answer. Within 200..299, a non-empty override message
     * wins over the server's message, and with neither there is no banner. Outside that range, the
     * server's message becomes an error banner; without a message only a log line is written and
     * null is returned.
     */
    private fun handleNetworkResponse(
        successMessage: String? = null,
        code: Int,
        body: String?,
    ): Pair<String, MessageBannerType>? {
        if (code in 200..299) {
            if (successMessage != null && successMessage.length > 0) {
                AppLogger.d("ServicePageRepository", "networkService message: $successMessage")
                return Pair(successMessage, MessageBannerType.Success)
            }
            val message = json.decodeFromStringOrNull(NetworkResponseMessage.serializer(), body ?: "")?.message
            if (message != null) {
                AppLogger.d("ServicePageRepository", "networkService message: $message")
                return Pair(message, MessageBannerType.Success)
            }
        } else {
            val message = json.decodeFromStringOrNull(NetworkResponseMessage.serializer(), body ?: "")?.message
            if (message != null) {
                AppLogger.i("ServicePageRepository", "Request failed. Code: $code Message: $message")
                // Unauthorized responses are not shown as a banner
                return if (code != HttpResponseCode.Unauthorized.code) Pair(message, MessageBannerType.Error) else null
            }
            AppLogger.i("ServicePageRepository", "Request failed with empty message. Code: $code $body")
        }
        return null
    }

    /**
     * Writes the current start and max into the request parameters, and returns the same map it
     * was given. It does this only while no next token is held and pagination parameters were
     * given; otherwise the map is returned as passed. Endpoints containing "sdk/" that do not
     * start with "mobilesdk" get the values inside displayOptions. Endpoints starting with
     * "mobilesdk" get them inside the nested parameters object, and all others at the top level.
     * Values are written as text, so start 20 becomes "20".
     */
    private fun injectPaginationParameters(
        endpoint: String,
        parameters: MutableMap<String, Any>,
        paginationParameters: PaginationParameters?,
    ): Map<String, Any> {
        if (paginationCurrentNextToken == null && paginationParameters != null) {
            // An endpoint starting with "mobilesdk" never takes this branch, even if it contains
            // "sdk/", because this test excludes it.
            if (endpoint.contains("sdk/") && !endpoint.startsWith("mobilesdk")) {
                // If the expected nested object is missing or not a JsonObject, nothing is
                // injected for these two endpoint kinds and the map is returned unchanged.
                if (parameters.containsKey("displayOptions") && parameters["displayOptions"] is JsonObject) {
                    val displayOptions = parameters["displayOptions"] as? JsonObject
                    if (displayOptions != null) {
                        val updatedOptions = displayOptions.toMutableMap()
                        updatedOptions["start"] = JsonPrimitive(paginationCurrentStart.toString())
                        updatedOptions["max"] = JsonPrimitive(paginationCurrentMax.toString())
                        parameters["displayOptions"] = JsonObject(updatedOptions)
                        return parameters
                    }
                }
            } else if (endpoint.startsWith("mobilesdk")) {
                if (parameters.containsKey("parameters") && parameters["parameters"] is JsonObject) {
                    val nestedParameters = parameters["parameters"] as? JsonObject
                    if (nestedParameters != null) {
                        val updatedParameters = nestedParameters.toMutableMap()
                        updatedParameters["start"] = JsonPrimitive(paginationCurrentStart.toString())
                        updatedParameters["max"] = JsonPrimitive(paginationCurrentMax.toString())
                        parameters["parameters"] = JsonObject(updatedParameters)
                        return parameters
                    }
                }
            } else {
                // Top-level values are stored as plain Strings, while the nested cases store
                // JsonPrimitive values.
                parameters["start"] = paginationCurrentStart.toString()
                parameters["max"] = paginationCurrentMax.toString()
            }
        }
        return parameters
    }

    /**
     * Deep merge where the second object wins for scalars, nested objects merge recursively, and
     * arrays gain only the elements from the second that are not already present. For example,
     * first {"items":[a,b]} and second {"items":[b,c]} give {"items":[a,b,c]}. A null on either
     * side returns the other; any exception returns null.
     */
    private fun mergeJsonObjects(first: JsonObject?, second: JsonObject?): JsonObject? {
        if (first == null || second == null) {
            return first ?: second
        }
        return try {
            val merged = LinkedHashMap<String, JsonElement>()
            for (key in first.keys) {
                merged[key] = first[key] ?: JsonNull
            }
            for (key in second.keys) {
                if (merged.containsKey(key)) {
                    if (second[key] is JsonArray) {
                        // Append array elements that are not present yet
                        second[key]?.jsonArray?.forEach { element ->
                            if (merged[key]?.jsonArray?.contains(element) != true) {
                                // Each append rebuilds the array from the current merged value, so
                                // the contains check sees elements added earlier in the same loop.
                                // An element repeated within the second array is therefore added
                                // only once.
                                val list = merged[key]?.jsonArray?.let { ArrayList<JsonElement>(it) }
                                list?.add(element)
                                merged[key] = JsonArray(list ?: emptyList())
                            }
                        }
                    } else if (second[key] is JsonObject) {
                        // A nested object is merged with the existing value as an object. If the
                        // existing value is not an object, the merge starts from an empty object,
                        // so the second side's object takes its place.
                        val existing = merged[key]
                        merged[key] = mergeJsonObjects(
                            existing?.jsonObjectOrNull() ?: JsonObject(emptyMap()),
                            second[key]?.jsonObjectOrNull() ?: JsonObject(emptyMap()),
                        ) ?: JsonNull
                    } else {
                        merged[key] = second[key] ?: JsonNull
                    }
                } else {
                    merged[key] = second[key] ?: JsonNull
                }
            }
            JsonObject(merged)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses the response, updates the token state and, while paging is active, folds the response
     * into the accumulated copy. The parameter shadows the field of the same name;
     * this.paginatedData is the accumulated copy. The first response is stored as is. Later object
     * responses are merged and the merged text is both stored and returned. Without paging, or
     * when either side is not a parsable JSON object, the response text is returned unchanged.
     */
    private fun processFetchedData(paginatedData: String?): String? {
        val newData = if (paginatedData != null) {
            try {
                json.parseToJsonElement(paginatedData)
            } catch (e: SerializationException) {
                AppLogger.e("ServiceRepository", "Could not parse data", e)
                null
            }
        } else {
            null
        }
        // Called even without pagination parameters, because a token in a response switches the
        // page into token paging.
        val updatedNextToken = updateNextToken(paginatedData)
        if (pagination != null || updatedNextToken) {
            if (this.paginatedData == null) {
                this.paginatedData = paginatedData
            } else {
                try {
                    val existingData = json.parseToJsonElement(this.paginatedData ?: "")
                    if (newData != null && newData is JsonObject && existingData is JsonObject) {
                        val merged = mergeJsonObjects(existingData.jsonObject, newData.jsonObject)
                        val mergedData = json.encodeToString(JsonObject.serializer(), merged ?: JsonObject(emptyMap()))
                        this.paginatedData = mergedData
                        return mergedData
                    }
                } catch (e: Exception) {
                    AppLogger.e("ServiceRepository", "Could not parse data", e)
                }
            }
        }
        return paginatedData
    }

    /**
     * Reads extendedProperties.nextToken from a response. If the response has a token, or a token
     * was held before, the held token is replaced by the new one, start and max are cleared, and
     * true is returned. Example: with a held token and a response lacking nextToken, the token
     * becomes null and the call returns true, so that last page is still merged. After that,
     * paginate finds start and max null and loads nothing.
     */
    private fun updateNextToken(data: String?): Boolean {
        val element = if (data != null) json.decodeFromStringOrNull(JsonElement.serializer(), data) else null
        if (element is JsonObject) {
            val extendedProperties = element.toMutableMap()["extendedProperties"] as? JsonObject
            val nextToken = extendedProperties?.toMap()?.get("nextToken")?.stringOrNull()
            if (nextToken != null || paginationCurrentNextToken != null) {
                paginationCurrentNextToken = nextToken
                paginationCurrentStart = null
                paginationCurrentMax = null
                return true
            }
        }
        return false
    }

    /**
     * Writes the held next token into parameters.sdk.args, changing the given map in place and
     * returning it. args may be an object or a string holding JSON. Either way, the updated args
     * are written back as their JSON text through toJsonElement, and then sdk and parameters are
     * written back outward. Without a held token the map is returned untouched; when args cannot
     * be read, no token is added and only a log line notes it.
     */
    private fun updateNextTokenInParameters(parameters: MutableMap<String, JsonElement>): MutableMap<String, JsonElement> {
        if (paginationCurrentNextToken == null) {
            return parameters
        }
        val parametersMap = (parameters["parameters"] as? JsonObject)?.toMutableMap()
        val sdkMap = parametersMap?.get("sdk")?.jsonObjectOrNull()?.toMutableMap()
        val args = sdkMap?.get("args")
        // A string that is not valid JSON makes parseToJsonElement throw SerializationException.
        // The catch turns that into null, which only skips adding the token.
        val argsMap = try {
            if (args is JsonObject) {
                args.toMutableMap()
            } else if (args is JsonPrimitive && args.isString) {
                // Arguments may be sent as a serialized JSON string
                args.stringOrNull()?.let { json.parseToJsonElement(it) }?.jsonObjectOrNull()?.toMutableMap()
            } else {
                AppLogger.d(
                    "ServicePageRepository",
                    "updateNextTokenInParameters - args element is unexpected type: " +
                        (if (args != null) args::class.simpleName else null),
                )
                null
            }
        } catch (e: SerializationException) {
            AppLogger.e("ServicePageRepository", "Failed to parse args in updateNextTokenInParameters", e)
            null
        }
        if (argsMap != null) {
            val nextToken = paginationCurrentNextToken
            if (nextToken != null) {
                argsMap["nextToken"] = JsonPrimitive(nextToken)
                AppLogger.d("ServicePageRepository", "updateNextTokenInParameters - Added nextToken: $nextToken")
            }
            val argsString = JsonObject(argsMap).toString()
            if (sdkMap?.put("args", toJsonElement(argsString)) == null) {
                AppLogger.d(
                    "ServicePageRepository",
                    "updateNextTokenInParameters - argsMap is null, skipping nextToken update",
                )
            }
        } else {
            AppLogger.d(
                "ServicePageRepository",
                "updateNextTokenInParameters - argsMap is null, skipping nextToken update",
            )
        }
        if (parametersMap != null) {
            if (sdkMap != null) {
                parametersMap["sdk"] = toJsonElement(sdkMap)
            }
            parameters["parameters"] = toJsonElement(parametersMap)
        }
        return parameters
    }

    companion object {
        /**
         * customData key read by handlePageUpdateDataFetchRequest and mobileSDKRequest to choose
         * the region a fetch goes to.
         */
        private const val REGION = "region"
    }
}
