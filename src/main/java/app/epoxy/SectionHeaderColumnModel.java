/*
 * Epoxy model that shows a title, subtitle, accessory title and enabled state on a
 * TitleSubtitleView it creates in code. Title and subtitle are held as StringAttributeData and
 * resolved to text with the view's context at bind time; bits 2 and 3 of a BitSet record whether
 * they were set, which addTo checks. Builder setters return the SelectableViewModelBuilder
 * interface for chaining. On a rebind against a previous model of the same class, only fields that
 * differ by equals are pushed, and the same four fields drive equals and hashCode.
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

public final class SectionHeaderColumnModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder {
    // Bit 2: title assigned, bit 3: subtitle assigned
    public final BitSet flags = new BitSet(4);

    public boolean isEnabled = false;

    public String accessoryTitle = null;

    /**
     * This field is final, so the setters change its value in place rather than replacing the
     * object.
     */
    public final StringAttributeData title = new StringAttributeData();

    public final StringAttributeData subtitle = new StringAttributeData();

    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        // As in the other setters, onMutation runs before the write, so a change made after the
        // model was added is caught before any state moves.
        onMutation();
        this.accessoryTitle = accessoryTitle;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        flags.set(3);
        this.subtitle.setValue(subtitle);
        return this;
    }

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        onMutation();
        this.isEnabled = isEnabled;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder title(String title) {
        onMutation();
        flags.set(2);
        this.title.setValue(title);
        return this;
    }

    @Override
    public final void bind(Object object) {
        bindViews((TitleSubtitleView) object);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        TitleSubtitleView view = (TitleSubtitleView) object;
        // Falls back to a full bind when the previous model is another type or null.
        if (!(previousModel instanceof SectionHeaderColumnModel)) {
            bindViews(view);
            return;
        }

        SectionHeaderColumnModel that = (SectionHeaderColumnModel) previousModel;

        // Each field is pushed only when it differs. For example, if only the subtitle changed,
        // there is one setSubtitle call and the other three setters are skipped.
        if (isEnabled != that.isEnabled) {
            view.setIsEnabled(this.isEnabled);
        }
        if (!Objects.equals(this.accessoryTitle, that.accessoryTitle)) {
            view.setAccessoryTitle(this.accessoryTitle);
        }
        if (!Objects.equals(this.title, that.title)) {
            view.getContext();
            // The text is resolved with the view's context here, at bind time, not when the setter
            // ran.
            view.setTitle(this.title.toString(view.getContext()));
        }
        if (!Objects.equals(this.subtitle, that.subtitle)) {
            view.getContext();
            view.setSubtitle(this.subtitle.toString(view.getContext()));
        }
    }

    /**
     * The full bind pushes all four values unconditionally, including a null accessory title.
     */
    public final void bindViews(TitleSubtitleView view) {
        view.setIsEnabled(this.isEnabled);
        view.setAccessoryTitle(this.accessoryTitle);
        view.getContext();
        view.setTitle(this.title.toString(view.getContext()));
        view.getContext();
        view.setSubtitle(this.subtitle.toString(view.getContext()));
    }

    /**
     * Leaves the view unchanged; a later full bind overwrites all four fields.
     */
    @Override
    public final void unbind(Object view) {
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SectionHeaderColumnModel) || !super.equals(o)) {
            return false;
        }
        SectionHeaderColumnModel that = (SectionHeaderColumnModel) o;
        // Compares the same four fields as the diffing bind and hashCode, so models that are equal
        // produce the same hash.
        return isEnabled == that.isEnabled
                && Objects.equals(this.accessoryTitle, that.accessoryTitle)
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.subtitle, that.subtitle);
    }

    @Override
    public final int hashCode() {
        int result = (super.hashCode() * 28629151 + (isEnabled ? 1 : 0)) * 31;
        result = (result + (accessoryTitle != null ? accessoryTitle.hashCode() : 0)) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        return result + (subtitle != null ? subtitle.hashCode() : 0);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Missing values are logged, not thrown. Because of the else-if, a model lacking both
        // title and subtitle reports only the title.
        if (!flags.get(2)) {
            LogFacade.error("A value is required for setTitle");
        } else if (!flags.get(3)) {
            LogFacade.error("A value is required for setSubtitle");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The view takes full width and content height; getSpanSize gives it a whole grid row.
        View view = new TitleSubtitleView(Objects.requireNonNull(parent.getContext()));
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EpoxySectionHeaderColumnViewModel_{isEnabled_Boolean=" + isEnabled + ", accessoryTitle_CharSequence=" + accessoryTitle
                + ", title_StringAttributeData=" + title + ", subtitle_StringAttributeData=" + subtitle + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public SectionHeaderColumnModel id(CharSequence id) {
        // Returns this so the id call chains with the builder setters.
        super.id(id);
        return this;
    }
}
