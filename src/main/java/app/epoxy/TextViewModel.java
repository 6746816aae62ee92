/*
 * Builds and binds a full-width TextInputFieldView row that is inflated from a layout and then
 * wired to its title TextView and edit field. The setters call onMutation, and those for
 * placeholder, keyboard type, title and subtitle also set bits in changedFlags. bind(view) pushes
 * every value. bind(view, previousModel) pushes only the values that differ from the previous
 * model, so text already in the field is not rewritten when the input is unchanged. The
 * text-changed callback is compared only by nullness, and both the partial bind and unbind swap a
 * missing callback for a no-op. addTo logs when title, subtitle or keyboard type was never set.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType;
import com.google.android.material.textfield.TextInputEditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import checks.ArgumentChecker;
import app.logging.LogFacade;

import java.util.BitSet;
import java.util.Objects;

public final class TextViewModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder {
  /**
   * Bit 3 is the placeholder, bit 4 the keyboard type, bit 5 the title and bit 6 the subtitle.
   * This class sets no other bit.
   */
  public final BitSet changedFlags = new BitSet(8);

  public String accessoryTitle = null;

  public boolean isEnabled = false;

  public String input = null;

  public String placeholder = null;

  /**
   * Has no default value, and addTo logs when it was never set.
   */
  public KeypadType keyboardType;

  public final StringAttributeData title = new StringAttributeData();

  public final StringAttributeData subtitle = new StringAttributeData();

  /**
   * The callback the field calls with its new text.
   */
  public kotlin.jvm.functions.Function1 onTextChanged = null;

  @Override
  public SelectableViewModelBuilder accessoryTitle(final String accessoryTitle) {
    onMutation();
    this.accessoryTitle = accessoryTitle;
    return this;
  }

  @Override
  public SelectableViewModelBuilder isEnabled(final boolean isEnabled) {
    onMutation();
    this.isEnabled = isEnabled;
    return this;
  }

  /**
   * Sets no flag, so bind always passes input, null included.
   */
  public void input(final String input) {
    onMutation();
    this.input = input;
  }

  public void placeholder(final String placeholder) {
    changedFlags.set(3);
    onMutation();
    this.placeholder = placeholder;
  }

  public void keyboardType(final KeypadType keyboardType) {
    // A null value is reported through ArgumentChecker. The return leaves both the field and bit 4
    // untouched.
    if (keyboardType == null) {
      ArgumentChecker.fail("keyboardType cannot be null");
      return;
    }
    changedFlags.set(4);
    onMutation();
    this.keyboardType = keyboardType;
  }

  @Override
  public SelectableViewModelBuilder title(final String title) {
    onMutation();
    changedFlags.set(5);
    this.title.setValue(title);
    return this;
  }

  @Override
  public SelectableViewModelBuilder subtitle(final String subtitle) {
    onMutation();
    changedFlags.set(6);
    this.subtitle.setValue(subtitle);
    return this;
  }

  /**
   * Returns this model so the call can be chained.
   */
  public TextViewModel onTextChanged(final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onTextChanged) {
    onMutation();
    this.onTextChanged = onTextChanged;
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Full bind. A placeholder that was never set is cleared to null. The input is written last,
   * after the listener and keyboard type, and the partial bind keeps the same order.
   */
  public void bind(final TextInputFieldView view) {
    if (changedFlags.get(3)) {
      view.setPlaceholder(placeholder);
    }
    else {
      view.setPlaceholder(null);
    }
    view.setIsEnabled(isEnabled);
    view.setAccessoryTitle(accessoryTitle);
    view.getContext();
    view.setTitle(title.toString(view.getContext()));
    // The full bind passes the callback as stored, null included. The partial bind and unbind pass
    // a no-op instead of null.
    view.setOnTextChanged(onTextChanged);
    view.getContext();
    view.setSubtitle(subtitle.toString(view.getContext()));
    view.setKeyboardType(keyboardType);
    view.setInput(input);
  }

  @Override
  public void bind(final Object object) {
    bind((TextInputFieldView) object);
  }

  @Override
  public void bind(final Object object, final EpoxyModel previousModel) {
    TextInputFieldView view = (TextInputFieldView) object;
    if (!(previousModel instanceof TextViewModel)) {
      bind(view);
      return;
    }
    TextViewModel that = (TextViewModel) previousModel;
    if (changedFlags.get(3)) {
      // Same four cases as for children elsewhere. Set now but not before, or set in both with
      // different text: push. Unset now but set before: clear to null. Unset in both: nothing.
      if (!that.changedFlags.get(3) || (this.placeholder != null ? !this.placeholder.equals(that.placeholder) : that.placeholder != null)) {
        view.setPlaceholder(placeholder);
      }
    }
    else if (that.changedFlags.get(3)) {
      view.setPlaceholder(null);
    }
    if (this.isEnabled != that.isEnabled) {
      view.setIsEnabled(isEnabled);
    }
    if ((accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null)) {
      view.setAccessoryTitle(accessoryTitle);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      view.getContext();
      view.setTitle(title.toString(view.getContext()));
    }
    // Only nullness is compared. A new non-null lambda replacing an old non-null one is not
    // pushed, so the view keeps the callback it already has.
    if ((onTextChanged == null) != (that.onTextChanged == null)) {
      view.setOnTextChanged(listenerOrNoOp(onTextChanged));
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      view.getContext();
      view.setSubtitle(subtitle.toString(view.getContext()));
    }
    if ((keyboardType != null ? !keyboardType.equals(that.keyboardType) : that.keyboardType != null)) {
      view.setKeyboardType(keyboardType);
    }
    // Input is pushed only when it differs from the previous model's input. For example, "abc"
    // followed by "abc" leaves the field's current text alone.
    if ((input != null ? !input.equals(that.input) : that.input != null)) {
      view.setInput(input);
    }
  }

  /**
   * Swaps in a no-op callback so the recycled field stops reporting text to this model's listener.
   */
  @Override
  public void unbind(Object view) {
    ((TextInputFieldView) view).setOnTextChanged(listenerOrNoOp(null));
  }

  /**
   * Returns the listener itself, or when it is null a function that ignores the text and returns
   * Unit.INSTANCE.
   */
  private static kotlin.jvm.functions.Function1 listenerOrNoOp(final kotlin.jvm.functions.Function1 listener) {
    if (listener != null) {
      return listener;
    }
    return (kotlin.jvm.functions.Function1) text -> kotlin.Unit.INSTANCE;
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Fails if the model's hashCode changed while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    // Fails if the model's hashCode changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextViewModel that = (TextViewModel) o;
    if ((accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null)) {
      return false;
    }
    if (isEnabled != that.isEnabled) {
      return false;
    }
    if ((input != null ? !input.equals(that.input) : that.input != null)) {
      return false;
    }
    if ((placeholder != null ? !placeholder.equals(that.placeholder) : that.placeholder != null)) {
      return false;
    }
    if ((keyboardType != null ? !keyboardType.equals(that.keyboardType) : that.keyboardType != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      return false;
    }
    // The callback counts as equal by nullness alone, which matches the 1-or-0 term in hashCode.
    if ((onTextChanged == null) != (that.onTextChanged == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151 + (accessoryTitle != null ? accessoryTitle.hashCode() : 0);
    result = 31 * result + (isEnabled ? 1 : 0);
    result = 31 * result + (input != null ? input.hashCode() : 0);
    result = 31 * result + (placeholder != null ? placeholder.hashCode() : 0);
    result = 31 * result + (keyboardType != null ? keyboardType.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (onTextChanged != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field except the callback, then the superclass string.
    return "EpoxyTextViewModel_{"
        + "accessoryTitle_CharSequence=" + accessoryTitle
        + ", isEnabled_Boolean=" + isEnabled
        + ", input_String=" + input
        + ", placeholder_String=" + placeholder
        + ", keyboardType_KeyboardType=" + keyboardType
        + ", title_StringAttributeData=" + title
        + ", subtitle_StringAttributeData=" + subtitle
        + "}" + super.toString();
  }

  @Override
  public void addTo(final EpoxyController controller) {
    // After the model is added and validated, the checks run for title, then subtitle, then
    // keyboard type. Each missing value only logs, and the method stops at the first one found.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!changedFlags.get(5)) {
      LogFacade.error("A value is required for setTitle");
      return;
    }
    if (!changedFlags.get(6)) {
      LogFacade.error("A value is required for setSubtitle");
      return;
    }
    if (!changedFlags.get(4)) {
      LogFacade.error("A value is required for setKeyboardType");
    }
  }

  @Override
  public View buildView(final ViewGroup parent) {
    // layout resource of the input field
    final int layout = 2131558621;
    Context context = Objects.requireNonNull(parent.getContext());
    final TextInputFieldView root = new TextInputFieldView(context, null, 0);
    // Inflates the layout into root, attaching the inflated views as its children so the
    // findViewById calls below can reach them.
    View.inflate(root.getContext(), layout, root);
    // -2 is WRAP_CONTENT. These params are replaced by the MarginLayoutParams set just before
    // returning.
    root.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2));
    // The looked-up views are cast to their expected types. A view of another type throws
    // ClassCastException, and a missing id passes null to the setter.
    View findViewByIdResult2 = root.findViewById(R.id.term);
    TextView viewByIdAsTextView = (TextView) findViewByIdResult2;
    root.setTextViewTitle(viewByIdAsTextView);
    View findViewByIdResult3 = root.findViewById(R.id.textInputEditText);
    TextInputEditText viewByIdAsTextInputEditText = (TextInputEditText) findViewByIdResult3;
    root.setTextInputEditText(viewByIdAsTextInputEditText);
    root.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return root;
  }

  @Override
  public int getSpanSize(int spanCount, int spanPosition, int spanItemCount) {
    // Takes a full grid line by returning the whole span count.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public TextViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
