/*
 * Describes one boxed selectable list row for Epoxy and pushes its state onto a
 * SelectableBoxedView created in code. Setters store each attribute, call onMutation and mark some
 * attributes in assignedFlags, and addTo logs the first required one still unmarked. bind either
 * sets every attribute or, given the model bound to the same view before, only those that differ;
 * handlePreBind and handlePostBind check the model is unchanged since it was added. equals and
 * hashCode cover the same fields, with the click listener counting only as present or absent.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import app.logging.LogFacade;

import java.util.BitSet;
import java.util.Objects;

/**
 * As a SelectableViewModelBuilder and TruncatableModel, the shared setters return those interface
 * types; contentDescription, selected and clickListener near the end return this class.
 */
public final class SelectableBoxedViewModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder, TruncatableModel {
    // Set bits: 1 contentDescription, 4 isSelected, 5 title, 6 subtitle, 7 clickListener.
    public final BitSet assignedFlags = new BitSet(8);
    /**
     * Untracked by assignedFlags; when never set, the view gets setIsEnabled(false).
     */
    public boolean isEnabled_Boolean = false;
    /**
     * Required through bit 1 but null by default; bind passes it to the view's
     * setContentDescription.
     */
    public String contentDescription_String;
    /**
     * Optional; bind passes null to the view when unset.
     */
    public String accessoryTitle_CharSequence = null;
    public boolean truncated_Boolean = false;
    /**
     * Null after setIsSelected(null) binds as null; when never set it binds Boolean.FALSE instead,
     * and bit 4 tells the two apart.
     */
    public Boolean isSelected_Boolean = null;
    /**
     * Created once; title calls change its contents, which are resolved to text with the view's
     * Context at bind time.
     */
    public final StringAttributeData title_StringAttributeData = new StringAttributeData();
    public final StringAttributeData subtitle_StringAttributeData = new StringAttributeData();
    /**
     * The caller's listener wrapped for the view, or null for no handler; equals only asks whether
     * it is present.
     */
    public WrappedEpoxyModelClickListener clickListener_OnClickListener = null;

