/*
 * Runs a full-screen dialog that creates a notification configuration in two steps: an editable
 * form, then an alarm-selection step that hosts child fragments. onCreate seeds the
 * activity-scoped NotificationsViewModel's cached configuration from the navigation arguments and
 * starts loading services and region components. The Compose content switches between the two
 * steps on dialogStep. Form components report button presses and field edits back through
 * onActionTriggered and onDataChanged, which update the cached configuration and decide whether
 * saving is enabled. The view model outlives the dialog, so onDismiss clears its configuration and
 * region list before returning to the starting fragment.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.configurations

import app.action.ChainedAction as Action
import analytics.ViewName
import app.notifications.ui.ConfigurationAnalytics as AnalyticsData
import app.analytics2.AnalyticsManager as AnalyticsService
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.components.buttonComponent
import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonUI as NahualButton
import dialogs.BaseFullScreenDialog
import app.util.AppTheme as MobileAppTheme
import androidx.navigation.fragment.findNavController
import extensions.launchSafely
import extensions.onCompletion
import extensions.overrideStatusBarColor
import kotlinx.coroutines.launch
import miroza.ext.ChartEventListener as ComponentActionListener
import app.navigation.BaseNavigator as AppNavigator
import app.di.NotificationsNavigatorHolder as FragmentNavigation
import notifications.NotificationsViewModel
import app.list.ListItem
import app.list.Target
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.di.NotificationsTabNavigator as DefaultAppNavigator
import app.notifications.ui.ConfigurationNavigation as TabNavigation
import app.notifications.ui.ConfigurationSpacers as Constraints

/**
 * Acts as the ComponentActionListener passed to the form and to the save button, so every
 * interaction from them comes back to this class.
 */
