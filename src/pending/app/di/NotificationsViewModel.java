package app.di;

import app.auth.SettingsViewModel;

import app.ui2.SwipeRefreshFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class NotificationsViewModel extends SwipeRefreshFragment {

    public final Object config;
    public final Object lazyState;
    public final NotificationsTabNavigator stateFactory;

    public NotificationsViewModel() {
        this(0);
    }

    public NotificationsViewModel(int i) {
        super(i);
        this.config = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScreenViewModelProvider(this, new ComponentProvider(this, 0)));
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentProvider(this, 1));
        this.stateFactory = NotificationsTabNavigator.instance;
    }

    public final SettingsViewModel getConfig() {
        return (SettingsViewModel) ((Lazy) this.config).getValue();
    }

    public final NotificationsNavigatorHolder createPresenter() {
        this.stateFactory.getClass();
        return new NotificationsNavigatorHolder(this);
    }
}
