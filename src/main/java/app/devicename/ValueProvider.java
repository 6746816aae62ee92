/*
 * Supplies lazy values to DeviceNameDialogFragment by kind: 0 resolves a ScopedConsentChecker from
 * the Koin root scope, and any other kind returns the fragment itself, which serves as the view
 * model store owner.
 */
package app.devicename;

import app.consent.ScopedConsentChecker;

import app.util.KoinHolder;
import app.util2.MiscUtils;

public final class ValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DeviceNameDialogFragment fragment;

    public ValueProvider(DeviceNameDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Class<ScopedConsentChecker> clazz = ScopedConsentChecker.class;
                return MiscUtils.resolveWithType(clazz, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);

            default:
                return this.fragment;
        }
    }
}
