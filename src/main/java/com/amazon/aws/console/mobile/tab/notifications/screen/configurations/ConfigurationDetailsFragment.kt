/*
 * Shows one notification configuration and acts on it. The configuration and its ARN come from the
 * fragment arguments in onCreate, and view-model flows then keep both fields current. Another flow
 * renders the details as an Epoxy page, and menu actions turn into view-model calls, analytics
 * events and navigation. onViewCreated starts the collectors before its first refreshData call.
 * The collectors write configModel and configArn, which refreshData, onResume and the action
 * handlers all read.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.configurations

import app.cookies.IdentityManager as AccountRepository
import analytics.EventRecorder as AnalyticsClient
import app.notifications.ui.ConfigurationDetailsEvents
import analytics.ElementName as ButtonName
import app.notifications.ui.CountMetric
import analytics.ViewName as ScreenName
import analytics.FeatureArea
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.pixie.PixieFragment as NahualScreenFragment
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import com.amazon.aws.console.mobile.ui.MainActivity
import app.ui.binding2.FragmentContainerBinding as FragmentConfigurationDetailsBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.notifications.ui.OpenUrlActions
import app.action.ChainedAction as MenuAction
import app.notifications.ui.ConfigurationElement
import app.notifications.ui.NotificationMetrics
import app.navigation.NavigationViewModel as AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.notifications.ui.PageTrackingViewModel
import app.notifications.ui.ConfigurationDetailsViewModel
import app.notifications.ui.*

class ConfigurationDetailsFragment : NahualScreenFragment() {
    companion object

    private val viewModel: ConfigurationDetailsViewModel by viewModel()
    private val pageTrackingViewModel: PageTrackingViewModel by viewModel()
    override fun isRefreshEnabled(): Boolean = true
    val eventDispatcher: AnalyticsClient by inject()
    private val accountRepository: AccountRepository by inject()
    private val navigator: AppNavigator by inject()

    // Set only between onCreateView and onDestroyView, so anything reading it outside that window
    // sees null.
    private var binding: FragmentConfigurationDetailsBinding? = null
    private var htmlDialog: HTMLDialogFragment? = null

    // Null means no configuration is cached, either because none came in the arguments or because
    // a new ARN cleared it. refreshData then also sends the active account id.
    var configModel: NotificationConfiguration? = null
    // Must be set by the arguments or by the ARN flow before onResume or refreshData reads it, or
    // reading it throws UninitializedPropertyAccessException.
    lateinit var configArn: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys leave the fields untouched rather than failing here.
        arguments?.let { bundle ->
            bundle.getParcelable<NotificationConfiguration?>("configModel")?.let {
                configModel = it
            }
            bundle.getString("configArn")?.let {
                configArn = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentConfigurationDetailsBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so both references are dropped to stop it holding the
        // destroyed view hierarchy and dialog.
        binding = null
        htmlDialog = null
    }

    override fun canHandle(context: Context): Boolean = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume. A blank name becomes null, so a name of "  " is tracked as absent
        // rather than as whitespace.
        pageTrackingViewModel
            .trackPageView(
                configArn,
                "notifications/configurationDetails",
                "aws-user-notifications",
                "notifications:notification-configuration",
                configModel?.name?.takeIf { it.isNotBlank() },
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Calling toString on a null type gives the text "null", so an unknown identity is
        // recorded as "null" instead of being skipped.
        eventDispatcher.record(
            ConfigurationDetailsEvents.screenView(
                ScreenName.VIEW_NOTIFICATION_CONFIGURATION_DETAILS,
                identityType = viewModel.identity()?.type.toString(),
                pageTitle = getString(R.string.global_title),
                pageCategory = "Notifications",
            ),
        )

        // Every collector is bound to the view lifecycle, so all of them stop in onDestroyView and
        // restart with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getArnFlow().collectLatest { arn ->
                // A new ARN invalidates the cached configuration
                configModel = null
                configArn = arn
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getConfigurationModelFlow().collectLatest {
                // A failed result is ignored, so the last good configuration stays cached.
                if (it.isSuccess) configModel = it.getOrThrow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null details are skipped, which leaves the last rendered page on screen.
            viewModel.detailsFlow.collectLatest { details -> details?.let { setEpoxyData(configurationDetailsPage(this@ConfigurationDetailsFragment, it)) } }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .configurationDeletionFlow()
                .collectLatest {
                    // Only a successful delete marks refreshNeeded and leaves the screen, so the
                    // screen behind it can reload without the removed configuration. A failed
                    // delete keeps the user here.
                    if (it.isSuccess) {
                        viewModel.refreshNeeded.value = true
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
        }

        // The collectors are launched first, so the results of this first load have a subscriber.
        refreshData()
    }

    override fun onRefreshStarted() {
        refreshData()
    }

    // Called on view creation, on pull to refresh, and after enable or disable completes.
    private fun refreshData() {
        // The account id is sent only when configModel is null; otherwise the second argument is
        // null.
        viewModel.loadConfiguration(
            configArn,
            if (configModel == null) accountRepository.activeAccountId() else null,
        )
        viewModel.loadSubscriptionState(configArn)
    }

    override fun onUnhandledAction(action: MenuAction?) {
        // Nothing happens while detached, and an unknown or null action type matches no branch.
        if (activity != null) {
            when (action?.type) {
                "delete" -> {
                    val context = requireContext()
                    val configuration = configModel
                    val onConfirm = { viewModel.deleteConfiguration(configArn) }
                    // The confirmation text marks the configuration name with %%
                    val message =
                        context
                            .getString(R.string.delete_configuration_confirmation_message)
                            .replace("%%", configuration?.name ?: "")
                    // The dialog cannot be cancelled, so only Cancel or Delete closes it. A
                    // confirmed delete reports back through the deletion flow collected in
                    // onViewCreated.
                    AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setCancelable(false)
                        .setTitle(context.getString(R.string.delete_configuration_title))
                        .setMessage(message)
                        .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(context.getString(R.string.delete)) { _, _ -> onConfirm() }
                        .create()
                        .show()
                }
                "edit" -> {
                    eventDispatcher.record(NotificationMetrics.buttonClick { ConfigurationElement.EDIT_CONFIG })
                    onOpenUrlAction(OpenUrlActions.create { viewModel.editConfigurationUrl(configArn) })
                }
                "subscribe" -> {
                    // An already-subscribed device skips the enable call. It flags refreshNeeded,
                    // switches to the notifications tab and counts the shortcut.
                    if (viewModel.isDeviceSubscribed()) {
                        viewModel.refreshNeeded.value = true
                        navigator.navigate(R.id.action_global_tab_notifications)
                        eventDispatcher.recordMetric(
                            CountMetric("nt_cfg_subscribe_no_dia"),
                        )
                    } else {
                        eventDispatcher.record(NotificationMetrics.buttonClick { ConfigurationElement.CONFIRM_ENABLE })
                        eventDispatcher.record(NotificationMetrics.ctaClick { ConfigurationElement.CTA_ENABLE })
                        // The callback reloads the configuration and subscription state once
                        // enabling finishes.
                        viewModel.enableConfiguration(configArn) { refreshData() }
                    }
                }
                "unsubscribe" -> {
                    eventDispatcher.record(NotificationMetrics.ctaClick { ConfigurationElement.CTA_DISABLE })
                    // Like enable, this reloads through refreshData when the disable call
                    // completes.
                    viewModel.disableConfiguration(configArn) { refreshData() }
                }
                "editWithAi" -> {
                    val mainActivity = requireActivity() as? MainActivity
                    // Runs only when the host is MainActivity and the user has not opted out of
                    // AI; otherwise the action is ignored.
                    if (mainActivity != null && !mainActivity.mainViewModel.aiSettings.optedOut.value) {
                        mainActivity
                            .analytics
                            .record(
                                ConfigurationDetailsEvents.buttonClick(
                                    ButtonName.EDIT_WITH_AI,
                                    FeatureArea.NOTIFICATIONS,
                                    buttonLabel = "Notification configuration details",
                                    buttonLocation = "Configuration details menu",
                                ),
                            )
                        mainActivity.openEditWithAi()
                    }
                }
            }
        }
    }

    override fun onFullModalAction(action: FullModalAction) {
        if (action.jsonData != null) {
            // Actions without JSON data are ignored. The empty handler absorbs any exception from
            // building or showing the dialog, so a failure shows nothing instead of crashing.
            launch(CoroutineExceptionHandler { _, _ -> }) {
                // The reference is kept so onDestroyView can release it.
                htmlDialog = htmlDialog(action)
                htmlDialog?.show(parentFragmentManager, "HTMLDialogFragment")
            }
        }
    }

    override fun onOpenUrlAction(action: OpenUrlAction) {
        launch {
            // An action with a null URL does nothing.
            action.url?.let { url ->
                openCustomUrl(url)
            }
        }
    }

    override fun onHttpRequestConfirmed(action: RequestHttpAction) {
    }
}
