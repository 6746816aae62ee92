/*
 * Describes one multi-select list row for Epoxy and pushes its state onto a
 * MultiSelectableEventModel view. Builder calls store each attribute, call onMutation, and mark
 * some attributes in assignedFlags; addTo then logs the first required attribute still unmarked.
 * buildView inflates a layout into a new view and hands it its checkbox and accessory text view.
 * bind either sets every attribute or, given the model bound to that view before, sets only those
 * that differ. handlePreBind and handlePostBind check the model is unchanged since it was added,
 * and equals and hashCode cover the same fields, counting the click listener only as present or
 * absent.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;

import checks.ArgumentChecker;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectValue;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.logging.LogFacade;

import java.util.BitSet;
import java.util.Objects;

/**
 * Implementing SelectableViewModelBuilder and TruncatableModel makes the shared setters return
 * those interface types; the chaining methods near the end return this class, so a chain keeps its
 * concrete type only through them and id.
 */
public final class MultiSelectableViewModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder, TruncatableModel {
    // Set bits: 1 multiSelectValue, 4 isSelected, 5 title, 6 subtitle, 7 clickListener.
    public final BitSet assignedFlags = new BitSet(8);
    /**
     * Untracked by assignedFlags; a model that never calls isEnabled binds setIsEnabled(false).
     */
    public boolean isEnabled_Boolean = false;
    /**
     * Stays null until setMultiSelectValue receives a non-null value; bindView still passes it to
     * the view when it is null.
     */
    public MultiSelectValue multiSelectValue_MultiSelectValue;
    /**
     * Optional and untracked by assignedFlags; bindView passes null straight to the view's
     * setAccessoryTitle.
     */
    public String accessoryTitle_CharSequence = null;
    public boolean truncated_Boolean = false;
    /**
     * Boxed so null can be stored: after setIsSelected(null) bind forwards null, while a model
     * that never called the setter binds Boolean.FALSE.
     */
    public Boolean isSelected_Boolean = null;
    /**
     * Created once and never replaced, so title calls only change its contents; the text is
     * resolved against the view's Context at bind time, and equals, hashCode and partial binds
     * compare these holders.
     */
    public final StringAttributeData title_StringAttributeData = new StringAttributeData();
    public final StringAttributeData subtitle_StringAttributeData = new StringAttributeData();
    /**
     * Holds the caller's listener in wrapped form, as handed to the view's setClickListener; null
     * means no handler.
     */
    public WrappedEpoxyModelClickListener clickListener_OnClickListener = null;

