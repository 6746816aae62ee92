package app.navigation2

import androidx.lifecycle.viewModelScope
import app.common.AppScope
import app.frames.QueueFrame
import app.notify.Throttler
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.MainActivity
import app.bootstrap.ConsoleActionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegionSelectedHandler(private val activity: MainActivity) {
    suspend fun handle(regionAndFlag: Pair<Region, Boolean>) {
        val region = regionAndFlag.first
        val isGlobal = regionAndFlag.second

        // The placeholder region with id "default" is ignored entirely.
        if (region.id == "default") return

        // With the migration flag on, this runs StartupJob case 1, which refreshes the service
        // catalog. The services view model is refreshed on IO in either case.
        if (activity.getFeatureFlags().isEnabled("services-api-migration")) {
            activity.launch {
                StartupJob(activity, 1).run()
            }
        }
        val servicesViewModel = activity.getServicesViewModel()
        servicesViewModel.viewModelScope.launch(Dispatchers.IO) {
            servicesViewModel.refresh()
        }
        // Region controls are enabled only for non-global selections.
        val isNotGlobal = !isGlobal
        activity.getMainViewModel().regionEnabled = isNotGlobal
        activity.getMainViewModel().regionMenuEnabled = isNotGlobal
        activity.getMainViewModel().isFrameChanged = activity.getMainViewModel().currentFrame != QueueFrame.DEFAULT
        // The title is left alone while it shows the global title.
        if (activity.getBinding().regionTitle.text != activity.getString(R.string.global_title)) {
            activity.setRegionTitle(region.location)
        }

        // Services are reloaded only when an identity is present, on the throttled dispatcher.
        activity.getIdentityRepository().identity.value?.let { identity ->
            activity.launch(Throttler.dispatcher) {
                activity.loadServices(identity, region)
            }
        }

        ConsoleActionViewModel.Entries.addEntry("region", region.id)
        val regionRepository = activity.getRegionRepository()
        // The region is saved in AppScope, so the save is not tied to the activity's lifecycle.
        AppScope.launch {
            regionRepository.saveSelectedRegion()
        }
    }
}
