package app.ui2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.r0_2;
import androidx.room.w0_2;

import app.actions.SuspendAction;
import backpress.BackCallback;
import backpress.BackDispatcher;
import app.compose.lambdas.DispatchingLambda;
import app.factory.MainDispatcherHolder;
import util.CoroutineContextFactory;
import util.ObserverBinder;

import com.amazon.aws.console.mobile.base_ui.ToolbarTitles;
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.SwitchingInvoker;

import coroutinecontext.CoroutineContext;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.DispatcherHolder;
import coroutines.Job;
import dispatchers.Dispatcher;

import lazy.Lazy2;

import java.util.ArrayList;

/**
 * Fragment base class that syncs the host toolbar with its own style, titles and visibility, and
 * owns a coroutine scope tied to its lifetime.
 */
public abstract class BaseFragment extends Fragment implements CoroutineScope {

    public final CoroutineContext coroutineContext;

    public final boolean toolbarShowing;

    public ColorScheme toolbarStyle;

    public ToolbarTitles toolbarTitles;
    public final ArrayList pendingItems;

    public final boolean refreshOnResume;

    public final Lazy2 lazyObserver;

    public q0_2 observerHandle;
    public static final BaseFragmentCompanion Companion = new BaseFragmentCompanion();

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        Job job = CoroutineLauncher.newJob();
        Dispatcher dispatcher = DispatcherHolder.dispatcher;
        // Each fragment has its own job on the main dispatcher, so cancelling it in H stops only
        // this fragment's coroutines.
        this.coroutineContext = CoroutineContextFactory.combine(job, MainDispatcherHolder.main);
        this.toolbarShowing = true;
        this.toolbarStyle = ColorScheme.Dark;
        this.toolbarTitles = new ToolbarTitles(null, null, 3, null);
        this.pendingItems = new ArrayList();
        this.refreshOnResume = true;
        lazyObserver = new Lazy2(new SwitchingInvoker(17, this));
    }

    public BaseFragment() {
        Job job = CoroutineLauncher.newJob();
        Dispatcher dispatcher = DispatcherHolder.dispatcher;
        this.coroutineContext = CoroutineContextFactory.combine(job, MainDispatcherHolder.main);
        this.toolbarShowing = true;
        this.toolbarStyle = ColorScheme.Dark;
        this.toolbarTitles = new ToolbarTitles(null, null, 3, null);
        this.pendingItems = new ArrayList();
        this.refreshOnResume = true;
        lazyObserver = new Lazy2(new SwitchingInvoker(17, this));
    }

    @Override
    public void E(Context context) {
        context.getClass();
        super.E(context);
        // Style and titles are pushed only when they differ from, or add to, the host state, which
        // avoids needless restyling.
        if (getToolbarHost().getToolbarStyle() != this.toolbarStyle) {
            getToolbarHost().setToolbarStyle(this.toolbarStyle);
        }
        if (!this.toolbarTitles.isEmpty()) {
            getToolbarHost().setToolbarTitles(this.toolbarTitles);
        }
        Boolean isToolbarShowing = getToolbarHost().isToolbarShowing();
        // A null result means the host has no action bar, so visibility and back button are left
        // alone.
        if (isToolbarShowing != null) {
            boolean toolbarShowing = isToolbarShowing.booleanValue();
            boolean toolbarShowing2 = this.toolbarShowing;
            if (toolbarShowing != toolbarShowing2) {
                getToolbarHost().showToolbar(toolbarShowing2);
            }
            // Tests the host's state from before any showToolbar call in this method.
            if (toolbarShowing) {
                getToolbarHost().showToolbarBackButton(false);
            }
        }
        // Removes any earlier back callback so reattaching never leaves two registered.
        BackCallback callback = this.observerHandle;
        if (callback != null) {
            callback.remove();
        }
        BackDispatcher dispatcher = (BackDispatcher) lazyObserver.getValue();
        this.observerHandle = ObserverBinder.bind(dispatcher, this, new DispatchingLambda(3, this));
    }

    @Override
    public void F(Bundle bundle) {
        super.F(bundle);
        if (bundle != null) {
            String string = bundle.getString("toolbarStyle");
            // Restored values override the defaults set in the constructor.
            if (string != null) {
                this.toolbarStyle = ColorScheme.valueOf(string);
            }
            ToolbarTitles toolbarTitles = (ToolbarTitles) bundle.getParcelable("toolbarTitles");
            if (toolbarTitles != null) {
                this.toolbarTitles = toolbarTitles;
            }
        }
    }

    @Override
    public void H() {
        this.x0 = true;
        // Cancels every coroutine launched in this fragment's scope.
        CoroutineLauncher.cancel(this, null);
    }

    @Override
    public void M() {
        this.x0 = true;
        BackCallback callback = this.observerHandle;
        if (callback != null) {
            // The back callback is off while paused and, on resume, is on only when
            // refreshOnResume is true.
            callback.setEnabled(false);
        }
    }

    @Override
    public void N() {
        this.x0 = true;
        BackCallback callback = this.observerHandle;
        if (callback != null) {
            callback.setEnabled(this.refreshOnResume);
        }
    }

    @Override
    public void O(Bundle bundle) {
        // Saves the host's current style and titles, which F reads back on re-creation.
        bundle.putString("toolbarStyle", getToolbarHost().getToolbarStyle().name());
        bundle.putParcelable("toolbarTitles", getToolbarHost().getToolbarTitles());
    }

    public final ToolbarActivity getToolbarHost() {
        ToolbarActivity host;
        FragmentActivity activity = n();
        if (activity instanceof ToolbarActivity) {
            host = (ToolbarActivity) activity;
        } else {
            host = null;
        }
        if (host != null) {
            return host;
        }
        // The fragment is usable only inside a ToolbarActivity; any other host throws here.
        throw new ClassCastException(n() + " must implement " + ToolbarActivity.class);
    }

    public boolean isRefreshAllowed() {
        return false;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public static void launchWithScope(BaseFragment baseFragment, w0_2 action, r0_2 lifecycleOwner) {
        CoroutineLauncher.launch(i1_2.f(baseFragment.u()), null, null, new SuspendAction(action, baseFragment, lifecycleOwner, null, 4), 3);
    }

}
