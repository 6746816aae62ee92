/*
 * Builds and binds a full-width HighlightedValuesView card that shows status categories, a list of
 * children and three click listeners. The listener setters set bits 2, 3 and 4 of changedFlags so
 * that binding can clear listeners that were never assigned. Status categories and children have
 * no bits, and bind always passes them through. The partial bind compares with the previous model,
 * rebinding the children whenever the categories change. Listeners are compared only by whether
 * they are null, in the partial bind, equals and hashCode alike, and unbind drops all three.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

public final class HighlightCardModel extends EpoxyModel implements GeneratedModel, DataStatusModel {
  /**
   * Bit 2 is the first listener, bit 3 the second and bit 4 the third. This class sets no other
   * bit.
   */
  public final BitSet changedFlags = new BitSet(5);

  public StatusCategories dataStatusCategories = null;

  public List children = null;

  public View.OnClickListener firstClickListener = null;

  public View.OnClickListener secondClickListener = null;

  public View.OnClickListener thirdClickListener = null;

  @Override
  public void addTo(final EpoxyController controller) {
    // No required-value checks follow, so every attribute of this model is optional.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DataStatusModel statusCategories(final StatusCategories dataStatusCategories) {
    onMutation();
    this.dataStatusCategories = dataStatusCategories;
    return this;
  }

  /**
   * Sets no flag, so bind passes children as stored, null included.
   */
  public HighlightCardModel children(final List children) {
    onMutation();
    this.children = children;
    return this;
  }

  /**
   * Returns void, so this call cannot be chained with the others. Bit 2 marks the listener as
   * assigned even when it is null.
   */
  public void firstClickListener(final View.OnClickListener firstClickListener) {
    changedFlags.set(2);
    onMutation();
    this.firstClickListener = firstClickListener;
  }

  public void secondClickListener(final View.OnClickListener secondClickListener) {
    changedFlags.set(3);
    onMutation();
    this.secondClickListener = secondClickListener;
  }

  public void thirdClickListener(final View.OnClickListener thirdClickListener) {
    changedFlags.set(4);
    onMutation();
    this.thirdClickListener = thirdClickListener;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Full bind. A listener that was never assigned is cleared to null, so a recycled view drops the
   * listener of an earlier card. The categories are pushed before the children, the same order
   * that the partial bind keeps.
   */
  public void bind(final HighlightedValuesView view) {
    if (changedFlags.get(2)) {
      view.setFirstClickListener(firstClickListener);
    }
    else {
      view.setFirstClickListener(null);
    }
    if (changedFlags.get(4)) {
      view.setThirdClickListener(thirdClickListener);
    }
    else {
      view.setThirdClickListener(null);
    }
    view.setDataStatusCategories(dataStatusCategories);
    view.setChildren(children);
    if (changedFlags.get(3)) {
      view.setSecondClickListener(secondClickListener);
    }
    else {
      view.setSecondClickListener(null);
    }
  }

  @Override
  public void bind(final Object object) {
    bind((HighlightedValuesView) object);
  }

  /**
   * Partial bind against the model last bound to this view. A model of another class falls back to
   * a full bind.
   */
  @Override
  public void bind(final Object object, final EpoxyModel previousModel) {
    HighlightedValuesView view = (HighlightedValuesView) object;
    if (!(previousModel instanceof HighlightCardModel)) {
      bind(view);
      return;
    }
    HighlightCardModel that = (HighlightCardModel) previousModel;
    if (changedFlags.get(2)) {
      // Only nullness is compared, so replacing one non-null listener with another non-null
      // listener leaves the view's listener unchanged. Going from no listener to a listener, or
      // from unassigned to assigned, pushes it.
      if (!that.changedFlags.get(2) || (this.firstClickListener == null) != (that.firstClickListener == null)) {
        view.setFirstClickListener(firstClickListener);
      }
    }
    else if (that.changedFlags.get(2)) {
      view.setFirstClickListener(null);
    }
    if (changedFlags.get(4)) {
      if (!that.changedFlags.get(4) || (this.thirdClickListener == null) != (that.thirdClickListener == null)) {
        view.setThirdClickListener(thirdClickListener);
      }
    }
    else if (that.changedFlags.get(4)) {
      view.setThirdClickListener(null);
    }
    // Null-safe equals: null matches only null, and an equal but distinct value or list skips the
    // setter. Changed categories also rebind the children so their colors follow.
    boolean categoriesChanged = (dataStatusCategories != null ? !dataStatusCategories.equals(that.dataStatusCategories) : that.dataStatusCategories != null);
    if (categoriesChanged) {
      view.setDataStatusCategories(dataStatusCategories);
    }
    if (categoriesChanged || (children != null ? !children.equals(that.children) : that.children != null)) {
      view.setChildren(children);
    }
    if (changedFlags.get(3)) {
      if (!that.changedFlags.get(3) || (this.secondClickListener == null) != (that.secondClickListener == null)) {
        view.setSecondClickListener(secondClickListener);
      }
    }
    else if (that.changedFlags.get(3)) {
      view.setSecondClickListener(null);
    }
  }

  @Override
  public void unbind(Object view) {
    // Clears all three listeners so the recycled view holds none of this model's callbacks. The
    // cast throws ClassCastException for any other view type.
    HighlightedValuesView valuesView = (HighlightedValuesView) view;
    valuesView.setFirstClickListener(null);
    valuesView.setSecondClickListener(null);
    valuesView.setThirdClickListener(null);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HighlightCardModel)) {
      return false;
    }
    // The superclass compares the base model state, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    HighlightCardModel that = (HighlightCardModel) o;
    if ((dataStatusCategories != null ? !dataStatusCategories.equals(that.dataStatusCategories) : that.dataStatusCategories != null)) {
      return false;
    }
    if ((children != null ? !children.equals(that.children) : that.children != null)) {
      return false;
    }
    // Listeners count as equal when both are null or both are non-null, which matches how they add
    // to hashCode.
    if ((firstClickListener == null) != (that.firstClickListener == null)) {
      return false;
    }
    if ((secondClickListener == null) != (that.secondClickListener == null)) {
      return false;
    }
    if ((thirdClickListener == null) != (that.thirdClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151 + (dataStatusCategories != null ? dataStatusCategories.hashCode() : 0);
    result = 31 * result + (children != null ? children.hashCode() : 0);
    // A listener adds 1 when present and 0 when absent, so the hash agrees with equals, which
    // looks only at nullness.
    result = 31 * result + (firstClickListener != null ? 1 : 0);
    result = 31 * result + (secondClickListener != null ? 1 : 0);
    result = 31 * result + (thirdClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, then the superclass string.
    return "EpoxyHighlightCardViewModel_{"
        + "dataStatusCategories_StatusCategories=" + dataStatusCategories
        + ", children_List=" + children
        + ", firstClickListener_OnClickListener=" + firstClickListener
        + ", secondClickListener_OnClickListener=" + secondClickListener
        + ", thirdClickListener_OnClickListener=" + thirdClickListener
        + "}" + super.toString();
  }

  @Override
  public View buildView(final ViewGroup parent) {
    // Throws NullPointerException if the parent has no Context. The card fills the parent's width
    // and wraps its height.
    final View root = new HighlightedValuesView(Objects.requireNonNull(parent.getContext()));
    root.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return root;
  }

  @Override
  public int getSpanSize(int spanCount, int spanPosition, int spanItemCount) {
    // Takes a full grid line by returning the whole span count.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public HighlightCardModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
