/*
 * Supplies one Koin-registered dependency from a DeeplinkActivity, selected by a fixed index, as a
 * no-argument function: 0 gives EventRecorder, 1 SsoEndpoints, and any other value
 * DeepLinkResolver.
 */
package app.bootstrap

import com.amazon.aws.console.mobile.DeeplinkActivity
import app.deeplink.resolver.DeepLinkResolver
import analytics.EventRecorder
import org.koin.android.ext.android.get
import sso.endpoint.SsoEndpoints

class DeeplinkKoinProvider(first: DeeplinkActivity, second: Int) : Function0<Any?> {

    val activity: DeeplinkActivity
    val index: Int

    override fun invoke(): Any? {
        // Each call performs a fresh activity.get lookup for the type fixed at construction.
        return when (index) {
            0 -> activity.get<EventRecorder>()
            1 -> activity.get<SsoEndpoints>()
            else -> activity.get<DeepLinkResolver>()
        }
    }

    init {
        activity = first
        index = second
    }

}
