/*
 * Epoxy model that binds a LabelActionComponent and a PageController interaction performer to a
 * LabelActionView it builds in code. Setters record in a two-bit BitSet which values were
 * supplied, and the bind paths use those bits to decide whether to push or clear the performer.
 * Equality, hashing and the diffing bind look at the component and only at whether a performer is
 * present, so swapping one non-null performer for another does not rebind it. After binding, the
 * view's own component and performer are rendered into its ComposeView.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.logging.LogFacade;
import miroza.ext.ChartEventListener;
import app.ui3.LabelActionContent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import java.util.BitSet;
import java.util.Objects;

public final class LabelActionModel extends EpoxyModel implements GeneratedModel {
    public LabelActionComponent component;
    // Bit 0: component assigned, bit 1: interaction performer assigned
    public final BitSet flags = new BitSet(2);
    public PageController interactionPerformer = null;

    public final LabelActionModel component(LabelActionComponent component) {
        // The flag and onMutation come before the write, so Epoxy's mutation check runs before the
        // field changes. Returning this lets PageController chain the calls.
        flags.set(0);
        onMutation();
        this.component = component;
        return this;
    }

    public final void interactionPerformer(PageController interactionPerformer) {
        flags.set(1);
        onMutation();
        this.interactionPerformer = interactionPerformer;
    }

    @Override
    public final void bind(Object object) {
        LabelActionView view = (LabelActionView) object;
        view.setComponent(component);
        // An unset performer is bound as null, so a recycled view never keeps a performer from an
        // earlier model.
        if (flags.get(1)) {
            view.setInteractionPerformer(interactionPerformer);
        } else {
            view.setInteractionPerformer(null);
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        LabelActionView view = (LabelActionView) object;
        // With no previous model of this class, including a null one, the full bind runs instead.
        if (!(previousModel instanceof LabelActionModel)) {
            bind(view);
            return;
        }
        LabelActionModel that = (LabelActionModel) previousModel;
        if (!Objects.equals(this.component, that.component)) {
            view.setComponent(this.component);
        }

        // The performer is pushed only when it was newly set or its nullness changed. For example,
        // if the previous and current performers are both non-null but are different objects,
        // nothing is pushed.
        if (flags.get(1)) {
            if (!that.flags.get(1) ||
                    (this.interactionPerformer == null) != (that.interactionPerformer == null)) {
                view.setInteractionPerformer(this.interactionPerformer);
            }
        } else {
            // The performer is cleared only when the previous model had set one and this one has
            // not.
            if (that.flags.get(1)) {
                view.setInteractionPerformer(null);
            }
        }
    }

    /**
     * Only the performer is dropped; the component stays on the view until the next bind replaces
     * it.
     */
    @Override
    public final void unbind(Object view) {
        ((LabelActionView) view).setInteractionPerformer(null);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        LabelActionView view = (LabelActionView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Render the content once both the component and the performer are present
        LabelActionComponent viewComponent = view.component;
        // The component and performer are read from the view, not from this model, so the content
        // reflects what bind actually set. If either is null, the ComposeView keeps its previous
        // content.
        if (viewComponent != null) {
            ChartEventListener performer = view.interactionPerformer;
            if (performer != null) {
                ComposeView composeView = view.binding.composeView;
                LabelActionContent content = new LabelActionContent(0, viewComponent, performer);
                // setContent replaces whatever the ComposeView showed before with a tracked
                // composable lambda wrapping LabelActionContent.
                composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1682187452, true, content));
            }
        }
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
        if (!(o instanceof LabelActionModel) || !super.equals(o)) {
            return false;
        }
        LabelActionModel that = (LabelActionModel) o;
        // The performer is compared by presence only, which matches hashCode adding 1 for a
        // non-null performer.
        return Objects.equals(this.component, that.component)
                && (this.interactionPerformer == null) == (that.interactionPerformer == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = (result + (component != null ? component.hashCode() : 0)) * 31;
        return result + (interactionPerformer != null ? 1 : 0);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A missing component is only logged, not thrown, so the model is still added and binds a
        // null component, which handlePostBind then skips.
        if (!flags.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new LabelActionView(Objects.requireNonNull(parent.getContext()));
        // The view takes full width and content height; getSpanSize likewise gives it the whole
        // row in a grid.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int getDefaultLayout() {
        // Views are built in buildView, so there is no layout resource to return.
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
        return "EpoxyLabelActionViewModel_{component_LabelActionComponent=" + component
                + ", interactionPerformer_AWSInteractionPerformer=" + interactionPerformer + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public LabelActionModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public LabelActionModel listener(PageController listener) {
        // Does the same as interactionPerformer but returns this, so the call can be chained.
        interactionPerformer(listener);
        return this;
    }
}
