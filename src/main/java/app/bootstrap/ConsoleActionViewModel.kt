/*
 * Backs a console screen by resolving its collaborators lazily through Koin, keeping panel and
 * loading flags as state flows, and turning user actions into one-shot events, metrics and
 * requests. The panel methods keep the detail, list and search flags mutually exclusive. When the
 * requested panel is already showing and the busy flag is set, a reselect callback runs instead of
 * the switch. executeRequestAction is the main path. It sends the request through
 * requestWithIdentity and records a success or failure count. It may then ask for a refresh, emit
 * chained actions built from the merged request and response JSON, and finally post a region
 * route. updateConsoleState and applyPredefinedStates write into the shared console state holder.
 */
package app.bootstrap

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.MetricRequestPayload
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import com.amazon.aws.miroza.JsonElementMerger
import com.amazon.aws.miroza.MirozaConfig
import app.obnodor.ui.KmpConsoleStateHolder
import app.notify.SingleEventViewModel
import mellavo.morph
import kotlinx.serialization.json.Json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricUnit
import analytics.MetricsListener
import analytics.MetricParameter
import acma.HttpRequests
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.config.PrefStore
import app.region2.RegionProvider
import app.region2.RegionManager
import app.cloudwatch.alarms.ConsoleRepository
import app.cloudwatch.alarms.uploadMetrics
import storage.AppDataStore
import kotlinx.serialization.json.jsonObject
import app.util.KoinHolder

/**
 * Implements SharedUtilitiesDelegate, so shared code can ask it to open the in-app browser through
 * openInAppBrowser.
 */
class ConsoleActionViewModel() : ViewModel(), KoinComponent, SharedUtilitiesDelegate {

    // Invoked instead of switching panels when the requested one is already visible while isBusyState is set
    var onDetailPanelReselected: (() -> Unit)? = null
    var onListPanelReselected: (() -> Unit)? = null
    var onSearchReselected: (() -> Unit)? = null

