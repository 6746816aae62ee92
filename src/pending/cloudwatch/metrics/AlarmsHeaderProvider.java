/*
 * Supplier of header components for an alarms fragment. Each kind wraps an AlarmsPageBuilder for
 * the same fragment, using builder kind 2 for kind 0, builder kind 1 for kind 1 and builder kind 4
 * for any other kind.
 */
package cloudwatch.metrics;

import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt;
import com.amazon.aws.console.mobile.ui.metrics.AlarmsFragment;

import kotlin.jvm.functions.Function0;

public final class AlarmsHeaderProvider implements Function0 {
    public final int kind;
    public final AlarmsFragment fragment;

    public AlarmsHeaderProvider(AlarmsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HeaderComponentKt.headerComponent(new AlarmsPageBuilder(this.fragment, 2));
            case 1:
                return HeaderComponentKt.headerComponent(new AlarmsPageBuilder(this.fragment, 1));
            default:
                return HeaderComponentKt.headerComponent(new AlarmsPageBuilder(this.fragment, 4));
        }
    }
}
