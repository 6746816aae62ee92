/*
 * Describes a divider row as an Epoxy model holding one DividerStyle, which setSeparator requires
 * to be non-null. addTo refuses to add the model until a style has been set. Binding hands the
 * style to a SeparatorView built in code. equals and hashCode cover the style together with the
 * superclass state.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;

import java.util.BitSet;

import checks.ArgumentChecker;
import app.logging.LogFacade;

public final class SeparatorModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 marks that setSeparator stored a style.
     */
    public final BitSet assignedProperties = new BitSet(1);
    public DividerStyle separator_SeparatorType;

    public final void setSeparator(DividerStyle separator) {
        // A null style is passed to ArgumentChecker.throwIllegalArgument and the method returns,
        // so neither the bit nor the field changes.
        if (separator == null) {
            ArgumentChecker.throwIllegalArgument("separator cannot be null");
            return;
        }
        this.assignedProperties.set(0);
        onMutation();
        this.separator_SeparatorType = separator;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController epoxyController) {
        // A missing separator is reported and the model is not added, as binding it would fail.
        if (!this.assignedProperties.get(0)) {
            LogFacade.error("A value is required for setSeparator");
            return;
        }
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object separatorView) {
        ((SeparatorView) separatorView).setSeparator(this.separator_SeparatorType);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object separatorView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object separatorView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void unbind(Object separatorView) {
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object view, EpoxyModel w) {
        SeparatorView separatorView = (SeparatorView) view;
        if (!(w instanceof SeparatorModel)) {
            separatorView.setSeparator(this.separator_SeparatorType);
            return;
        }
        DividerStyle current = this.separator_SeparatorType;
        DividerStyle separatorType = ((SeparatorModel) w).separator_SeparatorType;
        if (current != null ? !current.equals(separatorType) : separatorType != null) {
            separatorView.setSeparator(this.separator_SeparatorType);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        SeparatorView separatorView = new SeparatorView(viewGroup.getContext());
        separatorView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return separatorView;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SeparatorModel) || !super.equals(o)) {
            return false;
        }
        SeparatorModel that = (SeparatorModel) o;
        DividerStyle dividerStyle = this.separator_SeparatorType;
        // True when both styles are null or they are equal.
        return !(dividerStyle != null ? !dividerStyle.equals(that.separator_SeparatorType) : that.separator_SeparatorType != null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The super hash times 28629151 plus the style's hash, or 0 for no style. For example, a
        // super hash of 1 and a style hash of 2 give 28629153.
        return (result * 28629151) + (this.separator_SeparatorType != null ? this.separator_SeparatorType.hashCode() : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int spanPosition, int spanItemCount) {
        // The divider always spans the full row; spanCount 2 returns 2.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EpoxySeparatorViewModel_{separator_SeparatorType=");
        sb.append(this.separator_SeparatorType);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public SeparatorModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public SeparatorModel style(DividerStyle style) {
        setSeparator(style);
        return this;
    }
}
