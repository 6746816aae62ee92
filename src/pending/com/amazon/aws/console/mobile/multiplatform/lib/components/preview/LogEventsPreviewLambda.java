/*
 * Sends a Compose restart call to one of two ACMAComponentPreviewsKt functions, passing a captured
 * Success view state along with the cast composer and the unboxed int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;

import kotlin.jvm.functions.Function2;

public final class LogEventsPreviewLambda implements Function2 {
    public final int index;
    public final LogEventsViewModel.ViewState.Success state;

    /**
     * Takes the state first and the index second. The state is stored as given and handed to the
     * target on every call.
     */
    public LogEventsPreviewLambda(LogEventsViewModel.ViewState.Success success, int i) {
        this.index = i;
        this.state = success;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer it = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ACMAComponentPreviewsKt.restartLogEventsPreview0(this.state, it, intValue);
            // Every index other than 0 selects restartLogEventsPreview1.
            default:
                return ACMAComponentPreviewsKt.restartLogEventsPreview1(this.state, it, intValue);
        }
    }
}
