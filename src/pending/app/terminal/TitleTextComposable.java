/*
 * Two-argument composable that renders title through e2.v4_2.b. It uses the title-small
 * typography's a.b value, u4.a0_2.T, a j1.k2.f modifier at 1.0 and b5.k_2(3), and returns is.z_2.a
 * on either branch.
 */
package app.terminal;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

public final class TitleTextComposable implements xs.p_2 {
    public final String title;

    public TitleTextComposable(String title) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        int intValue = ((Number) obj2).intValue();
        r2.o_2 impl = (r2.o_2) composer;
        // T's second argument is false only when the low two bits of intValue are exactly 2, as
        // with 2 or 6; 0, 1 and 3 give true.
        if (!impl.T(intValue & 1, (intValue & 3) != 2)) {
            impl.W();
        } else {
            long value = ACMATheme_androidKt.getACMATypography(impl, 0).getTitleSmall().a.b;
            u4.a0_2 mode = u4.a0_2.T;
            g3.r_2 mod = j1.k2.f(g3.o_2.b, 1.0F);
            b5.k_2 role = new b5.k_2(3);
            e2.v4_2.b(this.title, mod, 0L, value, null, mode, 0L, role, 0L, 0, false, 0, 0, null, impl, 196656, 0, 130516);
        }
        return is.z_2.a;
    }
}
