package app.conduit

import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.json.JsonElement

interface ChainableInstruction {
    /**
     * Receives the values left by the previous step and must call onResult once, with a List of
     * JsonElement in value on success.
     */
    fun chainablePerform(
        input: JsonElement,
        values: List<JsonElement>,
        config: MirozaConfig? = null,
        onResult: (InstructionResult) -> Unit,
    )
}
