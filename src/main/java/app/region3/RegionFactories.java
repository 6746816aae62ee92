/*
 * Supplies RegionSelectorDialog's lazy values, with kind picking which. Kind 0 returns the host
 * activity, kind 1 returns a StringPair and any other kind returns a RegionProvider; the last two
 * come from the root Koin scope. This runs only when a lazy is first read, so requireActivity is
 * not called while the dialog is being constructed.
 */
package app.region3;

import app.region2.RegionProvider;
import app.text2.StringPair;
import app.util.KoinHolder;

import kotlin.jvm.JvmClassMappingKt;

public final class RegionFactories implements kotlin.jvm.functions.Function0 {
    public final RegionSelectorDialog fragment;
    public final int kind;

    public RegionFactories(RegionSelectorDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity();
            case 1:
                return KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(StringPair.class), null, null);
            default:
                return KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(RegionProvider.class), null, null);
        }
    }
}
