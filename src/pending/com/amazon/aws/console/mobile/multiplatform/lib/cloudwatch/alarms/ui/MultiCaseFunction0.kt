/*
 * Four unrelated no-argument callbacks share one class. Each public constructor writes its
 * arguments into the same six slots in its own order and fixes kind, and invoke casts the slots
 * back and runs the matching body. Kind 0 delegates to refreshAlarmsWithLoading and kind 1 to
 * applyCategorySelection. Kind 2 copies a saver, key, registry, value and inputs into a holder and
 * re-registers the holder's entry when something changed. The remaining case logs and applies a
 * chosen federated sign-in URL suggestion.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import account.SignInType
import analytics.AnalyticsEvent
import analytics.ServiceHomeAnalyticsEvent
import analytics.ServiceHomeTypes
import androidx.compose.runtime.MutableState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmListViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.applyCategorySelection
import federation.updateUrlError
import signin.SignInViewModel
import app.analytics2.AnalyticsManager

// Shared body for several no-argument callbacks; kind selects which one runs.
class MultiCaseFunction0 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val key: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val last: Any?
) : () -> Any? {

    /**
     * Kind 0 puts the view model in first and the query in key, and the four states keep their
     * positional slots.
     */
    constructor(
        viewModel: CloudWatchAlarmListViewModel,
        query: String,
        second: MutableState<*>,
        third: MutableState<*>,
        fourth: MutableState<*>,
        last: MutableState<*>
    ) : this(0, viewModel, query, second, third, fourth, last)

    /**
     * For kind 2 the slot order differs from the parameter order: key goes to key, registry to
     * second, saver to third, value to fourth and inputs to last.
     */
    constructor(
        holder: d3.b_2,
        registry: d3.j_2,
        saver: d3.f_2,
        key: String,
        value: Any?,
        inputs: Array<Any?>
    ) : this(2, holder, key, registry, saver, value, inputs)

    /**
     * Kind 3 has no explicit case in invoke and is served by the else branch; url goes in key and
     * the view model in first.
     */
    constructor(
        url: String,
        suggestions: MutableState<*>,
        viewModel: SignInViewModel,
        textFieldValue: MutableState<*>,
        urlState: MutableState<*>,
        showSuggestions: MutableState<*>
    ) : this(3, viewModel, url, suggestions, textFieldValue, urlState, showSuggestions)

    /**
     * Kind 1 stores onApply in last, after the three states, so invoke must read it from there
     * rather than from second.
     */
    constructor(
        onSelect: Function1<*, *>,
        selection: Set<*>,
        onApply: Function1<*, *>,
        second: MutableState<*>,
        third: MutableState<*>,
        fourth: MutableState<*>
    ) : this(1, onSelect, selection, second, third, fourth, onApply)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        1 -> applyCategorySelection(
            first as (Any?) -> Unit, key as Set<Any?>, last as (Any?) -> Unit,
            second as MutableState<Any?>, third as MutableState<Any?>, fourth as MutableState<Any?>
        )
        2 -> {
            val holder = first as d3.b_2
            val registry = second as d3.j_2
            val saver = third as d3.f_2
            val saveKey = key as String
            val inputs = last as Array<Any?>

            // Example: with the same saver and registry but a key changing from "x" to "y",
            // changed becomes true and F is cleared; if only the value differs, y is updated and F
            // stays.
            var changed = false

            // Identity check, so an equal but distinct saver instance still counts as a change.
            if (holder.b !== saver) {
                holder.b = saver
                changed = true
            }

            // The key uses structural equality, so an equal new string leaves changed false.
            if (holder.x != saveKey) {
                holder.x = saveKey
                changed = true
            }

            // A registry change is only noted here; the registry itself is assigned further down.
            if (holder.a !== registry) {
                changed = true
            }

            // Registry, value and inputs are always overwritten, but only a saver, key or registry
            // change marks the holder as changed.
            holder.a = registry
            holder.y = fourth
            holder.C = inputs

            // An existing entry is dropped and registered again only after a saver, key or registry
            // change; without that change it stays in place.
            holder.F?.let { entry ->
                if (changed) {
                    (entry as ar.c).S()
                    holder.F = null
                    holder.a()
                }
            }
            Unit
        }
        // Passes the view model, the query and the four states in constructor order.
        0 -> refreshAlarmsWithLoading(
            first as CloudWatchAlarmListViewModel, key as String, second as MutableState<Any?>,
            third as MutableState<Any?>, fourth as MutableState<Any?>, last as MutableState<Any?>
        )
        else -> {
            // Reached for kind 3 and any other kind without its own branch.
            val url = key as String
            val suggestions = second as MutableState<Set<String>>
            val viewModel = first as SignInViewModel
            val textFieldValue = third as MutableState<v4.v_2>
            val urlState = fourth as MutableState<String>
            val showSuggestions = last as MutableState<Boolean>

            // Set iteration order decides the index; a URL missing from the set gives -1, so the
            // logged position is "0", while a match at index 2 logs "3".
            val selectedIndex = suggestions.value.indexOf(url)
            val analytics = viewModel.analyticsClient()
            val event = AnalyticsEvent.create(
                ServiceHomeAnalyticsEvent.INPUT_SUGGESTION,
                ServiceHomeTypes.SIGNIN,
                "Federated URL suggestions",
                (selectedIndex + 1).toString(),
                signInType = SignInType.Federated.toString()
            )
            (analytics as AnalyticsManager).logEvent(event)

            // Logging happens before these updates; the chosen URL replaces the field text, is
            // then passed with the view model and urlState to updateUrlError, and the suggestion
            // list is hidden last.
            textFieldValue.value = v4.v_2(url)
            updateUrlError(viewModel, urlState, url)
            showSuggestions.value = false
            Unit
        }
    }
}
