/*
 * Holds the loaded protocol list and the user's current protocol and ICMP control message choices,
 * and opens choice lists for the three dropdown ids that reach onUnhandledAction. applyModel
 * rewrites the incoming FormState before storing it in model and passing it to the page
 * controller, so that later dropdown handling reads the adjusted form. Body items are never edited
 * in place: the companion helpers find items by id and return a copied FormState with one item
 * swapped, and applyModel chains those copies through newModels.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.room.d0_2
import app.pixie.PixieDialogFragment
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.console.mobile.ui.security_groups.model.ControlMessage
import com.amazon.aws.console.mobile.ui.security_groups.model.NetworkProtocol
import com.amazon.aws.console.mobile.ui.security_groups.model.NetworkProtocols
import app.notify.Throttler
import app.util.KoinHolder
import app.list.FormState
import app.list.ListItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.Logger2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class SecurityGroupRuleFragment : PixieDialogFragment(), KoinComponent {
    /**
     * When this is null, the ruleTypeDropdown branch does nothing and applyModel writes the "tcp"
     * fallback into formFields.
     */
    var networkProtocols: NetworkProtocols? = null
    var selectedProtocol: NetworkProtocol? = null
    var selectedControlMessage: ControlMessage? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts AttachTask on Throttler.dispatcher each time the fragment attaches.
        launch(Throttler.dispatcher, block = AttachTask(this, null, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks on buttonAction are handed to DispatchClickListener together with this fragment.
        view.findViewById<View>(R.id.buttonAction).setOnClickListener(DispatchClickListener(0, this))
    }

    override fun getKoin(): Koin {
        return KoinHolder.koin()
    }

    override fun showModalAction(modalAction: ModalAction, value: String?) {
        // Both the modal action and its value are ignored; the only effect is the broadcast event.
        Logger2.instance.broadcastEvent()
    }

    override fun onUnhandledAction(id: String?) {
        // Any id other than these three falls through with no effect.
        when (id) {
            "icmpCodeDropdown" -> {
                val context = context ?: return
                val selectedProtocol = this.selectedProtocol ?: return
                if (selectedProtocol.controlMessages == null) {
                    return
                }
                val selectedControlMessage = this.selectedControlMessage ?: return
                val model = model ?: return
                // The code list opens only when there are at least two codes, since a single code
                // or an empty list leaves nothing to pick.
                if (selectedControlMessage.codes.size <= 1) {
                    return
                }
                val builder = d0_2(context, 2132082694)
                val codes = selectedControlMessage.codes
                // Labels are collected in the same order as codes, one name per code.
                val arrayList = ArrayList<String>(codes.size)
                val iterator = codes.iterator()
                while (iterator.hasNext()) {
                    arrayList.add(iterator.next().name)
                }
                builder.t(
                    arrayList.toTypedArray(),
                    IcmpCodeChoiceListener(selectedControlMessage, model, this, 0)
                )
                builder.w()
            }
            "ruleTypeDropdown" -> {
                val context2 = context ?: return
                val networkProtocols = this.networkProtocols ?: return
                // the click listener reads the protocol list through this reference
                val protocols = Ref.ObjectRef<Array<NetworkProtocol>>()
                protocols.element = networkProtocols.protocols
                val arguments = arguments
                // Unless the arguments hold HAS_VPC set to true, protocols whose ipProtocol is
                // "icmpv6" or "-1" are dropped; for example, [tcp, udp, icmpv6, -1] becomes [tcp,
                // udp].
                if (arguments == null || !arguments.getBoolean("HAS_VPC")) {
                    protocols.element = networkProtocols.protocols.filterNot { it.ipProtocol == "icmpv6" }
                        .filterNot { it.ipProtocol == "-1" }
                        .toTypedArray()
                }

                val builder2 = d0_2(context2, 2132082694)
                val arrayList2 = ArrayList<String>(protocols.element.size)
                val iterator2 = protocols.element.iterator()
                while (iterator2.hasNext()) {
                    arrayList2.add(iterator2.next().name)
                }
                builder2.t(
                    arrayList2.toTypedArray(),
                    DropdownChoiceListener(1, protocols, this)
                )
                builder2.w()
            }
            "icmpTypeDropdown" -> {
                val context3 = context ?: return
                val selectedProtocol2 = this.selectedProtocol ?: return
                val controlMessages = selectedProtocol2.controlMessages
                // As with codes, the type list opens only when there are at least two control
                // messages.
                if (controlMessages == null || controlMessages.size <= 1) {
                    return
                }
                val builder3 = d0_2(context3, 2132082694)
                val arrayList3 = ArrayList<String>(controlMessages.size)
                val iterator3 = controlMessages.iterator()
                while (iterator3.hasNext()) {
                    arrayList3.add(iterator3.next().name)
                }
                builder3.t(
                    arrayList3.toTypedArray(),
                    DropdownChoiceListener(0, controlMessages, this)
                )
                builder3.w()
            }
        }
    }

    override fun applyModel(model: FormState) {
        val idx = indexOfBodyItemById(model.body, "ruleTypeDropdown")
        // A protocol choice that is already set is kept, and an empty or missing list leaves it
        // null.
        if (this.selectedProtocol == null) {
            networkProtocols?.protocols?.let {
                it.firstOrNull()?.let { selectedProtocol = it }
            }
        }

        var newModels = model
        if (idx != -1 && model.body.size > idx) {
            // The value is the first protocol's ipProtocol, not the selected one's; when the list
            // is null or empty it is "tcp".
            pageController?.formFields?.put(
                "ruleTypeDropdown",
                networkProtocols?.protocols?.let { it.firstOrNull()?.ipProtocol }
                    ?: "tcp"
            )

            val dropdown = model.body[idx] as? DropdownComponent
            // The protocol, port and ICMP fields are adjusted only while the rule type dropdown
            // shows the first protocol's name; otherwise the body passes through unchanged.
            if (dropdown != null && dropdown.input == networkProtocols?.protocols?.let { it.firstOrNull()?.name }) {
                val protocolIdx = indexOfBodyItemById(
                    model.body,
                    "protocolTextfield"
                )
                // If that item is not a TextFieldComponent, the model stays as it was and editing
                // continues from it.
                newModels = (model.body.get(protocolIdx) as? TextFieldComponent)?.let {
                    replaceBodyItemAt(
                        protocolIdx,
                        it.copy(disabled = false, input = it.input),
                        model
                    )
                } ?: model

                // port range
                getBodyItemWithIndex(
                    indexOfBodyItemById(
                        newModels.body,
                        "portRangeTextfield"
                    ), newModels
                )?.let {
                    (it.first as? TextFieldComponent)?.let { t1 ->
                        val targetComponent = (networkProtocols?.protocols?.let { it.firstOrNull() })
                        // The placeholder becomes an empty string when there is no first protocol
                        // or it has no port range.
                        newModels = replaceBodyItemAt(
                            it.second,
                            t1.copy(placeholder = targetComponent?.portRange?.portRangePlaceholder.orEmpty()),
                            newModels
                        )
                    }
                }
                // disable icmpType and code field
                val disableDropdown = listOf(
                    "icmpTypeDropdown",
                    "icmpCodeDropdown"
                )
                // Each ICMP dropdown is located again in the latest newModels, so earlier
                // replacements are kept.
                disableDropdown.forEach { disabledId ->
                    val dropdownIdx = indexOfBodyItemById(
                        newModels.body,
                        disabledId
                    )
                    newModels.body.get(dropdownIdx)?.let { item ->
                        (item as? DropdownComponent)?.let { td ->
                            newModels = replaceBodyItemAt(
                                dropdownIdx,
                                td.copy(disabled = true, input = td.input),
                                newModels
                            )
                        }
                    }
                }
            }
        }
        // The stored model is the one that the icmpCodeDropdown branch later requires to be
        // non-null.
        this.model = newModels
        pageController?.setData(newModels)
    }

    companion object {
        /**
         * Linear scan that returns the index of the first item with a matching id, or -1 for an
         * empty body or no match.
         */
        fun indexOfBodyItemById(body: List<ListItem>, id: String): Int {
            var i = 0
            val lastIndex = body.lastIndex
            if (lastIndex >= 0) {
                // For ids [a, b, b] and "b", the scan stops at i = 1.
                while (body[i].id != id) {
                    if (i == lastIndex) {
                        return -1
                    }
                    i++
                }
                return i
            }
            return -1
        }

        /**
         * Returns the body item at [index] paired with that index, or null when the index is out of range.
         */
        fun getBodyItemWithIndex(index: Int, model: FormState): Pair<ListItem, Int>? {
            val items = model.body
            // A -1 from indexOfBodyItemById gives null here, so callers using let skip the update.
            return if (index in 0 until items.size) Pair(items.get(index), index) else null
        }

        fun replaceBodyItemAt(index: Int, data: ListItem, model: FormState): FormState {
            // -1 is the not-found result of indexOfBodyItemById, so a missing item leaves the form
            // unchanged.
            if (index == -1) {
                // not found
                return model
            }
            // The body is copied before the set call, so the FormState passed in keeps its own
            // list.
            val components = model.body.toMutableList()
            components.set(index, data)
            return model.copy(body = components)
        }
    }
}
