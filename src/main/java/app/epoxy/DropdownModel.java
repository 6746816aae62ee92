/*
 * Epoxy model for a dropdown row drawn with Jetpack Compose inside a DropdownView that it builds
 * in code. PageController chains id, component and listener to configure it. bind copies the
 * component and performer onto the view, and it diffs against the previous model when one is
 * given. handlePostBind then sets the Compose content from the view's fields. The bit set records
 * which attributes were assigned, so a performer that was never set binds as null.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;
import com.amazon.aws.miroza.ActionDispatchKt;

import app.logging.LogFacade;
import app.ui3.DropdownLambda;

import java.util.BitSet;
import java.util.Objects;

public final class DropdownModel extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel {
   public DropdownComponent component;
   /**
    * Bit 0 marks that the component was assigned and bit 1 that the interaction performer was; a
    * bit stays set even when the assigned value is null.
    */
   public final BitSet assignedAttributes = new BitSet(2);
   public PageController interactionPerformer = null;

   /**
    * Clears the performer so a recycled view keeps none from its last binding.
    */
   @Override
   public final void unbind(Object view) {
      ((DropdownView) view).setInteractionPerformer(null);
   }

   public final void interactionPerformer(PageController interactionPerformer) {
      this.assignedAttributes.set(1);
      // onMutation runs before the value changes, which lets Epoxy reject edits to a model that
      // has already been added.
      this.onMutation();
      this.interactionPerformer = interactionPerformer;
   }

   @Override
   public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      // A missing component is only logged; the model is still added and binds a null component.
      if (!this.assignedAttributes.get(0)) {
         LogFacade.error("A value is required for setComponent");
      }
   }

   @Override
   public final void bind(Object object, com.airbnb.epoxy.EpoxyModel previousModel) {
      DropdownView view = (DropdownView) object;
      // With no DropdownModel to diff against, every attribute is pushed to the view.
      if (!(previousModel instanceof DropdownModel)) {
         view.setComponent(this.component);
         if (this.assignedAttributes.get(1)) {
            view.setInteractionPerformer(this.interactionPerformer);
         } else {
            view.setInteractionPerformer(null);
         }

      } else {
         DropdownModel previous = (DropdownModel) previousModel;
         DropdownComponent component = this.component;
         if (component != null) {
            // Only a component that differs by equals is pushed; when both are null, nothing is
            // set.
            if (!component.equals(previous.component)) {
               view.setComponent(this.component);
            }
         } else if (previous.component != null) {
            view.setComponent(this.component);
         }

         if (this.assignedAttributes.get(1)) {
            // The performer is compared by null-ness only. For example, if the previous performer
            // is A and this one is B, with both bits set, neither branch fires and the view keeps
            // A.
            if (!previous.assignedAttributes.get(1) || (this.interactionPerformer == null) != (previous.interactionPerformer == null)) {
               view.setInteractionPerformer(this.interactionPerformer);
               return;
            }
         } else if (previous.assignedAttributes.get(1)) {
            view.setInteractionPerformer(null);
            return;
         }

      }
   }

   @Override
   public final int getDefaultLayout() {
      // The view is made in buildView, so there is no layout resource.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final void bind(Object object) {
      DropdownView view = (DropdownView) object;
      view.setComponent(this.component);
      if (this.assignedAttributes.get(1)) {
         view.setInteractionPerformer(this.interactionPerformer);
      } else {
         view.setInteractionPerformer(null);
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the base hash, the component's hash and 1 or 0 for performer presence. This matches
      // equals, which also sees only whether a performer is present.
      int result = super.hashCode() * 28629151;
      DropdownComponent component = this.component;
      return (result + (component != null ? component.hashCode() : 0)) * 31 + (this.interactionPerformer != null ? 1 : 0);
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final View buildView(ViewGroup parent) {
      DropdownView view = new DropdownView(Objects.requireNonNull(parent.getContext()));
      // The row fills the parent's width and wraps its content's height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      DropdownView view = (DropdownView) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Reads the view's fields rather than the model's, so the content reflects what bind left
      // there.
      DropdownComponent component = view.component;
      if (component != null) {
         ActionDispatchKt interactionPerformer = view.interactionPerformer;
         // Compose content is set only when both component and performer are present; otherwise
         // the view keeps whatever content it had.
         if (interactionPerformer != null) {
            ComposeView composeView = view.binding.composeView;
            DropdownLambda content = new DropdownLambda(component, interactionPerformer, 0);
            // The DropdownLambda is wrapped as a composable lambda and becomes the ComposeView's
            // content, replacing any earlier content.
            composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-861097525, true, content));
         }
      }
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final String toString() {
      return "EpoxyDropdownViewModel_{component_DropdownComponent="
         + this.component
         + ", interactionPerformer_InteractionPerformer="
         + this.interactionPerformer
         + "}"
         + super.toString();
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
      // The dropdown always spans every column of a grid.
      return totalSpanCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DropdownModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         DropdownModel that = (DropdownModel) other;
         DropdownComponent component = this.component;
         if (component != null) {
            if (!component.equals(that.component)) {
               return false;
            }
         } else if (that.component != null) {
            return false;
         }

         boolean performerMissing;
         if (this.interactionPerformer == null) {
            performerMissing = true;
         } else {
            performerMissing = false;
         }

         boolean otherPerformerMissing;
         if (that.interactionPerformer == null) {
            otherPerformerMissing = true;
         } else {
            otherPerformerMissing = false;
         }

         // Two models with different non-null performers still count as equal.
         return performerMissing == otherPerformerMissing;
      }
   }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public DropdownModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public DropdownModel component(DropdownComponent component) {
        // Sets bit 0 so addTo stops logging, even when the component passed is null.
        this.assignedAttributes.set(0);
        this.onMutation();
        this.component = component;
        return this;
    }

    public DropdownModel listener(PageController listener) {
        // Goes through interactionPerformer so that bit 1 is set and bind passes this listener, or
        // null, to the view.
        interactionPerformer(listener);
        return this;
    }
}
