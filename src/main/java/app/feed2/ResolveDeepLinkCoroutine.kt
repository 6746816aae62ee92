/*
 * Resolves an ARN through the deep-link resolver and sends the feed either to a native service
 * page or to the console's web view. A failed resolver call, a page type other than LAYOUT, or a
 * missing navigation target all take the browser path, which emits an OpenUrlAction on the feed
 * refresher's browser events. On the layout path, a concrete region is added as a platform
 * condition entry before navigating.
 */
package app.feed2

import app.bootstrap.RequestMapper
import com.amazon.aws.console.mobile.core.objects.PageType
import app.di.NotificationsNavigatorHolder
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverRequest
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils.TargetCreationUtils
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverResponse.Scope
import actions.Endpoint
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import app.logging.LogFacade
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Objects
import java.util.concurrent.CancellationException

internal suspend fun FeedTabFragment.resolveDeepLink(arn: String){
    val resolveDeepLinkResponse = try {
        analyticsLogger.value.resolveDeepLink(DeepLinkResolverRequest(arn = arn))
    } catch (e: Exception){
        // On the JVM, kotlinx.coroutines' CancellationException is an alias of this
        // java.util.concurrent class, so coroutine cancellation is matched here.
        if(e is CancellationException) throw e // NEVER swallow CancellationException.
        LogFacade.warning()
        null
    }

    val deepLinkPageType = resolveDeepLinkResponse?.pageType
    val deepLinkScope = resolveDeepLinkResponse?.scope
    Objects.toString(deepLinkPageType)
    Objects.toString(deepLinkScope)
    LogFacade.info()

    // When there is no response or no region, this is empty, and the check below treats it like
    // "global".
    val region = resolveDeepLinkResponse?.region ?: ""

    // Comparing with a non-null enum smart-casts the response to non-null inside this branch; a
    // GLOBAL scope is passed on as the global flag.
    val targetInstruction = if (resolveDeepLinkResponse?.pageType == PageType.LAYOUT) {
        resolveDeepLinkResponse.navigationTarget?.let { target ->
            TargetCreationUtils.convertDeepLinkTargetInstructionToKMPTargetObject(
                target,
                arn,
                region,
                resolveDeepLinkResponse.scope == Scope.GLOBAL,
                "",
            )
        }
    } else{
        null
    }

    if(targetInstruction == null){
        // No layout target could be resolved; open the ARN in the internal browser instead
        Objects.toString(resolveDeepLinkResponse?.pageType)
        LogFacade.info()
        // Percent-encoding keeps the ARN's ':' and '/' from breaking the query string, so
        // "arn:aws:s3:::b" becomes "arn%3Aaws%3As3%3A%3A%3Ab".
        val arnEncoded = URLEncoder.encode(arn, StandardCharsets.UTF_8.name())
        val endpoint =  Endpoint().apply {
            url = "https://console.aws.amazon.com/go/view?arn=$arnEncoded"
            status = OpenURLType.INTERNAL_BROWSER
        }
        val openUrlAction = OpenUrlAction(endpoint.url, endpoint.status, endpoint.ready, endpoint.title)

        this.isFeedVisible = true
        this.feedRefresher.value.browserEvents.emit(Pair(openUrlAction, null))
        return
    }


    // For example, "us-east-1" stays as the scope, while "" or "Global" give null and no region
    // entry is added.
    val regionToScopeAs = if(region.isBlank() || region.equals("global", ignoreCase = true)){
        null
    } else {
        region
    }

    regionToScopeAs?.let { ConditionPath.PlatformPath.addEntry("region", it) }
    LogFacade.info()
    ServiceNavigator.navigateToServicePage(
        NotificationsNavigatorHolder(this),
        RequestMapper.toServicePageRequest(targetInstruction),
        true
    );
}
