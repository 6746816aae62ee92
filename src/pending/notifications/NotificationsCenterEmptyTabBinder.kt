/*
 * Binds the empty notifications center screen by checking fifteen child ids of the root in a fixed
 * order and keeping eleven of the found views in a NotificationsCenterEmptyTabBinding. The id
 * variable is overwritten before each lookup, so when one fails, control drops out of the nesting
 * with id naming the first missing view. Failure is reported through ErrorReporter and the
 * function returns null, so callers must handle a null binding. The linear layout, the scroll view
 * and the two info text views are required only to be present.
 */
package notifications

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.bindings.NotificationsCenterEmptyTabBinding
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.views.HeaderView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import errors.ErrorReporter

/**
 * Binds the views of the empty notifications center screen, reporting the first required view that is missing.
 */
public fun bindNotificationsCenterEmptyTab(view: View): NotificationsCenterEmptyTabBinding? {
    // Lookups run from the three action buttons down to the info text views, and this order
    // decides which id is reported when several views are missing at once. Example: if both
    // header_view and textViewInfo are absent, only header_view is reported.
    var id = R.id.action_create_configuration
    val createConfigurationButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
    if (createConfigurationButton != null) {
        id = R.id.action_create_with_ai
        val createWithAiButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (createWithAiButton != null) {
            id = R.id.action_select_existing
            val selectExistingButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (selectExistingButton != null) {
                id = R.id.configurations_empty_title_divider
                val titleDivider = ViewBindings.findChildViewById<View>(view, id)
                if (titleDivider != null) {
                    id = R.id.empty_configuration_description
                    val description = ViewBindings.findChildViewById<TextView>(view, id)
                    if (description != null) {
                        id = R.id.empty_configuration_title
                        val title = ViewBindings.findChildViewById<TextView>(view, id)
                        if (title != null) {
                            id = R.id.empty_subscription_image
                            val image = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (image != null) {
                                id = R.id.flashBarInfo
                                val flashBarInfo = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                if (flashBarInfo != null) {
                                    id = R.id.header_view
                                    val headerView = ViewBindings.findChildViewById<HeaderView>(view, id)
                                    if (headerView != null) {
                                        id = R.id.linearLayout
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                            id = R.id.progress_indicator
                                            val progressIndicator =
                                                ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
                                            if (progressIndicator != null) {
                                                id = R.id.scrollView
                                                if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                                    // The root view has to be a SwipeRefreshLayout.
                                                    val swipeRefreshLayout = (view as SwipeRefreshLayout)
                                                    // Lookups resume on the root after the cast. A root
                                                    // of the wrong type throws a ClassCastException at
                                                    // the cast, before these three text views are
                                                    // checked and without going through ErrorReporter.
                                                    id = R.id.textViewEnable
                                                    val textViewEnable = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (textViewEnable != null) {
                                                        id = R.id.textViewIconInfo
                                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                            id = R.id.textViewInfo
                                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                // Arguments are positional and several share a type:
                                                                // the three buttons are all MaterialButton, and
                                                                // description, title and textViewEnable are all
                                                                // TextView. Reordering them compiles but binds the
                                                                // wrong views.
                                                                return NotificationsCenterEmptyTabBinding(
                                                                    createConfigurationButton, createWithAiButton,
                                                                    selectExistingButton, titleDivider, description,
                                                                    title, image, flashBarInfo, headerView,
                                                                    progressIndicator, textViewEnable
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached whenever any lookup fails. getResourceName turns the last attempted id into a
    // package:type/entry name, for example one ending in :id/flashBarInfo if the flash bar was the
    // first missing view.
    ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
}
