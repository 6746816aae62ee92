/*
 * Full-screen dialog where the user enters a device nickname and submits it. The fragment builds
 * its views, validates text as it is typed and on submit, and shows the broken rules by coloring
 * lines of the hint through the view model's errors LiveData. Submission runs in two coroutines:
 * one on the fragment's own scope, guarded by submitState, calls DeviceNameViewModel.validate and
 * then launches the send on the view model's scope. The typed text and submitState are saved in
 * the instance state and read back in onCreate and onViewCreated.
 */
package app.devicename;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.FragmentViewBinding;
import app.logging.LogFacade;
import app.region.CallbackAdapter;
import app.ui2.CoroutineFragment;
import app.ui3.FocusHighlightListener;
import app.util.KoinHolder;
import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.TextFieldView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.viewmodel.GetViewModelKt;

public final class DeviceNameDialogFragment extends CoroutineFragment {
    public static final DeviceNameCompanion Companion = new DeviceNameCompanion();
    public final Object analyticsLazy;
    public FragmentViewBinding binding;
    /**
     * True from a submit tap until validation rejects the name; it is saved and restored, so a
     * recreated dialog keeps ignoring submit taps while it is true.
     */
    public boolean submitState;
    public boolean textWatchActive;
    public final Object viewModelLazy;

