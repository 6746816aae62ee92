/*
 * Pairs a styled location text with the region id string.
 */
package app.lorvolio

import androidx.compose.ui.text.AnnotatedString

data class RegionData(val location: AnnotatedString, val regionId: String)
