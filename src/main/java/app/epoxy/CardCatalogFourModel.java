/*
 * Builds and binds a full-width StatisticGridRowView row in an Epoxy list. Each setter calls
 * onMutation before storing its value, and the children, title and subtitle setters also set a bit
 * in changedFlags, so binding can tell a value that was never set from one set to null. bind(view)
 * pushes every value to the view. bind(view, previousModel) compares each field with the previous
 * model of the same class and calls only the setters whose values differ. equals and hashCode
 * cover the same fields for the controller's diffing, and addTo logs when title or subtitle was
 * never given.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

import app.logging.LogFacade;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

public final class CardCatalogFourModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder, DataStatusModel {
  /**
   * Records which optional values were assigned: bit 3 is children, bit 4 is title and bit 5 is
   * subtitle. This class sets no other bit.
   */
  public final BitSet changedFlags = new BitSet(6);

  public boolean isEnabled = false;

  public String accessoryTitle = null;

  public StatusCategories dataStatusCategories = null;

  public List children = null;

  /**
   * Holds the title until bind resolves it to text against the view's Context.
   */
  public final StringAttributeData title = new StringAttributeData();

  public final StringAttributeData subtitle = new StringAttributeData();

  @Override
  public SelectableViewModelBuilder accessoryTitle(final String accessoryTitle) {
    // onMutation runs before the write, so a change made after the model was added to a controller
    // is caught by Epoxy.
    onMutation();
    this.accessoryTitle = accessoryTitle;
    return this;
  }

  @Override
  public SelectableViewModelBuilder isEnabled(final boolean isEnabled) {
    onMutation();
    this.isEnabled = isEnabled;
    return this;
  }

  @Override
  public DataStatusModel statusCategories(final StatusCategories dataStatusCategories) {
    onMutation();
    this.dataStatusCategories = dataStatusCategories;
    return this;
  }

  public CardCatalogFourModel children(final List children) {
    // Bit 3 is set even for a null list, which marks children as given so both binds pass the
    // field through.
    changedFlags.set(3);
    onMutation();
    this.children = children;
    return this;
  }

  @Override
  public SelectableViewModelBuilder title(final String title) {
    onMutation();
    changedFlags.set(4);
    this.title.setValue(title);
    return this;
  }

  @Override
  public SelectableViewModelBuilder subtitle(final String subtitle) {
    onMutation();
    changedFlags.set(5);
    this.subtitle.setValue(subtitle);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in code by buildView, so there is no layout resource id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Full bind of every attribute. When children was never set the view gets null, so a recycled
   * view does not keep the children of an earlier row.
   */
  public void bind(final StatisticGridRowView view) {
    view.setIsEnabled(isEnabled);
    view.setAccessoryTitle(accessoryTitle);
    view.setDataStatusCategories(dataStatusCategories);
    view.getContext();
    // The stored title data is turned into text with the view's Context at bind time.
    view.setTitle(title.toString(view.getContext()));
    view.getContext();
    view.setSubtitle(subtitle.toString(view.getContext()));
    if (changedFlags.get(3)) {
      view.setChildren(children);
    }
    else {
      view.setChildren(null);
    }
  }

  @Override
  public void bind(final Object object) {
    bind((StatisticGridRowView) object);
  }

  @Override
  public void bind(final Object object, final EpoxyModel previousModel) {
    StatisticGridRowView view = (StatisticGridRowView) object;
    // A previous model of another class gives nothing to compare against, so the whole view is
    // bound.
    if (!(previousModel instanceof CardCatalogFourModel)) {
      bind(view);
      return;
    }
    CardCatalogFourModel that = (CardCatalogFourModel) previousModel;
    if (this.isEnabled != that.isEnabled) {
      view.setIsEnabled(isEnabled);
    }
    // Null-safe compare: null matches only null, and two equal but distinct strings skip the
    // setter.
    if ((accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null)) {
      view.setAccessoryTitle(accessoryTitle);
    }
    if ((dataStatusCategories != null ? !dataStatusCategories.equals(that.dataStatusCategories) : that.dataStatusCategories != null)) {
      view.setDataStatusCategories(dataStatusCategories);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      view.getContext();
      view.setTitle(title.toString(view.getContext()));
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      view.getContext();
      view.setSubtitle(subtitle.toString(view.getContext()));
    }
    // Four cases for children. Set now but not before: push. Set in both: push only if the lists
    // differ. Unset now but set before: clear to null. Unset in both: leave the view alone. For
    // example, a list [a] followed by an equal new list [a] skips setChildren.
    if (changedFlags.get(3)) {
      if (!that.changedFlags.get(3) || (this.children != null ? !this.children.equals(that.children) : that.children != null)) {
        view.setChildren(children);
      }
    }
    else if (that.changedFlags.get(3)) {
      view.setChildren(null);
    }
  }

  @Override
  public void unbind(Object view) {
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Compares the model's current hashCode with the one recorded when it was added, and fails if
    // a setter ran during bind.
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
    if (!(o instanceof CardCatalogFourModel)) {
      return false;
    }
    // The superclass compares the base model state, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    CardCatalogFourModel that = (CardCatalogFourModel) o;
    if (isEnabled != that.isEnabled) {
      return false;
    }
    if ((accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null)) {
      return false;
    }
    if ((dataStatusCategories != null ? !dataStatusCategories.equals(that.dataStatusCategories) : that.dataStatusCategories != null)) {
      return false;
    }
    // Children are compared by list equality whether or not bit 3 is set.
    if ((children != null ? !children.equals(that.children) : that.children != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      return false;
    }
    return true;
  }

  /**
   * Fields are mixed in the same order in which equals compares them, so models that are equal
   * hash the same.
   */
  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151 + (isEnabled ? 1 : 0);
    result = 31 * result + (accessoryTitle != null ? accessoryTitle.hashCode() : 0);
    result = 31 * result + (dataStatusCategories != null ? dataStatusCategories.hashCode() : 0);
    result = 31 * result + (children != null ? children.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field with its type tag, then the superclass string.
    return "EpoxyCardCatalogViewModel_{"
        + "isEnabled_Boolean=" + isEnabled
        + ", accessoryTitle_CharSequence=" + accessoryTitle
        + ", dataStatusCategories_StatusCategories=" + dataStatusCategories
        + ", children_List=" + children
        + ", title_StringAttributeData=" + title
        + ", subtitle_StringAttributeData=" + subtitle
        + "}" + super.toString();
  }

  @Override
  public void addTo(final EpoxyController controller) {
    // The model is added and validated first, and the required-value checks after that only log,
    // so a model missing a title stays in the list. The early return means at most one message is
    // logged.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!changedFlags.get(4)) {
      LogFacade.error("A value is required for setTitle");
      return;
    }
    if (!changedFlags.get(5)) {
      LogFacade.error("A value is required for setSubtitle");
    }
  }

  @Override
  public View buildView(final ViewGroup parent) {
    // Throws NullPointerException if the parent has no Context.
    Context context = Objects.requireNonNull(parent.getContext());
    final View root = new StatisticGridRowView(context);
    // Fills the parent's width and wraps its content's height.
    root.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return root;
  }

  @Override
  public int getSpanSize(int spanCount, int spanPosition, int spanItemCount) {
    // Returning the whole span count makes the row take a full grid line.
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
    public CardCatalogFourModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
