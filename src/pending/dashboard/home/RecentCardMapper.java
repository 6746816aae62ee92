/*
 * Maps a ScopeReceiver to an EntrySetView bound to the view model: variant 0 yields variant 1, and
 * any other value yields variant 0. getClass() throws if the receiver is null.
 */
package dashboard.home;

import r2.ScopeReceiver;
import xs.Function1;
import app.home.HomeViewModel;

public final class RecentCardMapper implements Function1 {
    public final HomeViewModel host;
    public final int variant;

    public RecentCardMapper(HomeViewModel homeViewModel, int i) {
        this.variant = i;
        this.host = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ScopeReceiver scope = (ScopeReceiver) obj;
        switch (this.variant) {
            case 0:
                scope.getClass();
                return new EntrySetView(this.host, 1);
            default:
                scope.getClass();
                return new EntrySetView(this.host, 0);
        }
    }
}
