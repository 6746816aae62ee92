/*
 * Base fragment that connects an optional SwipeRefreshLayout, found by a fixed view id, to a
 * refresh hook. With refresh enabled, the layout calls onRefresh, which runs onRefreshStarted and
 * stops the spinner at once. Otherwise the layout is disabled and the reference is dropped.
 * onPause turns gestures off, onResume restores them, and onDestroyView empties the layout and
 * releases it.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Always true here; a subclass turns refresh off by overriding isRefreshEnabled, which
     * onViewCreated and onResume read.
     */
    public final boolean refreshEnabled;
    public final int swipeLayoutId;

    public SwipeRefreshLayout swipeRefresh;

    public SwipeRefreshFragment() {
        // With 0, Fragment gets no layout to inflate, so a subclass supplies the view itself.
        this(0);
    }

    public SwipeRefreshFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.refreshEnabled = true;
        this.swipeLayoutId = 2131362601;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // Null when the view has no such child; every later use checks for null.
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(this.swipeLayoutId);
        boolean isRefreshEnabled = isRefreshEnabled();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (isRefreshEnabled) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(this);
            }
            return;
        }
        // The listener is cleared before the field is nulled, so onResume and onRefresh then do
        // nothing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setOnRefreshListener(null);
        }
        this.swipeRefresh = null;
    }

    public boolean isRefreshEnabled() {
        return this.refreshEnabled;
    }

    public void onRefreshStarted() {
    }

    @Override
    public final void onRefresh() {
        // The indicator is cleared as soon as the hook returns and does not wait for any work the
        // hook starts asynchronously.
        onRefreshStarted();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            // Gestures are off while paused; onResume turns them back on according to isRefreshEnabled.
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isRefreshEnabled());
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so the layout keeps no listener pointing back at
        // this fragment.
        ViewGroup swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.removeAllViews();
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setEnabled(false);
        }
        SwipeRefreshLayout swipeRefreshLayout3 = this.swipeRefresh;
        if (swipeRefreshLayout3 != null) {
            swipeRefreshLayout3.setOnRefreshListener(null);
        }
        this.swipeRefresh = null;
        super.onDestroyView();
    }
}
