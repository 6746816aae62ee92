package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/fragment_identities.xml (IdentitiesFragment). */
public final class FragmentIdentitiesBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final ComposeView emptyState;
    public final LinearLayout listContainer;
    public final ImageView viewBiometricsEnable;
    public final ComposeView composeB;
    public final RecyclerView recyclerView;
    public final Button roleSignIn;
    public final Button signInAsDifferent;
    public final ProgressBar signIn;

    private FragmentIdentitiesBinding(FrameLayout rootView, Toolbar toolbar, ComposeView emptyState,
            LinearLayout listContainer, ImageView viewBiometricsEnable, ComposeView composeB,
            RecyclerView recyclerView, Button roleSignIn, Button signInAsDifferent, ProgressBar signIn) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.listContainer = listContainer;
        this.viewBiometricsEnable = viewBiometricsEnable;
        this.composeB = composeB;
        this.recyclerView = recyclerView;
        this.roleSignIn = roleSignIn;
        this.signInAsDifferent = signInAsDifferent;
        this.signIn = signIn;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentIdentitiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentIdentitiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_identities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentIdentitiesBinding bind(View rootView) {
        return new FragmentIdentitiesBinding((FrameLayout) rootView, rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.empty_state), rootView.findViewById(R.id.list_container),
                rootView.findViewById(R.id.view_biometrics_enable), rootView.findViewById(R.id.compose_b),
                rootView.findViewById(R.id.recycler_view), rootView.findViewById(R.id.role_sign_in),
                rootView.findViewById(R.id.sign_in_as_different), rootView.findViewById(R.id.sign_in));
    }
}
