/*
 * Composable body that shows a progress dialog whose visibility follows the visible state. When it
 * runs, it reads visible, builds or reuses a dismiss action bound to that state, and passes
 * StatefulContainer.ProgressDialog a content lambda carrying the timeout and the show and hide
 * actions. When shouldExecute refuses, the group is skipped.
 */
package app.ui.components2;

import app.notifications.ui.StateUpdateLambda;
import app.ui.components.StatefulContainer;
import app.ui.theme.Spacers;
import composable.ComposableLambdaKt;
import core.Unit;
import functions.Function2;
import functions.VoidAction;
import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.MutableBooleanState;

public final class AnimatedVisibilityLambda implements Function2 {
  public final MutableBooleanState visible;
  public final VoidAction onShow;
  public final VoidAction onHide;
  public final long timeoutMillis;

  public AnimatedVisibilityLambda(final long timeoutMillis, final MutableBooleanState visible,
      final VoidAction onShow, final VoidAction onHide) {
    this.visible = visible;
    this.onShow = onShow;
    this.onHide = onHide;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public Object invoke(final Object o1, final Object o2) {
    final Composer composer = (Composer)o1;
    final int changed = (Integer)o2;
    // Worked flags: changed 2 gives shouldRun false and forceFlag 0, leaving shouldExecute free to
    // skip; changed 3 gives shouldRun true and forceFlag 1.
    final boolean shouldRun = (changed & 3) != 2;
    final int forceFlag = changed & 1;
    final ComposerImpl impl = (ComposerImpl)composer;
    if(impl.shouldExecute(forceFlag, shouldRun)) {
      final boolean isVisible = (Boolean)visible.getValue();
      // On the first run rememberedValue is ComposerEmpty2.EMPTY, so the dismiss action is created
      // and stored; later runs get that same instance back, keeping onDismiss stable across
      // recompositions.
      Object remembered = impl.rememberedValue();
      if(remembered == ComposerEmpty2.EMPTY) {
        remembered = new StateUpdateLambda(5, visible);
        impl.updateRememberedValue(remembered);
      }
      final VoidAction onDismiss = (VoidAction)remembered;
      // Packs the two dp values into one long: the spacer value in the low bits, 0 in the high bits.
      StatefulContainer.ProgressDialog(isVisible, onDismiss, null,
          Float.floatToRawIntBits(Spacers.Dp8) & 0xffffffffL | (long)Float.floatToRawIntBits(0) << 32, null, null, (Function2)ComposableLambdaKt.composableLambda(-1888697146, (Function2)(new PointerInputScope(timeoutMillis, visible, onShow, onHide)), impl), impl, 1575984, 52);
    } else {
      impl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
