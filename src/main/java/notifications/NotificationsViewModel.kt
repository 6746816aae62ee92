package notifications

import analytics.MetricParameter
import analytics.MetricsListener
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.region2.RegionManager
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookies.IdentityManager
import app.coroutines4.AsyncResultValue
import app.notifications.DeviceRegistrar
import app.util.KoinHolder
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The notification configurations the configurations centre shows (declared nowhere in this
 * version; written from the centre screen's calls): the tab picked, the two tabs' search texts and
 * the two lists, read through the device registrar's listNotificationConfigurations. Scoped to the
 * activity, so the tab and texts outlive the screen.
 */
class NotificationsViewModel : ViewModel(), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koin()

    private val registrar: DeviceRegistrar by inject()
    private val identityManager: IdentityManager by inject()
    private val regionManager: RegionManager by inject()
    private val alarmsRepository: CloudWatchAlarmRepository by inject()
    private val metrics: MetricsListener by inject()

    /** Index of the tab shown (ConfigurationsCenterTabs: 0 Selected, 1 All). */
    val selectedTab = mutableStateOf(0)

    /** Search text of the Selected tab. */
    val searchText = mutableStateOf("")

    /** Search text of the All tab. */
    val filterText = mutableStateOf("")

    private val _selectedConfigurations = MutableStateFlow<List<ResponseNotificationConfiguration>>(emptyList())

    /** The configurations this device's channel is associated with. */
    val selectedConfigurations = _selectedConfigurations.asStateFlow()

    private val _allConfigurations = MutableStateFlow<List<ResponseNotificationConfiguration>>(emptyList())

    /** All the account's configurations. */
    val allConfigurations = _allConfigurations.asStateFlow()

    fun getIdentity(): Identity? = identityManager.identityLiveData.value

    /** Reloads the Selected tab: the configurations of this device's channel that match [searchText]. */
    fun refreshSelectedConfigurations() {
        viewModelScope.launch {
            // A failed call keeps the list shown before.
            val result = registrar.listNotificationConfigurations(searchText.value, 100, true)
            if (result is AsyncResultValue) _selectedConfigurations.value = result.value
        }
    }

    /** Reloads the All tab: every configuration that matches [filterText]. */
    fun refreshAllConfigurations() {
        viewModelScope.launch {
            val result = registrar.listNotificationConfigurations(filterText.value, 100, false)
            if (result is AsyncResultValue) _allConfigurations.value = result.value
        }
    }

    /** The configuration the create dialog is filling in. */
    val cachedConfiguration = mutableStateOf(RequestNotificationConfiguration())

    /** Whether the create dialog's save may be pressed (see [canOpenSaveButton]). */
    val friendlyNameInputState = mutableStateOf(false)

    /** The regions a configuration can be created in (the create form shows once there is one). */
    var regionComponents = SnapshotStateList<String>()

    /** The services a configuration can watch. */
    val services = SnapshotStateList<String>()

    /** The alarms of the configuration's region, for the dialog's alarm step. */
    val alarms = SnapshotStateList<String>()

    /** The configuration last created, once the service accepted it. */
    val savedConfiguration = mutableStateOf<RequestNotificationConfiguration?>(null)

    private var widgetPrefix = ""

    /** The metric prefix of the create dialog's widgets ("pn_t_cnc"). */
    fun initWidgetAnalytics(prefix: String) {
        widgetPrefix = prefix
        savedConfiguration.value = null
    }

    /** The services are the one the dialog was opened for. */
    suspend fun fetchServices() {
        services.clear()
        cachedConfiguration.value.service.takeIf { it.isNotBlank() }?.let { services.add(it) }
    }

    /** The account's regions; the dialog's own region when none are known. */
    suspend fun fetchRegionComponents() {
        val regions = regionManager.getListOfRegionsForKMP().map { it.id }
        regionComponents.clear()
        regionComponents.addAll(regions.ifEmpty { listOfNotNull(cachedConfiguration.value.regionId.takeIf { it.isNotBlank() }) })
    }

    /** The CloudWatch alarms of the current region. */
    suspend fun fetchAlarms() {
        val names = alarmsRepository.getAlarms(CloudWatchAlarmsType.All).mapNotNull { it.alarmName }
        alarms.clear()
        alarms.addAll(names)
    }

    /** A name of 1 to 64 characters, a description of at most 256 and a region. */
    fun canOpenSaveButton(): Boolean {
        val configuration = cachedConfiguration.value
        return configuration.name.isNotBlank() && configuration.name.length <= 64 &&
            configuration.description.length <= 256 && configuration.regionId.isNotBlank()
    }

    /**
     * Sends the configuration: its name and description, one event rule (the service's alarms of
     * the region entering ALARM, or only the chosen ones) and this device's identity. Once the
     * service accepted it, it is [savedConfiguration] and the lists are read again.
     */
    suspend fun saveConfiguration() {
        val configuration = cachedConfiguration.value
        val eventPattern = if (configuration.resources.isEmpty()) {
            "{\"detail\": {\"state\": {\"value\": [\"ALARM\"]}}}"
        } else {
            JsonObject(mapOf(
                "resources" to JsonArray(configuration.resources.map { JsonPrimitive(it) }),
                "detail" to JsonObject(mapOf("state" to JsonObject(mapOf("value" to JsonArray(listOf(JsonPrimitive("ALARM"))))))),
            )).toString()
        }
        val rule = JsonObject(mapOf(
            "source" to JsonPrimitive("aws.cloudwatch"),
            "eventType" to JsonPrimitive(configuration.event),
            "regions" to JsonArray(listOf(JsonPrimitive(configuration.regionId))),
            "eventPattern" to JsonPrimitive(eventPattern),
        ))
        val args = JsonObject(mapOf(
            "name" to JsonPrimitive(configuration.name),
            "description" to JsonPrimitive(configuration.description),
            "notificationEventRules" to JsonArray(listOf(rule)),
            "deviceIdentityArn" to JsonPrimitive(identityManager.deviceIdentityArn ?: ""),
        ))
        val created = registrar.createNotificationConfiguration(args)
        metrics.onMetric(MetricParameter(widgetPrefix + if (created) "_s" else "_f", 1, identityManager.deviceIdentityArn))
        if (created) {
            savedConfiguration.value = configuration
            refreshSelectedConfigurations()
            refreshAllConfigurations()
        }
    }
}
