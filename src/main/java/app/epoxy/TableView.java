/*
 * Frame layout that only stores a table component and a ChartEventListener. TableModel sets both
 * during bind and reads them, together with the binding's composeView, in handlePostBind to render
 * the table.
 */
package app.epoxy;

import android.content.Context;

import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent;

import miroza.ext.ChartEventListener;
import app.ui3.BindingFrameLayout;

public final class TableView extends BindingFrameLayout {
   public ChartEventListener awsInteractionPerformer;
   public TableComponent component;

   public final void setAwsInteractionPerformer(ChartEventListener awsInteractionPerformer) {
      this.awsInteractionPerformer = awsInteractionPerformer;
   }

   public final void setComponent(TableComponent component) {
      this.component = component;
   }

   public TableView(Context context) {
      super(context);
   }
}
