package app.navigation;

import app.metrics.KoinServiceProvider;
import app.util.KoinHolder;

import base.Lazy;
import base.LazyThreadSafetyMode;
import base.ResultUtils;

import di.component.KoinComponent;
import di.core.Koin;

public abstract class BaseNavigator implements KoinComponent {
    public final Object viewModel;

    public BaseNavigator() {
        this.viewModel = ResultUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(this, 12));
    }

    public abstract int getNavHostId();

    public final NavigationViewModel getViewModel() {
        return (NavigationViewModel) ((Lazy)this.viewModel).getValue();
    }

    public static void navigateUp(BaseNavigator navigator) {
        NavigationViewModel viewModel = navigator.getViewModel();
        NavigationAction action = NavigationAction.POPBACKSTACK;
        NavOptions navOptions = new NavOptions(-10, false);
        int navHostId = navigator.getNavHostId();
        NavigationRequest request = new NavigationRequest(action, 0, navOptions, null,
                navHostId, null, 42);
        viewModel.navigate(request);
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }
}
