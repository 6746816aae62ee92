/*
 * Turns user interactions on rendered service pages into page updates, repository requests,
 * platform delegate calls and metric events. These interactions include taps that carry chained
 * actions, selection and dropdown changes, search and filter edits, and chart and alarm taps.
 * onActionTriggered is the entry point: it routes each action type to a handler, then logs the tap
 * on the IO dispatcher. A handler either rewrites the main page or the bottom-sheet page and
 * re-renders it, launches a repository request on the coroutine scope, or hands the action to the
 * delegate. Follow-up actions are built with morph from an action's chained instructions and JSON
 * data, then fed back into onActionTriggered. Shared mutable state is formFields, selectedValues
 * and modalPageContent; once a sheet has been shown, the last of these makes later selections and
 * dropdown picks target the sheet.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import app.action.ChainedAction
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapDetail
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewDetail
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ArgsContent
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.NotificationMessage
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.cleanUpForMetrics
import com.amazon.aws.console.mobile.miroza_aws.actions.CollapsableAction
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TargetAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.nahual_aws.components.LazyChildrenLayoutProvider
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.miroza.MirozaRenderer
import dialog.withOptionTitle
import mellavo.morph
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.list.Target as ComponentTarget
import app.list.FormState
import app.list.ListItem
import actions.MenuStyle
import actions.MenuStyleCompanion
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import miroza.ext.ChartEventListener
import app.miroza.ComponentReplacer
import java.util.Locale

/**
 * Serves as the chart event listener and search bar handler for a service page, and gets its JSON
 * and metric, identity and region services through Koin. All asynchronous work runs on
 * coroutineScope. Repository calls use ioDispatcher, which defaults to Dispatchers.IO and can be
 * replaced by the caller.
 */
