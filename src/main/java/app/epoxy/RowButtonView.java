/*
 * A BindingFrameLayout that stores a RowButtonComponent and a ChartEventListener in public fields;
 * its setters do nothing else.
 */
package app.epoxy;

import android.content.Context;

import app.ui3.BindingFrameLayout;
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent;
import miroza.ext.ChartEventListener;

public final class RowButtonView extends BindingFrameLayout {

    public ChartEventListener interactionPerformer;
    public RowButtonComponent component;

    public final void setComponent(RowButtonComponent component) {
        // getClass throws NullPointerException for a null component, so this setter never stores
        // null.
        component.getClass();
        this.component = component;
    }

    public final void setInteractionPerformer(ChartEventListener interactionPerformer) {
        this.interactionPerformer = interactionPerformer;
    }

    public RowButtonView(Context context) {
        super(context);
    }
}
