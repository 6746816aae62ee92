/*
 * Epoxy model for a statistics grid row whose view, RowStatisticGridEventModel, it builds in code.
 * PageController chains id, children, columns, distribution, clickable and clickListener, and each
 * goes through a setter that calls onMutation first. bind pushes all five values through
 * applyState or, given a previous RowStatisticGridModel, only those that changed. Column
 * distribution must be non-null, and it is the one value whose absence addTo logs. The click
 * listener counts only as present or absent in bind, equals and hashCode.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode;

import app.logging.LogFacade;
import checks.ArgumentChecker;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

public final class RowStatisticGridModel
   extends com.airbnb.epoxy.EpoxyModel
   implements com.airbnb.epoxy.GeneratedModel {
   public List children = null;
   public List columnsArray = null;
   /**
    * Required: setColumnDistribution refuses null, and addTo logs when it was never set.
    */
   public FillMode columnDistribution;
   /**
    * Set through the clickable builder and bound to the view with setAccessibility.
    */
   public boolean accessibility = false;
   public WrappedEpoxyModelClickListener clickListener = null;
   /**
    * This class only ever sets bit 2 (column distribution) and bit 4 (click listener); the other
    * setters leave no mark.
    */
   public final BitSet assignedAttributes = new BitSet(5);

   /**
    * Clears the click listener so a recycled view keeps none from its last binding.
    */
   @Override
   public final void unbind(Object view) {
      ((RowStatisticGridEventModel) view).setClickListener(null);
   }

   @Override
   public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      // A missing distribution is only logged; the model is still added with a null distribution.
      if (!this.assignedAttributes.get(2)) {
         LogFacade.error("A value is required for setColumnDistribution");
      }
   }

   @Override
   public final void bind(Object object, com.airbnb.epoxy.EpoxyModel previousModel) {
      RowStatisticGridEventModel view = (RowStatisticGridEventModel) object;
      if (!(previousModel instanceof RowStatisticGridModel)) {
         // With no previous grid to diff against, every value is pushed.
         this.applyState(view);
      } else {
         RowStatisticGridModel previous = (RowStatisticGridModel) previousModel;
         List columnsArray = this.columnsArray;
         if (columnsArray != null) {
            // Lists are compared with equals, so a new list with the same elements in the same
            // order is not pushed.
            if (!columnsArray.equals(previous.columnsArray)) {
               view.setColumnsArray(this.columnsArray);
            }
         } else if (previous.columnsArray != null) {
            view.setColumnsArray(this.columnsArray);
         }

         if (this.assignedAttributes.get(4)) {
            // Click listeners count only by presence, so swapping one non-null listener for
            // another leaves the old one on the view, because both wrappers are non-null.
            if (!previous.assignedAttributes.get(4) || (this.clickListener == null) != (previous.clickListener == null)) {
               view.setClickListener(this.clickListener);
            }
         } else if (previous.assignedAttributes.get(4)) {
            // The previous model set a listener and this one did not, so the view's listener is
            // cleared.
            view.setClickListener(null);
         }

         FillMode columnDistribution = this.columnDistribution;
         if (columnDistribution != null) {
            if (!columnDistribution.equals(previous.columnDistribution)) {
               view.setColumnDistribution(this.columnDistribution);
            }
         } else if (previous.columnDistribution != null) {
            view.setColumnDistribution(this.columnDistribution);
         }

         List children = this.children;
         if (children != null) {
            if (!children.equals(previous.children)) {
               view.setChildren(this.children);
            }
         } else if (previous.children != null) {
            view.setChildren(this.children);
         }

         boolean accessibility = this.accessibility;
         // Compared by value, so the view is updated only when the flag flips.
         if (accessibility != previous.accessibility) {
            view.setAccessibility(accessibility);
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

   /**
    * Pushes every value in a fixed order: columns, click listener, distribution, children,
    * accessibility. A click listener that was never assigned is bound as null.
    */
   public final void applyState(RowStatisticGridEventModel view) {
      view.setColumnsArray(this.columnsArray);
      if (this.assignedAttributes.get(4)) {
         view.setClickListener(this.clickListener);
      } else {
         view.setClickListener(null);
      }

      view.setColumnDistribution(this.columnDistribution);
      view.setChildren(this.children);
      view.setAccessibility(this.accessibility);
   }

   @Override
   public final void bind(Object object) {
      this.applyState((RowStatisticGridEventModel) object);
   }

   @Override
   public final int hashCode() {
      // Folds in children, columns, distribution, accessibility and click-listener presence,
      // multiplying by 31 at each step. With every field null or false and no listener, the result
      // is base hash × 28629151 × 31⁴.
      int result = super.hashCode() * 28629151;
      List children = this.children;
      int childrenHash = (result + (children != null ? children.hashCode() : 0)) * 31;
      List columnsArray = this.columnsArray;
      int columnsHash = (childrenHash + (columnsArray != null ? columnsArray.hashCode() : 0)) * 31;
      FillMode columnDistribution = this.columnDistribution;
      return ((columnsHash + (columnDistribution != null ? columnDistribution.hashCode() : 0)) * 31 + (this.accessibility ? 1 : 0)) * 31
         + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      // The grid fills the parent's width and wraps its content's height.
      RowStatisticGridEventModel view = new RowStatisticGridEventModel(Objects.requireNonNull(parent.getContext()), null, 0);
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      // Only validates; unlike the other models, nothing further is bound after bind.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EpoxyRowStatisticGridViewModel_{children_List=");
      builder.append(this.children);
      builder.append(", columnsArray_List=");
      builder.append(this.columnsArray);
      builder.append(", columnDistribution_Distribution=");
      builder.append(this.columnDistribution);
      builder.append(", accessibility_Boolean=");
      builder.append(this.accessibility);
      builder.append(", clickListener_OnClickListener=");
      builder.append(this.clickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
      return totalSpanCount;
   }

   public final void setColumnDistribution(FillMode columnDistribution) {
      // A non-null value is stored and marks bit 2; null is not stored and goes to
      // ArgumentChecker.fail instead.
      if (columnDistribution != null) {
         this.assignedAttributes.set(2);
         this.onMutation();
         this.columnDistribution = columnDistribution;
         return;
      }
      ArgumentChecker.fail("columnDistribution cannot be null");
   }

   public final void clearClickListener() {
      // Marks the listener as assigned but null, so bind clears it from the view.
      this.assignedAttributes.set(4);
      this.onMutation();
      this.clickListener = null;
   }

   public final void setAccessibility(boolean accessibility) {
      // No bit is set; accessibility is a plain boolean that is always bound and is false by
      // default.
      this.onMutation();
      this.accessibility = accessibility;
   }

   public final void setChildren(List children) {
      // Children and columns also set no bit; when never given, they stay null and bind as null.
      this.onMutation();
      this.children = children;
   }

   public final void setClickListener(OnModelClickListener listener) {
      this.assignedAttributes.set(4);
      this.onMutation();
      // The listener is wrapped in Epoxy's adapter for model click listeners. A null listener
      // stays null, and bind then pushes it as a cleared listener.
      this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
   }

   public final void setColumnsArray(List columnsArray) {
      this.onMutation();
      this.columnsArray = columnsArray;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof RowStatisticGridModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         RowStatisticGridModel that = (RowStatisticGridModel) other;
         Object value = this.children;
         if (value != null) {
            if (!((List) value).equals(that.children)) {
               return false;
            }
         } else if (that.children != null) {
            return false;
         }

         value = this.columnsArray;
         if (value != null) {
            if (!((List) value).equals(that.columnsArray)) {
               return false;
            }
         } else if (that.columnsArray != null) {
            return false;
         }

         value = this.columnDistribution;
         if (value != null) {
            if (!((FillMode) value).equals(that.columnDistribution)) {
               return false;
            }
         } else if (that.columnDistribution != null) {
            return false;
         }

         if (this.accessibility != that.accessibility) {
            return false;
         } else {
            // Click listeners compare only by presence, so two models with different non-null
            // listeners are equal.
            return (this.clickListener == null) == (that.clickListener == null);
         }
      }
   }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public RowStatisticGridModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public RowStatisticGridModel children(List children) {
        setChildren(children);
        return this;
    }

    public RowStatisticGridModel columns(List columns) {
        setColumnsArray(columns);
        return this;
    }

    public RowStatisticGridModel distribution(FillMode distribution) {
        setColumnDistribution(distribution);
        return this;
    }

    public RowStatisticGridModel clickable(boolean clickable) {
        // The clickable builder feeds the accessibility field.
        setAccessibility(clickable);
        return this;
    }

    public RowStatisticGridModel clickListener(OnModelClickListener clickListener) {
        // A null listener still marks bit 4 and clears the view's listener on bind.
        setClickListener(clickListener);
        return this;
    }
}
