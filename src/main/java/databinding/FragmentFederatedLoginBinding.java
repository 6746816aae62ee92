package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of layout/fragment_federated_login.xml (the federated sign-in form). */
public final class FragmentFederatedLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextInputEditText textInputEditDomain;
    public final Button submitButton;

    private FragmentFederatedLoginBinding(LinearLayout rootView, Toolbar toolbar,
            TextInputEditText textInputEditDomain, Button submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textInputEditDomain = textInputEditDomain;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFederatedLoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_federated_login, null, false));
    }

    public static FragmentFederatedLoginBinding bind(View rootView) {
        return new FragmentFederatedLoginBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.text_input_edit_domain), rootView.findViewById(R.id.submit_button));
    }
}
