/*
 * Implements one dialog click handler whose behaviour is chosen by an integer kind. Each branch
 * casts the untyped payload and target to the types that kind expects, so a listener built with a
 * mismatched pair fails with a ClassCastException on the first click. Kinds 0 and 1 rebuild a
 * security-group rule form by copying components and writing the matching raw values into the page
 * controller's formFields. Kinds 2, 5 and the fallback branch act on the option picked from a
 * ModalAction's options. The other kinds reset a search filter, open a URL, or forward a login URL
 * to a terminal bridge.
 */
package app.dialogs

import android.content.DialogInterface
import androidx.compose.runtime.mutableStateListOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.d0_2
import analytics.ElementName
import analytics.MetricParameter
import app.actions.ConfirmationUpdater
import app.lorvolio.TerminalBridge
import app.coroutines.CoroutineLauncher
import app.logging.Logger2
import app.navigation2.ActionDispatcher
import app.navigation2.OpenUrlAction2
import app.notify.Throttler
import app.resources.ResourceContext
import app.text.ParameterChecks
import app.util.JsonStrings
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.model.cost.CostType
import com.amazon.aws.console.mobile.model.cost.GroupType
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment
import com.amazon.aws.console.mobile.ui.security_groups.model.ControlMessage
import com.amazon.aws.console.mobile.ui.security_groups.model.NetworkProtocol
import com.amazon.aws.console.mobile.views.SearchBarView
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several dialogs; [kind] selects which dialog it serves.
 */
