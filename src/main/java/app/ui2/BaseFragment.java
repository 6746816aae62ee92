/*
 * Base for fragments hosted by a ToolbarActivity. Each instance owns a coroutine scope on the main
 * dispatcher. On attach it pushes its toolbar style, titles and visibility onto the host and
 * installs a back-press callback whose handling depends on refreshOnResume and isRefreshAllowed.
 * Style and titles survive re-creation through the saved-state bundle, which is written from the
 * host's current values and read back in onCreate. The callback is replaced on every attach,
 * switched off in onPause and on again in onResume, and the scope is cancelled in onDestroy.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.amazon.aws.console.mobile.base_ui.ToolbarTitles;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements CoroutineScope {

    /**
     * Returned by getCoroutineContext, so every launch on this fragment as a scope uses this job
     * and dispatcher.
     */
    public final CoroutineContext coroutineContext;

    /**
     * Wanted toolbar visibility; onAttach shows or hides the host toolbar to match it. Both
     * constructors set it to true.
     */
    public final boolean toolbarShowing;

    /**
     * Pushed to the host in onAttach. Starts as Dark and is replaced in onCreate by a style saved
     * in the bundle, if one is there.
     */
    public ColorScheme toolbarStyle;

    /**
     * Pushed to the host only when at least one title is non-null, so the default pair leaves the
     * host's titles untouched.
     */
    public ToolbarTitles toolbarTitles;
    /**
     * launchWithScope appends each LiveData it observes; as a plain list, observing the same
     * LiveData twice adds it twice.
     */
    public final ArrayList pendingItems;

    /**
     * When false, the back callback always hands the press on and onResume leaves the callback
     * disabled.
     */
    public final boolean refreshOnResume;

    /**
     * Resolved on first use in onAttach, because requireActivity throws IllegalStateException
     * while no activity is attached.
     */
    public final Lazy lazyBackDispatcher;

    /**
     * Callback registered by the latest onAttach; the old one is removed before a new one is
     * added, so repeated attaches don't stack callbacks.
     */
    public OnBackPressedCallback observerHandle;
    public static final BaseFragmentCompanion Companion = new BaseFragmentCompanion();

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        Job job = JobKt.Job(null);
        // Each fragment has its own job on the main dispatcher, so cancelling it in onDestroy stops only
        // this fragment's coroutines.
        this.coroutineContext = job.plus(Dispatchers.getMain());
        this.toolbarShowing = true;
        this.toolbarStyle = ColorScheme.Dark;
        this.toolbarTitles = new ToolbarTitles(null, null);
        this.pendingItems = new ArrayList();
        this.refreshOnResume = true;
        lazyBackDispatcher = LazyKt.lazy(() -> requireActivity().getOnBackPressedDispatcher());
    }

    public BaseFragment() {
        Job job = JobKt.Job(null);
        this.coroutineContext = job.plus(Dispatchers.getMain());
        this.toolbarShowing = true;
        this.toolbarStyle = ColorScheme.Dark;
        this.toolbarTitles = new ToolbarTitles(null, null);
        this.pendingItems = new ArrayList();
        this.refreshOnResume = true;
        lazyBackDispatcher = LazyKt.lazy(() -> requireActivity().getOnBackPressedDispatcher());
    }

    @Override
    public void onAttach(Context context) {
        // Throws NullPointerException on a null context.
        context.getClass();
        super.onAttach(context);
        // getToolbarHost throws ClassCastException here if the activity is not a ToolbarActivity.
        // Setting the style also restyles the host, so the call is skipped when the style already
        // matches.
        if (getToolbarHost().getToolbarStyle() != this.toolbarStyle) {
            getToolbarHost().setToolbarStyle(this.toolbarStyle);
        }
        if (this.toolbarTitles.getTitle() != null || this.toolbarTitles.getSubtitle() != null) {
            getToolbarHost().setToolbarTitles(this.toolbarTitles);
        }
        // Null when the host has no action bar; visibility and the back button are then left
        // alone.
        Boolean isToolbarShowing = getToolbarHost().isToolbarShowing();
        if (isToolbarShowing != null) {
            boolean toolbarShowing = isToolbarShowing.booleanValue();
            boolean toolbarShowing2 = this.toolbarShowing;
            if (toolbarShowing != toolbarShowing2) {
                getToolbarHost().showToolbar(toolbarShowing2);
            }
            // This tests the host's visibility before any change. Example: the host was showing
            // and the fragment also wants true, so show is not called but the back button is still
            // cleared.
            if (toolbarShowing) {
                getToolbarHost().showToolbarBackButton(false);
            }
        }
        OnBackPressedCallback callback = this.observerHandle;
        if (callback != null) {
            callback.remove();
        }
        // Registered with this fragment as lifecycle owner and enabled at once; the lambda
        // receives the callback itself, which it toggles.
        OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) lazyBackDispatcher.getValue();
        this.observerHandle = OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, backCallback -> {
            // Without interception the callback is switched off first, so the back event goes to
            // the next handler instead of coming back here.
            if (!this.refreshOnResume) {
                backCallback.setEnabled(false);
                dispatcher.onBackPressed();
            } else {
                // isRefreshAllowed decides whether the callback stays on; false passes the event on,
                // after which the callback is on again, so later back presses reach this screen.
                boolean isEnabled = isRefreshAllowed();
                backCallback.setEnabled(isEnabled);
                if (!isEnabled) {
                    dispatcher.onBackPressed();
                    backCallback.setEnabled(true);
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Null on a first creation. A missing key keeps the constructor default, and valueOf
        // throws IllegalArgumentException if the stored name is not a ColorScheme constant.
        if (bundle != null) {
            String string = bundle.getString("toolbarStyle");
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
    public void onDestroy() {
        super.onDestroy();
        // Cancels the job inside coroutineContext, which stops the coroutines started on this
        // scope.
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disabled while paused, so back presses skip this handler until onResume.
        OnBackPressedCallback callback = this.observerHandle;
        if (callback != null) {
            callback.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OnBackPressedCallback callback = this.observerHandle;
        if (callback != null) {
            callback.setEnabled(this.refreshOnResume);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saves the host's current style and titles, which onCreate reads back on re-creation.
        bundle.putString("toolbarStyle", getToolbarHost().getToolbarStyle().name());
        bundle.putParcelable("toolbarTitles", getToolbarHost().getToolbarTitles());
    }

    /**
     * Throws ClassCastException when the activity is another type, and also when the fragment is
     * detached and getActivity returns null.
     */
    public final ToolbarActivity getToolbarHost() {
        ToolbarActivity host;
        FragmentActivity activity = getActivity();
        if (activity instanceof ToolbarActivity) {
            host = (ToolbarActivity) activity;
        } else {
            host = null;
        }
        if (host != null) {
            return host;
        }
        throw new ClassCastException(getActivity() + " must implement " + ToolbarActivity.class);
    }

    /**
     * Default false: with refreshOnResume true, each press is then handed on. A subclass returning
     * true keeps the callback on, so the press is consumed and nothing further happens.
     */
    public boolean isRefreshAllowed() {
        return false;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /**
     * Uses the view lifecycle's scope rather than this fragment's job, so a view must exist;
     * otherwise getViewLifecycleOwner throws IllegalStateException.
     */
    public static void launchWithScope(BaseFragment fragment, LiveData liveData, Observer observer) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            // The observer is bound to the view lifecycle, and the LiveData is remembered here
            // afterwards.
            liveData.observe(fragment.getViewLifecycleOwner(), observer);
            fragment.pendingItems.add(liveData);
            return Unit.INSTANCE;
        });
    }

}
