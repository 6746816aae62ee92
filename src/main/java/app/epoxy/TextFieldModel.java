/*
 * Epoxy model carrying the state of a TextInputFieldView2: hint, placeholder, enabled flag,
 * accessory title, title, subtitle, keypad type, input text and a change listener. Builder methods
 * store a value after calling onMutation, and some also set a bit in setFlags; addTo logs the
 * first required setter that never ran. bind with no previous model pushes every value through
 * bindView, while bind with a previous TextFieldModel calls only the view setters whose value
 * differs. equals and hashCode cover every field, but the listener only by whether it is null. The
 * pre- and post-bind hooks reject changes made after the model was added, and unbind detaches the
 * listener.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.StringAttributeData;
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType;

import java.util.BitSet;
import java.util.Objects;

import app.logging.LogFacade;
import checks.ArgumentChecker;

/**
 * Model for TextInputFieldView2. hint, title, subtitle and keyboardType must each be set before
 * addTo runs; placeholder is optional. input, isEnabled, accessoryTitle and onTextChanged are not
 * tracked in setFlags and keep their null or false defaults.
 */
public final class TextFieldModel extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel, SelectableViewModelBuilder {
    /**
     * Counted in equals, hashCode and diffing only by whether it is null.
     */
    public kotlin.jvm.functions.Function1 onTextChanged = null;
    // Bits 3-7: placeholder, keyboard type, hint, title and subtitle set.
    public final BitSet setFlags = new BitSet(9);
    /**
     * Null until setKeyboardType succeeds, since that setter refuses null.
     */
    public KeypadType keyboardType;
    public boolean isEnabled = false;
    public String input = null;
    public String hint;
    public String accessoryTitle = null;
    public String placeholder = null;
    /**
     * Title and subtitle are held as StringAttributeData and turned into strings with the view's
     * context only at bind time.
     */
    public final StringAttributeData title = new StringAttributeData();
    public final StringAttributeData subtitle = new StringAttributeData();

    public TextFieldModel() {
    }

    @Override
    public final int hashCode() {
        // Folds, in order, accessoryTitle, isEnabled, input, placeholder, keyboardType, hint,
        // title, subtitle and a 0 or 1 for the listener, multiplying by 31 between steps; these
        // are the same fields equals compares.
        int hashCode = super.hashCode() * 28629151;
        String accessoryTitle = this.accessoryTitle;
        // isEnabled adds 1 when true and 0 when false before the next multiply, so two models
        // differing only in that flag get different hashes.
        int enabledHash = ((hashCode + (accessoryTitle != null ? accessoryTitle.hashCode() : 0)) * 31 + (this.isEnabled ? 1 : 0)) * 31;
        String input = this.input;
        int inputHash = (enabledHash + (input != null ? input.hashCode() : 0)) * 31;
        String placeholder = this.placeholder;
        int placeholderHash = (inputHash + (placeholder != null ? placeholder.hashCode() : 0)) * 31;
        KeypadType keypadType = this.keyboardType;
        int keyboardHash = (placeholderHash + (keypadType != null ? keypadType.hashCode() : 0)) * 31;
        String hint = this.hint;
        int hintHash = (keyboardHash + (hint != null ? hint.hashCode() : 0)) * 31;
        StringAttributeData title = this.title;
        int titleHash = (hintHash + (title != null ? title.hashCode() : 0)) * 31;
        StringAttributeData subtitle = this.subtitle;
        return ((titleHash + (subtitle != null ? subtitle.hashCode() : 0)) * 31) + (this.onTextChanged != null ? 1 : 0);
    }

    public final void bindView(TextInputFieldView2 view) {
        view.setHint(this.hint);
        // When placeholder was never set, null is pushed explicitly so a reused view does not keep
        // a placeholder from an earlier model.
        if (this.setFlags.get(3)) {
            view.setPlaceholder(this.placeholder);
        } else {
            view.setPlaceholder(null);
        }
        view.setIsEnabled(this.isEnabled);
        view.setAccessoryTitle(this.accessoryTitle);
        view.getContext();
        // The title resource or text is resolved against the view's context on every full bind.
        view.setTitle(this.title.toString(view.getContext()));
        // A full bind passes the listener through setOnTextChanged, while the diffing bind and
        // unbind use setListener.
        view.setOnTextChanged(this.onTextChanged);
        view.getContext();
        view.setSubtitle(this.subtitle.toString(view.getContext()));
        view.setKeyboardType(this.keyboardType);
        view.setInput(this.input);
    }

