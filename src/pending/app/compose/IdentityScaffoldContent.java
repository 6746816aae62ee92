/*
 * Composable content that combines a label with two slot lambdas, leading and trailing. Kind 1
 * calls n8_2.a and gives it a new kind 0 instance with the same label and slots as its content.
 * Kind 0 builds colors and insets and calls n2.s_2.c with the label wrapped in PreviewComposable,
 * leading wrapped in d3.a_2 and trailing wrapped in ContentSlot. Each kind draws only when
 * composer.T accepts its flags test, and otherwise calls W.
 */
package app.compose;

import app.dispatch2.PreviewComposable;
import app.ui.components.ContentSlot;

import is.Unit;

import j1.k0_2;
import j1.y1_2;

import app.composable.g1_2;
import app.composable.h1_2;
import app.composable.n8_2;
import app.composable.wa_2;
import app.composable.xa_2;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function2;

public final class IdentityScaffoldContent implements Function2 {
    public final int $kind;
    public final String label;
    public final Function2 leading;
    public final Function2 trailing;

    public IdentityScaffoldContent(String str, Function2 function2, Function2 function22, int i) {
        this.$kind = i;
        this.label = str;
        this.leading = function2;
        this.trailing = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.trailing;
        Function2 function22 = this.leading;
        String str = this.label;
        boolean z = false;
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // z becomes true unless the flags' two low bits are exactly 2. For example, flags
                // 2 give false and flags 3 give true.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(intValue & 1, z)) {
                    y1_2 defaults = xa_2.a;
                    wa_2 colors = xa_2.b(((g1_2) composerImpl.k(h1_2.a)).F, composerImpl);
                    // The same dimension resource is read twice and supplies both the second and
                    // third inset arguments.
                    k0_2 insets = j1.e_2.i(0.0f, fm.g1_2.b(composerImpl, 2131166307), fm.g1_2.b(composerImpl, 2131166307), 5);
                    // Each lambda is wrapped by z2.d_2.d under its own fixed integer key before it
                    // is passed in.
                    n2.s_2.c(z2.d_2.d(1098171312, new PreviewComposable(str, 16), composerImpl), null, z2.d_2.d(-794513298, new d3.a_2(5, function22), composerImpl), z2.d_2.d(-643941851, new ContentSlot(1, function2), composerImpl), 0.0f, insets, colors, null, composerImpl, 3462, 402);
                } else {
                    composerImpl.W();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.T(1 & intValue2, (intValue2 & 3) != 2)) {
                    // Rebuilds this object as kind 0 with leading and trailing in their original
                    // positions, so the inner content sees the same slots in the same order.
                    n8_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, z2.d_2.d(-1114543628, new IdentityScaffoldContent(str, function22, function2, 0), composerImpl2), composerImpl2, 12582912, 127);
                } else {
                    composerImpl2.W();
                }
                return unit;
        }
    }
}
