/*
 * Runs one of four action wrappers, chosen by kind, on the stored action as a no-argument
 * callback. Kinds 0 to 2 each have a case, and any other value reaches the related-resource
 * wrapper.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class RelatedItemsThunk implements xs.a_2 {
    public final int kind;
    public final xs.a_2 action;

    public RelatedItemsThunk(int kind, xs.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CloudWatchAlarmListScreenKt.invokeAlarmListAction(this.action);
            case 1:
                return RelatedLogsKt.invokeRelatedLogsAction(this.action);
            case 2:
                return RelatedLogsKt.invokeRelatedLogsCallback(this.action);
            default:
                return RelatedResourceKt.invokeRelatedResourceAction(this.action);
        }
    }
}
