package styling

import androidx.compose.runtime.compositionLocalOf

/** True when the host forces the dark palette on the surface's components (the feed's dark mode override). */
val LocalSurfaceDarkModeOverride = compositionLocalOf { false }
