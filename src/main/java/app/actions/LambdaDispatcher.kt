package app.actions

import androidx.fragment.app.Fragment
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.views.BannerView

/**
 * The actions a fragment's Compose screen hands back to the fragment (`LambdaDispatcher(this)`): leaving the
 * screen and showing a message banner over the activity.
 */
class LambdaDispatcher(val fragment: Fragment) {
    fun onBack() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun presentBanner(message: String, title: String, type: KMPMessageBannerType) {
        BannerView.show(fragment.requireActivity(), title, message, type)
    }
}
