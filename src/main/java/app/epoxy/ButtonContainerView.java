/*
 * A ConstraintLayout that creates and owns a single ComposeView child, full width and as tall as
 * its content. The listener and component are only stored by their setters in public fields;
 * nothing in this class reads them.
 */
package app.epoxy;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;

import java.util.Objects;

import miroza.ext.ChartEventListener;

public final class ButtonContainerView extends ConstraintLayout {
    public ChartEventListener awsInteractionPerformer;
    public ButtonContainerComponent component;
    public final ComposeView composeView;

    public ButtonContainerView(Context context) {
        super(context, null, 0);
        ComposeView composeView = new ComposeView(Objects.requireNonNull(getContext()), null, 6);
        // MATCH_PARENT width makes the Compose content span the container, and WRAP_CONTENT height
        // lets the container grow with whatever is composed.
        composeView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        this.composeView = composeView;
        // The child is added only after the field is assigned, so the field and the view hierarchy
        // hold the same instance.
        addView(this.composeView);
    }

    public final void setAwsInteractionPerformer(ChartEventListener chartEventListener) {
        this.awsInteractionPerformer = chartEventListener;
    }

    public final void setComponent(ButtonContainerComponent buttonContainerComponent) {
        this.component = buttonContainerComponent;
    }
}
