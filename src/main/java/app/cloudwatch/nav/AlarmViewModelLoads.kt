@file:JvmName("AlarmViewModelLoads")

package app.cloudwatch.nav

import app.parser.ArnParser
import app.region2.RegionManager
import app.region2.RegionProvider
import app.util.KoinHolder
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.buildRecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import app.util.JsonStrings
import app.notify.SingleEventViewModel

// The bodies of AlarmViewModel's loads (the service screen resolver's view model).

/**
 * Makes [regionId] the console's region when the identity's region list has it; an unknown id
 * leaves the region as it is.
 */
suspend fun switchConsoleRegion(regionId: String) {
    val regions = KoinHolder.koin().get<RegionProvider>(RegionProvider::class) as RegionManager
    if (regions.currentRegionOrDefault().id == regionId) return
    regions.getListOfRegionsForKMP().firstOrNull { it.id == regionId }?.let {
        regions.setCurrentRegion(Region(it.id, it.name, it.location, it.optIn, it.rank, it.section), it.optIn)
    }
}

/** The dashboard the resolver opens goes to the recent resources (a failed write is dropped). */
suspend fun recordDashboard(dashboardArn: String, dashboardName: String) {
    runCatching {
        KoinHolder.koin().get<RecentResourceManager>(RecentResourceManager::class)
            .recordCloudWatchDashboard(dashboardArn, dashboardName, (KoinHolder.koin().get<RegionProvider>(RegionProvider::class) as RegionManager).currentRegionOrDefault().id)
    }
}

/**
 * Before an alarm's page opens: the console switches to the alarm's [region] (the page loads in
 * the console's region), and the alarm, looked up by name there (DescribeAlarms), goes to the
 * recent resources. None of this stops the page: an alarm that cannot be looked up or stored is
 * not recorded, and the page opens all the same.
 */
suspend fun resolveAlarm(alarmName: String, region: String?, request: ServicePageRequest) {
    runCatching {
        region?.let { switchConsoleRegion(it) }
        val koin = KoinHolder.koin()
        val alarm = CloudWatchAlarmRepository().describeAlarmByName(alarmName) ?: return
        val arn = alarm.alarmArn ?: return
        koin.get<RecentResourceManager>(RecentResourceManager::class).record(
            buildRecentResource(
                arn, alarmName, "cloudwatch:alarm", ArnParser.parse(arn).region ?: "", request.service?.lowercase() ?: "cloudwatch",
                koin.get(ServiceCatalogRepository::class), koin.get(AwsClock::class)
            )
        )
    }
}

/**
 * Opens the service page of [request] through the view model's navigation event, in [region]
 * or else the region the request's data names (dataRequestCustomData "region"), when it has one.
 */
suspend fun launchPage(viewModel: AlarmViewModel, region: String?, request: ServicePageRequest) {
    // A region that cannot be switched to leaves the page in the current one.
    runCatching {
        (region ?: request.pageRequestCustomData?.dataRequestCustomData?.get("region")?.let { JsonStrings.contentString(it) })
            ?.let { switchConsoleRegion(it) }
    }
    (viewModel.navigationEvent as SingleEventViewModel).emit(request)
}
