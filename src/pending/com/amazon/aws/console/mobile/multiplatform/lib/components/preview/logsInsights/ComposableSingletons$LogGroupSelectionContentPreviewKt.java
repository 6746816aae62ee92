/*
 * Holds a LogGroupSelectionContent preview behind one static Function2, built from c with
 * Phase2Flags(12) and a fixed key. logGroupSelectionContentBody supplies three fixed log groups
 * and wraps the first one alone as the selected list. It also passes two callbacks built from
 * SuspendTaskLambda and LazyValueFactory, each created only when Q returns the k_2.a sentinel.
 * LogGroupSelectionContentPreview reaches this content through getLambda$321754300$library.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogGroupSelectionScreenKt;

import altano.SuspendTaskLambda;

import components.Phase2Flags;

import notifications.LazyValueFactory;

import is.Unit;

import java.util.List;

import r2.Composer;
import r2.ComposerImpl;
import r2.e_2;
import r2.k_2;

import xs.Function0;
import xs.Function1;
import xs.Function2;

import z2.c;

public final class ComposableSingletons$LogGroupSelectionContentPreviewKt {

    /**
     * Single instance that callers use to reach the getter.
     */
    public static final ComposableSingletons$LogGroupSelectionContentPreviewKt INSTANCE = new ComposableSingletons$LogGroupSelectionContentPreviewKt();

    /**
     * Created once at class load, and the getter always returns this same object.
     */
    private static Function2 f0lambda$321754300 = new c(new Phase2Flags(12), false, 321754300);

    public static final Unit f0lambda$321754300$lambda$3(Composer composer, int i) {
        return logGroupSelectionContentBody(composer, i);
    }

    /**
     * Returns Unit.a without reading the LogGroup, so any value, null included, is accepted.
     */
    public static Unit lambda$321754300$lambda$3$lambda$1(LogGroup logGroup) {
        return onLogGroupClickBody(logGroup);
    }

    public static Unit lambda$321754300$lambda$3$lambda$2() {
        return onLogGroupSelectionNoOpBody();
    }

    public final Function2 getLambda$321754300$library() {
        return f0lambda$321754300;
    }

    private static final Unit logGroupSelectionContentBody(Composer composer, int i) {
        // The test is false only when the low two bits are exactly 2: i = 2 gives false, while i =
        // 0 or 3 gives true.
        boolean z1 = (i & 3) != 2;
        int i1 = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i1, z1)) {
            // The three groups share the ARN prefix, the creation value 1234567890L and 1420. They
            // differ in name and in the tenth argument: 1024L, 2048L and 4096L.
            List listJ = js.o_2.j(new LogGroup[]{new LogGroup("arn:aws:logs:us-west-2:123456789012:log-group:/aws/apigateway/welcome:*",
                    1234567890L, null, null, "arn:aws:logs:us-west-2:123456789012:log-group:/aws/apigateway/welcome",
                    "STANDARD", "/aws/apigateway/welcome", null, null, 1024L, null, 1420, null),
                    new LogGroup("arn:aws:logs:us-west-2:123456789012:log-group:/aws/lambda/test:*", 1234567890L, null,
                    null, "arn:aws:logs:us-west-2:123456789012:log-group:/aws/lambda/test", "STANDARD",
                    "/aws/lambda/test", null, null, 2048L, null, 1420, null),
                    new LogGroup("arn:aws:logs:us-west-2:123456789012:log-group:/aws/chatbot/test:*", 1234567890L, null,
                    null, "arn:aws:logs:us-west-2:123456789012:log-group:/aws/chatbot/test", "STANDARD",
                    "/aws/chatbot/acma-telemetry", null, null, 4096L, null, 1420, null)});
            // Only the first group starts out selected.
            List listI = js.o_2.i(listJ.get(0));
            // Each callback is created and handed to n0 only when Q returns k_2.a; otherwise the
            // value already returned by Q is cast and used.
            Object objQ = composerImpl.Q();
            e_2 obj = k_2.a;
            if (objQ == obj) {
                objQ = new SuspendTaskLambda(14);
                composerImpl.n0(objQ);
            }
            Function1 function1 = (Function1) objQ;
            Object objQ2 = composerImpl.Q();
            if (objQ2 == obj) {
                objQ2 = new LazyValueFactory(10);
                composerImpl.n0(objQ2);
            }
            // The full list comes first and the one-item selection second; true, the Function1 and
            // the Function0 fill the fourth, fifth and seventh positions.
            LogGroupSelectionScreenKt.LogGroupSelectionContent_tJlDC5Y(listJ, listI, null, true, function1, null, (Function0) objQ2, null, 0.0f, null, composerImpl, 1600512, 932);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Returns Unit.a and does nothing else.
     */
    private static final Unit onLogGroupSelectionNoOpBody() {
        return Unit.a;
    }

    private static final Unit onLogGroupClickBody(LogGroup logGroup) {
        return Unit.a;
    }
}
