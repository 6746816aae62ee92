package loading

import androidx.compose.runtime.compositionLocalOf

/** True while the surface's feed reloads (pull to refresh), so its components can show their loading form. */
val LocalSurfaceLoading = compositionLocalOf { false }
