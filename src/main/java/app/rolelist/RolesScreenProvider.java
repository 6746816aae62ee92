/*
 * Supplies one of three objects when invoked, picked by the kind code fixed at construction: kind
 * 0 resolves an EventRecorder and kind 1 a SignInViewModel from the root scope of KoinHolder's
 * registry, while any other kind returns the stored RolesScreen.
 */
package app.rolelist;

import analytics.EventRecorder;

import app.signin3.SignInViewModel;
import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.signin.signin_native.ui.roles.RolesScreen;

import app.util.KoinHolder;

import kotlin.jvm.functions.Function0;

public final class RolesScreenProvider implements Function0 {
    public final int kind;
    public final RolesScreen screen;

    public RolesScreenProvider(RolesScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The lookup runs again on each invoke call; this class keeps no resolved
                // instance.
                return MiscUtils.resolveWithType(EventRecorder.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
            case 1:
                return MiscUtils.resolveWithType(SignInViewModel.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
            default:
                return this.screen;
        }
    }
}
