/*
 * Epoxy model that holds a RowComponent and a PageController for a RowComponentItemView, which it
 * builds in code at full width. Binding copies the component onto the view, and copies the
 * controller only when listener was called. After each bind, handlePostBind reads the view's
 * component and interactionPerformer fields and, only when both are non-null, hands them to
 * Compose as RowComponentContent. equals, hashCode and the rebind diff compare the component by
 * value but the controller only by presence.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.logging.LogFacade;
import app.ui3.RowComponentContent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;
import com.amazon.aws.miroza.ActionDispatchKt;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model for a row component rendered with Compose.
 */
public final class RowTargetModel
    extends EpoxyModel
    implements GeneratedModel
{
  /**
   * Bit 0 marks the component as given and bit 1 marks listener as called.
   */
  public final BitSet setFields = new BitSet(2);

  public RowComponent component;

  /**
   * Null until listener is called, and bind uses it only when bit 1 is set.
   */
  public PageController interactionPerformer = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Only the component is required; a missing listener is not logged.
    if (!setFields.get(0)) {
      LogFacade.error("A value is required for setComponent");
    }
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @SuppressWarnings({"MethodWithMultipleLoops", "rawtypes", "unchecked"})
  @Override
  public void handlePostBind(Object o, int position) {
    RowComponentItemView object = (RowComponentItemView) o;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Renders the view's component once both it and its action dispatch are set.
    RowComponent viewComponent = object.component;
    // Both must be present: with either one null, nothing is stored or rendered in this pass.
    if (viewComponent != null) {
      ActionDispatchKt actionDispatch = object.interactionPerformer;
      if (actionDispatch != null) {
        // Records which component the Compose content was rendered from.
        object.rowComponent = viewComponent;
        ComposeView composeView = object.binding.composeView;
        RowComponentContent content = new RowComponentContent(viewComponent, actionDispatch, 0);
        composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-208195839, true, content));
      }
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object o, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public View buildView(ViewGroup parent) {
    final View view = new RowComponentItemView(Objects.requireNonNull(parent.getContext()));
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(Object o) {
    RowComponentItemView object = (RowComponentItemView) o;
    // The component is pushed even when null, while the controller is cleared unless listener was
    // called.
    object.setComponent(component);
    if (setFields.get(1)) {
      object.setInteractionPerformer(interactionPerformer);
    } else {
      object.setInteractionPerformer(null);
    }
  }

  @Override
  @SuppressWarnings({"MethodWithMultipleLoops", "rawtypes", "unchecked"})
  public void bind(Object o, EpoxyModel previousModel) {
    RowComponentItemView object = (RowComponentItemView) o;
    // A previous model of another class gives no basis for diffing, so everything is bound in
    // full.
    if (!(previousModel instanceof RowTargetModel)) {
      object.setComponent(component);
      if (setFields.get(1)) {
        object.setInteractionPerformer(interactionPerformer);
      } else {
        object.setInteractionPerformer(null);
      }
      return;
    }
    RowTargetModel that = (RowTargetModel) previousModel;
    // The component is re-sent only when it is not equal to the previous one.
    if ((component != null ? !component.equals(that.component) : that.component != null)) {
      object.setComponent(this.component);
    }
    if (setFields.get(1)) {
      // The controller is re-sent when the previous model had not set it, or when exactly one of
      // the two holds one.
      if (!that.setFields.get(1) || ((interactionPerformer == null) != (that.interactionPerformer == null))) {
        object.setInteractionPerformer(interactionPerformer);
      }
    } else if (that.setFields.get(1)) {
      // Clears the controller if only the previous model had set one.
      object.setInteractionPerformer(null);
    }
  }

  /**
   * Drops the controller from the view when it is unbound, while the component stays on it.
   */
  @Override
  public void unbind(Object view) {
    ((RowComponentItemView) view).setInteractionPerformer(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RowTargetModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RowTargetModel that = (RowTargetModel) o;
    if ((component != null ? !component.equals(that.component) : that.component != null)) {
      return false;
    }
    // Only the presence of a controller counts, as in the bind diff.
    if ((interactionPerformer == null) != (that.interactionPerformer == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (component != null ? component.hashCode() : 0);
    // The controller adds 1 when present and 0 otherwise, in step with equals.
    result = 31 * result + (interactionPerformer != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyRowViewModel_{"
        + "component_RowComponent=" + component
        + ", "
        + "interactionPerformer_InteractionPerformer=" + interactionPerformer
        + "}"
        + super.toString();
  }

  /**
   * Sets the required row component.
   *
   * @param component Required attribute.
   */
  public RowTargetModel component(RowComponent component) {
    // Marks the component as given for addTo, even when null is passed.
    setFields.set(0);
    onMutation();
    this.component = component;
    return this;
  }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public RowTargetModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

  public RowTargetModel listener(PageController listener) {
    // Sets bit 1 so that bind pushes this controller, null included.
    setFields.set(1);
    onMutation();
    this.interactionPerformer = listener;
    return this;
  }
}
