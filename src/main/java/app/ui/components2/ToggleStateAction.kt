@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.components2

class ToggleStateAction public constructor(
  @JvmField public val state: androidx.compose.runtime.MutableState<Boolean>,
  @JvmField public val changeTracker: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
  @JvmField public val caseIndex: Int
) : () -> kotlin.Unit {
    // Flips the boolean state and sets the tracker's flag.
    public override fun invoke() {
      // Every caseIndex runs the same steps, in which the state is inverted and then the tracker
      // flag knownDirty is set.
      when (caseIndex) {
        0, 1, 2, 3, 4 -> {
          state.value = if (state.value) false else true
          changeTracker.knownDirty = true
        }
        else -> {
          state.value = if (state.value) false else true
          changeTracker.knownDirty = true
        }
      }
    }
  }
