/*
 * Zero-argument provider bound to one services home fragment. The kind chosen at construction
 * selects what invoke returns. It can return the fragment's V() result, an EventRecorder or
 * ServiceEventStore looked up with m.a_2.e, the fragment's F bundle, or the fragment itself.
 */
package app.pageload;

import android.os.Bundle;

import com.amazon.aws.console.mobile.ui.service.home.ServicesHomeFragment;

import analytics.EventRecorder;

import app.events.ServiceEventStore;

public final class FragmentArgumentProvider implements xs.a_2 {
    public final int kind;
    public final ServicesHomeFragment fragment;

    public FragmentArgumentProvider(ServicesHomeFragment servicesHomeFragment, int kind) {
        this.kind = kind;
        this.fragment = servicesHomeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.V();
            case 1:
                // Kinds 1 and 2 differ only in the requested class; both pass sj.c.b of the
                // fragment and two nulls.
                return m.a_2.e(EventRecorder.class, sj.c.b(this.fragment), null, null);
            case 2:
                return m.a_2.e(ServiceEventStore.class, sj.c.b(this.fragment), null, null);
            case 3:
                ServicesHomeFragment servicesHomeFragment = this.fragment;
                Bundle bundle = servicesHomeFragment.F;
                // When F is null, the fragment and message pieces go to o3.d_2.h; if that call
                // returns, null is returned.
                if (bundle == null) {
                    o3.d_2.h(servicesHomeFragment, " has null arguments", "Fragment ");
                    bundle = null;
                }
                return bundle;
            default:
                return this.fragment;
        }
    }
}
