package app.conduit

import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.json.b_2

interface ChainableInstruction {
    /**
     * Receives the values left by the previous step and must call onResult once, with a List of
     * b_2 in value on success.
     */
    fun chainablePerform(
        input: b_2,
        values: List<b_2>,
        config: MirozaConfig? = null,
        onResult: (InstructionResult) -> Unit,
    )
}
