/*
 * Two-argument function whose behavior depends on the type index. Indices 0 and 1 take a Composer
 * and an int change mask, and any other index ignores both and opens the app store. Index 0 wraps
 * a new index-1 instance through z2.d_2.d and passes it to fm.l1_2.a. Index 1 builds the two menu
 * callbacks and renders ConsoleSwitchMenu with them.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.ui.MainActivity;

import app.ui.components2.ComponentUiKt;
import is.Unit;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function0;
import xs.Function2;

public final class ComposeContentFactory implements Function2 {
    public final int type;
    public final MainActivity activity;

    public ComposeContentFactory(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int type = this.type;
        Unit unit = Unit.a;
        MainActivity activity = this.activity;
        switch (type) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Only a mask whose low two bits equal 2 gives false: for example, changed 2 gives
                // false, while 0, 1 or 3 give true; bit 0 is passed to T on its own.
                boolean shouldCompose = (changed & 3) != 2;
                int skipBit = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(skipBit, shouldCompose)) {
                    fm.l1_2.a(false, z2.d_2.d(-1753315415, new ComposeContentFactory(activity, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                boolean shouldCompose = (changed & 3) != 2;
                int skipBit = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(skipBit, shouldCompose)) {
                    boolean activityChanged = composerImpl.i(activity);
                    Object kiroCliAction = composerImpl.Q();
                    r2.e_2 empty = r2.k_2.a;
                    // A new callback is made only when i(activity) returns true or Q() returns the
                    // r2.k_2.a value; otherwise the object from Q() is reused, so the same
                    // callback lasts across passes.
                    if (activityChanged || kiroCliAction == empty) {
                        // MenuActionCallback index 12 sets kiroCliMode to true, and index 13 falls
                        // to its default branch, which sets it to false.
                        kiroCliAction = new MenuActionCallback(activity, 12);
                        composerImpl.n0(kiroCliAction);
                    }
                    Function0 onKiroCli = (Function0) kiroCliAction;
                    boolean activityChangedAgain = composerImpl.i(activity);
                    Object lorvoLioAction = composerImpl.Q();
                    if (activityChangedAgain || lorvoLioAction == empty) {
                        lorvoLioAction = new MenuActionCallback(activity, 13);
                        composerImpl.n0(lorvoLioAction);
                    }
                    ComponentUiKt.ConsoleSwitchMenu(onKiroCli, (Function0) lorvoLioAction, null, composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                // Every index other than 0 or 1 ignores both arguments.
                activity.getAppStoreOpener().openAppStore(activity.getAnalytics(), activity.appStoreTarget);
                return unit;
            }
        }
    }
}
