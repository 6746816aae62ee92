/*
 * Holds an utterance's body text plus license, reference and error lists for
 * kotlinx.serialization.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ErrorEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Reference
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLink
import kotlinx.serialization.Serializable

/**
 * Body is a var and each list is a mutable ArrayList, so both can change in place.
 */
@Serializable
data class UtteranceContent(
    var body: String,
    val licenses: ArrayList<Reference>,
    val references: ArrayList<SupplementaryWebLink>,
    val errors: ArrayList<ErrorEvent>
)
