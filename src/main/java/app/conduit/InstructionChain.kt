/*
 * Runs a fixed list of ChainableInstruction steps one after another through callbacks, starting
 * from a one-element list holding the input and passing each step's output list to the next. Once
 * all steps are done, the list must hold exactly one element, which becomes the successful result;
 * any failure yields an unsuccessful InstructionResult carrying an Exception. When onTrace is
 * given, it receives the toString of each completed step and is called just before onResult.
 */
package app.conduit

import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.json.JsonElement

class InstructionChain(
    private val instructions: List<ChainableInstruction>,
) : ConduitRunner {

    private fun complete(
        values: List<JsonElement>,
        onResult: (InstructionResult) -> Unit,
        trace: List<String>?,
        onTrace: ((List<String>) -> Unit)?,
    ) {
        // Zero values fail as well as several. With no instructions, the input itself is the
        // single value and comes back as the result.
        if (values.size != 1) {
            destroy(onResult, trace, onTrace, e = Exception("More than 1 result"))
            return
        }
        onTrace?.invoke(trace ?: listOf())
        val r = InstructionResult(success = true)
        r.value = values.first()
        onResult(r)
    }

    private fun destroy(
        onResult: (InstructionResult) -> Unit,
        trace: List<String>?,
        onTrace: ((List<String>) -> Unit)?,
        e: Exception? = null,
    ) {
        val r = InstructionResult(
            success = false, reason = e,
        )
        onTrace?.invoke(trace ?: listOf())
        onResult(r)
    }

    private fun runInstruction(
        i: Int,
        input: JsonElement,
        values: List<JsonElement>,
        onResult: (InstructionResult) -> Unit,
        trace: List<String>?,
        onTrace: ((List<String>) -> Unit)?,
        config: MirozaConfig?,
    ) {
        if (i < instructions.size) {
            instructions[i].chainablePerform(input, values, config) { result ->
                val newTrace = mutableListOf<String>()
                if (trace != null) {
                    newTrace.addAll(trace)
                    newTrace.add(instructions[i].toString())
                }
                if (result.success) {
                    // The cast is unchecked. A null value throws via error, and when the step
                    // called back synchronously, the catch in begin turns that into a failure
                    // result.
                    val value = result.value as List<JsonElement>?
                    if (value == null) {
                        error("Invalid values while processing conduit")
                        return@chainablePerform
                    }
                    runInstruction(
                        i + 1, input, value, onResult, newTrace, onTrace, config
                    )
                } else {
                    // Failure passes the trace from before this step, so the failing step is
                    // absent from it.
                    destroy(
                        onResult, trace, onTrace, Exception("Instruction failed, value: ${result.value} ${result.reason}")
                    )
                }
            }
        } else {
            complete(values, onResult, trace, onTrace)
        }
    }

    override fun begin(
        input: JsonElement,
        onResult: (InstructionResult) -> Unit,
        onTrace: ((List<String>) -> Unit)?,
        config: MirozaConfig?,
    ) {
        val trace = listOf<String>()
        try {
            runInstruction(0, input, listOf(input), onResult, trace, onTrace, config)
        } catch (e: Exception) {
            destroy(onResult, trace, onTrace, e)
        }
    }

}
