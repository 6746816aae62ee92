/*
 * Epoxy model for a RadioRowView row that carries a title, subtitle, accessory title, enabled,
 * truncated and selected state, and a click listener. Builder setters record values and set flags
 * in attributeFlags, and addTo logs a missing title or subtitle. bind either applies every
 * attribute or, given a previous model of this type, only the ones that changed. buildView
 * inflates the row's layout into a new RadioRowView and hands it the radio button from that
 * layout. equals and hashCode cover all bound fields, with the click listener counted only as
 * present or absent.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.logging.LogFacade;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.BitSet;
import java.util.Objects;

public final class EpoxySelectableViewModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder, TruncatableModel {
   public boolean isEnabled = false;

   public String accessoryTitle = null;

   public boolean truncated = false;

   /**
    * Null until isSelected is called; flag 3 tells bind whether to use this value or fall back to
    * FALSE.
    */
   public Boolean isSelected = null;

   public final StringAttributeData title = new StringAttributeData();

   public final StringAttributeData subtitle = new StringAttributeData();

   public WrappedEpoxyModelClickListener clickListener = null;

   @Override
   public final void bind(Object object) {
      applyAttributes((RadioRowView) object);
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   /**
    * An unflagged click listener is cleared and an unflagged selection is forced to FALSE, so a
    * recycled row does not keep the previous row's state. Truncated, enabled and the three texts
    * are always applied.
    */
   public final void applyAttributes(RadioRowView view) {
      BitSet set = this.attributeFlags;
      if (set.get(6)) {
         view.setClickListener(this.clickListener);
      } else {
         view.setClickListener(null);
      }
      view.setTruncated(this.truncated);
      if (set.get(3)) {
         view.setIsSelected(this.isSelected);
      } else {
         view.setIsSelected(Boolean.FALSE);
      }
      view.setIsEnabled(this.isEnabled);
      view.setAccessoryTitle(this.accessoryTitle);
      view.getContext();
      view.setTitle(this.title.toString(view.getContext()));
      view.getContext();
      view.setSubtitle(this.subtitle.toString(view.getContext()));
   }

   @Override
   public final void addTo(EpoxyController holder) {
      super.addTo(holder);
      addWithDebugValidation(holder);
      BitSet bitSet = this.attributeFlags;
      // Title is flag 4 and subtitle is flag 5; only the first missing one is logged.
      if (bitSet.get(4)) {
         if (!bitSet.get(5)) {
            LogFacade.error("A value is required for setSubtitle");
         }
      } else {
         LogFacade.error("A value is required for setTitle");
      }
   }

   @Override
   public final int getDefaultLayout() {
      throw new java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final void bind(Object object, EpoxyModel previouslyBoundModel) {
      RadioRowView currentView = (RadioRowView) object;
      if (!(previouslyBoundModel instanceof EpoxySelectableViewModel)) {
         applyAttributes(currentView);
         return;
      }
      EpoxySelectableViewModel that = (EpoxySelectableViewModel) previouslyBoundModel;
      BitSet set = this.attributeFlags;
      BitSet set1 = that.attributeFlags;
      if (set.get(6)) {
         if (!set1.get(6) || !((this.clickListener == null) == (that.clickListener == null))) {
            currentView.setClickListener(this.clickListener);
         }
      } else if (set1.get(6)) {
         currentView.setClickListener(null);
      }
      if (this.truncated != that.truncated) {
         currentView.setTruncated(this.truncated);
      }
      // Selection has three cases. If both models are flagged, the value is pushed only when it
      // differs; if only this model is flagged, it is always pushed; if only the old model is
      // flagged, the view is reset to FALSE. Example: the old model had TRUE and the new one never
      // called isSelected, so the view gets FALSE.
      if (set.get(3)) {
         if (set1.get(3)) {
            if (this.isSelected != null ? !this.isSelected.equals(that.isSelected) : that.isSelected != null) {
               currentView.setIsSelected(this.isSelected);
            }
         } else {
            currentView.setIsSelected(this.isSelected);
         }
      } else if (set1.get(3)) {
         currentView.setIsSelected(Boolean.FALSE);
      }
      if (this.isEnabled != that.isEnabled) {
         currentView.setIsEnabled(this.isEnabled);
      }
      if (this.accessoryTitle != null ? !this.accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null) {
         currentView.setAccessoryTitle(this.accessoryTitle);
      }
      if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
         currentView.getContext();
         currentView.setTitle(this.title.toString(currentView.getContext()));
      }
      if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) {
         currentView.getContext();
         currentView.setSubtitle(this.subtitle.toString(currentView.getContext()));
      }
   }

   @Override
   public final View buildView(ViewGroup parent) {
      RadioRowView temp = new RadioRowView(Objects.requireNonNull(parent.getContext()), null, 0);

      // The layout is inflated with the new view as its parent, so the inflated children live
      // inside it and findViewById can reach the radio button.
      View.inflate(temp.getContext(), 2131558609, temp);

      temp.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

      View radioButton = temp.findViewById(2131362319);

      // The cast throws ClassCastException if the view with that id is not a MaterialRadioButton;
      // a null result passes through as null.
      temp.setMaterialRadioButton((MaterialRadioButton) radioButton);

      // This call replaces the ConstraintLayout params set above, so the row leaves here with
      // margin params, full width and wrapped height.
      temp.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return temp;
   }

   @Override
   public final int getSpanSize(int index, int spanPosition, int spanItemCount) {
      return index;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final void unbind(Object view) {
      RadioRowView rowView = (RadioRowView) view;
      // Only the click listener is cleared, so a recycled row does not call this model's listener.
      rowView.setClickListener(null);
   }

   @Override
   public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
      onMutation();
      this.accessoryTitle = accessoryTitle;
      return this;
   }

   @Override
   public final TruncatableModel truncated(boolean truncated) {
      onMutation();
      this.truncated = truncated;
      return this;
   }

   @Override
   public final SelectableViewModelBuilder subtitle(String subtitle) {
      onMutation();
      this.attributeFlags.set(5);
      this.subtitle.setValue(subtitle);
      return this;
   }

   @Override
   public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
      onMutation();
      this.isEnabled = isEnabled;
      return this;
   }

   /**
    * Returns nothing, so selected wraps it for chaining. The flag is set even for a null value,
    * and bind then passes null to the view instead of FALSE.
    */
   public final void isSelected(Boolean isSelected) {
      this.attributeFlags.set(3);
      onMutation();
      this.isSelected = isSelected;
   }

   @Override
   public final SelectableViewModelBuilder title(String title) {
      onMutation();
      this.attributeFlags.set(4);
      this.title.setValue(title);
      return this;
   }

   /**
    * Bits in use: 3 selection, 4 title, 5 subtitle, 6 click listener.
    */
   public final BitSet attributeFlags = new BitSet(7);

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }

      // Every bound field is compared in turn, and the click listener only by nullness.
      if (o instanceof EpoxySelectableViewModel) {
         if (!super.equals(o)) {
            return false;
         }

         EpoxySelectableViewModel that = (EpoxySelectableViewModel) o;

         if (this.isEnabled == that.isEnabled) {

            if ((this.accessoryTitle != null) ? this.accessoryTitle.equals(that.accessoryTitle) : (that.accessoryTitle == null)) {

               if (this.truncated == that.truncated) {
                  if ((this.isSelected != null) ? this.isSelected.equals(that.isSelected) : (that.isSelected == null)) {

                     if ((this.title != null) ? this.title.equals(that.title) : (that.title == null)) {

                        if ((this.subtitle != null) ? this.subtitle.equals(that.subtitle) : (that.subtitle == null)) {

                           if ((this.clickListener == null) == (that.clickListener == null)) {

                              return true;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The hash follows equals field by field; listener presence contributes 1 or 0.
      int result = super.hashCode() * 28629151 + (this.isEnabled ? 1 : 0);

      result = 31 * result + ((this.accessoryTitle != null) ? this.accessoryTitle.hashCode() : 0);

      result = 31 * result + (this.truncated ? 1 : 0);

      result = 31 * result + (this.isSelected != null ? this.isSelected.hashCode() : 0);

      result = 31 * result + (this.title != null ? this.title.hashCode() : 0);

      result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);

      result = 31 * result + (this.clickListener != null ? 1 : 0);

      return result;
   }

   @Override
   public final String toString() {
      return "EpoxySelectableViewModel_{" +
              "isEnabled_Boolean=" + isEnabled +
              ", accessoryTitle_CharSequence=" + accessoryTitle +
              ", truncated_Boolean=" + truncated +
              ", isSelected_Boolean=" + isSelected +
              ", title_StringAttributeData=" + title +
              ", subtitle_StringAttributeData=" + subtitle +
              ", clickListener_OnClickListener=" + clickListener +
              "}" +
              super.toString();
   }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public EpoxySelectableViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public EpoxySelectableViewModel selected(Boolean selected) {
        isSelected(selected);
        return this;
    }

    /**
     * Null stays null and any other listener is wrapped as a View.OnClickListener. Flag 6 is set
     * either way, so bind pushes the result and a null clears any earlier listener.
     */
    public EpoxySelectableViewModel clickListener(com.airbnb.epoxy.OnModelClickListener clickListener) {
        this.attributeFlags.set(6);
        onMutation();
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }
}
