/*
 * Epoxy model for a row that shows a title, a subtitle, two icon texts, an accessory title, an
 * enabled flag and an optional click listener. It builds an IconSplitEventModel view in code and
 * copies those values onto it. Setters record the attributes they were given in setFields. addTo
 * logs the first required text that is missing, and the click listener is bound only when its bit
 * is set. On rebind against an earlier IconSplitModel only changed attributes reach the view,
 * while the listener is compared only by whether one is present, both there and in equals and
 * hashCode.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import checks.ArgumentChecker;
import app.logging.LogFacade;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model for the icon split view.
 */
public final class IconSplitModel extends EpoxyModel implements GeneratedModel
        , SelectableViewModelBuilder
{
    /**
     * Bit 2 is title, 3 is subtitle, 4 is iconTitleText, 5 is iconSubtitleText and 6 is
     * clickListener; this class does not set bits 0 or 1.
     */
    public final BitSet setFields = new BitSet(7);
    public String accessoryTitle;
    public boolean isEnabled;
    public final StringAttributeData title = new StringAttributeData();
    public final StringAttributeData subtitle = new StringAttributeData();
    public final StringAttributeData iconTitleText = new StringAttributeData();
    public final StringAttributeData iconSubtitleText = new StringAttributeData();
    /**
     * Null when cleared; otherwise a wrapper created anew on each clickListener call.
     */
    public WrappedEpoxyModelClickListener clickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The checks run in the order icon subtitle, title, icon title, subtitle, and only the
        // first missing one is logged. For example, with only the title given, the
        // setIconSubtitleText message is the only one logged.
        if (!setFields.get(5)) {
            LogFacade.error("A value is required for setIconSubtitleText");
            return;
        }
        if (!setFields.get(2)) {
            LogFacade.error("A value is required for setTitle");
            return;
        }
        if (!setFields.get(4)) {
            LogFacade.error("A value is required for setIconTitleText");
            return;
        }
        if (!setFields.get(3)) {
            LogFacade.error("A value is required for setSubtitle");
        }
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @SuppressWarnings({"rawtypes", "unchecked", "MethodWithMultipleLoops"})
    @Override
    public void handlePostBind(Object object, int position) {
        // Catches a setter call made while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Rejects changes made after the controller took this model.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public View buildView(ViewGroup parent) {
        // Builds the view in code at full width and content height.
        View v = new IconSplitEventModel(Objects.requireNonNull(parent.getContext()));
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @SuppressWarnings({"rawtypes", "unchecked", "MethodWithMultipleLoops"})
    public void bind(IconSplitEventModel object) {
        // Bit 6 records whether clickListener was called at all. Without it, the view's listener
        // is set to null, so a recycled view keeps no handler from an earlier row.
        if (setFields.get(6)) {
            object.setClickListener(clickListener);
        } else {
            object.setClickListener((View.OnClickListener) null);
        }
        object.setIsEnabled(isEnabled);
        object.setAccessoryTitle(accessoryTitle);
        // Each text is resolved against the view's Context before it is handed over.
        object.setIconSubtitleText(iconSubtitleText.toString(object.getContext()));
        object.setTitle(title.toString(object.getContext()));
        object.setIconTitleText(iconTitleText.toString(object.getContext()));
        object.setSubtitle(subtitle.toString(object.getContext()));
    }

    @Override
    public void bind(Object o) {
        bind((IconSplitEventModel) o);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked", "MethodWithMultipleLoops"})
    public void bind(Object o, EpoxyModel previousModel) {
        IconSplitEventModel object = (IconSplitEventModel) o;
        // A previous model of another class gives no basis for diffing, so everything is bound in
        // full.
        if (!(previousModel instanceof IconSplitModel)) {
            bind(object);
            return;
        }
        IconSplitModel that = (IconSplitModel) previousModel;
        // The listener is re-set when the previous model had not set one, or when exactly one of
        // the two models holds a listener. Only presence is compared, not which listener it is.
        if (setFields.get(6)) {
            if (!that.setFields.get(6) || ((clickListener == null) != (that.clickListener == null))) {
                object.setClickListener(clickListener);
            }
        } else if (that.setFields.get(6)) {
            object.setClickListener((View.OnClickListener) null);
        }
        // The remaining attributes are pushed only when their values differ from the previous
        // model's.
        if (isEnabled != that.isEnabled) {
            object.setIsEnabled(isEnabled);
        }
        if ((accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null)) {
            object.setAccessoryTitle(accessoryTitle);
        }
        if ((iconSubtitleText != null ? !iconSubtitleText.equals(that.iconSubtitleText) : that.iconSubtitleText != null)) {
            object.setIconSubtitleText(iconSubtitleText.toString(object.getContext()));
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title.toString(object.getContext()));
        }
        if ((iconTitleText != null ? !iconTitleText.equals(that.iconTitleText) : that.iconTitleText != null)) {
            object.setIconTitleText(iconTitleText.toString(object.getContext()));
        }
        if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
            object.setSubtitle(subtitle.toString(object.getContext()));
        }
    }

    /**
     * Clearing the listener keeps a recycled view from firing the click handler of the row it
     * showed before.
     */
    @Override
    public void unbind(Object view) {
        ((IconSplitEventModel) view).setClickListener((View.OnClickListener) null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes every span of a grid row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IconSplitModel)) {
            return false;
        }
        // super.equals adds the base model's state, such as its id.
        if (!super.equals(o)) {
            return false;
        }
        IconSplitModel that = (IconSplitModel) o;
        if ((accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null)) {
            return false;
        }
        if (isEnabled != that.isEnabled) {
            return false;
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
            return false;
        }
        if ((iconTitleText != null ? !iconTitleText.equals(that.iconTitleText) : that.iconTitleText != null)) {
            return false;
        }
        if ((iconSubtitleText != null ? !iconSubtitleText.equals(that.iconSubtitleText) : that.iconSubtitleText != null)) {
            return false;
        }
        // Only the presence of a listener counts, matching the bind diff and hashCode, which adds
        // 1 with a listener and 0 without.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Here accessoryTitle is the attribute added unscaled to the base hash, and each later
        // attribute multiplies the running result by 31 first.
        result = result + (accessoryTitle != null ? accessoryTitle.hashCode() : 0);
        result = 31 * result + (isEnabled ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (iconTitleText != null ? iconTitleText.hashCode() : 0);
        result = 31 * result + (iconSubtitleText != null ? iconSubtitleText.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EpoxyIconSplitViewModel_{"
                + "accessoryTitle_CharSequence=" + accessoryTitle
                + ", "
                + "isEnabled_Boolean=" + isEnabled
                + ", "
                + "title_StringAttributeData=" + title
                + ", "
                + "subtitle_StringAttributeData=" + subtitle
                + ", "
                + "iconTitleText_StringAttributeData=" + iconTitleText
                + ", "
                + "iconSubtitleText_StringAttributeData=" + iconSubtitleText
                + ", "
                + "clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        // onMutation runs before the change, so Epoxy can reject edits to a model already added to
        // a controller.
        onMutation();
        this.accessoryTitle = accessoryTitle;
        return this;
    }

    @Override
    public SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        onMutation();
        this.isEnabled = isEnabled;
        return this;
    }

    public void iconSubtitleText(String iconSubtitleText) {
        onMutation();
        // Bit 5 is set before the null check, so addTo treats even a null call as given. A null
        // value goes to ArgumentChecker.fail, and if that returns, the stored text stays as it
        // was.
        setFields.set(5);
        if (iconSubtitleText == null) {
            ArgumentChecker.fail("iconSubtitleText cannot be null");
            return;
        }
        this.iconSubtitleText.setValue(iconSubtitleText);
    }

    @Override
    public SelectableViewModelBuilder title(String title) {
        onMutation();
        // Marks the title as given for addTo, whatever value is passed.
        setFields.set(2);
        this.title.setValue(title);
        return this;
    }

    public void iconTitleText(String iconTitleText) {
        onMutation();
        // As with iconSubtitleText, a null argument still marks bit 4 yet leaves the stored text
        // unchanged.
        setFields.set(4);
        if (iconTitleText == null) {
            ArgumentChecker.fail("iconTitleText cannot be null");
            return;
        }
        this.iconTitleText.setValue(iconTitleText);
    }

    @Override
    public SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        setFields.set(3);
        this.subtitle.setValue(subtitle);
        return this;
    }

    public void clickListener(OnModelClickListener clickListener) {
        // Here the bit is set before onMutation, unlike in the text setters. A null argument still
        // sets bit 6, so bind then pushes a null listener.
        setFields.set(6);
        onMutation();
        // Each call wraps a non-null listener in a new wrapper object; null clears it.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public IconSplitModel id(CharSequence id) {
        // Returns this model so PageController can keep chaining calls.
        super.id(id);
        return this;
    }

    public IconSplitModel iconTitle(String iconTitle) {
        // Chainable alias of iconTitleText for PageController, so that setter's null check applies
        // here too.
        iconTitleText(iconTitle);
        return this;
    }

    public IconSplitModel iconSubtitle(String iconSubtitle) {
        // Chainable alias of iconSubtitleText, so the same null check applies.
        iconSubtitleText(iconSubtitle);
        return this;
    }
}
