/*
 * Builds a HeaderView2 in code and binds text, alignment, padding, color, truncation, enabled and
 * selection state to it. The builder-style setters call onMutation, and the setters for alignment,
 * paddedEdges, color, title and subtitle also mark a bit in changedFields. bindHolder does a full
 * bind and uses those bits to fall back to defaults (an empty padding list, TextAlignment.Natural,
 * a null color) for attributes that were never set. bind(Object, EpoxyModel) diffs against the
 * previous JsonLabelModel and calls a view setter only where a value or its bit differs. addTo
 * logs when title or subtitle is missing.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import checks.ArgumentChecker;
import app.logging.LogFacade;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

/**
 * Model for a HeaderView2 built in code. changedFields bits mark which attributes were
 * explicitly set: 4 alignment, 5 paddedEdges, 7 color, 8 title, 9 subtitle; bit 6 is only read
 * here.
 */
public final class JsonLabelModel extends EpoxyModel
implements GeneratedModel, SelectableViewModelBuilder, TruncatableModel {

    /**
     * Stays null until setAlignment is called; bindHolder uses it only while bit 4 is set and
     * otherwise sends TextAlignment.Natural.
     */
    public TextAlignment alignment;

    /**
     * Raw List; only a non-null list is ever stored, and bindHolder falls back to an empty list
     * while bit 5 is clear.
     */
    public List paddedEdges;

    /**
     * Null is a valid value here; setColor still marks bit 7.
     */
    public String color;

    public boolean isEnabled = false;

    public String accessoryTitle = null;

    public boolean truncated = false;

    /**
     * Only setSelectable changes this field, and it always sets true, so a model never goes back
     * to false once it has been made selectable.
     */
    public boolean selectable = false;

    /**
     * Sized for bit indices 0 to 9; it is not part of equals or hashCode.
     */
    public final BitSet changedFields = new BitSet(10);

    /**
     * Resolved to text with the view's context at bind time; title and subtitle are the two
     * required attributes that addTo checks.
     */
    public final StringAttributeData title = new StringAttributeData();
    public final StringAttributeData subtitle = new StringAttributeData();

    /**
     * This attribute has no changedFields bit, so a full bind always passes its current value,
     * null included.
     */
    @Override
    public final SelectableViewModelBuilder accessoryTitle(String str) {
        onMutation();
        this.accessoryTitle = str;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean z) {
        onMutation();
        this.isEnabled = z;
        return this;
    }

    @Override
    public final TruncatableModel truncated(boolean truncated) {
        onMutation();
        this.truncated = truncated;
        return this;
    }

    /**
     * Takes no argument, so it can only turn selection on.
     */
    public final void setSelectable() {
        onMutation();
        this.selectable = true;
    }

    @Override
    public final SelectableViewModelBuilder title(String str) {
        onMutation();
        changedFields.set(8);
        this.title.setValue(str);
        return this;
    }

    @Override
    public final SelectableViewModelBuilder subtitle(String str) {
        onMutation();
        changedFields.set(9);
        this.subtitle.setValue(str);
        return this;
    }

    // Set the alignment.
    public final void setAlignment(final TextAlignment alignment) {
        // A null alignment is rejected before bit 4 is set or onMutation runs, so the model keeps
        // its previous state.
        if (alignment == null) {
            ArgumentChecker.throwIllegalArgument("alignment cannot be null");
            return;
        }
        changedFields.set(4);
        onMutation();
        this.alignment = alignment;
    }

    public final void setPaddedEdges(final List paddedEdges) {
        // Uses the same null guard as setAlignment, leaving bit 5 clear when paddedEdges is null.
        if (paddedEdges == null) {
            ArgumentChecker.throwIllegalArgument("paddedEdges cannot be null");
            return;
        }
        changedFields.set(5);
        onMutation();
        this.paddedEdges = paddedEdges;
    }

    /**
     * Unlike the other two setters, this one accepts null; bit 7 is set either way, and the view
     * receives null both for an explicit null and for a color that was never set.
     */
    public final void setColor(final String color) {
        changedFields.set(7);
        onMutation();
        this.color = color;
    }

    /**
     * Full bind, used on first binding or when the previous model is of another class; every view
     * setter is called, with defaults for the attributes whose bit is clear.
     */
    public final void bindHolder(final HeaderView2 holder) {
        if (changedFields.get(5)) {
            holder.setPaddedEdges(this.paddedEdges);
        } else {
            holder.setPaddedEdges(kotlin.collections.CollectionsKt.emptyList());
        }
        if (changedFields.get(4)) {
            holder.setAlignment(this.alignment);
        } else {
            holder.setAlignment(TextAlignment.Natural);
        }
        if (changedFields.get(7)) {
            holder.setColor(this.color);
        } else {
            holder.setColor(null);
        }
        // truncated, isEnabled, accessoryTitle and selectable carry no bit, so their current
        // values, defaults included, are always pushed.
        holder.setTruncated(this.truncated);
        if (changedFields.get(6)) {
            holder.setCriticalInformation(false);
        } else {
            holder.setCriticalInformation(false);
        }
        holder.setIsEnabled(this.isEnabled);
        holder.setAccessoryTitle(this.accessoryTitle);

        holder.getContext();
        // The StringAttributeData is turned into text with the holder's own context before it
        // reaches the view.
        holder.setTitle(title.toString(holder.getContext()));
        holder.getContext();
        holder.setSubtitle(subtitle.toString(holder.getContext()));

        holder.setSelectable(selectable);
    }

    @Override
    public final void unbind(Object view) {
    }

    /**
     * The view is created in code by buildView, so there is no layout resource to return.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int position, int spanPosition, int spanItemCount) {
        return position;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * changedFields is left out, so a model with an explicit null color equals one whose color was
     * never set.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JsonLabelModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        JsonLabelModel other = (JsonLabelModel) o;
        if (isEnabled != other.isEnabled) {
            return false;
        }
        if (accessoryTitle != null ? !accessoryTitle.equals(other.accessoryTitle) : other.accessoryTitle != null) {
            return false;
        }
        if (truncated != other.truncated) {
            return false;
        }
        if (selectable != other.selectable) {
            return false;
        }
        if (alignment != null ? !alignment.equals(other.alignment) : other.alignment != null) {
            return false;
        }
        if (paddedEdges != null ? !paddedEdges.equals(other.paddedEdges) : other.paddedEdges != null) {
            return false;
        }
        if (color != null ? !color.equals(other.color) : other.color != null) {
            return false;
        }
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if (subtitle != null ? !subtitle.equals(other.subtitle) : other.subtitle != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 at each
        // step; with a super hash of 0 and isEnabled true, the first step gives (0 + 1) * 31 = 31.
        int result = (super.hashCode() * 28629151 + (isEnabled ? 1 : 0)) * 31;
        result = (((result + (accessoryTitle != null ? accessoryTitle.hashCode() : 0)) * 31
                + (truncated ? 1 : 0)) * 31 + (selectable ? 1 : 0)) * 31;
        result = (result + (alignment != null ? alignment.hashCode() : 0)) * 31;
        // criticalInformation is always false, so it only adds another factor of 31
        result = (result + (paddedEdges != null ? paddedEdges.hashCode() : 0)) * 961;
        result = (result + (color != null ? color.hashCode() : 0)) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        return result + (subtitle != null ? subtitle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EpoxyJsonViewModel_{"
                + "isEnabled_Boolean=" + isEnabled
                + ", " + "accessoryTitle_CharSequence=" + accessoryTitle
                + ", " + "truncated_Boolean=" + truncated
                + ", " + "selectable_Boolean=" + selectable
                + ", " + "alignment_Alignment=" + alignment
                + ", " + "paddedEdges_List=" + paddedEdges
                + ", " + "criticalInformation_Boolean=" + false
                + ", " + "color_String=" + color
                + ", " + "title_StringAttributeData=" + title
                + ", " + "subtitle_StringAttributeData=" + subtitle
                + "}" + super.toString();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Returns after the first message, so a model missing both title and subtitle logs only
        // the title message; in every case the model stays added.
        if (!changedFields.get(8)) {
            LogFacade.error("A value is required for setTitle");
            return;
        }
        if (!changedFields.get(9)) {
            LogFacade.error("A value is required for setSubtitle");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View v = new HeaderView2(Objects.requireNonNull(parent.getContext()));
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void bind(Object holder) {
        bindHolder((HeaderView2) holder);
    }

    /**
     * Partial rebind against the previous JsonLabelModel: a setter is called only when an
     * attribute's value or its set bit differs, so the view ends up as bindHolder would leave it.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        HeaderView2 holder = (HeaderView2) obj;
        if (!(previousModel instanceof JsonLabelModel)) {
            bindHolder(holder);
            return;
        }
        JsonLabelModel previous = (JsonLabelModel) previousModel;
        // Each bit-tracked attribute has four cases. If both models set it, the values are
        // compared. If only this model set it, the value is pushed. If only the previous model set
        // it, the view is reset to the default. If neither set it, the view is left alone. For
        // example, a previous non-empty padding list and no padding set now calls setPaddedEdges
        // with an empty list.
        if (changedFields.get(5)) {
            if (previous.changedFields.get(5)) {
                if (paddedEdges != null ? !paddedEdges.equals(previous.paddedEdges) : previous.paddedEdges != null) {
                    holder.setPaddedEdges(paddedEdges);
                }
            } else {
                holder.setPaddedEdges(paddedEdges);
            }
        } else if (previous.changedFields.get(5)) {
            holder.setPaddedEdges(kotlin.collections.CollectionsKt.emptyList());
        }
        if (changedFields.get(4)) {
            if (previous.changedFields.get(4)) {
                if (alignment != null ? !alignment.equals(previous.alignment) : previous.alignment != null) {
                    holder.setAlignment(alignment);
                }
            } else {
                holder.setAlignment(alignment);
            }
        } else if (previous.changedFields.get(4)) {
            holder.setAlignment(TextAlignment.Natural);
        }
        if (changedFields.get(7)) {
            if (previous.changedFields.get(7)) {
                if (color != null ? !color.equals(previous.color) : previous.color != null) {
                    holder.setColor(color);
                }
            } else {
                holder.setColor(color);
            }
        } else if (previous.changedFields.get(7)) {
            holder.setColor(null);
        }
        // Attributes without a bit are compared by value alone.
        if (truncated != previous.truncated) {
            holder.setTruncated(truncated);
        }
        // criticalInformation is reset here only when the previous model carries bit 6 and this
        // one does not.
        if (!changedFields.get(6) && previous.changedFields.get(6)) {
            holder.setCriticalInformation(false);
        }
        if (isEnabled != previous.isEnabled) {
            holder.setIsEnabled(isEnabled);
        }
        if (accessoryTitle != null
                ? !accessoryTitle.equals(previous.accessoryTitle)
                : previous.accessoryTitle != null) {
            holder.setAccessoryTitle(accessoryTitle);
        }

        // Text is resolved from StringAttributeData only when the stored values differ, so
        // unchanged titles skip the context lookup.
        if (title != null ? !title.equals(previous.title) : previous.title != null) {
            holder.getContext();
            holder.setTitle(title.toString(holder.getContext()));
        }
        if (subtitle != null ? !subtitle.equals(previous.subtitle) : previous.subtitle != null) {
            holder.getContext();
            holder.setSubtitle(subtitle.toString(holder.getContext()));
        }
        if (selectable != previous.selectable) {
            holder.setSelectable(selectable);
        }
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public JsonLabelModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public JsonLabelModel paddedEdges(List paddedEdges) {
        setPaddedEdges(paddedEdges);
        return this;
    }

    /**
     * Routes through setAlignment, so a null alignment is rejected the same way.
     */
    public JsonLabelModel alignment(TextAlignment alignment) {
        setAlignment(alignment);
        return this;
    }

    /**
     * Routes through setColor, so bit 7 is marked even for null.
     */
    public JsonLabelModel color(String color) {
        setColor(color);
        return this;
    }

    /**
     * JSON text is shown selectable, so it can be copied.
     */
    public JsonLabelModel applyJsonStyle() {
        setSelectable();
        return this;
    }
}
