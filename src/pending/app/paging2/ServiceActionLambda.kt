/*
 * Runs one of several unrelated suspend actions chosen by an integer variant, using a receiver and
 * an argument whose types depend on that variant. The branches cover collecting paging events,
 * guarded mutations, scrolling to the top, home-screen metrics and analytics for a tapped recent
 * service, deep-link resolution of a recent resource, and hops onto other dispatchers for
 * background and UI work. Each branch casts its inputs, so the caller must pair each variant with
 * objects of the matching types. Most branches return Unit; variant 6 returns a navigation target
 * or null.
 */
package app.paging2

import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.FeatureArea
import analytics.MetricParameter
import analytics.MetricsListener
import app.cloudwatch.alarms2.ServiceHostTarget
import app.flow.ComposedSuspendLambda
import app.flow.UiSuspendLambda
import app.coroutines4.PageType2
import app.deeplink.resolver.DeepLinkResolver
import app.dispatch.ActionDispatcher
import app.featureflags.FeatureFlagsFetcher
import app.home.HomeViewModel
import app.cookies.IdentityManager
import app.composable.MultiCaseSuspendLambda
import app.navigation2.DelayCoroutine
import app.lazy.layout.ItemSource
import app.coroutines2.LoadAction
import app.presenter.PresenterHolder
import app.region.RegionSignInAction
import app.text.ParameterChecks
import app.analytics2.AnalyticsManager
import app.util2.MiscUtils
import deeplink.model.Scope2
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverRequest
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverResponse
import com.amazon.aws.console.mobile.model.RecentService
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils.TargetCreationUtils
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A variant passed with the wrong receiver or argument types fails with ClassCastException at that
 * branch's cast; index is read only by variant 5.
 */
