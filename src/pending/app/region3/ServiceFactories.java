/*
 * Supplies values for RegionStatusDialog, with kind picking which. Kind 0 passes AwsConsoleUrls,
 * kind 1 passes ru.d_2, and any other kind passes MetricsListener to m.a_2.e, along with sj.c.b
 * applied to the fragment, and returns the result.
 */
package app.region3;

import analytics.MetricsListener;

import app.config.AwsConsoleUrls;

public final class ServiceFactories implements xs.a_2 {
    public final RegionStatusDialog fragment;
    public final int kind;

    public ServiceFactories(RegionStatusDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return m.a_2.e(AwsConsoleUrls.class, sj.c.b(this.fragment), null, null);
            case 1:
                return m.a_2.e(ru.d_2.class, sj.c.b(this.fragment), null, null);
            default:
                return m.a_2.e(MetricsListener.class, sj.c.b(this.fragment), null, null);
        }
    }
}