class DialogClickListener2(
    val kind: Int,
    val payload: Any,
    val target: Any,
) : DialogInterface.OnClickListener{

    /**
     * Here i is the index of the tapped list item, or -1 (DialogInterface.BUTTON_POSITIVE) when
     * the positive button was pressed, so most branches skip -1 before indexing. Any kind not
     * matched by 0 to 6, including a negative one, falls through to the cost-explorer branch at
     * the end.
     */
    override fun onClick(dialog: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                // The cast is unchecked. The array must be the same list of control messages that
                // was shown in the dialog, so that i selects the message the user tapped.
                val controlMessages = payload as Array<ControlMessage>
                val fragment = this.target as PixieFragment
                // The bounds check keeps a button press or an out-of-range index from reaching the
                // array lookup. Either way the dialog is still dismissed below.
                if (i != -1 && i < controlMessages.size) {
                    val currentForm = fragment.formState
                    if (currentForm != null) {
                        // Form components are replaced on a local copy that is published only
                        // once, through updateForm, when every change has been made.
                        var formCopy = currentForm
                        fragment.selectedControlMessage = controlMessages[i]
                        // Both indices are looked up before any replacement. getComponentAt is
                        // then expected to return null for an index that was not found, which
                        // skips that component.
                        val icmpCodeIndex = PixieFragment.findComponentIndex(formCopy.body, "icmpCodeDropdown")
                        val icmpTypeIndex = PixieFragment.findComponentIndex(formCopy.body, "icmpTypeDropdown")
                        fragment.selectedControlMessage?.let { selectedControlMessage ->
                            val pair = PixieFragment.getComponentAt(icmpTypeIndex, formCopy)
                            if (pair != null) {
                                val dropdownComp = pair.first as? DropdownComponent
                                if (dropdownComp != null) {
                                    // Picking a message always shows and enables the type dropdown
                                    // and sets its visible text to the message name.
                                    val ncmdc = dropdownComp.copy(
                                        enabled = true,
                                        hidden = false,
                                        input = selectedControlMessage.name
                                    )
                                    formCopy = PixieFragment.replaceComponent(pair.second, ncmdc, formCopy)
                                }
                            }

                            // formFields keeps the numeric type, not the display name shown in the
                            // dropdown. Example: a message whose type is 8 stores "8" here.
                            fragment.pageController?.formFields?.put("icmpTypeDropdown", selectedControlMessage.type.toString())

                            val pair2 = PixieFragment.getComponentAt(icmpCodeIndex, formCopy)
                            if (pair2 != null) {
                                val ndc = pair2.first as? DropdownComponent
                                if (ndc != null) {
                                    // The code dropdown is enabled only when the message has more
                                    // than one code; with a single code it stays visible but
                                    // locked. Its default is the first code, so codes must not be
                                    // empty here.
                                    val ncdc = ndc.copy(
                                        enabled = selectedControlMessage.codes.size > 1,
                                        hidden = false,
                                        input = selectedControlMessage.codes.first().name
                                    )
                                    formCopy = PixieFragment.replaceComponent(pair2.second, ncdc, formCopy)
                                }
                            }
                            fragment.pageController?.formFields?.put("icmpCodeDropdown", selectedControlMessage.codes.first().code.toString())
                        }
                        fragment.updateForm(formCopy)
                    }
                }

                dialog.dismiss()
            }
            1 -> {
                // The array is read from the ObjectRef's element when the click happens, not when
                // the listener is built. If the caller reassigns the captured array later, this
                // branch sees the newer array.
                val protocolsRef = payload as Ref.ObjectRef<*>
                val fragment = this.target as PixieFragment
                if (i != -1) {
                    val protocols = protocolsRef.element as Array<NetworkProtocol?>
                    if (i < protocols.size) {
                        val currentForm = fragment.formState
                        if (currentForm != null) {
                            var formCopy = currentForm
                            val protocol = protocols[i]
                            // selectedProtocol is assigned even when the entry is null. In that
                            // case nothing else changes and the dialog just closes.
                            fragment.selectedProtocol = protocol
                            if (protocol != null) {
                                // formFields gets the raw ipProtocol and its display text before
                                // the form components are located. They stay written even if a
                                // required component is missing later on.
                                fragment.pageController?.formFields?.put("ruleTypeDropdown", protocol.ipProtocol)
                                fragment.pageController?.formFields?.put("protocolTextfield", protocol.ipProtocolDisplay)
                                val ruleTypeDDIndex = PixieFragment.findComponentIndex(formCopy.body, "ruleTypeDropdown")
                                val protocolTFIndex = PixieFragment.findComponentIndex(formCopy.body, "protocolTextfield")
                                // Both the rule-type dropdown and the protocol text field must be
                                // present. Otherwise nothing is rebuilt and a failure is reported
                                // instead.
                                if (ruleTypeDDIndex != -1 && protocolTFIndex != -1) {
                                    val pair = PixieFragment.getComponentAt(ruleTypeDDIndex, formCopy)
                                    if (pair != null) {
                                        val ncd = pair.first as? DropdownComponent
                                        if (ncd != null) {
                                            formCopy = PixieFragment.replaceComponent(pair.second, ncd.copy(input = protocol.name), formCopy)
                                        }
                                    }

                                    val tfcIndex = PixieFragment.getComponentAt(protocolTFIndex, formCopy)
                                    if (tfcIndex != null) {
                                        val npc = tfcIndex.first as? TextFieldComponent
                                        if (npc != null) {
                                            // The protocol text field is editable only when the
                                            // protocol is not locked, so a locked protocol shows
                                            // its fixed display text read-only.
                                            formCopy = PixieFragment.replaceComponent(
                                                tfcIndex.second,
                                                npc.copy(
                                                    enabled = !protocol.ipProtocolLocked,
                                                    hidden = false,
                                                    input = protocol.ipProtocolDisplay
                                                ),
                                                formCopy
                                            )
                                        }
                                    }

                                    // Reset all ports, protocol, and control messages
                                    val portIndex = PixieFragment.findComponentIndex(formCopy.body, "portRangeTextfield")
                                    val selectedPortRange = protocol.portRange
                                    var portUpdated = false
                                    if (selectedPortRange != null) {
                                        val fromPort = selectedPortRange.fromPort
                                        if (fromPort != null) {
                                            val toPort = selectedPortRange.toPort
                                            if (toPort != null) {
                                                // A one-port range is shown as a single number and a
                                                // wider range as "from-to". Example: 22..22 gives
                                                // "22", while 1024..2048 gives "1024-2048".
                                                val portTextFiller = if (toPort == fromPort) {
                                                    "$fromPort"} else { "$fromPort-$toPort" }

                                                fragment.pageController?.formFields?.put("portRangeTextfield", portTextFiller)

                                                val pair2 = PixieFragment.getComponentAt(portIndex, formCopy)
                                                if (pair2 != null) {
                                                    val ntfc = pair2.first as? TextFieldComponent
                                                    if (ntfc != null) {
                                                        formCopy = PixieFragment.replaceComponent(pair2.second, ntfc.copy(input = portTextFiller), formCopy)
                                                    }
                                                }
                                            }
                                        }
                                        // This runs whenever a port range object exists, even if
                                        // either bound is null. In that case the field keeps its
                                        // previous input but is still shown, and its enabled state
                                        // is set from portRangeLocked.
                                        val pair3 = PixieFragment.getComponentAt(portIndex, formCopy)
                                        if (pair3 != null) {
                                            val tfc = pair3.first as? TextFieldComponent
                                            if (tfc != null) {
                                                formCopy = PixieFragment.replaceComponent(
                                                    pair3.second,
                                                    tfc.copy(
                                                        enabled = !selectedPortRange.portRangeLocked,
                                                        hidden = false,
                                                        input = tfc.input
                                                    ),
                                                    formCopy
                                                )
                                                // The flag is set only after the port field was
                                                // really found and replaced. A missing port field
                                                // therefore falls into the hiding step below, which
                                                // itself does nothing when there is no field.
                                                portUpdated = true
                                            }
                                        }
                                    }
                                    // Reached when the protocol has no port range, or when the
                                    // port field could not be found, so protocols without ports
                                    // leave the field hidden.
                                    if (!portUpdated) {
                                        // No port range (or no port field): hide the port field
                                        val pair4 = PixieFragment.getComponentAt(portIndex, formCopy)
                                        if (pair4 != null) {
                                            val tcmdc = pair4.first as? TextFieldComponent
                                            if (tcmdc != null) {
                                                formCopy = PixieFragment.replaceComponent(pair4.second, tcmdc.copy(hidden = true, input = tcmdc.input), formCopy)
                                            }
                                        }
                                    }

                                    val icmpTypeDDIndex = PixieFragment.findComponentIndex(formCopy.body, "icmpTypeDropdown")
                                    val icmpCodeDDIndex = PixieFragment.findComponentIndex(formCopy.body, "icmpCodeDropdown")

                                    // The type dropdown is hidden when the protocol has no control
                                    // messages. Its text falls back to its current input when the
                                    // list is absent or empty.
                                    val pair5 = PixieFragment.getComponentAt(icmpTypeDDIndex, formCopy)
                                    if (pair5 != null) {
                                        val typeDD = pair5.first as? DropdownComponent
                                        if (typeDD != null) {
                                            formCopy = PixieFragment.replaceComponent(
                                                pair5.second, typeDD.copy(
                                                    hidden = protocol.controlMessages == null,
                                                    input = protocol.controlMessages?.firstOrNull()?.name ?: typeDD.input
                                                ), formCopy
                                            )
                                        }
                                    }

                                    // formFields receives the first control message's type and its
                                    // first code only when a first message exists. For other
                                    // protocols the previous ICMP entries stay in formFields.
                                    protocol.controlMessages?.firstOrNull()?.let {
                                        fragment.pageController?.formFields?.put("icmpTypeDropdown", it.type.toString())
                                        fragment.pageController?.formFields?.put("icmpCodeDropdown", it.codes.first().code.toString())
                                    }

                                    val pair7 = PixieFragment.getComponentAt(icmpCodeDDIndex, formCopy)
                                    if (pair7 != null) {
                                        val codeDD = pair7.first as? DropdownComponent
                                        if (codeDD != null) {
                                            formCopy = PixieFragment.replaceComponent(
                                                pair7.second, codeDD.copy(
                                                    hidden = protocol.controlMessages == null,
                                                    input = protocol.controlMessages?.firstOrNull()?.codes?.firstOrNull()?.name ?: codeDD.input
                                                ), formCopy
                                            )
                                        }
                                    }

                                    // This second pass sets the enabled state; the earlier passes
                                    // set only visibility and text. Example: one control message
                                    // locks the type dropdown, while three leave it selectable.
                                    val controlMessages = protocol.controlMessages
                                    var controlMessagesApplied = false
                                    if (controlMessages != null) {
                                        val c3 = PixieFragment.getComponentAt(icmpTypeDDIndex, formCopy)
                                        if (c3 != null) {
                                            val icmpcdc = c3.first as? DropdownComponent
                                            if (icmpcdc != null) {
                                                formCopy = PixieFragment.replaceComponent(
                                                    c3.second,
                                                    icmpcdc.copy(enabled = controlMessages.size != 1, input = icmpcdc.input),
                                                    formCopy
                                                )
                                            }
                                        }
                                        val c5 = PixieFragment.getComponentAt(icmpCodeDDIndex, formCopy)
                                        if (c5 != null) {
                                            val ncmdc = c5.first as? DropdownComponent
                                            if (ncmdc != null) {
                                                // The code dropdown's enabled state follows the
                                                // first message's code count, because that message
                                                // is the one preselected above. This also throws
                                                // when the list is empty.
                                                formCopy = PixieFragment.replaceComponent(
                                                    c5.second,
                                                    ncmdc.copy(enabled = controlMessages.first().codes.size != 1, input = ncmdc.input),
                                                    formCopy
                                                )
                                                // The flag is set only once the code dropdown was
                                                // updated. A list that is present but lacks that
                                                // dropdown still goes on to the hide-both step.
                                                controlMessagesApplied = true
                                            }
                                        }
                                    }
                                    // This also runs when the controlMessages list is present but
                                    // the code dropdown is missing. In that case it overrides the
                                    // visibility that was set a few steps earlier.
                                    if (!controlMessagesApplied) {
                                        // No control messages (or no code dropdown): hide both ICMP dropdowns
                                        val c6 = PixieFragment.getComponentAt(icmpTypeDDIndex, formCopy)
                                        if (c6 != null) {
                                            val ncmdc = c6.first as? DropdownComponent
                                            if (ncmdc != null) {
                                                formCopy = PixieFragment.replaceComponent(c6.second, ncmdc.copy(hidden = true, input = ncmdc.input), formCopy)
                                            }
                                        }
                                        val c7 = PixieFragment.getComponentAt(icmpCodeDDIndex, formCopy)
                                        if (c7 != null) {
                                            val ncmdc = c7.first as? DropdownComponent
                                            if (ncmdc != null) {
                                                formCopy = PixieFragment.replaceComponent(c7.second, ncmdc.copy(hidden = true, input = ncmdc.input), formCopy)
                                            }
                                        }
                                    }
                                    // Only this single call publishes the rebuilt form. The early
                                    // exits above leave the form as it was, although formFields
                                    // may already have been updated.
                                    fragment.updateForm(formCopy)
                                } else {
                                    // The form is left unchanged here, but selectedProtocol and
                                    // the two formFields entries written above stay set.
                                    Logger2.reportFailure(UnexpectedBehaviorException("SG failed to find required elements"))
                                }
                            }
                        }
                    }
                }
                dialog.dismiss()
            }
            2 -> {
                val action = this.payload as ModalAction
                val configurationDialog = this.target as ConfigurationCreateDialog
                if (i != -1) {
                    // options[i] assumes i is within the options list. Only the positive-button
                    // value is filtered out.
                    val optionValue = action.options[i].value
                    if (optionValue != null) {
                        // The state is replaced by a copy rather than changed in place, so
                        // observers of the state value see the new selection. Choosing the "ALL"
                        // option sets allSelected; any option clears the previous selections.
                        configurationDialog.viewModel.state.value = configurationDialog.viewModel.state.value.copy(
                            allSelected = JsonStrings.content(optionValue) == "ALL",
                            selections = ArrayList()
                        )
                    }
                }
                dialog.dismiss()
            }
            3 -> {
                val searchBarView = this.payload as SearchBarView
                // Only the x value of holder is used, cast to a ResourceContext, to get a context
                // for the label strings.
                val holder = this.target as d0_2
                // This branch ignores i. Every click resets the filter to -1, the "no filter"
                // index that is also passed to the callback below.
                searchBarView.selectedFilterIndex = -1
                val binding = searchBarView.binding
                val resourceContext = holder.x as ResourceContext
                binding.messageView.text = resourceContext.context.getString(R.string.accounts_all_accounts)
                (binding.rootView as ConstraintLayout).contentDescription = resourceContext.context.getString(R.string.accounts_all_accounts) + ", " + searchBarView.resources.getString(R.string.search_account_selector_accessibility)
                dialog.dismiss()
                // The pending search is cleared before the callback runs, so onFilterSelected does
                // not see a search that was queued for the old filter.
                searchBarView.pendingSearch = null
                val searchBarCallbacks = searchBarView.searchBarCallbacks
                if (searchBarCallbacks != null) {
                    // The callback receives the index just set to -1. Nothing is notified when no
                    // callbacks are registered.
                    searchBarCallbacks.onFilterSelected(searchBarView.selectedFilterIndex)
                }
            }
            4 -> {
                val items = this.payload as ArrayList<*>
                val activity = this.target as MainActivity
                // The dialog is dismissed before anything is launched, so it closes even when the
                // click does not open anything.
                dialog.dismiss()
                // The range check excludes -1 and any index past the end. Only a real list item
                // opens its URL.
                if (i in 0..< items.size) {
                    // Opening is run as a coroutine tied to the activity on the throttled
                    // dispatcher. The whole list and the chosen index are handed over, not just a
                    // single item.
                    CoroutineLauncher.launch(
                        activity,
                        Throttler.dispatcher,
                        block = OpenUrlAction2(activity, items, i, null)
                    )
                }
            }
            5 -> {
                val action = this.payload as ModalAction
                val navigationv3 = this.target as ActionDispatcher
                if (i != -1) {
                    // An option without a chained action does nothing beyond closing the dialog.
                    val chainedAction = action.options[i].chainedAction
                    if (chainedAction != null) {
                        val label = action.options[i].label
                        if (chainedAction is RequestHttpAction) {
                            // The confirmation is replaced on the chained action object itself,
                            // which stays referenced by the option. Every later trigger of that
                            // option therefore carries this label as well.
                            chainedAction.confirmation?.let { chainedAction.confirmation = ConfirmationUpdater.withValue(it, label) }
                        }
                        // The action is dispatched before dismiss, so it starts while the dialog
                        // is still showing.
                        navigationv3.onActionTriggered(chainedAction)
                    }
                }
                dialog.dismiss()
            }
            6 -> {
                val bridge = this.payload as TerminalBridge
                val url = this.target as String
                // The event is sent before the URL is handed to the callback. This branch neither
                // checks i nor dismisses the dialog itself.
                bridge.sendEvent(ElementName.KIRO_CLI_LOGIN_URL_OPENED, null)
                bridge.callback(url)
            }
            else -> {
                val action = this.payload as ModalAction
                val fragment = this.target as CostExplorerV2Fragment
                if (i != -1) {
                    val optionValue = action.options[i].value
                    if (optionValue != null) {
                        // The option value is turned into a plain string id. That id picks the
                        // branch below and also becomes part of a metric name.
                        val id = JsonStrings.content(optionValue)
                        // The metric is tracked for every choice, even ids that fall to the
                        // default branch. Example: "REGION" tracks "ui_cost_t_type_REGION".
                        fragment.getMetricsTracker().track(
                            MetricParameter(
                                ParameterChecks.concat("ui_cost_t_type_", id)
                            )
                        )
                        when (id) {
                            "REGION", "PLATFORM", "SERVICE", "LINKED_ACCOUNT", "USAGE_TYPE", "RECORD_TYPE", "TENANCY", "AZ", "DATABASE_ENGINE", "INSTANCE_TYPE", "PURCHASE_TYPE", "BILLING_ENTITY", "LEGAL_ENTITY_NAME" -> {
                                val groupByType = GroupType.fromString(id)
                                val costState = fragment.getCostPresenter().costState().value
                                costState.setGroup(groupByType)
                                fragment.getMetricsTracker()
                                    .track(MetricParameter("ui_cex_t_group_$groupByType"))
                            }
                            "NetUnblendedCost", "AmortizedCost", "BlendedCost", "UnblendedCost", "NetAmortizedCost" -> {
                                val type = CostType.fromString(id)
                                val costState2 = fragment.getCostPresenter().costState().value
                                costState2.setType(type)
                                fragment.getMetricsTracker()
                                    .track(MetricParameter("ui_cex_t_type_$type"))
                            }
                            else -> {
                                // Any other id resets both settings, to UnblendedCost with SERVICE
                                // grouping, and no second metric is tracked.
                                val costState3 = fragment.getCostPresenter().costState().value
                                costState3.setType(CostType.UnblendedCost)
                                val costState4 = fragment.getCostPresenter().costState().value
                                costState4.setGroup(GroupType.SERVICE)
                            }
                        }
                        // All the follow-up steps run for every non-null option, whichever branch
                        // was taken.
                        fragment.announceUpdate()
                        val refreshState = fragment.refreshState
                        // The first element of refreshState is kept and only the second is set to
                        // true. Replacing the whole Pair lets observers of the state value see the
                        // change.
                        refreshState.value = Pair(refreshState.value.first, true)
                        // updateCost gets the same state object that was just changed above. The
                        // reset of the selected groups to indices 0 through 5 is applied to that
                        // state afterwards.
                        fragment.getCostPresenter().updateCost(fragment.getCostPresenter().costState().value)
                        fragment.getCostPresenter().costState().value.setSelectedGroups(
                            mutableStateListOf(
                                0,
                                1,
                                2,
                                3,
                                4,
                                5
                            )
                        )
                    }
                }
                // A press of the positive button, or an option without a value, makes no change
                // and only closes the dialog.
                dialog.dismiss()
            }
        }
    }
}
