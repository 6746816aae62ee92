/*
 * Serializable, mutable pair of singular and plural word forms.
 */
package app.instructions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.Grammar")
data class Grammar(
    var singular: String,
    var plural: String
)
