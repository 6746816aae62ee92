/*
 * Serializable wrapper that encodes one string as an object's value field.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val value: String,
)
