/*
 * Dispatches on handlerId to one of several actions on the activity: selecting a bottom-navigation
 * item, showing a region-change status, adding a rating dialog, showing a no-Google-services
 * dialog with a help link, running a startup job, building sign-in attributes and launching
 * sign-in, or showing a toast. handlerId is fixed at construction, while p1 carries the per-call
 * value and is cast to whatever type that branch expects. Ids that match no branch do nothing.
 */
package app.navigation2

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.widget.Toast
import app.auth2.SignInListener
import app.bootstrap.InAppRatingFragment
import app.iam.IdentityRecord
import app.region.HelpLinkSpan
import app.signin.SignInBootstrap
import app.support.StatusDialogHelper
import app.ui3.StatusType
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.ui.MainActivity
import fennoria.store.FennoriaStore
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import signin.SignInManager

/**
 * Implements the function type so an instance can be passed wherever a (Any?) -> Unit callback is
 * expected.
 */
class MainActivityHandler(
    val activity: MainActivity,
    val handlerId: Int
) : ((Any?) -> Unit) {

    override fun invoke(p1: Any?) {
        when (handlerId) {
            5 -> {
                val itemId = p1 as Int?
                itemId?.apply {
                    // A null p1 skips this, and the selected item is left unchanged.
                    activity.binding.bottomNavigation.selectedItemId = itemId
                }
            }

            // p1 holds the old and new region names. With ("A", "B"), the title string has %old
            // replaced by A and %new by B.
            6 -> {
                val pair = p1 as Pair<String?, String?>?
                val old = pair?.first
                val new = pair?.second
                val kind = StatusType.Information

                if (old != null && new != null) {
                    activity.showStatus(
                        title = activity.getString(R.string.region_change_title)
                            .replace("%old", old)
                            .replace("%new", new),
                        message = activity.getString(R.string.region_change_message),
                        kind = kind
                    )
                } else {
                    // Used when either name is missing. The message and Information kind stay the
                    // same.
                    activity.showStatus(
                        title = activity.getString(R.string.region_change_title_fallback),
                        message = activity.getString(R.string.region_change_message),
                        kind = kind
                    )
                }
            }

            9 -> {
                activity.apply {
                    // A new rating fragment is added only when none is held or the held one
                    // reports false from isAdded, so repeated triggers do not stack dialogs.
                    if (ratingDialog == null || !ratingDialog!!.isAdded) {
                        val ft = supportFragmentManager.beginTransaction()
                        val ratingFragment = InAppRatingFragment()
                        ratingFragment.isCancelable = false
                        // The fragment is added with no container, under tag "v".
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity state was saved.
                        ft.add(ratingFragment, "v")
                        ft.commitAllowingStateLoss()
                        // The fragment is stored so that the isAdded check on the next trigger can
                        // see it.
                        ratingDialog = ratingFragment
                    }
                }
            }

            12 -> {
                // The span covers the last learn_more-length characters. For a 40-character text
                // ending in a 10-character label, it runs from 30 to 40.
                activity.launch(block = {
                    val text = activity.getString(R.string.no_google_services_desc) + " " + activity.getString(R.string.learn_more)
                    val message = SpannableString(text)
                    // Turns the trailing "learn more" text into a link
                    message.setSpan(HelpLinkSpan(5, activity), text.length - activity.getString(R.string.learn_more).length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    StatusDialogHelper.showStatusDialog(activity, activity.getString(R.string.no_google_services_title), message, StatusType.Information)
                })
            }

            13 -> {
                // StartupJob runs with argument 1 inside a coroutine started through the activity.
                activity.launch(block = { StartupJob(activity, 1).run() })
            }

            21 -> {
                // A null record or null identity leaves attributes empty. The loading reset, the
                // navigation and the sign-in launch below still run.
                val authResult = p1 as IdentityRecord?
                /* activity.clearLoginState() pending: no file has its body */
                val attributes = HashMap<String, String>()
                authResult?.let {
                    it.identity?.let {
                        // Ordinal 0 takes the root branch and 1 the IAM branch. Any other ordinal
                        // adds no attributes.
                        when (authResult.identityType.ordinal) {
                            0 -> {
                                // runBlocking holds the calling thread until the store read on the
                                // IO dispatcher returns.
                                runBlocking(Dispatchers.IO) {
                                    // The stored email ("<arn>_email") is the login hint when present
                                    val email = (activity.settingsStore as FennoriaStore).readValue(it.arn + "_email") as String?
                                    if (email != null) {
                                        attributes["login_hint"] = email
                                    }
                                    attributes["iam_user"] = "false"
                                    attributes["acma_id_type"] = IdentityType.Root.toString().lowercase(Locale.ROOT)
                                }
                            }

                            1 -> {
                                it.name?.let {
                                    attributes["login_hint"] = it
                                }
                                attributes["iam_user"] = "true"
                                // The alias is used when present, otherwise the id.
                                attributes["account"] = it.alias ?: it.id
                                attributes["acma_id_type"] = IdentityType.IAM.toString().lowercase(
                                    Locale.ROOT
                                )
                            }
                        }
                    }
                }

                // Loading is cleared and the loading-fragment deep link is opened before the
                // attributes are registered as default params.
                activity.navigationViewModel.setLoading(false)
                activity.navigationViewModel.navigateToDeepLink(Uri.parse(activity.getString(R.string.deep_link_loadingFragment)))
                (activity.sdkBridge as SignInManager).addDefaultParams(attributes)
                val bridge = activity.sdkBridge as SignInManager
                val config = activity.launchConfig.value
                // Sign-in is launched only when sessionEnabled is true. The attributes are also
                // passed directly as a LinkedHashMap copy, besides being registered above.
                if (bridge.sessionEnabled) {
                    SignInBootstrap.core.launch(
                        activity,
                        null,
                        false,
                        SignInListener(config),
                        LinkedHashMap(attributes),
                        null
                    )
                }
            }

            26 -> {
                // p1 is a string resource id, which Toast.makeText resolves. A null p1 shows
                // nothing.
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
