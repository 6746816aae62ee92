/*
 * Callback for ServicesContainerFragment whose kind picks one of four actions. Kind 0 updates
 * backPressedCallback and calls the back dispatcher; kind 1 empties the child stack and reselects
 * ServicesFragment; kind 2 pops at most one entry; any other kind opens a ServicePageRequest. Only
 * that last kind reads its argument, and every kind returns z_2.a.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.ui.ServicesContainerFragment;

import is.z_2;

import xs.l;

public final class FragmentCallback implements l {
    public final int kind;
    public final ServicesContainerFragment fragment;

    public FragmentCallback(ServicesContainerFragment servicesContainerFragment, int i2) {
        this.kind = i2;
        this.fragment = servicesContainerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        z_2 unit;
        androidx.fragment.app.c0 c0Var;
        switch (this.kind) {
            case 0:
                ServicesContainerFragment servicesContainerFragment = this.fragment;
                // A missing backPressedCallback is skipped, but the dispatcher's c() still runs.
                d.x_2 backCallback = servicesContainerFragment.backPressedCallback;
                if (backCallback != null) {
                    backCallback.f(false);
                }
                servicesContainerFragment.getOnBackPressedDispatcher().c();
                unit = z_2.a;
                return unit;
            case 1:
                ServicesContainerFragment servicesContainerFragment2 = this.fragment;
                // Calls W on o() until H reaches zero, so the ServicesFragment lookup happens only
                // after the loop ends.
                while (servicesContainerFragment2.o().H() > 0) {
                    servicesContainerFragment2.o().W();
                }
                c0Var = servicesContainerFragment2.o().E(ServicesFragment.class.getName());
                // A fragment found under that tag but of another type is treated as absent, and
                // onReselected is skipped.
                if (!(c0Var instanceof ServicesFragment)) {
                    c0Var = null;
                }
                ServicesFragment servicesFragment = (ServicesFragment) c0Var;
                if (servicesFragment != null) {
                    servicesFragment.onReselected();
                }
                return z_2.a;
            case 2:
                ServicesContainerFragment servicesContainerFragment3 = this.fragment;
                // Calls V at most once, and only when H is above zero.
                if (servicesContainerFragment3.o().H() > 0) {
                    servicesContainerFragment3.o().V();
                }
                return z_2.a;
            default:
                ServicePageRequest servicePageRequest = (ServicePageRequest) obj;
                // A null request does nothing.
                if (servicePageRequest != null) {
                    this.fragment.openPage(servicePageRequest);
                }
                return z_2.a;
        }
    }
}
