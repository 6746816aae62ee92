/*
 * Starts a conduit run on a JSON input, reporting its outcome and an optional step trace through
 * callbacks.
 */
package app.conduit

import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.json.JsonElement

interface ConduitRunner {
    fun begin(
        input: JsonElement,
        onResult: (InstructionResult) -> Unit,
        onTrace: ((List<String>) -> Unit)? = null,
        config: MirozaConfig? = null,
    )
}
