/*
 * A frame-layout view that stores a row-container component and a chart event listener handed to
 * it. The listener can also be read through a getter that returns the same field
 * setAwsInteractionPerformer sets.
 */
package app.epoxy;

import android.content.Context;

import app.ui3.BindingFrameLayout;
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent;
import miroza.ext.ChartEventListener;

public final class RowContainerView extends BindingFrameLayout {
    public RowContainerView(Context context) {
        super(context);
    }

    public RowContainerComponent component;

    public final void setComponent(RowContainerComponent component) {
        this.component = (component);
    }

    public ChartEventListener interactionPerformer;

    public final ChartEventListener getAwsInteractionPerformer() {
        return interactionPerformer;
    }

    public final void setAwsInteractionPerformer(ChartEventListener interactionPerformer) {
        this.interactionPerformer = (interactionPerformer);
    }
}
