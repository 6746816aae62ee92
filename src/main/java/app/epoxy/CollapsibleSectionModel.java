/*
 * Describes one collapsible section as a list item for an Epoxy controller. Its setters record the
 * component, the child components, the collapsed flag and an interaction performer, and each one
 * calls onMutation before storing its value. addTo reports a missing component. Binding pushes the
 * fields onto a CollapsibleSectionView, either all at once or only where they differ from the
 * previously bound model. handlePostBind then renders the section through the view's ComposeView.
 * equals and hashCode cover the same fields that binding compares, counting the performer only by
 * whether it is null.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import app.ui3.HeaderContentLambda;
import app.logging.LogFacade;
import miroza.ext.ChartEventListener;

import java.util.BitSet;
import java.util.List;

public final class CollapsibleSectionModel extends EpoxyModel implements GeneratedModel {

    /**
     * Records which setters ran: bit 0 for setComponent and bit 3 for setInteractionPerformer.
     * Children and collapsed state set no bit, so they may stay null without any report.
     */
    public final BitSet assignedProperties = new BitSet(4);
    public CollapsibleSectionComponent component_CollapsibleSectionComponent;
    /**
     * Stays null until setChildrenComponents runs, and is passed to the view as is, null included.
     */
    public List childrenComponents_List = null;
    public Boolean collapsedState_Boolean = null;
    public PageController interactionPerformer_AWSInteractionPerformer = null;

    /**
     * Setting bit 0 is what stops addTo from reporting a missing component. onMutation lets Epoxy
     * flag a change made after the model was added.
     */
    public final void setComponent(CollapsibleSectionComponent component_CollapsibleSectionComponent) {
        this.assignedProperties.set(0);
        onMutation();
        this.component_CollapsibleSectionComponent = component_CollapsibleSectionComponent;
    }

    public final void setChildrenComponents(List list) {
        onMutation();
        this.childrenComponents_List = list;
    }

    public final void setCollapsedState(Boolean bool) {
        onMutation();
        this.collapsedState_Boolean = bool;
    }

    public final void setInteractionPerformer(PageController pageController) {
        this.assignedProperties.set(3);
        onMutation();
        this.interactionPerformer_AWSInteractionPerformer = pageController;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedProperties.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int position) {
        // Compares the model with the state Epoxy captured when it was added, so a setter called
        // in between fails here instead of showing stale content.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        CollapsibleSectionView collapsibleSectionView = (CollapsibleSectionView) view;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Renders the section into the Compose host once both component and performer are set.
        CollapsibleSectionComponent component = collapsibleSectionView.component;
        if (component != null) {
            ChartEventListener performer = collapsibleSectionView.interactionPerformer;
            if (performer != null) {
                ComposeView composeView = collapsibleSectionView.binding.composeView;
                // A new HeaderContentLambda is built on every bind, and setContent replaces
                // whatever the ComposeView rendered for the item bound before.
                HeaderContentLambda content = new HeaderContentLambda(component, performer, 0);
                composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1419440347, true, content));
            }
        }
    }

    @Override
    public final void unbind(Object view) {
        ((CollapsibleSectionView) view).setInteractionPerformer(null);
    }

    @Override
    public final void bind(Object view) {
        this.bindProperties((CollapsibleSectionView) view);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        CollapsibleSectionView collapsibleSectionView = (CollapsibleSectionView) view;
        if(!(previousModel instanceof CollapsibleSectionModel)) {
            this.bindProperties(collapsibleSectionView);
            return;
        }
        CollapsibleSectionModel previous = (CollapsibleSectionModel) previousModel;
        List children = this.childrenComponents_List;
        List previousChildren = previous.childrenComponents_List;
        if(children != null ? !children.equals(previousChildren) : previousChildren != null) {
            collapsibleSectionView.setChildrenComponents(this.childrenComponents_List);
        }
        Boolean collapsed = this.collapsedState_Boolean;
        Boolean previousCollapsed = previous.collapsedState_Boolean;
        if(collapsed != null ? !collapsed.equals(previousCollapsed) : previousCollapsed != null) {
            collapsibleSectionView.setCollapsedState(this.collapsedState_Boolean);
        }
        CollapsibleSectionComponent component = this.component_CollapsibleSectionComponent;
        CollapsibleSectionComponent previousComponent = previous.component_CollapsibleSectionComponent;
        if(component != null ? !component.equals(previousComponent) : previousComponent != null) {
            collapsibleSectionView.setComponent(this.component_CollapsibleSectionComponent);
        }
        boolean performerAssigned = this.assignedProperties.get(3);
        BitSet previousAssigned = previous.assignedProperties;
        if(performerAssigned) {
            // The view gets the performer when the previous model never assigned one or its
            // null-ness changed. Because the performer is the last field handled, the return
            // simply ends the bind.
            if(!previousAssigned.get(3) || (this.interactionPerformer_AWSInteractionPerformer == null ? 1 : 0) != (previous.interactionPerformer_AWSInteractionPerformer == null ? 1 : 0)) {
                collapsibleSectionView.setInteractionPerformer(this.interactionPerformer_AWSInteractionPerformer);
                return;
            }
        }
        else if(previousAssigned.get(3)) {
            collapsibleSectionView.setInteractionPerformer(null);
        }
    }

    /**
     * Applies every field unconditionally. An unassigned performer is passed as null so a recycled
     * view does not keep the previous item's performer.
     */
    public final void bindProperties(CollapsibleSectionView collapsibleSectionView) {
        collapsibleSectionView.setChildrenComponents(this.childrenComponents_List);
        collapsibleSectionView.setCollapsedState(this.collapsedState_Boolean);
        collapsibleSectionView.setComponent(this.component_CollapsibleSectionComponent);
        if (this.assignedProperties.get(3)) {
            collapsibleSectionView.setInteractionPerformer(this.interactionPerformer_AWSInteractionPerformer);
        } else {
            collapsibleSectionView.setInteractionPerformer(null);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // The view is built in code, with full width and content height; getDefaultLayout throws
        // for that reason.
        CollapsibleSectionView collapsibleSectionView = new CollapsibleSectionView(viewGroup.getContext());
        collapsibleSectionView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return collapsibleSectionView;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof CollapsibleSectionModel) || !super.equals(o)) {
            return false;
        }
        CollapsibleSectionModel that = (CollapsibleSectionModel) o;
        CollapsibleSectionComponent component = this.component_CollapsibleSectionComponent;
        CollapsibleSectionComponent otherComponent = that.component_CollapsibleSectionComponent;
        if(component == null) {
            if(otherComponent != null) {
                return false;
            }
        }
        else if(!component.equals(otherComponent)) {
            return false;
        }
        List children = this.childrenComponents_List;
        List otherChildren = that.childrenComponents_List;
        if(children == null) {
            if(otherChildren != null) {
                return false;
            }
        }
        else if(!children.equals(otherChildren)) {
            return false;
        }
        Boolean collapsed = this.collapsedState_Boolean;
        Boolean otherCollapsed = that.collapsedState_Boolean;
        if(collapsed == null) {
            if(otherCollapsed != null) {
                return false;
            }
        }
        else if(!collapsed.equals(otherCollapsed)) {
            return false;
        }
        return (this.interactionPerformer_AWSInteractionPerformer == null ? 1 : 0) == (that.interactionPerformer_AWSInteractionPerformer == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h * 31 + fieldHash, and the performer adds 1 when non-null,
        // otherwise 0. Models that differ only in their non-null performer therefore share a hash,
        // just as they are equal.
        int result = super.hashCode() * 28629151;
        int componentHash = 0;
        CollapsibleSectionComponent component = this.component_CollapsibleSectionComponent;
        if(component != null) {
            componentHash = component.hashCode();
        }
        int withChildren = (result + componentHash) * 31 + (this.childrenComponents_List != null ? this.childrenComponents_List.hashCode() : 0);
        Boolean collapsed = this.collapsedState_Boolean;
        return (withChildren * 31 + (collapsed == null ? 0 : collapsed.hashCode())) * 31 + (this.interactionPerformer_AWSInteractionPerformer == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int spanPosition, int spanItemCount) {
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EpoxyCollapsibleSectionViewModel_{component_CollapsibleSectionComponent=" + this.component_CollapsibleSectionComponent + ", childrenComponents_List=" + this.childrenComponents_List + ", collapsedState_Boolean=" + this.collapsedState_Boolean + ", interactionPerformer_AWSInteractionPerformer=" + this.interactionPerformer_AWSInteractionPerformer + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public CollapsibleSectionModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public CollapsibleSectionModel component(CollapsibleSectionComponent component) {
        setComponent(component);
        return this;
    }

    /**
     * Goes through setInteractionPerformer, so it also sets bit 3 and bindProperties will pass
     * this value rather than null.
     */
    public CollapsibleSectionModel listener(PageController listener) {
        setInteractionPerformer(listener);
        return this;
    }

    public CollapsibleSectionModel children(List children) {
        setChildrenComponents(children);
        return this;
    }

    public CollapsibleSectionModel collapsed(Boolean collapsed) {
        setCollapsedState(collapsed);
        return this;
    }
}
