package ui.content

// Empty composable content; both instances only skip the group when nothing changed
class NoOpContentLambda(
  private val switchId: Int,
) : (r2.l, Int) -> Unit {
  override fun invoke(
    composer: r2.l,
    changed: Int,
  ) {
    val composerImpl = composer as r2.o_2
    // Skips the group when T returns false; otherwise there is nothing to emit.
    if (!composerImpl.T(changed and 1, changed and 3 != 2)) {
      composerImpl.W()
    }
  }

  companion object {
    val INSTANCE_A: NoOpContentLambda = NoOpContentLambda(0)

    val INSTANCE_B: NoOpContentLambda = NoOpContentLambda(1)
  }
}
