/*
 * Holds the list item and chart event listener that a header is shown with. HeaderModel sets both
 * while binding, and its post-bind step passes them to bindComponent only when both are non-null.
 */
package app.epoxy;

import android.content.Context;
import android.util.AttributeSet;

import com.amazon.aws.console.mobile.views.HeaderView;

import app.list.ListItem;
import miroza.ext.ChartEventListener;

public final class ComponentHeaderView extends HeaderView {
   public ListItem component;
   public ChartEventListener interactionPerformer;

   public ComponentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public final void setComponent(ListItem component) {
      this.component = component;
   }

   public final void setInteractionPerformer(ChartEventListener interactionPerformer) {
      this.interactionPerformer = interactionPerformer;
   }
}
