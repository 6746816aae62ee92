package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.i1_2;
import androidx.navigation.NavDirections;

import app.actions2.TaggedLambda;
import app.async.SuspendTaskLambda;
import app.metrics.KoinServiceProvider;
import app.navigation.NavigationViewModel;
import app.notifications.ui.ActionSuspendLambda;
import app.util.KoinHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import qt.a0_2;

/**
 * Notifications Navigator presenter.
 *
 */
public final class NotificationsNavigatorHolder implements KoinComponent {

    public final Fragment fragment;
    public final Object presenter;

    public NotificationsNavigatorHolder(Fragment fragment) {
        fragment.getClass();
        this.fragment = fragment;
        this.presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(this, 11));
    }

    public final NavigationViewModel getPresenter() {
        return (NavigationViewModel) ((Lazy) this.presenter).getValue();
    }

    public final void navigate(NavDirections directions) {
        if (directions != null) {
            TaggedLambda navigationAction = new TaggedLambda(14, this, directions);
            if (this.fragment.z0 != null) {
                ActionSuspendLambda taskLambda = new ActionSuspendLambda(navigationAction, null, 2);
                a0_2.B(i1_2.f(this.fragment.u()), null, null, new SuspendTaskLambda(taskLambda, null, 20), 3);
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
