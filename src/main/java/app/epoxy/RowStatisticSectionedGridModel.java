/*
 * Epoxy model that feeds a RowStatisticSectionedGridComponent and a PageController to a
 * RowStatisticGridView2. setFlags records which setters ran; addTo logs, rather than throws, when
 * no component was given. bind with a previous model pushes only the values that changed, and
 * handlePostBind then sets the view's Compose content from what the view now holds. equals and
 * hashCode treat the interaction performer only by whether it is null, so swapping one non-null
 * controller for another neither makes two models unequal nor rebinds the view.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;
import com.amazon.aws.miroza.ActionDispatchKt;

import java.util.BitSet;
import java.util.Objects;

import app.logging.LogFacade;
import app.ui3.SectionedGridLambda;

public final class RowStatisticSectionedGridModel extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel {
    // Bit 0: component set, bit 1: interaction performer set.
    public final BitSet setFlags = new BitSet(2);
    /**
     * Stays null until setComponent or component is called; a null component is still bound to the
     * view.
     */
    public RowStatisticSectionedGridComponent component = null;

    public PageController interactionPerformer = null;

    public RowStatisticSectionedGridModel() {
    }

    @Override
    public final int hashCode() {
        // Folds the super hash, the component hash and a 0 or 1 for a null or non-null performer.
        // For example, two models with equal components and different non-null controllers hash
        // alike, matching equals.
        int hashCode = super.hashCode() * 28629151;
        RowStatisticSectionedGridComponent component = this.component;
        return ((hashCode + (component != null ? component.hashCode() : 0)) * 31) + (this.interactionPerformer == null ? 0 : 1);
    }

    public final void setComponent(RowStatisticSectionedGridComponent component) {
        // onMutation runs before the field changes, so Epoxy's guard against changing a model
        // after it was added to a controller fires before any state is touched.
        this.setFlags.set(0);
        onMutation();
        this.component = component;
    }

    public final void setInteractionPerformer(PageController interactionPerformer) {
        this.setFlags.set(1);
        onMutation();
        this.interactionPerformer = interactionPerformer;
    }

    /**
     * The required-component check runs after super.addTo and addWithDebugValidation. A model missing its component has
     * already been added when Logger2.throwIllegalState is reached.
     */
    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The model is added to the controller before the component flag is checked, so a missing
        // component leaves the model in place with only a log entry.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.setFlags.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    @Override
    public final int getSpanSize(int spanCount, int spanPosition, int spanItemCount) {
        // Returning spanCount makes the row take every column of the grid, whatever its position.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(Object object) {
        // A full bind always sets the component, even when it is null, and clears the performer
        // when setInteractionPerformer was never called.
        RowStatisticGridView2 view = (RowStatisticGridView2) object;
        view.setComponent(this.component);
        if (!this.setFlags.get(1)) {
            view.setInteractionPerformer(null);
        } else {
            view.setInteractionPerformer(this.interactionPerformer);
        }
    }

    @Override
    public final void bind(Object object, com.airbnb.epoxy.EpoxyModel previousModel) {
        RowStatisticGridView2 view = (RowStatisticGridView2) object;
        // A previous model of another type gives nothing to compare against, so everything is
        // bound as in a full bind.
        if (!(previousModel instanceof RowStatisticSectionedGridModel)) {
            view.setComponent(this.component);
            if (!this.setFlags.get(1)) {
                view.setInteractionPerformer(null);
                return;
            } else {
                view.setInteractionPerformer(this.interactionPerformer);
                return;
            }
        }
        RowStatisticSectionedGridModel other = (RowStatisticSectionedGridModel) previousModel;
        RowStatisticSectionedGridComponent component = this.component;
        // Null-safe comparison; the view's component is replaced only when this model's differs
        // from the previous one.
        if (component != null ? !component.equals(other.component) : other.component != null) {
            view.setComponent(this.component);
        }
        // The performer is cleared only if the previous model had set one; if neither set it, the
        // view is left as is.
        if (!this.setFlags.get(1)) {
            if (other.setFlags.get(1)) {
                view.setInteractionPerformer(null);
                return;
            }
            return;
        }
        if (other.setFlags.get(1)) {
            // When both set a performer and both are null or both non-null, nothing is pushed,
            // even if they are different PageController objects.
            if ((this.interactionPerformer == null) == (other.interactionPerformer == null)) {
                return;
            }
        }
        // Reached when this model set a performer and the previous one did not, or when its
        // null-ness changed.
        view.setInteractionPerformer(this.interactionPerformer);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Fails the bind if the model was mutated after being added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Reads the component and performer back from the view, so the Compose content reflects
        // what bind just applied.
        RowStatisticGridView2 view = (RowStatisticGridView2) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        RowStatisticSectionedGridComponent component = view.component;
        // With no component on the view, the Compose content is left as it was.
        if (component != null) {
            ActionDispatchKt performer = view.interactionPerformer;
            view.binding.composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1102959681, true, new SectionedGridLambda(component, performer, 0)));
        }
    }

    /**
     * Only the performer is cleared on unbind; the component stays on the view until the next bind
     * replaces it.
     */
    @Override
    public final void unbind(Object view) {
        ((RowStatisticGridView2) view).setInteractionPerformer(null);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // The view is built in code with full width and wrap height, which is why getDefaultLayout
        // cannot supply a layout.
        View view = new RowStatisticGridView2(Objects.requireNonNull(viewGroup.getContext()));
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final String toString() {
        return "EpoxyRowStatisticSectionedGridViewModel_{component_RowStatisticSectionedGridComponent=" + this.component + ", interactionPerformer_InteractionPerformer=" + this.interactionPerformer + "}" + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        // Any path that asks this model for a layout resource fails, so callers must build views
        // through buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RowStatisticSectionedGridModel)) {
            return false;
        }
        RowStatisticSectionedGridModel other = (RowStatisticSectionedGridModel) obj;
        // super.equals compares Epoxy's own state, such as the id, before this model's fields.
        if (!super.equals(obj)) {
            return false;
        }
        RowStatisticSectionedGridComponent component = this.component;
        if (component == null ? other.component != null : !component.equals(other.component)) {
            return false;
        }
        // Performers count as equal when both are null or both are non-null, mirroring the 0 or 1
        // folded into hashCode.
        return (this.interactionPerformer == null) == (other.interactionPerformer == null);
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public RowStatisticSectionedGridModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public RowStatisticSectionedGridModel component(RowStatisticSectionedGridComponent component) {
        // Goes through setComponent, so the required flag is set and onMutation runs.
        setComponent(component);
        return this;
    }

    public RowStatisticSectionedGridModel listener(PageController listener) {
        // Goes through setInteractionPerformer, so bit 1 is set even for a null controller and
        // bind then passes that null to the view.
        setInteractionPerformer(listener);
        return this;
    }
}
