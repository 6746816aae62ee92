package mellavo

import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.CopyMellaVo
import org.junit.Assert.assertEquals
import org.junit.Test

class MellaVoMorpherTest {
    @Test
    fun theActionOfTheThirdRowCarriesThatRowsIndex() {
        val action = morph(listOf(CopyMellaVo()), null, null, 2)!!

        assertEquals(2, action.componentIndex)
    }
}
