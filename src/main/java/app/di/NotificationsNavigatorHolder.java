/*
 * Wraps one fragment so navigation can be requested on it at any point in the fragment's life, and
 * resolves the app-wide NavigationViewModel from Koin's root scope on first use. navigate runs a
 * NavDirections on the fragment's NavController at once when the fragment has no view, and
 * otherwise holds it until the view lifecycle is resumed.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.PausingDispatcherKt;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.navigation.NavigationViewModel;
import app.util.KoinHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Notifications Navigator presenter.
 *
 */
public final class NotificationsNavigatorHolder implements KoinComponent {

    public final Fragment fragment;
    /**
     * Holds a kotlin Lazy typed as Object; getPresenter unwraps it, so the Koin lookup happens
     * once, on the first call, under a lock.
     */
    public final Object presenter;

    public NotificationsNavigatorHolder(Fragment fragment) {
        // Dereferences the argument so a null fragment fails here with a NullPointerException
        // rather than later.
        fragment.getClass();
        this.fragment = fragment;
        this.presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(NavigationViewModel.class), null, null));
    }

    public final NavigationViewModel getPresenter() {
        return (NavigationViewModel) ((Lazy) this.presenter).getValue();
    }

    public final void navigate(NavDirections directions) {
        if (directions != null) {
            Function0 navigationAction = () -> { FragmentKt.findNavController(this.fragment).navigate(directions); return Unit.INSTANCE; };
            // With a view, the move is launched in the view lifecycle scope and waits until
            // RESUMED, so it is dropped if the view is destroyed first; without a view it runs
            // straight away.
            if (this.fragment.getView() != null) {
                LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PausingDispatcherKt.whenResumed(owner.getLifecycle(), (resumedScope, c) -> navigationAction.invoke(), continuation));
                return;
            }
            navigationAction.invoke();
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getKoin();
    }
}
