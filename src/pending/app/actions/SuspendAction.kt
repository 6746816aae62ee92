/*
 * Bundles many unrelated small jobs into one suspend function object: search filtering, page and
 * dialog display, analytics events, session and sign-in checks, toggle and picker state updates,
 * and streaming JSON decoding. caseId picks the job, and each job casts the three captured slots
 * (and, for some, the invoke argument) to fixed types, so the constructor arguments must match the
 * chosen case or invocation fails with a ClassCastException. Most cases return Unit. Case 11
 * returns the session check's Boolean, case 22 returns the Job of its second launch, and case 20
 * returns the value built from its decoded element iterator.
 */
package app.actions

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.r0_2
import androidx.room.w0_2

import accounts.AccountStore
import actionbase.Action
import actiontypes.BrowserType
import actiontypes.ModalType
import analytics.AnalyticsRecorder
import app.ui2.BaseFragment
import base.JsonSetupLambda

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.model.PageLoadTime
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceItem
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.ArgsContent
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationMessage
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment

import components.Component
import components.NavigationTarget
import configstate.ConfigurationResult
import devicesignin.DeviceSigninViewModel
import dialogs.ModalOptionClickListener
import dsl.PageDsl
import federation.FederationClient
import credentials.FederationToken
import flags.FirstRunFlag

import app.util.ic_2
import app.util.ud
import app.util.vd_2
import app.util.yc_2

import handlers.ScreenActionHandler
import identities.IdentityRepository
import identities.IdentityRepositoryImpl

import java.time.Instant
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Collections

import jobs.TaskArgument
import jobs.TaskLambda

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject

import listeners.IdentityListener
import messages.SnackbarType
import metrics.MetricCategory
import metrics.MetricType
import metrics.SearchMetric
import metrics.ServiceMetric

import app.composable.fa_2
import app.composable.ta_2
import app.composable.u7_2
import app.composable.va_2
import app.composable.x2_2

import observers.ObservingFragment
import pages.ResponsePageLambda
import pickers.PickedValue
import prefs.PreferencesStore

import r2.v0

import routing.TargetRouter
import screens.ConfigurationPageLambda
import screens.HtmlHostFragment
import selection.SelectionHandler
import selection.SelectionItem
import servicesearch.AllServices
import servicesearch.NoResults
import servicesearch.SearchContentState
import servicesearch.SearchResults
import servicesearch.ServiceEntry
import servicesearch.ServiceSearchViewModel
import sessioncheck.SessionCheckLambda
import sessions.SessionToken
import settings.SettingViewModel
import app.lorvolio.ToggleState
import switches.BackPressHost
import switches.SwitchMode
import tasks.TaskSubject
import tasks.TokenFetchLambda
import time.DateTimeDefaults
import tooltips.TooltipLambda
import web.ConsoleWebView
import web.WebSigninHelper

/**
 * Holds up to three captured values and a case selector. primary is a var, so a holder may swap it
 * between invocations. The same instance can be invoked repeatedly, and it keeps no state of its
 * own apart from what case 13 writes into its flag object.
 */
