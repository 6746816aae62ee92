/*
 * Shows the in-app Notifications Center empty state, takes the user through the push-notification
 * permission, and starts the inbox load. onCreate runs the permission step at most until a
 * shared-preferences flag is written, and sets permissionPending or permissionRequested for
 * onResume to read. onViewCreated logs pn_inbox_shown, collects the empty-state views behind a
 * loading view and wires the click handlers. Each onResume restyles the buttons, re-registers
 * LiveData observers, toggles the push reminder and calls fetchData. fetchData is guarded by
 * loadJob and needs a device identity ARN.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.Job
import app.di.NotificationsViewModel as BaseScreen
import notifications.ResultCallback
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.ScreenNotificationsCenterEmptyTabNotificationsBinding
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import notifications.ResultCallback as RepositoryCallback
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt.headerComponent
import app.bootstrap.ServicePageRouter as AppUtilities
import app.bootstrap.ConsoleActionViewModel as ConsoleStatesViewModel
import analytics.MetricParameter
import analytics.EventRecorder
import core.InboxStore
import analytics.PermissionState as PushStatus
import notifications.EmptyScreenAction
import emptyscreen.EmptyScreenCallback
import emptyscreen.EmptyScreenClickListener
import app.featureflags.FeatureFlagsFetcher as FeatureFlagStore
import inbox.DefaultInboxStore
import kotlinx.coroutines.Dispatchers
import loaders.ScreenLoadTask
import app.region.CallbackAdapter as CallbackObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.push.PushProviderManager as PushRouter
import rendering.DefaultRenderContext
import requests.InboxRequestBuilder
import app.cookies.IdentityResolver as NotificationSettings
import app.cookies.IdentityManager as NotificationSettingsViewModel
import analytics.MetricsListener as Tracker
import util.NotificationChannels
import util.buildInboxRequest
import util.launchOnLifecycle
import viewbinding.FragmentViewBindingDelegate

/**
 * In-app Notifications Center empty screen
 */
