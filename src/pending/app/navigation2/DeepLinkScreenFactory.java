/*
 * Supplier bound to a DeepLinkScreen whose kind picks what invoke returns. Kinds 0 to 4 return
 * m.a_2.e for SignInViewModel, EventRecorder, AppConfiguration, NavigationViewModel or NahualJson,
 * called with sj.c.b(screen); any other kind, negatives included, returns the screen itself.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.ui.DeepLinkScreen;

import analytics.EventRecorder;
import app.config.AppConfiguration;
import json.NahualJson;
import app.navigation.NavigationViewModel;
import app.signin3.SignInViewModel;

public final class DeepLinkScreenFactory implements xs.a_2 {

    public final int kind;

    public final DeepLinkScreen screen;

    /**
     * The constructor takes the screen first and then the kind.
     */
    public DeepLinkScreenFactory(DeepLinkScreen screen2, int i2) {
        kind = i2;
        screen = screen2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return m.a_2.e(SignInViewModel.class, sj.c.b(screen), null, null);
            case 1:
                return m.a_2.e(EventRecorder.class, sj.c.b(screen), null, null);
            case 2:
                return m.a_2.e(AppConfiguration.class, sj.c.b(screen), null, null);
            case 3:
                return m.a_2.e(NavigationViewModel.class, sj.c.b(screen), null, null);
            case 4:
                return m.a_2.e(NahualJson.class, sj.c.b(screen), null, null);
            default:
                return this.screen;
        }
    }
}
