/*
 * Epoxy model that pairs a table component with a PageController and hands both to a TableView
 * built in code. The component is required (bit 0, checked in addTo) and the controller is
 * optional (bit 1). bind stores both on the view, writing only the changed values when the
 * previous model is also a TableModel. handlePostBind then builds Compose content from the two
 * fields the view holds, and does so only when both are non-null. equals and hashCode compare the
 * component by value and the controller only by presence.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import androidx.compose.runtime.internal.ComposableLambda;
import miroza.ext.ChartEventListener;
import app.logging.LogFacade;
import app.ui3.TableContentLambda;

import java.util.BitSet;
import java.util.Objects;

public final class TableModel extends EpoxyModel implements GeneratedModel {
   /**
    * Bit 0 marks the component and bit 1 the controller; no other bit is set.
    */
   public final BitSet assignedAttributes;
   public TableComponent component;
   /**
    * Cast to ChartEventListener whenever it reaches the view, so a non-null value must implement
    * that interface or bind throws ClassCastException.
    */
   public PageController pageController;

   public TableModel() {
      this.assignedAttributes = new BitSet(2);
      this.pageController = null;
   }

   /**
    * Clears only the performer; the component stays on the view.
    */
   @Override
   public final void unbind(Object view) {
      ((TableView) view).setAwsInteractionPerformer((ChartEventListener) null);
   }

   /**
    * Returns nothing, so chaining goes through listener(). The bit is set even for null, and the
    * diff bind then treats null as a chosen value.
    */
   public final void awsInteractionPerformer(PageController pageController) {
      this.assignedAttributes.set(1);
      onMutation();
      this.pageController = pageController;
   }

   public final TableModel component(TableComponent component) {
      this.assignedAttributes.set(0);
      onMutation();
      this.component = component;
      return this;
   }

   /**
    * Value equality for Epoxy's diff. The component is compared null-safely by value and the
    * controller only by whether it exists, so two different controllers compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TableModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         TableModel model = (TableModel) other;
         TableComponent component = this.component;
         TableComponent otherComponent = model.component;
         if (component != null) {
            if (!component.equals(otherComponent)) {
               return false;
            }
         } else if (otherComponent != null) {
            return false;
         }

         boolean hasNoController = this.pageController == null;
         boolean otherHasNoController = model.pageController == null;
         return hasNoController == otherHasNoController;
      }
   }

   /**
    * Runs after bind, so the view already holds this model's component and performer. With debug
    * validation on, it first fails if the hashCode changed during bind. If either field is null,
    * no content is set and the ComposeView keeps what it had.
    */
   @Override
   public final void handlePostBind(Object object, int position) {
      TableView tableView = (TableView) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      TableComponent component = tableView.component;
      if (component != null) {
         ChartEventListener performer = tableView.awsInteractionPerformer;
         if (performer != null) {
            ComposeView composeView = tableView.binding.composeView;
            TableContentLambda content = new TableContentLambda(component, performer, 0);
            // Wraps the content built from both fields in a composable lambda and sets it as the
            // ComposeView's content.
            composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-889710340, true, content));
         }
      }
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      TableView tableView = (TableView) object;
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   /**
    * Adds the component hash, then 1 or 0 for controller presence, chained by 31 to match equals;
    * int overflow wraps.
    */
   @Override
   public final int hashCode() {
      int result = super.hashCode() * 28629151;
      TableComponent component = this.component;
      return (result + (component != null ? component.hashCode() : 0)) * 31 + (this.pageController != null ? 1 : 0);
   }

   /**
    * Registers, then logs an error if the component was never set; a missing controller is not
    * reported.
    */
   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
      if (this.assignedAttributes.get(0)) {
         return;
      }
      LogFacade.error("A value is required for setComponent");
   }

   /**
    * Full bind: the performer is written first, forced to null when bit 1 is unset, and then the
    * component.
    */
   @Override
   public final void bind(Object object) {
      TableView tableView = (TableView) object;
      if (this.assignedAttributes.get(1)) {
         tableView.setAwsInteractionPerformer((ChartEventListener) this.pageController);
      } else {
         tableView.setAwsInteractionPerformer((ChartEventListener) null);
      }

      tableView.setComponent(this.component);
   }

   /**
    * Partial bind: a previous model of another type gets the same full write as bind(Object), and
    * otherwise only changes are written.
    */
   @Override
   public final void bind(Object object, EpoxyModel previousModel) {
      TableView tableView = (TableView) object;
      BitSet assignedAttributes = this.assignedAttributes;
      if (!(previousModel instanceof TableModel)) {
         if (assignedAttributes.get(1)) {
            tableView.setAwsInteractionPerformer((ChartEventListener) this.pageController);
         } else {
            tableView.setAwsInteractionPerformer((ChartEventListener) null);
         }

         tableView.setComponent(this.component);
         return;
      }

      TableModel previous = (TableModel) previousModel;
      boolean hasController = assignedAttributes.get(1);
      BitSet previousAttributes = previous.assignedAttributes;
      if (hasController) {
         // The controller is written when the previous model had no controller bit or when its
         // presence changed. When both models hold a controller, the view keeps its current one.
         // If it is unset now but was set before, it is cleared.
         if (!previousAttributes.get(1) || (this.pageController == null) != (previous.pageController == null)) {
            tableView.setAwsInteractionPerformer((ChartEventListener) this.pageController);
         }
      } else if (previousAttributes.get(1)) {
         tableView.setAwsInteractionPerformer((ChartEventListener) null);
      }

      TableComponent component = this.component;
      TableComponent previousComponent = previous.component;
      // Null-safe value comparison, so an equal component is not written again.
      if (component != null ? !component.equals(previousComponent) : previousComponent != null) {
         tableView.setComponent(this.component);
      }
   }

   /**
    * Constructed from the parent's context with full-width, wrap-height margin params; no layout
    * resource is used.
    */
   @Override
   public final View buildView(ViewGroup group) {
      View view = new TableView(Objects.requireNonNull(group.getContext()));
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public final int getDefaultLayout() {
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
      StringBuilder builder = new StringBuilder();
      builder.append("EpoxyTableViewModel_{component_TableComponent=");
      builder.append(this.component);
      builder.append(", awsInteractionPerformer_AWSInteractionPerformer=");
      builder.append(this.pageController);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public TableModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public TableModel listener(PageController listener) {
        // Sets bit 1 as awsInteractionPerformer does, then returns this so calls can chain.
        awsInteractionPerformer(listener);
        return this;
    }
}
