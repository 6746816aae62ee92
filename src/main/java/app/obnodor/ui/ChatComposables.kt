package app.obnodor.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/**
 * Composable lambdas handed to the chat bottom sheet scaffold.
 */
object ChatComposables {

    /**
     * These objects are static and keyed, so they are shared across compositions rather than
     * allocated each time.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val headerLambda: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

    /** The scaffold's own content under the sheet: the app's screens show through it. */
    @JvmField
    val footerLambda: @Composable (PaddingValues) -> Unit = { }
}
