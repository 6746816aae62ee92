/*
 * Immutable data holder for one service row: its display text, icon, page type, supported regions,
 * an optional page request and the action for opening a URL.
 */
package app.pageload

import com.amazon.aws.console.mobile.core.objects.PageType
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction

internal data class ServiceViewHolder(
    val serviceId: String,
    val serviceName: String,
    val serviceDescription: String,
    val serviceIcon: String,
    val pageType: PageType,
    val supportedRegions: List<String>,
    val servicePageRequest: ServicePageRequest?,
    val openUrlAction: OpenUrlAction
)
