package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import composables.ComposableLambda;
import miroza.ext.ChartEventListener;
import preconditions.Logger2;
import app.ui3.TableContentLambda;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for a TableView. The component is required (bit 0). The page controller is optional (bit
 * 1) and is handed to the view as its interaction performer.
 */
public final class TableModel extends EpoxyModel implements GeneratedModel {
   public final BitSet assignedAttributes;
   public TableComponent component;
   public PageController pageController;

   public TableModel() {
      // One bit per attribute: 0 for component, 1 for page controller.
      this.assignedAttributes = new BitSet(2);
      this.pageController = null;
   }

   /**
    * Clears the interaction performer when the view is released.
    */
   @Override
   public final void a0(View view) {
      ((TableView) view).setAwsInteractionPerformer((ChartEventListener) null);
   }

   public final void awsInteractionPerformer(PageController pageController) {
      this.assignedAttributes.set(1);
      this.Z();
      this.pageController = pageController;
   }

   public final void component(TableComponent component) {
      this.assignedAttributes.set(0);
      this.Z();
      this.component = component;
   }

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

         // Only whether a controller is present is compared. Two different controllers still leave
         // the models equal, and hashCode matches with its 1 or 0.
         boolean hasNoController = this.pageController == null;
         boolean otherHasNoController = model.pageController == null;
         return hasNoController == otherHasNoController;
      }
   }

   @Override
   public final void f(int position, Object object) {
      TableView tableView = (TableView) object;
      this.b0(position, "The model was changed during the bind call.");
      // Compose content is set only when the view holds both a component and a performer.
      // Otherwise whatever content it already shows is left in place.
      TableComponent component = tableView.component;
      if (component != null) {
         ChartEventListener performer = tableView.awsInteractionPerformer;
         if (performer != null) {
            ComposeView composeView = tableView.binding.composeView;
            TableContentLambda content = new TableContentLambda(component, performer, 0);
            composeView.setContent(new ComposableLambda(content, true, -889710340));
         }
      }
   }

   @Override
   public final void g(int position, Object object) {
      TableView tableView = (TableView) object;
      this.b0(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode() * 28629151;
      TableComponent component = this.component;
      return (result + (component != null ? component.hashCode() : 0)) * 31 + (this.pageController != null ? 1 : 0);
   }

   @Override
   public final void i(EpoxyController controller) {
      controller.addInternal(this);
      this.j(controller);
      // Validated after the model is added to the controller. A missing component is reported only
      // then.
      if (this.assignedAttributes.get(0)) {
         return;
      }
      Logger2.throwIllegalState("A value is required for setComponent");
   }

   @Override
   public final void k(Object object) {
      TableView tableView = (TableView) object;
      if (this.assignedAttributes.get(1)) {
         // The page controller must also be a ChartEventListener, or this cast throws at bind
         // time.
         tableView.setAwsInteractionPerformer((ChartEventListener) this.pageController);
      } else {
         tableView.setAwsInteractionPerformer((ChartEventListener) null);
      }

      tableView.setComponent(this.component);
   }

   @Override
   public final void l(Object object, EpoxyModel previousModel) {
      TableView tableView = (TableView) object;
      BitSet assignedAttributes = this.assignedAttributes;
      // Previous model of another class: full bind of both fields.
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
         // The performer is re-set only if the previous model never assigned one or the nullness
         // changed. Swapping between two non-null controllers is not pushed.
         if (!previousAttributes.get(1) || (this.pageController == null) != (previous.pageController == null)) {
            tableView.setAwsInteractionPerformer((ChartEventListener) this.pageController);
         }
      } else if (previousAttributes.get(1)) {
         tableView.setAwsInteractionPerformer((ChartEventListener) null);
      }

      TableComponent component = this.component;
      TableComponent previousComponent = previous.component;
      if (component != null ? !component.equals(previousComponent) : previousComponent != null) {
         tableView.setComponent(this.component);
      }
   }

   @Override
   public final View m(ViewGroup group) {
      View view = new TableView(Objects.requireNonNull(group.getContext()));
      // MATCH_PARENT width and WRAP_CONTENT height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final int n() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int o(int totalSpanCount) {
      return totalSpanCount;
   }

   @Override
   public final int p() {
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
}
