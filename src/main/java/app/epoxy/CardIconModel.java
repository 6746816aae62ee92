/*
 * Builds a CardIconView in code and pushes a single CardIconComponent into it for an Epoxy list.
 * The component arrives through component() or setComponent, which set bit 0 of changedFields and
 * call onMutation. addTo then registers the model and only logs, without throwing, if bit 0 is
 * still clear. bind(Object, EpoxyModel) compares the component with the previous CardIconModel's
 * and touches the view only when they differ, and equals and hashCode use the same field, so
 * Epoxy's diffing sees models with equal components as unchanged. handlePreBind and handlePostBind
 * check that no mutation happened after the model was added.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.logging.LogFacade;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for a CardIconView. The component is required: bit 0 must be set through setComponent
 * before the model is added to a controller.
 */
public final class CardIconModel extends EpoxyModel implements GeneratedModel {

    /**
     * Tracks which attributes have been set on this model.
     */
    public final BitSet changedFields = new BitSet(1);

    /**
     * May hold null; bind hands it to the view unchanged, and equals, hashCode and the rebind
     * check all treat two nulls as equal.
     */
    public CardIconComponent component;

    @Override
    public final void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after registration, so a model missing its component is still added and
        // is bound with the initial null component.
        if (!changedFields.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    @Override
    public final void bind(Object holder) {
        ((CardIconView) holder).setComponent(this.component);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        CardIconView holder = (CardIconView) obj;
        // A model of another class, or null, leaves nothing to compare against, so the view gets a
        // full bind.
        if (!(previousModel instanceof CardIconModel)) {
            holder.setComponent(this.component);
            return;
        }
        CardIconModel that = (CardIconModel) previousModel;
        CardIconComponent component = this.component;
        // Null-aware inequality: old and new both null skips the call, while old null with new
        // non-null, or two unequal components, calls setComponent.
        if (component != null ? !component.equals(that.component) : that.component != null) {
            holder.setComponent(this.component);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The width fills the parent and the height wraps content; requireNonNull throws
        // NullPointerException if the parent returns no context.
        View v = new CardIconView(Objects.requireNonNull(parent.getContext()));
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final int getDefaultLayout() {
        // There is no layout resource because buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int position, int spanPosition, int spanItemCount) {
        return position;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void unbind(Object view) {
    }

    /**
     * Bit 0 is set even for a null component, so null still passes the required check in addTo.
     */
    public final void setComponent(CardIconComponent component) {
        this.changedFields.set(0);
        // onMutation is called before the field changes, which lets Epoxy's check report a change
        // made after addTo.
        onMutation();
        this.component = component;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardIconModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CardIconModel that = (CardIconModel) o;
        CardIconComponent component = this.component;
        CardIconComponent component2 = that.component;
        if (component != null ? !component.equals(component2) : component2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Mixes the superclass hash with the component's hash, using 0 for null; for example, a
        // super hash of 1 and a null component give 28629151.
        return (result * 28629151) + (this.component != null ? this.component.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EpoxyCardIconViewModel_{component_CardIconComponent=" + this.component + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public CardIconModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public CardIconModel component(CardIconComponent component) {
        setComponent(component);
        return this;
    }
}
