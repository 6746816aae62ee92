package testsupport

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.amazon.aws.console.mobile.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * MainActivity (started with [intent], if any) built and set up with animations off, as a device can set them: the home
 * tab's alarm shimmer animates until counts load, and no frame is left pending. [before] runs on the activity first.
 */
fun launchMainActivity(intent: Intent? = null, before: (MainActivity) -> Unit = {}): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, intent).also {
        Settings.Global.putFloat(it.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        before(it.get())
    }.setup()

/** [launchMainActivity] with empty screens in place of the tab screens that are not in the build yet. */
fun launchWithEmptyScreens(intent: Intent? = null): ActivityController<MainActivity> = launchMainActivity(intent) {
    it.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
    }
}
