package app.actions2

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.withLock
import java.util.Objects

/**
 * Asks the [TextClassifier] for a suggested selection around [range] in [sequence] and
 * returns the suggested range. On API 31+ with a classification the result is stored in
 * [state] under its mutex; otherwise [state] classifies the range itself.
 */
class SuggestSelectionCoroutine(
    private val range: TextRange,
    private val state: SelectionClassifier,
    private val sequence: CharSequence,
) {
    suspend operator fun invoke(classifier: TextClassifier): TextRange {
        val selection =
            TextSelection.Request.Builder(sequence, range.min, range.max)
                .setDefaultLocales(state.defaultLocales())
        if (Build.VERSION.SDK_INT >= 31) {
            // An inline classification is requested only from API 31, where the builder supports
            // it.
            selection.setIncludeTextClassification(true)
        }
        val suggestion = classifier.suggestSelection(selection.build())
        val adjustedRange = TextRange(suggestion.selectionStartIndex, suggestion.selectionEndIndex)
        // Without an inline classification, state classifies the suggested range itself. The same
        // range is returned either way.
        if (Build.VERSION.SDK_INT < 31 || suggestion.textClassification == null) {
            SelectionClassifier.classifyFallback(state, sequence, adjustedRange, classifier)
            return adjustedRange
        }
        // Publishing under the mutex serializes writes to classificationState.
        state.mutex.withLock {
            val annotation = SeparatorVisibility(
                sequence,
                adjustedRange,
                Objects.requireNonNull(suggestion.textClassification)
            )
            state.classificationState.value = annotation
        }
        return adjustedRange
    }
}
