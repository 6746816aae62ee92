/*
 * Gives a ViewModel four services, each held in a delegate built with
 * LazyThreadSafetyMode.SYNCHRONIZED and a KoinServiceProvider with its own index from 17 to 20,
 * resolved through the Koin instance from getKoin. The ViewModel also holds an event channel made
 * by tt.y0_2.b(0, 0, null, 6).
 */
package app.navigation2;

import androidx.lifecycle.ViewModel;
import app.metrics.KoinServiceProvider;
import app.util.KoinHolder;
import is.LazyThreadSafetyMode;
import ow.Koin;
import pw.KoinComponent;

public final class KoinViewModel extends ViewModel implements KoinComponent {
    public final Object appState$delegate;
    public final Object preferences$delegate;
    public final Object cache$delegate;
    public final Object analytics$delegate;
    public final tt.x0_2 _eventChannel;

    public KoinViewModel() {
        // All four delegates share the same SYNCHRONIZED mode and differ only in the provider
        // index passed with this component.
        KoinServiceProvider appStateProvider = new KoinServiceProvider(this, 17);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.appState$delegate = is.a_2.c(mode, appStateProvider);
        this.preferences$delegate = is.a_2.c(mode, new KoinServiceProvider(this, 18));
        this.cache$delegate = is.a_2.c(mode, new KoinServiceProvider(this, 19));
        this.analytics$delegate = is.a_2.c(mode, new KoinServiceProvider(this, 20));
        this._eventChannel = tt.y0_2.b(0, 0, null, 6);
    }

    @Override
    public final Koin getKoin() {
        // Every lookup goes through the shared instance returned by KoinHolder.get, not one stored
        // in this ViewModel.
        return KoinHolder.get();
    }
}
