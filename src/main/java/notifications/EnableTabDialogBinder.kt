/*
 * Looks up each required child of the enable dialog's root view in a fixed order and wraps four of
 * them in a TwoLineBinding. The id variable always holds the id of the lookup in progress, so when
 * a lookup fails the nested checks fall through to one error that names exactly that view. The
 * body, button container, top divider, image and title must be present but are not kept in the
 * binding.
 */
package notifications

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.bindings.TwoLineBinding
import com.amazon.aws.console.mobile.R
import kotlin.jvm.internal.Intrinsics

/**
 * Binds the views of the enable-notifications dialog, reporting the first required view that is missing.
 */
public fun bindEnableTabDialog(view: View): TwoLineBinding? {
    // Example: if body and buttonContainer exist but dividerTop is missing, id is R.id.dividerTop
    // when the chain exits, and the message ends in :id/dividerTop.
    var id = R.id.body
    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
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
                                id = R.id.title
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.variableBody
                                    val variableBody = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (variableBody != null) {
                                        // The root view has to be a ConstraintLayout.
                                        val dialogView = (view as ConstraintLayout)
                                        return TwoLineBinding(learnMore, negativeButton, positiveButton, variableBody)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Throws a NullPointerException whose message carries the resource name of the first missing
    // view.
    Intrinsics.throwJavaNpe("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
}
