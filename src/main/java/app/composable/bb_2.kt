@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.composable

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's LocalTypography, which is internal to material3. */
object bb_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = LocalTypography
}
