/*
 * Composable lambda that draws the error page's action button. A shape is built from spacing, and
 * the label lambda comes from the action text resource. Tapping the button calls onAction.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.QuickFilterRowContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorActionContent implements Function2 {
    public final float spacing;
    public final Function0 onAction;
    public final int actionTextRes;

    /**
     * The buttonShape parameter is stored as spacing, text as actionTextRes and onClick as
     * onAction.
     */
    public ErrorActionContent(float buttonShape, int text, Function0 onClick) {
        this.onAction = onClick;
        this.spacing = buttonShape;
        this.actionTextRes = text;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        r2.l composerRef = (r2.l) composerValue;
        int changed = (Integer) changedValue;
        // shouldRun is false only when the low two bits of changed equal 2. So changed 2 gives
        // false, while 0 or 3 gives true, and forceFlag keeps bit 0 alone.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composer = (r2.o_2) composerRef;
        if (composer.T(forceFlag, shouldRun)) {
           r1.e_2 shape = r1.f_2.a(spacing);
           z2.c text = z2.d_2.d(
                   1977578311,
                   new QuickFilterRowContent(actionTextRes, 1),
                   composer
           );
           n2.t_2.d(
                   onAction,
                   null,
                   false,
                   shape,
                   null,
                   null,
                   null,
                   null,
                   null,
                   text,
                   composer,
                   805306368, 502
           );
        } else {
            // This runs when composer.T returns false, and no button is emitted in that case.
            composer.W();
        }

        return Unit.INSTANCE;
    }
}
