package app.devicename;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.m0;

import app.actions.SwitchLambda;
import app.binding.FragmentViewBinding;
import app.di.ScreenViewModelProvider;
import app.dialogs.DialogClickListener;
import app.region.CallbackAdapter;
import app.ui2.CoroutineFragment;
import app.ui3.FocusHighlightListener;

import com.amazon.aws.console.mobile.R$dimen;
import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.R$style;
import com.amazon.aws.console.mobile.views.TextFieldView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import js.s_2;

import notifications.ActionLambda;

import qt.a0_2;

/**
 * Dialog for entering a device nickname; survives recreation by saving the typed text and submit
 * flag in the instance state bundle.
 */
public final class DeviceNameDialogFragment extends CoroutineFragment {
    public static final DeviceNameCompanion Companion = new DeviceNameCompanion();
    public final Object analyticsLazy;
    public FragmentViewBinding binding;
    public boolean submitState;
    public boolean textWatchActive;
    public final Object viewModelLazy;

    public DeviceNameDialogFragment() {
        // The view model is created lazily without locking, which assumes access only from the
        // main thread; the analytics lookup is synchronized.
        ValueProvider valueProvider = new ValueProvider(this, 1);
        ScreenViewModelProvider viewModelProvider =
                new ScreenViewModelProvider(this, valueProvider, 25);
        this.viewModelLazy = is.a_2.c(is.h_2.NONE,
                viewModelProvider);

        ValueProvider valueProvider2 = new ValueProvider(this, 0);
        this.analyticsLazy = is.a_2.c(is.h_2.SYNCHRONIZED,
                valueProvider2);

        // Set in the constructor so the full-screen style applies before the dialog is built.
        g0(0, R$style.FullscreenDialogTheme);
    }

    public final DeviceNameViewModel getViewModel() {
        return (DeviceNameViewModel) ((is.g_2) viewModelLazy).getValue();
    }

    // Falls back to a freshly inflated binding while the view does not exist
    public final FragmentViewBinding getBinding() {
        FragmentViewBinding binding = this.binding;
        if (binding == null) {
            // The fallback binding is not attached to any screen, so reads and writes through it
            // after the view is destroyed do not reach the visible field.
            binding = FragmentViewBinding.bindDeviceName(LayoutInflater.from(W()));
        }
        return binding;
    }

    @Override
    public final void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);

        // device name view state restored
        if (savedInstanceState != null) {

            String stateTitle =
                    savedInstanceState.getString("dev_edit_text_state", null);
            if (stateTitle != null) {
                ((TextFieldView) getBinding().fourthView).getTextInputEditText().setText(stateTitle);
            }
        }

        // get submit flag value if saved
        if (savedInstanceState != null) {
            String str = "is_submit_state";
            boolean value = false;
            // Defaults to false when the key is absent.
            this.submitState = savedInstanceState.getBoolean(str, value);
        }
    }

    @Override
    public final View G(LayoutInflater layoutInflater, ViewGroup viewGroup,
                        Bundle savedInstanceState) {
        this.binding = FragmentViewBinding.bindDeviceName(layoutInflater);
        CoordinatorLayout rootView = (CoordinatorLayout) getBinding().rootView;
        return rootView;
    }

    @Override
    public final void H() {
        super.H();
        // Clearing the binding when the view is destroyed keeps the destroyed views from being
        // held by the fragment.
        this.binding = null;
    }

    @Override
    public final void O(Bundle outState) {
        super.O(outState);

        // save the current value of the edit text
        Editable text = ((TextFieldView) getBinding().fourthView).getTextInputEditText().getText();
        if (text != null) {
            String string = text.toString();
            if (string != null) {
                // The key must match the one read when the state is restored, or the typed name is
                // lost on recreation.
                outState.putString("dev_edit_text_state", string);
            }
        }
        outState.putBoolean("is_submit_state", this.submitState);
    }

    @Override
    public final void P() {
        super.P();
        DeviceNameViewModel viewModel = getViewModel();
        // Starts the view model's work on its own scope, so it is cancelled with the view model
        // rather than with the view.
        a0_2.B(i1_2.h(viewModel), null, null, new DeviceNameLaunchBlock(viewModel, null, 1), 3);
        Dialog dialog = this.d1_3;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, which makes the dialog fill the
                // window.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final void S(View view, Bundle savedInstanceState) {
        DeviceNameTextWatcher watcher = new DeviceNameTextWatcher(0, this);
        TextFieldView nameField = (TextFieldView) getBinding().fourthView;
        nameField.getTextViewTitle().setText(t(R$string.device_nick_name));
        nameField.getTextViewTitle().setTextSize(0,
                nameField.getResources().getDimension(R$dimen.fontSizeSub1));
        nameField.getTextViewSubtitle().setText(t(R$string.device_name_desc));
        nameField.getTextViewSubtitle().setTextSize(0,
                nameField.getResources().getDimension(R$dimen.fontSizeSub2));

        nameField.getTextViewHint().setText(
                getViewModel().buildErrorSpannable(s_2.a),
                TextView.BufferType.SPANNABLE);
        // 4 is View.INVISIBLE: the hint keeps its space in the layout, so showing errors later
        // does not shift the field.
        nameField.getTextViewHint().setVisibility(4);
        nameField.getTextInputEditText().setOnFocusChangeListener(
                new FocusHighlightListener(2, nameField, this));
        // The watcher is attached after the hint is set up; it still does nothing until
        // textWatchActive is set.
        nameField.getTextInputEditText().addTextChangedListener(watcher);

        TextInputEditText deviceNameView =
                ((TextFieldView) getBinding().fourthView).getTextInputEditText();
        TextView deviceNameErrorView =
                ((TextFieldView) getBinding().fourthView).getTextViewHint();
        ((MaterialButton) getBinding().secondView).setOnClickListener(
                new DialogClickListener(9, this));

        m0 errorsLiveData = getViewModel().errors;
        ActionLambda errorsObserver = new ActionLambda(1, deviceNameErrorView, this);
        // Observers are bound to this fragment's lifecycle, so they stop when it stops.
        errorsLiveData.e(this, new CallbackAdapter(errorsObserver, 3));

        m0 nameLiveData = getViewModel().nameData;
        DeviceNameSubmitLambda nameObserver = new DeviceNameSubmitLambda(this, 0);
        nameLiveData.e(this, new CallbackAdapter(nameObserver, 3));

        m0 hintLiveData = getViewModel().validationHintData;
        SwitchLambda hintObserver = new SwitchLambda(29, deviceNameView);
        hintLiveData.e(this, new CallbackAdapter(hintObserver, 3));

        m0 submitLiveData = getViewModel().submitEnabled;
        DeviceNameSubmitLambda submitObserver = new DeviceNameSubmitLambda(this, 1);
        submitLiveData.e(this, new CallbackAdapter(submitObserver, 3));
    }
}
