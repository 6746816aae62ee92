package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;

import com.amazon.aws.miroza.ActionDispatchKt;

import app.list.ListItem;
import app.ui.theme.Spacers;
import app.ui.components2.ComponentUiKt;
import app.ui.components2.StatisticComponentViews;
import app.util.ColorSchemeKt;

import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

import j1.d2_2;
import j1.f2;
import j1.k2;

import java.util.ArrayList;
import java.util.List;

/**
 * Index 0 applies the theme, 1 adds the surface, 2 renders the grid through ComponentUiKt, and any
 * other index lays the grid out inline as a padded column.
 */
public final class SectionedGridLambda implements xs.p_2 {
    public final int index;
    public final RowStatisticSectionedGridComponent grid;
    public final ActionDispatchKt context;

    public SectionedGridLambda(RowStatisticSectionedGridComponent grid, ActionDispatchKt context, int index) {
        this.index = index;
        this.grid = grid;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final is.z_2 instance = is.z_2.a;
        final ActionDispatchKt context = this.context;
        final RowStatisticSectionedGridComponent grid = this.grid;
        switch (index) {
            case 0: {
                final r2.l composer = (r2.l) o;
                final int n = (Integer) o2;
                final boolean shouldCompose = (n & 3) != 2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(n & 1, shouldCompose)) {
                    ColorSchemeKt.withTheme(false, z2.d_2.d(1136413024, new SectionedGridLambda(grid, context, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 1: {
                final r2.l composer = (r2.l) o;
                final int n = (Integer) o2;
                final boolean shouldCompose = (n & 3) != 2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(n & 1, shouldCompose)) {
                    e2.e0_2.h(null, null, 0L, 0L, 0.0f, z2.d_2.d(-131208548, new SectionedGridLambda(grid, context, 2), composerImpl), composerImpl, 1572864, 63);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 2: {
                final r2.l composer = (r2.l) o;
                final int n = (Integer) o2;
                final boolean shouldCompose = (n & 3) != 2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(n & 1, shouldCompose)) {
                    ComponentUiKt.renderSectionedStatisticGrid(grid, context, composerImpl, RowStatisticSectionedGridComponent.$stable);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            default: {
                final r2.l composer = (r2.l) o;
                final int n = (Integer) o2;
                // This alignment is shared by the outer column, each section column and each cell,
                // so all of them start at the same edge.
                final g3.h_2 start = g3.c.Y;
                final boolean shouldCompose = (n & 3) != 2;
                final int forceFlag = n & 1;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    final float padding = Spacers.Dp16;
                    final g3.o_2 modifier = g3.o_2.b;
                    final g3.r_2 paddedModifier = j1.e_2.F(modifier, padding);
                    final j1.s0_2 defaultArrangement = j1.k_2.a;
                    final j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(Spacers.Dp8), start, composerImpl, 6);
                    // The composite key and the local map are captured before g0() opens the node,
                    // because they belong to the node's own position.
                    final int compositeKey = Long.hashCode(composerImpl.T);
                    final z2.h_2 localMap = composerImpl.m();
                    final g3.r_2 columnModifier = g3.a_2.c(paddedModifier, composerImpl);
                    f4.h_2.c.getClass();
                    final f4.f_2 nodeFactory = f4.g_2.b;
                    composerImpl.g0();
                    // While S is set, a new node is created from the factory. Otherwise the
                    // existing node is reused. Each branch opens a node that a later q(true) must
                    // close.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
                    r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                    r2.p_2.v(composerImpl, compositeKey, f4.g_2.g);
                    r2.p_2.y(composerImpl, f4.g_2.h);
                    r2.p_2.B(columnModifier, composerImpl, f4.g_2.d);
                    final String title = grid.getTitle();
                    if (title == null) {
                        // The two group keys differ by one on purpose: null and non-null titles
                        // each get their own group, and q(false) closes the group in either case.
                        composerImpl.c0(-1651673426);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-1651673425);
                        v4_2.b(title, k2.f(modifier, 1.0f), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                ((w4_2) composerImpl.k(x4_2.b)).i, composerImpl, 48, 3120, 55292);
                        composerImpl.q(false);
                    }
                    final List children = grid.getChildren();
                    ArrayList mutable;
                    if (children != null) {
                        // The children are copied because each section removes its consumed items
                        // from this list. A null list becomes empty, so every section then renders
                        // an empty row.
                        mutable = new ArrayList<>(children);
                    } else {
                        mutable = new ArrayList<>();
                    }
                    final List<Integer> columns = grid.getColumns();
                    int columnCount;
                    if (columns != null) {
                        // With no columns list, the count is 0 and every row is empty. Otherwise
                        // the first entry is the default. For example, [3, 2] starts at 3.
                        columnCount = ((Number) js.n_2.B(columns)).intValue();
                    } else {
                        columnCount = 0;
                    }
                    final Iterable sectionTitles = grid.getSectionTitles();
                    if (sectionTitles == null) {
                        composerImpl.c0(-1651096392);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-1651096391);
                        int sectionIndex = 0;
                        for (final Object sectionTitle : sectionTitles) {
                            final int nextIndex = sectionIndex + 1;
                            // A negative index means the counter overflowed. The helper call is
                            // expected to throw, and throw null is never reached.
                            if (sectionIndex < 0) {
                                js.o_2.o();
                                throw null;
                            }
                            final String s = (String) sectionTitle;
                            final List<Integer> sectionColumns = grid.getColumns();
                            if (sectionColumns != null) {
                                // A section with no column entry of its own keeps the previous
                                // count. With columns [3, 2] and 4 sections, sections 3 and 4 each
                                // take 2.
                                final Integer sectionColumnCount = (Integer) js.n_2.E(sectionIndex, sectionColumns);
                                if (sectionColumnCount != null) {
                                    columnCount = sectionColumnCount;
                                }
                            }
                            final j1.y_2 sectionPolicy = j1.x_2.a(j1.k_2.c, start, composerImpl, 0);
                            final int sectionKey = Long.hashCode(composerImpl.T);
                            final z2.h_2 sectionLocalMap = composerImpl.m();
                            final g3.r_2 sectionModifier = g3.a_2.c(modifier, composerImpl);
                            f4.h_2.c.getClass();
                            final f4.f_2 sectionNodeFactory = f4.g_2.b;
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(sectionNodeFactory);
                            } else {
                                composerImpl.q0();
                            }
                            final f4.e_2 policySetter = f4.g_2.f;
                            r2.p_2.B(sectionPolicy, composerImpl, policySetter);
                            final f4.e_2 localMapSetter = f4.g_2.e;
                            r2.p_2.B(sectionLocalMap, composerImpl, localMapSetter);
                            final Integer boxedSectionKey = sectionKey;
                            final f4.e_2 keySetter = f4.g_2.g;
                            r2.p_2.v(composerImpl, boxedSectionKey, keySetter);
                            final f4.d_2 reuseSetter = f4.g_2.h;
                            r2.p_2.y(composerImpl, reuseSetter);
                            final f4.e_2 modifierSetter = f4.g_2.d;
                            r2.p_2.B(sectionModifier, composerImpl, modifierSetter);
                            // An empty section title adds no text, but it still opens and closes a
                            // group so the group structure stays fixed.
                            if (s.length() > 0) {
                                composerImpl.c0(-369628274);
                                final g3.r_2 titleModifier = j1.e_2.J(k2.f(modifier, 1.0f), 0.0f, 0.0f, 0.0f, Spacers.Dp8, 7);
                                final q4.r0_2 subtitleStyle = ((w4_2) composerImpl.k(x4_2.b)).j;
                                v4_2.b(s, titleModifier, 0L, 0L, null, u4.a0_2.V, 0L, null, 0L, 2, false, 1, 0, subtitleStyle,
                                        composerImpl, 196656, 3120, 55260);
                                composerImpl.q(false);
                            } else {
                                composerImpl.c0(-369157663);
                                composerImpl.q(false);
                            }
                            final f2 rowPolicy = d2_2.a(j1.k_2.a, g3.c.V, composerImpl, 0);
                            final int rowKey = Long.hashCode(composerImpl.T);
                            final z2.h_2 rowLocalMap = composerImpl.m();
                            final g3.r_2 rowModifier = g3.a_2.c(modifier, composerImpl);
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(sectionNodeFactory);
                            } else {
                                composerImpl.q0();
                            }
                            r2.p_2.B(rowPolicy, composerImpl, policySetter);
                            r2.p_2.B(rowLocalMap, composerImpl, localMapSetter);
                            d1.w_2.x(rowKey, composerImpl, keySetter, composerImpl, reuseSetter);
                            r2.p_2.B(rowModifier, composerImpl, modifierSetter);
                            composerImpl.c0(678651244);
                            // Each row holds the first columnCount remaining children. For
                            // example, 5 children with columns [3, 2] give one row of 3, then one
                            // row of 2.
                            for (final ListItem listItem : (List<ListItem>) js.n_2.d0(mutable, columnCount)) {
                                // The weight check can never fail, since the weight is the
                                // constant 1.0.
                                if (!(1.0f > 0.0)) {
                                    k1.a_2.a("invalid weight; must be greater than zero");
                                }
                                final j1.k1_2 weight = new j1.k1_2(1.0f, true);
                                final j1.y_2 cellPolicy = j1.x_2.a(j1.k_2.c, start, composerImpl, 0);
                                final int cellKey = Long.hashCode(composerImpl.T);
                                final z2.h_2 cellLocalMap = composerImpl.m();
                                final g3.r_2 cellModifier = g3.a_2.c(weight, composerImpl);
                                f4.h_2.c.getClass();
                                final f4.f_2 cellNodeFactory = f4.g_2.b;
                                composerImpl.g0();
                                if (composerImpl.S) {
                                    composerImpl.l(cellNodeFactory);
                                } else {
                                    composerImpl.q0();
                                }
                                r2.p_2.B(cellPolicy, composerImpl, f4.g_2.f);
                                r2.p_2.B(cellLocalMap, composerImpl, f4.g_2.e);
                                r2.p_2.v(composerImpl, cellKey, f4.g_2.g);
                                r2.p_2.y(composerImpl, f4.g_2.h);
                                r2.p_2.B(cellModifier, composerImpl, f4.g_2.d);
                                listItem.getClass();
                                // The cast throws if a child is not a StatisticComponent.
                                StatisticComponentViews.renderStatistic((StatisticComponent) listItem, context, composerImpl, ListItem.$stable, 0);
                                composerImpl.q(true);
                            }
                            // This closes the group with key 678651244 opened before the cell
                            // loop.
                            composerImpl.q(false);
                            // The children just rendered are dropped, so the next section starts
                            // where this one stopped. Extra children beyond all the sections are
                            // never shown.
                            final List remaining = js.n_2.w(mutable, columnCount);
                            mutable = new ArrayList<>(remaining);
                            // These two calls close the row node and the section node, innermost
                            // first.
                            composerImpl.q(true);
                            composerImpl.q(true);
                            sectionIndex = nextIndex;
                        }
                        composerImpl.q(false);
                    }
                    // This closes the outer column node opened above the title.
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
        }
    }
}
