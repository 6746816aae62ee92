/*
 * Runs the launch steps as one suspend sequence in a fixed order: region data, a biometric state
 * snapshot, device checks, theme, version records, identity migrations and then metrics. The
 * biometric state captured early is reused in the final launch events. The role migration is
 * guarded by a preferences flag, so it is skipped on later launches once it has succeeded. Each
 * closing event goes to both analyticsLogger and eventRecorder.
 */
package app.bootstrap

import androidx.core.content.edit
import app.biometrics.BiometricsManager
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.google.android.gms.common.GoogleApiAvailability
import app.identity.IdentityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import analytics.MetricParameter
import analytics.PanoramaMetricData
import org.koin.android.ext.android.inject
import app.config.PrefStore
import app.region2.RegionProvider
import app.model.AppVersion

/**
 * Work run once when the app launches: loads the region data, records launch metrics, starts
 * install referrer tracking when Google Play services are available and migrates the stored
 * identities.
 */
class AppLaunchCoroutine2(
    private val application: AWSConsoleMobileApplication,
    private val bffId: String,
) {

    suspend operator fun invoke() {
        // Resolved lazily through the Koin delegate, so the lookup happens on first use in the
        // next line.
        val regionProvider: RegionProvider by application.inject()

        regionProvider.loadRegions(application)
        regionProvider.loadRegionsConfig(application)

        // Reads the biometric state once; its name, or null when the state is null, is attached to
        // both didFinishLaunching events below.
        val uxValidation = application.inject<BiometricsManager>().value.state.value

        application.analyticsLogger.record(MetricParameter("app_launch_bffid", stringVal = bffId))
        // logging whether Google Play services are available on the device
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(application.applicationContext) == 0
        ) {
            // isGooglePlayServicesAvailable returns ConnectionResult.SUCCESS (0) when services are
            // usable, and referrer tracking is started only in that case.
            application.analyticsLogger.record(MetricParameter("gl_s_a"))
            application.campaignTracker.startInstallReferrerTracking()
        } else {
            application.analyticsLogger.record(MetricParameter("gl_s_u"))
        }

        // No stored theme means nothing is applied; otherwise the coroutine switches to the main
        // dispatcher and suspends until applyTheme returns.
        application.configStore.getString("theme")?.let { theme ->
            withContext(Dispatchers.Main) {
                ThemeInfo.applyTheme(theme)
            }
        }

        // record the app versions; an existing install without recorded versions predates 3.24.0
        val appVersions = application.communicationRepository.getAppVersions()
        // An existing install with no recorded versions saves ["<3.24.0", "3.24.0"]; a fresh
        // install, or one with versions already recorded, saves only ["3.24.0"].
        val newAppVersions = ArrayList<AppVersion>()
        if (appVersions.isEmpty() &&
            !PrefStore(application.applicationContext).isFreshInstall()
        ) {
            newAppVersions.add(AppVersion("<3.24.0"))
        }
        newAppVersions.add(AppVersion("3.24.0"))
        application.communicationRepository.saveAppVersions(newAppVersions)

        // for root identities, move the email out of the identities table
        application.identityManager.getIdentities()?.let { allIdentities ->
            val rootIdentitiesWithEmail = allIdentities.filter {
                // Every root identity is kept, including those with no email, so all of them pass
                // through the update below.
                it.type == IdentityType.Root
            }
            rootIdentitiesWithEmail.forEach { identity ->
                // move email to the key-value store
                identity.email?.let {
                    application.fennoriaStore.putString("${identity.arn}_email", it)
                }
                // remove pii data from identities table
                identity.email = null
            }
            // Called even when there are no root identities, in which case the list is empty.
            application.identityManager.updateIdentities(rootIdentitiesWithEmail)
        }

        try {
            val isSharedPreferencesSettingUpdated = application.applicationContext.prefs().getBoolean(
                "has_transformed_identities_table",
                false,
            )
            // While the flag is false the transform runs again; an exception before the flag is
            // written leaves it false, so the next launch retries. With one identity it becomes
            // the default; with two, both are set to non-default.
            if (!isSharedPreferencesSettingUpdated) {
                val allIdentities = application.identityManager.getIdentities()
                allIdentities?.forEach { identity ->
                    identity.setDefaultIdentity(allIdentities.size == 1)
                }
                if (allIdentities != null) {
                    application.identityManager.updateIdentities(allIdentities)
                }
                application.applicationContext.prefs().edit {
                    putBoolean("has_transformed_identities_table", true).apply()
                }
                application.analyticsLogger.record(MetricParameter("dt_roles_transform_s", 1912000350))
            }
        } catch (e: Exception) {
            // Records the failure metric and logs the message; launch continues.
            application.analyticsLogger.record(MetricParameter("dt_roles_transform_f", 1912000350))
            Logger2.instance.error(e.localizedMessage)
        }

        application.analyticsLogger.recordAll(
            listOf(
                MetricParameter("ap_ev_didFinishLaunching", 1912000350, uxValidation?.name),
                MetricParameter("v3.24.0", 1912000350),
            ),
        )
        application.eventRecorder.recordAll(
            listOf(
                PanoramaMetricData(6, "ap_ev_didFinishLaunching", null, uxValidation?.name),
                PanoramaMetricData(22, "v3.24.0", null, null),
            ),
        )

        // Uses the bffId held by bffIdStore at this point, not the constructor's bffId recorded
        // earlier.
        application.analyticsLogger.record(
            MetricParameter("ap_ev_cold_bffid", 1912000350, application.bffIdStore.bffId),
        )
        application.eventRecorder.record(
            PanoramaMetricData(6, "ap_ev_cold_bffid", null, application.bffIdStore.bffId),
        )
    }
}
