/*
 * Lists the actions a condition can carry and maps text onto them.
 */
package app.instructions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.ConditionAction")
enum class ConditionAction {
    Show, Hide, Enable, Disable, Unknown;

    companion object {
        /**
         * Matching ignores case, e.g. "hide" gives Hide; unmatched text gives Unknown.
         */
        fun fromString(s: String): ConditionAction {
            return ConditionAction.values().firstOrNull {
                it.name.equals(s, ignoreCase = true)
            } ?: ConditionAction.Unknown
        }
    }
}
