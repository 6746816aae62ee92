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

/**
 * Binds a SectionHeaderComponent to a SectionHeaderView. The component is its only attribute and
 * is compared with equals.
 */
public final class SectionHeaderModel extends EpoxyModel implements GeneratedModel {
    public final BitSet assignedFlags = new BitSet(1);
    public SectionHeaderComponent component;

    public SectionHeaderModel() {
    }

    /**
     * The flag is set before storing, and null is accepted; i only checks that this method was
     * called.
     */
    public void setComponent3(SectionHeaderComponent var1) {
        assignedFlags.set(0);
        onMutation();
        component = var1;
    }

    @Override
    public boolean equals(Object var1) {
        if (var1 == this) {
            return true;
        } else if (!(var1 instanceof SectionHeaderModel)) {
            return false;
        } else if (!super.equals(var1)) {
            return false;
        } else {
            SectionHeaderModel var2 = (SectionHeaderModel) var1;
            if (component != null) {
                if (!component.equals(var2.component)) return false;
            } else if (var2.component != null) return false;
            return true;
        }
    }

    @Override
    public void handlePostBind(Object var2, int var1) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", var1);
        // Nothing is bound here beyond the cast, and a view of another type throws
        // ClassCastException.
        SectionHeaderView var3 = (SectionHeaderView) var2;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object var2, int var1) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", var1);
        SectionHeaderView var3 = (SectionHeaderView) var2;
    }

    @Override
    public int hashCode() {
        int var1 = super.hashCode() * 28629151;
        var1 = var1 + (component != null ? component.hashCode() : 0);
        return var1;
    }

    @Override
    public void addTo(EpoxyController var1) {
        super.addTo(var1);
        addWithDebugValidation(var1);
        // Thrown only after the model is already added and j has run.
        if (!assignedFlags.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    @Override
    public void bind(Object var1) {
        SectionHeaderView var2 = (SectionHeaderView) var1;
        var2.setComponent(component);
    }

    @Override
    public void bind(Object var1, EpoxyModel var2) {
        SectionHeaderView var3 = (SectionHeaderView) var1;
        // Another model type gets a full bind. A previous SectionHeaderModel triggers setComponent
        // only when the components differ, with null treated as equal to null.
        if (!(var2 instanceof SectionHeaderModel)) {
            var3.setComponent(component);
        } else {
            SectionHeaderModel var4 = (SectionHeaderModel) var2;
            if (component != null) {
                if (!component.equals(var4.component)) {
                    var3.setComponent(component);
                }
            } else if (var4.component != null) {
                var3.setComponent(component);
            }

        }
    }

    @Override
    public View buildView(ViewGroup var1) {
        // Full parent width and content height (MATCH_PARENT, WRAP_CONTENT).
        View var2 = new SectionHeaderView(Objects.requireNonNull(var1.getContext()));
        var2.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return var2;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from m, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int var1, int spanPosition, int spanItemCount) {
        return var1;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void unbind(Object var1) {
        // Nothing is released; the component stays on the view.
        SectionHeaderView var2 = (SectionHeaderView) var1;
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
        setComponent3(component);
        return this;
    }
}
