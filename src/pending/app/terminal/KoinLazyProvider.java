/*
 * Resolves one dependency per call: kind 0 asks m.a_2.e for AwsConsoleUrls, kind 1 for
 * CredentialsProvider, and any other kind for EventRecorder, each from fm.nc.a().c_3.d with two
 * null arguments. The view model passed in is not kept, and nothing is cached here, so each invoke
 * repeats the lookup.
 */
package app.terminal;

import analytics.EventRecorder;
import app.config.AwsConsoleUrls;
import sso.endpoint.CredentialsProvider;

public final class KoinLazyProvider implements xs.a_2 {
    public final int kind;

    public KoinLazyProvider(DependencyViewModel dependencyViewModel, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return m.a_2.e(AwsConsoleUrls.class, fm.nc.a().c_3.d, null, null);
            case 1:
                return m.a_2.e(CredentialsProvider.class, fm.nc.a().c_3.d, null, null);
            default:
                return m.a_2.e(EventRecorder.class, fm.nc.a().c_3.d, null, null);
        }
    }
}
