/*
 * Shows the notifications inbox as a swipe-to-delete list. refreshList rebuilds the rows from the
 * last list the view model's result delivered, filtered by the query the search bar sends through
 * onDataChanged. onViewCreated wires the adapter, the swipe handler, the banner buttons and the
 * first load for the device identity. onResume recolors the opt-in banner and shows or hides it,
 * clears the unread marker and badge, and subscribes to results. deleteNotification removes an
 * item in the repository and offers undo in a snackbar; if it fails, the list is redrawn.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import app.cookies.IdentityManager
import app.action.ChainedAction
import ui.adapter.MultiTypeAdapter
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.NotificationsTabNavigator
import app.di.NotificationsViewModel
import com.amazon.aws.console.mobile.R.color
import com.amazon.aws.console.mobile.R.layout
import com.amazon.aws.console.mobile.R.string
import com.amazon.aws.console.mobile.databinding.ScreenNotificationsCenterTabNotificationsBinding
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterTabs
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import app.bootstrap.ConsoleActionViewModel
import com.amazon.aws.console.mobile.ui.MainActivity
import app.bootstrap.ServicePageRouter as ScreenStateReporter
import decoration.FeedItemDecoration
import extensions.analyticsEvent
import extensions.launchTask
import app.featureflags.FeatureFlagsFetcher as FeatureFlags
import notifications.NotificationRowDelegate
import notifications.NotificationsHeaderBuilder
import notifications.UndoNotificationSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import miroza.ext.ChartEventListener
import analytics.EventRecorder
import analytics.MetricParameter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.SwipeDeleteCallback
import app.list.Target as ComponentTarget
import app.list.ListItem
import timber.log.Timber
import viewbinding.FragmentViewBindingDelegate
import notifications3.SessionViewModel
import java.util.ArrayList
import java.util.Objects

/**
 * Receives row and header callbacks (target selection, actions, data changes), since it is passed
 * as the listener to NotificationRowDelegate, NotificationsHeaderBuilder and the search bar.
 */
