/*
 * Holds the settings of a source filter: the path it applies to, plus an optional path, JSON value
 * and pattern to match.
 */
package app.instructions

import com.amazon.aws.miroza.ConditionPath
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.SourceFilterInstruction")
public data class SourceFilterInstruction(
    public var path:ConditionPath,
    public var matchingPath:ConditionPath?=null,
	public var matchingValue: JsonElement?=null,
	public var matchingPattern:String?=null,
)