class ConfigurationCreateDialog :
    BaseFullScreenDialog(),
    ComponentActionListener {
  /**
   * Supplies the region, service, event type and starting fragment that onCreate reads.
   */
  private val navArgs: ConfigurationCreateDialogArgs by navArgs()

  val state: StateRepository by inject()

  val analytics: AnalyticsService by inject()

  private val regions: RegionsViewModel by activityViewModel()

  val viewModel: NotificationsViewModel by activityViewModel()

  /**
   * Compose state, so assigning it recomposes the content built in onCreateView and swaps the form
   * for the fragment container or back.
   */
  private var dialogStep by mutableStateOf(DialogStep.EditableForm)

  /**
   * Set during each composition of FormContent to show whether the region list was empty at that
   * point.
   */
  private var hasNoRegions by mutableStateOf(false)

  /**
   * Blocks a second save while one is running: it is set before the save job launches and cleared
   * when that job completes.
   */
  private var isSaving by mutableStateOf(false)

  private val navigator: AppNavigator = DefaultAppNavigator.instance

  /**
   * Last region returned by the region selector, also passed back to the selector as its starting
   * value.
   */
  private var region: Region? = null

  /**
   * Assigned in onCreate and read in onDismiss, so it must be set before any dismissal.
   */
  private lateinit var startingFragment: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Dialog theme resource.
    setStyle(STYLE_NORMAL, 2132083008)

    activity?.let { host -> overrideStatusBarColor(host) }

    // Writes the navigation arguments into the shared cached configuration so the form opens with
    // them filled in.
    viewModel.cachedConfiguration.value.regionId = navArgs.region

    viewModel.cachedConfiguration.value.service = navArgs.service

    viewModel.cachedConfiguration.value.event = navArgs.eventType

    startingFragment = navArgs.startingFragment

    // Saving stays disabled until onDataChanged next asks canOpenSaveButton.
    viewModel.friendlyNameInputState.value = false
    // These fetches run in the view model's scope, which is tied to the activity-scoped view model
    // and not to this dialog.
    viewModel.viewModelScope.launch { viewModel.fetchServices() }
    viewModel.viewModelScope.launchSafely { viewModel.fetchRegionComponents() }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View =
      ComposeView(requireContext()).apply {
        // Reads dialogStep, so a change of step rebuilds this content.
        setContent {
          if (dialogStep == DialogStep.EditableForm) {
            DialogContent()
          } else {
            AlarmContent()
          }
        }
      }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    launchSafely { viewModel.fetchAlarms() }
    viewModel.initWidgetAnalytics("pn_t_cnc")
    // Sends a view event with the identity type; if there is no identity, the safe call makes
    // toString() produce the text "null".
    analytics.trackEvent(
        AnalyticsData.create(
            actionId = ViewName.VIEW_NOTIFICATION_CONFIGURATION_CREATION,
            identityType = viewModel.getIdentity()?.type.toString(),
            serviceName = getString(R.string.global_title),
            serviceCode = "Notifications"))
  }

  /**
   * On the alarm step, back returns to the form instead of closing the dialog.
   */
  override fun onBackPressed() {
    if (dialogStep == DialogStep.AlarmSelection) {
      dialogStep = DialogStep.EditableForm
    } else {
      dismiss()
    }
  }

  @Composable
  fun DialogContent() {
    MobileAppTheme(false) { FormContent() }
  }

  @Composable
  fun AlarmContent() {
    MobileAppTheme(false) {
      // Uses the child fragment manager, so the hosted fragments belong to this dialog; the
      // transaction only enables reordering.
      FragmentContainer(Modifier.fillMaxSize(), childFragmentManager) { _ ->
        setReorderingAllowed(true)
      }
    }
  }

  // -------------------------------- Content --------------------------------
  @Composable
  fun FormContent() {
    Column(Modifier.fillMaxSize()) {
      Column(
          modifier =
              Modifier.verticalScroll(rememberScrollState())
                  .padding(Constraints.spaceNano)
                  .weight(1f),
          verticalArrangement =
              Arrangement.spacedBy(Constraints.spacePico, Alignment.CenterVertically)) {
            // Until the region components from onCreate have loaded, the scroll area stays empty
            // and the form is not built.
            if (viewModel.regionComponents.isNotEmpty()) {
              hasNoRegions = false
              ConfigurationFormContent(this@ConfigurationCreateDialog, viewModel)
            } else {
              hasNoRegions = true
            }
          }
      Row(
          modifier =
              Modifier.padding(
                      start = Constraints.spaceNano,
                      end = Constraints.spaceNano,
                      bottom = Constraints.spaceNano)
                  .align(Alignment.End),
          verticalAlignment = Alignment.CenterVertically) {
            // Its enabled state follows friendlyNameInputState, and a press arrives in
            // onActionTriggered as "saveButton".
            NahualButton(
                buttonComponent { id = "saveButton"; title = getString(R.string.save); buttonType = "undefined"; isEnabled = viewModel.friendlyNameInputState.value }, listener = this@ConfigurationCreateDialog)
          }
    }
  }

  /** Hosts fragments from [fragmentManager] inside a composable container view. */
  @Composable
  fun FragmentContainer(
      modifier: Modifier,
      fragmentManager: FragmentManager,
      commit: FragmentTransaction.(Int) -> Unit
  ) {
    // rememberSaveable keeps the same container id and initialized flag across recreation, so
    // restored fragments find their container and the transaction is not committed a second time.
    val containerId = rememberSaveable { mutableStateOf(View.generateViewId()) }
    val initialized = rememberSaveable { mutableStateOf(false) }
    AndroidView(
        factory = { context -> FragmentContainerView(context).apply { id = containerId.value } },
        modifier = modifier,
        update = { view ->
          if (!initialized.value) {
            fragmentManager.commit { commit(view.id) }
            initialized.value = true
          }
        })
  }

  override fun onActionTriggered(
      action: Action?,
      targetInterface: String?,
      actionBase: ListItem?
  ) {
    when (targetInterface) {
      /** Shows the options of the modal action as a list dialog. */
      "alarmSelection" -> {
        // Shows a list only for a ModalAction that has at least one option.
        val modalAction = action as? ModalAction
        if (modalAction != null && !modalAction.options.isNullOrEmpty()) {
          val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
          dialog.setTitle(modalAction.title)
          val items = modalAction.options.orEmpty().map { it.title }
          // For example, tapping the second item (which = 1) reports options[1].value under the
          // action's key; elementAtOrNull yields null if the index is out of range.
          dialog.setItems(items.toTypedArray()) { _, which ->
            onDataChanged(modalAction.key, modalAction.options?.elementAtOrNull(which)?.value)
          }
          dialog.show()
        }
      }
      "nextButton" -> {
        launchSafely { dialogStep = DialogStep.AlarmSelection }
      }
      "saveButton" -> {
        if (isSaving) {
          return
        }
        isSaving = true
        // start() is called only after the completion handler is attached, and that handler clears
        // isSaving so another save can run.
        val job = launchSafely { viewModel.saveConfiguration() }
        job.onCompletion = { isSaving = false }
        job.start()
      }
      /** Opens the region selector and listens for the region it returns. */
      "dropdownRegion" -> {
        val navController = findNavController()
        // The result is read from the saved-state handle of the current back stack entry under the
        // key "result".
        val destinationId = mainViewModel.currentBackStackEntry?.destination?.id ?: -20
        val result =
            navController
                .getBackStackEntry(destinationId)
                .savedStateHandle
                .getLiveData<Region>("result")
        // The observer is bound to the view lifecycle and stores whatever region the selector
        // returns.
        result.observe(viewLifecycleOwner) { selected -> region = selected }
        observedLiveData.add(result)
        val navigation = FragmentNavigation(this)
        // Skips navigation when the selector is already showing, so repeated taps do not stack
        // copies of it.
        if (!navigation
            .getPresenter()
            .isCurrent(R.id.configurationCreateRegionSelectorDialog)) {
          navigation.navigate(ConfigurationCreateDialogDirections.actionToRegionSelector(region))
        }
      }
    }
  }

  override fun onTargetSelected(selectedOption: Target) {
    // Not used by this dialog.
  }

  /**
   * "inputName" replaces the cached configuration with a copy, while "inputDescription" changes
   * the current object in place; any other key, such as one from the alarm list dialog, only
   * triggers the recheck below.
   */
  override fun onDataChanged(key: String?, value: Any?) {
    when (key) {
      "inputName" ->
          viewModel.cachedConfiguration.value =
              viewModel.cachedConfiguration.value.copy(name = value as String)
      "inputDescription" -> viewModel.cachedConfiguration.value.description = value as String
    }
    // The save button's enabled state is rechecked after every change, whatever the key.
    viewModel.friendlyNameInputState.value = viewModel.canOpenSaveButton()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Resets the shared configuration and region list so the next dialog does not start with this
    // one's data.
    viewModel.cachedConfiguration.value = RequestNotificationConfiguration()
    viewModel.regionComponents = SnapshotStateList()
    context?.let { context ->
      TabNavigation.navigateToStartingFragment(context, startingFragment, false)
    }
  }

  companion object
}
