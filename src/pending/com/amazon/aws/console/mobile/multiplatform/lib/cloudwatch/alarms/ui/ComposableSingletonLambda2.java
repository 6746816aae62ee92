/*
 * Maps an index to one of eleven composable entries that receive only the composer and the change
 * flags. Indexes 0 to 3 go to four functions of ComposableSingletons$QueryGeneratorBottomSheetKt,
 * 4 to 9 go to six of ComposableSingletons$RelatedLogsKt, and any other index, negative ones
 * included, goes to QueryGeneratorBottomSheetKt.f.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class ComposableSingletonLambda2 implements xs.p_2 {
    public final int index;

    public ComposableSingletonLambda2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int index = this.index;
        r2.l composer = (r2.l) composerValue;
        // Unboxing happens before the switch, so a null flags value throws for every index.
        int changed = (Integer) changedValue;
        switch (index) {
            case 0:
                return ComposableSingletons$QueryGeneratorBottomSheetKt.e(composer, changed);
            case 1:
                return ComposableSingletons$QueryGeneratorBottomSheetKt.b(composer, changed);
            case 2:
                return ComposableSingletons$QueryGeneratorBottomSheetKt.d(composer, changed);
            case 3:
                return ComposableSingletons$QueryGeneratorBottomSheetKt.a(composer, changed);
            case 4:
                return ComposableSingletons$RelatedLogsKt.h(composer, changed);
            case 5:
                return ComposableSingletons$RelatedLogsKt.a(composer, changed);
            case 6:
                return ComposableSingletons$RelatedLogsKt.e(composer, changed);
            case 7:
                return ComposableSingletons$RelatedLogsKt.f(composer, changed);
            case 8:
                return ComposableSingletons$RelatedLogsKt.d(composer, changed);
            case 9:
                return ComposableSingletons$RelatedLogsKt.k(composer, changed);
            default:
                return QueryGeneratorBottomSheetKt.f(composer, changed);
        }
    }
}
