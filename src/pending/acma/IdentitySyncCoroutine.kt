/*
 * Extension functions that load stored sessions and derive data from them. syncIdentities signals
 * the start on the main thread, loads the current identity's session and its parent role's
 * session, then loads and syncs each listed identity before refreshing. sendSignInMetric reports
 * sign-in with the identity type's ordinal. loadFederatedUrls caches normalized stored URLs for
 * federated identities.
 */
package acma

import android.net.Uri
import auth.AuthState
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import metrics.MetricsEvent
import signin.ConsoleLinkRepository
import signin.ReportAnalytics
import timber.log.Timber

suspend fun IdentityListRepository.syncIdentities() {
    Timber.d("Syncing identities")
    withContext(Dispatchers.Main) { onSyncStarted() }
    getIdentityService().currentIdentity.value?.let { current ->
        loadSession(current.arn)
        val role = getIdentityService().db.roleDao().findByArn(current.arn)
        if (role != null) {
            loadSession(role.parentIdentityArn)
        }
    }
    // A null identity list returns from the function here, so refreshIdentities is skipped.
    for (id in getIdentityService().getIdentities() ?: return) {
        loadSession(id.arn)
        credentialStore.sync(id.arn)
    }
    getIdentityService().refreshIdentities()
}

suspend fun ReportAnalytics.sendSignInMetric(authState: AuthState) {
    val identity = authState.identity
    identity?.arn?.let { identityListRepository.loadSession(it) }
    val y = analytics
    // Index used when the identity has no type.
    val type = identity?.type?.ordinal ?: 4
    y.onMetric(MetricsEvent("ui_a_signIn", type, keyValueStore.getClientId()))
}

suspend fun ConsoleLinkRepository.loadFederatedUrls() {
    getIdentityService().getIdentities()?.let { identities ->
        identities.filter { it.type == IdentityType.Federated }.forEach {
            val s = "${it.arn}_url"
            // Only stored URLs whose host classifyHost returns non-null for are cached; others are
            // ignored.
            keyValueStore.getValue(s)?.let { url ->
                if (consoleLinkParser.classifyHost(Uri.parse(url)) != null) {
                    federatedUrls[it.arn] = consoleLinkParser.normalizeUrl(url)
                }
            }
        }
    }
}
