/*
 * A restart lambda that calls CostSection.RecentServices again with the arguments it captured.
 * Both variants run identical code, and neither uses the Integer argument beyond a cast.
 */
package dashboard.home;

import is.Unit;

import java.util.List;

import r2.Composer;
import r2.ComposerKt;
import xs.Function2;
import app.home.HomeViewModel;

public final class RecentCardsContent implements Function2 {
    public final Function2 content;
    public final boolean expanded;
    public final HomeViewModel host;
    /**
     * The captured changed mask. invoke ORs in 1 before passing it through updateChangedFlags,
     * which sets the same low bit the composable bodies read as intValue & 1.
     */
    public final int changedFlags;
    public final int mask;
    public final List services;
    public final int variant;

    public RecentCardsContent(List list, HomeViewModel homeViewModel, boolean z, Function2 function2, int i, int i2, int i3) {
        this.variant = i3;
        this.services = list;
        this.host = homeViewModel;
        this.expanded = z;
        this.content = function2;
        this.changedFlags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only cast and null-checked; the call relies on the
                // captured flags instead.
                Unit unit = Unit.INSTANCE;
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                List list = this.services;
                HomeViewModel homeViewModel = this.host;
                // mask is passed through unchanged as the final argument.
                CostSection.RecentServices(list, homeViewModel, this.expanded, this.content, composer, iUpdateChangedFlags, this.mask);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Unit unit2 = Unit.INSTANCE;
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                List list2 = this.services;
                HomeViewModel homeViewModel2 = this.host;
                CostSection.RecentServices(list2, homeViewModel2, this.expanded, this.content, composer2, iUpdateChangedFlags2, this.mask);
                return unit2;
        }
    }
}
