/*
 * Holds two composable bodies in one class. The constructor that ran fixes kind, and the four
 * generic fields are reused with different meanings per variant. Variant 0 forwards navigator,
 * fragment, view model and Cost to CostExplorerChart. Variant 1 emits one layout node: it extends
 * the given modifier with a remembered callback bound to navigator and sets the measure policy,
 * composition data, hash and modifier on the node. It then runs content and hands action a
 * remembered Function0 bound to navigator, ending with q(true).
 */
package app.cost;

import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import app.ui.lambdas.t0_2;

import g3.Modifier;

import r2.Composer;
import r2.ComposerImpl;
import r2.v0;

import xs.Function0;
import xs.Function1;
import xs.Function2;

import is.Unit;

public final class CostExplorerScreenLambda implements Function2 {
    public final int kind;
    public final Object fragment;      // also `modifier` for variant 1
    public final v0 navigator;
    public final Object state;         // also `content` for variant 1
    public final Object payload;       // also `action` for variant 1

    // variant 0 ctor: (navigator, fragment, viewModel, accounts)
    public CostExplorerScreenLambda(v0 navigator, CostExplorerV2Fragment fragment, CostViewModel viewModel, Cost accounts, int unused) {
        // The trailing int is ignored. kind is forced to 0, so invoke takes the chart branch.
        this.kind = 0;
        this.navigator = navigator;
        this.fragment = fragment;
        this.state = viewModel;
        this.payload = accounts;
    }

    // variant 1 ctor: (modifier, navigator, content, action)
    public CostExplorerScreenLambda(Modifier modifier, v0 navigator, z2.c content, z1.c action) {
        // kind 1 sends invoke to the default branch, which casts the fields back to Modifier, z2.c
        // and z1.c. Those casts rely on this slot assignment.
        this.kind = 1;
        this.fragment = modifier;
        this.navigator = navigator;
        this.state = content;
        this.payload = action;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                Composer composerImpl = (Composer)o1;
                ((Integer)o2).intValue();
                // The chart gets r2.p_2.D(1) as its last argument; it is not derived from the
                // incoming flags.
                int i2 = r2.p_2.D(1);
                CostExplorerComposablesKt.CostExplorerChart(
                        this.navigator,
                        (CostExplorerV2Fragment)this.fragment,
                        (CostViewModel)this.state,
                        (Cost)this.payload,
                        composerImpl,
                        i2);

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)o1;
                int i11 = ((Integer)o2).intValue();

                Modifier modifier = (Modifier)this.fragment;
                z2.c content = (z2.c)this.state;
                z1.c action = (z1.c)this.payload;
                // x is false only when the low two bits of the flags equal 2. For example, flags 2
                // give false and flags 3 give true.
                boolean x = (i11 & 3) != 2;
                if(((ComposerImpl)composer).T(i11 & 1, x)) {
                    // If Q yields the r2.k_2.a marker, a new s1.o_2 bound to navigator is created
                    // and passed to n0. Otherwise the object Q returned is reused as the modifier
                    // callback.
                    Object object0 = ((ComposerImpl)composer).Q();
                    v0 navigator = this.navigator;
                    if(object0 == r2.k_2.a) {
                        object0 = new s1.o_2(8, navigator);
                        ((ComposerImpl)composer).n0(object0);
                    }

                    Modifier m2 = d4.z_2.o(modifier, (Function1)object0);
                    t0_2 measurePolicy = j1.q_2.d(g3.c.a, true);
                    int i12 = Long.hashCode(((ComposerImpl)composer).T);
                    z2.h_2 composerslot = ((ComposerImpl)composer).m();
                    Modifier composablesRemember = g3.a_2.c(m2, ((ComposerImpl)composer));
                    f4.h_2.c.getClass();
                    f4.f_2 nodeFactory = f4.g_2.b;

                    ((ComposerImpl)composer).g0();
                    if(((ComposerImpl)composer).S) {
                        ((ComposerImpl)composer).l(nodeFactory);
                    }
                    else {
                        ((ComposerImpl)composer).q0();
                    }

                    r2.p_2.B(measurePolicy, (ComposerImpl)composer, f4.g_2.f);
                    r2.p_2.B(composerslot, (ComposerImpl)composer, f4.g_2.e);
                    r2.p_2.v(((ComposerImpl)composer), i12, f4.g_2.g);
                    r2.p_2.y(((ComposerImpl)composer), f4.g_2.h);
                    r2.p_2.B(composablesRemember, (ComposerImpl)composer, f4.g_2.d);
                    // content runs with flags 0 after the node properties are applied and before
                    // q(true).
                    content.invoke(((ComposerImpl)composer), 0);
                    Object object1 = ((ComposerImpl)composer).Q();
                    if(object1 == r2.k_2.a) {
                        object1 = new s1.l(4, navigator);
                        ((ComposerImpl)composer).n0(((Object)object1));
                    }

                    // action receives an s1.l callback, obtained through the same Q and n0 check
                    // as above, plus the constant 6.
                    action.b(((Function0)object1), ((ComposerImpl)composer), 6);
                    ((ComposerImpl)composer).q(true);

                    return Unit.INSTANCE;
                }

                ((ComposerImpl)composer).W();

                return Unit.INSTANCE;
            }
        }
    }
}
