/*
 * Emits nothing: it asks the composer whether to execute and skips to the group end when told not
 * to. The opt-in covers that internal call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.content

import androidx.compose.runtime.Composer

// Empty composable content; both instances only skip the group when nothing changed
class NoOpContentLambda(
  private val switchId: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    val composerImpl = composer
    // (changed and 3) != 2 is false only when the two low bits equal 2.
    if (!composerImpl.shouldExecute(changed and 3 != 2, changed and 1)) {
      composerImpl.skipToGroupEnd()
    }
  }

  companion object {
    val INSTANCE_A: NoOpContentLambda = NoOpContentLambda(0)

    val INSTANCE_B: NoOpContentLambda = NoOpContentLambda(1)
  }
}
