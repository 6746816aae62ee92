package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/deep_link_screen.xml (the deep link screen's empty frame; no view is bound). */
public final class DeepLinkScreenBinding implements ViewBinding {
    private final FrameLayout rootView;

    private DeepLinkScreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DeepLinkScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.deep_link_screen, null, false));
    }

    public static DeepLinkScreenBinding bind(View rootView) {
        return new DeepLinkScreenBinding((FrameLayout) rootView);
    }
}
