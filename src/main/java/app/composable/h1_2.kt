@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.composable

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's LocalColorScheme, which is internal to material3. */
object h1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}
