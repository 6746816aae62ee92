/*
 * Implements both listener callbacks with empty bodies, so code holding it can call
 * onActionTriggered or onTargetSelected and nothing happens.
 */
package app.ui.components2;

import app.list.Target;
import app.list.ListItem;

import app.action.ChainedAction;

public final class NoOpActionListener implements miroza.ext.ChartEventListener {
    @Override // com.amazon.aws.miroza.ActionDispatchKt
    public final void onActionTriggered(ChainedAction chainedAction, String id, ListItem listItem) {
    }

    @Override // com.amazon.aws.miroza.ActionDispatchKt
    public final void onTargetSelected(Target componentTarget) {
    }
}