    public final void setKeyboardType(KeypadType keypadType) {
        // The check runs before the flag and field change, so a null argument leaves the model
        // untouched and is passed to ArgumentChecker.throwIllegalArgument instead.
        if (keypadType != null) {
            this.setFlags.set(4);
            onMutation();
            this.keyboardType = keypadType;
            return;
        }
        ArgumentChecker.throwIllegalArgument("keyboardType cannot be null");
    }

    public final void setPlaceholder(String placeholder) {
        // The flag is set even for null, so a placeholder set to null differs from one never set:
        // both show null on a full bind, but the diffing bind treats them as different states.
        this.setFlags.set(3);
        onMutation();
        this.placeholder = placeholder;
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.setFlags;
        // Checks run in the order hint, title, subtitle, keyboard type, and each failure returns,
        // so only the first gap is logged; with hint and title both missing, only the setHint
        // message appears. The model has already been added to the controller by then.
        if (!bitSet.get(5)) {
            LogFacade.error("A value is required for setHint");
            return;
        }
        if (!bitSet.get(6)) {
            LogFacade.error("A value is required for setTitle");
            return;
        }
        if (!bitSet.get(7)) {
            LogFacade.error("A value is required for setSubtitle");
            return;
        }
        if (!bitSet.get(4)) {
            LogFacade.error("A value is required for setKeyboardType");
        }
    }

    @Override
    public final int getSpanSize(int spanCount, int spanPosition, int spanItemCount) {
        // Returning spanCount makes the field fill a whole row of the grid.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(Object object) {
        // A full bind is the same as bindView, with no comparison against any earlier state.
        bindView((TextInputFieldView2) object);
    }

    /**
     * Setting the flag is what satisfies the check in addTo, even when hint is null.
     */
    public final void hint(String hint) {
        // Sets bit 5, the flag addTo checks for a hint.
        this.setFlags.set(5);
        onMutation();
        this.hint = hint;
    }

    /**
     * Not tracked in setFlags and not required; it stays null unless set.
     */
    public final void input(String input) {
        onMutation();
        this.input = input;
    }

    public final TextFieldModel onTextChanged(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
        onMutation();
        this.onTextChanged = listener;
        return this;
    }

