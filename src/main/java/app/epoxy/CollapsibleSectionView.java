/*
 * A frame-layout view that keeps the collapsible-section component and the chart event listener
 * handed to it in public fields. Its setters store those two values as given, for other code to
 * read.
 */
package app.epoxy;

import android.content.Context;

import app.list.ListItem;
import app.ui3.BindingFrameLayout;
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent;
import miroza.ext.ChartEventListener;

import java.util.List;

public final class CollapsibleSectionView extends BindingFrameLayout {
    public CollapsibleSectionView(Context context) {
        super(context);
    }
    /**
     * Set through setComponent; it stays null until that is called.
     */
    public CollapsibleSectionComponent component;
    public final void setComponent(CollapsibleSectionComponent component) {
        this.component = (component);
    }
    public ChartEventListener interactionPerformer;
    public final void setInteractionPerformer(ChartEventListener interactionPerformer) {
        this.interactionPerformer = (interactionPerformer);
    }
    public final void setChildrenComponents(List<? extends ListItem> childrenComponents) {
    }
    public final void setCollapsedState(Boolean collapsedState) {
    }
    public void setTitle(CharSequence title) {
    }
    public void setSubtitle(CharSequence subtitle) {
    }

    public void setAccessoryTitle(CharSequence accessoryTitle) {

    }

    public void setIsEnabled(boolean isEnabled) {

    }

}