    /**
     * Each xxxLazy field uses SYNCHRONIZED mode, so its ViewModelDependencyInitializer runs at
     * most once, on first read, even with concurrent readers; the number passed selects what it
     * returns, and the typed getters below cast that result.
     */
    val metricsLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 5))
    /**
     * The reselect checks in the panel methods read only this flag; while it is false, a show call
     * always switches panels. resetDetailFlags and resetListFlags clear it.
     */
    val isBusy = MutableStateFlow(false)
    val isBusyState: StateFlow<Boolean> = isBusy.asStateFlow()
    val isReady = MutableStateFlow(true)
    val isReadyState: StateFlow<Boolean> = isReady.asStateFlow()
    val isSaving = MutableStateFlow(false)
    val isSavingState: StateFlow<Boolean> = isSaving.asStateFlow()
    val isRefreshing = MutableStateFlow(false)
    val isRefreshingState: StateFlow<Boolean> = isRefreshing.asStateFlow()
    val isLoadingMore = MutableStateFlow(false)
    val isLoadingMoreState: StateFlow<Boolean> = isLoadingMore.asStateFlow()
    /**
     * Each SingleEventViewModel carries one-shot events of one kind. For example, browserEvents
     * receives an (OpenUrlAction, null) pair from openInAppBrowser, and alertEvents receives null
     * when a request asks to dismiss its alert.
     */
    val dismissEvents = SingleEventViewModel()
    val chainedActionEvents = SingleEventViewModel()
    val alertEvents = SingleEventViewModel()
    val openUrlEvents = SingleEventViewModel()
    val resultEvents = SingleEventViewModel()
    val configEvents = SingleEventViewModel()
    val pendingNavigation = MutableLiveData<Any?>()
    val shareEvents = SingleEventViewModel()
    val browserEvents = SingleEventViewModel()
    val signInEvents = SingleEventViewModel()
    val copyEvents = SingleEventViewModel()
    val redirectEvents = SingleEventViewModel()
    val refreshEvents = SingleEventViewModel()
    val effects = MutableSharedFlow<Any>()
    /**
     * The three visibility flags form one panel selection: showListPanel, showDetailPanel and
     * updateSearchState set one of them true and the other two false.
     */
    val isDetailVisible = MutableStateFlow(false)
    val isDetailVisibleState: StateFlow<Boolean> = isDetailVisible.asStateFlow()
    val isListVisible = MutableStateFlow(false)
    val isListVisibleState: StateFlow<Boolean> = isListVisible.asStateFlow()
    val isSearchVisible = MutableStateFlow(false)
    val isSearchVisibleState: StateFlow<Boolean> = isSearchVisible.asStateFlow()
    val searchQuery = MutableStateFlow("")
    val searchQueryState: StateFlow<String> = searchQuery.asStateFlow()
    /**
     * Starts as an empty string but accepts null, since updateSearchState passes its nullable
     * title straight through.
     */
    val pageTitle = MutableStateFlow<String?>("")
    val pageTitleState: StateFlow<String?> = pageTitle.asStateFlow()
    val sessionLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 6))
    /**
     * Receives (Region, serviceUrl) pairs from routeToRegion via postValue, so observers get them
     * on the main thread; if several are posted before delivery, only the latest is delivered.
     */
    val uiEvents = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
    }

    val contextLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 7))
    val settingsLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 8))
    val mirozaConfigLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 9))
    val requestServiceLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 10))
    val navigatorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 11))
    val eventSenderLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 12))

    init {
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 13))
    }

    val preferencesLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 29))
    val jsonLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 0))
    val repositoryLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 1))
    val regionProviderLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 2))
    val stateLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 3))
    val consoleStateLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyInitializer(this, 4))
    /**
     * Each typed getter forces its lazy and casts the result, so a dependency of another type
     * fails with ClassCastException on first use rather than at construction.
     */
    val repository: ConsoleRepository get() = repositoryLazy.value as ConsoleRepository
    val appContext: Context get() = contextLazy.value as Context
    val eventSender: MetricsListener get() = eventSenderLazy.value as MetricsListener
    val preferences: PrefStore get() = preferencesLazy.value as PrefStore
    private val json: Json get() = jsonLazy.value as Json
    val regionProvider: RegionProvider get() = regionProviderLazy.value as RegionProvider
    private val consoleState: KmpConsoleStateHolder get() = consoleStateLazy.value as KmpConsoleStateHolder

    companion object {}

    /**
     * Directs this component's Koin lookups to the container held by KoinHolder.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Moves the upload onto the IO dispatcher, so a main-thread caller is not blocked; returns
     * whatever uploadMetrics returns.
     */
    suspend fun sendMetricPayloads(payloads: Array<MetricRequestPayload>): Any? =
        withContext(Dispatchers.IO) { repository.uploadMetrics(payloads) }

    /**
     * Reorders the arguments for getAlarms and maps alarm names with toString, so a null element
     * is sent as the string "null" and a null list stays null.
     */
    suspend fun fetchAlarms(
        type: CloudWatchAlarmsType, stateValue: String? = null, nextToken: String? = null,
        alarmNames: List<*>? = null, alarmNamePrefix: String? = null
    ): Any? = repository.getAlarms(type, alarmNamePrefix, stateValue, alarmNames?.map(Any?::toString), nextToken)

    /**
     * Wraps the name in an EMF metric with the given detail and records it as a single-item list.
     */
    fun recordMetric(name: String, detail: String = "") {
        (metricsLazy.value as EventRecorder).let {
            it.recordEvents(listOf(CloudWatchMetric(metric = EMFMetric(name), detail = detail)))
        }
    }

    /**
     * Counts one occurrence with a null domain; sendTrackingEvent does the same but with a
     * caller-supplied domain.
     */
    fun sendMetricEvent(name: String) {
        eventSender.onMetric(MetricParameter(name, 1, null))
    }

    /**
     * Copies consoleUrl, serviceConsolePage and serviceId into serviceName, region and accountId,
     * and always clears the section and subsection.
     */
    fun updateConsoleState(
        consoleUrl: String? = null, serviceConsolePage: String? = null, serviceId: String? = null,
        rootPath: String? = null, baseUrl: String? = null
    ) {
        consoleState.let {
            it.serviceName = consoleUrl
            it.region = serviceConsolePage
            it.accountId = serviceId
            it.consoleSection = null
            it.consoleSubsection = null
        }
    }

    /**
     * Reads the stored integer on IO and compares it to the argument; for example, a stored 3 with
     * value 3 gives true, and any other stored value gives false.
     */
    suspend fun matchesStoredValue(value: Int): Boolean {
        val dataStore = AppDataStore(appContext)
        val storedValue = withContext(Dispatchers.IO) { dataStore.readIntValue() }
        return storedValue == value
    }

    fun sendTrackingEvent(eventName: String?, domain: String) {
        eventSender.onMetric(MetricParameter(eventName, 1, domain))
    }

    fun openCustomTab(action: OpenUrlAction) {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        val customData = builder.build()
        val launchIntent = customData.intent
        // The intent is started from appContext rather than an activity, and
        // FLAG_ACTIVITY_NEW_TASK lets startActivity accept it from such a context.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val context = appContext
        launchIntent.data = Uri.parse(action.url)
        context.startActivity(launchIntent, customData.startAnimationBundle)
        eventSender.onMetric(MetricParameter("ui_n_loadUrl", 1, null))
    }

    /**
     * Opens nothing itself; it builds an internal-browser action and emits it on browserEvents for
     * an observer to handle.
     */
    override fun openInAppBrowser(url: String) {
        val action = OpenUrlAction(url, OpenURLType.INTERNAL_BROWSER, false, null, null, null, 0)
        browserEvents.emit(Pair(action, null))
    }

    /**
     * Clears the list flag and the busy flag, leaving the detail flag as it is.
     */
    fun resetDetailFlags() {
        isListVisible.value = false
        isBusy.value = false
    }

    /**
     * Clears the detail flag and the busy flag, leaving the list flag as it is.
     */
    fun resetListFlags() {
        isDetailVisible.value = false
        isBusy.value = false
    }

    /**
     * The query and title are stored before the reselect check, so they update even when search is
     * already showing and busy. In that case onSearchReselected runs and the visibility write is
     * skipped.
     */
    fun updateSearchState(query: String, title: String?) {
        isDetailVisible.value = false
        isListVisible.value = false
        searchQuery.value = query
        pageTitle.value = title
        if (isSearchVisibleState.value && isBusyState.value) {
            onSearchReselected?.invoke()
            return
        }
        isSearchVisible.value = true
    }

    /**
     * When the list is showing while busy, only the callback runs and no flag changes, so a null
     * callback makes the call do nothing.
     */
    fun showListPanel() {
        if (isListVisibleState.value && isBusyState.value) {
            onListPanelReselected?.invoke()
        } else {
            isDetailVisible.value = false
            isSearchVisible.value = false
            isListVisible.value = true
        }
    }

    fun showDetailPanel() {
        if (isDetailVisibleState.value && isBusyState.value) onDetailPanelReselected?.invoke()
        else {
            isListVisible.value = false
            isSearchVisible.value = false
            isDetailVisible.value = true
        }
    }

    /**
     * The region is read on the caller's dispatcher and posted from IO; postValue accepts calls
     * from background threads.
     */
    suspend fun routeToRegion(serviceUrl: String) {
        val region: Region = (regionProvider as RegionManager).currentRegionOrDefault()
        withContext(Dispatchers.IO) {
            uiEvents.postValue(Pair(region, serviceUrl))
        }
    }

    suspend fun launchUrl(openUrlAction: OpenUrlAction) {
        // The switch to Main is needed because openCustomTab starts an activity.
        withContext(Dispatchers.Main) { openCustomTab(openUrlAction) }
        eventSender.onMetric(MetricParameter("ui_n_loadUrl", 1, null))
    }

    suspend fun executeRequestAction(
        requestAction: RequestHttpAction,
        responseClassName: String?
    ) {
        // The call returns a pair of status code and nullable body text.
        val requestResponse = (requestServiceLazy.value as HttpRequests).requestWithIdentity(
            requestAction.request.endpoint,
            HttpMethod.Companion.fromString(requestAction.request.method),
            requestAction.request.parameters
        )
        val status = requestResponse.first
        val requestResponseData = requestResponse.second
        // A non-null body with dismissOnSuccess set emits the dismiss event whatever the status
        // code is.
        if (requestResponseData != null && requestAction.dismissOnSuccess) alertEvents.emit(null)
        // Only 200 counts as success, so 201 or 204 records request_action_f. The status code is
        // reported under the ServiceName dimension.
        val metricName = if (status == 200) "request_action_s" else "request_action_f"
        (metricsLazy.value as EventRecorder).recordEvents(listOf(
            CloudWatchMetric(
                dimensions = mapOf(
                    "Endpoint" to requestAction.request.endpoint,
                    "Method" to requestAction.request.method,
                    "ServiceName" to status.toString()
                ),
                metric = EMFMetric(metricName, MetricUnit.Count)
            ))
        )
        // A null body parses as an empty object, so the merge below still gets an object; a body
        // that is not a JSON object makes jsonObject throw.
        val responseData: JsonElement = json.parseToJsonElement(requestResponseData ?: "{}")
        val dataStore = AppDataStore(appContext)
        val storedValue = withContext(Dispatchers.IO) { dataStore.readStringValue() }
        // A refresh is requested only when the stored string is empty and the status is 200. It is
        // launched separately in viewModelScope instead of inline.
        if (storedValue == "" && status == 200)
            viewModelScope.launch {
                refreshEvents.emit(Unit)
            }
        val chainedActionInstructions = requestAction.chainedActionInstructions
        // The request's jsonData is merged with the response, and morph applies the chained
        // instructions to the result under MirozaConfig. A null or empty instruction collection
        // skips this step.
        if (chainedActionInstructions != null && chainedActionInstructions.isNotEmpty()) {
            chainedActionEvents.emit(
                morph(chainedActionInstructions,
                    JsonElementMerger.INSTANCE.combineJsonElements(
                        json.decodeFromString(JsonObject.serializer(), requestAction.jsonData.toString()),
                        responseData.jsonObject
                    ),
                    mirozaConfigLazy.value as MirozaConfig
                )
            )
        }
        // Runs after any chained emission, so the route is posted last; the name given here
        // arrives as the serviceUrl in uiEvents.
        if (responseClassName != null) routeToRegion(responseClassName)
    }

    /**
     * Unlike updateConsoleState, this also fills the section and subsection, taking them from
     * serviceSubconsolePage and taskName.
     */
    fun applyPredefinedStates(states: PredefinedConsoleStates) {
        consoleState.let {
            it.serviceName = states.consoleUrl
            it.region = states.serviceConsolePage
            it.accountId = states.serviceId
            it.consoleSection = states.serviceSubconsolePage
            it.consoleSubsection = states.taskName
        }
    }

}
