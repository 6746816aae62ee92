/*
 * Epoxy model for a header row whose view, ComponentHeaderView, it builds in code. PageController
 * chains id, component and listener to configure it. bind copies the list item and controller onto
 * the view, and it diffs against a previous HeaderModel when there is one. handlePostBind passes
 * the view's stored pair to bindComponent. Bit 0 of the bit set records that a component was
 * assigned and bit 1 that a listener was; a listener that was never assigned binds as null.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import app.list.ListItem;
import app.logging.LogFacade;
import miroza.ext.ChartEventListener;

import java.util.BitSet;
import java.util.Objects;

public final class HeaderModel extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel {
   public ListItem component;
   public final BitSet assignedAttributes = new BitSet(2);
   public PageController interactionPerformer = null;

   /**
    * Drops the listener so a recycled header keeps none from its last binding.
    */
   @Override
   public final void unbind(Object view) {
      ((ComponentHeaderView) view).setInteractionPerformer(null);
   }

   @Override
   public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      // A missing component is only logged; the model is still added.
      if (!this.assignedAttributes.get(0)) {
         LogFacade.error("A value is required for setComponent");
      }
   }

   @Override
   public final void bind(Object object, com.airbnb.epoxy.EpoxyModel previousModel) {
      ComponentHeaderView view = (ComponentHeaderView) object;
      // With no HeaderModel to diff against, both values are pushed to the view.
      if (!(previousModel instanceof HeaderModel)) {
         view.setComponent(this.component);
         if (this.assignedAttributes.get(1)) {
            // The model's PageController is handed to a view field typed ChartEventListener.
            view.setInteractionPerformer(this.interactionPerformer);
         } else {
            view.setInteractionPerformer(null);
         }

      } else {
         HeaderModel previous = (HeaderModel) previousModel;
         ListItem component = this.component;
         if (component != null) {
            // A component is pushed only when it differs by equals from the previous one, or when
            // it turns null.
            if (!component.equals(previous.component)) {
               view.setComponent(this.component);
            }
         } else if (previous.component != null) {
            view.setComponent(this.component);
         }

         if (this.assignedAttributes.get(1)) {
            // As in equals, listeners count only as present or absent, so a new non-null listener
            // that replaces another non-null one is not pushed.
            if (!previous.assignedAttributes.get(1) || (this.interactionPerformer == null) != (previous.interactionPerformer == null)) {
               view.setInteractionPerformer(this.interactionPerformer);
               return;
            }
         } else if (previous.assignedAttributes.get(1)) {
            // The previous model set a listener and this one did not, so the view's listener is
            // cleared.
            view.setInteractionPerformer(null);
            return;
         }

      }
   }

   @Override
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode() * 28629151;
      ListItem component = this.component;
      // With a null item and a set listener, the result is base hash × 28629151 × 31 + 1.
      return (result + (component != null ? component.hashCode() : 0)) * 31 + (this.interactionPerformer != null ? 1 : 0);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      ComponentHeaderView view = new ComponentHeaderView(Objects.requireNonNull(parent.getContext()), null, 0);
      // The header fills the parent's width and wraps its content's height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public final void bind(Object object) {
      ComponentHeaderView view = (ComponentHeaderView) object;
      view.setComponent(this.component);
      if (this.assignedAttributes.get(1)) {
         view.setInteractionPerformer(this.interactionPerformer);
      } else {
         view.setInteractionPerformer(null);
      }
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      ComponentHeaderView view = (ComponentHeaderView) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Works from the view's stored fields, so it sees what bind just set.
      ListItem component = view.component;
      if (component != null) {
         ChartEventListener interactionPerformer = view.interactionPerformer;
         if (interactionPerformer != null) {
            // bindComponent runs only when both the item and the listener are present.
            view.bindComponent(component, interactionPerformer);
         }
      }
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final String toString() {
      return "EpoxyHeaderViewModel_{component_Component=" + this.component + ", interactionPerformer_AWSInteractionPerformer=" + this.interactionPerformer + "}" + super.toString();
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
      return totalSpanCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof HeaderModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         HeaderModel that = (HeaderModel) other;
         ListItem component = this.component;
         if (component != null) {
            if (!component.equals(that.component)) {
               return false;
            }
         } else if (that.component != null) {
            return false;
         }

         // Listeners are compared by presence only, which matches hashCode.
         return (this.interactionPerformer == null) == (that.interactionPerformer == null);
      }
   }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public HeaderModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public HeaderModel component(ListItem component) {
        // Sets bit 0 so addTo stays quiet, even when the item passed is null.
        this.assignedAttributes.set(0);
        this.onMutation();
        this.component = component;
        return this;
    }

    public HeaderModel listener(PageController listener) {
        // Sets bit 1 so bind treats the listener as assigned and passes it on, even when it is
        // null.
        this.assignedAttributes.set(1);
        this.onMutation();
        this.interactionPerformer = listener;
        return this;
    }
}
