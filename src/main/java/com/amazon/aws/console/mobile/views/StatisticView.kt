/*
 * Renders one label and value pair in a statistic layout, restyling and reformatting the value
 * text for the current StatisticType. The setters for type and statusCategories, together with
 * setName and setValue, all funnel into updateAppearance. That method first applies a text
 * appearance and colour pair, then rewrites the value text in place for ICMP, port and rule types,
 * or tints it and sets a status icon for status types. Because the rewrite reads the text already
 * shown, each call works on whatever the previous call left behind.
 */
package com.amazon.aws.console.mobile.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryResolverKt.resolve
import com.amazon.aws.console.mobile.ui.security_groups.model.NetworkProtocol
import com.amazon.aws.console.mobile.ui.security_groups.model.SecurityGroupsNetworkProtocols
import app.ui.components2.StatusParser
import databinding.StatisticViewBinding
import app.miroza.WellKnownPorts
import app.ui3.SecurityGroupsHost

class StatisticView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Bound in init after the layout is inflated into this view. The name, value and status icon
     * views are all reached through it.
     */
    private val binding: StatisticViewBinding

    /**
     * Null is stored without a restyle. A non-null value restyles at once, so the status types can
     * colour text that was set earlier.
     */
    var statusCategories: StatusCategories? = null
        set(value) {
            field = value
            if (value != null) {
                updateAppearance()
            }
        }
    /**
     * Every assignment restyles, even when the value is unchanged.
     */
    var type: StatisticType = StatisticType.Undefined
        set(value) {
            field = value
            updateAppearance()
        }
    lateinit var textViewName: TextView
    lateinit var textViewValue: TextView
    var timestamp: Long = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.statistic_view, this)
        binding = StatisticViewBinding.bind(this)
        textViewName = binding.name
        textViewValue = binding.value
    }

    override fun toString(): String = "StatisticView(name: ${this.textViewName.text})"

    /**
     * Returns the name colour first and the value colour second. Undefined, labels and
     * port-range-protocol types use the primary colour for both, and disabled uses the secondary
     * colour for both. Every other type pairs a secondary-coloured name with a primary-coloured
     * value.
     */
    private fun getColorsForType(): Pair<Int, Int> {
        val colorTitle = context.getColor(R.color.text_primary)
        val colorValue = context.getColor(R.color.text_secondary)

        return  when (type) {
            StatisticType.Undefined, StatisticType.StatisticLabels, StatisticType.StatisticPortRangeProtocol -> Pair(colorTitle, colorTitle)
            StatisticType.StatisticDisabled -> Pair(colorValue, colorValue)
            else -> Pair(colorValue, colorTitle)
        }
    }

    /**
     * Returns the name style first and the value style second. Only the inverted-status and
     * emphasize types differ from the all-heading default, and they swap which side gets the
     * paragraph style.
     */
    private fun getTextAppearanceForType(): Pair<Int, Int> = when (type) {
        StatisticType.Undefined   -> Pair(R.style.heading_gamma,    R.style.heading_gamma   )
        StatisticType.StatisticStatusInverted -> Pair(R.style.paragraph_big,    R.style.heading_gamma   )
        StatisticType.StatisticEmphasize -> Pair(R.style.heading_gamma,    R.style.paragraph_big   )
        else                      -> Pair(R.style.heading_gamma,    R.style.heading_gamma   )
    }

    fun updateAppearance() {
        val appearance : Pair<Int, Int> = getTextAppearanceForType()
        val colors : Pair<Int, Int> = getColorsForType()

        textViewName.setTextAppearance(appearance.first)
        textViewValue.setTextAppearance(appearance.second)

        textViewName.setTextColor(colors.first)
        textViewValue.setTextColor(colors.second)

        // Each branch below overwrites the value text or colour set above. Running this again
        // therefore reformats output that an earlier call already produced. For example, "22-22"
        // may first become "22 (name)", and a second pass no longer parses that text as a range,
        // so it stays as it is.
        when (type) {
            // Format IpProtocol custom field
            StatisticType.StatisticICMP -> {
                // The return leaves the whole method, so the value keeps the styling above but its
                // text is not formatted.
                if (context !is SecurityGroupsHost) return
                var value = textViewValue.text.toString()
                if (value == "-1--1") value = "All"
                else {
                    // Looks up the IPv4 custom ICMP rule by id in the shared protocol list. A
                    // missing list counts as empty, and if no rule is found the value text is kept
                    // apart from the " N/A" removal.
                    var icmpRuleIPv4 : NetworkProtocol? = null
                    for (protocol in SecurityGroupsNetworkProtocols.networkProtocols?.protocols.orEmpty()) {
                        if (protocol.id == "customICMPRuleIPv4") {
                            icmpRuleIPv4 = protocol
                            break
                        }
                    }
                    if (icmpRuleIPv4 != null) {
                        // Matching is done against the unformatted value
                        val rawValue = value
                        // Two checks run for each code. A prefix match on the type number sets the
                        // text to the control message name. An exact "type-code" match whose code
                        // name differs from the message name sets "message code" and stops
                        // scanning that message's codes. For example, "3-1" with type 3 named A
                        // and code 1 named B gives "A B". Later control messages are still
                        // checked.
                        for (controlMessage in icmpRuleIPv4.controlMessages.orEmpty()) {
                            for (code in controlMessage.codes) {
                                if (rawValue.startsWith(controlMessage.type.toString()))
                                    value = controlMessage.name
                                if (rawValue == "${controlMessage.type}-${code.code}" && controlMessage.name != code.name) {
                                    value = "${controlMessage.name} ${code.name}"
                                    break
                                }
                            }
                        }
                    }
                    // Removes the " N/A" suffix from resolved names, so "A N/A" becomes "A".
                    value = value.replace(" N/A", "")
                }
                textViewValue.text = value
            }

            // Format CreatePort custom field
            StatisticType.StatisticPort -> {
                if (textViewValue.text == "0-65535")
                    textViewValue.text = "All"
                else {
                    // A range that parses to two different ends, or text that does not parse, is
                    // left unchanged. Only single-port ranges are rewritten.
                    val range = parseRange(textViewValue.text.toString())
                    if (range != null) {
                        val (portStart, portEnd) = range
                        if (portStart == portEnd) {
                            if (portStart == -1) {
                                textViewValue.text = WellKnownPorts.wellKnownPorts[portStart].toString()
                            } else {
                                 // A known port is shown with its name in parentheses, and any
                                 // other port is shown as the bare number.
                                 if (WellKnownPorts.wellKnownPorts.containsKey(portStart))
                                     textViewValue.text = "$portStart (${WellKnownPorts.wellKnownPorts[portStart]})"
                                 else
                                     textViewValue.text = portStart.toString()
                            }
                        }
                    }
                }
            }

            // Format IpCidrNetwork custom field
            StatisticType.StatisticRuleType -> {
                // The text is expected as a range and one more word separated by a single space.
                // Any other word count leaves the text unchanged.
                val components = textViewValue.text.split(" ")
                if (components.count() == 2) {
                    val range = parseRange(components.first())
                    if (range != null) {
                        val (portStart, portEnd) = range
                        if (portStart == portEnd) {
                            // With "-1--1 X", both ends are -1, so the text becomes "All X".
                            if (portStart == -1)
                                textViewValue.text = "All ${components.last()}"
                            else {
                                // A known single port replaces the whole text with its table name
                                // and drops the second word. Unknown ports keep the original text.
                                if (WellKnownPorts.wellKnownPorts.containsKey(portStart))
                                    textViewValue.text = WellKnownPorts.wellKnownPorts[portStart]
                            }
                        }
                    }
                }
            }

            // Format Description type
            StatisticType.StatisticLinkType -> textViewValue.setTextColor(context.getColor(R.color.description_text_color))

            // Format Status type
            StatisticType.StatisticIconStatus -> {
                // The branch is chosen by the position of the parsed state, not by its name.
                val parsedState = StatusParser.parseStatus(textViewValue.text.toString())

                // The icon is made visible before the branch is known. Only the fallback branch
                // hides it again.
                binding.statusIcon.visibility = View.VISIBLE

                // Branches follow the declaration order of ResourceState
                when (parsedState.ordinal) {
                    0, 8, 10 -> {
                        binding.statusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_check_circle))
                        textViewValue.setTextColor(context.getColor(R.color.status_success))
                    }

                    1, 2, 3, 4, 9, 12 -> {
                        binding.statusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_x_circle))
                        textViewValue.setTextColor(context.getColor(R.color.text_error))
                    }

                    5 -> {
                        val icon = context.getDrawable(R.drawable.ic_warning_octagon)
                        icon?.setTint(context.getColor(R.color.status_warning))
                        binding.statusIcon.setImageDrawable(icon)
                        textViewValue.setTextColor(context.getColor(R.color.status_warning))
                    }

                    6 -> {
                        val warningOrange = context.getColor(R.color.status_warning)
                        val icon = context.getDrawable(R.drawable.ic_circle)
                        icon?.setTint(warningOrange)
                        binding.statusIcon.setImageDrawable(icon)
                        // The raw text is reworded for display: underscores become spaces, the
                        // text is lowercased, and the first letter is capitalised. For example,
                        // "IN_PROGRESS" becomes "In progress".
                        var rawValue = textViewValue.text.toString().replace("_", " ").lowercase()
                        rawValue = rawValue.replaceFirstChar { it.uppercaseChar() }
                        textViewValue.text = rawValue
                        textViewValue.setTextColor(warningOrange)
                    }

                    7 -> {
                        val icon = context.getDrawable(R.drawable.ic_warning)
                        binding.statusIcon.setImageDrawable(icon)
                        textViewValue.setTextColor(context.getColor(R.color.text_error))
                    }

                    11 -> {
                        binding.statusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_info_circle))
                        textViewValue.setTextColor(context.getColor(R.color.text_error))
                    }

                    else -> {
                        binding.statusIcon.visibility = View.GONE
                    }
                }
            }

            // Format Status type 3
            StatisticType.StatisticStatus -> {
                // Exits only when all three lists exist and are empty. If the categories are null,
                // the next line returns instead.
                if (statusCategories?.positive?.isEmpty() == true &&
                    statusCategories?.inactive?.isEmpty() == true &&
                    statusCategories?.negative?.isEmpty() == true) return
                // Categories are resolved against the value text as it is currently shown.
                val category = statusCategories?.let { resolve(it, textViewValue.text.toString()) } ?: return
                when (category) {
                    StatusCategory.Positive -> textViewValue.setTextColor(context.getColor(R.color.status_success))
                    StatusCategory.Negative -> textViewValue.setTextColor(context.getColor(R.color.status_error))
                    StatusCategory.Inactive -> textViewValue.setTextColor(context.getColor(R.color.text_primary))
                }
            }

            // Format Wizard status type
            StatisticType.Statistic -> {
                // Same empty-category guard and colouring as the status branch above.
                if (statusCategories?.positive?.isEmpty() == true &&
                    statusCategories?.inactive?.isEmpty() == true &&
                    statusCategories?.negative?.isEmpty() == true) return
                val category = statusCategories?.let { resolve(it, textViewValue.text.toString()) } ?: return
                when (category) {
                    StatusCategory.Positive -> textViewValue.setTextColor(context.getColor(R.color.status_success))
                    StatusCategory.Negative -> textViewValue.setTextColor(context.getColor(R.color.status_error))
                    StatusCategory.Inactive -> textViewValue.setTextColor(context.getColor(R.color.text_primary))
                }
            }

            else -> Unit
        }
    }

    /**
     * Any type-based value formatting runs again after the name changes.
     */
    fun setName(name: String) {
        textViewName.text = name
        updateAppearance()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setSelectable(selectable: Boolean) {
        // The touch listener is installed only when selectable is true.
        textViewValue.setOnTouchListener(if (selectable) View.OnTouchListener { v, _ -> v.parent.requestDisallowInterceptTouchEvent(true); false } else null)
        textViewValue.setTextIsSelectable(selectable)
    }

    /**
     * True limits the value to one line with an ellipsis at the end. False turns off single-line
     * mode and removes the ellipsis.
     */
    fun setTruncation(truncation: Boolean) {
        textViewValue.setSingleLine(truncation)
        if (truncation) textViewValue.ellipsize = TextUtils.TruncateAt.END
        else textViewValue.ellipsize = null
    }

    /**
     * The new text replaces any earlier formatted text and is then formatted for the current type.
     */
    fun setValue(value: String) {
        textViewValue.text = value
        updateAppearance()
    }

    companion object {
        // Splits a port range such as "22-22" or "-1--1" into its two ends
        fun parseRange(range: String): Pair<Int, Int>? {
            // The whole string must match two integers joined by a dash, and each may be negative.
            // "22-22" gives (22, 22) and "-1--1" gives (-1, -1). Text with extra words, such as
            // "22-22 x", gives null.
            val match = Regex("(-?\\d+)-(-?\\d+)").matchEntire(range) ?: return null
            // A digit run too large for an Int fails conversion, so the range is null rather than
            // throwing.
            val start = match.groupValues[1].toIntOrNull() ?: return null
            val end = match.groupValues[2].toIntOrNull() ?: return null
            return Pair(start, end)
        }
    }
}
