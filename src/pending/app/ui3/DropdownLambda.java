package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent;

import com.amazon.aws.miroza.ActionDispatchKt;

import app.ui.components2.ComponentUiKt;
import app.util.ColorSchemeKt;

/**
 * Index 0 applies the theme, index 1 adds the surface, and any other index renders the dropdown.
 * Each layer builds the next one with the same dropdown and context.
 */
public final class DropdownLambda implements xs.p_2
{
    public final int index;
    public final DropdownComponent dropdown;
    public final ActionDispatchKt context;

    public DropdownLambda(DropdownComponent dropdown, ActionDispatchKt context, int index) {
        this.index = index;
        this.dropdown = dropdown;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final r2.l composer = (r2.l) o;
        // The composer and the changed flags are read before the switch, because every branch uses
        // them.
        final int n = (Integer) o2;
        switch (index) {
            case 0: {
                final boolean shouldCompose = (n & 3) != 2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                // The group runs only when bit 0 is forced, or when bits 0–1 are not exactly 2.
                // Otherwise W() skips it.
                if (composerImpl.T(n & 1, shouldCompose)) {
                    ColorSchemeKt.withTheme(false, z2.d_2.d(-907213206, new DropdownLambda(this.dropdown, this.context, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
            case 1: {
                final boolean shouldCompose = (n & 3) != 2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(n & 1, shouldCompose)) {
                    e2.e0_2.h(null, null, 0L, 0L, 0.0f, z2.d_2.d(445679014, new DropdownLambda(this.dropdown, this.context, 2), composerImpl), composerImpl, 1572864, 63);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
            default: {
                final boolean shouldCompose = (n & 3) != 2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(n & 1, shouldCompose)) {
                    final int stable = DropdownComponent.$stable;
                    // The mask 2 leaves the second argument to its default, so the null passed for
                    // it is not used.
                    ComponentUiKt.renderDropdown(this.dropdown, null, this.context, composerImpl, stable, 2);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
        }
    }
}
