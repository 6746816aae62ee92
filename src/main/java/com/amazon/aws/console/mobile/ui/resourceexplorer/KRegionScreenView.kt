package com.amazon.aws.console.mobile.ui.resourceexplorer

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedResourcesScreen
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.ResourceClickAction
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.AWSInteractionPerformerDelegate
import com.amazon.aws.console.mobile.views.BannerView
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.koinInject

/** The pages of the region hub that the tab screens show; the Resource Explorer tab is one of them. */
object RegionHubPage {
    const val RES_EXP_TAB_ID = "resourceExplorer"
}

/**
 * The Resource Explorer tab's content (declared by no file; written from ResourceExplorerTabFragment,
 * its one caller): the resource search list, whose taps resolve the resource's layout target and go
 * through [interactionPerformerDelegate] (the fragment) like every service page interaction.
 */
@Composable
fun KRegionScreenView(
    selectedTabId: String,
    resourcesViewModel: ResourcesViewModel,
    filterViewModel: FilterViewModel,
    interactionPerformerDelegate: AWSInteractionPerformerDelegate,
) {
    // The layout version the tab's resource pages are asked with (17, as every page request).
    val metadataResolver = remember { ResourceMetadataResolver().apply { initializeLayoutVersion(17) } }
    val scope = rememberCoroutineScope()
    val recentResourceManager = koinInject<RecentResourceManager>()
    val context = LocalContext.current
    // The Resource Explorer page is the one page of the hub this version has.
    if (selectedTabId != RegionHubPage.RES_EXP_TAB_ID) return
    RedesignedResourcesScreen(
        viewModel = resourcesViewModel,
        filterViewModel = filterViewModel,
        metadataResolver = metadataResolver,
        // The screen's banners (a failed search's error) show over the activity (the fragment's showBanner does nothing)
        presentBanner = { title, subtitle, type -> BannerView.show(context as Activity, title, subtitle, type) },
        // A type with no navigation layout opens in the web console (ResourceClickAction)
        onResourceClick = { resource, _ ->
            ResourceClickAction(
                resourcesViewModel, resource, metadataResolver, scope, { _, target -> interactionPerformerDelegate.onTargetSelected(target) },
                { url -> interactionPerformerDelegate.openUrl(OpenUrlAction(url, OpenURLType.INTERNAL_BROWSER, false, null)) },
                recentResourceManager.enabled.value,
            )()
        },
        setupLinkClickHandler = { url ->
            interactionPerformerDelegate.openUrl(OpenUrlAction(url, OpenURLType.INTERNAL_BROWSER, false, null))
        },
    )
}
