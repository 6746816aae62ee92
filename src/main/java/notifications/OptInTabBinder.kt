/*
 * Finds the opt-in screen's required children in a fixed order and keeps only the start button and
 * the snackbar ComposeView in an OptInTabBinding. The id variable tracks the lookup in progress,
 * so a failure reports the first missing view. The description, title and image must exist but are
 * not kept.
 */
package notifications

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.bindings.OptInTabBinding
import com.amazon.aws.console.mobile.R
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Intrinsics

/**
 * Binds the views of the notifications opt-in screen, reporting the first required view that is missing.
 */
public fun bindOptInTab(view: View): OptInTabBinding? {
    var id = R.id.action_start_opt_in_flow
    val startOptInButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
    if (startOptInButton != null) {
        id = R.id.empty_configuration_description
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.empty_configuration_title
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.empty_subscription_image
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.snackbarView
                    val snackbarView = ViewBindings.findChildViewById<ComposeView>(view, id)
                    if (snackbarView != null) {
                        // The root view has to be a SwipeRefreshLayout.
                        val swipeRefreshLayout = (view as SwipeRefreshLayout)
                        return OptInTabBinding(startOptInButton, snackbarView)
                    }
                }
            }
        }
    }
    // Throws a NullPointerException naming the missing view; a root that passes every lookup but
    // is not a SwipeRefreshLayout fails earlier, with a ClassCastException.
    Intrinsics.throwJavaNpe("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
}
