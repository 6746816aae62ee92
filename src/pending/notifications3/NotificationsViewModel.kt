/*
 * Holds the state behind the notification configuration screens: form input, paging position,
 * selections, and loading, error, region and submitting flags, kept as Compose state or
 * StateFlows. Six collaborators are resolved lazily through DependencyProvider instances keyed 1
 * to 6, and getters cast them to concrete types on each access. Listing and searching each build a
 * paged Flow from a ConfigurationLoader over the repository and database. The region service is
 * read during construction, so it must be resolvable when the view model is created.
 */
package notifications3

import analytics.DependencyProvider
import analytics.MetricParameter
import analytics.MetricsListener
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import loader.ConfigurationLoader
import options.PagingOptions
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import pager.ChannelFlowBuilder
import paging.PagingSourceProvider
import paging.SuspendProvider
import app.region2.RegionManager
import app.region2.RegionProvider
import app.notifications2.NotificationRepository
import app.util.KoinHolder

class NotificationsViewModel : ViewModel(), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koin()

    companion object

    var pendingCount = 0
    var savedConfiguration: ResponseNotificationConfiguration? = null
    var job: Job? = null
    val requestConfigurationState = mutableStateOf(RequestNotificationConfiguration())
    var notificationRules = SnapshotStateList<AlarmNotificationRule>()
    /**
     * Each provider gets this view model and an index; the getters below cast the resolved value,
     * so the binding behind each index must have the type its getter casts to.
     */
    private val dependencyDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 1))
    private val identityManagerDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2))
    private val repositoryDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 3))
    private val analyticsDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 4))
    private val regionServiceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 5))
    private val dbDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 6))
    val currentPage = mutableStateOf(0)
    val pageSize = 20
    val pendingItems = ArrayList<AlarmFilter>()
    var canLoadMore = true
    val selectedIds = LinkedHashSet<String>()
    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()
    val _isDataChanged = mutableStateOf(false)
    /**
     * This reads regionService during construction, which works only because regionServiceDelegate
     * is initialised on an earlier line; moving this above it would hit a null delegate. The flow
     * starts with whatever selectedRegionState holds at that moment.
     */
    private val _region = MutableStateFlow((regionService as RegionManager).selectedRegionState)
    val region = _region.asStateFlow()
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()
    val _isSubmitting = MutableStateFlow(false)
    val isSubmitting = _isSubmitting.asStateFlow()
    val _isSaveEnabled = mutableStateOf(false)
    val pagingOptions = PagingOptions()
    val searchQuery = mutableStateOf("")
    val filterQuery = mutableStateOf("")

    private val identityManager: IdentityResolver
        get() = identityManagerDelegate.value as IdentityResolver

    private val analytics: Any?
        get() = analyticsDelegate.value

    /**
     * The cast is to non-null Identity, so this throws when the identity state holds null.
     */
    val identity: Identity
        get() = (identityManager as IdentityManager).identityState.value as Identity

    val db: NotificationsDatabase
        get() = dbDelegate.value as NotificationsDatabase

    val repository: NotificationRepository
        get() = repositoryDelegate.value as NotificationRepository

    val regionService: RegionProvider
        get() = regionServiceDelegate.value as RegionProvider

    suspend fun resolveRegion(regionString: String): String? {
        // The result is cast to nullable Region, so an unknown region string returns null here
        // instead of throwing.
        val region = (regionService as RegionManager).repository.findRegion(regionString) as Region?
        return if (region != null) (regionService as RegionManager).formatRegionLabel(region) else null
    }

    fun loadConfigurations(): Flow<*> {
        // Listing passes false with filterQuery, while search passes true with searchQuery. Each
        // call reads the query value once when building the loader, so a later edit to the query
        // needs a fresh call to take effect.
        val loader = ConfigurationLoader(false, filterQuery.value, repository, db)
        val sourceProvider = PagingSourceProvider(this, 2)
        return ChannelFlowBuilder(SuspendProvider(sourceProvider, null, 5), pagingOptions, loader).flow
    }

    fun searchConfigurations(): Flow<*> {
        val loader = ConfigurationLoader(true, searchQuery.value, repository, db)
        val sourceProvider = PagingSourceProvider(this, 3)
        return ChannelFlowBuilder(SuspendProvider(sourceProvider, null, 5), pagingOptions, loader).flow
    }

    fun isAccountIdBlank(): Boolean {
        // A null ARN returns true early; otherwise empty or whitespace-only ARNs also count as
        // blank.
        val deviceIdentityArn: String = (identityManager as IdentityManager).deviceIdentityArn ?: return true
        return deviceIdentityArn.isBlank()
    }

    /**
     * Checks short-circuit left to right: name length must be 1 to 64, description at most 256,
     * and regionId non-empty. For example, a 65-character name fails.
     */
    fun isFormValid(): Boolean {
        return requestConfigurationState.value.name.length > 0 &&
            Pattern.compile("").matcher(requestConfigurationState.value.name).matches() &&
            requestConfigurationState.value.name.length <= 64 &&
            Pattern.compile("").matcher(requestConfigurationState.value.description).matches() &&
            requestConfigurationState.value.description.length <= 256 &&
            requestConfigurationState.value.regionId.length > 0
    }

    suspend fun fetchNotifications(query: String): Boolean {
        // The result depends only on whether the region strings returned for the
        // notificationConfigurations key contain query; no state in this view model changes.
        val regionStrings = (regionService as RegionManager).getRegionStrings("notificationConfigurations")
        return regionStrings.contains(query)
    }

    fun logEvent(name: String) {
        (analytics as MetricsListener).onMetric(
            MetricParameter(name, 0, 2, (identityManager as IdentityManager).deviceIdentityArn)
        )
    }

    /**
     * This is the only way to change isLoading, which starts true, so loading shows until this is
     * called with false.
     */
    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }
}
