/*
 * When the lifecycle starts, refreshes the feed view model with INTERNAL as the source. If the
 * fragment was marked feed-visible, the flag is cleared and a refresh happens only when the feed
 * status is ERROR. LogFacade is flushed on every path that passes the view check.
 */
package app.feed2;

import androidx.lifecycle.LifecycleOwner;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment;

import app.logging.LogFacade;

public final class FeedLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public final FeedTabFragment fragment;

    public FeedLifecycleObserver(FeedTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Does nothing until the fragment's view is set.
        if (this.fragment.getView() == null) {
            return;
        }
        // The visible flag is cleared here, so the next start refreshes unless the flag is set
        // again in between.
        if (this.fragment.isFeedVisible()) {
            this.fragment.setFeedVisible(false);
            if (this.fragment.getViewModel().getFeedStatus().getValue() == FeedStatus.ERROR) {
                LogFacade logger = LogFacade.INSTANCE;
                logger.getClass();
                LogFacade.INSTANCE.flush();
                this.fragment.getViewModel().refresh(FeedViewModel.RefreshSource.INTERNAL);
            } else {
                LogFacade logger = LogFacade.INSTANCE;
                logger.getClass();
                LogFacade.INSTANCE.flush();
            }
        } else {
            // If the feed is not marked visible, the refresh always happens, whatever the status.
            LogFacade logger = LogFacade.INSTANCE;
            logger.getClass();
            LogFacade.INSTANCE.flush();
            this.fragment.getViewModel().refresh(FeedViewModel.RefreshSource.INTERNAL);
        }
    }
}
