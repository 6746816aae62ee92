/*
 * One TextWatcher shared by several views, where kind picks both the behavior and the type that
 * target is cast to: 0 validates the device-name field of a DeviceNameDialogFragment, 1 forwards
 * search text to a SearchBarView's callbacks, 2 and 3 pass each change to the listener of an
 * EditableFieldView or an EditableRowView, and any other kind reports a feedback text event. Kinds
 * 2 and 3 act only in onTextChanged, the rest only in afterTextChanged, and beforeTextChanged does
 * nothing.
 */
package app.devicename;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import analytics.MetricsListener;

import app.epoxy.EditableFieldView;
import app.epoxy.EditableRowView;

import app.ui3.SearchBarCallbacks;

import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.R$drawable;
import com.amazon.aws.console.mobile.views.SearchBarView;
import com.amazon.aws.console.mobile.views.TextFieldView;
import com.google.android.material.button.MaterialButton;

import feedback.FeedbackFragment;

import gt.q_2;

public final class DeviceNameTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Cast according to kind on every event; pairing a kind with a target of another type throws
     * ClassCastException at the first text change.
     */
    public final Object target;

    public DeviceNameTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Same rule as the fragment's own watcher, but on the binding's fourthView and
                // secondView: a valid name enables the button and sets the normal background, and
                // an invalid one disables it and sets the error background. Nothing runs while
                // textWatchActive is false.
                if (((DeviceNameDialogFragment) this.target).textWatchActive) {
                    String name = String.valueOf(editable);
                    TextFieldView textFieldView = (TextFieldView) ((DeviceNameDialogFragment) this.target)
                            .getBinding().fourthView;
                    View nameInputBox = textFieldView.getTextInputEditText();
                    if (((DeviceNameDialogFragment) this.target).getViewModel().validate(name)) {
                        ((MaterialButton) ((DeviceNameDialogFragment) this.target).getBinding()
                                .secondView).setEnabled(true);
                        Resources resources = ((DeviceNameDialogFragment) this.target)
                                .s();
                        int idRes = R$drawable.edittext_no_error_state;
                        Resources.Theme themes = ((DeviceNameDialogFragment) this.target)
                                .s().newTheme();
                        nameInputBox.setBackground(resources.getDrawable(idRes, themes));
                    } else {
                        ((MaterialButton) ((DeviceNameDialogFragment) this.target).getBinding()
                                .secondView).setEnabled(false);
                        Resources resources = ((DeviceNameDialogFragment) this.target)
                                .s();
                        int idRes = R$drawable.edittext_error_state;
                        Resources.Theme themes = ((DeviceNameDialogFragment) this.target)
                                .s().newTheme();
                        nameInputBox.setBackground(resources.getDrawable(idRes, themes));
                    }
                }
                break;

            case 1:
                SearchBarCallbacks callback = ((SearchBarView) this.target).callbacks;
                if (callback != null) {
                    // The timer flag is always false from this path; a null Editable is passed on
                    // as a null string, and with no callbacks set the edit is ignored.
                    boolean isTimerTrigger = false;
                    String trimString = editable != null
                            ? editable.toString() : null;
                    callback.onSearchTextChanged(trimString, isTimerTrigger);
                }
                break;

            case 2:
            // Kinds 2 and 3 report their text from onTextChanged instead.
            case 3:
                break;

            default:
                // Sends ui_a_clearText only when q_2.M returns true for the text, using the
                // metrics listener read from the feedback fragment's contentLazy.
                if (q_2.M(String.valueOf(editable))) {
                    MiscUtils.sendEvent(
                            "ui_a_clearText",
                            1,
                            null,
                            4,
                            (MetricsListener) ((is.g_2) ((FeedbackFragment) this.target).contentLazy).getValue()
                    );
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                // Each change passes the full new text, not just the changed range; with no
                // listener set, it is dropped.
                xs.l callback = ((EditableFieldView) this.target).getListener();
                if (callback != null) {
                    callback.invoke(String.valueOf(charSequence));
                    break;
                }
                break;

            case 3:
                // Same as kind 2, for an EditableRowView, reusing the callback variable.
                callback = ((EditableRowView) this.target)
                        .getListener();
                if (callback != null) {
                    callback.invoke(String.valueOf(charSequence));
                    break;
                }
                break;
        }
    }

    private void onChangedCountA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onAfterTextEmpty(Editable editable) {
    }

    private void onChangedCountB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onBeforeTextEmpty(Editable editable) {
    }

    private void onChangedCountC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangedCountD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangedCountE(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangedCountF(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangedCountG(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangedCountH(int i, int i2, int i3, CharSequence charSequence) {
    }
}
