/*
 * Epoxy model that builds a RowSlateEventModel in code and feeds it colour, text, enabled,
 * truncation and click state. Setters call onMutation, and the setters for color, title, subtitle
 * and the click listener also mark a bit in assignedAttributes. addTo then logs an error for the
 * first of color, title and subtitle that is still unset. Binding writes every field through
 * bindFields, or only the changed ones when Epoxy supplies a previous RowSlateModel. equals and
 * hashCode cover the same fields, so the diff and the pre- and post-bind checks agree on what
 * counts as a change.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.binding.FragmentViewBinding;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Triple;
import app.logging.LogFacade;
import androidx.viewbinding.ViewBindings;

import java.util.BitSet;
import java.util.Objects;

public final class RowSlateModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder, TruncatableModel {
   /**
    * Bit 3 marks color, 4 title, 5 subtitle and 6 the click listener, and no other index is set
    * here. addTo reads the first three; both bind methods read bit 6.
    */
   public final BitSet assignedAttributes;
   public String accessoryTitle;
   /**
    * equals and hashCode count this only by presence, so swapping in a new listener instance does
    * not by itself make the model differ.
    */
   public WrappedEpoxyModelClickListener clickListener;
   public Triple color;
   public boolean isEnabled;
   public final StringAttributeData subtitle;
   public boolean truncated;
   public final StringAttributeData title;

   public RowSlateModel() {
      // All bits start clear, so a model added without color, title and subtitle makes addTo log
      // an error.
      this.assignedAttributes = new BitSet(7);
      this.isEnabled = false;
      this.accessoryTitle = null;
      this.truncated = false;
      this.title = new StringAttributeData();
      this.subtitle = new StringAttributeData();
      this.clickListener = null;
   }

   @Override
   public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
      // onMutation runs before the write so Epoxy can reject a change to a model that is already
      // added to a controller.
      onMutation();
      this.accessoryTitle = accessoryTitle;
      return this;
   }

   /**
    * Drops the click listener when the view is unbound, so a recycled view does not call back into
    * this model's listener.
    */
   @Override
   public final void unbind(Object view) {
      ((RowSlateEventModel) view).setClickListener(null);
   }

   @Override
   public final SelectableViewModelBuilder subtitle(String subtitle) {
      onMutation();
      // Bit 5 is set whatever the value, so even a null subtitle counts as given for addTo.
      this.assignedAttributes.set(5);
      this.subtitle.setValue(subtitle);
      return this;
   }

   /**
    * Full bind, used when there is no previous RowSlateModel to diff against. Every field is
    * written, so nothing from the view's earlier binding survives.
    */
   public final void bindFields(RowSlateEventModel view) {
      view.setColor(this.color);
      if (this.assignedAttributes.get(6)) {
         view.setClickListener(this.clickListener);
      } else {
         view.setClickListener(null);
      }

      view.setTruncated(this.truncated);
      view.setIsEnabled(this.isEnabled);
      view.setAccessoryTitle(this.accessoryTitle);
      view.getContext();
      view.setTitle(this.title.toString(view.getContext()));
      view.getContext();
      view.setSubtitle(this.subtitle.toString(view.getContext()));
   }

   @Override
   public final TruncatableModel truncated(boolean truncated) {
      onMutation();
      this.truncated = truncated;
      return this;
   }

   /**
    * A non-null listener is wrapped; null clears clickListener.
    */
   public final void clickListener(OnModelClickListener listener) {
      // The bit is set even for a null listener, so in the diff bind a null here still counts as a
      // chosen value.
      this.assignedAttributes.set(6);
      onMutation();
      this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
   }

   @Override
   public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
      onMutation();
      this.isEnabled = isEnabled;
      return this;
   }

   /**
    * Returns RowSlateModel rather than a builder interface; bit 3 records that the required colour
    * was set.
    */
   public final RowSlateModel color(Triple color) {
      this.assignedAttributes.set(3);
      onMutation();
      this.color = color;
      return this;
   }

   /**
    * Value equality for Epoxy's diff. It compares the base model state first, then each field in
    * hashCode's order, with a null-safe check for each reference. For example, two models with
    * equal text and colour but different listener objects are equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof RowSlateModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         RowSlateModel model = (RowSlateModel) other;
         if (this.isEnabled != model.isEnabled) {
            return false;
         } else {
            String accessoryTitle = this.accessoryTitle;
            String otherAccessoryTitle = model.accessoryTitle;
            if (accessoryTitle != null) {
               if (!accessoryTitle.equals(otherAccessoryTitle)) {
                  return false;
               }
            } else if (otherAccessoryTitle != null) {
               return false;
            }

            if (this.truncated != model.truncated) {
               return false;
            } else {
               Triple color = this.color;
               Triple otherColor = model.color;
               if (color != null) {
                  if (!color.equals(otherColor)) {
                     return false;
                  }
               } else if (otherColor != null) {
                  return false;
               }

               StringAttributeData otherTitle = model.title;
               StringAttributeData title = this.title;
               if (title != null) {
                  if (!title.equals(otherTitle)) {
                     return false;
                  }
               } else if (otherTitle != null) {
                  return false;
               }

               StringAttributeData otherSubtitle = model.subtitle;
               StringAttributeData subtitle = this.subtitle;
               if (subtitle != null) {
                  if (!subtitle.equals(otherSubtitle)) {
                     return false;
                  }
               } else if (otherSubtitle != null) {
                  return false;
               }

               boolean hasNoListener = this.clickListener == null;
               boolean otherHasNoListener = model.clickListener == null;
               if (hasNoListener != otherHasNoListener) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      RowSlateEventModel view = (RowSlateEventModel) object;
      // With debug validation on, this fails with the message if the hashCode differs from the one
      // recorded when the model was added.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      RowSlateEventModel view = (RowSlateEventModel) object;
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final SelectableViewModelBuilder title(String title) {
      onMutation();
      // Bit 4 marks the required title as given.
      this.assignedAttributes.set(4);
      this.title.setValue(title);
      return this;
   }

   @Override
   public final int hashCode() {
      // Mixes the fields that equals compares, in the same order, with multiply-by-31 chaining.
      // Booleans add 1 or 0, and the listener adds 1 only when present, which keeps the hash
      // consistent with equals. Int overflow wraps. For instance, flipping only isEnabled from
      // false to true adds 1 before the later multiplications and so changes the result.
      int result = (super.hashCode() * 28629151 + (this.isEnabled ? 1 : 0)) * 31;
      String accessoryTitle = this.accessoryTitle;
      result = ((result + (accessoryTitle != null ? accessoryTitle.hashCode() : 0)) * 31 + (this.truncated ? 1 : 0)) * 31;
      Triple color = this.color;
      result = (result + (color != null ? color.hashCode() : 0)) * 31;
      StringAttributeData title = this.title;
      result = (result + (title != null ? title.hashCode() : 0)) * 31;
      StringAttributeData subtitle = this.subtitle;
      return (result + (subtitle != null ? subtitle.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      // Base registration and debug validation come first, so the model is added even when a
      // required value below turns out to be missing.
      super.addTo(controller);
      addWithDebugValidation(controller);
      BitSet assignedAttributes = this.assignedAttributes;
      // Checks color, then title, then subtitle, and logs only the first one missing. For example,
      // a model with color and subtitle but no title logs just the setTitle message. Nothing is
      // thrown.
      if (assignedAttributes.get(3)) {
         if (assignedAttributes.get(4)) {
            if (assignedAttributes.get(5)) {
               return;
            }
            LogFacade.error("A value is required for setSubtitle");
            return;
         }
         LogFacade.error("A value is required for setTitle");
         return;
      }
      LogFacade.error("A value is required for setColor");
   }

   @Override
   public final void bind(Object object) {
      this.bindFields((RowSlateEventModel) object);
   }

   /**
    * Partial bind: with a previous RowSlateModel only the changed fields are written to the view,
    * and any other previous model falls back to a full bind.
    */
   @Override
   public final void bind(Object object, EpoxyModel previousModel) {
      RowSlateEventModel view = (RowSlateEventModel) object;
      if (!(previousModel instanceof RowSlateModel)) {
         this.bindFields(view);
         return;
      }

      RowSlateModel previous = (RowSlateModel) previousModel;
      Triple color = this.color;
      Triple previousColor = previous.color;
      // Null-safe inequality, the same test used for the other reference fields below; null
      // against null counts as unchanged.
      if (color != null ? !color.equals(previousColor) : previousColor != null) {
         view.setColor(this.color);
      }

      boolean hasClickListener = this.assignedAttributes.get(6);
      BitSet previousAttributes = previous.assignedAttributes;
      // If the listener is set now but was not before, or is set in both with its presence
      // changed, this listener is written. If it is set and non-null in both, nothing is written
      // and the view keeps the listener it has. If it is unset now but was set before, it is
      // cleared.
      if (hasClickListener) {
         if (!previousAttributes.get(6) || (this.clickListener == null) != (previous.clickListener == null)) {
            view.setClickListener(this.clickListener);
         }
      } else if (previousAttributes.get(6)) {
         view.setClickListener(null);
      }

      boolean truncated = this.truncated;
      if (truncated != previous.truncated) {
         view.setTruncated(truncated);
      }

      boolean isEnabled = this.isEnabled;
      if (isEnabled != previous.isEnabled) {
         view.setIsEnabled(isEnabled);
      }

      String accessoryTitle = this.accessoryTitle;
      String previousAccessoryTitle = previous.accessoryTitle;
      if (accessoryTitle != null ? !accessoryTitle.equals(previousAccessoryTitle) : previousAccessoryTitle != null) {
         view.setAccessoryTitle(this.accessoryTitle);
      }

      StringAttributeData previousTitle = previous.title;
      StringAttributeData title = this.title;
      if (title != null ? !title.equals(previousTitle) : previousTitle != null) {
         view.getContext();
         view.setTitle(title.toString(view.getContext()));
      }

      StringAttributeData previousSubtitle = previous.subtitle;
      StringAttributeData subtitle = this.subtitle;
      if (subtitle != null ? !subtitle.equals(previousSubtitle) : previousSubtitle != null) {
         view.getContext();
         view.setSubtitle(subtitle.toString(view.getContext()));
      }
   }

   @Override
   public final View buildView(ViewGroup group) {
      // The view is constructed in code with no attributes and style 0, then a layout resource is
      // inflated into it as the parent.
      RowSlateEventModel view = new RowSlateEventModel(Objects.requireNonNull(group.getContext()), (AttributeSet) null, 0);
      LayoutInflater.from(view.getContext()).inflate(2131558595, view);
      // The inflated layout must contain this child; if it is missing, the else branch throws
      // instead of building a row.
      View accessoryView = ViewBindings.findChildViewById(view, 2131362735);
      if (accessoryView != null) {
         FragmentViewBinding binding = FragmentViewBinding.bindGuidelines(view);
         view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
         ConstraintSet constraints = new ConstraintSet();
         constraints.clone(view);
         // In ConstraintSet, side 6 is START and 7 is END. The accessory starts after the
         // guideline with a dimension margin, and the title then starts after the accessory.
         constraints.connect(accessoryView.getId(), 6, ((Guideline) binding.firstView).getId(), 7,
                 view.getContext().getResources().getDimensionPixelSize(2131166286));
         constraints.connect(view.getTextViewTitle().getId(), 6, accessoryView.getId(), 7,
                 view.getContext().getResources().getDimensionPixelSize(2131166264));
         // Sides 3 and 4 are TOP and BOTTOM, so the accessory is aligned vertically with the
         // title.
         constraints.connect(accessoryView.getId(), 3, view.getTextViewTitle().getId(), 3);
         constraints.connect(accessoryView.getId(), 4, view.getTextViewTitle().getId(), 4);
         constraints.applyTo(view);
         view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         return view;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Missing required view with ID: ");
         message.append(view.getResources().getResourceName(2131362735));
         // throwJavaNpe throws a NullPointerException carrying the message, so the return below is
         // never reached.
         kotlin.jvm.internal.Intrinsics.throwJavaNpe(message.toString());
         return null;
      }
   }

   @Override
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * A row takes the full width of a grid: with 3 spans it returns 3.
    */
   @Override
   public final int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
      return totalSpanCount;
   }

   /**
    * Zero leaves Epoxy to derive the view type from the model class, since there is no layout id.
    */
   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EpoxyRowSlateViewModel_{isEnabled_Boolean=");
      builder.append(this.isEnabled);
      builder.append(", accessoryTitle_CharSequence=");
      builder.append(this.accessoryTitle);
      builder.append(", truncated_Boolean=");
      builder.append(this.truncated);
      builder.append(", color_Triple=");
      builder.append(this.color);
      builder.append(", title_StringAttributeData=");
      builder.append(this.title);
      builder.append(", subtitle_StringAttributeData=");
      builder.append(this.subtitle);
      builder.append(", clickListener_OnClickListener=");
      builder.append(this.clickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public RowSlateModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
