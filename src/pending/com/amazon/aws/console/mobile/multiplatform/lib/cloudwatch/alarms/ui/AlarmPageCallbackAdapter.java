/*
 * Turns one of three view-model operations into a one-argument callback that also carries a screen
 * state object. invoke casts its argument to the type the chosen branch expects: a
 * HeaderComponent, a Boolean or an ActionMenuItem. It then passes that value, with the view model
 * and screen state, to a CloudWatchAlarmPageKt function.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel;
import com.amazon.aws.console.mobile.miroza_aws.components.ActionMenuItem;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent;

import r2.o2_2;

public final class AlarmPageCallbackAdapter implements xs.l {
    public final CloudWatchAlarmViewModel viewModel;
    public final o2_2 screenState;
    /**
     * 0 and 1 pick fixed branches. Anything else, such as 2 or 7, reaches showActionMenu.
     */
    public final int selector;

    public AlarmPageCallbackAdapter(CloudWatchAlarmViewModel viewModel, o2_2 screenState, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                return CloudWatchAlarmPageKt.buildHeaderComponent(this.viewModel, this.screenState, (HeaderComponent) value);
            }
            case 1: {
                // The Boolean is unboxed, so a null value throws NullPointerException instead of
                // reaching loadRelatedMetrics.
                return CloudWatchAlarmPageKt.loadRelatedMetrics(this.viewModel, this.screenState, ((Boolean) value).booleanValue());
            }
            default: {
                return CloudWatchAlarmPageKt.showActionMenu(this.viewModel, this.screenState, (ActionMenuItem) value);
            }
        }
    }
}
