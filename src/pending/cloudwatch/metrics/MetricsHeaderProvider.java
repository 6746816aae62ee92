/*
 * Supplier of header components for a metrics fragment. Each kind wraps a MetricsPageBuilder for
 * the same fragment, using builder kind 2 for kind 0, builder kind 4 for kind 1 and builder kind 6
 * for any other kind.
 */
package cloudwatch.metrics;

import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt;
import com.amazon.aws.console.mobile.ui.metrics.MetricsFragment;

import kotlin.jvm.functions.Function0;

public final class MetricsHeaderProvider implements Function0 {
    public final int kind;
    public final MetricsFragment fragment;

    public MetricsHeaderProvider(MetricsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HeaderComponentKt.headerComponent(new MetricsPageBuilder(this.fragment, 2));
            case 1:
                return HeaderComponentKt.headerComponent(new MetricsPageBuilder(this.fragment, 4));
            default:
                return HeaderComponentKt.headerComponent(new MetricsPageBuilder(this.fragment, 6));
        }
    }
}
