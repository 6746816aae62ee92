/*
 * Decides whether the navigation header is shown and whether to route to the native sign-in graph.
 * invoke stores its three inputs before resolving, so the lateinit region state is always set when
 * it is read; resolving may also replace the IdentityManager's current identity.
 */
package app.navigation

import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region

internal class IdentityRegionUpdater(
    private val owner: NavigationViewModel,
) {

    private var identity: Identity? = null
    private lateinit var regionState: Pair<Region, Boolean>
    private var enabled: Boolean = false

    operator fun invoke(
        identity: Identity?,
        regionState: Pair<Region, Boolean>,
        enabled: Boolean,
    ): NavHeaderBinding {
        this.identity = identity
        this.regionState = regionState
        this.enabled = enabled
        return resolve()
    }

    private fun resolve(): NavHeaderBinding {
        val state = regionState
        val id = identity

        if(enabled) {
            return NavHeaderBinding(true, null)
        }

        var shouldShowHeader = state.first.id != "default" && state.second
        var isIdentityNeedRefresh = false
        ((owner.identityLazy as Lazy<*>).value as IdentityManager).apply {
            if (currentIdentity != null || id != null) {
                // Identities are compared by arn, so a change, including to or from null, stores
                // the new identity and forces the header on.
                if (currentIdentity?.arn != id?.arn) {
                    currentIdentity = id
                    isIdentityNeedRefresh = true
                }
            }
        }

        shouldShowHeader = shouldShowHeader || isIdentityNeedRefresh

        // For example, a shown header with no identity targets sign-in, while a shown header with
        // an identity gives no target.
        val targetId = if (shouldShowHeader && id == null) {
            R.id.nav_signin_native_graph
        } else {
            null
        }

        return NavHeaderBinding(shouldShowHeader, targetId)
    }
}
