/*
 * Supplies two composable bodies for the cost explorer screen, chosen by kind. The three-argument
 * constructor sets kind 0, and the four-argument one always sets kind 1, whatever its int argument
 * is. Kind 0 emits a full-width column node and places ChevronRightIcon.Content inside it. That
 * content is sized by the number of TimeRange entries and draws its pages through a
 * TabContentRenderer. Kind 1 forwards the same view model, the wk.p_2 value and the fragment to
 * CostExplorerBody.
 */
package app.cost;

import com.amazon.aws.console.mobile.model.cost.TimeRange;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;

import functions.Function2;

import layout.Arrangement;
import layout.ColumnKt;
import layout.SizeKt;

import runtime.Composer;
import runtime.ComposerImpl;

import stdlib.Unit;

import app.ui.components2.TabContentRenderer;

import ui.Modifier;

import widgets.ChevronRightIcon;

public final class CostExplorerContentLambda implements Function2 {
    /**
     * Set only by the constructors. 0 selects the column layout and any other value selects the
     * CostExplorerBody call.
     */
    public final int kind;
    public final CostViewModel $viewModel;
    /**
     * The wk.p_2 value the constructors receive as pagerState. It is passed on unchanged, to
     * ChevronRightIcon.Content in kind 0 and to CostExplorerBody in kind 1.
     */
    public final wk.p_2 $topLevelLambda;
    public final CostExplorerV2Fragment $component;

    /**
     * The int parameter is never read, and kind is fixed at 1.
     */
    public CostExplorerContentLambda(CostViewModel costViewModel, wk.p_2 pagerState, CostExplorerV2Fragment costExplorerV2Fragment, int i) {
        this.kind = 1;
        this.$viewModel = costViewModel;
        this.$topLevelLambda = pagerState;
        this.$component = costExplorerV2Fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.T(flags, shouldRun)) {
                        g3.o_2 modifierCompanion = g3.o_2.b;
                        // The column is given the full size ratio 1.0, so it takes all of the
                        // available space.
                        Modifier f = SizeKt.d(modifierCompanion, 1.0F);
                        j1.y_2 measurePolicy = ColumnKt.a(Arrangement.c, g3.c.Y, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        Modifier m = g3.a_2.c(f, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // Emit the column layout node, creating it on first composition
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        // These five calls write the measure policy, the local map, the hash, a
                        // further value and the modifier into the node started above. Each is
                        // paired with its own f4.g_2 field, and all of them run before q(true) at
                        // the end of the branch.
                        r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, hashCode, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(m, composerImpl, f4.g_2.d);
                        // The count follows the TimeRange enum, so adding an entry there changes
                        // the first argument of ChevronRightIcon.Content without any edit in this
                        // file.
                        int size = ((js.a_2) TimeRange.getEntries()).b();
                        Modifier f2 = SizeKt.f(modifierCompanion, 1.0F);
                        g3.i_2 alignment = g3.c.V;
                        // Each page is drawn by a TabContentRenderer of kind 2 that holds the view
                        // model and the fragment.
                        ComposableLambda d = ComposableLambdaKt.d(-462762702, new TabContentRenderer(2, this.$viewModel, this.$component), composerImpl);
                        ChevronRightIcon.Content(size, f2, this.$topLevelLambda, 0.0F, null, alignment, null, false, d, composerImpl, 1572912);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming flags are only null-checked above. The value passed on comes
                    // from r2.p_2.D(1) and not from obj2.
                    int D = r2.p_2.D(1);
                    CostExplorerComposablesKt.CostExplorerBody(this.$viewModel, this.$topLevelLambda, this.$component, composer2, D);
                    return Unit.INSTANCE;
                }
        }
    }

    public CostExplorerContentLambda(wk.p_2 pagerState, CostViewModel costViewModel, CostExplorerV2Fragment costExplorerV2Fragment) {
        // Kind 0 is the column layout. Note that this constructor takes the wk.p_2 value first,
        // unlike the four-argument constructor.
        this.kind = 0;
        this.$topLevelLambda = pagerState;
        this.$viewModel = costViewModel;
        this.$component = costExplorerV2Fragment;
    }
}
