/*
 * Epoxy model that builds a ComponentInteractionView in code and gives it a LabelComponent and a
 * PageController. bind and the diff bind push those two values onto the view. handlePostBind then
 * reads them back from the view and, when both are present, sets the view's Compose content from a
 * HeaderContentLambda. equals and hashCode use the component's own equality but only the presence
 * of the performer, and addTo logs when setComponent was never called.
 */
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

public final class LabelModel extends EpoxyModel implements GeneratedModel {
    // Bit 0: component assigned, bit 1: interaction performer assigned
    public final BitSet assignedFlags = new BitSet(2);
    /**
     * May be null; addTo checks only the assigned flag.
     */
    public LabelComponent component;
    /**
     * Compared and hashed only by whether it is null.
     */
    public PageController interactionPerformer;

    public LabelModel() {
    }

    /**
     * The flag is set even for null, so a null component still passes the check in addTo.
     */
    public final void setComponent(LabelComponent labelComponent) {
        assignedFlags.set(0);
        onMutation();
        component = labelComponent;
    }

    /**
     * Bit 1 is set even for null, so bind pushes the stored value and the diff bind treats the
     * performer as assigned.
     */
    public final void setInteractionPerformer(PageController pageController) {
        assignedFlags.set(1);
        onMutation();
        interactionPerformer = pageController;
    }

    /**
     * The component uses its own equals, while the performer counts only by nullness, so swapping
     * one non-null performer for another leaves the models equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LabelModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            LabelModel other = (LabelModel) o;
            if (component != null) {
                if (!component.equals(other.component)) return false;
            } else if (other.component != null) return false;
            return (interactionPerformer == null) == (other.interactionPerformer == null);
        }
    }

    /**
     * Runs after bind, so it reads the component and performer that bind just stored on the view.
     * The content is set again on every post-bind.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ComponentInteractionView view = (ComponentInteractionView) object;
        ListItem component2 = view.component;
        // The content is composed only once both the component and the performer are present
        if (component2 != null) {
            ChartEventListener interactionPerformer2 = view.interactionPerformer;
            if (interactionPerformer2 != null) {
                ComposeViewBinding binding = view.binding;
                // The composable wraps a HeaderContentLambda built from the component, the
                // performer and the constant 6, and replaces any earlier content. The view is then
                // made focusable.
                binding.composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(420201686, true, new HeaderContentLambda(component2, interactionPerformer2, 6)));
                binding.composeView.setFocusable(true);
            }
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        ComponentInteractionView view = (ComponentInteractionView) object;
    }

    /**
     * Mirrors equals: the component's hash plus 1 or 0 for the performer, so equal models hash the
     * same.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (component != null ? component.hashCode() : 0);
        result = result * 31 + (interactionPerformer != null ? 1 : 0);
        return result;
    }

    /**
     * The required-value check runs only after super.addTo and addWithDebugValidation, so a model lacking setComponent
     * is already added when the exception is thrown.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    /**
     * The component is always pushed, even when null. The performer is the stored one when bit 1
     * is set, and null otherwise.
     */
    @Override
    public void bind(Object object) {
        ComponentInteractionView view = (ComponentInteractionView) object;
        view.setComponent(component);
        if (assignedFlags.get(1)) {
            view.setInteractionPerformer(interactionPerformer);
        } else {
            view.setInteractionPerformer(null);
        }
    }

    /**
     * Compares against the previously bound model and pushes only the fields that differ. Any
     * other model type gets a full bind, as in bind(Object).
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        ComponentInteractionView view = (ComponentInteractionView) object;
        if (!(previousModel instanceof LabelModel)) {
            view.setComponent(component);
            if (assignedFlags.get(1)) {
                view.setInteractionPerformer(interactionPerformer);
            } else {
                view.setInteractionPerformer(null);
            }

        } else {
            LabelModel previous = (LabelModel) previousModel;
            // The component is pushed only when it differs from the previous one by equals,
            // including a change to or from null.
            if (component != null) {
                if (!component.equals(previous.component)) {
                    view.setComponent(component);
                }
            } else if (previous.component != null) {
                view.setComponent(component);
            }

            // The performer is pushed when this model assigned it and the previous did not, or
            // when only one of the two is null. It is cleared when only the previous model
            // assigned it. Two non-null performers cause no call.
            if (assignedFlags.get(1)) {
                if (!previous.assignedFlags.get(1) || (interactionPerformer == null) != (previous.interactionPerformer == null)) {
                    view.setInteractionPerformer(interactionPerformer);
                }
            } else if (previous.assignedFlags.get(1)) {
                view.setInteractionPerformer(null);
            }

        }
    }

    /**
     * Full width, wrapped height.
     */
    @Override
    public View buildView(ViewGroup parent) {
        View view = new ComponentInteractionView(Objects.requireNonNull(parent.getContext()));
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
     * Only the performer is cleared; the component stays on the view.
     */
    @Override
    public void unbind(Object object) {
        ComponentInteractionView view = (ComponentInteractionView) object;
        view.setInteractionPerformer(null);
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
        setInteractionPerformer(listener);
        return this;
    }
}
