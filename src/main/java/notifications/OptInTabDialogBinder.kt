/*
 * Binds the opt-in dialog by looking up its required children in a fixed order and keeping six of
 * them, including the circular progress indicator, in a ProgressDialogBinding. Each step writes
 * the id it is about to check into id before the lookup, so on failure control falls out of the
 * nested checks to a single throw naming that view. The button container, top divider, image and
 * title are checked for presence only. The root is cast to ConstraintLayout only after every child
 * has been found.
 */
package notifications

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.bindings.ProgressDialogBinding
import com.amazon.aws.console.mobile.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlin.jvm.internal.Intrinsics

/**
 * Binds the views of the notifications opt-in dialog, reporting the first required view that is missing.
 */
public fun bindOptInTabDialog(view: View): ProgressDialogBinding? {
    // Example: a layout that lacks only progressIndicator exits with id set to
    // R.id.progressIndicator, so the error ends in :id/progressIndicator.
    var id = R.id.body
    val body = ViewBindings.findChildViewById<TextView>(view, id)
    if (body != null) {
        id = R.id.buttonContainer
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = R.id.dividerTop
            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                id = R.id.image
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.learnMore
                    val learnMore = ViewBindings.findChildViewById<TextView>(view, id)
                    if (learnMore != null) {
                        id = R.id.negative_button
                        val negativeButton = ViewBindings.findChildViewById<TextView>(view, id)
                        if (negativeButton != null) {
                            id = R.id.positive_button
                            val positiveButton = ViewBindings.findChildViewById<Button>(view, id)
                            if (positiveButton != null) {
                                id = R.id.progressIndicator
                                val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
                                if (progressIndicator != null) {
                                    id = R.id.title
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.variableBody
                                        val variableBody = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (variableBody != null) {
                                            // The root view has to be a ConstraintLayout.
                                            val dialogView = (view as ConstraintLayout)
                                            // Argument order must follow ProgressDialogBinding's
                                            // constructor; body, learnMore, negativeButton and
                                            // variableBody are all TextViews, so a swap would
                                            // still compile but bind the wrong views.
                                            return ProgressDialogBinding(
                                                body, learnMore, negativeButton, positiveButton,
                                                progressIndicator, variableBody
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
    // Throws a NullPointerException whose message holds the full name from getResourceName, in
    // package:type/entry form.
    Intrinsics.throwJavaNpe("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
}