class NotificationsCenterEmptyScreen :
    BaseScreen(R.layout.screen_notifications_center_empty_tab_notifications) {
    companion object {
        /**
         * Passed to AppUtilities.launchNotification at the end of every onResume.
         */
        val TAG: String = NotificationsCenterEmptyScreen::class.java.simpleName
    }

    /**
     * Injected as NotificationSettings but cast to NotificationSettingsViewModel at every use, so
     * a binding of any other type throws ClassCastException at the first cast.
     */
    val viewModel by inject<NotificationSettings>()
    val tracker by inject<Tracker>()
    val router by inject<PushRouter>()
    val inboxStore by inject<InboxStore>()
    val analytics by inject<EventRecorder>()
    val featureFlags by inject<FeatureFlagStore>()
    val notificationsViewModel: NotificationsCenterViewModel by viewModel()
    val consoleStates: ConsoleStatesViewModel by viewModel()
    val binding by FragmentViewBindingDelegate(this, ScreenNotificationsCenterEmptyTabNotificationsBinding::bind)

    /**
     * fetchData returns at once while this holds a job, so no second load starts over it.
     */
    var loadJob: Job? = null

    /**
     * Set in onCreate when the permission is already granted, or on devices below API 33. onResume
     * then observes config.pushEnabledState.
     */
    var permissionPending = false
    // Set when the system permission prompt is launched; hides the push reminder on the next resume.
    var permissionRequested = false

    // Track emptyState* component
    val emptyStateViews: ArrayList<View> = ArrayList()

    /**
     * When set, the next onResume logs the pn_ns_return event.
     */
    var returnPending = false

    // Registered at construction; launched from onCreate.
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(11, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        context.applicationContext
            .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
        val prefs = context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
        // The flag gates the whole block. On API 33 with permission granted, it is never written
        // here, so channels are created and ENABLED is reported on every onCreate.
        val shownSystemPrompt = prefs.getBoolean("push_permissions_system_prompt_shown", false)
        if (!shownSystemPrompt) {
            // Groups are created before channels, on every API level, before any permission check.
            NotificationChannels.createGroups(requireContext())
            NotificationChannels.createChannels(requireContext())
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that no prompt
            // exists, so the flag is simply recorded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
                if (granted) {
                    config.reportNotificationState(PushStatus.ENABLED)
                    permissionPending = true
                } else {
                    permissionRequested = true
                    // Mark that the system prompt has been shown before launching it
                    val context = requireContext()
                    context.applicationContext
                        .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                    val prefs = context.applicationContext
                        .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                    // Written before the launch, so a later onCreate skips the prompt whatever the
                    // user answers and even if no result arrives.
                    prefs.edit { putBoolean("push_permissions_system_prompt_shown", true).apply() }
                    // The result goes to the ResultCallback(11, this) given to
                    // registerForActivityResult.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                val context = requireContext()
                context.applicationContext
                    .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                val prefs = context.applicationContext
                    .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                prefs.edit { putBoolean("push_permissions_system_prompt_shown", true).apply() }
                permissionPending = true
            }
        }
    }

    override fun onResume() {
        // Everything below reruns on each return to the screen, so every step here must tolerate
        // repetition.
        super.onResume()

        consoleStates.applyPredefinedStates(PredefinedConsoleStates.NOTIFICATIONS_LIST)
        // Picks one of two button styles. The enable and settings buttons are restyled together so
        // they always match the current variant.
        if (!config.isPrimaryCtaVariant()) {
            // Gray text and border on the window background
            binding.enablePushButton.setBackgroundColor(requireContext().getColor(R.color.windowBackground))
            binding.enablePushButton.setTextColor(requireContext().getColor(R.color.grey_400))
            binding.enablePushButton.setStrokeColorResource(R.color.grey_400)
            binding.openSettingsButton.setTextColor(requireContext().getColor(R.color.grey_400))
            binding.openSettingsButton.setStrokeColorResource(R.color.grey_400)
        } else {
            // Orange background
            binding.enablePushButton.setBackgroundColor(requireContext().getColor(R.color.orange_500))
            binding.enablePushButton.setTextColor(requireContext().getColor(R.color.hydrogen))
            binding.enablePushButton.setStrokeColorResource(R.color.main_button_stroke_color)
            binding.openSettingsButton.setTextColor(requireContext().getColor(R.color.textColorPrimary))
            binding.openSettingsButton.setStrokeColorResource(R.color.textColorPrimary)
        }
        // Re-registers the config.stateLiveData observer on each resume.
        onRefreshStarted()
        // The pushEnabledState observer is added only when onCreate set permissionPending.
        if (permissionPending) {
            config.pushEnabledState()
                .observe(viewLifecycleOwner, CallbackObserver(EmptyScreenCallback(this, 1), 1))
        }
        // Hide the push reminder while push is enabled or right after the permission prompt was launched.
        val permissionGranted = config.isNotificationEnabled()
        // Example: push disabled and the prompt just launched gives GONE, and permissionRequested
        // is cleared, so the next resume shows the reminder if push is still off. If push is
        // enabled, it is GONE every time.
        if (!permissionGranted && !permissionRequested) {
            binding.pushReminder.setVisibility(View.VISIBLE)
        } else {
            binding.pushReminder.setVisibility(View.GONE)
            permissionRequested = false
        }

        // Fire the pn_ns_return event once when requested.
        if (returnPending) {
            // Cleared before logging, so one setting of returnPending yields exactly one event.
            returnPending = false
            analytics.recordMessage(
                MetricParameter(
                    "pn_ns_return",
                    if (config.isNotificationEnabled()) 1 else 0,
                    (viewModel as NotificationSettingsViewModel).deviceIdentityArn
                )
            )
        }
        // Data is fetched each time the screen resumes.
        fetchData()
        (viewModel as NotificationSettingsViewModel).identityLiveData.removeObservers(viewLifecycleOwner)
        (viewModel as NotificationSettingsViewModel).identityLiveData
            .observe(viewLifecycleOwner, CallbackObserver(EmptyScreenCallback(this, 0), 1))
        AppUtilities.launchNotification(requireContext(), TAG, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation. The ARN may be null here.
        analytics.recordMessage(MetricParameter("pn_inbox_shown", 1, (viewModel as NotificationSettingsViewModel).deviceIdentityArn))

        val inboxStore = inboxStore
        (inboxStore as DefaultInboxStore).update(buildInboxRequest(InboxRequestBuilder(16)))

        val view = binding
        // The header, texts and both buttons are collected so setContentVisible can switch them as
        // a group. Adding them to the list does not change their visibility.
        emptyStateViews.addAll(
            arrayListOf(
                view.header,
                view.emptyStateImage,
                view.emptyStateDescription,
                view.emptyStateTitle,
                view.emptyStateBody,
                view.openSettingsButton,
                view.enablePushButton
            )
        )
        // Starts in the loading state. The second argument only matters when visible is true.
        setContentVisible(false, false)

        // Set the header component
        val onclick = EmptyScreenCallback(this, 2)
        val component = headerComponent(onclick)
        // Header clicks are handled by EmptyScreenCallback(this, 2).
        view.header.bindComponent(component, DefaultRenderContext)
        // Set enable push notification button
        view.enablePushButton.setOnClickListener(EmptyScreenClickListener(this, 0))
        view.openSettingsButton.setOnClickListener(EmptyScreenClickListener(this, 1))
        view.kiroButton.setOnClickListener(EmptyScreenClickListener(this, 2))
        binding.dismissButton.setOnClickListener(EmptyScreenClickListener(this, 3))

        // On first display fetchData runs here and again in the following onResume. Only a
        // non-null loadJob stops the second call.
        fetchData()
    }

    override fun onRefreshStarted() {
        // Both actions are handed to the RepositoryCallback below, which decides when each runs
        // from the state it observes.
        val stopRefreshIndicator = EmptyScreenAction(this, 2)
        val actionWhenLoadFailed = EmptyScreenAction(this, 3)
        // The previous observer is replaced on each call, and onResume calls this every time.
        config.stateLiveData.removeObservers(viewLifecycleOwner)
        config.stateLiveData
            .observe(
                viewLifecycleOwner,
                CallbackObserver(RepositoryCallback(29, stopRefreshIndicator, actionWhenLoadFailed), 1)
            )
    }

    /**
     * With includeSettingsButton false, openSettingsButton keeps its current visibility rather
     * than being hidden. After a loading state, setContentVisible(true, false) leaves it GONE.
     */
    fun setContentVisible(visible: Boolean, includeSettingsButton: Boolean = true) {
        if (!visible) {
            binding.loadingView.visibility = View.VISIBLE

            emptyStateViews.forEach {
                it.visibility = View.GONE
            }

            // The Kiro button is outside emptyStateViews, so both branches set it separately.
            binding.kiroButton.visibility = View.GONE
        } else {
            binding.loadingView.visibility = View.GONE

            emptyStateViews.forEach {
                if (includeSettingsButton || it != binding.openSettingsButton) {
                    it.visibility = View.VISIBLE
                }
            }

            // Reads the flags map once, without subscribing. A missing key or a non-true value
            // hides the button.
            val shouldDisplayKiro = featureFlags.flagsFlow.value["kiro-phase-2"] == true
            binding.kiroButton.visibility = if (shouldDisplayKiro) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets title and body together, so the two texts always describe the same push state.
     */
    fun updateEmptyText(isPushEnabled: Boolean) {
        if (isPushEnabled) {
            binding.emptyStateTitle.text = getString(R.string.zero_notification_title)
            binding.emptyStateBody.text = getString(R.string.zero_notification_configuration_body)
        } else {
            binding.emptyStateTitle.text = getString(R.string.configuration_empty_title)
            binding.emptyStateBody.text = getString(R.string.configurations_empty_main_message)
        }
    }

    fun fetchData() {
        if (loadJob != null) return

        // Without an identity ARN no load starts, and nothing here changes visibility.
        val psrty = (viewModel as NotificationSettingsViewModel).deviceIdentityArn
        if (psrty != null) {
            // Launch the load on the main dispatcher
            launchOnLifecycle(
                dispatcher = Dispatchers.Main,
                block = ScreenLoadTask(this, psrty, null, 2)
            )
        }
    }
}
