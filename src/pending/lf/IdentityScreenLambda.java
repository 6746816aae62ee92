/*
 * A Function2 composable wrapper that ignores its second argument. Kind 0 calls
 * IdentityListContent with the captured view model and the composer, and any other kind calls
 * IdentityDialogs. Both pass the value r2.p_2.D(1) as the third argument, and both return Unit.
 */
package lf;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.signin3.IdentityViewModel;

public final class IdentityScreenLambda implements Function2 {
    public final int kind;
    public final IdentityViewModel viewModel;

    /**
     * Only the view model and the kind are stored.
     */
    public IdentityScreenLambda(IdentityViewModel viewModel, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        switch (kind) {
            case 0:
                {
                    int flags = r2.p_2.D(1);
                    IdentityScreens.IdentityListContent(viewModel, composer, flags);
                    break;
                }
            default:
                {
                    int flags = r2.p_2.D(1);
                    IdentityScreens.IdentityDialogs(viewModel, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
