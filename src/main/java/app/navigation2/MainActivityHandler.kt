package app.navigation2

import android.widget.Toast
import app.bootstrap.InAppRatingFragment
import com.amazon.aws.console.mobile.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * One function object stands in for many callbacks: handlerId picks the branch, and p1 carries
 * that branch's argument, cast to the type the branch expects. A wrong id or argument type fails
 * at the cast with a ClassCastException.
 */
class MainActivityHandler(
    val activity: MainActivity,
    val handlerId: Int
) : ((Any?) -> Unit) {

    override fun invoke(p1: Any?) {
        when (handlerId) {
            9 -> {
                activity.apply {
                    // A new rating fragment is added only when none is held or the held one
                    // reports false from isAdded, so repeated triggers do not stack dialogs.
                    if (ratingDialog == null || !ratingDialog!!.isAdded) {
                        val ft = supportFragmentManager.beginTransaction()
                        val ratingFragment = InAppRatingFragment()
                        ratingFragment.isCancelable = false
                        ft.add(ratingFragment, "v")
                        // Allowing state loss lets the commit go through even after the activity
                        // state is saved, where a plain commit would throw.
                        ft.commitAllowingStateLoss()
                        ratingDialog = ratingFragment
                    }
                }
            }

            13 -> {
                activity.launch(block = { StartupJob(activity, 1).run() })
            }

            26 -> {
                val resId = p1 as Int?
                resId?.let {
                    Toast.makeText(
                        activity,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

}
