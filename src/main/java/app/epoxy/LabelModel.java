package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.binding.ComposeViewBinding;
import app.list.ListItem;
import app.logging.LogFacade;
import app.ui3.HeaderContentLambda;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;
import miroza.ext.ChartEventListener;

import java.util.BitSet;
import java.util.Objects;

/**
 * Binds a LabelComponent and a PageController to a ComponentInteractionView. The component is
 * compared by value, but the performer only by presence, so swapping one non-null performer for
 * another is not seen as a change.
 */
public final class LabelModel extends EpoxyModel implements GeneratedModel {
    // Bit 0: component assigned, bit 1: interaction performer assigned
    public final BitSet assignedFlags = new BitSet(2);
    public LabelComponent component;
    public PageController interactionPerformer;

    public LabelModel() {
    }

    /**
     * The flag is set even for null, so a null component still passes the check in i.
     */
    public final void setComponent(LabelComponent var1) {
        assignedFlags.set(0);
        onMutation();
        component = var1;
    }

    public final void setInteractionPerformer4(PageController var1) {
        assignedFlags.set(1);
        onMutation();
        interactionPerformer = var1;
    }

    @Override
    public boolean equals(Object var1) {
        if (var1 == this) {
            return true;
        } else if (!(var1 instanceof LabelModel)) {
            return false;
        } else if (!super.equals(var1)) {
            return false;
        } else {
            LabelModel var2 = (LabelModel) var1;
            if (component != null) {
                if (!component.equals(var2.component)) return false;
            } else if (var2.component != null) return false;
            // Performers count only by presence, which matches hashCode.
            return (interactionPerformer == null) == (var2.interactionPerformer == null);
        }
    }

    @Override
    public void handlePostBind(Object var2, int var1) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", var1);
        // Uses the component and performer stored on the view, not the ones held by this model.
        ComponentInteractionView var3 = (ComponentInteractionView) var2;
        ListItem component2 = var3.component;
        // The content is composed only once both the component and the performer are present
        if (component2 != null) {
            ChartEventListener interactionPerformer2 = var3.interactionPerformer;
            if (interactionPerformer2 != null) {
                ComposeViewBinding binding = var3.binding;
                binding.composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(420201686, true, new HeaderContentLambda(component2, interactionPerformer2, 6)));
                binding.composeView.setFocusable(true);
            }
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object var2, int var1) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", var1);
        ComponentInteractionView var3 = (ComponentInteractionView) var2;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the component hash, then 1 or 0 for whether a performer is present.
        int var1 = super.hashCode() * 28629151;
        var1 = var1 + (component != null ? component.hashCode() : 0);
        var1 = var1 * 31 + (interactionPerformer != null ? 1 : 0);
        return var1;
    }

    /**
     * The required-value check runs only after addInternal and j, so a model lacking setComponent
     * is already added when the exception is thrown.
     */
    @Override
    public void addTo(EpoxyController var1) {
        super.addTo(var1);
        addWithDebugValidation(var1);
        if (!assignedFlags.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    @Override
    public void bind(Object var1) {
        ComponentInteractionView var2 = (ComponentInteractionView) var1;
        var2.setComponent(component);
        // A performer that was never set binds as null, replacing whatever the view held before.
        if (assignedFlags.get(1)) {
            var2.setInteractionPerformer(interactionPerformer);
        } else {
            var2.setInteractionPerformer(null);
        }
    }

    /**
     * Compares against the previously bound model and pushes only the fields that differ. Any
     * other model type gets a full bind, as in k.
     */
    @Override
    public void bind(Object var1, EpoxyModel var2) {
        ComponentInteractionView var3 = (ComponentInteractionView) var1;
        if (!(var2 instanceof LabelModel)) {
            var3.setComponent(component);
            if (assignedFlags.get(1)) {
                var3.setInteractionPerformer(interactionPerformer);
            } else {
                var3.setInteractionPerformer(null);
            }

        } else {
            LabelModel var4 = (LabelModel) var2;
            if (component != null) {
                if (!component.equals(var4.component)) {
                    var3.setComponent(component);
                }
            } else if (var4.component != null) {
                var3.setComponent(component);
            }

            if (assignedFlags.get(1)) {
                // Re-sent only if the old model had no performer assigned or presence differs. A
                // different non-null performer is not re-sent.
                if (!var4.assignedFlags.get(1) || (interactionPerformer == null) != (var4.interactionPerformer == null)) {
                    var3.setInteractionPerformer(interactionPerformer);
                }
            } else if (var4.assignedFlags.get(1)) {
                var3.setInteractionPerformer(null);
            }

        }
    }

    @Override
    public View buildView(ViewGroup var1) {
        // Full parent width and content height (MATCH_PARENT, WRAP_CONTENT).
        View var2 = new ComponentInteractionView(Objects.requireNonNull(var1.getContext()));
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
        ComponentInteractionView var2 = (ComponentInteractionView) var1;
        // Only the performer is dropped; the component stays on the view.
        var2.setInteractionPerformer(null);
    }

    @Override
    public String toString() {
        return "EpoxyLabelViewModel_{component_Component=" + component + ", interactionPerformer_AWSInteractionPerformer=" + interactionPerformer + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public LabelModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public LabelModel component(LabelComponent component) {
        setComponent(component);
        return this;
    }

    public LabelModel listener(PageController listener) {
        setInteractionPerformer4(listener);
        return this;
    }
}
