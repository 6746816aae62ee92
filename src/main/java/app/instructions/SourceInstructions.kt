/*
 * Resolves a source path against a JSON root and reshapes the result in a fixed order. Copy-down
 * values are gathered from the root, property instructions transform the result, and copy-down
 * values are merged into the object or into each object of an array. An optional filter then
 * narrows the result to an array. Equality and hashing treat property instructions as a set.
 */
package app.instructions

import app.conduit.InstructionChain
import app.instruction.FilterPropertyInstruction
import app.instruction.PropertyInstruction
import app.json.evaluatePath
import app.util.JsonStrings
import com.amazon.aws.miroza.ConditionPath
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.SourceInstructions")
public data class SourceInstructions(
    public var path:ConditionPath,
    public var copyDown:Map<String,ConditionPath>?=null,
    public var filter:SourceFilterInstruction?=null,
    public var propertyInstructions:List<PropertyInstruction>?=null,
) {

    public fun resolve(root:JsonElement): JsonElement {
        // A JsonNull root is returned unchanged, so neither paths nor instructions run on it.
        if (root is JsonNull) return root
        return evaluatePath(root,path).run {
            var array: JsonElement? = this
            var downMapping = mutableMapOf<String,JsonElement>()
            // Copy-down paths are evaluated against the root, not the source result; names whose
            // path yields null are left out of the mapping.
            copyDown?.forEach { (name, path) ->
                evaluatePath(root,path)?.let {
                    downMapping[name] = it
                }
            }

            propertyInstructions?.let {pi->
                InstructionChain(pi).begin(array ?: JsonNull, {
                    // Only a successful result replaces the working value; on failure the source
                    // result is kept.
                    if (it.success) array = it.value as JsonElement?
                })
            }


            val obj = array

            // copied-down values are merged into the object, or into every object of the array
            val merge = when (obj) {
                is JsonObject -> {
                    val map = mutableMapOf<String,JsonElement>()
                    map.putAll(obj)
                    // Copied-down entries are put last, so they overwrite same-named keys:
                    // {"id":1} with copy-down {"id":2} becomes {"id":2}.
                    map.putAll(downMapping)
                    JsonObject(map)
                }
                is JsonArray -> {
                    val list = mutableListOf<JsonElement>()
                    JsonStrings.asJsonArray(obj)?.map {
                        // Only object elements receive the copied-down values; other elements are
                        // kept as they are.
                        when(it) {
                            is JsonObject -> {
                                val map = mutableMapOf<String,JsonElement>()
                                map.putAll(it)
                                map.putAll(downMapping)
                                JsonObject(map)
                            }
                            else -> it
                        }
                    }?.let { list.addAll(it) }
                    JsonArray(list)
                }
                else -> {
                    // This returns from resolve itself, so a null, primitive or JsonNull value
                    // yields an empty array and the filter never runs.
                    return JsonArray(listOf())
                }
            }

            array=merge

            filter?.let{f->
                array= FilterPropertyInstruction.processFilter(merge,f)?.let {
                    JsonStrings.asJsonArray(it)
                }?: JsonArray(listOf())
            }

            array ?: JsonNull
        }
    }

    // property instructions are compared regardless of their order
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SourceInstructions
        if (path != other.path) return false
        if (copyDown != other.copyDown) return false
        if (filter != other.filter) return false
        val instructions = propertyInstructions
        val otherInstructions = other.propertyInstructions
        if (instructions != null) {
            if (otherInstructions == null) return false
            // Checking containsAll both ways ignores order and duplicates, so [a, a, b] equals [b,
            // a].
            if (!instructions.containsAll(otherInstructions) || !otherInstructions.containsAll(instructions)) return false
        } else if (otherInstructions != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + (copyDown?.hashCode() ?: 0)
        result = 31 * result + (filter?.hashCode() ?: 0)
        // Hashing the instructions as a set keeps the hash consistent with the order- and
        // duplicate-insensitive equals.
        result = 31 * result + (propertyInstructions?.toSet()?.hashCode() ?: 0)
        return result
    }
}
