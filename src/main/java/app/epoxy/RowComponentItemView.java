/*
 * A RowComponentView that only keeps the RowComponent and ActionDispatchKt handed to its setters
 * in public fields, which nothing here reads.
 */
package app.epoxy;

import android.content.Context;

import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent;
import com.amazon.aws.miroza.ActionDispatchKt;

public final class RowComponentItemView extends app.ui3.RowComponentView {
  public ActionDispatchKt interactionPerformer;

  public RowComponentItemView(final Context context) {
    super(context);
  }

  public RowComponent component;

  public final void setComponent(RowComponent set) {
    this.component = set;
  }

  public final void setInteractionPerformer(final ActionDispatchKt interactionPerformer) {
    this.interactionPerformer = interactionPerformer;
  }
}
