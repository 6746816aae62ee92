/*
 * Pairs a key, which may be null, with the composable lambda that renders its transition.
 */
package app.composable

data class FadeInFadeOutAnimationItem(
    val key: Any?,
    val transition: androidx.compose.runtime.internal.ComposableLambda,
)
