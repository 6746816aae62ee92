/*
 * Captures the arguments of one StatefulContainer.ProgressDialog call and replays that call when
 * invoked with a composer, returning Unit; the second invoke argument is unboxed and otherwise
 * ignored.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 state;
    public final g3.r_2 modifier;
    public final long duration;
    public final d1.d2_2 colors;
    public final g5.f0_2 scaffoldConfig;
    public final z2.c contentTheme;
    /**
     * The caller's original changed mask, not the value ProgressDialog derived from it.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ContentLambda(boolean enabled, Function0 state, g3.r_2 modifier, long duration, d1.d2_2 colors, g5.f0_2 scaffoldConfig, z2.c contentTheme, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.duration = duration;
        this.colors = colors;
        this.scaffoldConfig = scaffoldConfig;
        this.contentTheme = contentTheme;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlags) {
        r2.l inner = (r2.l) composer;
        ((Integer) intFlags).intValue();
        // Setting bit 0 means the replayed call sees (changed & 1) != 0 and, unless C() returns
        // true, keeps the saved modifier, colors and config instead of reloading defaults.
        int flags = r2.p_2.D(this.changedFlags | 1);
        StatefulContainer.ProgressDialog(this.enabled, this.state, this.modifier, this.duration, this.colors, this.scaffoldConfig, this.contentTheme, inner, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