    @Override
    public final void bind(Object object, com.airbnb.epoxy.EpoxyModel previousModel) {
        TextInputFieldView2 view = (TextInputFieldView2) object;
        // With no previous TextFieldModel to compare against, every value is pushed through
        // bindView.
        if (!(previousModel instanceof TextFieldModel)) {
            bindView(view);
            return;
        }
        TextFieldModel other = (TextFieldModel) previousModel;
        String hint = this.hint;
        if (hint != null ? !hint.equals(other.hint) : other.hint != null) {
            view.setHint(this.hint);
        }
        // Four cases: unset now but set before clears the placeholder; unset in both does nothing;
        // set in both pushes only if the value changed; set now but not before always pushes, even
        // a null.
        if (!this.setFlags.get(3)) {
            if (other.setFlags.get(3)) {
                view.setPlaceholder(null);
            }
        } else if (other.setFlags.get(3)) {
            String placeholder = this.placeholder;
            if (placeholder != null ? !placeholder.equals(other.placeholder) : other.placeholder != null) {
                view.setPlaceholder(this.placeholder);
            }
        } else {
            view.setPlaceholder(this.placeholder);
        }
        boolean isEnabled = this.isEnabled;
        // Only a change in the enabled flag reaches the view.
        if (isEnabled != other.isEnabled) {
            view.setIsEnabled(isEnabled);
        }
        String accessoryTitle = this.accessoryTitle;
        if (accessoryTitle != null ? !accessoryTitle.equals(other.accessoryTitle) : other.accessoryTitle != null) {
            view.setAccessoryTitle(this.accessoryTitle);
        }
        StringAttributeData title = this.title;
        // StringAttributeData equality decides whether the title is resolved and pushed again.
        if (title != null ? !title.equals(other.title) : other.title != null) {
            view.getContext();
            view.setTitle(title.toString(view.getContext()));
        }
        // Only a change in null-ness reaches the view; replacing one non-null listener with
        // another leaves the earlier listener on the view.
        if ((this.onTextChanged == null) != (other.onTextChanged == null)) {
            view.setListener(this.onTextChanged);
        }
        StringAttributeData subtitle = this.subtitle;
        if (subtitle != null ? !subtitle.equals(other.subtitle) : other.subtitle != null) {
            view.getContext();
            view.setSubtitle(subtitle.toString(view.getContext()));
        }
        // Keypad types are compared with equals, and the view is updated only on a difference.
        KeypadType keypadType = this.keyboardType;
        if (keypadType != null ? !keypadType.equals(other.keyboardType) : other.keyboardType != null) {
            view.setKeyboardType(this.keyboardType);
        }
        String input = this.input;
        String otherInput = other.input;
        // Input is applied last; an unchanged value, including null on both sides, ends the bind
        // without touching the view.
        if (input != null ? input.equals(otherInput) : otherInput == null) {
            return;
        }
        view.setInput(this.input);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Fails the bind if the model was mutated after being added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Detaching the listener keeps a reused view from reporting text changes to this model.
     */
    @Override
    public final void unbind(Object view) {
        ((TextInputFieldView2) view).setListener(null);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // Built in code with no attribute set and a zero default style, then given full width and
        // wrap height.
        View view = new TextInputFieldView2(Objects.requireNonNull(viewGroup.getContext()), null, 0);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final String toString() {
        return "EpoxyTextFieldViewModel_{accessoryTitle_CharSequence=" + this.accessoryTitle + ", isEnabled_Boolean=" + this.isEnabled + ", input_String=" + this.input + ", placeholder_String=" + this.placeholder + ", keyboardType_KeyboardType=" + this.keyboardType + ", hint_CharSequence=" + this.hint + ", title_StringAttributeData=" + this.title + ", subtitle_StringAttributeData=" + this.subtitle + "}" + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource always fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextFieldModel)) {
            return false;
        }
        TextFieldModel other = (TextFieldModel) obj;
        // super.equals compares Epoxy's own state, such as the id, before this model's fields.
        if (!super.equals(obj)) {
            return false;
        }
        String accessoryTitle = this.accessoryTitle;
        String otherAccessoryTitle = other.accessoryTitle;
        if (accessoryTitle != null ? !accessoryTitle.equals(otherAccessoryTitle) : otherAccessoryTitle != null) {
            return false;
        }
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        String input = this.input;
        String otherInput = other.input;
        if (input != null ? !input.equals(otherInput) : otherInput != null) {
            return false;
        }
        String placeholder = this.placeholder;
        String otherPlaceholder = other.placeholder;
        if (placeholder != null ? !placeholder.equals(otherPlaceholder) : otherPlaceholder != null) {
            return false;
        }
        KeypadType keypadType = this.keyboardType;
        KeypadType otherKeypadType = other.keyboardType;
        if (keypadType != null ? !keypadType.equals(otherKeypadType) : otherKeypadType != null) {
            return false;
        }
        String hint = this.hint;
        String otherHint = other.hint;
        if (hint != null ? !hint.equals(otherHint) : otherHint != null) {
            return false;
        }
        StringAttributeData title = this.title;
        StringAttributeData otherTitle = other.title;
        if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
            return false;
        }
        StringAttributeData subtitle = this.subtitle;
        StringAttributeData otherSubtitle = other.subtitle;
        // The subtitle check and the listener null-ness check share one test; either difference
        // makes the models unequal.
        if ((subtitle != null ? !subtitle.equals(otherSubtitle) : otherSubtitle != null) || (this.onTextChanged == null) != (other.onTextChanged == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        // Not tracked in setFlags; a model never given a value binds the field as disabled.
        onMutation();
        this.isEnabled = isEnabled;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        onMutation();
        this.accessoryTitle = accessoryTitle;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder title(String title) {
        onMutation();
        // Bit 6 is what addTo checks; the text itself is stored in the existing
        // StringAttributeData, not in a new object.
        this.setFlags.set(6);
        this.title.setValue(title);
        return this;
    }

    @Override
    public final SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        // Bit 7 is what addTo checks for a subtitle.
        this.setFlags.set(7);
        this.subtitle.setValue(subtitle);
        return this;
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public TextFieldModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public TextFieldModel keyboardType(KeypadType keyboardType) {
        // Delegates to setKeyboardType, so a null argument is rejected there before this returns.
        setKeyboardType(keyboardType);
        return this;
    }

    public TextFieldModel placeholder(String placeholder) {
        // Delegates to setPlaceholder, so bit 3 is set even when the argument is null.
        setPlaceholder(placeholder);
        return this;
    }
}
