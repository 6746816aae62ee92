/*
 * Holds one static Function2 preview that draws QueryGroupHeader with the title "Sample Folder",
 * reached through getLambda$1746755737$library. The body draws only when T passes on the low flag
 * bit and the (i & 3) != 2 test, and calls W otherwise. For i = 2 the second test is false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt;

import components.Phase2Flags;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function2;

import z2.c;

public final class ComposableSingletons$QueriesSelectionContentPreviewKt {

    public static final ComposableSingletons$QueriesSelectionContentPreviewKt INSTANCE = new ComposableSingletons$QueriesSelectionContentPreviewKt();

    private static Function2 f0lambda$1746755737 = new c(new Phase2Flags(15), false, 1746755737);

    public static final Unit f0lambda$1746755737$lambda$0(Composer composer, int i) {
        return queriesSelectionContentBody(composer, i);
    }

    public final Function2 getLambda$1746755737$library() {
        return f0lambda$1746755737;
    }

    private static final Unit queriesSelectionContentBody(Composer composer, int i) {
        boolean z1 = (i & 3) != 2;
        int i1 = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i1, z1)) {
            // The title is a fixed literal, and 6 is passed as its flag word.
            QueriesSelectionScreenKt.QueryGroupHeader("Sample Folder", composerImpl, 6);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }
}