    public DeviceNameDialogFragment() {
        // Kind 1 makes invoke return this fragment, so the view model lives in the fragment's own
        // ViewModelStore and is resolved from the Koin root scope on the first getViewModel call.
        ValueProvider valueProvider = new ValueProvider(this, 1);
        // The view model in the owner's store (ScreenViewModelProvider's Koin view model lookup)
        Function0 viewModelProvider =
                () -> GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(DeviceNameViewModel.class), ((ViewModelStoreOwner) valueProvider.invoke()).getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, KoinHolder.get().getScopeRegistry().getRootScope(), null);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                viewModelProvider);

        // Kind 0 resolves a ScopedConsentChecker from the Koin root scope; SYNCHRONIZED
        // initializes it once even when it is first read from several threads, unlike the NONE
        // lazy above.
        ValueProvider valueProvider2 = new ValueProvider(this, 0);
        this.analyticsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                valueProvider2);

        setStyle(0, R.style.FullscreenDialogTheme);
    }

    public final DeviceNameViewModel getViewModel() {
        return (DeviceNameViewModel) ((Lazy) viewModelLazy).getValue();
    }

    // Falls back to a freshly inflated binding while the view does not exist
    public final FragmentViewBinding getBinding() {
        // The fallback binding is not stored in the field, so each call without a view inflates a
        // new one whose text field is empty.
        FragmentViewBinding binding = this.binding;
        if (binding == null) {
            binding = FragmentViewBinding.bindDeviceName(LayoutInflater.from(requireContext()));
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get submit flag value if saved
        if (savedInstanceState != null) {
            // Key shared with onSaveInstanceState; a missing key leaves the flag false.
            String str = "is_submit_state";
            boolean value = false;
            this.submitState = savedInstanceState.getBoolean(str, value);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                        Bundle savedInstanceState) {
        // Stored before getBinding is called, so getBinding returns this binding and not a
        // throwaway one.
        this.binding = FragmentViewBinding.bindDeviceName(layoutInflater);
        CoordinatorLayout rootView = (CoordinatorLayout) getBinding().rootView;
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held while the fragment lives on;
        // getBinding falls back after this.
        this.binding = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save the current value of the edit text
        Editable text = ((TextFieldView) getBinding().thirdView).getTextInputEditText().getText();
        // Skipped when the field has no text, so onViewCreated then finds no saved string and
        // leaves the field as it is.
        if (text != null) {
            String string = text.toString();
            if (string != null) {
                outState.putString("dev_edit_text_state", string);
            }
        }
        outState.putBoolean("is_submit_state", this.submitState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        DeviceNameViewModel viewModel = getViewModel();
        // Each onStart launches another DeviceNameLaunchBlock on the view model's scope, which is
        // tied to the view model and not to the fragment's start and stop.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceNameLaunchBlock(viewModel, null, 1));
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Both dimensions match the parent, so the dialog window fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The watcher is added to the field only after any saved text is restored below, so
        // restoring does not run validation.
        TextWatcher watcher = new NameTextWatcher();
        TextFieldView nameField = (TextFieldView) getBinding().thirdView;
        nameField.getTextViewTitle().setText(getString(R.string.device_nick_name));
        nameField.getTextViewTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                nameField.getResources().getDimension(R.dimen.fontSizeSub1));
        nameField.getTextViewSubtitle().setText(getString(R.string.device_name_desc));
        nameField.getTextViewSubtitle().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                nameField.getResources().getDimension(R.dimen.fontSizeSub2));

        // device name view state restored
        if (savedInstanceState != null) {

            String stateTitle =
                    savedInstanceState.getString("dev_edit_text_state", null);
            if (stateTitle != null) {
                nameField.getTextInputEditText().setText(stateTitle);
            }
        }

        // An empty list yields the rules text with no red lines, so the hint starts as plain
        // rules.
        nameField.getTextViewHint().setText(
                getViewModel().buildErrorSpannable(CollectionsKt.emptyList()),
                TextView.BufferType.SPANNABLE);
        // Invisible, not gone: the hint keeps its space in the layout, so showing errors later
        // does not shift the field.
        nameField.getTextViewHint().setVisibility(View.INVISIBLE);
        nameField.getTextInputEditText().setOnFocusChangeListener(
                new FocusHighlightListener(2, nameField, this));
        nameField.getTextInputEditText().addTextChangedListener(watcher);

        // Captured once for the observers below; they run only while this view's lifecycle is
        // alive, so these references belong to the current view.
        TextInputEditText deviceNameView =
                ((TextFieldView) getBinding().thirdView).getTextInputEditText();
        TextView deviceNameErrorView =
                ((TextFieldView) getBinding().thirdView).getTextViewHint();
        ((MaterialButton) getBinding().firstView).setOnClickListener(
                v -> onSubmitClicked());

        LiveData errorsLiveData = getViewModel().errors;
        // The hint lists the rules, the broken ones in red
        Function1 errorsObserver = errors -> {
            deviceNameErrorView.setText(getViewModel().buildErrorSpannable((java.util.List) errors), TextView.BufferType.SPANNABLE);
            return Unit.INSTANCE;
        };
        // Observers are bound to the view's lifecycle, so they go when the view is destroyed.
        errorsLiveData.observe(getViewLifecycleOwner(), new CallbackAdapter(errorsObserver, 3));

        // nameData also carries the failure text that the exception handler in submitName posts.
        LiveData nameLiveData = getViewModel().nameData;
        DeviceNameSubmitLambda nameObserver = new DeviceNameSubmitLambda(this, 0);
        nameLiveData.observe(getViewLifecycleOwner(), new CallbackAdapter(nameObserver, 3));

        // validationHintData is the view model's validationHint object; setText in the observer
        // below also fires the text watcher added above.
        LiveData hintLiveData = getViewModel().validationHintData;
        // The loaded name goes into the field (SwitchLambda's else case)
        Function1 hintObserver = name -> {
            deviceNameView.setText((String) name);
            return Unit.INSTANCE;
        };
        hintLiveData.observe(getViewLifecycleOwner(), new CallbackAdapter(hintObserver, 3));

        // submitEnabled is set true when a valid name is sent and posted false when the send
        // fails.
        LiveData submitLiveData = getViewModel().submitEnabled;
        DeviceNameSubmitLambda submitObserver = new DeviceNameSubmitLambda(this, 1);
        submitLiveData.observe(getViewLifecycleOwner(), new CallbackAdapter(submitObserver, 3));
    }

    // The submit tap (DispatchClickListener case 9): the flag is set before launching, so further
    // taps while it is true start no second submission.
    private void onSubmitClicked() {
        // submitState is reset only when validation fails; a send that succeeds or fails leaves it
        // true.
        if (!this.submitState) {
            this.submitState = true;
            // Launched on the fragment's own scope, with DeviceNameErrorHandler kind 0 logging and
            // toasting any exception thrown in this block.
            BuildersKt.launch(this, new DeviceNameErrorHandler(this, 0), CoroutineStart.DEFAULT,
                    (scope, continuation) -> {
                        submitName();
                        return Unit.INSTANCE;
                    });
        }
    }

    // The submit block (MultiSuspendLambda case 5 on this view model): a valid name is sent on the
    // view model's scope; an invalid one only clears the pending flag.
    private void submitName() {
        // Reads the field at submit time, not the last text the watcher checked, so it is
        // validated again here; validate also posts the errors, which recolors the hint.
        String name = String.valueOf(((TextFieldView) getBinding().thirdView).getTextInputEditText().getText());
        DeviceNameViewModel viewModel = getViewModel();
        if (viewModel.validate(name)) {
            // setValue must run on the main thread; the handler below uses postValue, which
            // LiveData accepts from any thread.
            viewModel.mutableSubmitEnabled.setValue(Boolean.TRUE);
            // The submit event is sent before the request, so it is recorded whether or not the
            // send then succeeds.
            MiscUtils.sendEvent("pn_t_dn_sub", 0, null, 2, viewModel.repository);
            // A failure shows the failure text and enables submit again (CoroutineErrorHandler case 0).
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                    CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
                        LogFacade.error(new Object[0]);
                        viewModel.name.postValue(viewModel.getContext().getString(R.string.device_name_submit_btn_failure));
                        viewModel.mutableSubmitEnabled.postValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }),
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SubmitDeviceNameCoroutine(viewModel, name).submitAndReport((Continuation) continuation));
        } else {
            // Clearing the flag lets the next tap try again; the hint already shows why this name
            // failed.
            this.submitState = false;
        }
    }

    // Validates each edit while the field has focus (DeviceNameTextWatcher's kind 0).
    private final class NameTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs only while textWatchActive is true; otherwise edits leave the button and the
            // background as they are.
            if (textWatchActive) {
                String name = String.valueOf(editable);
                View nameInputBox = ((TextFieldView) getBinding().thirdView).getTextInputEditText();
                // A valid name enables submit and sets the normal background; an invalid one
                // disables submit and sets the error background.
                boolean valid = getViewModel().validate(name);
                ((MaterialButton) getBinding().firstView).setEnabled(valid);
                // For example "Phone 1" enables the button with the normal background, while
                // "Phone#1" fails ALLOWED_CHARS, disabling it and showing the error background.
                int idRes = valid ? R.drawable.edittext_no_error_state : R.drawable.edittext_error_state;
                nameInputBox.setBackground(getResources().getDrawable(idRes, getResources().newTheme()));
            }
        }

        /**
         * Only the final text is needed, so the other two callbacks do nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }
}
