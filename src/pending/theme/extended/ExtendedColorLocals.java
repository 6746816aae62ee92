/*
 * Holds the static z_2 composition local built from LazyValueFactory id 0, and isDarkTheme, which
 * reads that local as a Boolean from the composer.
 */
package theme.extended;

import d1.p_2;

import r2.l;
import r2.o_2;
import r2.z_2;

public abstract class ExtendedColorLocals {

    public static final z_2 localExtendedColors;

    static {
        LazyValueFactory lazyValueFactory = new LazyValueFactory(0);
        localExtendedColors = new z_2(lazyValueFactory);
    }

    public static final boolean isDarkTheme(l $this$isDarkTheme) {
        o_2 composer = (o_2) $this$isDarkTheme;
        Boolean localValue = (Boolean) composer.k(localExtendedColors);
        // LazyValueFactory id 0 yields null, so without a provided value p_2.t decides; each
        // branch calls c0 with its own key and then q(false) before returning.
        if (localValue == null){
            // no value provided: use the default
            composer.c0(1166426469);
            int fallback = p_2.t(composer) ? 1 : 0;
            composer.q(false);
            return fallback != 0;
        } else {
            composer.c0(1166425632);
            composer.q(false);
            return localValue;
        }
    }

}
