package app.conduit

import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InstructionChainTest {
    /** Appends [suffix] to every value it receives, or fails when [fail] is set. */
    private class Append(private val suffix: String, private val fail: Boolean = false) : ChainableInstruction {
        override fun chainablePerform(
            input: JsonElement,
            values: List<JsonElement>,
            config: MirozaConfig?,
            onResult: (InstructionResult) -> Unit,
        ) {
            val r = InstructionResult(success = !fail)
            r.value = values.map { JsonPrimitive((it as JsonPrimitive).content + suffix) }
            onResult(r)
        }

        override fun toString() = "Append($suffix)"
    }

    @Test
    fun eachStepFeedsTheNextAndTheSingleValueIsTheResult() {
        var result: InstructionResult? = null
        var trace: List<String>? = null
        InstructionChain(listOf(Append("b"), Append("c"))).begin(JsonPrimitive("a"), { result = it }, { trace = it })
        assertTrue(result!!.success)
        assertEquals(JsonPrimitive("abc"), result!!.value)
        assertEquals(listOf("Append(b)", "Append(c)"), trace)
    }

    @Test
    fun aFailingStepFailsTheChainWithTheTraceBeforeIt() {
        var result: InstructionResult? = null
        var trace: List<String>? = null
        InstructionChain(listOf(Append("b"), Append("c", fail = true))).begin(JsonPrimitive("a"), { result = it }, { trace = it })
        assertFalse(result!!.success)
        assertEquals(listOf("Append(b)"), trace)
    }

    @Test
    fun pairsOneDataValueWithEveryInstruction() {
        val pairs = DataInstructionIterator(listOf(JsonPrimitive(1)), listOf("x", "y")).asSequence().toList()
        assertEquals(listOf("x", "y"), pairs.map { it.instructionValue })
        assertEquals(listOf(JsonPrimitive(1), JsonPrimitive(1)), pairs.map { it.dataValue })
    }
}
