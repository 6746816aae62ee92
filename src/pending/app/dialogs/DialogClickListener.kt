/*
 * Handles clicks on list dialogs and writes the picked item back into a form's state. The listener
 * holds three untyped values whose real types depend on kind: for kind 0 they are cast to a
 * control message, a form state and a continuation, and otherwise to a dialog fragment, a
 * component id and a modal action. Positive-button clicks are ignored. An item index looks up the
 * chosen code or option, and the matching component in the form body is replaced by an updated
 * dropdown. The second branch also stores the chosen value in the page controller's form fields,
 * or triggers a chained action instead.
 */
package app.dialogs

import android.content.DialogInterface
import app.list.FormState
import app.logging.Logger2
import app.pixie.PixieDialogFragment
import app.util.JsonStrings
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.ui.security_groups.model.ControlMessage

// kind 0: an ICMP code was picked for a control message; otherwise an option of a modal action was picked
class DialogClickListener(
    val payload: Any?,
    val context: Any?,
    val owner: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {
    /**
     * The casts below throw ClassCastException if the constructor arguments do not match the kind,
     * so callers must pass them in the order each branch expects.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val model = payload as ControlMessage
                val state = context as FormState
                val listener = owner as DeleteRequestContinuation

                // Item clicks pass a non-negative list index, while BUTTON_POSITIVE is a negative
                // constant, so this keeps only item picks. The range check below also drops
                // indexes past the end of the code list.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    // Update UI with dropdown selection
                    if (which < model.codes.size) {
                        // Find the index of the dropdown
                        val dropdownIndex = listener.findComponentIndex(state.body, "icmpCodeDropdown")
                        val dropdown = when {
                            // This is a safe cast, so a component at that index that is not a
                            // dropdown yields null and leaves the state unchanged.
                            dropdownIndex != -1 -> state.body[dropdownIndex] as? DropdownComponent
                            else -> null
                        }
                        var newState = state
                        when {
                            (dropdownIndex != -1) && (dropdown != null) -> {
                                // The dropdown is made visible and enabled and shows the name of
                                // the picked code; for example, which 2 shows codes[2].name.
                                val component = dropdown.copy(
                                        enabled = true,
                                        hidden = false,
                                        selectedText = model.codes[which].name
                                )
                                newState = listener.replaceComponent(dropdownIndex, component, state)
                            }
                        }
                        // setModel runs even when no dropdown was found, and then it receives the
                        // original state.
                        listener.setModel(newState)
                    }
                }
            }

            else -> {
                val ps = payload as PixieDialogFragment
                val parentId = context as String
                val options = owner as ModalAction
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    val s = ps.model
                    if (s != null) {
                        val header = s.header
                        // If the id names the header rather than a body component, nothing changes
                        // and the dialog closes at once.
                        when {
                            (header != null) && (header.id == parentId) -> {
                                Logger2.instance.v()
                                dialog.dismiss()
                                // Returning here skips the shared dismiss at the end, which is why
                                // dismiss is called first.
                                return
                            }

                            else -> {
                                val idx = s.body.indexOfFirst {
                                    it.id == parentId
                                }
                                when {
                                    idx != -1 -> {
                                        val parent = s.body[idx]
                                        // which indexes the modal action's options directly, so
                                        // the option order must match the dialog's item order.
                                        val option = options.options[which]
                                        val newSection = when {
                                            s.body[idx] is DropdownComponent -> {
                                                with (ps.pageController?.formFields) {
                                                    if (this != null) {
                                                        // The form field gets the option's JSON as a string
                                                        // when it converts, and otherwise the option text.
                                                        put(
                                                            parent.id,
                                                            option.json?.let { JsonStrings.toStringOrNull(it) }
                                                                ?: option.text
                                                        )
                                                    }
                                                }
                                                // The new dropdown copies every field of the old
                                                // component and only sets selectedText and
                                                // selectedJson from the option.
                                                DropdownComponent(
                                                    parent.type,
                                                    parent.id,
                                                    parent.title,
                                                    parent.subtitle,
                                                    parent.accessoryTitle,
                                                    parent.isEnabled,
                                                    parent.isHidden,
                                                    parent.children,
                                                    parent.action,
                                                    parent.tooltip,
                                                    parent.target,
                                                    style = parent.style,
                                                    selectedText = option.text,
                                                    selectedJson = option.json?.let { JsonStrings.toStringOrNull(it) } ?: ""
                                                )
                                            }

                                            else -> {
                                                Logger2.instance.v()
                                                // For a component that is not a dropdown, the
                                                // option's chained action, if any, is triggered with
                                                // the parent id, and the form state is left as it
                                                // is.
                                                option.chainedAction?.let {
                                                    ps.onActionTriggered(it, parentId)
                                                }
                                                dialog.dismiss()
                                                return
                                            }
                                        }
                                        // Rebuilds the body with the component at idx swapped out.
                                        // For a body of four items and idx 2, this gives items 0
                                        // and 1, then the new dropdown, then item 3.
                                        ps.model = FormState(
                                            s.header,
                                            s.body.subList(0, idx) + newSection + s.body.drop(idx + 1)
                                        )
                                    }

                                    else -> {
                                        // The id matched no body component, so only a log call is
                                        // made.
                                        Logger2.instance.v()
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached after a positive click, a missing model, a missing id or a dropdown
                // update, so the dialog closes in each of these cases.
                dialog.dismiss()
            }
        }
    }
}
