/*
 * Composable body that, unless the composer allows a skip, lays out a Box sized from the two
 * stored floats and fills it with a nested composable lambda built from the drawing style and
 * content. On a skip it jumps to the end of its group; it returns Unit either way.
 */
package app.composable;

import c5.DrawingStyle;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenLambdaAdapter;
import is.Unit;
import j1.ColorsKt;
import j1.LayoutModifiers;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import z2.ComposableLambda;
import z2.ComposableLambdaKt;

public final class BorderedBoxContent implements Function2 {
  public final float startDp;
  public final float endDp;
  public final DrawingStyle drawingStyle;
  public final ComposableLambda content;

  public BorderedBoxContent(float startDp, float endDp, DrawingStyle drawingStyle, ComposableLambda content) {
    this.startDp = startDp;
    this.endDp = endDp;
    this.drawingStyle = drawingStyle;
    this.content = content;
  }

  @Override
  public final Object invoke(Object o, Object o2)
  {
    Composer composer = (Composer) o;
    int intValue = (Integer) o2;
    // The low two bits of the changed mask equal 2 when the caller reports no change. This flag
    // and bit 0 go to shouldExecute, which chooses between composing the body and skipping it.
    boolean changed = (intValue & 3) != 2;
    int i = intValue & 1;
    ComposerImpl composerImpl = (ComposerImpl) composer;
    if (composerImpl.shouldExecute(i, changed)) {
      LayoutModifiers.Box(null, ColorsKt.getToDp(this.startDp), ColorsKt.getToDp(this.endDp), null, 0, 0,
          ComposableLambdaKt.composableLambda(879927511, new ScreenLambdaAdapter(17, this.drawingStyle, this.content), composerImpl),
          composerImpl, 1572864, 57);
    } else {
      composerImpl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

}
