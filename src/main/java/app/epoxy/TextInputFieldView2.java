/*
 * Text input field that forwards every edit of its text to a replaceable listener. A watcher is
 * attached to the edit text when the view attaches to the window and removed when it detaches, and
 * it looks up the current listener on each change. Setters bind the title, subtitle, hint,
 * placeholder, input text, enabled state and keyboard. setKeyboardType picks the input type and
 * key listener from KeyboardTypeSwitchMap.
 */
package app.epoxy;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType;
import com.amazon.aws.console.mobile.views.TextFieldView;

import android.text.TextWatcher;
import app.logging.LogFacade;
import app.util.TextViewBinder;

import java.util.Locale;

public final class TextInputFieldView2 extends TextFieldView {
   /**
    * Kept so onDetachedFromWindow can remove the same watcher it added.
    */
   public TextWatcher textWatcher;
   public kotlin.jvm.functions.Function1 listener;

   public TextInputFieldView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public final kotlin.jvm.functions.Function1 getListener() {
      return this.listener;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      TextView editText = this.getTextInputEditText();
      TextWatcher watcher = new ListenerTextWatcher();
      editText.addTextChangedListener(watcher);
      // Each attach adds a fresh watcher and detach removes it, so repeated attach and detach
      // cycles leave at most one watcher.
      this.textWatcher = watcher;
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      TextWatcher watcher = this.textWatcher;
      if (watcher != null) {
         this.getTextInputEditText().removeTextChangedListener(watcher);
      }
   }

   public void setAccessoryTitle(CharSequence accessoryTitle) {
   }

   public final void setHint(CharSequence hint) {
      // A null hint throws NullPointerException from toString, as subtitle and title do below.
      TextViewBinder.bindText(this.getTextViewHint(), hint.toString());
   }

   public final void setInput(String input) {
      if (input != null) {
         // setText also fires the watcher, so the listener receives text set here as well as typed
         // text.
         this.getTextInputEditText().setText(input);
         // The cursor goes to the end of the new text; a null input leaves both text and cursor
         // unchanged.
         this.getTextInputEditText().setSelection(input.length());
      }
   }

   public void setIsEnabled(boolean enabled) {
      this.getTextInputEditText().setEnabled(enabled);
   }

   public final void setKeyboardType(KeypadType keypadType) {
      // Resets to a plain text key listener first, so Unknown does not inherit a digits listener
      // from an earlier call.
      this.getTextInputEditText().setKeyListener(TextKeyListener.getInstance());
      // Case numbers come from KeyboardTypeSwitchMap: 1 is NumberPad, 2 is DecimalPad and 3 is
      // Unknown. A constant mapped to 0 throws NoWhenBranchMatchedException.
      int mapped = KeyboardTypeSwitchMap.$SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$KeypadType[keypadType.ordinal()];
      if (mapped != 1) {
         if (mapped != 2) {
            if (mapped != 3) {
               throw new kotlin.NoWhenBranchMatchedException();
            }

            this.getTextInputEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
         } else {
            this.getTextInputEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // A digits listener that accepts a decimal point but no sign, using US number format.
            this.getTextInputEditText().setKeyListener(DigitsKeyListener.getInstance(Locale.US, false, true));
         }
      } else {
         this.getTextInputEditText().setInputType(InputType.TYPE_NULL);
         // Digits only, with no sign and no decimal point.
         this.getTextInputEditText().setKeyListener(DigitsKeyListener.getInstance(Locale.US, false, false));
      }

   }

   public final void setListener(kotlin.jvm.functions.Function1 listener) {
      // Replaces the listener, null included, and a null stops forwarding.
      this.listener = listener;
   }

   public final void setOnTextChanged(kotlin.jvm.functions.Function1 listener) {
      // Unlike setListener, a null here keeps the current listener.
      if (listener != null) {
         this.listener = listener;
      }
   }

   public final void setPlaceholder(String placeholder) {
      if (placeholder != null) {
         this.getTextInputEditText().setHint(placeholder);
      }
   }

   public void setSubtitle(CharSequence subtitle) {
      TextViewBinder.bindText(this.getTextViewSubtitle(), subtitle.toString());
   }

   public void setTitle(CharSequence title) {
      TextViewBinder.bindText(this.getTextViewTitle(), title.toString());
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
            // The listener is read on every change, so a replacement takes effect without
            // re-adding the watcher.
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
