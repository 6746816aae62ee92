/*
 * Supplier that returns the same FederationScreen on every call; the switch has no cases, so the
 * variant has no effect on the result.
 */
package app.federation.screen;

import com.amazon.aws.console.mobile.signin.signin_native.ui.federation.FederationScreen;

import xs.Function0;

public final class FederationScreenProvider implements Function0 {
    public final int variant;
    public final FederationScreen screen;

    public FederationScreenProvider(FederationScreen federationScreen, int i) {
        this.variant = i;
        this.screen = federationScreen;
    }

    @Override // xs.Function0
    public final Object invoke() {
        switch (this.variant) {
        }
        return this.screen;
    }
}