class ServiceInteractionPerformer(
    internal val viewModel: ServiceViewModel,
    private val servicePageRepository: ServicePageRepository,
    internal val miroza: MirozaRenderer,
    private val interactionPerformerDelegate: AWSInteractionPerformerDelegate,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ChartEventListener, KoinComponent, SearchBarViewHandler {
    /**
     * Parses an action's jsonData, or "{}" when it is absent, into the JSON element that morph
     * needs to build a chained action.
     */
    val json: Json by inject()
    /**
     * The page shown in the current bottom sheet, set each time this class shows a sheet. Its
     * isInitialized check is the only test for a modal context, and nothing here clears it, so
     * once one sheet has been shown, selection and dropdown changes keep targeting it.
     */
    internal lateinit var modalPageContent: ServiceBottomSheetType.PageContent
    /**
     * Called just before a URL is opened; when it is null, nothing runs.
     */
    var onDeselectText: (() -> Unit)? = null
    /**
     * Form values keyed by field or component id, always stored as strings. onDataChanged and
     * dropdown picks write to it, and securityGroupHandler receives this same map instance.
     */
    val formFields = mutableMapOf<String, String>()
    /**
     * Selection state per group: group name to a map of component id and selected value. After any
     * select action, a group holds at most one entry, because the map is cleared before the new
     * value is put.
     */
    val selectedValues = mutableMapOf<String, MutableMap<String, String>>()
    /**
     * Receives every EMF log event and every tap or view event recorded by this class.
     */
    internal val acmaMetricService: MetricServiceDelegate by inject()
    /**
     * Supplies the identity type that is attached to tap and view metrics.
     */
    private val identityService: IdentityServiceDelegate by inject()
    private val regionManager: KMPRegionManagerInterface by inject()

    /**
     * Reads through to the view model on each access, so callers always see the current flow,
     * never a copy held here.
     */
    val uiState: StateFlow<ServiceUiState>
        get() = viewModel.uiState

    /**
     * Decides whether the sheet's button is enabled. It returns false if any visible top-level
     * body item has the id "disableAction". Otherwise it returns false only when a required
     * dropdown has an empty value. For example, with a required dropdown whose value is "" it
     * returns false, and a page with no dropdowns returns true. Only top-level items of body are
     * inspected.
     */
    private fun isButtonEnabled(state: FormState): Boolean {
        val disableAction = state.body.any { it.id == "disableAction" && !it.isHidden }
        if (disableAction) {
            return false
        }
        // The takeIf and ?: true pair gives true for an empty dropdown list, which is the same
        // result all would give for an empty list.
        val requiredDropdownsPresent = state.body
            .filterIsInstance<DropdownComponent>()
            .takeIf { dropdowns -> dropdowns.isNotEmpty() }
            ?.all { dropdown ->
                if (!dropdown.required) true else dropdown.value.isNotEmpty()
            }
            ?: true
        return requiredDropdownsPresent
    }

    /**
     * Created on first use, which is the first pick in a security-group add-rule dropdown. It
     * works on the same formFields map, so values it reads or writes are shared with this class.
     */
    internal val securityGroupHandler: SecurityGroupAddRuleHandler by lazy {
        SecurityGroupAddRuleHandler(formFields = formFields)
    }

    /**
     * Routes an action by its type. A null action, or a type not listed here, matches no branch
     * and is only logged. modalButtonId is the id of the tapped item, used to find the component
     * to replace, and component is that item.
     */
    override fun onActionTriggered(
        action: ChainedAction?,
        modalButtonId: String?,
        component: ListItem?
    ) {
        // Handlers run first. Several of them only launch coroutines, so their effects may finish
        // after the tap has been logged.
        when (action) {
            is CollapsableAction -> {
                handleCollapsableAction(action, modalButtonId, component)
            }

            is CopyAction -> handleCopyAction(action, modalButtonId, component)
            is RequestHttpAction -> {
                // Any open confirmation is dismissed first, whether a new one is shown or the
                // request runs directly.
                viewModel.dismissConfirmationDialog()
                // When the action has a confirmation, the request runs only after the user
                // confirms, and it always goes through handleRequestAction. The lazy-children and
                // silent paths are not used in that case.
                action.confirmation?.let {
                    viewModel.showConfirmationDialog(it.title, it.message, it.actionTitle) {
                        handleRequestAction(action)
                    }
                } ?: run {
                    // For a component that loads its children lazily, the component's own fetch is
                    // used in place of the action's request.
                    if (component is LazyChildrenLayoutProvider) {
                        handleNestedDataFetchAction(component)
                    } else {
                        // Silent requests discard their result, so the page is not re-rendered
                        // from them.
                        if (action.silent) {
                            handleRequestAsyncHttpAction(action)
                        } else {
                            handleRequestAction(action)
                        }
                    }
                }
            }

            is OpenUrlAction -> {
                // The bottom sheet is closed before the URL is opened.
                viewModel.dismissBottomSheet()
                handleOpenUrlAction(action)
            }

            is FullModalAction -> handleFullModalAction(action)
            is ModalAction -> handleModalAction(action, modalButtonId)
            is TargetAction -> handleTargetAction(action)
            is TooltipAction -> handleTooltipAction(action, modalButtonId, component)
            is SelectAction -> handleSelectAction(action, modalButtonId, component)
        }

        // Not awaited, so the logging may finish before or after the handler's own coroutines.
        coroutineScope.launch(ioDispatcher) {
            logActionTap(action)
        }
    }

    /**
     * For a SelectableComponent, the selection is applied to the sheet or the main page, chosen by
     * whether a sheet was ever shown. MultiSelectableComponent is left alone. Any other non-null
     * component is put back into the page unchanged through updatePage. A null component does
     * nothing.
     */
    private fun handleSelectAction(
        action: SelectAction,
        modalButtonId: String?,
        component: ListItem?
    ) {
        if (component is SelectableComponent) {
            // Check if we're in a modal context
            if (this::modalPageContent.isInitialized) {
                handleSelectActionInModal(component, action, modalButtonId)
            } else {
                handleSelectActionInMainPage(component, action, modalButtonId)
            }
        } else if (component is MultiSelectableComponent) {
            // Multi-selectable components are left unchanged
        } else if (component != null) {
            updatePage(component, modalButtonId)
        }
    }

    /**
     * Applies a single selection within the group on the main page; it does nothing unless the
     * state is Service. For example, if group "g" holds {A: "x"} and item B is tapped with value
     * "y", A is unselected, B is selected, and the group map becomes {component.id: "y"}. The map
     * is keyed by component.id, while highlighting uses modalButtonId. Only top-level body items
     * are searched, never the header.
     */
    private fun handleSelectActionInMainPage(
        component: SelectableComponent,
        action: SelectAction,
        modalButtonId: String?
    ) {
        // Get the current form state from viewModel
        (viewModel.uiState.value as? ServiceUiState.Service)?.let { currentState ->
            val currentPage = currentState.page

            // Clear previously selected items in this group
            val previouslySelectedMap = selectedValues.getOrPut(component.group) { mutableMapOf() }
            // The keys are copied to a list because the map they come from is cleared further
            // down.
            val previouslySelected = previouslySelectedMap.keys.toList()

            // A mutable copy, so the current page's list is left untouched until renderService
            // swaps in the new state.
            val updatedComponents = currentPage.body.toMutableList()

            // Reset all previously selected items in this group
            previouslySelected.forEach { selectedId ->
                updatedComponents.indexOfFirst { it.id == selectedId }
                    .takeIf { it != -1 }
                    ?.let { index ->
                        updatedComponents[index] =
                            setComponentSelected(
                                updatedComponents[index],
                                false
                            )
                    }
            }

            // Set the newly selected item
            modalButtonId?.let {
                // When modalButtonId is null or not found, nothing gets selected, but the earlier
                // selections have still been cleared.
                updatedComponents.indexOfFirst { it.id == modalButtonId }
                    .takeIf { it != -1 }
                    ?.let { index ->
                        updatedComponents[index] =
                            setComponentSelected(updatedComponents[index], true)
                    }
            }

            // Update selected value map
            previouslySelectedMap.clear()
            // A null value leaves the group with no stored selection.
            action.value?.let { acr ->
                previouslySelectedMap[component.id] = acr
            }

            // Create updated form state
            val updatedState = FormState(
                currentPage.header,
                updatedComponents.toList()
            )

            // The header is reused as is; only body items change.
            viewModel.renderService(updatedState)
        }
    }

    /**
     * Does the same single-in-group selection as the main-page variant, applied to the body of
     * modalPageContent. It then rebuilds the sheet content, keeping its title, button text and
     * click handler, and shows it again.
     */
    private fun handleSelectActionInModal(
        component: SelectableComponent,
        action: SelectAction,
        modalButtonId: String?
    ) {
        // Get the current selected map
        val previouslySelectedMap = selectedValues.getOrPut(component.group) { mutableMapOf() }
        val previouslySelected = previouslySelectedMap.keys.toList()

        // Create updated components list
        val updatedComponents =
            modalPageContent.page.body.toMutableList<ListItem>()

        // Reset all previously selected items in this group
        previouslySelected.forEach { selectedId ->
            updatedComponents.indexOfFirst { it.id == selectedId }
                .takeIf { it != -1 }
                ?.let { index ->
                    updatedComponents[index] =
                        setComponentSelected(
                            updatedComponents[index],
                            false
                        )
                }
        }

        // Set the newly selected item
        modalButtonId?.let {
            updatedComponents.indexOfFirst { it.id == modalButtonId }
                .takeIf { it != -1 }
                ?.let { index ->
                    updatedComponents[index] =
                        setComponentSelected(updatedComponents[index], true)
                }
        }

        // Update selected value map
        previouslySelectedMap.clear()
        action.value?.let { acr ->
            previouslySelectedMap[component.id] = acr
        }

        // Create updated modal page content
        val updatedModalPage = FormState(
            modalPageContent.page.header,
            updatedComponents.toList()
        )

        // Named arguments copy everything except the page from the current sheet.
        val updatedModalPageContent = ServiceBottomSheetType.PageContent(
            title = modalPageContent.title,
            page = updatedModalPage,
            buttonText = modalPageContent.buttonText,
            onButtonClick = modalPageContent.onButtonClick
        )
        // Stored before showing, so the next selection in this sheet starts from this state.
        modalPageContent = updatedModalPageContent
        viewModel.showBottomSheet(updatedModalPageContent)
    }

    /**
     * Only RowComponent and SelectableComponent have an isSelected flag to copy. Any other item is
     * returned as it is, so resetting it has no effect.
     */
    private fun setComponentSelected(component: ListItem, selected: Boolean): ListItem =
        when (component) {
            is RowComponent -> component.copy(isSelected = selected)
            is SelectableComponent -> component.copy(isSelected = selected)
            else -> component
        }

    /**
     * Toggles the tooltip of the tapped item, then runs the tooltip's chained action, if it has
     * one. Any exception, from the page update or from parsing, shows the generic error banner.
     */
    private fun handleTooltipAction(
        action: TooltipAction,
        modalButtonId: String?,
        component: ListItem?,
    ) {
        try {
            component?.let { comp ->
                val presenting = comp.isPresentingTooltip ?: false
                // A null flag counts as false, so the first tap shows the tooltip. The deep copy
                // leaves the rendered item unchanged until updatePage replaces it.
                val updatedListItem = comp.makeDeepCopy().apply {
                    this.isPresentingTooltip = !presenting
                }
                updatePage(updatedListItem, modalButtonId)
            }
            // When jsonData is missing, morph gets an empty JSON object.
            action.chainedActionInstructions?.let { actionInstructions ->
                val acr = json.parseToJsonElement(
                    action.jsonData?.toString()
                        ?: "{}"
                )
                // The chained action is dispatched without a trigger id or a component.
                onActionTriggered(morph(actionInstructions, acr, miroza))
            }
        } catch (e: Exception) {
            viewModel.showBanner(
                Strings.ERROR.localized(),
                Strings.PLEASE_TRY_AGAIN_LATER.localized(),
                MessageBannerType.Error
            )
        }
    }

    /**
     * Options shown as an action sheet or in the default style open the option dialog. A context
     * menu style does nothing here, and so does an empty option list.
     */
    private fun handleModalAction(action: ModalAction, button: String?) {
        if (action.options.isNotEmpty()) {
            when (MenuStyleCompanion.fromValue(action.style)) {
                MenuStyle.ACTION_SHEET, MenuStyle.DEFAULT -> showModalActionDialog(action, button)
                MenuStyle.CONTEXT_MENU -> {}
            }
        }
    }

    /**
     * An index of -1 is ignored. When there is a trigger id, the chosen option updates a dropdown
     * in the open sheet. When there is none, the option's own action is dispatched.
     */
    private fun showModalActionDialog(action: ModalAction, modalButtonId: String?) {
        viewModel.showModalActionDialog(action.options.map { it.title }) { index, _ ->
            if (index != -1) {
                if (modalButtonId != null) {
                    // With no sheet shown yet, a pick for a trigger id changes nothing. The
                    // trigger is looked up among the sheet's top-level body items only, and only a
                    // DropdownComponent is updated.
                    if (this::modalPageContent.isInitialized) {
                        val trigger = modalPageContent.page.body.firstOrNull { it.id == modalButtonId }
                        if (trigger is DropdownComponent) {
                            val option = action.options[index]
                            // The option's value is stored; its title is shown when no value is given
                            val selectedValue = option.value?.jsonPrimitive?.contentOrNull ?: option.title
                            // Stored before the page is rebuilt, so formFields holds the pick even
                            // if the replacement below fails.
                            formFields[trigger.id] = selectedValue
                            // input carries the title that is shown, and value carries the stored
                            // value, which isButtonEnabled checks for required dropdowns.
                            val updatedDropdown = DropdownComponent(
                                type = trigger.type,
                                id = trigger.id,
                                title = trigger.title,
                                subtitle = trigger.subtitle,
                                accessoryTitle = trigger.accessoryTitle,
                                isEnabled = trigger.isEnabled,
                                isHidden = trigger.isHidden,
                                children = trigger.children,
                                action = trigger.action,
                                tooltip = trigger.tooltip,
                                target = trigger.target,
                                style = trigger.style,
                                input = option.title,
                                value = selectedValue
                            )
                            // Replaces the item whose id is modalButtonId in the sheet body; when
                            // nothing is replaced, the sheet stays as it is.
                            val result = ComponentReplacer.findAndReplaceTriggerComponent(
                                modalPageContent.page.body,
                                modalButtonId,
                                updatedDropdown
                            )
                            if (result.replaced) {
                                result.components?.let { components ->
                                    val updatedPage = FormState(
                                        modalPageContent.page.header,
                                        components.toList()
                                    )
                                    // For a security-group add-rule dropdown, the handler
                                    // rearranges the page according to the picked value. Any other
                                    // dropdown keeps the page as built.
                                    val adjustedPage =
                                        if (SecurityGroupAddRuleHandler.isSecurityGroupAddRuleDropdown(modalButtonId)) {
                                            securityGroupHandler.adjustSecurityGroupAddRuleLayout(
                                                modalButtonId,
                                                selectedValue,
                                                updatedPage
                                            )
                                        } else {
                                            updatedPage
                                        }
                                    // The fourth positional argument is the button-enabled flag,
                                    // computed from the page after adjustment.
                                    val updatedContent = ServiceBottomSheetType.PageContent(
                                        modalPageContent.title,
                                        adjustedPage,
                                        modalPageContent.buttonText,
                                        isButtonEnabled(adjustedPage),
                                        modalPageContent.onButtonClick
                                    )
                                    // Stored before showing, so the next pick builds on this page.
                                    modalPageContent = updatedContent
                                    viewModel.showBottomSheet(updatedContent)
                                }
                            }
                        }
                    }
                } else {
                    // Without a trigger id, the picked option's action runs.
                    val option = action.options[index]
                    option.action?.let { nextAction ->
                        if (nextAction is RequestHttpAction) {
                            // Replaces the confirmation on the option's action object itself,
                            // adding the option title, before that action is dispatched.
                            nextAction.confirmation?.let { currentConfirmation ->
                                nextAction.confirmation = currentConfirmation.withOptionTitle(option.title)
                            }
                        }
                        onActionTriggered(nextAction)
                    }
                }
            }
        }
    }

    /**
     * Fetches the children of a lazily loaded component on the IO dispatcher, then processes the
     * result. If the state is not Service, the cast throws inside the try, and the user sees the
     * error banner.
     */
    private fun handleNestedDataFetchAction(component: LazyChildrenLayoutProvider) {
        coroutineScope.launch(ioDispatcher) {
            try {
                val chainedResult = (viewModel.uiState.value as ServiceUiState.Service).page.let {
                    servicePageRepository.handlePageUpdateDataFetchRequest(
                        it,
                        miroza,
                        null,
                        component
                    )
                }
                viewModel.processResult(chainedResult, false)
            } catch (e: Exception) {
                viewModel.showBanner(
                    Strings.ERROR.localized(),
                    Strings.PLEASE_TRY_AGAIN_LATER.localized(),
                    MessageBannerType.Error
                )
            }
        }
    }

    /**
     * Copies the content through the delegate, then runs the chained action, if any, with the same
     * trigger id and component. A failure in either step shows the error banner.
     */
    private fun handleCopyAction(
        action: CopyAction,
        modalButtonId: String?,
        component: ListItem?
    ) {
        try {
            interactionPerformerDelegate.copyToClipboard(action.copyContent)
            action.chainedActionInstructions?.let { chainedActionInstructions ->
                onActionTriggered(
                    morph(chainedActionInstructions, 
                        json.parseToJsonElement(
                            action.jsonData?.toString()
                                ?: "{}"
                        ),
                        miroza
                    ), modalButtonId, component
                )
            }
        } catch (e: Exception) {
            viewModel.showBanner(
                Strings.ERROR.localized(),
                Strings.PLEASE_TRY_AGAIN_LATER.localized(),
                MessageBannerType.Error
            )
        }
    }

    /**
     * Toggles a collapsible section and records the tap plus a collapse or expand event. It then
     * runs the section's own action, if that action is not itself a collapse action. Components of
     * any other type are ignored. For example, a section with collapsed = true becomes expanded
     * and logs "ui_colla_sect_expand".
     */
    private fun handleCollapsableAction(
        action: CollapsableAction,
        modalButtonId: String?,
        component: ListItem?
    ) {
        try {
            if (component !is CollapsibleSectionComponent) return

            val isCurrentlyCollapsed = component.collapsed
            // The deep copy is changed, not the rendered component, which is then replaced through
            // updatePage.
            val updatedComp = component.makeDeepCopy()
            updatedComp.collapsed = !isCurrentlyCollapsed
            // Replacement happens on the main page only, through updatePage.
            updatePage(updatedComp, modalButtonId)

            // This fires every time a user explicitly taps.
            logMetric(component, "ui_colla_sect_tap", null)

            // The updated copy holds the new state, so it decides which event is logged.
            if (updatedComp.collapsed) {
                logMetric(
                    component,
                    "ui_colla_sect_collapse",
                    null
                )
            } else {
                logMetric(
                    component,
                    "ui_colla_sect_expand",
                    null
                )
            }

            // The section's own action is chained with the updated copy, and its id is used as the
            // trigger id. A collapse action is not chained, as it would toggle the section again.
            if (updatedComp.action !is CollapsableAction) {
                // A null section action still reaches onActionTriggered, where it matches no
                // branch and is only logged.
                onActionTriggered(updatedComp.action, updatedComp.id, updatedComp)
            }
        } catch (e: Exception) {
            viewModel.showBanner(
                Strings.ERROR.localized(),
                Strings.PLEASE_TRY_AGAIN_LATER.localized(),
                MessageBannerType.Error
            )
        }
    }

    /**
     * Only "fullmodal:present" does any work. A security-group add-rule resource is built by
     * handleFullModalActionSecurityGroup. Other pages are loaded through the executor and shown in
     * a sheet whose button does nothing. The notification configuration page is skipped. The
     * button metric is logged for every type.
     */
    private fun handleFullModalAction(action: FullModalAction) {
        when (action.type) {
            "fullmodal:present" -> {
                // Read from the target's "s" parameter; it may be null.
                val service = action.target.viewRequest.parameters[PARAMETER_SERVICE]
                    ?.jsonPrimitive?.contentOrNull
                // Read from the "p" parameter, with "" when absent.
                val pageResource =
                    action.target.viewRequest.parameters[PARAMETER_PAGE_RESOURCE]
                        ?.jsonPrimitive?.contentOrNull ?: ""

                // Skips loading only when both service is "notification" and pageResource is
                // "configuration".
                if (service != "notification" || pageResource != "configuration") {
                    if (pageResource == "securityGroups/addRule") {
                        // Launched in the scope's own context, not on ioDispatcher.
                        coroutineScope.launch {
                            handleFullModalActionSecurityGroup(
                                service,
                                pageResource,
                                action
                            )
                        }
                    } else {
                        coroutineScope.launch {
                            // Only a successful result shows a sheet; a failed result shows
                            // nothing.
                            executeModalServicePageRepository(service, pageResource, action.target)
                                .onSuccess { page ->
                                    val content = ServiceBottomSheetType.PageContent(
                                        title = action.actionTitle,
                                        page = page,
                                        buttonText = action.actionTitle,
                                        onButtonClick = {}
                                    )
                                    // Stored before showing, so selections and dropdown picks in
                                    // this sheet update it.
                                    modalPageContent = content
                                    viewModel.showBottomSheet(content)
                                }
                        }
                    }
                }
            }

            "fullmodal:presentSecurityGroupAddRule" -> {
            }

            else -> {
            }
        }
        // Logged right away, before the launched page load completes, with the cleaned action
        // title as detail.
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(
                    name = "ui_a_button"
                ),
                detail = action.actionTitle.cleanUpForMetrics()
            )
        )
    }

    /**
     * Loads a sheet page through the executor, using the endpoint and layout version of the view
     * model together with this class's renderer.
     */
    suspend fun executeModalServicePageRepository(
        service: String?,
        pageResource: String,
        target: ComponentTarget
    ) = ModalServicePageRepositoryExecutor.execute(
        viewModel.viewEndpoint,
        service,
        pageResource,
        viewModel.layoutVersion,
        target,
        miroza
    )

    private fun handleOpenUrlAction(action: OpenUrlAction) {
        onDeselectText?.invoke()
        interactionPerformerDelegate.openUrl(action)
    }

    /**
     * The result is discarded; nothing is rendered or shown.
     */
    private fun handleRequestAsyncHttpAction(action: RequestHttpAction) {
        coroutineScope.launch(ioDispatcher) {
            servicePageRepository.silentMobileSDKRequest(
                action.request
            )
        }
    }

    /**
     * Runs the request on the IO dispatcher and passes the result to processResult. It is also the
     * callback that runs after a confirmation is accepted.
     */
    internal fun handleRequestAction(action: RequestHttpAction) {
        coroutineScope.launch(ioDispatcher) {
            viewModel.processResult(
                servicePageRepository.mobileSDKRequest(action.request, miroza),
                false
            )
        }
    }

    /**
     * The target is opened first. The chained action is then built from an empty JSON object, not
     * from the action's jsonData.
     */
    private fun handleTargetAction(action: TargetAction) {
        action.target?.let { onTargetSelected(it) }
        action.chainedActionInstructions?.let { chainedActionInstructions ->
            onActionTriggered(
                morph(chainedActionInstructions, json.parseToJsonElement("{}"), miroza)
            )
        }
    }

    /**
     * Replaces a component on the main page. The header is tried first; if the header was
     * replaced, the body is kept and the method returns. Otherwise the body is searched. Nothing
     * happens when the state is not Service or nothing matches.
     */
    private fun updatePage(component: ListItem, modalButtonId: String?) {
        val state = viewModel.uiState.value
        if (state is ServiceUiState.Service) {
            val page = state.page
            page.header?.let { header ->
                val result = ComponentReplacer.findAndReplaceTriggerComponent(
                    listOf(header),
                    modalButtonId,
                    component
                )
                if (result.replaced) {
                    // The header was passed as a one-item list, so the first component is the new
                    // header.
                    viewModel.renderService(
                        FormState(result.components?.first(), page.body.toList())
                    )
                    return
                }
            }
            val result = ComponentReplacer.findAndReplaceTriggerComponent(page.body, modalButtonId, component)
            if (result.replaced) {
                result.components?.let { components ->
                    viewModel.renderService(FormState(page.header, components.toList()))
                }
            }
        }
    }

    /**
     * Records three tap events for a service action, named from the header subtitle of the page.
     * URLs and the action-sheet marker are skipped, and so is a page without a subtitle. For
     * example, the text " Stop Instance" gives the detail "Stop_Instance" and the name suffix
     * "stop_instance". Only single spaces are replaced.
     */
    internal fun logServiceAction(text: String) {
        if (text.startsWith(HTTPS) || text == ACTION_SHEET) return
        (viewModel.uiState.value as? ServiceUiState.Service)?.page?.header?.subtitle?.let {
            // Lowercased with Locale.ROOT, so names do not change with the device locale.
            val serviceName = it.cleanUpForMetrics().lowercase(Locale.ROOT)
            acmaMetricService.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(
                        name = "ui_ser_tap_act_$serviceName"
                    ),
                    detail = text.trim().replace(" ", "_")
                )
            )

            acmaMetricService.putLogEvent(
                metric = CloudWatchMetric(
                    metric = EMFMetric(
                        name = "ui_tp_${serviceName}_${text.lowercase(Locale.ROOT).trim().replace(" ", "_")}"
                    )
                )
            )


            // The identity type is null when there is no current identity; the region always comes
            // from the region manager.
            acmaMetricService.recordEvent(
                ACMAMetricHelper.tapMetric(
                    name = ACMATapName.SERVICE_ACTION,
                    feature = ACMAFeature.GENERAL,
                    viewName = viewModel.viewName,
                    tapDetail = text.lowercase(Locale.ROOT),
                    service = viewModel.serviceName,
                    identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
                    selectedRegion = regionManager.currentRegionForKMP.id
                )
            )
        }
    }

    /**
     * Does nothing for an unchanged filter. Setting a null filter logs the clear-filter event. The
     * new filter is stored in the repository before content updates with the last search text.
     */
    override fun filterChanged(filter: SearchFilter?) {
        if (servicePageRepository.currentFilter == filter) return
        if (filter == null) {
            acmaMetricService.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(
                        name = "ui_a_clearFilter",
                    ),
                )
            )
        }
        servicePageRepository.currentFilter = filter
        viewModel.updateContent(
            servicePageRepository.lastSearchText,
            servicePageRepository.currentFilter,
            true
        )
    }

    /**
     * Builds the chained action without dispatching it, parsing jsonData or "{}". It returns null
     * when there are no instructions.
     */
    override fun findNextAction(action: ChainedAction?): ChainedAction? {
        action?.chainedActionInstructions?.let { chainedActionInstructions ->
            return morph(chainedActionInstructions, 
                json.parseToJsonElement(
                    action.jsonData?.toString()
                        ?: "{}"
                ),
                miroza
            )
        }
        return null
    }

    /**
     * Both values are read from the repository, so they match whatever filterChanged stored there.
     */
    override val currentFilter: SearchFilter?
        get() = servicePageRepository.currentFilter

    override val lastSearchText: String?
        get() = servicePageRepository.lastSearchText

    override fun getTooltipPageName(): String? =
        viewModel.viewName

    override fun getTooltipServiceName(): String? =
        servicePageRepository.service

    /**
     * A ButtonContainerComponent is handled by four named cases and always returns without the
     * generic event. Any other component gets the generic event named name + service + "_" +
     * resource, cleaned up. For example, "ui_colla_sect_tap" with service "ec2" and resource
     * "instances" gives "ui_colla_sect_tapec2_instances" before cleanup.
     */
    override fun logMetric(component: ListItem, name: String, value: String?) {
        val service = viewModel.servicePageRepository.service
        if (component is ButtonContainerComponent) {
            // Reads request.parameters["parameters"]["sdk"] as a JSON object. It is null when the
            // action is not a RequestHttpAction or a key is missing.
            val sdkParameters = (component.action as? RequestHttpAction)
                ?.request
                ?.parameters
                ?.get(PARAMETERS)
                ?.jsonObject
                ?.get(SDK)
                ?.jsonObject
            // The children's titles, joined with ", ", or null when there are no children.
            val actionTitles = component.children
                ?.mapNotNull { it.title }
                ?.joinToString(", ")

            val loadedActions = ACMAViewDetail.LOADED_ACTIONS
            // Records a view event listing the action titles, then stops.
            if (name == loadedActions.viewDetail) {
                acmaMetricService.recordEvent(
                    ACMAMetricHelper.viewMetric(
                        ACMAViewName.VIEW_NOTIFICATIONS_RESOURCE.viewName,
                        "${loadedActions.viewDetail}: ${ACMAViewDetail.ACTION_BUTTONS.viewDetail}, $actionTitles",
                        identityService.getCurrentIdentityForKMP()?.type.toString(),
                        regionManager.currentRegionForKMP.id,
                        service,
                        ACMAViewType.KMP,
                        ACMAFeature.GENERAL.feature
                    )
                )
                return
            }

            val notificationsView = ACMAViewName.VIEW_NOTIFICATIONS_RESOURCE
            if (name == notificationsView.viewName) {
                try {
                    // Created on each call; unknown keys in the notification payload do not fail
                    // decoding.
                    val notificationJson = Json { ignoreUnknownKeys = true }
                    // Two decoding steps: the "args" string decodes to ArgsContent, and that
                    // object's notification string then decodes to NotificationMessage.
                    val args = sdkParameters?.get("args")?.jsonPrimitive?.contentOrNull
                    val argsContent = args?.let {
                        notificationJson.decodeFromString(ArgsContent.serializer(), it)
                    }
                    val notificationMessage =
                        argsContent?.context?.notificationContext?.notification?.let {
                            notificationJson.decodeFromString(NotificationMessage.serializer(), it)
                        }
                    // Last dot-separated segment of the event source
                    val eventSource = notificationMessage?.message?.notificationEvent
                        ?.sourceEventMetadata?.source
                        ?.split(".")
                        ?.lastOrNull()
                    // If any step yields null, nothing is recorded and the method reaches the
                    // final return.
                    if (eventSource != null) {
                        // For example, "Save Draft, Delete" becomes "savedraft,delete".
                        val buttonTitles = actionTitles?.lowercase(Locale.ROOT)?.replace(" ", "")
                        acmaMetricService.recordEvent(
                            ACMAMetricHelper.tapMetric(
                                name = ACMATapName.SERVICE_ACTION,
                                feature = ACMAFeature.GENERAL,
                                viewName = viewModel.viewName,
                                tapDetail = "${ACMATapDetail.REQUEST_TAP.tapDetail}: ${eventSource}_$buttonTitles",
                                service = service,
                                identityType = identityService.getCurrentIdentityForKMP()?.type?.toString(),
                                selectedRegion = regionManager.currentRegionForKMP.id
                            )
                        )
                        return
                    }
                } catch (e: Exception) {
                    // A decoding error is logged and no metric is recorded.
                    AppLogger.e(
                        tag = "ServiceInteractionPerformer",
                        message = "Error processing notification response: ${e.message}"
                    )
                    return
                }
            } else if (name == ACMATapName.NOTIFICATIONS_TAB.tapName) {
                // value is put into the detail text as a count of seconds.
                acmaMetricService.recordEvent(
                    ACMAMetricHelper.tapMetric(
                        name = ACMATapName.SERVICE_ACTION,
                        feature = ACMAFeature.GENERAL,
                        viewName = notificationsView.viewName,
                        tapDetail = "${ACMATapDetail.NOTIFICATION_ACTION_TIME.tapDetail}: $value seconds ago",
                        service = service,
                        identityType = identityService.getCurrentIdentityForKMP()?.type?.toString(),
                        selectedRegion = regionManager.currentRegionForKMP.id
                    )
                )
                return
            } else if (name == "async_comp_load_time" && value != null) {
                // A value that is not numeric records nothing. For example, "250" is recorded as
                // 250.0 milliseconds, with the component id and type as dimensions.
                value.toLongOrNull()?.let { loadTime ->
                    val metric = EMFMetric(
                        name = "async_comp_load_time",
                        unit = EMFMetricUnit.Milliseconds,
                        value = loadTime.toDouble()
                    )
                    acmaMetricService.putLogEvent(
                        CloudWatchMetric(
                            dimensions = mapOf(
                                "ComponentId" to component.id,
                                "ComponentType" to component.type
                            ),
                            metric = metric
                        )
                    )
                }
            }
            // Any other name, for a button container, records nothing.
            return
        }

        val metricName = (name + servicePageRepository.service + "_" + servicePageRepository.resource)
            .cleanUpForMetrics()
        acmaMetricService.putLogEvent(
            metric = CloudWatchMetric(
                metric = EMFMetric(
                    name = metricName
                ),
                detail = metricName
            )
        )
    }

    /**
     * Records service launch metrics for some targets, then hands the target to the delegate.
     * Errors while reading parameters are logged and counted, and the delegate is still called.
     */
    override fun onTargetSelected(target: ComponentTarget) {
        val service = viewModel.servicePageRepository.service

        try {
            target.viewRequest.parameters[PARAMETER_SERVICE]
                ?.jsonPrimitive?.contentOrNull?.let { serviceName ->
                    when (serviceName) {
                        CLOUD_SHELL_SERVICE_ID -> {
                            // Log a EMF metric for the lorvoLio service which is launched
                            acmaMetricService.putLogEvent(
                                CloudWatchMetric(
                                    metric = EMFMetric(
                                        name = "ui_srv_lorvoLio",
                                        unit = EMFMetricUnit.Count
                                    )
                                )
                            )
                            acmaMetricService.recordEvent(
                                ACMAMetricHelper.tapMetric(
                                    name = ACMATapName.SERVICE,
                                    feature = ACMAFeature.GENERAL,
                                    viewName = ACMAViewName.VIEW_SERVICES.viewName,
                                    tapDetail = service,
                                    service = service,
                                    identityType = identityService.getCurrentIdentityForKMP()?.type.toString(),
                                    selectedRegion = regionManager.currentRegionForKMP.id
                                )
                            )
                            // This return leaves onTargetSelected itself, because let is inline,
                            // so the delegate call at the end is skipped for this service.
                            return
                        }

                        CLOUDWATCH_SERVICE_ID -> {
                            target.viewRequest.parameters[PARAMETER_PAGE_RESOURCE]
                                ?.jsonPrimitive?.contentOrNull?.let { pageResource ->
                                    when (pageResource) {
                                        // The dashboards list gets both an EMF count and a tap
                                        // event. Logs insights gets only the tap event, and any
                                        // other resource gets none.
                                        RESOURCE_CLOUD_WATCH_DASHBOARDS_LIST -> {
                                            // Log a EMF metric for the CloudWatch Dashboards service which is launched
                                            acmaMetricService.putLogEvent(
                                                CloudWatchMetric(
                                                    metric = EMFMetric(
                                                        name = "ui_cwd_dashboards_list",
                                                        unit = EMFMetricUnit.Count
                                                    )
                                                )
                                            )
                                            acmaMetricService.recordEvent(
                                                ACMAMetricHelper.tapMetric(
                                                    name = ACMATapName.SERVICE,
                                                    feature = ACMAFeature.GENERAL,
                                                    viewName = ACMAViewName.VIEW_SERVICES.viewName,
                                                    tapDetail = pageResource,
                                                    service = service,
                                                    identityType = identityService.getCurrentIdentityForKMP()?.type.toString(),
                                                    selectedRegion = regionManager.currentRegionForKMP.id
                                                )
                                            )
                                        }

                                        LOGS_INSIGHTS_PAGE_NAME -> {
                                            acmaMetricService.recordEvent(
                                                ACMAMetricHelper.tapMetric(
                                                    name = ACMATapName.SERVICE,
                                                    feature = ACMAFeature.GENERAL,
                                                    viewName = ACMAViewName.VIEW_SERVICES.viewName,
                                                    tapDetail = pageResource,
                                                    service = service,
                                                    identityType = identityService.getCurrentIdentityForKMP()?.type.toString(),
                                                    selectedRegion = regionManager.currentRegionForKMP.id
                                                )
                                            )
                                        }
                                    }
                                }
                        }
                    }
                }
        } catch (e: Exception) {
            AppLogger.e(
                tag = "ServiceInteractionPerformer",
                message = "$e"
            )

            acmaMetricService.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(
                        name = "ui_srv_target_err_${e.message}",
                        unit = EMFMetricUnit.Count
                    )
                )
            )
        }

        // Reached for every target except those for CLOUD_SHELL_SERVICE_ID, including after a
        // caught exception.
        interactionPerformerDelegate.onTargetSelected(target)
    }

    /**
     * Stores the value's toString form; for example, 42 is stored as "42". A null field, a null
     * value or an empty string is ignored, so an existing entry is left in place.
     */
    override fun onDataChanged(field: String?, value: Any?) {
        if (field != null && value != null && value.toString().isNotEmpty()) {
            formFields[field] = value.toString()
        }
    }

    /**
     * Chart selections, together with time range, period and statistic changes, need no handling
     * here; these overrides are empty.
     */
    override fun onChartSelected(component: ChartBarComponent, chartKey: String) {}

    override fun onTimeRangeChanged() {}

    override fun onPeriodChanged() {}

    override fun onStatisticChanged() {}

    /**
     * Logs the tap, then passes the payloads to the delegate. The title is split on "/": "EC2 /
     * CPUUtilization" gives the service "EC2" and the detail "CPUUtilization". A title without "/"
     * uses the whole title for both.
     */
    override fun onMetricsSelected(payloads: List<*>, title: String) {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(
                    name = "ui_tap_metric",
                ),
                detail = title.cleanUpForMetrics()
            )
        )

        val splits = title.split("/").map { it.trim() }
        val uiAction = splits.firstOrNull() ?: title
        val targetType = splits.lastOrNull() ?: ""
        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name = ACMATapName.OPEN_SERVICE_METRICS_CHARTS,
                feature = ACMAFeature.GENERAL,
                viewName = ACMAViewName.VIEW_SERVICES.viewName,
                tapDetail = targetType,
                service = uiAction,
            )
        )

        interactionPerformerDelegate.onMetricsSelected(payloads as List<MetricsPayload>, title)
    }

    /**
     * Logs the tap, with the cleaned subtitle and the alarm namespace as the metric's service,
     * then hands the alarm to the delegate unchanged.
     */
    override fun onAlarmsSelected(alarms: String, subtitle: String, alarmNamespace: String?) {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(
                    name = "ui_tap_alarm",
                ),
                detail = subtitle.cleanUpForMetrics()
            )
        )

        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name = ACMATapName.OPEN_SERVICE_ALARMS_CHARTS,
                feature = ACMAFeature.GENERAL,
                viewName = ACMAViewName.VIEW_SERVICES.viewName,
                tapDetail = alarms,
                service = alarmNamespace,
            )
        )

        interactionPerformerDelegate.onAlarmsSelected(alarms, subtitle, alarmNamespace)
    }

    override fun onChartSelected(component: ChartMetricComponent, chartKey: String) {}

    override fun onChartSelected(component: ChartStackBarComponent, chartKey: String) {}

    /**
     * Empty text logs the clear-search event. A null useRegex counts as true.
     */
    override fun searchTextChanged(text: String, useRegex: Boolean?) {
        if (text.isNullOrEmpty()) {
            acmaMetricService.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(
                        name = "ui_a_clearSearch",
                    ),
                )
            )
        }
        viewModel.performSearch(text, useRegex ?: true)
    }

    companion object {
        const val TAG = "ServicesFragment"

        /**
         * Keys for reading SDK arguments from a request's parameters in logMetric.
         */
        const val SDK = "sdk"

        const val PARAMETERS = "parameters"

        /**
         * Service and page-resource ids compared in onTargetSelected to choose which launch
         * metrics to record.
         */
        const val CLOUD_SHELL_SERVICE_ID = "lorvoLio"
        const val CLOUDWATCH_SERVICE_ID = "cloudWatch"
        const val RESOURCE_CLOUD_WATCH_DASHBOARDS_LIST = "dashboards/list"
        const val LOGS_INSIGHTS_PAGE_NAME = "logsInsights"

        /**
         * Texts that logServiceAction skips: this marker, and any text starting with HTTPS.
         */
        const val ACTION_SHEET = "actionSheet"

        /**
         * Keys of the service and page-resource entries in a target's viewRequest parameters.
         */
        private const val PARAMETER_SERVICE = "s"
        private const val PARAMETER_PAGE_RESOURCE = "p"

        const val HTTPS = "https://"
    }
}
