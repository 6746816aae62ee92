package app.feed2;

import androidx.lifecycle.e0_2;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment;

/**
 * Refreshes the feed on start unless a single skip was requested.
 */
public final class FeedLifecycleObserver implements androidx.lifecycle.h_2 {
    public final FeedTabFragment fragment;

    public FeedLifecycleObserver(FeedTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart(e0_2 owner) {
        // Does nothing until the fragment's z0 is set.
        if (this.fragment.z0 == null) {
            return;
        }
        // The skip flag is consumed once; even then a feed left in ERROR is refreshed so the
        // failure is retried.
        if (this.fragment.skipNextRefresh) {
            this.fragment.skipNextRefresh = false;
            if (this.fragment.getViewModel().getFeedStatus().getValue() == FeedStatus.ERROR) {
                i.a_2 logger = sx.a_2.a;
                logger.getClass();
                i.a_2.j(new Object[0]);
                this.fragment.getViewModel().refresh(FeedViewModel.RefreshSource.INTERNAL);
            } else {
                i.a_2 logger = sx.a_2.a;
                logger.getClass();
                i.a_2.j(new Object[0]);
            }
        } else {
            i.a_2 logger = sx.a_2.a;
            logger.getClass();
            i.a_2.j(new Object[0]);
            this.fragment.getViewModel().refresh(FeedViewModel.RefreshSource.INTERNAL);
        }
    }
}
