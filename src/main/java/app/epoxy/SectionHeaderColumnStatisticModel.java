/*
 * Builds a TwoTitleView in code and binds four texts plus an enabled flag and an accessory title.
 * The four text setters mark bits 2 to 5 and call onMutation, while isEnabled and accessoryTitle
 * carry no bit. bind(TwoTitleView) pushes all six values, resolving each StringAttributeData with
 * the view's context. bind(Object, EpoxyModel) compares against a previous model of the same class
 * and calls only the setters whose values changed. addTo registers the model and logs the first
 * required text that is missing, and equals, hashCode and toString cover the same six attributes.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.logging.LogFacade;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for a TwoTitleView view. Bits 2 to 5 mark title, subtitle, title2Text and subTitle2,
 * all required; bits 0 and 1 are never set here.
 */
public final class SectionHeaderColumnStatisticModel
        extends EpoxyModel
        implements GeneratedModel, SelectableViewModelBuilder {
    /**
     * Bit indices 0 to 5; only bits 2 to 5 are ever set, and the set is left out of equals and
     * hashCode.
     */
    public final BitSet changedFields = new BitSet(6);
    /**
     * Optional attributes with no bit; their defaults, false and null, are pushed by a full bind.
     */
    public boolean isEnabled = false;
    public String accessoryTitle = null;
    /**
     * Each text is kept as StringAttributeData and resolved with the view's context only when it
     * is bound.
     */
    public final StringAttributeData title = new StringAttributeData();
    public final StringAttributeData subtitle = new StringAttributeData();
    public final StringAttributeData title2Text = new StringAttributeData();
    public final StringAttributeData subTitle2 = new StringAttributeData();

    /**
     * Not required, so addTo never checks it.
     */
    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        onMutation();
        this.accessoryTitle = accessoryTitle;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        onMutation();
        this.isEnabled = isEnabled;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        changedFields.set(3);
        this.subtitle.setValue(subtitle);
        return this;
    }

    @Override
    public final SelectableViewModelBuilder title(String title) {
        onMutation();
        changedFields.set(2);
        this.title.setValue(title);
        return this;
    }

    /**
     * Called by the title2 builder; it marks bit 4, which addTo checks first.
     */
    public final void setTitle2Text(String str) {
        onMutation();
        changedFields.set(4);
        this.title2Text.setValue(str);
    }

    public final void setSubTitle2(String str) {
        onMutation();
        changedFields.set(5);
        this.subTitle2.setValue(str);
    }

    /**
     * Pushes all six values in a fixed order regardless of changedFields; this path serves a first
     * bind and a previous model of another class.
     */
    public final void bind(TwoTitleView holder) {
        holder.getContext();
        holder.setTitle2Text(this.title2Text.toString(holder.getContext()));
        holder.setIsEnabled(isEnabled);
        holder.setAccessoryTitle(accessoryTitle);
        holder.getContext();
        holder.setSubTitle2(this.subTitle2.toString(holder.getContext()));
        holder.getContext();
        holder.setTitle(this.title.toString(holder.getContext()));
        holder.getContext();
        holder.setSubtitle(this.subtitle.toString(holder.getContext()));
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void unbind(Object view) {

    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Checks title2Text, subTitle2, title and subtitle in that order and logs only the first one
     * missing. For example, with both subTitle2 and title unset, only the setSubTitle2 message
     * appears. The model stays added in every case.
     */
    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!changedFields.get(4)) {
            LogFacade.error("A value is required for setTitle2Text");
            return;
        }
        if (!changedFields.get(5)) {
            LogFacade.error("A value is required for setSubTitle2");
            return;
        }
        if (!changedFields.get(2)) {
            LogFacade.error("A value is required for setTitle");
        } else {
            // All four texts are present, so nothing is logged.
            if (changedFields.get(3)) {
                return;
            }
            LogFacade.error("A value is required for setSubtitle");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View v = new TwoTitleView(Objects.requireNonNull(parent.getContext()));
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void bind(Object obj) {
        bind((TwoTitleView) obj);
    }

    /**
     * Rebinds against a previous model of this class, calling a setter only for attributes whose
     * values differ, in the same order as the full bind.
     */
    @Override
    public final void bind(Object holder, EpoxyModel previousModel) {
        TwoTitleView localTextConfig = (TwoTitleView) holder;
        // Any other model class, or null, falls back to the full bind.
        if (!(previousModel instanceof SectionHeaderColumnStatisticModel)) {
            bind(localTextConfig);
            return;
        }
        SectionHeaderColumnStatisticModel sectionHeaderColumnStatisticModel = (SectionHeaderColumnStatisticModel) previousModel;
        StringAttributeData title2Text = this.title2Text;
        StringAttributeData previousTitle2Text = sectionHeaderColumnStatisticModel.title2Text;
        // Null-aware comparison; the StringAttributeData is resolved to text only when it has
        // changed.
        if (title2Text != null ? !title2Text.equals(previousTitle2Text) : previousTitle2Text != null) {
            localTextConfig.getContext();
            localTextConfig.setTitle2Text(this.title2Text.toString(localTextConfig.getContext()));
        }
        if (this.isEnabled != sectionHeaderColumnStatisticModel.isEnabled) {
            localTextConfig.setIsEnabled(this.isEnabled);
        }
        if (this.accessoryTitle != null ? !this.accessoryTitle.equals(sectionHeaderColumnStatisticModel.accessoryTitle) : sectionHeaderColumnStatisticModel.accessoryTitle != null) {
            localTextConfig.setAccessoryTitle(this.accessoryTitle);
        }
        StringAttributeData subTitle2 = this.subTitle2;
        StringAttributeData previousSubTitle2 = sectionHeaderColumnStatisticModel.subTitle2;
        if (subTitle2 != null ? !subTitle2.equals(previousSubTitle2) : previousSubTitle2 != null) {
            localTextConfig.getContext();
            localTextConfig.setSubTitle2(this.subTitle2.toString(localTextConfig.getContext()));
        }
        StringAttributeData title = this.title;
        StringAttributeData previousTitle = sectionHeaderColumnStatisticModel.title;
        if (title != null ? !title.equals(previousTitle) : previousTitle != null) {
            localTextConfig.getContext();
            localTextConfig.setTitle(this.title.toString(localTextConfig.getContext()));
        }
        StringAttributeData subtitle = this.subtitle;
        StringAttributeData previousSubtitle = sectionHeaderColumnStatisticModel.subtitle;
        // Inverted test: returns early when the subtitle is equal, and otherwise falls through to
        // update it.
        if (subtitle != null ? subtitle.equals(previousSubtitle) : previousSubtitle == null) {
            return;
        }
        localTextConfig.getContext();
        localTextConfig.setSubtitle(this.subtitle.toString(localTextConfig.getContext()));
    }

    @Override
    public final int getSpanSize(int i, int spanPosition, int spanItemCount) {
        return i;
    }

    /**
     * Compares the six attributes that hashCode mixes; changedFields is not compared, so set bits
     * alone never make two models differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectionHeaderColumnStatisticModel)) {
            return false;
        }
        if (super.equals(obj)) {
            SectionHeaderColumnStatisticModel sectionHeaderColumnStatisticModel = (SectionHeaderColumnStatisticModel) obj;
            if (this.isEnabled != sectionHeaderColumnStatisticModel.isEnabled) {
                return false;
            }
            String str = this.accessoryTitle;
            if (str != null ? !str.equals(sectionHeaderColumnStatisticModel.accessoryTitle) : sectionHeaderColumnStatisticModel.accessoryTitle != null) {
                return false;
            }
            StringAttributeData title = this.title;
            StringAttributeData otherTitle = sectionHeaderColumnStatisticModel.title;
            if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
                return false;
            }
            StringAttributeData subtitle = this.subtitle;
            StringAttributeData otherSubtitle = sectionHeaderColumnStatisticModel.subtitle;
            if (subtitle != null ? !subtitle.equals(otherSubtitle) : otherSubtitle != null) {
                return false;
            }
            StringAttributeData title2Text = this.title2Text;
            StringAttributeData otherTitle2Text = sectionHeaderColumnStatisticModel.title2Text;
            if (title2Text != null ? !title2Text.equals(otherTitle2Text) : otherTitle2Text != null) {
                return false;
            }
            StringAttributeData subTitle2 = this.subTitle2;
            StringAttributeData otherSubTitle2 = sectionHeaderColumnStatisticModel.subTitle2;
            if (subTitle2 == null) {
                if (otherSubTitle2 != null) {
                    return false;
                }
            } else if (!subTitle2.equals(otherSubTitle2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the superclass hash times 28629151. For each of isEnabled, accessoryTitle,
        // title, subtitle, title2Text and subTitle2 in turn, it adds that attribute's hash (1 or 0
        // for the boolean, 0 for null) and multiplies by 31 before the next. For example, a super
        // hash of 0 with isEnabled true starts at 31.
        int iHashCode = ((super.hashCode() * 28629151) + (this.isEnabled ? 1 : 0)) * 31;
        int i = (iHashCode + (this.accessoryTitle != null ? this.accessoryTitle.hashCode() : 0)) * 31;
        StringAttributeData title = this.title;
        int i2 = (i + (title != null ? title.hashCode() : 0)) * 31;
        StringAttributeData subtitle = this.subtitle;
        int i3 = (i2 + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        StringAttributeData title2Text = this.title2Text;
        int i4 = (i3 + (title2Text != null ? title2Text.hashCode() : 0)) * 31;
        StringAttributeData subTitle2 = this.subTitle2;
        return i4 + (subTitle2 != null ? subTitle2.hashCode() : 0);
    }

    /**
     * Epoxy calls this before binding; it reports a model that was mutated after being added to
     * the controller.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object localTextConfig, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object localTextConfig, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final String toString() {
        return "EpoxySectionHeaderColumnStatisticViewModel_{isEnabled_Boolean=" + this.isEnabled + ", accessoryTitle_CharSequence=" + this.accessoryTitle + ", title_StringAttributeData=" + this.title + ", subtitle_StringAttributeData=" + this.subtitle + ", title2Text_StringAttributeData=" + this.title2Text + ", subTitle2_StringAttributeData=" + this.subTitle2 + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public SectionHeaderColumnStatisticModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public SectionHeaderColumnStatisticModel title2(String title2) {
        setTitle2Text(title2);
        return this;
    }

    public SectionHeaderColumnStatisticModel subtitle2(String subtitle2) {
        setSubTitle2(subtitle2);
        return this;
    }
}
