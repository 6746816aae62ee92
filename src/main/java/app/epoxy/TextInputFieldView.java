/*
 * Text input row that forwards each edit of its text field to a Kotlin function listener. A
 * TextWatcher is added when the view attaches to a window and removed on detach. It reads the
 * listener at each change, so the listener can be replaced at any time. Other setters map the
 * title, placeholder, initial text, enabled state and keypad type onto the edit field; subtitle
 * and accessory title are ignored.
 */
package app.epoxy;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;

import android.text.TextWatcher;
import app.logging.LogFacade;
import app.ui3.AbstractTextInputRow;
import app.util.TextViewBinder;

import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType;

import java.util.Locale;

public final class TextInputFieldView extends AbstractTextInputRow
{
    public kotlin.jvm.functions.Function1 listener;

    public final kotlin.jvm.functions.Function1 getListener() {
        return this.listener;
    }

    public void setAccessoryTitle(CharSequence value)
    {
        // do nothing
    }

    public void setIsEnabled(boolean enabled)
    {
        getTextInputEditText().setEnabled(enabled);
    }

    public void setSubtitle(CharSequence value)
    {
        // do nothing
    }

    public TextInputFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(CharSequence value)
    {
        // The value must be non-null because toString is called on it.
        TextViewBinder.bindText(getTextViewTitle(), value.toString());
    }

    public TextWatcher textWatcher;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach makes a fresh watcher and stores it, so detach removes the one added by the
        // latest attach.
        TextWatcher watcher = new ListenerTextWatcher();

        getTextInputEditText().addTextChangedListener(watcher);
        this.textWatcher = watcher;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.textWatcher != null) {
            getTextInputEditText().removeTextChangedListener(this.textWatcher);
        }
    }

    public final void setInput(String value) {
        // A null value leaves the field untouched; otherwise the cursor goes after the last
        // character. While the watcher is attached, setText also reaches the listener.
        if (value != null) {
            getTextInputEditText().setText(value);
            getTextInputEditText().setSelection(value.length());
        }
    }

    public final void setPlaceholder(String value) {
        getTextInputEditText().setHint(value);
    }

    public final void setListener(kotlin.jvm.functions.Function1 value) {
        listener = value;
    }

    public final void setOnTextChanged(kotlin.jvm.functions.Function1 value) {
        // Unlike setListener, a null value keeps the current listener instead of clearing it.
        if (value != null)  {
            setListener(value);
        }
    }

    public final void setKeyboardType(KeypadType keyboardType) {
        // The key listener is reset to plain text first, so a digits listener from an earlier
        // NumberPad call does not linger; DecimalPad and Unknown keep only that reset. NumberPad
        // allows digits alone, with no sign or decimal point. A null keyboardType throws
        // NullPointerException at the switch.
        getTextInputEditText().setKeyListener(TextKeyListener.getInstance());
        switch (keyboardType)
        {
            case NumberPad:
            {
                this.getTextInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                this.getTextInputEditText().setKeyListener(DigitsKeyListener.getInstance(Locale.US, false, false));
                return;
            }
            case DecimalPad:
            case Unknown: {
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Forwards every change of the field's text, whole, to the listener.
     */
    private final class ListenerTextWatcher implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            kotlin.jvm.functions.Function1 callback = getListener();
            if (callback != null) {
                callback.invoke(String.valueOf(charSequence));
            }
        }

        @Override
        public void afterTextChanged(android.text.Editable editable) {
        }
    }
}
