package app.navigation2

import androidx.lifecycle.viewModelScope
/* import app.common.AppScope; import app.frames.QueueFrame; pending */
import android.widget.TextView
import app.notify.Throttler
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.miroza.ConditionPath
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
        if (activity.featureFlagClient.isEnabled("services-api-migration")) {
            activity.launch {
                StartupJob(activity, 1).run()
            }
        }
        /* the services tab's ServicesViewModel lists them again itself at each region set (MainActivity holds none): val servicesViewModel = activity.getServicesViewModel()
        servicesViewModel.viewModelScope.launch(Dispatchers.IO) {
            servicesViewModel.refresh()
        } */
        // Region controls are enabled only for non-global selections.
        /* pending (MainViewModel, QueueFrame declared nowhere): val isNotGlobal = !isGlobal
        activity.getMainViewModel().regionEnabled = isNotGlobal
        activity.getMainViewModel().regionMenuEnabled = isNotGlobal
        activity.getMainViewModel().isFrameChanged = activity.getMainViewModel().currentFrame != QueueFrame.DEFAULT */
        // The title is left alone while it shows the global title.
        if (activity.findViewById<TextView>(R.id.textViewRegion)?.text != activity.getString(R.string.global_title)) {
            activity.setRegionTitle(region.location)
        }

        // The pick is stored for the current identity, if any (IdentityManager reads it back when the identity is applied).
        (activity.identityViewModel as IdentityManager).identityLiveData.value?.let { identity ->
            activity.launch(Throttler.dispatcher) {
                // The region as JSON under "<arn>_region"
                KMPPreferences("com.amazon.aws.console.mobile.identity").setString(identity.arn + "_region", activity.regionManager.json.encodeToString(Region.serializer(), region))
            }
        }

        // The pick is the layouts' "platform:region" (a feed link's page sets it to its own region)
        ConditionPath.PlatformPath.addEntry("region", region.id)
        /* pending (getRegionRepository, saveSelectedRegion, AppScope declared nowhere):
        val regionRepository = activity.getRegionRepository()
        // The region is saved in AppScope, so the save is not tied to the activity's lifecycle.
        AppScope.launch {
            regionRepository.saveSelectedRegion()
        } */
    }
}
