/*
 * Frame view that holds a sectioned grid component and an ActionDispatchKt performer, each stored
 * by a plain setter. Neither is used by the view's own code.
 */
package app.epoxy;

import android.content.Context;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;
import com.amazon.aws.miroza.ActionDispatchKt;

import app.ui3.BindingFrame;

public final class RowStatisticGridView2 extends BindingFrame {
   public RowStatisticSectionedGridComponent component;
   public ActionDispatchKt interactionPerformer;

   public RowStatisticGridView2(Context context) {
      super(context);
   }

   public final void setComponent(RowStatisticSectionedGridComponent component) {
      this.component = component;
   }

   public final void setInteractionPerformer(ActionDispatchKt interactionPerformer) {
      this.interactionPerformer = interactionPerformer;
   }
}
