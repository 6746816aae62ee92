/*
 * Base for navigators that send requests to a shared NavigationViewModel, which is resolved from
 * the Koin root scope on the first getViewModel call and cached afterwards. Subclasses supply only
 * the nav host id.
 */
package app.navigation;

import app.util.KoinHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;

public abstract class BaseNavigator implements KoinComponent {
    public final Object viewModel;

    public BaseNavigator() {
        // A SYNCHRONIZED lazy, so concurrent first calls resolve the view model only once.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(NavigationViewModel.class), null, null));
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
        // Mask 42 is 32+8+2, so popUpToId becomes -20 and args and deepLink become null, while
        // POPBACKSTACK, the options and the host id in the flags slot are kept.
        NavigationRequest request = new NavigationRequest(action, 0, navOptions, null,
                navHostId, null, 42);
        viewModel.navigate(request);
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }
}
