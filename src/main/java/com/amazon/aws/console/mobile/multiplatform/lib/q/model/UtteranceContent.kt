/*
 * Serializable utterance content whose body can be reassigned after construction; all three lists
 * have no defaults, so each must be present when decoding.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class UtteranceContent(
    var body: String,
    val licenses: ArrayList<Reference>,
    val references: ArrayList<SupplementaryWebLink>,
    val errors: ArrayList<ErrorEvent>
)
