/*
 * Describes one button row in an Epoxy list and binds a RowButtonComponent (bit 0) and a
 * PageController (bit 1) onto a RowButtonView. addTo only registers the model once bit 0 is set.
 * bind passes both values to the view, in full or only where they changed from the previous model.
 * handlePostBind then reads them back from the view and sets its compose content to a button row
 * when both are present. equals and hashCode compare the component by value and the PageController
 * by null-ness only.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.ui3.ButtonRowLambda;
import app.logging.LogFacade;
import miroza.ext.ChartEventListener;
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import java.util.BitSet;
import java.util.Objects;

public final class RowButtonsModel extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Bit 0 marks the component as set, bit 1 the interaction performer.
     */
    public final BitSet assignedFlags = new BitSet(2);
    public RowButtonComponent rowButton;
    public PageController interactionPerformer = null;

    /**
     * Clears the performer so a recycled view keeps no link to this model's PageController.
     */
    @Override
    public final void unbind(Object view) {
        ((RowButtonView) view).setInteractionPerformer(null);
    }

    /**
     * Sets bit 0 even when the component is null, so addTo accepts a null component and
     * handlePostBind then skips the content.
     */
    public final void rowButton(RowButtonComponent rowButtonComponent) {
        assignedFlags.set(0);
        onMutation();
        this.rowButton = rowButtonComponent;
    }

    public final void interactionPerformer(PageController pageController) {
        assignedFlags.set(1);
        onMutation();
        this.interactionPerformer = pageController;
    }

    /**
     * Two models with different non-null PageControllers compare equal, so changing only the
     * performer causes no rebind.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RowButtonsModel) || !super.equals(obj)) {
            return false;
        }
        RowButtonsModel rowButtonsModel = (RowButtonsModel) obj;
        RowButtonComponent rowButtonComponent = this.rowButton;
        if (rowButtonComponent == null ? rowButtonsModel.rowButton != null : !rowButtonComponent.equals(rowButtonsModel.rowButton)) {
            return false;
        }
        return (this.interactionPerformer == null) == (rowButtonsModel.interactionPerformer == null);
    }

    /**
     * Reads the component and performer back from the view. Compose content is set only when both
     * are non-null; otherwise the compose view is left as it was.
     */
    @Override
    public final void handlePostBind(Object obj, int i) {
        final RowButtonView rowButtonView = (RowButtonView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        RowButtonComponent rowButtonComponent = rowButtonView.component;
        if (rowButtonComponent != null) {
            final ChartEventListener chartEventListener = rowButtonView.interactionPerformer;
            if (chartEventListener != null) {
                rowButtonView.binding.composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1608669828, true, new ButtonRowLambda(rowButtonComponent, chartEventListener, 0)));
            }
        }
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Mirrors equals: the component's hash, plus 1 if a performer is present and 0 if not.
     */
    @Override
    public final int hashCode() {
        int i = super.hashCode() * 28629151;
        RowButtonComponent rowButtonComponent = this.rowButton;
        return ((i + (rowButtonComponent != null ? rowButtonComponent.hashCode() : 0)) * 31) + (this.interactionPerformer != null ? 1 : 0);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // A missing component is reported and the model is not added, as binding it would fail.
        if (!this.assignedFlags.get(0)) {
            LogFacade.error("A value is required for setComponent");
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Full bind. The component is always set, and the performer becomes null unless bit 1 is set.
     */
    @Override
    public final void bind(Object obj) {
        RowButtonView rowButtonView = (RowButtonView) obj;
        rowButtonView.setComponent(this.rowButton);
        if (this.assignedFlags.get(1)) {
            rowButtonView.setInteractionPerformer(this.interactionPerformer);
        } else {
            rowButtonView.setInteractionPerformer(null);
        }
    }

    /**
     * When the previous model is also a RowButtonsModel, only changed values reach the view.
     */
    @Override
    public final void bind(Object obj, com.airbnb.epoxy.EpoxyModel previousModel) {
        RowButtonView rowButtonView = (RowButtonView) obj;
        if (!(previousModel instanceof RowButtonsModel)) {
            rowButtonView.setComponent(this.rowButton);
            if (this.assignedFlags.get(1)) {
                rowButtonView.setInteractionPerformer(this.interactionPerformer);
                return;
            } else {
                rowButtonView.setInteractionPerformer(null);
                return;
            }
        }
        RowButtonsModel rowButtonsModel = (RowButtonsModel) previousModel;
        RowButtonComponent rowButtonComponent = this.rowButton;
        RowButtonComponent previousComponent = rowButtonsModel.rowButton;
        // The component is compared with equals, and two nulls count as equal.
        if (rowButtonComponent != null ? !rowButtonComponent.equals(previousComponent) : previousComponent != null) {
            rowButtonView.setComponent(this.rowButton);
        }
        boolean hasInteractionPerformer = this.assignedFlags.get(1);
        BitSet bitSet = rowButtonsModel.assignedFlags;
        if (hasInteractionPerformer) {
            // The performer is written when bit 1 is newly set or it switched between null and
            // non-null. If bit 1 was set before and is now clear, the view's performer is cleared.
            if (!bitSet.get(1) || (this.interactionPerformer == null) != (rowButtonsModel.interactionPerformer == null)) {
                rowButtonView.setInteractionPerformer(this.interactionPerformer);
                return;
            }
            return;
        }
        if (bitSet.get(1)) {
            rowButtonView.setInteractionPerformer(null);
        }
    }

    /**
     * Returns the full span count, so the row spans every column.
     */
    @Override
    public final int getSpanSize(int i, int spanPosition, int spanItemCount) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        RowButtonView rowButtonView = new RowButtonView(Objects.requireNonNull(viewGroup.getContext()));
        // Width fills the parent and height wraps the content.
        rowButtonView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return rowButtonView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final String toString() {
        return "EpoxyRowButtonViewModel_{component_RowButtonComponent=" + this.rowButton + ", interactionPerformer_AWSInteractionPerformer=" + this.interactionPerformer + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public RowButtonsModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public RowButtonsModel component(RowButtonComponent component) {
        rowButton(component);
        return this;
    }

    /**
     * Same as interactionPerformer, but returns the model so calls can be chained.
     */
    public RowButtonsModel listener(PageController listener) {
        interactionPerformer(listener);
        return this;
    }
}
