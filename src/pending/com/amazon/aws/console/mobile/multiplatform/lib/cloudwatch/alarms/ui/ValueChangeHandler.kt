/*
 * Routes a changed value by caseIndex: 0 and 1 hand a String to onQueryGeneratorTextChange or
 * onRelatedLogsQueryChange. Any other index takes a v4.v_2, stores it in textState, and copies its
 * a.b string into state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.runtime.MutableState

class ValueChangeHandler(private val callback: (String) -> Unit, private val textState: MutableState<v4.v_2>, private val state: MutableState<String>, private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when(caseIndex) {
            0 -> return onQueryGeneratorTextChange(callback, textState, state, value as String)
            1 -> return onRelatedLogsQueryChange(callback, textState, state, value as String)
            else -> {
                val newTS = value as v4.v_2
                textState.value = newTS
                // The comparison is made before state is overwritten, so the callback fires only
                // for new text: a previous "abc" followed by a new "abc" skips it.
                val unchanged = state.value == newTS.a.b
                val annotatedText = newTS.a
                state.value = annotatedText.b
                if (!unchanged) {
                    callback.invoke(annotatedText.b)
                }
                return Unit
            }
        }
    }
}
