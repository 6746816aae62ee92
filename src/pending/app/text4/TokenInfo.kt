package app.text4

import com.google.android.gms.common.internal.z_2

/**
 * Plain value holder; equals, hashCode and copy come from the data class and cover all five
 * fields.
 */
data class TokenInfo(
    val type: z_2?,
    val tokenStart: Int,
    val tokenEnd: Int,
    val rawIndex: Int,
    val normIndex: Int
)
