package app.cost

import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.ui.cost.BillsFragment
import com.amazon.aws.console.mobile.views.BannerView

/**
 * Kotlin form of the decompiled BillsContentLambda.java (which stays pending): mode 0 is the bills page's
 * presentBanner callback, showing the (title, message, type) banner over the fragment's activity. Its other mode
 * was a composable body, now BillsFragment.BillsContent.
 */
class BillsContentLambda(
    private val fragment: BillsFragment,
    private val mode: Int,
) : (String, String, KMPMessageBannerType) -> Unit {
    override fun invoke(title: String, message: String, type: KMPMessageBannerType) {
        // Skipped once the fragment has left its activity.
        val activity = fragment.activity ?: return
        BannerView.show(activity, title, message, type)
    }
}