class SuspendAction(
    var primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves primary null. That fits cases that never read primary (1, 3, 16, 21, 22) or read it
     * as nullable (0, 7 and the default branch); other cases would fail on the cast.
     */
    constructor(secondary: Any?, tertiary: Any?, caseId: Int) : this(null, secondary, tertiary, caseId)

    // The receiver is only read by the variants that take it (1, 3, 16, 21, 22).
    override suspend fun invoke(receiver: Any?): Any? {
        // Every branch evaluates to a value so the when can be returned directly; branches with
        // nothing to report end in Unit.
        return when (caseId) {
            0 -> {
                val item = tertiary as ResourceItem
                val fragment = secondary as ResourceExplorerTabFragment
                // A non-null target takes priority. Only when it is null does the branch fall back
                // to opening the resource in the in-app browser.
                val target = primary as NavigationTarget?
                if (target != null) {
                    fragment.onTargetSelected(target)
                } else {
                    i.a_2.v(arrayOf<Any?>())
                    (fragment.resourcesViewModel.value as ResourcesViewModel).onResourceNavigationComplete()
                    // A resource with a null region still gets a URL, with an empty string
                    // standing in for the region.
                    val url = URLs.resourceWebConsoleUrl(item.arn, item.region ?: "")
                    fragment.openUrl(OpenUrlAction(url, BrowserType.INTERNAL_BROWSER, true, null))
                }
                Unit
            }

            1 -> {
                val fragment = tertiary as ConfigurationDetailsFragment
                // A null result means no fresh response arrived, so the branch can only redraw
                // from the configuration the fragment already holds.
                val result = receiver as ConfigurationResult?
                if (result != null) {
                    val response = result.response
                    // When the result carries a response, the page is built from that response;
                    // without one, it is rebuilt from the fragment's configuration.
                    val page = response?.let { PageDsl.page(ResponsePageLambda(result, it, fragment, 4)) }
                        ?: PageDsl.page(ConfigurationPageLambda(fragment.configuration, fragment, 3))
                    fragment.showPage(page)
                    // The loading indicator is cleared only on the non-null path; the null path
                    // leaves it unchanged.
                    fragment.loadingState().l(false)
                } else {
                    val configuration = fragment.configuration
                    // A missing configuration or one with an empty name shows nothing, so a blank
                    // page is never pushed.
                    if (configuration != null && configuration.name != "") {
                        fragment.showPage(PageDsl.page(ConfigurationPageLambda(configuration, fragment, 0)))
                    }
                }
                Unit
            }

            2 -> {
                // The dialog is created with the app's full-name string, and the tertiary string
                // only becomes its title after the show call.
                val dialog = HTMLDialogFragment.newInstance(
                    true,
                    (primary as HtmlHostFragment).getString(R.string.acma_full_name)
                )
                dialog.i0(secondary as androidx.fragment.app.a_2, "HTML_DIALOG")
                dialog.titleState.i(tertiary as String)
                Unit
            }

            3 -> {
                val query = receiver as String
                val viewModel = secondary as ServiceSearchViewModel
                val uiState = viewModel.uiState
                // An empty query skips filtering and lists every service; any non-empty query,
                // even one character, filters.
                if (query.length > 0) {
                    val matches = (viewModel.services as Iterable<ServiceEntry>).filter {
                        // An entry is kept when any one of its title, id or subtitle passes the
                        // case-insensitive check against the query.
                        gt.q_2.y(it.title, query, true) ||
                            gt.q_2.y(it.id, query, true) ||
                            gt.q_2.y(it.subtitle, query, true)
                    }
                    // Copying into an unmodifiable list keeps later changes to the source services
                    // out of the emitted state.
                    val results = Collections.unmodifiableList(ArrayList(matches))
                    if (!results.isEmpty()) {
                        uiState.update { SearchContentState(SearchResults(results)) }
                    } else {
                        // For example, a query that matches no entry emits NoResults and records
                        // one empty-result search metric carrying that query. A query with matches
                        // records nothing.
                        uiState.update { SearchContentState(NoResults) }
                        (viewModel.analytics() as AnalyticsRecorder).recordSearch(
                            SearchMetric("ui_srv_rt_search_result_empty", 0, 2, query)
                        )
                    }
                } else {
                    // The page load time is attached only to the full list, not to filtered
                    // results.
                    val loadTime = tertiary as PageLoadTime
                    uiState.update {
                        SearchContentState(AllServices(viewModel.services as List<ServiceEntry>, loadTime))
                    }
                }
                Unit
            }

            4 -> {
                val liveData = primary as w0_2<Any?>
                val host = secondary as ObservingFragment
                // Observation is tied to the view lifecycle owner, so it stops when the fragment's
                // view is destroyed rather than the fragment itself.
                liveData.e(host.viewLifecycleOwner, tertiary as r0_2<Any?>)
                // Registering the LiveData in observedLiveData lets the host see every source it
                // has attached observers to.
                host.observedLiveData.add(liveData)
                Unit
            }

            5 -> {
                val activity = primary as MainActivity
                // The warning is shown before navigating, so it appears while the sign-in graph
                // loads.
                activity.showErrorSnackbar(secondary as String, tertiary as String, SnackbarType.Warning)
                // With no nav host fragment available, the snackbar still appears but no
                // navigation happens.
                activity.getAcmaNavHostFragment()?.navigateToGraph(R.id.nav_signin_native_graph)
                Unit
            }

            6 -> {
                val modal = primary as ModalAction
                // A modal with no options shows nothing, whatever its style.
                if (modal.options.isNotEmpty()) {
                    // Style ordinals 0 and 1 both produce the same option-list dialog, ordinal 2
                    // deliberately shows nothing, and any other ordinal throws.
                    when (ModalType.fromValue(modal.style).ordinal) {
                        0, 1 -> {
                            val fragment = secondary as BaseFragment
                            val context = tertiary as Context
                            val builder = androidx.room.d0_2(context, R.style.AlertDialogTheme)
                            // The dialog lists options in their original order, labelled by title.
                            val titles = modal.options.map { it.title }
                            builder.t(titles.toTypedArray<CharSequence>(), ModalOptionClickListener(5, modal, fragment))
                            builder.w()
                        }

                        2 -> Unit

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }

            7 -> {
                val fragment = tertiary as BaseFragment
                try {
                    val json = vd_2.a(JsonSetupLambda(1))
                    // Each step of the nested lookup is null-aware, so a missing args field,
                    // message JSON or event type ends the chain without recording anything.
                    val payload = primary as JsonObject?
                    val argsText = payload?.get("args")?.let { ud.d(it) }
                    val content = argsText?.let { json.b(ArgsContent.serializer(), it) }
                    val messageJson = content?.context?.notificationContext?.messageJson
                    val message = messageJson?.let { json.b(NotificationMessage.serializer(), it) }
                    val eventType = message?.message?.event?.sourceEventMetadata?.eventType
                    // The service name is taken from the dot-separated parts of the event type;
                    // when it comes out null, no metric is sent.
                    val service = eventType?.let { js.n_2.K(it.split(".")) as String? }
                    if (service != null) {
                        val source = (secondary as String?)?.lowercase()?.let { gt.x_2.q(it, " ", "") }
                        val analytics = fragment.analytics()
                        val screenName = fragment.screenName()
                        // Kotlin string templates print null as "null", so a missing secondary
                        // value yields a label ending in "_null".
                        val label = "Request tap: ${service}_$source"
                        val serviceId = AwsService.NOTIFICATION.serviceId
                        val identity =
                            (fragment.identityRepository() as IdentityRepositoryImpl).currentIdentity.d() as Identity?
                        val identityType = identity?.type?.toString()
                        val event = ServiceMetric.create(
                            MetricType.SERVICE_ACTION,
                            MetricCategory.GENERAL,
                            screenName,
                            label,
                            serviceId,
                            identityType = identityType,
                            accountId = (fragment.accountStore() as AccountStore).currentAccount().id
                        )
                        (analytics as AnalyticsRecorder).recordEvent(event)
                    }
                } catch (e: Exception) {
                    e.message
                    i.a_2.m(arrayOf<Any?>())
                }
                Unit
            }

            8 -> {
                // isPresentingTooltip returns a nullable Boolean; comparing it to true treats null
                // the same as false.
                if ((primary as Component).isPresentingTooltip() == true) {
                    (secondary as CoroutineScope).launch(block = TooltipLambda(tertiary as ta_2, null, 0))
                }
                Unit
            }

            9 -> {
                val handler = tertiary as ScreenActionHandler
                val component = secondary as Component
                // The tooltip search runs only when the component is presenting a tooltip and
                // primary's check returns false.
                if (!(primary as va_2).c() && component.isPresentingTooltip() == true) {
                    // Walk the action chain to the first tooltip action
                    var tooltip: TooltipAction? = null
                    var action: Action? = component.getAction()
                    while (action != null) {
                        if (action is TooltipAction) {
                            tooltip = action
                            break
                        }
                        action = handler.findNextAction(action)
                    }
                    // If the chain holds no TooltipAction, the handler is still called, with a
                    // null action.
                    handler.onActionTriggered(tooltip, component.getId(), component)
                }
                Unit
            }

            10 -> {
                val viewModel = primary as SettingViewModel
                val state = secondary as ToggleState
                // The new state is stored before userChanged is set, and both happen whatever the
                // state is.
                viewModel.toggleState.l(state)
                viewModel.userChanged = true
                // The optional callback fires, always with true, only when the state is Enable; a
                // Disable leaves it untouched.
                if (state == ToggleState.Enable) {
                    (tertiary as ((Boolean) -> Unit)?)?.invoke(true)
                }
                Unit
            }

            11 -> {
                val repository = primary as IdentityRepository
                val token = secondary as SessionToken
                // runBlocking makes this suspend call wait for the session check on the current
                // thread before deciding.
                val valid = runBlocking(EmptyCoroutineContext, SessionCheckLambda(repository, token, null, 12)) as Boolean
                // Only an invalid session notifies the listener, and only when a current identity
                // exists; the Boolean is returned either way.
                if (!valid) {
                    val identity = (repository as IdentityRepositoryImpl).currentIdentity.d() as Identity?
                    if (identity != null) {
                        (tertiary as IdentityListener).onIdentity(identity, "")
                    }
                }
                valid
            }

            12 -> {
                (primary as Ref.BooleanRef).element =
                    ((secondary as PreferencesStore).preferences as SharedPreferences).contains(tertiary as String)
                Unit
            }

            13 -> {
                val value = tertiary as fa_2
                val target = secondary as n2.l
                val flag = primary as FirstRunFlag
                // On the first invocation, with handled false or null, nothing is pushed and the
                // flag is set. On every later invocation both values are pushed to the target.
                if (flag.handled == true) {
                    target.e(value.b())
                    target.f(value.a())
                }
                flag.handled = true
                Unit
            }

            14 -> {
                // Only the OFF mode resets the two dependent flags to false; any other mode leaves
                // them as they are.
                if ((primary as v0<Any?>).value as SwitchMode == SwitchMode.OFF) {
                    (secondary as v0<Any?>).value = false
                    (tertiary as v0<Any?>).value = false
                }
                Unit
            }

            15 -> {
                (primary as BackPressHost).setOnBackPressedCallback(
                    n2.y_2(secondary as CoroutineScope, tertiary as u7_2, 6)
                )
                Unit
            }

            16 -> {
                (receiver as SelectionHandler).select(secondary as SelectionItem, tertiary as Long?)
                Unit
            }

            17 -> {
                val millis = (primary as x2_2).a()
                // A null selection leaves the current value alone and does not invoke the
                // callback.
                if (millis != null) {
                    val onSelected = secondary as (LocalDateTime) -> Unit
                    val current = tertiary as LocalDateTime
                    // The picked epoch milliseconds are turned into a calendar date in
                    // DateTimeDefaults.zoneId, so the same instant can land on a different day
                    // depending on that zone.
                    val instant = Instant.ofEpochMilli(millis.toLong())
                    // Keeps the time of day, replaces only the date
                    val updated = current.with(instant.atZone(DateTimeDefaults.zoneId).toLocalDate())
                    onSelected(updated)
                }
                Unit
            }

            18 -> {
                val picked = primary as PickedValue
                val amount = picked.amount
                val unit = picked.unit
                (secondary as v0<Any?>).value = amount.toString()
                (tertiary as v0<Any?>).value = unit
                Unit
            }

            19 -> {
                val visible = (primary as v0<Any?>).value as Set<*>
                val navigator = secondary as q7.o_2
                val entries = tertiary as SnapshotStateList<Any?>
                // Each visible entry reaches the navigator only when it is in neither the
                // navigator's current list nor the entries list, so repeated invocations never add
                // an entry twice.
                for (entry in visible as Iterable<o7.k_2>) {
                    if (!(navigator.b().e.a.value as List<*>).contains(entry) && !entries.contains(entry)) {
                        navigator.b().c(entry)
                    }
                }
                Unit
            }

            20 -> {
                val channel = primary as io.ktor.utils.io.t_2
                val stream = `as`.a_2(0, channel)
                val elementType = yc_2.b(secondary as xr.a_2)
                val json = tertiary as ru.d_2
                val deserializer = ic_2.d(json.b, elementType) as mu.a_2<Any?>
                // The lexer reads the stream through a 16384-character buffer rather than loading
                // the whole body.
                val lexer = su.a0_2(i.a_2(stream), CharArray(16384))
                // A leading '[' means the elements are wrapped in one array
                val mode = if (lexer.v() == 8.toByte()) {
                    lexer.g(8.toByte())
                    ru.b_2.ARRAY_WRAPPED
                } else {
                    ru.b_2.WHITESPACE_SEPARATED
                }
                // Each resolved mode gets its own iterator type; a mode that was never resolved
                // raises an error instead of guessing.
                val iterator = when (mode.ordinal) {
                    0 -> su.p_2(json, lexer, deserializer)
                    1 -> su.o_2(json, lexer, deserializer)
                    2 -> error("AbstractJsonLexer.determineFormat must be called beforehand.")
                    else -> throw NoWhenBranchMatchedException()
                }
                ft.a_2(ft.n_2(5, iterator))
            }

            21 -> {
                val identity = secondary as Identity
                val deviceIdentityArn = identity.deviceIdentityArn
                val viewModel = tertiary as DeviceSigninViewModel
                // An identity with a device identity ARN is resolved at once and flagged true; one
                // without it is only stored as pending.
                if (deviceIdentityArn != null) {
                    viewModel.onIdentityResolved(Pair(identity, true))
                } else {
                    i.a_2.q(arrayOf<Any?>())
                    viewModel.pendingIdentity.m(identity)
                }
                Unit
            }

            22 -> {
                val scope = receiver as CoroutineScope
                val subject = secondary as TaskSubject
                val argument = tertiary as TaskArgument
                // UNDISPATCHED makes each task run on the caller's thread until its first
                // suspension. Task 1 therefore starts before task 2, and the Job of the second
                // launch becomes the result.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = TaskLambda(subject, argument, null, 1))
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = TaskLambda(subject, argument, null, 2))
            }

            23 -> {
                val webView = tertiary as ConsoleWebView
                val helper = secondary as WebSigninHelper
                val url = primary as String
                // An empty URL loads nothing at all.
                if (url.length != 0) {
                    val client: FederationClient = helper.federationClient.value
                    // The federation token is fetched on the IO dispatcher, while runBlocking
                    // holds the calling thread until it arrives.
                    val token = runBlocking(Dispatchers.IO, TokenFetchLambda(client, null, 18)) as FederationToken?
                    var postData: String? = null
                    if (token != null) {
                        postData = helper.federationClient.value.buildPostData(token, url)
                    }
                    // A form POST to the sign-in endpoint happens only when both the token and the
                    // post data exist. Otherwise the page is loaded plainly without federation.
                    if (postData != null) {
                        // toByteArray encodes the post data as UTF-8.
                        webView.postUrl(helper.endpoints.value.signinUrl, postData.toByteArray())
                    } else {
                        i.a_2.l(arrayOf<Any?>())
                        webView.loadUrl(url)
                    }
                }
                Unit
            }

            else -> {
                // Every caseId outside 0 to 23 lands here. A non-null target is routed through the
                // screen's navigation host; otherwise the tertiary recent resource is opened.
                val screen = secondary as DashboardHomeScreen
                val target = primary as NavigationTarget?
                if (target != null) {
                    TargetRouter.open(screen.navigationHost(), target)
                } else {
                    screen.openRecentResource(tertiary as RecentResource)
                }
                Unit
            }
        }
    }
}