internal class ServiceActionLambda(
    private val variant: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val index: Int = 0
) {
    /**
     * Only variant 4 reads input, as a ListCallback; every other branch ignores it.
     */
    public suspend fun run(input: Any?): Any? {
        when (variant) {
            0 -> {
                // Suspends until the collector's events flow finishes, passing each event to an
                // ActionDispatcher built around the argument.
                val pageEvents = (receiver as PagingCollector<*, *>).events
                pageEvents.collect(ActionDispatcher(14, argument as st.i_2))
                return Unit
            }
            1 -> {
                val controller = argument as MutatingController
                // The flag starts false and is handed to LoadAction, so the mutation can set it
                // before the check below.
                val shouldLaunch = Ref.BooleanRef()
                controller.mutator.mutate(2, LoadAction(controller, shouldLaunch, null, 5))
                // The mutation decides whether the follow-up work is launched.
                if (shouldLaunch.element) {
                    controller.scope.launch(block = MultiCaseSuspendLambda(controller, null, 14))
                }
                return Unit
            }
            2 -> {
                // If the composed scope throws, the error goes to channel.k with false and the
                // method returns without calling channel.f; an error thrown by channel.f also goes
                // to channel.k.
                val channel = argument as st.i_2
                try {
                    coroutineScope(ComposedSuspendLambda(channel, receiver as Function2<*, *, *>, null))
                } catch (e: Throwable) {
                    channel.k(e, false)
                    return Unit
                }
                try {
                    channel.f(null)
                } catch (e: Throwable) {
                    channel.k(e, false)
                }
                return Unit
            }
            // The flag is set before scrollTo runs, so it already reads true during the scroll to
            // item 0 at offset 0.
            3 -> {
                (receiver as Ref.BooleanRef).element = true
                (argument as ItemSource).scrollTo(0, 0)
                return Unit
            }
            4 -> {
                // The callback comes from input, not from receiver or argument, and is passed with
                // the presenter into the mutation.
                val callback = input as ListCallback
                val presenter = (argument as PresenterHolder).presenter
                presenter.mutator.mutate(0, PagingSourceLambda(presenter, callback, null, 0))
                return Unit
            }
            5 -> {
                val viewModel = receiver as HomeViewModel
                val service = argument as RecentService
                // The list position feeds two metrics: one named from the service id, carrying the
                // position as text, and one named from the position itself.
                val position = index
                (viewModel.metrics.value as MetricsListener).onMetrics(
                    js.o_2.j(
                        arrayOf(
                            MetricParameter(
                                ParameterChecks.concat("ui_rv_t_", service.id),
                                0,
                                2,
                                position.toString()
                            ),
                            MetricParameter(MiscUtils.concat(position, "ui_rv_index_t_"), 0, 6, null)
                        )
                    )
                )
                val analytics = viewModel.analytics
                val displayName = service.displayName
                // The display name is passed both as the element name and as the title of the tap
                // event.
                val title = service.displayName
                // With no signed-in identity, the next line gives the text "null", because
                // toString is called on a null type.
                val identity = (viewModel.sessionProvider.value as IdentityManager).identityLiveData.value as Identity?
                val identityType = identity?.type.toString()
                // The region comes from the current region or its default, so the event always
                // carries a region id.
                val regionId =
                    (viewModel.regionState.value as RegionSignInAction).currentRegionOrDefault().id
                val event = AnalyticsEvents.buildTapEvent(
                    ElementName.SERVICE,
                    FeatureArea.RECENTLY_VISITED,
                    "Home",
                    displayName,
                    title,
                    identityType = identityType,
                    regionId = regionId
                )
                (analytics as AnalyticsManager).trackEvent(event)
                return Unit
            }
            6 -> {
                val viewModel = receiver as HomeViewModel
                val resource = argument as RecentResource
                // With the recent-resource flag off, no lookup is made and null is returned.
                if (!(viewModel.featureFlags.value as FeatureFlagsFetcher).isEnabled("recent-resource")) {
                    return null
                }
                val resolver = viewModel.api.value as DeepLinkResolver
                // The resource ARN is the lookup key; the result becomes a target only when the
                // page type is LAYOUT and a navigation target is present, and otherwise the branch
                // returns null.
                val request = DeepLinkResolverRequest(null, resource.arn, 1)
                val response = resolver.resolveDeepLink(request) as DeepLinkResolverResponse?
                if (response != null && response.pageType == PageType2.LAYOUT) {
                    val target = response.navigationTarget
                    if (target != null) {
                        val arn = resource.arn
                        val region = response.region
                        // A missing region becomes an empty string, and the global flag is true
                        // only when the response scope is GLOBAL.
                        return TargetCreationUtils.convertDeepLinkTargetInstructionToKMPTargetObject(
                            target,
                            arn,
                            region ?: "",
                            response.scope == Scope2.GLOBAL,
                            resource.name
                        )
                    }
                }
                return null
            }
            7 -> {
                val viewModel = receiver as HomeViewModel
                val dispatcher = viewModel.dispatcher
                // Runs the composed action with the view model and the string argument on the view
                // model's dispatcher, and waits for it to finish.
                withContext(
                    dispatcher,
                    ComposedSuspendLambda(viewModel, argument as String, null, 20)
                )
                return Unit
            }
            8 -> {
                val target = receiver as ServiceHostTarget
                val query = argument as String
                // The query is resolved on Dispatchers.Default, and the result is applied to the
                // target only after that work completes.
                val resolved =
                    withContext(Dispatchers.Default, DelayCoroutine(query, 2, null)) as String?
                // An empty result is passed on as null.
                val text = if (resolved == null || resolved.length != 0) resolved else null
                // Non-empty text is passed on unchanged, and a null result stays null.
                target.filterAlarms(text)
                return Unit
            }
            else -> {
                // Any variant outside 0 to 8 lands here and runs the UI action on
                // Dispatchers.Main.
                withContext(
                    Dispatchers.Main,
                    UiSuspendLambda(receiver as ServiceHostTarget, argument as kotlin.jvm.internal.x_2, null, 5)
                )
                return Unit
            }
        }
    }
}
