/*
 * Renders a RowComponent as a Compose content lambda nested three levels deep. The kind-0 instance
 * draws a surface, whose content is a new kind-1 instance that draws a card, whose content is a
 * kind-2 instance that calls RowUI with the component and scope. Each level copies component and
 * scope into the child it creates, so all three levels render the same row. Every invocation takes
 * a Composer and an Integer of change flags, and returns Unit.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent;
import com.amazon.aws.miroza.ActionDispatchKt;

import app.ui.components.MaterialBox;
import app.util.ColorSchemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RowComponentContent implements Function2 {

    // 0 = surface, 1 = card, otherwise the row itself
    public final int kind;
    public final RowComponent component;
    public final ActionDispatchKt scope;

    public RowComponentContent(RowComponent rowComponent, ActionDispatchKt actionDispatchKt, int kind) {
        this.kind = kind;
        this.component = rowComponent;
        this.scope = actionDispatchKt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument carries the change flags; each branch uses its low bits to let the
        // composer decide whether the body must run or the whole group can be skipped.
        int intValue = ((Integer) obj2).intValue();
        int i3 = this.kind;
        Composer composer = (Composer) obj;
        switch (i3) {
            case 0: {
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The child lambda is remembered, so recompositions reuse it instead of
                    // building a new instance each time.
                    ColorSchemeKt.surface(false, (Function2) ComposableLambdaKt.rememberComposableLambda(438487328, true, new RowComponentContent(this.component, this.scope, 1), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerImpl2 = composer;
                if (composerImpl2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MaterialBox.card(null, null, 0L, 0L, 0.0f, (Function2) ComposableLambdaKt.rememberComposableLambda(901332572, true, new RowComponentContent(this.component, this.scope, 2), composerImpl2, 54), composerImpl2, 1572864, 63);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerImpl3 = composer;
                if (composerImpl3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int stable = RowComponent.$stable;
                    // Any kind other than 0 or 1 lands here and draws the row directly, with no
                    // surface or card around it.
                    com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowUIKt.RowUI(this.component, this.scope, null, composerImpl3, stable, 4);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
