/*
 * Shows a screen whose button asks the login view model to check for an update. The view model is
 * resolved lazily through Koin against the host activity's ViewModelStore, so the fragment shares
 * the activity's instance rather than owning one. The view binding lives from onCreateView until
 * onDestroyView, and onViewCreated wires the button's click to requestUpdateCheck.
 */
package com.amazon.aws.console.mobile.ui.updates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import binding.ProsecutedUpdateBinding;
import app.util.KoinHolder;
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel;
import app.ui2.ColorScheme;
import app.ui2.ToolbarActivity;

import app.ui2.BaseFragment;
import com.google.android.material.button.MaterialButton;

import org.koin.viewmodel.GetViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

public final class ProsecutedUpdateFragment extends BaseFragment {
    public static ProsecutedUpdateFragment newInstance() {
        return new ProsecutedUpdateFragment();
    }

    public ProsecutedUpdateBinding binding;
    /**
     * Typed as Object and cast to Lazy at use. NONE mode does no locking, so it must only be read
     * from one thread. The first read calls requireActivity, which throws if the fragment is not
     * attached.
     */
    public final Object lazyViewModel;

    public ProsecutedUpdateFragment() {
        this.lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(LoginViewModel.class), requireActivity().getViewModelStore(), null, requireActivity().getDefaultViewModelCreationExtras(), null, KoinHolder.get().getScopeRegistry().getRootScope(), null));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a ToolbarActivity host gets the dark toolbar; any other host is left as it is.
        if (getActivity() instanceof ToolbarActivity) {
            FragmentActivity context2 = getActivity();
            ((ToolbarActivity) context2).setToolbarStyle(ColorScheme.Dark);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ProsecutedUpdateBinding.inflate(inflater);
        ProsecutedUpdateBinding prosecutedUpdateBinding = this.binding;
        ConstraintLayout root = (ConstraintLayout) prosecutedUpdateBinding.rootView;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable once its
        // view is gone.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ProsecutedUpdateBinding prosecutedUpdateBinding = this.binding;
        // Falls back to a fresh binding when the view binding was already released
        if (prosecutedUpdateBinding == null) {
            prosecutedUpdateBinding = ProsecutedUpdateBinding.inflate(LayoutInflater.from(requireContext()));
        }
        ((MaterialButton) prosecutedUpdateBinding.editTextContact).setOnClickListener(v -> ((LoginViewModel) ((Lazy) this.lazyViewModel).getValue()).requestUpdateCheck());
    }
}
