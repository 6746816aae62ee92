/*
 * Swipe-to-refresh wiring like SwipeRefreshFragment, built with BaseFragment's no-layout
 * constructor. onViewCreated looks the layout up by a fixed view id. It attaches this fragment as
 * listener when refresh is enabled and otherwise disables and drops the layout. onRefresh runs
 * onRefreshStarted, then stops the spinner. onPause disables gestures, onResume re-enables them
 * when refresh is allowed, and onDestroyView clears and releases the layout.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshScreen extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Always true; overriding isRefreshEnabled is how a subclass turns refresh off.
     */
    public final boolean refreshEnabled;
    public final int swipeLayoutId;

    public SwipeRefreshLayout swipeRefresh;

    public SwipeRefreshScreen() {
        this.refreshEnabled = true;
        this.swipeLayoutId = 2131362601;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        boolean isRefreshEnabled = isRefreshEnabled();
        int layoutId = this.swipeLayoutId;
        // The layout is looked up only inside onViewCreated, so swipeRefresh stays null until the view exists.
        if (isRefreshEnabled) {
            SwipeRefreshLayout root = (SwipeRefreshLayout) view.findViewById(layoutId);
            this.swipeRefresh = root;
            if (root != null) {
                root.setOnRefreshListener(this);
            }
            return;
        }
        // Even with refresh off, the layout is found so it can be disabled and unhooked before the
        // field is nulled.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(layoutId);
        this.swipeRefresh = swipeRefreshLayout;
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
        // The spinner stops right after the hook returns.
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
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only ever enables; with isRefreshEnabled false, the layout stays as onPause left
        // it.
        if (isRefreshEnabled()) {
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the field makes onPause, onResume and onRefresh do nothing until the next
        // onViewCreated.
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
