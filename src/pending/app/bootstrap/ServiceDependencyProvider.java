/*
 * Resolves a dependency from the request's own Koin container, chosen by index. 0 gives
 * MetricsListener, 1 EventRecorder, 2 IdentityResolver, 3 RegionProvider and any other value
 * ru.d_2.
 */
package app.bootstrap;

import com.amazon.aws.console.mobile.ServicePageRequest;

import app.cookies.IdentityResolver;
import app.region2.RegionProvider;
import app.util2.MiscUtils;
import analytics.EventRecorder;
import analytics.MetricsListener;

public final class ServiceDependencyProvider implements xs.a_2 {
    public final int index;
    public final ServicePageRequest request;

    public ServiceDependencyProvider(ServicePageRequest request, int i) {
        this.index = i;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // The scope comes from the request's getKoin and not from the global KoinHolder used by
        // ReviewDependencyProvider.
        switch (this.index) {
            case 0:
                return MiscUtils.resolve(MetricsListener.class, this.request.getKoin().c_3.d, null, null);
            case 1:
                return MiscUtils.resolve(EventRecorder.class, this.request.getKoin().c_3.d, null, null);
            case 2:
                return MiscUtils.resolve(IdentityResolver.class, this.request.getKoin().c_3.d, null, null);
            case 3:
                return MiscUtils.resolve(RegionProvider.class, this.request.getKoin().c_3.d, null, null);
            default:
                return MiscUtils.resolve(ru.d_2.class, this.request.getKoin().c_3.d, null, null);
        }
    }
}