    /**
     * Set whether this component is enabled.
     */
    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        // onMutation precedes the write, so a throwing onMutation leaves the old value in place.
        onMutation();
        this.isEnabled_Boolean = isEnabled;
        return this;
    }

    /**
     * <em>Required</em>: A value is required for this attribute.
     * <p>
     * Set the content description used by talkback accessibility.
     *
     * @param contentDescription the value to set
     */
    public final void setContentDescription(String contentDescription) {
        // Unlike setMultiSelectValue, this does not reject null. A null description still sets bit
        // 1 and satisfies the required check in addTo.
        this.assignedFlags.set(1);
        onMutation();
        this.contentDescription_String = contentDescription;
    }

    /**
     * <em>Optional</em>: Default is null.
     *
     * @param accessoryTitle the value to set
     */
    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        // No flag bit; an unset accessory title binds null.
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
        // No flag bit; the default false is bound when unset.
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
        // Bit 4 is set even for null, so bind forwards that null instead of Boolean.FALSE.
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
        // Bit 5 records only that title was called, whatever the argument.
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
        // Bit 6 does the same for subtitle.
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
        // Bit 7 is set even for a null listener, so bind then actively clears the view's listener.
        this.assignedFlags.set(7);
        onMutation();
        // A non-null listener is wrapped and a null one is stored as null, clearing the handler.
        this.clickListener_OnClickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
    }

    @Override
    public final int getDefaultLayout() {
        // Views are created only in buildView, so this must never be reached.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // No layout inflation: the view is built directly from the parent's Context, which must be
        // non-null, and given full width and wrap-content height.
        SelectableBoxedView selectableBoxedView = new SelectableBoxedView(Objects.requireNonNull(parent.getContext()));
        selectableBoxedView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return selectableBoxedView;
    }

    @Override
    public final void handlePostBind(Object initialView, int positionInModel) {
        // The cast throws ClassCastException for a view not built by buildView; the validation
        // then reports a model whose state changed during binding.
        SelectableBoxedView selectableBoxedView = (SelectableBoxedView) initialView;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", positionInModel);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object initialView, int positionInModel) {
        SelectableBoxedView selectableBoxedView = (SelectableBoxedView) initialView;
        // Checks before binding that nothing changed since the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", positionInModel);
    }

    @Override
    public final void bind(Object view) {
        // Full bind with no earlier model to compare against.
        this.bindView((SelectableBoxedView) view);
    }

    /**
     * Partial rebind: when the previous model on this view is also a SelectableBoxedViewModel,
     * attributes are pushed only where they differ; any other previous model, null included, gets
     * bindView.
     */
    @Override
    public final void bind(Object view, EpoxyModel previouslyBoundModel) {
        SelectableBoxedView selectableBoxedView = (SelectableBoxedView) view;
        if (!(previouslyBoundModel instanceof SelectableBoxedViewModel that)) {
            this.bindView(selectableBoxedView);
        } else {
            BitSet thatAssignedFlags = that.assignedFlags;
            // Listeners are compared only by presence, so swapping one non-null listener for
            // another skips setClickListener and the view keeps its earlier wrapper; if only the
            // old model set one, it is cleared.
            if (this.assignedFlags.get(7)) {
                if (!thatAssignedFlags.get(7) || this.clickListener_OnClickListener == null != (that.clickListener_OnClickListener == null)) {
                    selectableBoxedView.setClickListener(this.clickListener_OnClickListener);
                }
            } else if (thatAssignedFlags.get(7)) {
                selectableBoxedView.setClickListener(null);
            }

            if (this.truncated_Boolean != that.truncated_Boolean) {
                selectableBoxedView.setTruncated(this.truncated_Boolean);
            }

            // Same four cases, matching bindView's defaults: both set, push on change; only this
            // set, push; only the old one set, reset to Boolean.FALSE; neither set, nothing.
            if (this.assignedFlags.get(4)) {
                if (thatAssignedFlags.get(4)) {
                    Boolean thisIsSelected = this.isSelected_Boolean;
                    Boolean thatIsSelected = that.isSelected_Boolean;
                    if (thisIsSelected != null ? !thisIsSelected.equals(thatIsSelected) : thatIsSelected != null) {
                        selectableBoxedView.setIsSelected(this.isSelected_Boolean);
                    }
                } else {
                    selectableBoxedView.setIsSelected(this.isSelected_Boolean);
                }
            } else if (thatAssignedFlags.get(4)) {
                selectableBoxedView.setIsSelected(Boolean.FALSE);
            }

            if (this.isEnabled_Boolean != that.isEnabled_Boolean) {
                selectableBoxedView.setIsEnabled(this.isEnabled_Boolean);
            }

            String thisAccessoryTitle = this.accessoryTitle_CharSequence;
            String thatAccessoryTitle = that.accessoryTitle_CharSequence;
            // Null-safe inequality; for example, an old accessory title with a new null pushes
            // null to the view.
            if (thisAccessoryTitle != null ? !thisAccessoryTitle.equals(thatAccessoryTitle) : thatAccessoryTitle != null) {
                selectableBoxedView.setAccessoryTitle(this.accessoryTitle_CharSequence);
            }

            StringAttributeData thisTitle = this.title_StringAttributeData;
            StringAttributeData thatTitle = that.title_StringAttributeData;
            // Title text is resolved with the view's Context only when the holders differ.
            if (!thisTitle.equals(thatTitle)) {
                selectableBoxedView.getContext();
                selectableBoxedView.setTitle(this.title_StringAttributeData.toString(selectableBoxedView.getContext()));
            }

            String thisContentDescription = this.contentDescription_String;
            String thatContentDescription = that.contentDescription_String;
            // The description is pushed whenever it changed, including to null from a non-null old
            // value.
            if (thisContentDescription != null ? !thisContentDescription.equals(thatContentDescription) : thatContentDescription != null) {
                selectableBoxedView.setContentDescription(this.contentDescription_String);
            }

            StringAttributeData thisSubtitle = this.subtitle_StringAttributeData;
            StringAttributeData thatSubtitle = that.subtitle_StringAttributeData;
            if (!thisSubtitle.equals(thatSubtitle)) {
                selectableBoxedView.getContext();
                selectableBoxedView.setSubtitle(this.subtitle_StringAttributeData.toString(selectableBoxedView.getContext()));
            }
        }
    }

    /**
     * Pushes every attribute, with no listener when bit 7 is clear and Boolean.FALSE when bit 4 is
     * clear, matching the defaults the partial bind falls back to.
     */
    public final void bindView(SelectableBoxedView selectableBoxedView) {
        if (this.assignedFlags.get(7)) {
            selectableBoxedView.setClickListener(this.clickListener_OnClickListener);
        } else {
            selectableBoxedView.setClickListener(null);
        }

        selectableBoxedView.setTruncated(this.truncated_Boolean);
        if (this.assignedFlags.get(4)) {
            selectableBoxedView.setIsSelected(this.isSelected_Boolean);
        } else {
            selectableBoxedView.setIsSelected(Boolean.FALSE);
        }

        selectableBoxedView.setIsEnabled(this.isEnabled_Boolean);
        selectableBoxedView.setAccessoryTitle(this.accessoryTitle_CharSequence);
        selectableBoxedView.getContext();
        selectableBoxedView.setTitle(this.title_StringAttributeData.toString(selectableBoxedView.getContext()));
        selectableBoxedView.setContentDescription(this.contentDescription_String);
        selectableBoxedView.getContext();
        selectableBoxedView.setSubtitle(this.subtitle_StringAttributeData.toString(selectableBoxedView.getContext()));
    }

    @Override
    public final void unbind(Object view) {
        SelectableBoxedView selectableBoxedView = (SelectableBoxedView) view;

        // Clears the click listener so the recycled view stops calling this model's listener.
        selectableBoxedView.setClickListener(null);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The model is added before the checks, so missing attributes are only logged. The order
        // here is title, contentDescription, subtitle, and only the first gap is logged: with none
        // set, just the setTitle message appears.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFlags.get(5)) {
            LogFacade.error("A value is required for setTitle");
        } else if (!this.assignedFlags.get(1)) {
            LogFacade.error("A value is required for setContentDescription");
        } else if (!this.assignedFlags.get(6)) {
            LogFacade.error("A value is required for setSubtitle");
        }
    }

    /**
     * Spans the full row; with 4 total spans it returns 4.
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
     * Field-by-field comparison after super.equals; assignedFlags are left out, so a never-set
     * isSelected equals setIsSelected(null), and the listener counts only by presence.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SelectableBoxedViewModel that)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else if (this.isEnabled_Boolean != that.isEnabled_Boolean) {
            return false;
        } else {
            String thisValue = this.contentDescription_String;
            String thatValue = that.contentDescription_String;
            // contentDescription is compared null-safely; the same local pair is then reused for
            // accessoryTitle.
            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            } else {
                thisValue = this.accessoryTitle_CharSequence;
                thatValue = that.accessoryTitle_CharSequence;
                if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                    return false;
                } else if (this.truncated_Boolean != that.truncated_Boolean) {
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
    }

    @Override
    public final int hashCode() {
        // Hashes fields in equals' order, using 31 as the multiplier after a larger first one,
        // with int overflow wrapping; the listener contributes only 1 or 0, so equal models hash
        // equally.
        int result_withInfixes50 = super.hashCode();
        result_withInfixes50 = 28629151 * result_withInfixes50 + (this.isEnabled_Boolean ? 1 : 0);
        result_withInfixes50 = 31 * result_withInfixes50 + (this.contentDescription_String != null ? this.contentDescription_String.hashCode() : 0);
        result_withInfixes50 = 31 * result_withInfixes50 + (this.accessoryTitle_CharSequence != null ? this.accessoryTitle_CharSequence.hashCode() : 0);
        result_withInfixes50 = 31 * result_withInfixes50 + (this.truncated_Boolean ? 1 : 0);
        result_withInfixes50 = 31 * result_withInfixes50 + (this.isSelected_Boolean != null ? this.isSelected_Boolean.hashCode() : 0);
        result_withInfixes50 = 31 * result_withInfixes50 + (this.title_StringAttributeData != null ? this.title_StringAttributeData.hashCode() : 0);
        result_withInfixes50 = 31 * result_withInfixes50 + (this.subtitle_StringAttributeData != null ? this.subtitle_StringAttributeData.hashCode() : 0);
        result_withInfixes50 = 31 * result_withInfixes50 + (this.clickListener_OnClickListener != null ? 1 : 0);
        return result_withInfixes50;
    }

    @Override
    public final String toString() {
        return "EpoxySelectableBoxedViewModel_{isEnabled_Boolean=" + this.isEnabled_Boolean + ", contentDescription_String=" + this.contentDescription_String + ", accessoryTitle_CharSequence=" + this.accessoryTitle_CharSequence + ", truncated_Boolean=" + this.truncated_Boolean + ", isSelected_Boolean=" + this.isSelected_Boolean + ", title_StringAttributeData=" + this.title_StringAttributeData + ", subtitle_StringAttributeData=" + this.subtitle_StringAttributeData + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public SelectableBoxedViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public SelectableBoxedViewModel contentDescription(String contentDescription) {
        // setContentDescription accepts null, so this marks the attribute as supplied even then.
        setContentDescription(contentDescription);
        return this;
    }

    public SelectableBoxedViewModel selected(Boolean selected) {
        // Null is stored and, with bit 4 set, bound as null rather than Boolean.FALSE.
        setIsSelected(selected);
        return this;
    }

    public SelectableBoxedViewModel clickListener(OnModelClickListener clickListener) {
        // Null still sets bit 7, so bind clears any listener the view had.
        setClickListener(clickListener);
        return this;
    }
}
