/*
 * Presents a full-modal action of type "fullmodal:present"; any other type does nothing. The
 * handler builds a `ServicePageRequest` from the target's view and data requests. A notification
 * "configuration" request is routed into the notifications flow instead of a dialog. Any other
 * request opens a dialog host, stores it on the fragment, attaches observers to it and then
 * executes the request.
 */
package app.navigation2

import android.os.Bundle
import app.pixie.PixieDialogFragment
import app.helpers.JsonStrings
import analytics.MetricParameter
import notifications.ActionLambda
import app.di.NotificationsNavigatorHolder
import app.di.NotificationsTabNavigator
import app.ui3.SecurityGroupsHost
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.miroza.ServicePageCustomData
import kotlinx.coroutines.CoroutineScope

class ModalActionHandler(private val action: FullModalAction, private val fragment: ServicesFragment) {
    suspend fun handle(scope: CoroutineScope) {
        val type = action.type
        val actionTitle = action.actionTitle
        val title = action.title
        val target = action.target

        if (type == "fullmodal:present") {
            // The view request's "s" and "p" parameters are unwrapped through `JsonStrings`. A
            // missing resource becomes "", while the service may stay null.
            val service = target.viewRequest.parameters["s"]?.let { JsonStrings.stringOrNull(it) }
            val resource = target.viewRequest.parameters["p"]?.let { JsonStrings.stringOrNull(it) } ?: ""
            val fetchResource = target.dataRequest?.endpoint ?: ""
            val fetchInput = target.dataRequest?.parameters ?: emptyMap()
            // Without a data request, the endpoint and inputs are empty and the method defaults to
            // "get".
            val method = HttpMethod.fromString(target.dataRequest?.method ?: "get")
            val customData = target.customData
            val fetchCustomData = target.dataRequest?.customData ?: emptyMap()
            val viewCustomData = target.viewRequest.customData ?: emptyMap()
            val
                customDataBundle = ServicePageCustomData(
                    customData = customData,
                    requestCustomData = fetchCustomData,
                    viewRequestCustomData = viewCustomData
                )
            val paginationParameters = target.dataRequest?.paginationParameters
            val request = ServicePageRequest(
                "mobile/layout",
                service,
                resource,
                17,
                fetchResource,
                fetchInput,
                method,
                customDataBundle,
                paginationParameters
            )

            // The metric carries the current fragment's service, not the modal's. The action is
            // stored as pending, and `isNavigating` is set only when no load is pending. If the
            // page is visible, the handler returns here and the action stays pending.
            if (request.service == "notification" && request.resource == "configuration") {
                fragment.getMetricsTracker().track(
                    MetricParameter("pn_t_cnc_service", 1, fragment.getServiceRequest().service)
                )
                fragment.pendingFullModalAction = action
                fragment.isNavigating = !fragment.hasPendingLoad
                if (fragment.isPageVisible) return
                // With a pending load still loading, the create dialog opens for CloudWatch in the
                // selected region with the default event type. Otherwise the navigator opens only
                // if its enable dialog is not already showing.
                if (fragment.hasPendingLoad && fragment.isLoadingPage) {
                    NotificationsNavigatorHolder(fragment).apply {
                        NotificationsTabNavigator.navigateToCreateDialog(
                            this,
                            fragment.getString(R.string.cloudwatch),
                            fragment.getRegionState().getSelectedRegion().id,
                            fragment.getString(R.string.pn_default_event_type),
                            "ServicesFragment"
                        )
                    }
                } else {
                    NotificationsNavigatorHolder(fragment).apply {
                        if (!presenter.isShowing(R.id.notificationsEnableDialog)) {
                            navigate(null)
                        }
                    }
                }
                return
            }

            // The host type depends on the current fragment's resource identifier. For inbound or
            // outbound rule lists, a `SecurityGroupsHost` is created, and "HAS_VPC" is true when
            // the target's custom data holds a non-null "vpcId".
            val pageHost: PixieDialogFragment =
                if (fragment.getServiceRequest().resourceIdentifier == "securityGroups/inboundRuleList" ||
                    fragment.getServiceRequest().resourceIdentifier == "securityGroups/outboundRuleList") {
                    val hasVpc = target.customData["vpcId"] != null
                    Bundle().apply {
                        putString("TITLE", title)
                        putString("ACTION_TITLE", actionTitle)
                        putBoolean("HAS_VPC", hasVpc)
                    }.let { bundle ->
                        SecurityGroupsHost().apply { arguments = bundle }
                    }
                } else {
                    PixieDialogFragment().apply {
                        val bundle = Bundle().apply {
                            putString("TITLE", title)
                            putString("ACTION_TITLE", actionTitle)
                        }
                        arguments = bundle
                    }
                }
            // The host is stored before it is shown because the next lines read it back through
            // `fragment.pageHost`.
            fragment.pageHost = pageHost

            pageHost.show(fragment.requireFragmentManager(), "PIXIE_DIALOG")
            // If the host has no progress bar, no `ActionLambda` observer is attached. Both
            // observers follow the fragment's view lifecycle.
            fragment.pageHost?.progressBar?.observe(fragment.viewLifecycleOwner, ActionLambda(fragment, action, scope))
            request.page.observe(fragment.viewLifecycleOwner, PageStateHandler(fragment, 5))
            fragment.isFirstLoad = false
            // The request runs last, after the host is shown and both observers are attached. It
            // uses the current identity and region values and passes null for the last two
            // arguments.
            request.execute(
                fragment.identityProvider.value,
                fragment.regionProvider.value,
                fragment.getMiroza(),
                null,
                null
            )
        }
    }
}
