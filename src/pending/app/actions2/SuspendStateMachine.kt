/*
 * Picks one of seventeen suspending branches by caseId; each branch casts target to the type it
 * expects and then acts on it. Most branches return Unit, while branches 5, 11, 12, 14 and the
 * fallback return a value or null from their work. A target of the wrong type for its case fails
 * with ClassCastException at the cast, and any caseId outside 0 to 15 falls through to the final
 * branch. Some branches can stay suspended for a long time: the flow collections last as long as
 * their flows, and case 8 waits until its stored continuation is resumed.
 */
package app.actions2

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventCollector
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel
import app.consent.ConsentSession
import app.coroutines2.LoadAction
import app.dashboard.compose.BillsScreenHost
import app.home.HomeViewModel
import app.misc.ArgumentChecker
import app.auth.AvailabilityEmitJob
import app.prefs.PreferencesUtil
import app.prefs.PrefsKeyChecker
import app.region.CallbackAdapter
import app.region2.RegionManager
import app.results.ResultUtils
import app.signin3.RolesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.DispatchLambda
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionSelectorDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog
import com.amazon.aws.console.mobile.webview.ACMAWebView
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Runs one of several suspending actions on [target]; [caseId] selects which one.
 */
class SuspendStateMachine(
    private val target: Any,
    private val caseId: Int
) {
    suspend operator fun invoke(): Any? = when (caseId) {
        0 -> {
            val session = target as PlaybackSession
            val selected = session.selectedText()
            if (selected != null) {
                // The selection pair is passed as two arguments, and nothing is copied when there
                // is no selection or no clipboard.
                session.clipboard?.setText(selected.first, selected.second)
            }
            Unit
        }
        1 -> {
            val repository = target as AccountRepository
            // Suspends until awaitReady returns, so the selection is read only after that point.
            repository.awaitReady()
            val selected = AccountRepository.selectedText(repository)
            if (selected != null) {
                repository.clipboard?.setText(selected.first, selected.second)
            }
            // The repository is marked as copied even when there was no selection to copy.
            repository.copied = true
            Unit
        }
        2 -> {
            val dialog = target as ConfigurationCreateRegionSelectorDialog
            val ss = dialog.settingsStore.getStringArray("notificationConfigurations")
            val d = dialog.viewModel.uiState.configurations
            val a = DispatchLambda(15, dialog, ss)
            // The observer is registered with the dialog as lifecycle owner, and its callback is
            // built from the dialog and the stored configuration names read above.
            d.observe(dialog, CallbackAdapter(a, 0))
            val a4 = dialog.args.selectedRegion
            // With no selected region, the list scrolls to position 0.
            val i = if (a4 != null) dialog.regions.indexOf(a4) else 0
            dialog.binding.regionList.scrollToPosition(i)
            Unit
        }
        3 -> {
            val screen = target as NotificationsCenterEmptyScreen
            val j = screen.viewModel
            // The launched job runs in viewModelScope on its own, separately from the collection
            // below.
            j.viewModelScope.launch(block = AvailabilityEmitJob(j, null, 1))
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
            // collect suspends until the flow ends, so this branch returns only after that.
            j.emptyStateEvents
                .flowWithLifecycle(screen.viewLifecycleOwner.lifecycle)
                .collect(EventCollector(2, screen))
            Unit
        }
        4 -> {
            val dialog = target as NotificationsOptInDialog
            val value = dialog.viewModel
            // Follows the same pattern as case 3, here with the opt-in view model and its event
            // stream.
            value.viewModelScope.launch(block = AvailabilityEmitJob(value, null, 2))
            value.optInEvents
                .flowWithLifecycle(dialog.viewLifecycleOwner.lifecycle)
                .collect(EventCollector(3, dialog))
            Unit
        }
        5 -> {
            val e = target as CredentialsProvider
            val o4 = e.sessionRepository.session?.credentials
            // Without session credentials, no request is made and the branch returns null.
            if (o4 != null) {
                e.logger.w("Cloudwatch dashboard federation sign-in token using public endpoint")
                // The three credential fields are serialized to JSON and then URL-encoded as
                // UTF-8, so the JSON can be carried in a query parameter.
                val s = JSONObject().put("sessionId", o4.sessionId).put("sessionKey", o4.sessionKey)
                    .put("sessionToken", o4.sessionToken).toString()
                val s1 = "https://signin.aws.amazon.com/federation?Action=getSigninToken&SessionType=json&Session=" +
                    URLEncoder.encode(s, StandardCharsets.UTF_8.name())
                val method = HttpMethod.Post
                // The result of the POST request is the value this branch returns.
                e.httpClient.request(s1, method = method, publicEndpoint = true)
            } else null
        }
        6 -> {
            val view = target as ACMAWebView
            val s = view.preferencesStore.getString("awsccc")
            // The cookie is set only when the preference exists, and its stored value is written
            // unchanged after the name.
            if (s != null) {
                view.cookieManager.setCookie(view.cookieUrl, "awsccc=" + s)
            }
            Unit
        }
        7 -> {
            val screen = target as IdentitiesScreen
            val o4 = screen.identityRepository.getIdentities()
            if (o4 != null) {
                // find keeps the first identity whose defaultIdentity is true; if none matches,
                // nothing is selected.
                val identity = o4.find(Identity::defaultIdentity)
                if (identity != null) screen.viewModel.selectIdentity(Pair(identity, false))
            }
            Unit
        }
        8 -> {
            val va = target as ConsentSession
            // Visibility is switched on and the continuation is stored inside the suspend block.
            // The coroutine stays suspended until the stored continuation is resumed or the
            // coroutine is cancelled.
            suspendCancellableCoroutine<Unit> { k ->
                va.visibility.setTarget(true)
                va.continuation = k
            }
            Unit
        }
        9 -> {
            (target as CloudWatchDashboardViewModel).refreshRequests.emit(Unit)
            Unit
        }
        10 -> {
            val f0 = target as RolesViewModel
            // With no active identity, roles are reset to null instead of being refreshed.
            if (f0.identityRepository.activeIdentity != null) {
                f0.identityRepository.refresh()
            } else {
                f0.roles.setValue(null)
            }
            Unit
        }
        11 -> {
            val c1 = target as PrefsKeyChecker
            val editor = c1.sharedPrefs.edit()
            val f = c1.keySet
            // A null key set clears every entry; otherwise only the listed keys are removed.
            if (f == null)
                editor.clear()
            else for (s in f)
                editor.remove(s)
            // commit writes synchronously and reports whether it succeeded, which decides the
            // branch taken below.
            if (editor.commit()) {
                // When no entries remain and a context exists, the whole preferences store named
                // c1.name is deleted.
                if (c1.sharedPrefs.all.isEmpty()) {
                    val c2 = c1.context
                    if (c2 != null) {
                        PreferencesUtil.deleteSharedPreferences(c2, c1.name)
                    }
                }
                // The key set is emptied only after a successful commit.
                f?.clear()
                Unit
            } else {
                // After a failed commit, the keys remain in the store and the branch returns null.
                ArgumentChecker.fail("Unable to delete migrated keys from SharedPreferences.")
                null
            }
        }
        12 -> {
            val h = target as LoadAction
            // The result of invoke is returned unchanged.
            h.invoke()
        }
        13 -> {
            val f = target as RegionManager
            f.regionEvents.emit(f.lastSelection)
            Unit
        }
        14 -> {
            val map = target as Map<*, *>
            // The result of process is returned as this branch's value.
            ResultUtils.process(map)
        }
        15 -> {
            (target as HomeViewModel).ratingPrompter.maybeShowPrompt()
            Unit
        }
        else -> {
            (target as BillsScreenHost).offset.animateTo(0.0f)
        }
    }
}
