/*
 * Wraps one of two metric callbacks from the prompt-send flow as a Function1 that receives an
 * ACMAMetricAPIEventBuilder. The constructor that is used sets $r$classId, which picks the target,
 * and stores the matching payload in f$0: a NetworkException.API for id 0, or a QStreamingEvent
 * for id 1.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel;

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricAPIEventBuilder;
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QStreamingEvent;

import xs.Function1;

public final class PromptSendLambda implements Function1 {
    public final int $r$classId;
    public final Object f$0;
    public final ObnoDorViewModel f$1;

    public PromptSendLambda(NetworkException.API api, ObnoDorViewModel obnoDorViewModel) {
        this.$r$classId = 0;
        this.f$0 = api;
        this.f$1 = obnoDorViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any nonzero id is treated as the streaming-event case, so f$0 has to hold a
        // QStreamingEvent here.
        if (this.$r$classId != 0) {
            return ObnoDorViewModel$handlePromptSend$1$3.invokeSuspend$lambda$17$lambda$16(this.f$1, (QStreamingEvent) this.f$0, (ACMAMetricAPIEventBuilder) p0);
        }
        return ObnoDorViewModel$handlePromptSend$1.invokeSuspend$lambda$17$lambda$15((NetworkException.API) this.f$0, this.f$1, (ACMAMetricAPIEventBuilder) p0);
    }

    public PromptSendLambda(ObnoDorViewModel obnoDorViewModel, QStreamingEvent event) {
        this.$r$classId = 1;
        this.f$1 = obnoDorViewModel;
        this.f$0 = event;
    }
}
