/*
 * Epoxy model that builds a SectionHeaderView in code and hands it one SectionHeaderComponent.
 * bind always pushes the component, while the diff bind pushes it only when it differs by equals
 * from the previous SectionHeaderModel's. Apart from the base model, equals and hashCode depend on
 * that component alone, and addTo logs an error when setComponent was never called.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.logging.LogFacade;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent;

import java.util.BitSet;
import java.util.Objects;

public final class SectionHeaderModel extends EpoxyModel implements GeneratedModel {
    /**
     * A single bit 0, set by setComponent.
     */
    public final BitSet assignedFlags = new BitSet(1);
    public SectionHeaderComponent component;

    public SectionHeaderModel() {
    }

    /**
     * The flag is set before storing, and null is accepted; addTo only checks that this method was
     * called.
     */
    public void setComponent(SectionHeaderComponent sectionHeaderComponent) {
        assignedFlags.set(0);
        onMutation();
        component = sectionHeaderComponent;
    }

    /**
     * Beyond the base model's fields, only the component decides equality, and two null components
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SectionHeaderModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SectionHeaderModel other = (SectionHeaderModel) o;
            if (component != null) {
                if (!component.equals(other.component)) return false;
            } else if (other.component != null) return false;
            return true;
        }
    }

    /**
     * Only the mutation check runs; the cast view is not used.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        SectionHeaderView view = (SectionHeaderView) object;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        SectionHeaderView view = (SectionHeaderView) object;
    }

    /**
     * Matches equals, and a null component adds 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (component != null ? component.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Thrown only after the model is already added and addWithDebugValidation has run.
        if (!assignedFlags.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    /**
     * Pushes the component even when it is null.
     */
    @Override
    public void bind(Object object) {
        SectionHeaderView view = (SectionHeaderView) object;
        view.setComponent(component);
    }

    /**
     * A previous model of another type gets a full push. Otherwise the component goes to the view
     * only if it differs from the previous one, so two equal components cause no call.
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        SectionHeaderView view = (SectionHeaderView) object;
        if (!(previousModel instanceof SectionHeaderModel)) {
            view.setComponent(component);
        } else {
            SectionHeaderModel previous = (SectionHeaderModel) previousModel;
            if (component != null) {
                if (!component.equals(previous.component)) {
                    view.setComponent(component);
                }
            } else if (previous.component != null) {
                view.setComponent(component);
            }

        }
    }

    /**
     * Built in code with full width and wrapped height.
     */
    @Override
    public View buildView(ViewGroup parent) {
        View view = new SectionHeaderView(Objects.requireNonNull(parent.getContext()));
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Takes the whole row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Nothing is released from the view.
     */
    @Override
    public void unbind(Object object) {
        SectionHeaderView view = (SectionHeaderView) object;
    }

    @Override
    public String toString() {
        return "EpoxySectionHeaderViewModel_{component_SectionHeaderComponent=" + component + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public SectionHeaderModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public SectionHeaderModel component(SectionHeaderComponent component) {
        setComponent(component);
        return this;
    }
}
