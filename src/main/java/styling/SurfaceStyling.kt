package styling

import androidx.compose.runtime.compositionLocalOf

/**
 * The host's dark mode override for the surface's components (the feed view model's
 * isDarkModeOverride): true forces the dark palette, false the light one, null follows the system.
 */
val LocalSurfaceDarkModeOverride = compositionLocalOf<Boolean?> { null }
