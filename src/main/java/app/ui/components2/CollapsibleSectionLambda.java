/*
 * Wraps a collapsible section component and an optional listener as a no-argument callback, and
 * invoke branches on kind. The constructor used decides kind. The component-first constructor sets
 * kind 0, which forwards the section's target to onTargetSelected. The listener-first constructor
 * sets kind 1, which reports a new CollapsableAction with the component's id through
 * onActionTriggered. Every path returns kotlin.Unit.INSTANCE and does nothing when the listener is
 * null.
 */
package app.ui.components2;

import app.list.Target;

import com.amazon.aws.console.mobile.miroza_aws.actions.CollapsableAction;
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent;

public final class CollapsibleSectionLambda implements kotlin.jvm.functions.Function0 {
    public final CollapsibleSectionComponent component;
    public final miroza.ext.ChartEventListener callbacks;
    /**
     * Set only by the constructors, to 0 for component-first argument order and 1 for
     * listener-first; invoke treats any value other than 0 like 1.
     */
    public final int kind;

    public CollapsibleSectionLambda(CollapsibleSectionComponent collapsibleSectionComponent, miroza.ext.ChartEventListener chartEventListener) {
        this.kind = 0;
        this.component = collapsibleSectionComponent;
        this.callbacks = chartEventListener;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Target target = this.component.getTarget();
                // A section with no target produces no call, even when a listener is present.
                if (target != null) {
                    miroza.ext.ChartEventListener listener = this.callbacks;
                    if (listener != null) {
                        listener.onTargetSelected(target);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                miroza.ext.ChartEventListener chartEventListener = this.callbacks;
                if (chartEventListener != null) {
                    chartEventListener.onActionTriggered(new CollapsableAction(), this.component.getId(), this.component);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public CollapsibleSectionLambda(miroza.ext.ChartEventListener chartEventListener, CollapsibleSectionComponent collapsibleSectionComponent) {
        this.kind = 1;
        this.callbacks = chartEventListener;
        this.component = collapsibleSectionComponent;
    }
}
