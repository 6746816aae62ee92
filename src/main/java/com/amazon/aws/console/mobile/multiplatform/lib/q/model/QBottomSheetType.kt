/*
 * Sealed set of bottom sheet kinds, so exhaustive when-expressions must handle every variant, and
 * some variants carry payloads.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

sealed class QBottomSheetType {
    data object PromptInput : QBottomSheetType()
    data class JsonContent(val content: String) : QBottomSheetType()
    data class Feedback(val utterance: Utterance) : QBottomSheetType()
    data object Settings : QBottomSheetType()
}
