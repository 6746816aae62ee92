/*
 * Composable content for the feed tab, with kind picking one of two layers. Kind 0 wraps a kind-1
 * instance for the same fragment in SeparatorVisibility.wrap. Any other kind lays out a box whose
 * bottom spacing depends on the console view model's busy state, then calls FeedScreen with the
 * feed view model, a config and two callbacks. The three callbacks are built only when i reports
 * the fragment as changed or Q returns k_2.a; otherwise the object from Q is reused.
 */
package app.feed2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.LambdaDispatcher;
import app.bootstrap.ConsoleActionViewModel;
import app.cost.CaseDispatchFunction;
import app.cost.DispatchingThunk;
import app.featureflags.FeatureFlagsFetcher;
import app.ui.theme.Spacers;
import app.util.SeparatorVisibility;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment;

import app.ui.lambdas.t0_2;

import g3.r_2;

import g4.h1_2;

import is.g_2;
import is.z_2;

import j1.k2;
import j1.q_2;

import r2.k_2;
import r2.l;
import r2.o_2;

import xs.p_2;

public final class FeedScreenContent implements p_2 {
    public final FeedTabFragment fragment;
    public final int kind;

    public FeedScreenContent(FeedTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object p1) {
        switch (this.kind) {
            case 0:
                l composer2 = (l) composer;
                int i = (Integer) p1;
                o_2 composerImpl = (o_2) composer2;
                // Both kinds pass bit 0 of p1, and whether bits 0 and 1 differ from 2, to T. For
                // example, p1 = 2 gives T(0, false). When T returns false, only W is called and
                // nothing else runs.
                if (composerImpl.T(i & 1, (i & 3) != 2)) {
                    SeparatorVisibility.wrap(z2.d_2.d(-1264838740, new FeedScreenContent(this.fragment, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.W();
                }
                return z_2.a;
            default:
                l composer3 = (l) composer;
                int i2 = (Integer) p1;
                o_2 composerImpl2 = (o_2) composer3;
                if (composerImpl2.T(i2 & 1, (i2 & 3) != 2)) {
                    FeedTabFragment feedTabFragment = this.fragment;
                    float f;
                    // When busy, f = heightPixels * Spacers.DisabledAlpha / density.a(). For
                    // example, 2000 px with a() returning 2.5 gives 800 * DisabledAlpha. When not
                    // busy, f is Spacers.DefaultBottomPadding. Each branch pairs a c0 call under
                    // its own key with q(false).
                    if ((Boolean) androidx.compose.runtime.d_2.b(((ConsoleActionViewModel) ((g_2) feedTabFragment.feedRefresher).getValue()).busyState, composerImpl2).getValue()) {
                        composerImpl2.c0(-1062008910);
                        int heightPixels = ((Context) composerImpl2.k(AndroidCompositionLocals_androidKt.b)).getResources().getDisplayMetrics().heightPixels;
                        c5.c density = (c5.c) composerImpl2.k(h1_2.h);
                        f = heightPixels * Spacers.DisabledAlpha / density.a();
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.c0(-1061720734);
                        composerImpl2.q(false);
                        f = Spacers.DefaultBottomPadding;
                    }
                    r_2 modifier = k2.d(g3.o_2.b, 1.0f);
                    // f is the fourth float given to j1.e_2.J, after three zeros.
                    r_2 paddedModifier = j1.e_2.J(modifier, 0.0f, 0.0f, 0.0f, f, 7);
                    t0_2 measurePolicy = q_2.d(g3.c.a, false);
                    // Long.hashCode XORs the high and low 32 bits. For example, 0x100000003 gives
                    // 1 ^ 3 = 2.
                    long id = composerImpl2.T;
                    int compositeKeyHash = Long.hashCode(id);
                    z2.h_2 localMap = composerImpl2.m();
                    r_2 materialized = g3.a_2.c(paddedModifier, composerImpl2);
                    f4.f_2 factory = f4.g_2.b;
                    composerImpl2.g0();
                    // The flag S picks between l with the factory and q0. After that, each p_2
                    // call passes one of measurePolicy, localMap, the key hash or materialized,
                    // together with its own f4.g_2 field.
                    if (composerImpl2.S) {
                        composerImpl2.l(factory);
                    } else {
                        composerImpl2.q0();
                    }
                    r2.p_2.B(measurePolicy, composerImpl2, f4.g_2.f);
                    r2.p_2.B(localMap, composerImpl2, f4.g_2.e);
                    r2.p_2.v(composerImpl2, compositeKeyHash, f4.g_2.g);
                    r2.p_2.y(composerImpl2, f4.g_2.h);
                    r2.p_2.B(materialized, composerImpl2, f4.g_2.d);
                    FeedViewModel model = feedTabFragment.getViewModel();
                    boolean changed = composerImpl2.i(feedTabFragment);
                    Object remembered = composerImpl2.Q();
                    r2.e_2 emptyContent = k_2.a;
                    // The first callback is a LambdaDispatcher for the fragment. It is stored with
                    // n0 only when it is newly built.
                    if (changed || remembered == emptyContent) {
                        Object action = new LambdaDispatcher(20, feedTabFragment);
                        composerImpl2.n0(action);
                        remembered = action;
                    }
                    // The stored callback is the first config value. The sixth is whether
                    // FeatureFlagsFetcher reports the named flag as enabled, and it is read each
                    // time this branch runs.
                    FeedViewModelConfig feedViewModelConfig = new FeedViewModelConfig((xs.q_2) remembered, null, null, false,
                            false, ((FeatureFlagsFetcher) ((g_2) feedTabFragment.eventDispatcher).getValue()).isEnabled("feed-ask-kiro-cli-3-23-0"), 4, null);

                    changed = composerImpl2.i(feedTabFragment);
                    remembered = composerImpl2.Q();
                    if (changed || remembered == emptyContent) {
                        Object action = new CaseDispatchFunction(13, feedTabFragment);
                        composerImpl2.n0(action);
                        remembered = action;
                    }
                    xs.l itemAction = (xs.l) remembered;

                    changed = composerImpl2.i(feedTabFragment);
                    remembered = composerImpl2.Q();
                    // The third callback follows the same rule and becomes FeedScreen's fourth
                    // argument. itemAction is the third.
                    if (changed || remembered == emptyContent) {
                        Object action = new DispatchingThunk(11, feedTabFragment);
                        composerImpl2.n0(action);
                        remembered = action;
                    }
                    FeedScreenKt.FeedScreen(model, feedViewModelConfig, itemAction, (xs.a_2) remembered, null, composerImpl2,
                            FeedViewModel.$stable | FeedViewModelConfig.$stable << 3, 16);

                    composerImpl2.q(true);
                } else {
                    composerImpl2.W();
                }
                return z_2.a;
        }
    }
}
