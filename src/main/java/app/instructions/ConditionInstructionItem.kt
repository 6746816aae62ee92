/*
 * Holds one condition item: a required path plus optional fields, with equalsValue read and
 * written under the JSON key equals. Equality and hashCode cover all five fields, and
 * ConditionInstruction relies on them when it matches item lists by containment and hashes them as
 * sets.
 */
package app.instructions

import com.amazon.aws.miroza.ConditionPath
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.ConditionInstructionItem")
data class ConditionInstructionItem(
    var path: ConditionPath,
    @SerialName("equals")
    var equalsValue: JsonElement? = null,
    var equalsPath: ConditionPath? = null,
    var startsWith: String? = null,
    var sourceInstructions: SourceInstructions? = null
) {
    /**
     * Fields are compared one by one, and a null field equals only null; hashCode folds the same
     * fields with multiplier 31, so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionInstructionItem) return false

        if (path != other.path) return false
        if (equalsValue != other.equalsValue) return false
        if (equalsPath != other.equalsPath) return false
        if (startsWith != other.startsWith) return false
        if (sourceInstructions != other.sourceInstructions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + (equalsValue?.hashCode() ?: 0)
        result = 31 * result + (equalsPath?.hashCode() ?: 0)
        result = 31 * result + (startsWith?.hashCode() ?: 0)
        result = 31 * result + (sourceInstructions?.hashCode() ?: 0)
        return result
    }
}
