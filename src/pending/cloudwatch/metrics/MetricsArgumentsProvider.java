/*
 * Supplier for a metrics fragment, chosen by kind. Kind 0 wraps a MetricsFallbackBuilder of kind 0
 * in a header component. Kind 1 calls m.a_2.e with ru.d_2 and sj.c.b of the fragment, and any
 * other kind returns the fragment's F bundle.
 */
package cloudwatch.metrics;

import android.os.Bundle;

import androidx.fragment.app.c0;

import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt;
import com.amazon.aws.console.mobile.ui.metrics.MetricsFragment;

import kotlin.jvm.functions.Function0;

import util.ArgumentChecker;

public final class MetricsArgumentsProvider implements Function0 {
    public final int kind;
    public final MetricsFragment fragment;

    public MetricsArgumentsProvider(MetricsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HeaderComponentKt.headerComponent(new MetricsFallbackBuilder(this.fragment, 0));
            case 1:
                return m.a_2.e(ru.d_2.class, sj.c.b(this.fragment), null, null);
            default: {
                c0 fragment = this.fragment;
                Bundle bundle = fragment.F;
                // When F is null, the fragment is reported through ArgumentChecker and null is
                // returned anyway.
                if (bundle == null) {
                    ArgumentChecker.logNullArguments(fragment, " has null arguments", "Fragment ");
                    bundle = null;
                }
                return bundle;
            }
        }
    }
}
