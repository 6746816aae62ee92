/*
 * Epoxy model that writes enabled state, accessory title, title, description and subtitle into a
 * LineNumberedRowView it builds in code. Setters call onMutation, and the setters for the required
 * title, description and subtitle also set bits that addTo checks. bind writes every field when
 * there is no previous ScrollableViewModel, and otherwise only the fields that differ from it.
 * equals and hashCode cover the same five fields, so the diff and Epoxy's mutation checks agree.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import app.logging.LogFacade;

import java.util.BitSet;
import java.util.Objects;

/**
 * Row model for a LineNumberedRowView. Title (bit 3), description (bit 0) and subtitle (bit 4)
 * must all be set before addTo runs. isEnabled and accessoryTitle are optional and have no bit.
 */
public final class ScrollableViewModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder {
   /**
    * Size 5 covers indices 0 to 4, of which only 0, 3 and 4 are set.
    */
   public final BitSet assignedAttributes;
   public String accessoryTitle;
   /**
    * Plain String with no StringAttributeData wrapper, so it reaches the view unchanged, null
    * included.
    */
   public String description;
   public boolean isEnabled;
   public final StringAttributeData subtitle;
   public final StringAttributeData title;

   /**
    * description stays null and every bit stays clear until the matching setter runs.
    */
   public ScrollableViewModel() {
      this.assignedAttributes = new BitSet(5);
      this.isEnabled = false;
      this.accessoryTitle = null;
      this.title = new StringAttributeData();
      this.subtitle = new StringAttributeData();
   }

