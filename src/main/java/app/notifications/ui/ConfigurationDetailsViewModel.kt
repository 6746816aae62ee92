package app.notifications.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookies.IdentityManager
import app.notifications.DeviceRegistrar
import app.parser.ArnParser
import app.region2.RegionManager
import app.util.KoinHolder
import com.amazon.aws.console.mobile.notifications.model.EventRule
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A configuration as the details screen shows it: the configuration and its event rules. */
data class ConfigurationDetails(
    val configuration: ResponseNotificationConfiguration,
    val eventRules: List<EventRule>,
)

/**
 * The configuration details screen's view model, used by ConfigurationDetailsFragment: reads the configuration and its event rules through the
 * device registrar's notifications calls, and deletes, subscribes this device's channel to and
 * unsubscribes it from the configuration.
 */
class ConfigurationDetailsViewModel : ViewModel(), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koin()

    private val registrar: DeviceRegistrar by inject()
    private val identityManager: IdentityManager by inject()
    private val regionManager: RegionManager by inject()

    private val arnFlow = MutableSharedFlow<String>()
    private val configurationModel = MutableSharedFlow<Result<NotificationConfiguration>>(replay = 1)
    private val deletion = MutableSharedFlow<Result<Unit>>()
    private val details = MutableStateFlow<ConfigurationDetails?>(null)

    /** Set when a change here means the lists shown before this screen must be read again. */
    val refreshNeeded = MutableStateFlow(false)

    /** The configuration and its event rules, once read. */
    val detailsFlow: StateFlow<ConfigurationDetails?> = details.asStateFlow()

    fun identity(): Identity? = identityManager.identityLiveData.value

    /** A configuration ARN this screen is moved to (none is sent in this version). */
    fun getArnFlow(): Flow<String> = arnFlow.asSharedFlow()

    /** Each read of the configuration: its model, or the failure. */
    fun getConfigurationModelFlow(): Flow<Result<NotificationConfiguration>> = configurationModel.asSharedFlow()

    /** Each delete: success once the service deleted the configuration. */
    fun configurationDeletionFlow(): Flow<Result<Unit>> = deletion.asSharedFlow()

    /**
     * Reads the configuration [arn] (with whether this device's channel is subscribed to it) and
     * then its event rules. [accountId] is the account the screen was opened for when it held no
     * model yet; the registrar reads with the active identity, which is that account's.
     */
    fun loadConfiguration(arn: String, accountId: String?) {
        viewModelScope.launch {
            val configuration = registrar.fetchNotificationConfiguration(arn, identityManager.deviceIdentityArn)
            if (configuration == null) {
                configurationModel.emit(Result.failure(IllegalStateException("configuration $arn not read")))
                return@launch
            }
            configurationModel.emit(Result.success(configuration.toModel()))
            val rules = registrar.listEventRules(arn, 0, 100).first.orEmpty()
            details.value = ConfigurationDetails(configuration, rules)
        }
    }

    /** Whether this device's channel is subscribed comes with the configuration read by [loadConfiguration]. */
    fun loadSubscriptionState(arn: String) {
        subscribedArn = arn
    }

    private var subscribedArn: String? = null

    fun isDeviceSubscribed(): Boolean =
        details.value?.configuration?.takeIf { it.arn == subscribedArn }?.isSubscribed == true

    fun deleteConfiguration(arn: String) {
        viewModelScope.launch {
            registrar.deleteNotificationConfiguration(arn, details.value?.configuration?.name ?: "") { deleted ->
                viewModelScope.launch {
                    deletion.emit(if (deleted) Result.success(Unit) else Result.failure(IllegalStateException("configuration $arn not deleted")))
                }
            }
        }
    }

    /** The console's page of the configuration, in the current region. */
    fun editConfigurationUrl(arn: String): String =
        "https://console.aws.amazon.com/notifications/home?region=" + regionManager.currentRegionOrDefault().id +
            "#/" + ArnParser.parse(arn).resource + "/details"

    /** Subscribes this device's channel to the configuration; [done] runs once the call ended. */
    fun enableConfiguration(arn: String, done: () -> Unit) {
        viewModelScope.launch {
            registrar.associateChannel(arn) { done() }
        }
    }

    /** Unsubscribes this device's channel from the configuration; [done] runs once the call ended. */
    fun disableConfiguration(arn: String, done: () -> Unit) {
        viewModelScope.launch {
            registrar.disassociateChannel(arn) { done() }
        }
    }

    private fun ResponseNotificationConfiguration.toModel() =
        NotificationConfiguration(
            arn = arn,
            creationTime = creationTime.seconds * 1000L,
            description = description,
            name = name,
            status = status,
            timeReceived = System.currentTimeMillis(),
            isSubscribed = isSubscribed,
            tab = "",
        )
}
