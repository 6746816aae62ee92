/*
 * Fragment base for the notifications tab's screens, giving them the activity-scoped settings, the
 * app-wide NavigationViewModel and a way to build the navigation holder for themselves.
 */
package app.di;

import app.auth.SettingsViewModel;

import app.navigation.NavigationViewModel;
import app.ui2.SwipeRefreshFragment;
import app.util.KoinHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.viewmodel.GetViewModelKt;

public class NotificationsViewModel extends SwipeRefreshFragment {

    /**
     * Lazy without synchronization whose first read calls requireActivity, so getConfig must be
     * used from one thread while the fragment is attached; the SettingsViewModel comes from the
     * activity's ViewModelStore and is shared with the other fragments of that activity.
     */
    private final Object config;
    public final Object lazyState;
    public final NotificationsTabNavigator stateFactory;
    /** Live data the tab's screens observe on their view's lifecycle; a screen drops their observers when its view goes. */
    public final java.util.List<androidx.lifecycle.LiveData<?>> observedLiveData = new java.util.ArrayList<>();

    public NotificationsViewModel() {
        this(0);
    }

    public NotificationsViewModel(int i) {
        super(i);
        this.config = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(SettingsViewModel.class), requireActivity().getViewModelStore(), null, requireActivity().getDefaultViewModelCreationExtras(), null, KoinHolder.get().getScopeRegistry().getRootScope(), null));
        // Resolved from Koin's root scope on first read, under a lock.
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(NavigationViewModel.class), null, null));
        this.stateFactory = NotificationsTabNavigator.instance;
    }

    public final SettingsViewModel getConfig() {
        return (SettingsViewModel) ((Lazy) this.config).getValue();
    }

    /**
     * Returns a new holder on each call, bound to this fragment.
     */
    public final NotificationsNavigatorHolder createPresenter() {
        this.stateFactory.getClass();
        return new NotificationsNavigatorHolder(this);
    }
}
