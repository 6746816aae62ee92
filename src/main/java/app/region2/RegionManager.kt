package app.region2

import analytics.MetricParameter
import analytics.MetricsListener
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.region.model.RegionsConfig
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import app.config.AppConfiguration
import app.notify.SingleEventViewModel
import app.identity.store.IdentityRepository
import app.identity.store.getRegionsForKMP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.util2.MiscUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RegionManager constructor(
    val json: Json,
    config: AppConfiguration,
    val repository: IdentityRepository
) : RegionProvider, KMPRegionManagerInterface, KoinComponent {

    companion object

    /**
     * The listener is resolved through Koin on first use only, so constructing the manager does
     * not need it registered yet.
     */
    val configStoreLazy: Lazy<MetricsListener> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MetricsListener>() }
    val regionFlow: MutableStateFlow<Pair<Region, Boolean>>
    private val defaultRegion = Region(
        id = "us-east-1",
        name = "US East",
        location = "N. Virginia",
        optIn = false,
        rank = 0
    )
    private val selectedRegionState: Pair<Region, Boolean> = Pair(
        Region("default", "default", "default", true),
        true
    )
    private val currentRegion: MutableLiveData<Region> =
        MutableLiveData(defaultRegion)
    val forbiddenEvent: SingleEventViewModel = SingleEventViewModel()
    val regionsConfig: MutableLiveData<RegionsConfig> = MutableLiveData()

    init {
        // The flow starts from the fixed placeholder pair until a region is set.
        regionFlow = MutableStateFlow(selectedRegionState)
    }

    /**
     * Falls back to us-east-1 only if the LiveData value has been cleared; it starts as
     * defaultRegion.
     */
    fun currentRegionOrDefault(): Region = currentRegion.value ?: defaultRegion

    fun getRegionStrings(serviceKey: String): Array<String> {
        // Yields an empty array when the config is missing or the key is absent.
        return regionsConfig.value?.services?.get(serviceKey)?.regions ?: return emptyArray()
    }


    suspend fun setCurrentRegion(updatedRegion: Region, optIn: Boolean) {

        // The comparison covers every field, including optIn. A region that matches except for
        // optIn still gets stored with the new flag.
        if (updatedRegion == currentRegion.value) return

        // LiveData.value may only be set on the main thread, hence the switch.
        withContext(Dispatchers.Main) {
            currentRegion.value = updatedRegion.copy(optIn = optIn)
            // then the change goes to the flow's collectors (the app bar), as a region that is not the global one
            regionFlow.value = Pair(updatedRegion, false)
        }

        // The switch event is sent only after an actual change, never for the early return above.
        configStoreLazy.value.onMetric(MetricParameter("a_rg_switch", 1, null))
    }

    /** Fills the Region table from raw/region_list (the launch work's first step, app/bootstrap/AppLaunchCoroutine2). */
    suspend fun loadRegions(context: Context): Unit? = RegionListLoader(context, this, ArrayList()).load()

    /** Fills regionsConfig from raw/regions_config (the launch work's second step, app/bootstrap/AppLaunchCoroutine2). */
    suspend fun loadRegionsConfig(context: Context): Unit? = RegionConfigLoader(context, this).load()

    /**
     * No field of RegionsConfig marks an endpoint deprecated (an identity keeps its sign-in URL only
     * as "<arn>_url"), so no identity is picked here: the body only runs RegionConfigWriter (the config
     * stored as region_config.json).
     */
    suspend fun deleteIdentitiesOnDeprecatedEndpoints(config: RegionsConfig, context: Context) {
        coroutineScope(RegionConfigWriter(this, config, context, null) as suspend CoroutineScope.() -> Unit)
    }

    fun Region.getRegionLabel(): String = "$name ($location)"

    /**
     * Mirrors the current region into the multiplatform model, using the default when there is
     * none.
     */
    override fun getCurrentRegionForKMP(): KMPRegion {
            return currentRegion.value?.let { mobileRegion ->
                KMPRegion(
                    id = mobileRegion.id,
                    name = mobileRegion.name,
                    location = mobileRegion.location,
                    optIn = mobileRegion.optIn,
                    rank = mobileRegion.rank,
                    section = mobileRegion.section
                )
            } ?: getDefaultRegionForKMP()
    }

    override suspend fun getListOfRegionsForKMP(): List<KMPRegion> {
        return withContext(Dispatchers.IO) {
            repository.getRegionsForKMP()
        }
    }

    override fun getDefaultRegionForKMP(): KMPRegion = KMPRegion(
            id = defaultRegion.id,
            name = defaultRegion.name,
            location = defaultRegion.location,
            optIn = false,
            rank = 0
        )
}