   @Override
   public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
      // onMutation precedes the write so Epoxy can reject a change to a model that is already
      // added to a controller.
      onMutation();
      this.accessoryTitle = accessoryTitle;
      return this;
   }

   @Override
   public final void unbind(Object view) {
      LineNumberedRowView rowView = (LineNumberedRowView) view;
   }

   @Override
   public final SelectableViewModelBuilder subtitle(String subtitle) {
      onMutation();
      // Bit 4 is set whatever the value, so even a null subtitle satisfies addTo.
      this.assignedAttributes.set(4);
      this.subtitle.setValue(subtitle);
      return this;
   }

   /**
    * Full bind: writes all five fields in order, leaving nothing from the view's earlier binding.
    */
   public final void bindFields(LineNumberedRowView view) {
      view.setIsEnabled(this.isEnabled);
      view.setAccessoryTitle(this.accessoryTitle);
      view.getContext();
      // The stored title is rendered to text with the view's context, as StringAttributeData
      // requires.
      view.setTitle(this.title.toString(view.getContext()));
      view.setDescription(this.description);
      view.getContext();
      view.setSubtitle(this.subtitle.toString(view.getContext()));
   }

   /**
    * Returns ScrollableViewModel rather than the builder interface; bit 0 and onMutation both come
    * before the write.
    */
   public final ScrollableViewModel description(String description) {
      this.assignedAttributes.set(0);
      onMutation();
      this.description = description;
      return this;
   }

   /**
    * Optional: it has no bit, and an unset model binds false.
    */
   @Override
   public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
      onMutation();
      this.isEnabled = isEnabled;
      return this;
   }

   /**
    * Value equality for Epoxy's diff. It compares base state first, then description, isEnabled,
    * accessoryTitle, title and subtitle, each reference null-safely. There is no listener to
    * compare.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ScrollableViewModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         ScrollableViewModel model = (ScrollableViewModel) other;
         String description = this.description;
         String otherDescription = model.description;
         if (description != null) {
            if (!description.equals(otherDescription)) {
               return false;
            }
         } else if (otherDescription != null) {
            return false;
         }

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

            return true;
         }
      }
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      LineNumberedRowView view = (LineNumberedRowView) object;
      // With debug validation on, this fails with the message if the hashCode differs from the one
      // recorded when the model was added.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      LineNumberedRowView view = (LineNumberedRowView) object;
      // The same check runs before binding and catches changes made between addTo and the bind.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final SelectableViewModelBuilder title(String title) {
      onMutation();
      // Bit 3 marks the required title as given.
      this.assignedAttributes.set(3);
      this.title.setValue(title);
      return this;
   }

   @Override
   public final int hashCode() {
      // Uses the same fields and order as equals, with multiply-by-31 chaining; the last term is
      // not multiplied again since nothing follows it. Int overflow wraps. For example, changing
      // only isEnabled from false to true adds 1 that is then multiplied by 31 three times, so the
      // hash grows by 29791, modulo overflow.
      int result = super.hashCode() * 28629151;
      String description = this.description;
      result = ((result + (description != null ? description.hashCode() : 0)) * 31 + (this.isEnabled ? 1 : 0)) * 31;
      String accessoryTitle = this.accessoryTitle;
      result = (result + (accessoryTitle != null ? accessoryTitle.hashCode() : 0)) * 31;
      StringAttributeData title = this.title;
      result = (result + (title != null ? title.hashCode() : 0)) * 31;
      StringAttributeData subtitle = this.subtitle;
      return result + (subtitle != null ? subtitle.hashCode() : 0);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      // Registers first, then checks title, description and subtitle in that order and logs only
      // the first one missing. For example, a model with a title but no description or subtitle
      // logs only the setDescription message. Nothing is thrown.
      super.addTo(controller);
      addWithDebugValidation(controller);
      BitSet assignedAttributes = this.assignedAttributes;
      if (assignedAttributes.get(3)) {
         if (assignedAttributes.get(0)) {
            if (assignedAttributes.get(4)) {
               return;
            }
            LogFacade.error("A value is required for setSubtitle");
            return;
         }
         LogFacade.error("A value is required for setDescription");
         return;
      }
      LogFacade.error("A value is required for setTitle");
   }

   @Override
   public final void bind(Object object) {
      this.bindFields((LineNumberedRowView) object);
   }

   /**
    * Partial bind: against a previous ScrollableViewModel only the differing fields are written,
    * and any other previous model falls back to a full bind.
    */
   @Override
   public final void bind(Object object, EpoxyModel previousModel) {
      LineNumberedRowView view = (LineNumberedRowView) object;
      if (!(previousModel instanceof ScrollableViewModel)) {
         this.bindFields(view);
         return;
      }

      ScrollableViewModel previous = (ScrollableViewModel) previousModel;
      boolean isEnabled = this.isEnabled;
      if (isEnabled != previous.isEnabled) {
         view.setIsEnabled(isEnabled);
      }

      String accessoryTitle = this.accessoryTitle;
      String previousAccessoryTitle = previous.accessoryTitle;
      // Null-safe inequality, where null against null counts as unchanged and writes nothing;
      // title, description and subtitle below use the same test.
      if (accessoryTitle != null ? !accessoryTitle.equals(previousAccessoryTitle) : previousAccessoryTitle != null) {
         view.setAccessoryTitle(this.accessoryTitle);
      }

      StringAttributeData previousTitle = previous.title;
      StringAttributeData title = this.title;
      if (title != null ? !title.equals(previousTitle) : previousTitle != null) {
         view.getContext();
         view.setTitle(title.toString(view.getContext()));
      }

      String description = this.description;
      String previousDescription = previous.description;
      if (description != null ? !description.equals(previousDescription) : previousDescription != null) {
         view.setDescription(this.description);
      }

      StringAttributeData previousSubtitle = previous.subtitle;
      StringAttributeData subtitle = this.subtitle;
      if (subtitle != null ? !subtitle.equals(previousSubtitle) : previousSubtitle != null) {
         view.getContext();
         view.setSubtitle(subtitle.toString(view.getContext()));
      }
   }

   /**
    * The view is constructed from the parent's context alone, with no layout inflated, and is
    * given full-width, wrap-height margin params.
    */
   @Override
   public final View buildView(ViewGroup group) {
      View view = new LineNumberedRowView(Objects.requireNonNull(group.getContext()));
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public final int getDefaultLayout() {
      // The view is built in code by buildView, so there is never a layout resource id to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * Spans every column of a grid, for example 2 in a two-span grid.
    */
   @Override
   public final int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
      return totalSpanCount;
   }

   /**
    * Zero leaves Epoxy to derive the view type from the model class.
    */
   @Override
   public final int getViewType() {
      return 0;
   }

   /**
    * Debug text of the five fields, followed by the base model's string.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EpoxyStatisticScrollableViewModel_{description_CharSequence=");
      builder.append(this.description);
      builder.append(", isEnabled_Boolean=");
      builder.append(this.isEnabled);
      builder.append(", accessoryTitle_CharSequence=");
      builder.append(this.accessoryTitle);
      builder.append(", title_StringAttributeData=");
      builder.append(this.title);
      builder.append(", subtitle_StringAttributeData=");
      builder.append(this.subtitle);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public ScrollableViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
