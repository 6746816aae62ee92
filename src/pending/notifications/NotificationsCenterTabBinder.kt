/*
 * Binds the notifications center screen in two stages: first the views of the included empty-state
 * layout, then the root's own children. The empty-state views are searched inside the included
 * layout rather than the whole root. The four kept ones form an EmptyNotificationsBinding, which
 * becomes the first argument of the outer NotificationsCenterTabBinding. Two id variables track
 * progress, emptyId for the inner stage and id for the outer. Each stage has its own failure exit,
 * which reports the view being looked up through ErrorReporter and returns null.
 */
package notifications

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.EmptyNotificationsBinding
import app.bindings.NotificationsCenterTabBinding
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.views.HeaderView
import com.google.android.material.button.MaterialButton
import errors.ErrorReporter

/**
 * Binds the views of the notifications center screen, including its included empty-state layout,
 * reporting the first required view that is missing.
 */
public fun bindNotificationsCenterTab(view: View): NotificationsCenterTabBinding? {
    // id starts on the include itself; if the include is absent, control skips both stages and the
    // final report names empty_notifications_layout.
    var id = R.id.empty_notifications_layout
    val emptyNotificationsLayout = ViewBindings.findChildViewById<View>(view, id)
    if (emptyNotificationsLayout != null) {
        // Views of the included empty-state layout are looked up inside that layout.
        var emptyId = R.id.action_create_configuration
        val createConfigurationButton =
            ViewBindings.findChildViewById<MaterialButton>(emptyNotificationsLayout, emptyId)
        if (createConfigurationButton != null) {
            emptyId = R.id.action_create_with_ai
            val createWithAiButton = ViewBindings.findChildViewById<MaterialButton>(emptyNotificationsLayout, emptyId)
            if (createWithAiButton != null) {
                emptyId = R.id.action_select_existing
                val selectExistingButton =
                    ViewBindings.findChildViewById<MaterialButton>(emptyNotificationsLayout, emptyId)
                if (selectExistingButton != null) {
                    // The buttons row, description and image are checked for presence only; they
                    // are not passed to EmptyNotificationsBinding.
                    emptyId = R.id.buttonsRow
                    if (ViewBindings.findChildViewById<LinearLayout>(emptyNotificationsLayout, emptyId) != null) {
                        emptyId = R.id.empty_notification_description
                        if (ViewBindings.findChildViewById<TextView>(emptyNotificationsLayout, emptyId) != null) {
                            emptyId = R.id.empty_notification_image
                            if (ViewBindings.findChildViewById<ImageView>(emptyNotificationsLayout, emptyId) != null) {
                                // The include is cast to ConstraintLayout before the title check.
                                // An include of another type therefore throws a ClassCastException
                                // instead of reaching the emptyId report, even when the title is
                                // missing.
                                val emptyNotificationsRoot = (emptyNotificationsLayout as ConstraintLayout)
                                emptyId = R.id.empty_notification_title
                                if (ViewBindings.findChildViewById<TextView>(emptyNotificationsLayout, emptyId) != null) {
                                    // The inner binding is built before any outer lookup. If the
                                    // outer stage later fails, it is left unused and the function
                                    // returns null.
                                    val emptyNotifications = EmptyNotificationsBinding(
                                        createConfigurationButton, createWithAiButton,
                                        selectExistingButton, emptyNotificationsRoot
                                    )
                                    // From here id is reused for the outer stage, so an outer
                                    // failure reports one of these ids and never
                                    // empty_notifications_layout.
                                    id = R.id.flashBarInfo
                                    val flashBarInfo = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                    if (flashBarInfo != null) {
                                        id = R.id.notificationHeader
                                        val notificationHeader = ViewBindings.findChildViewById<HeaderView>(view, id)
                                        if (notificationHeader != null) {
                                            id = R.id.recyclerView
                                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                            if (recyclerView != null) {
                                                id = R.id.searchBarView
                                                val searchBarView = ViewBindings.findChildViewById<ComposeView>(view, id)
                                                if (searchBarView != null) {
                                                    // The root view has to be a SwipeRefreshLayout.
                                                    val swipeRefreshLayout = (view as SwipeRefreshLayout)
                                                    // Lookups after the root cast run only once the root
                                                    // is confirmed to be a SwipeRefreshLayout;
                                                    // textViewIconInfo and textViewInfo must exist but
                                                    // are not kept.
                                                    id = R.id.textViewEnable
                                                    val textViewEnable = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (textViewEnable != null) {
                                                        id = R.id.textViewIconInfo
                                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                            id = R.id.textViewInfo
                                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                id = R.id.textViewMessage
                                                                val textViewMessage =
                                                                    ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (textViewMessage != null) {
                                                                    // Arguments are positional; textViewEnable and
                                                                    // textViewMessage are both TextView, so swapping
                                                                    // them compiles but binds the wrong views.
                                                                    return NotificationsCenterTabBinding(
                                                                        emptyNotifications, flashBarInfo,
                                                                        notificationHeader, recyclerView,
                                                                        searchBarView, textViewEnable, textViewMessage
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Outer failure exit: id holds the first missing root child.
                                    // For example, it ends in :id/recyclerView when the list is
                                    // absent but flashBarInfo and notificationHeader were found.
                                    ErrorReporter.report(
                                        "Missing required view with ID: " + view.resources.getResourceName(id)
                                    )
                                    return null
                                }
                            }
                        }
                    }
                }
            }
        }
        // Inner failure exit: the name is resolved from the included layout's resources using
        // emptyId, so it names the first missing empty-state view, such as
        // :id/action_select_existing.
        ErrorReporter.report(
            "Missing required view with ID: " + emptyNotificationsLayout.resources.getResourceName(emptyId)
        )
        return null
    }
    // Reached only when the include itself is missing, since both inner and outer failures return
    // earlier.
    ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
}
