/*
 * Epoxy model that carries a card event message's enabled flag, accessory title, status
 * categories, title, subtitle and description text, builds a full-width CardEventMessageView in
 * code, and copies those values onto it. Builder calls record the required texts in setFields, and
 * addTo logs an error for the first required text that was never given. On rebind against an
 * earlier model of the same class, only the attributes whose values differ are pushed to the view.
 * equals and hashCode cover the same attributes plus the base model's state, so Epoxy can tell
 * unchanged rows apart.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.logging.LogFacade;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model for the card event message view.
 */
public final class CardEventMessageModel
        extends EpoxyModel
        implements GeneratedModel, SelectableViewModelBuilder, DataStatusModel {
    /**
     * Bits 3, 4 and 5 are set by title, subtitle and descriptionText, and addTo reads only those
     * three bits.
     */
    public final BitSet setFields = new BitSet(6);
    public boolean isEnabled;
    public String accessoryTitle;
    public StatusCategories dataStatusCategories;
    /**
     * The text attributes are resolved against the view's Context at bind time, which is why bind
     * turns them into strings rather than the setters.
     */
    public final StringAttributeData title = new StringAttributeData();
    public final StringAttributeData subtitle = new StringAttributeData();
    public final StringAttributeData descriptionText = new StringAttributeData();

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checks stop at the first missing text. With neither title nor description given, only
        // the setTitle message is logged and the description check is never reached.
        if (!setFields.get(3)) {
            LogFacade.error("A value is required for setTitle");
            return;
        }
        if (!setFields.get(4)) {
            LogFacade.error("A value is required for setSubtitle");
            return;
        }
        if (!setFields.get(5)) {
            LogFacade.error("A value is required for setDescriptionText");
        }
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout resource, so Epoxy has to create the view through buildView instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @SuppressWarnings({"rawtypes", "unchecked", "MethodWithMultipleLoops"})
    @Override
    public void handlePostBind(Object object, int position) {
        // Catches a setter call made while the view was being bound, which would leave the view
        // out of step with the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Rejects changes made after the controller took this model, since the state Epoxy
        // recorded when it was added would no longer match.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view fills the parent's width and wraps its content height, and getSpanSize likewise
        // gives it the whole row of a grid.
        View v = new CardEventMessageView(Objects.requireNonNull(parent.getContext()));
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @SuppressWarnings({"rawtypes", "unchecked", "MethodWithMultipleLoops"})
    public void bind(CardEventMessageView object) {
        // Every attribute is pushed unconditionally, so a freshly built or recycled view keeps no
        // value left over from another row.
        object.setIsEnabled(isEnabled);
        object.setAccessoryTitle(accessoryTitle);
        object.setDataStatusCategories(dataStatusCategories);
        object.setTitle(title.toString(object.getContext()));
        object.setSubtitle(subtitle.toString(object.getContext()));
        object.setDescriptionText(descriptionText.toString(object.getContext()));
    }

    @Override
    public void bind(Object o) {
        bind((CardEventMessageView) o);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked", "MethodWithMultipleLoops"})
    public void bind(Object o, EpoxyModel previousModel) {
        CardEventMessageView object = (CardEventMessageView) o;
        // A previous model of another class says nothing about the view's current state, so
        // everything is bound in full.
        if (!(previousModel instanceof CardEventMessageModel)) {
            bind(object);
            return;
        }
        CardEventMessageModel that = (CardEventMessageModel) previousModel;
        // From here each attribute is pushed only when it differs from the previous model's value.
        // For example, if only the subtitle changed, setSubtitle is the only setter called.
        if (isEnabled != that.isEnabled) {
            object.setIsEnabled(isEnabled);
        }
        if ((accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null)) {
            object.setAccessoryTitle(accessoryTitle);
        }
        if ((dataStatusCategories != null ? !dataStatusCategories.equals(that.dataStatusCategories) : that.dataStatusCategories != null)) {
            object.setDataStatusCategories(dataStatusCategories);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title.toString(object.getContext()));
        }
        if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
            object.setSubtitle(subtitle.toString(object.getContext()));
        }
        if ((descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null)) {
            object.setDescriptionText(descriptionText.toString(object.getContext()));
        }
    }

    @Override
    public void unbind(Object view) {
        // Nothing to release for this view.
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the card take a whole grid row, for example 2 of 2
        // spans.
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
        if (!(o instanceof CardEventMessageModel)) {
            return false;
        }
        // super.equals brings in the base model's own state, such as its id, so two cards with
        // equal texts but different ids still differ.
        if (!super.equals(o)) {
            return false;
        }
        CardEventMessageModel that = (CardEventMessageModel) o;
        if (isEnabled != that.isEnabled) {
            return false;
        }
        if ((accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null)) {
            return false;
        }
        if ((dataStatusCategories != null ? !dataStatusCategories.equals(that.dataStatusCategories) : that.dataStatusCategories != null)) {
            return false;
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
            return false;
        }
        if ((descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // isEnabled is added straight to the scaled base hash, while each later attribute
        // multiplies the running result by 31 first, and a null attribute contributes 0. With
        // every attribute false or null, the result is the base hash times 31^5 and then by 31
        // five more times, wrapping on int overflow.
        result = result + (isEnabled ? 1 : 0);
        result = 31 * result + (accessoryTitle != null ? accessoryTitle.hashCode() : 0);
        result = 31 * result + (dataStatusCategories != null ? dataStatusCategories.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (descriptionText != null ? descriptionText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EpoxyCardEventMessageViewModel_{"
                + "isEnabled_Boolean=" + isEnabled
                + ", "
                + "accessoryTitle_CharSequence=" + accessoryTitle
                + ", "
                + "dataStatusCategories_StatusCategories=" + dataStatusCategories
                + ", "
                + "title_StringAttributeData=" + title
                + ", "
                + "subtitle_StringAttributeData=" + subtitle
                + ", "
                + "descriptionText_StringAttributeData=" + descriptionText
                + "}"
                + super.toString();
    }

    @Override
    public SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        // onMutation runs before the field changes, so Epoxy can reject a change to a model that
        // was already added to a controller.
        onMutation();
        this.isEnabled = isEnabled;
        return this;
    }

    @Override
    public SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        onMutation();
        this.accessoryTitle = accessoryTitle;
        return this;
    }

    @Override
    public DataStatusModel statusCategories(StatusCategories dataStatusCategories) {
        onMutation();
        this.dataStatusCategories = dataStatusCategories;
        return this;
    }

    @Override
    public SelectableViewModelBuilder title(String title) {
        onMutation();
        // Marks the title as given for the addTo check, whatever value is passed.
        setFields.set(3);
        this.title.setValue(title);
        return this;
    }

    @Override
    public SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        setFields.set(4);
        this.subtitle.setValue(subtitle);
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing and so cannot be chained; it still marks
     * bit 5 for addTo.
     */
    public void descriptionText(String descriptionText) {
        onMutation();
        setFields.set(5);
        this.descriptionText.setValue(descriptionText);
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public CardEventMessageModel id(CharSequence id) {
        // Returns this model rather than the base type, so PageController can keep chaining calls.
        super.id(id);
        return this;
    }
}
