/*
 * Keeps a LabelActionComponent and a ChartEventListener in public fields on a BindingFrameView.
 * The setters only assign the reference, so a later call replaces an earlier one and null is
 * stored as given.
 */
package app.epoxy;

import android.content.Context;

import app.ui3.BindingFrameView;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;
import miroza.ext.ChartEventListener;

public final class LabelActionView extends BindingFrameView {
    public LabelActionComponent component;
    public ChartEventListener interactionPerformer;

    public final void setComponent(LabelActionComponent component) {
        this.component = component;
    }

    public final void setInteractionPerformer(ChartEventListener interactionPerformer) {
        this.interactionPerformer = interactionPerformer;
    }

    public LabelActionView(Context context) {
        super(context);
    }

}
