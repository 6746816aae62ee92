/*
 * Adapts a one-argument action into a three-argument function whose behaviour is chosen by kind.
 * Kind 0 reads the position of the second argument, wraps it in a new Offset and passes that
 * Offset to the action. Any other kind works as composable content. It either emits an icon button
 * with a fixed test tag, whose click handler is built around the action, or takes the composer's
 * other path.
 */
package app.altano;

import app.async.RangeValue;
import app.closures.Offset;
import app.cloudwatch.dashboard.CloudWatchScreensKt;
import app.composable.ButtonLayout;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty2;
import app.compose.runtime.ComposerImpl;
import app.ui.core.Modifier;
import app.ui.core.ModifierCompanion;
import app.ui.input.ActionScope;
import app.ui.layout.ModifierUtils;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.ZeroArgLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DashboardRefreshAction implements Function3 {
    /**
     * 0 selects the offset-forwarding path and any other value selects the button path.
     */
    public final int kind;
    public final Function1 action;

    public DashboardRefreshAction(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                RangeValue rangeValue = (RangeValue) first;
                RangeValue rangeValue2 = (RangeValue) second;
                Offset offset = (Offset) third;
                Offset offset2 = new Offset(rangeValue2.position);
                this.action.invoke(offset2);
                return Unit.INSTANCE;
            default:
                ActionScope actionScope = (ActionScope) first;
                Composer composer = (Composer) second;
                // The third argument is unboxed, so a null Integer throws here before anything is
                // composed.
                int changed = ((Integer) third).intValue();
                actionScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The choice depends only on what T returns for bits of changed; when it returns
                // false, only W is called.
                if (composerImpl.T(changed & 1, (changed & 17) != 16)) {
                    Modifier modifier = ModifierUtils.testTag(ModifierCompanion.INSTANCE, "cloud_watch_dashboards_refresh_button");
                    Function1 function1 = this.action;
                    boolean actionChanged = composerImpl.g(function1);
                    Object remembered = composerImpl.Q();
                    // A new ZeroArgLambda around the action is built and handed to n0 when g
                    // returns true for the action or Q returned the EMPTY marker; otherwise the
                    // object from Q becomes the click handler.
                    if (actionChanged || remembered == ComposerEmpty2.EMPTY) {
                        remembered = new ZeroArgLambda(function1, 5);
                        composerImpl.n0(remembered);
                    }
                    ButtonLayout.iconButton((Function0) remembered, modifier, false, null, null, CloudWatchScreensKt.refreshButtonContent, composerImpl, 1572912, 60);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
        }
    }
}
