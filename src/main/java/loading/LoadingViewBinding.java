package loading;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The view binding of the loading overlay that screens include: its progress indicator
 * (progressBarLoading), which the including binding looks up and hands in.
 */
public final class LoadingViewBinding {
    public final CircularProgressIndicator progressBarLoading;

    public LoadingViewBinding(CircularProgressIndicator progressBarLoading) {
        this.progressBarLoading = progressBarLoading;
    }
}
