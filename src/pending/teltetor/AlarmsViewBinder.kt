/*
 * Binds the CloudWatch alarms layout: given its root view, it looks up seven children by id and
 * builds a FragmentCloudwatchAlarmsBinding from six of them. The lookups are nested, so each runs
 * only after the previous one succeeded, and id always holds the one being tried. The function
 * either returns a binding or throws, never null, despite the nullable return type.
 */
package teltetor

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.FragmentCloudwatchAlarmsBinding
import com.amazon.aws.console.mobile.views.SearchBarView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

class AlarmsViewBinder : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards FragmentCloudwatchAlarmsBinding? {
    override fun invoke(rootView: View): FragmentCloudwatchAlarmsBinding? {
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.actionButton
        // findChildViewById searches the root's descendants and returns null when no view has the
        // id.
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
        if (actionButton != null) {
            id = R.id.progressBarLoading
            val progressBarLoading = ViewBindings.findChildViewById<CircularProgressIndicator>(rootView, id)
            if (progressBarLoading != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                if (recyclerView != null) {
                    id = R.id.searchBarView
                    val searchBarView = ViewBindings.findChildViewById<SearchBarView>(rootView, id)
                    if (searchBarView != null) {
                        id = R.id.section_header
                        val sectionHeader = ViewBindings.findChildViewById<ComposeView>(rootView, id)
                        if (sectionHeader != null) {
                            id = R.id.swipeRefreshLayout
                            // The swipe refresh layout must exist but is not passed to the
                            // binding; only its presence is checked.
                            if (ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, id) != null) {
                                id = R.id.textViewMessage
                                val textViewMessage = ViewBindings.findChildViewById<TextView>(rootView, id)
                                if (textViewMessage != null) {
                                    // The root must be a ConstraintLayout, otherwise this cast
                                    // throws ClassCastException.
                                    rootView as ConstraintLayout
                                    return FragmentCloudwatchAlarmsBinding(
                                        actionButton,
                                        progressBarLoading,
                                        recyclerView,
                                        searchBarView,
                                        sectionHeader,
                                        textViewMessage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. For example, with actionButton and
        // progressBarLoading present but recyclerView missing, id is R.id.recyclerView and the
        // message ends with that view's full resource name.
        throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(id)))
    }
}
