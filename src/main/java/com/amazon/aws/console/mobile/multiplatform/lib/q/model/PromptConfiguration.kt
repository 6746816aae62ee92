/*
 * Two boolean flags that describe a prompt; this class has no serialization annotation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

data class PromptConfiguration(
    val isSuggestedQuestion: Boolean,
    val shouldStopSpeech: Boolean,
)