    /**
     * Set whether this component is enabled.
     */
    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        // In every setter here onMutation runs before the field is written, so if it throws the
        // model keeps its old value.
        onMutation();
        this.isEnabled_Boolean = isEnabled;
        return this;
    }

    /**
     * <em>Required</em>: A value is required for this attribute.
     *
     * @param multiSelectValue the value to set
     */
    public final void setMultiSelectValue(MultiSelectValue multiSelectValue) {
        // A null value is reported and the field is left alone. Bit 1 stays clear, so the
        // required-attribute check in addTo also fires later.
        if (multiSelectValue != null) {
            this.assignedFlags.set(1);
            onMutation();
            this.multiSelectValue_MultiSelectValue = multiSelectValue;
        } else {
            ArgumentChecker.report("multiSelectValue cannot be null");
        }
    }

    /**
     * <em>Optional</em>: Default is null.
     *
     * @param accessoryTitle the value to set
     */
    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        // Sets no flag bit: bindView always pushes this field, so an unset accessory title simply
        // binds null.
        onMutation();
        this.accessoryTitle_CharSequence = accessoryTitle;
        return this;
    }

    /**
     * <em>Optional</em>: Default is false.
     *
     * @param truncated the value to set
     */
    @Override
    public final TruncatableModel truncated(boolean truncated) {
        // Sets no flag bit; an unset model binds the default false.
        onMutation();
        this.truncated_Boolean = truncated;
        return this;
    }

    /**
     * Set whether this component is selected. Unset, the view is bound as not selected.
     *
     * @param isSelected the value to set
     */
    public final void setIsSelected(Boolean isSelected) {
        // Bit 4 is set even for null, which is what separates setIsSelected(null) from never
        // calling it at bind time.
        this.assignedFlags.set(4);
        onMutation();
        this.isSelected_Boolean = isSelected;
    }

    /**
     * <em>Required</em>: A value is required for this attribute.
     *
     * @param title the value to set
     */
    @Override
    public final SelectableViewModelBuilder title(String title) {
        onMutation();
        // Bit 5 is set whatever the argument, so addTo's check only shows that title was called,
        // not that the text is non-null.
        this.assignedFlags.set(5);
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    /**
     * <em>Required</em>: A value is required for this attribute.
     *
     * @param subtitle the value to set
     */
    @Override
    public final SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        // Bit 6 plays the same role for subtitle in addTo.
        this.assignedFlags.set(6);
        this.subtitle_StringAttributeData.setValue(subtitle);
        return this;
    }

    /**
     * Set the click listener to run when this component is clicked.
     *
     * @param clickListener the value to set
     */
    public final void setClickListener(OnModelClickListener clickListener) {
        // A non-null listener is wrapped and a null one is stored as null, clearing the handler.
        // Equals and partial rebinds only see whether a listener is present.
        this.assignedFlags.set(7);
        onMutation();
        this.clickListener_OnClickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, never from a layout resource, so this must never be reached.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // requireNonNull fails fast if the parent has no Context; the view is created with no
        // attribute set and a defStyle of 0.
        MultiSelectableEventModel multiSelectableEventModel = new MultiSelectableEventModel(Objects.requireNonNull(viewGroup.getContext()), null, 0);
        int inflatedId = 2131558566;

        // With the new view as root, inflate attaches the layout's children to it, so the lookups
        // below search inside that view.
        View.inflate(multiSelectableEventModel.getContext(), inflatedId, multiSelectableEventModel);

        // The MarginLayoutParams set just before return replace these, so the view leaves
        // buildView with the latter.
        multiSelectableEventModel.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        int materialCheckBoxId = 2131362318;
        View materialCheckBoxView = multiSelectableEventModel.findViewById(materialCheckBoxId);
        // getClass throws NullPointerException when the id is absent from the inflated layout,
        // failing here rather than later inside the view; the cast below likewise throws
        // ClassCastException for a view of another type.
        materialCheckBoxView.getClass();
        multiSelectableEventModel.setMaterialCheckBox((MaterialCheckBox) materialCheckBoxView);

        int textViewAccessoryId = 2131362642;
        View textViewAccessoryView = multiSelectableEventModel.findViewById(textViewAccessoryId);
        // Same presence check for the accessory text view.
        textViewAccessoryView.getClass();
        multiSelectableEventModel.setTextViewAccessory((MaterialTextView) textViewAccessoryView);

        multiSelectableEventModel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return multiSelectableEventModel;
    }

    /**
     * The cast throws ClassCastException for a view not built by buildView;
     * validateStateHasNotChangedSinceAdded then reports, with this message, a model whose state
     * changed while binding.
     */
    @Override
    public final void handlePostBind(Object materialCheckBox, int position) {
        MultiSelectableEventModel multiSelectableEventModel = (MultiSelectableEventModel) materialCheckBox;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object materialCheckBox, int position) {
        MultiSelectableEventModel multiSelectableEventModel = (MultiSelectableEventModel) materialCheckBox;
        // Same check before binding, catching changes made after the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void bind(Object view) {
        this.bindView((MultiSelectableEventModel) view);
    }

    /**
     * When the model previously bound to this view is also a MultiSelectableViewModel, each
     * attribute is pushed only if it differs from that model's, leaving equal ones as the view
     * already shows them; any other previous model, including null, gets a full bindView.
     */
    @Override
    public final void bind(Object view, EpoxyModel previouslyBoundModel) {
        MultiSelectableEventModel multiSelectableEventModel = (MultiSelectableEventModel) view;
        if (!(previouslyBoundModel instanceof MultiSelectableViewModel that_)) {
            this.bindView(multiSelectableEventModel);
        } else {
            BitSet thatAssignedFlags_ = that_.assignedFlags;
            MultiSelectValue thisMultiSelectValue_multiSelectableEventModel = this.multiSelectValue_MultiSelectValue;
            MultiSelectValue thatMultiSelectValue_multiSelectableEventModel = that_.multiSelectValue_MultiSelectValue;
            // Null-safe inequality: both null pushes nothing, this null with the old one set
            // pushes null, and two equal values push nothing.
            if (thisMultiSelectValue_multiSelectableEventModel != null ? !thisMultiSelectValue_multiSelectableEventModel.equals(thatMultiSelectValue_multiSelectableEventModel) : thatMultiSelectValue_multiSelectableEventModel != null) {
                multiSelectableEventModel.setMultiSelectValue(this.multiSelectValue_MultiSelectValue);
            }

            // Listeners count only by presence: replacing one non-null listener with another does
            // not call setClickListener, so the view keeps the wrapper set earlier.
            if (this.assignedFlags.get(7)) {
                if (!thatAssignedFlags_.get(7) || this.clickListener_OnClickListener == null != (that_.clickListener_OnClickListener == null)) {
                    multiSelectableEventModel.setClickListener(this.clickListener_OnClickListener);
                }
            } else if (thatAssignedFlags_.get(7)) {
                // The old model set a listener and this one never did, so the view's handler is
                // cleared.
                multiSelectableEventModel.setClickListener(null);
            }

            if (this.truncated_Boolean != that_.truncated_Boolean) {
                multiSelectableEventModel.setTruncated(this.truncated_Boolean);
            }

            // Four cases: both set, push only on change; only this set, push; only the old one
            // set, reset to Boolean.FALSE like bindView's default; neither set, nothing, as the
            // view already shows that default.
            if (this.assignedFlags.get(4)) {
                if (thatAssignedFlags_.get(4)) {
                    Boolean thisIsSelected_Boolean_multiSelectableEventModel = this.isSelected_Boolean;
                    Boolean thatIsSelected_Boolean_multiSelectableEventModel = that_.isSelected_Boolean;
                    if (thisIsSelected_Boolean_multiSelectableEventModel != null ? !thisIsSelected_Boolean_multiSelectableEventModel.equals(thatIsSelected_Boolean_multiSelectableEventModel) : thatIsSelected_Boolean_multiSelectableEventModel != null) {
                        multiSelectableEventModel.setIsSelected(this.isSelected_Boolean);
                    }
                } else {
                    multiSelectableEventModel.setIsSelected(this.isSelected_Boolean);
                }
            } else if (thatAssignedFlags_.get(4)) {
                multiSelectableEventModel.setIsSelected(Boolean.FALSE);
            }

            if (this.isEnabled_Boolean != that_.isEnabled_Boolean) {
                multiSelectableEventModel.setIsEnabled(this.isEnabled_Boolean);
            }

            String thisAccessoryTitle_CharSequence_multiSelectableEventModel = this.accessoryTitle_CharSequence;
            String thatAccessoryTitle_CharSequence_multiSelectableEventModel = that_.accessoryTitle_CharSequence;
            if (thisAccessoryTitle_CharSequence_multiSelectableEventModel != null ? !thisAccessoryTitle_CharSequence_multiSelectableEventModel.equals(thatAccessoryTitle_CharSequence_multiSelectableEventModel) : thatAccessoryTitle_CharSequence_multiSelectableEventModel != null) {
                multiSelectableEventModel.setAccessoryTitle(this.accessoryTitle_CharSequence);
            }

            StringAttributeData thisTitle_StringAttributeData_multiSelectableEventModel = this.title_StringAttributeData;
            StringAttributeData thatTitle_StringAttributeData_multiSelectableEventModel = that_.title_StringAttributeData;
            // The title string is resolved with the view's Context only when the holders differ.
            if (!thisTitle_StringAttributeData_multiSelectableEventModel.equals(thatTitle_StringAttributeData_multiSelectableEventModel)) {
                multiSelectableEventModel.getContext();
                multiSelectableEventModel.setTitle(this.title_StringAttributeData.toString(multiSelectableEventModel.getContext()));
            }

            StringAttributeData thisSubtitle_StringAttributeData_multiSelectableEventModel = this.subtitle_StringAttributeData;
            StringAttributeData thatSubtitle_StringAttributeData_multiSelectableEventModel = that_.subtitle_StringAttributeData;
            if (!thisSubtitle_StringAttributeData_multiSelectableEventModel.equals(thatSubtitle_StringAttributeData_multiSelectableEventModel)) {
                multiSelectableEventModel.getContext();
                multiSelectableEventModel.setSubtitle(this.subtitle_StringAttributeData.toString(multiSelectableEventModel.getContext()));
            }
        }
    }

    /**
     * Pushes every attribute with the same defaults as the partial path: no listener when bit 7 is
     * clear and Boolean.FALSE when bit 4 is clear. Unlike the partial path it always calls
     * setMultiSelectValue, even with null.
     */
    public final void bindView(MultiSelectableEventModel multiSelectableEventModel) {
        multiSelectableEventModel.setMultiSelectValue(this.multiSelectValue_MultiSelectValue);
        if (this.assignedFlags.get(7)) {
            multiSelectableEventModel.setClickListener(this.clickListener_OnClickListener);
        } else {
            multiSelectableEventModel.setClickListener(null);
        }

        multiSelectableEventModel.setTruncated(this.truncated_Boolean);
        if (this.assignedFlags.get(4)) {
            multiSelectableEventModel.setIsSelected(this.isSelected_Boolean);
        } else {
            multiSelectableEventModel.setIsSelected(Boolean.FALSE);
        }

        multiSelectableEventModel.setIsEnabled(this.isEnabled_Boolean);
        multiSelectableEventModel.setAccessoryTitle(this.accessoryTitle_CharSequence);
        multiSelectableEventModel.getContext();
        multiSelectableEventModel.setTitle(this.title_StringAttributeData.toString(multiSelectableEventModel.getContext()));
        multiSelectableEventModel.getContext();
        multiSelectableEventModel.setSubtitle(this.subtitle_StringAttributeData.toString(multiSelectableEventModel.getContext()));
    }

    /**
     * Clears the click listener so a recycled view no longer runs this model's listener.
     */
    @Override
    public final void unbind(Object view) {
        MultiSelectableEventModel multiSelectableEventModel = (MultiSelectableEventModel) view;

        multiSelectableEventModel.setClickListener(null);
    }

    /**
     * The model is added first, so a missing attribute is only logged and never blocks it. Checks
     * stop at the first gap, in the order multiSelectValue, title, subtitle: with bits 1 and 6 set
     * but not 5, only the setTitle message is logged.
     */
    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFlags.get(1)) {
            LogFacade.error("A value is required for setMultiSelectValue");
        } else if (!this.assignedFlags.get(5)) {
            LogFacade.error("A value is required for setTitle");
        } else if (!this.assignedFlags.get(6)) {
            LogFacade.error("A value is required for setSubtitle");
        }
    }

    /**
     * Always fills the whole row: with a total of 3 spans it returns 3.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * assignedFlags are not compared, so a model that never set isSelected equals one given
     * setIsSelected(null), though bind treats them differently; the listener counts only as
     * present or absent, as in bind.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MultiSelectableViewModel that)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else if (this.isEnabled_Boolean != that.isEnabled_Boolean) {
            return false;
        } else {
            MultiSelectValue thisMultiSelectValue = this.multiSelectValue_MultiSelectValue;
            if (thisMultiSelectValue != null) {
                if (!thisMultiSelectValue.equals(that.multiSelectValue_MultiSelectValue)) {
                    return false;
                }
            } else if (that.multiSelectValue_MultiSelectValue != null) {
                return false;
            }

            if (this.accessoryTitle_CharSequence != null) {
                if (!this.accessoryTitle_CharSequence.equals(that.accessoryTitle_CharSequence)) {
                    return false;
                }
            } else if (that.accessoryTitle_CharSequence != null) {
                return false;
            }

            if (this.truncated_Boolean != that.truncated_Boolean) {
                return false;
            } else {
                if (this.isSelected_Boolean != null) {
                    if (!this.isSelected_Boolean.equals(that.isSelected_Boolean)) {
                        return false;
                    }
                } else if (that.isSelected_Boolean != null) {
                    return false;
                }

                if (this.title_StringAttributeData != null) {
                    if (!this.title_StringAttributeData.equals(that.title_StringAttributeData)) {
                        return false;
                    }
                } else if (that.title_StringAttributeData != null) {
                    return false;
                }

                if (this.subtitle_StringAttributeData != null) {
                    if (!this.subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData)) {
                        return false;
                    }
                } else if (that.subtitle_StringAttributeData != null) {
                    return false;
                }

                if (this.clickListener_OnClickListener == null != (that.clickListener_OnClickListener == null)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Folds in each field in equals' order, multiplying the running value by 31 between fields
     * after a larger first multiplier; int overflow wraps. The listener adds 1 or 0, matching
     * equals' presence test, so equal models hash equally.
     */
    @Override
    public final int hashCode() {
        int result_withInfixes51 = super.hashCode();
        result_withInfixes51 = 28629151 * result_withInfixes51 + (this.isEnabled_Boolean ? 1 : 0);
        result_withInfixes51 = 31 * result_withInfixes51 + (this.multiSelectValue_MultiSelectValue != null ? this.multiSelectValue_MultiSelectValue.hashCode() : 0);
        result_withInfixes51 = 31 * result_withInfixes51 + (this.accessoryTitle_CharSequence != null ? this.accessoryTitle_CharSequence.hashCode() : 0);
        result_withInfixes51 = 31 * result_withInfixes51 + (this.truncated_Boolean ? 1 : 0);
        result_withInfixes51 = 31 * result_withInfixes51 + (this.isSelected_Boolean != null ? this.isSelected_Boolean.hashCode() : 0);
        result_withInfixes51 = 31 * result_withInfixes51 + (this.title_StringAttributeData != null ? this.title_StringAttributeData.hashCode() : 0);
        result_withInfixes51 = 31 * result_withInfixes51 + (this.subtitle_StringAttributeData != null ? this.subtitle_StringAttributeData.hashCode() : 0);
        result_withInfixes51 = 31 * result_withInfixes51 + (this.clickListener_OnClickListener != null ? 1 : 0);
        return result_withInfixes51;
    }

    @Override
    public final String toString() {
        return "EpoxyMultiSelectableViewModel_{isEnabled_Boolean=" + this.isEnabled_Boolean + ", multiSelectValue_MultiSelectValue=" + this.multiSelectValue_MultiSelectValue + ", accessoryTitle_CharSequence=" + this.accessoryTitle_CharSequence + ", truncated_Boolean=" + this.truncated_Boolean + ", isSelected_Boolean=" + this.isSelected_Boolean + ", title_StringAttributeData=" + this.title_StringAttributeData + ", subtitle_StringAttributeData=" + this.subtitle_StringAttributeData + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public MultiSelectableViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public MultiSelectableViewModel multiSelectValue(MultiSelectValue multiSelectValue) {
        // A null argument is reported by setMultiSelectValue and the old value stays, yet the
        // chain still continues.
        setMultiSelectValue(multiSelectValue);
        return this;
    }

    public MultiSelectableViewModel selected(Boolean selected) {
        setIsSelected(selected);
        return this;
    }

    public MultiSelectableViewModel clickListener(OnModelClickListener clickListener) {
        // Null still sets bit 7, so bind clears any listener the view had.
        setClickListener(clickListener);
        return this;
    }
}