class NotificationsCenterScreen : NotificationsViewModel(layout.screen_notifications_center_tab_notifications),
    ChartEventListener {

    private val binding: ScreenNotificationsCenterTabNotificationsBinding by FragmentViewBindingDelegate(
        this,
        ScreenNotificationsCenterTabNotificationsBinding::bind
    )
    /**
     * Null outside the view's lifetime, so every use goes through ?. and onDestroyView drops it so
     * the adapter does not outlive the RecyclerView it was attached to.
     */
    private var adapter: MultiTypeAdapter? = null
    /**
     * Set when the settings button opens the devices screen; the next onResume consumes it once to
     * record the return metric.
     */
    private var refreshing = false
    /**
     * Last unfiltered list from the view model's result; null until the first result arrives, and
     * refreshList treats null as empty.
     */
    private var notifications: List<Notification>? = null

    override fun onTargetSelected(target: ComponentTarget) {}
    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered for this view are detached and forgotten, so a recreated view
        // starts with none.
        observedLiveData.forEach { it.removeObservers(viewLifecycleOwner) }
        observedLiveData.clear()
        adapter = null
        // Clearing the query means a recreated view shows the full list rather than the old
        // filtered one.
        viewModel().searchQuery.value = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the unread marker and badge again when the screen itself goes away, in addition
        // to the reset in onResume.
        clearFlags()
    }

    override fun onResume() {
        super.onResume()
        consoleLazy.value.applyPredefinedStates(PredefinedConsoleStates.NOTIFICATIONS_LIST)
        // Users who are not root, IAM or federated get greyed banner buttons; the else branch
        // gives the active colors.
        if (!identityProvider().isRootOrIamOrFederated()) {
            with(binding.optInBanner.primaryButton as MaterialButton) {
                setBackgroundColor(resources.getColor(color.windowBackground))
                setTextColor(resources.getColor(color.grey_400))
                setStrokeColorResource(color.grey_400)
            }

            with(binding.optInBanner.secondaryButton as MaterialButton) {
                setTextColor(resources.getColor(color.grey_400))
                setStrokeColorResource(color.grey_400)
            }
        } else {
            with(binding.optInBanner.primaryButton as MaterialButton) {
                setBackgroundColor(resources.getColor(color.orange_500))
                setTextColor(resources.getColor(color.hydrogen))
                setStrokeColorResource(color.main_button_stroke_color)
            }

            with(binding.optInBanner.secondaryButton as MaterialButton) {
                setTextColor(resources.getColor(color.textColorPrimary))
                setStrokeColorResource(color.textColorPrimary)
            }
        }
        eventRecorder().recordMessage(MetricParameter("pn_inbox_shown", 1, identity().deviceIdentityArn))
        (activity as? MainActivity)?.let { MainActivity.updateNotificationBadge(it, false) }
        // Reset the blue dot when the user visits the notifications inbox
        val deviceArn = identity().deviceIdentityArn
        // The marker key includes the device identity, so with no device identity there is nothing
        // to reset.
        deviceArn?.let {
            val prefs = requireContext().applicationContext.getSharedPreferences(
                "com.amazon.aws.console.mobile.prefs",
                Context.MODE_PRIVATE
            )
            prefs.edit {
                putBoolean("blue_dot_$deviceArn", false)
                apply()
            }
        }
        context?.let { ScreenStateReporter.launchNotification(it, TAG, false) }
        // Each emission replaces the stored list and redraws it through refreshList, which also
        // applies the current search query.
        viewModel().result.observe(viewLifecycleOwner) { result ->
            notifications = result
            refreshList()
        }
        // Banner rule: users who are not root, IAM or federated always see the banner without the
        // settings button; others see it, with the settings button, only while notifications are
        // disabled.
        if (!identityProvider().isRootOrIamOrFederated()) {
            binding.optInContainer.visibility = View.VISIBLE
            binding.settingsButton.visibility = View.GONE
        } else {
            if (identityProvider().settings().areNotificationsEnabled()) {
                binding.optInContainer.visibility = View.GONE
            } else {
                binding.optInContainer.visibility = View.VISIBLE
                binding.settingsButton.visibility = View.VISIBLE
            }
        }

        // Only after a return from the settings flow: records 1 if notifications are now enabled,
        // otherwise 0.
        if (refreshing) {
            refreshing = false
            eventRecorder().recordMessage(
                MetricParameter(
                    "pn_ns_return",
                    if (identityProvider().settings().areNotificationsEnabled()) 1 else 0,
                    identity().deviceIdentityArn
                )
            )
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader(true)
        binding.searchBar.setContent {
            SearchBarComposable(this)
        }
        adapter = MultiTypeAdapter().apply {
            // Every row is drawn by the one notification delegate, registered with type 0.
            registerDelegate(NotificationRowDelegate(0, this@NotificationsCenterScreen))
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@NotificationsCenterScreen.adapter
            addItemDecoration(
                FeedItemDecoration(
                    Objects.requireNonNull(requireContext()),
                        includeHeader = true
                )
            )
        }
        val deviceArn = identity().deviceIdentityArn
        // Without a device identity nothing is loaded here; only a log line is written.
        if (deviceArn == null) {
            Timber.tag(TAG).i("device_arn_null")
        } else {
            // The load runs on the main dispatcher; onFinished is assigned before start() so
            // refreshList is in place when the task ends.
            lifecycleScope.launchTask(dispatcher = Dispatchers.Main) {
                viewModel().loadNotifications(deviceArn)
            }.apply {
                onFinished = { refreshList() }
                start()
            }
        }
        identity().identityLiveData.observe(viewLifecycleOwner) {
        }
        binding.settingsButton.setOnClickListener {
            // Marks the trip so the next onResume records whether notifications were enabled on
            // return.
            refreshing = true
            navigatorHolder().navigateToDevices()
        }
        // Only a true event redraws the list and re-applies the banner rule from onResume; false
        // does nothing.
        viewModel().refreshEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                true -> {
                    refreshList()
                    if (!identityProvider().isRootOrIamOrFederated()) {
                        binding.optInContainer.visibility = View.VISIBLE
                        binding.settingsButton.visibility = View.GONE
                    } else {
                        if (identityProvider().settings().areNotificationsEnabled()) {
                            binding.optInContainer.visibility = View.GONE
                        } else {
                            binding.optInContainer.visibility = View.VISIBLE
                            binding.settingsButton.visibility = View.VISIBLE
                        }
                    }
                }

                else -> {}
            }
        }
        // The swipe callback passes the removed item to deleteNotification in a coroutine of the
        // fragment's lifecycle scope.
        val itemTouchHelper = ItemTouchHelper(
            SwipeDeleteCallback(
                Objects.requireNonNull(requireContext()),
                Objects.requireNonNull(adapter),
                { deletedItem ->
                    lifecycleScope.launch {
                        deleteNotification(deletedItem)
                    }
                })
        )
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.optInBanner.primaryButton.setOnClickListener {
            navigatorHolder().navigateToDialog()
        }

        binding.optInBanner.secondaryButton.setOnClickListener {
            navigatorHolder().navigateToInboxOptIn()
        }

        // The extra banner button shows only when the flag value is exactly true; a missing key or
        // false hides it. The value is read once, when the view is created.
        binding.optInBanner.kiroButton.visibility =
            if (flagsLazy.value.flagsFlow.value["kiro-phase-2"] == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.optInBanner.kiroButton.setOnClickListener {
            navigatorHolder().navigateToKiro()
        }
        analyticsLazy.value.trackEvent(analyticsEvent { })
    }

    /**
     * Re-binds the existing rows without loading or filtering again.
     */
    override fun onRefreshStarted() {
        identity().identityLiveData.observe(viewLifecycleOwner) {
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onActionTriggered(
        action: ChainedAction?,
        eventLabel: String?,
        target: ListItem?
    ) {
        // Only the action labelled "eventLabel" navigates, opening the notifications center on the
        // All tab; all other actions are ignored.
        if (eventLabel == "eventLabel") {
            NotificationsTabNavigator.navigateToNotificationsCenter(navigatorHolder(), ConfigurationsCenterTabs.All)
        }
    }

    /**
     * Runs on the caller's dispatcher, and only the snackbar and the failure redraw are switched
     * to Main.
     */
    private suspend fun deleteNotification(notification: Notification) {
        try {
            viewModel().notificationRepository.deleteNotification(notification)
            // A null title falls back to "Notification" in the message.
            val title = notification.title ?: "Notification"
            val message = "$title has been removed \n${context?.getString(2132018229)}"
            // The span set below covers the last 4 characters; for a 30-character message that is
            // indexes 26 to 30.
            val spannableString = SpannableString(message)
            val undoSpan = UndoNotificationSpan(this, notification)
            eventRecorder().recordMessage(MetricParameter("pn_t_ne_delete", 1, identity().deviceIdentityArn))
            // The trailing action word of the message is the clickable part
            spannableString.setSpan(undoSpan, message.length - 4, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            withContext(Dispatchers.Main) {
                Snackbar.make(binding.root, spannableString, Snackbar.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // Any failure, whether in the repository call or while building the message, redraws
            // the list so the swiped-away row comes back; the error is then logged.
            withContext(Dispatchers.Main) {
                refreshList()
            }
            Timber.e(e.message)
        }
    }

    /**
     * Resets the per-device unread marker in the shared preferences and clears the activity's
     * badge, as onResume does.
     */
    fun clearFlags(){
        val deviceArn = identity().deviceIdentityArn
        deviceArn?.let {
            val prefs = requireContext().applicationContext.getSharedPreferences(
                "com.amazon.aws.console.mobile.prefs",
                Context.MODE_PRIVATE
            )
            prefs.edit {
                putBoolean("blue_dot_$deviceArn", false)
                apply()
            }
        }
        (activity as? MainActivity)?.let { MainActivity.updateNotificationBadge(it, false) }
    }

    /**
     * These accessors resolve the lazily injected dependencies on first use.
     */
    private fun identity() = idLazy.value
    private fun viewModel() = viewModelLazy.value
    private fun setupHeader(isDrawer: Boolean) {
        binding.headerView.bindComponent(HeaderComponentKt.headerComponent(NotificationsHeaderBuilder(this, isDrawer, 0)), this)
    }

    private fun eventRecorder() = metricsLazy.value
    /**
     * Takes visibility constants for the list and the empty text. It returns early when the
     * fragment is not added; if reading the binding throws IllegalStateException, only TAG is
     * logged.
     */
    private fun showHeader(visible: Int, gone: Int) {
        if (!this@NotificationsCenterScreen.isAdded) return
        try {
            val ctx = binding
            ctx.recyclerView.visibility = visible
            ctx.emptyText.visibility = gone
        } catch (e: IllegalStateException) {
            Timber.w(TAG)
        }
    }

    /**
     * Calls refresh with forceRefresh = true before rebuilding and with false after it. The rows
     * come from the cached notifications, not from a new load.
     */
    private fun refreshList() {
        viewModel().refresh(forceRefresh = true)
        val searchQuery = viewModel().searchQuery.value
        // A blank query shows the full list, copied into a new ArrayList.
        val filteredNotifications = if (searchQuery.isBlank()) {
            showHeader(View.VISIBLE, View.INVISIBLE)
            ArrayList(notifications ?: emptyList())
        } else {
            // Only notifications with a title are matched, by title or description
            val list = ArrayList(notifications?.filter {
                // For example, the query "cpu" matches a titled notification whose description
                // contains "High CPU", but never one whose title is null.
                val title = it.title
                title != null && (title.contains(searchQuery, ignoreCase = true) ||
                        (it.descriptionText?.contains(
                            searchQuery,
                            ignoreCase = true
                        )) == true)
            } ?: emptyList())
            // Only a non-blank query with no matches shows the no-results text in place of the
            // list; a blank query never shows it, even with no notifications.
            if (list.isEmpty()) {
                showHeader(View.INVISIBLE, View.VISIBLE)
                binding.emptyText.text = getString(string.no_results_found)
            } else {
                showHeader(View.VISIBLE, View.INVISIBLE)
            }
            list
        }
        adapter?.let {
            it.items = filteredNotifications
            it.notifyDataSetChanged()
        }
        viewModel().refresh(forceRefresh = false)
    }

    override fun onDataChanged(actionName: String?, event: Any?) {
        super.onDataChanged(actionName, event)
        when (actionName) {
            "searchNotification" -> {
                // A non-String or null event becomes an empty query, which shows the full list.
                viewModel().searchQuery.value = event as? String ?: ""
                refreshList()
            }
        }
    }

    /**
     * The notifications view model is scoped to this screen, while ConsoleActionViewModel is
     * shared with the activity.
     */
    private val viewModelLazy: Lazy<NotificationsCenterViewModel> = viewModel<NotificationsCenterViewModel>()
    private val consoleLazy: Lazy<ConsoleActionViewModel> = activityViewModel<ConsoleActionViewModel>()
    private val idLazy: Lazy<IdentityManager> = inject<IdentityManager>()
    private val serviceLazy: Lazy<SessionViewModel> = inject<SessionViewModel>()
    private val metricsLazy: Lazy<EventRecorder> = inject<EventRecorder>()
    /**
     * Resolves the same EventRecorder type as metricsLazy; it is used only for the analytics event
     * sent in onViewCreated.
     */
    private val analyticsLazy: Lazy<EventRecorder> = inject<EventRecorder>()
    private val flagsLazy: Lazy<FeatureFlags> = inject<FeatureFlags>()

    companion object {
        const val TAG = "NotificationsCenterScreen"
    }
}
