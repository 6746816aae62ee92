package app.region3;

import app.region2.RegionProvider;
import app.text2.StringPair;

/**
 * Lazy providers for RegionSelectorDialog: kind 0 returns V(), kind 1 resolves StringPair, and any
 * other kind resolves RegionProvider.
 */
public final class RegionFactories implements xs.a_2 {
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
                return this.fragment.V();
            case 1:
                return m.a_2.e(StringPair.class, sj.c
                        .b(this.fragment), null, null);
            default:
                return m.a_2.e(RegionProvider.class,
                        sj.c.b(this.fragment), null, null);
        }
    }
}
