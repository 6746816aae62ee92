/*
 * Sends a RequestHttpAction through the service page repository, passing an optional region read
 * from the request's customData under "region". The repository result is a pair: its first part is
 * an optional banner (message, type), shown with a localized title chosen by type; its second part
 * is an optional chained action, which is triggered. The page is then dismissed if the action asks
 * for it, the region is switched if one was given, and the page reloads unless reload is
 * explicitly disabled. Any exception replaces all of this with a generic error banner.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import kotlinx.serialization.builtins.serializer

internal suspend fun ServiceInteractionPerformer.handleRequestAction(requestAction: RequestHttpAction) {
    // The region is decoded as a string; when the key is absent the region is null and the
    // repository gets none.
    val region = requestAction.request.customData?.get("region")?.let {
        json.decodeFromJsonElement(String.serializer(), it)
    }
    try {
        // A null result skips the banner, the chained action and the dismissal, but the region
        // switch and the reload still run.
        servicePageRepository.handleHttpRequestAction(miroza, requestAction, region)?.let {
            it.first?.let { banner ->
                val type = banner.second
                viewModel.showBanner(
                    when (type) {
                        MessageBannerType.Success -> Strings.OPERATION_SUCCESSFUL.localized()
                        MessageBannerType.Error -> Strings.OPERATION_NOT_PERFORMED.localized()
                        MessageBannerType.Warning -> Strings.OPERATION_NOT_PERFORMED.localized()
                        else -> Strings.ERROR.localized()
                    },
                    banner.first,
                    type
                )
            }
            it.second?.let { chainedA ->
                onActionTriggered(chainedA)
            }

            // Dismissal happens after any chained action has been triggered.
            if (requestAction.dismissAfterAction) {
                interactionPerformerDelegate.dismissPageAfterAction(requestAction)
            }
        }
        // Runs whatever the repository returned, and before the reload.
        region?.let { interactionPerformerDelegate.switchRegionIfNeeded(it) }
        // A null shouldReload counts as reload; only an explicit false skips it.
        if (requestAction.shouldReload != false) {
            viewModel.execute(true)
        }
    } catch (e: Exception) {
        // Reached by an exception from the request, the region switch or the reload; any step
        // after the failing call is skipped.
        viewModel.showBanner(
            Strings.ERROR.localized(),
            Strings.PLEASE_TRY_AGAIN_LATER.localized(),
            MessageBannerType.Error
        )
        return
    }
}
