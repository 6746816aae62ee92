/*
 * Describes a status row as an Epoxy model bound to a StatusCategoriesView that buildView creates
 * and inflates. Builder-style setters from SelectableViewModelBuilder, TruncatableModel and
 * DataStatusModel call onMutation and store a value, and title, subtitle, description and click
 * listener also set a bit in assignedProperties. addTo reports the first missing required text.
 * Binding pushes all fields, or only the changed ones, and handlePostBind then updates text
 * colors. equals and hashCode cover every field, with the click listener counted only by
 * null-ness.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

import checks.ArgumentChecker;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.logging.LogFacade;

import java.util.BitSet;

public final class RowDescriptiveModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder, TruncatableModel, DataStatusModel {

    /**
     * Bits 4, 5 and 6 mark title, subtitle and description, which addTo requires, and bit 7 marks
     * the click listener; no setter here sets bits 0 to 3.
     */
    public final BitSet assignedProperties = new BitSet(8);
    public boolean isEnabled_Boolean = false;
    public String accessoryTitle_CharSequence = null;
    public boolean truncated_Boolean = false;
    public StatusCategories dataStatusCategories_StatusCategories = null;
    /**
     * The three text fields are created with the model and are final, so setters replace their
     * content through setValue. Bind later turns them into text against the view's context.
     */
    public final StringAttributeData title_StringAttributeData = new StringAttributeData();
    public final StringAttributeData subtitle_StringAttributeData = new StringAttributeData();
    public final StringAttributeData description_StringAttributeData = new StringAttributeData();
    /**
     * Holds a WrappedEpoxyModelClickListener around the caller's OnModelClickListener, or null.
     */
    public WrappedEpoxyModelClickListener clickListener_OnClickListener = null;

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled_Boolean) {
        onMutation();
        this.isEnabled_Boolean = isEnabled_Boolean;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle_CharSequence) {
        onMutation();
        this.accessoryTitle_CharSequence = accessoryTitle_CharSequence;
        return this;
    }

    @Override
    public final TruncatableModel truncated(boolean truncated) {
        onMutation();
        this.truncated_Boolean = truncated;
        return this;
    }

    @Override
    public final DataStatusModel statusCategories(StatusCategories statusCategories) {
        onMutation();
        this.dataStatusCategories_StatusCategories = statusCategories;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder title(String title) {
        onMutation();
        // Bit 4 tells addTo that a title was supplied.
        this.assignedProperties.set(4);
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public final SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        this.assignedProperties.set(5);
        this.subtitle_StringAttributeData.setValue(subtitle);
        return this;
    }

    /**
     * Bit 6 is set before the null check. A null description is not stored and is passed to
     * ArgumentChecker.throwIllegalArgument instead.
     */
    public final void setDescription(String description) {
        onMutation();
        this.assignedProperties.set(6);
        if (description != null) {
            this.description_StringAttributeData.setValue(description);
            return;
        }
        ArgumentChecker.throwIllegalArgument("description cannot be null");
    }

    public final void setClickListener(OnModelClickListener clickListener) {
        // Bit 7 is set even for a null listener, so bindProperties then passes null explicitly and
        // clears any listener a recycled view still holds.
        this.assignedProperties.set(7);
        onMutation();
        this.clickListener_OnClickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedProperties.get(4)) {
            LogFacade.error("A value is required for setTitle");
        } else if (!this.assignedProperties.get(5)) {
            LogFacade.error("A value is required for setSubtitle");
        } else if (!this.assignedProperties.get(6)) {
            LogFacade.error("A value is required for setDescription");
        }
    }

    @Override
    public final void unbind(Object statusView) {
        ((StatusCategoriesView) statusView).setClickListener(null);
    }

    @Override
    public final void bind(Object statusView) {
        this.bindProperties((StatusCategoriesView) statusView);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        StatusCategoriesView statusView = (StatusCategoriesView) view;
        if(!(previousModel instanceof RowDescriptiveModel)) {
            this.bindProperties(statusView);
            return;
        }
        RowDescriptiveModel previous = (RowDescriptiveModel) previousModel;
        BitSet previousAssigned = previous.assignedProperties;
        if(this.assignedProperties.get(7)) {
            if(!previousAssigned.get(7) || (this.clickListener_OnClickListener == null ? 1 : 0) != (previous.clickListener_OnClickListener == null ? 1 : 0)) {
                statusView.setClickListener(this.clickListener_OnClickListener);
            }
        }
        else if(previousAssigned.get(7)) {
            statusView.setClickListener(null);
        }
        boolean truncated = this.truncated_Boolean;
        if(truncated != previous.truncated_Boolean) {
            statusView.setTruncated(truncated);
        }
        boolean enabled = this.isEnabled_Boolean;
        if(enabled != previous.isEnabled_Boolean) {
            statusView.setIsEnabled(enabled);
        }
        String accessoryTitle = this.accessoryTitle_CharSequence;
        String previousAccessoryTitle = previous.accessoryTitle_CharSequence;
        if(accessoryTitle != null ? !accessoryTitle.equals(previousAccessoryTitle) : previousAccessoryTitle != null) {
            statusView.setAccessoryTitle(this.accessoryTitle_CharSequence);
        }
        StatusCategories categories = this.dataStatusCategories_StatusCategories;
        StatusCategories previousCategories = previous.dataStatusCategories_StatusCategories;
        if(categories != null ? !categories.equals(previousCategories) : previousCategories != null) {
            statusView.setDataStatusCategories(this.dataStatusCategories_StatusCategories);
        }
        StringAttributeData title = this.title_StringAttributeData;
        StringAttributeData previousTitle = previous.title_StringAttributeData;
        if(title != null ? !title.equals(previousTitle) : previousTitle != null) {
            statusView.getContext();
            // toString(context) resolves the stored value into text using the view's context.
            statusView.setTitle(title.toString(statusView.getContext()));
        }
        StringAttributeData subtitle = this.subtitle_StringAttributeData;
        StringAttributeData previousSubtitle = previous.subtitle_StringAttributeData;
        if(subtitle != null ? !subtitle.equals(previousSubtitle) : previousSubtitle != null) {
            statusView.getContext();
            statusView.setSubtitle(subtitle.toString(statusView.getContext()));
        }
        StringAttributeData description = this.description_StringAttributeData;
        StringAttributeData previousDescription = previous.description_StringAttributeData;
        if(description != null ? !description.equals(previousDescription) : previousDescription != null) {
            statusView.getContext();
            statusView.setDescription(description.toString(statusView.getContext()));
        }
    }

    public final void bindProperties(StatusCategoriesView statusView) {
        // Applies every field in the same order as the diff bind. A listener that was never
        // assigned is passed as null.
        if (this.assignedProperties.get(7)) {
            statusView.setClickListener(this.clickListener_OnClickListener);
        } else {
            statusView.setClickListener(null);
        }
        statusView.setTruncated(this.truncated_Boolean);
        statusView.setIsEnabled(this.isEnabled_Boolean);
        statusView.setAccessoryTitle(this.accessoryTitle_CharSequence);
        statusView.setDataStatusCategories(this.dataStatusCategories_StatusCategories);
        statusView.getContext();
        statusView.setTitle(this.title_StringAttributeData.toString(statusView.getContext()));
        statusView.getContext();
        statusView.setSubtitle(this.subtitle_StringAttributeData.toString(statusView.getContext()));
        statusView.getContext();
        statusView.setDescription(this.description_StringAttributeData.toString(statusView.getContext()));
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object statusView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        StatusCategoriesView statusView = (StatusCategoriesView) view;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after either bind path has set all of the view's fields.
        statusView.updateTextColors();
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // Creates the view in code and inflates a layout resource into it as parent. It then looks
        // up the title, description and accessory TextViews and hands them to the view, with title
        // and accessory text starting empty.
        StatusCategoriesView statusCategoriesView = new StatusCategoriesView(viewGroup.getContext(), null, 0);
        View.inflate(statusCategoriesView.getContext(), 0x7F0D00C2, statusCategoriesView);
        statusCategoriesView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        View view = statusCategoriesView.findViewById(0x7F0A0378);  // id:textViewTitle
        statusCategoriesView.setTextViewTitle(((TextView)view));
        View descriptionView = statusCategoriesView.findViewById(0x7F0A035E);  // id:textViewDescription
        TextView textView = (TextView)descriptionView;
        statusCategoriesView.setTextViewDescription(textView);
        View view3 = statusCategoriesView.findViewById(0x7F0A0352);  // id:textViewAccessory
        TextView textView1 = (TextView)view3;
        statusCategoriesView.setTextViewAccessory(textView1);
        statusCategoriesView.setTitleText("");
        statusCategoriesView.setAccessoryTitleText("");
        // Replaces the ConstraintLayout.LayoutParams set above, so the view ends with
        // MarginLayoutParams of full width and wrapped height.
        statusCategoriesView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return statusCategoriesView;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof RowDescriptiveModel) || !super.equals(o)) {
            return false;
        }
        RowDescriptiveModel that = (RowDescriptiveModel) o;
        if(this.isEnabled_Boolean != that.isEnabled_Boolean) {
            return false;
        }
        String accessoryTitle = this.accessoryTitle_CharSequence;
        String otherAccessoryTitle = that.accessoryTitle_CharSequence;
        if(accessoryTitle == null) {
            if(otherAccessoryTitle != null) {
                return false;
            }
        }
        else if(!accessoryTitle.equals(otherAccessoryTitle)) {
            return false;
        }
        if(this.truncated_Boolean != that.truncated_Boolean) {
            return false;
        }
        StatusCategories categories = this.dataStatusCategories_StatusCategories;
        StatusCategories otherCategories = that.dataStatusCategories_StatusCategories;
        if(categories == null) {
            if(otherCategories != null) {
                return false;
            }
        }
        else if(!categories.equals(otherCategories)) {
            return false;
        }
        StringAttributeData title = this.title_StringAttributeData;
        StringAttributeData otherTitle = that.title_StringAttributeData;
        if(title == null) {
            if(otherTitle != null) {
                return false;
            }
        }
        else if(!title.equals(otherTitle)) {
            return false;
        }
        StringAttributeData subtitle = this.subtitle_StringAttributeData;
        StringAttributeData otherSubtitle = that.subtitle_StringAttributeData;
        if(subtitle == null) {
            if(otherSubtitle != null) {
                return false;
            }
        }
        else if(!subtitle.equals(otherSubtitle)) {
            return false;
        }
        StringAttributeData description = this.description_StringAttributeData;
        StringAttributeData otherDescription = that.description_StringAttributeData;
        if(description == null) {
            if(otherDescription != null) {
                return false;
            }
        }
        else if(!description.equals(otherDescription)) {
            return false;
        }
        return (this.clickListener_OnClickListener == null ? 1 : 0) == (that.clickListener_OnClickListener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0 and every step is h * 31 + fieldHash. For example, with a super
        // hash of 0 and isEnabled true, this first step gives (0 + 1) * 31 = 31.
        int result = (super.hashCode() * 28629151 + (this.isEnabled_Boolean ? 1 : 0)) * 31;
        String accessoryTitle = this.accessoryTitle_CharSequence;
        int withTruncated = ((result + (accessoryTitle == null ? 0 : accessoryTitle.hashCode())) * 31 + (this.truncated_Boolean ? 1 : 0)) * 31;
        StatusCategories categories = this.dataStatusCategories_StatusCategories;
        int withCategories = (withTruncated + (categories == null ? 0 : categories.hashCode())) * 31;
        StringAttributeData title = this.title_StringAttributeData;
        int withTitle = (withCategories + (title == null ? 0 : title.hashCode())) * 31;
        StringAttributeData subtitle = this.subtitle_StringAttributeData;
        int withSubtitle = (withTitle + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        StringAttributeData description = this.description_StringAttributeData;
        int descriptionHash = 0;
        if(description != null) {
            descriptionHash = description.hashCode();
        }
        return (withSubtitle + descriptionHash) * 31 + (this.clickListener_OnClickListener == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int spanPosition, int spanItemCount) {
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EpoxyRowDescriptiveViewModel_{isEnabled_Boolean=");
        sb.append(this.isEnabled_Boolean);
        sb.append(", accessoryTitle_CharSequence=");
        sb.append(this.accessoryTitle_CharSequence);
        sb.append(", truncated_Boolean=");
        sb.append(this.truncated_Boolean);
        sb.append(", dataStatusCategories_StatusCategories=");
        sb.append(this.dataStatusCategories_StatusCategories);
        sb.append(", title_StringAttributeData=");
        sb.append(this.title_StringAttributeData);
        sb.append(", subtitle_StringAttributeData=");
        sb.append(this.subtitle_StringAttributeData);
        sb.append(", description_StringAttributeData=");
        sb.append(this.description_StringAttributeData);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener_OnClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public RowDescriptiveModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public RowDescriptiveModel descriptionText(String descriptionText) {
        setDescription(descriptionText);
        return this;
    }

    public RowDescriptiveModel clickListener(OnModelClickListener clickListener) {
        setClickListener(clickListener);
        return this;
    }
}
