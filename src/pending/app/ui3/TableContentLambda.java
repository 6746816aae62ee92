package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent;

import app.ui.components.v4_2;

import miroza.ext.ChartEventListener;

import app.list.ListItem;

import j1.d2_2;
import j1.f2;
import j1.k2;

import app.ui.components2.ComponentUiKt;

import style.AppThemeKt;

import app.ui.theme.Spacers;

import java.util.Iterator;
import java.util.List;

/**
 * Composable lambdas for a table component; {@code kind} picks the nesting level:
 * 0 = theme, 1 = surface, 2 = table renderer, otherwise the table body itself.
 */
public final class TableContentLambda implements xs.p_2 {
    public final int kind;
    public final TableComponent component;
    public final ChartEventListener state;

    public TableContentLambda(TableComponent component, ChartEventListener state, int kind) {
        this.kind = kind;
        this.component = component;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    // The low two bits of the changed mask equal 2 only when nothing changed. Bit
                    // 0 forces a run anyway. T decides whether to compose or to skip through W.
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(force, shouldRun)) {
                        // Wraps the surface lambda (kind 1) in the preview theme, so kinds 0, 1
                        // and 2 nest theme, then surface, then table.
                        AppThemeKt.PreviewMaterial3Theme(false,
                                z2.d_2.d(2072724861, new TableContentLambda(this.component, state, 1), composerImpl),
                                composerImpl, 48);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            case 1:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(force, shouldRun)) {
                        // The mask 63 leaves the first six parameters at their defaults. Only the
                        // content lambda for kind 2 is passed explicitly.
                        e2.e0_2.h(null, null, 0L, 0L, 0.0F,
                                z2.d_2.d(1684828865, new TableContentLambda(this.component, state, 2), composerImpl),
                                composerImpl, 1572864, 63);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            case 2:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(force, shouldRun)) {
                        int stableFlags = TableComponent.$stable;
                        ComponentUiKt.renderTable(this.component, state, composerImpl, stableFlags);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            default:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    g3.i_2 verticalAlignment = g3.c.V;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(force, shouldRun)) {
                        g3.o_2 modifierCompanion = g3.o_2.b;
                        // Full-width column with 16dp padding that holds the header row, a spacer,
                        // and the body rows.
                        g3.r_2 columnModifier = j1.e_2.F(k2.f(modifierCompanion, 1.0F), Spacers.Dp16);
                        j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
                        int columnKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 columnLocals = composerImpl.m();
                        g3.r_2 columnMaterialized = g3.a_2.c(columnModifier, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // The node is created only while inserting (S). On recomposition q0 reuses
                        // the existing node. The setters below must run after that choice and
                        // before the children are emitted.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        f4.e_2 policySetter = f4.g_2.f;
                        r2.p_2.B(columnPolicy, composerImpl, policySetter);
                        f4.e_2 localsSetter = f4.g_2.e;
                        r2.p_2.B(columnLocals, composerImpl, localsSetter);
                        Integer boxedColumnKeyHash = columnKeyHash;
                        f4.e_2 keyHashSetter = f4.g_2.g;
                        r2.p_2.v(composerImpl, boxedColumnKeyHash, keyHashSetter);
                        f4.d_2 applySetter = f4.g_2.h;
                        r2.p_2.y(composerImpl, applySetter);
                        f4.e_2 modifierSetter = f4.g_2.d;
                        r2.p_2.B(columnMaterialized, composerImpl, modifierSetter);

                        // Header row
                        g3.r_2 headerRowModifier = k2.f(modifierCompanion, 1.0F);
                        f2 headerRowPolicy = d2_2.a(j1.k_2.h(Spacers.Dp4), verticalAlignment, composerImpl, 6);
                        int headerKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 headerLocals = composerImpl.m();
                        g3.r_2 headerMaterialized = g3.a_2.c(headerRowModifier, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(headerRowPolicy, composerImpl, policySetter);
                        r2.p_2.B(headerLocals, composerImpl, localsSetter);
                        // This applies the key hash and then runs the apply setter, the same two
                        // steps the column performs through v and y.
                        d1.w_2.x(headerKeyHash, composerImpl, keyHashSetter, composerImpl, applySetter);
                        r2.p_2.B(headerMaterialized, composerImpl, modifierSetter);
                        composerImpl.c0(-1048105383);
                        TableComponent table = this.component;
                        // Every header gets weight 1, so the header cells share the row width
                        // equally.
                        for (String header : table.getHeaders()) {
                            // This check is always false because the weight is the constant 1.0.
                            if (!(1.0F > 0.0)) {
                                k1.a_2.a("invalid weight; must be greater than zero");
                            }
                            v4_2.b(header, new j1.k1_2(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, composerImpl, 0, 0, 131068);
                        }
                        composerImpl.q(false);
                        composerImpl.q(true);
                        Spacers.SizedSpacer(null, 0.0F, composerImpl, 0, 3);

                        // Body rows: children are laid out row by row, one column per header
                        List<ListItem> children = table.getChildren();
                        double childCount = children != null ? children.size() : 0;
                        int headerCount = table.getHeaders().size();
                        // Children fill the rows one per header column. The header count is
                        // clamped to at least 1 so the division never fails. Example: 7 children
                        // with 3 headers gives ceil(7/3) = 3 rows. With no children there are no
                        // body rows.
                        int rowCount = (int) Math.ceil(childCount / (headerCount < 1 ? 1 : headerCount));
                        composerImpl.c0(-1863831586);
                        for (int row = 0; row < rowCount; row++) {
                            g3.r_2 rowModifier = k2.f(modifierCompanion, 1.0F);
                            f2 rowPolicy = d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 0);
                            int rowKeyHash = Long.hashCode(composerImpl.T);
                            z2.h_2 rowLocals = composerImpl.m();
                            g3.r_2 rowMaterialized = g3.a_2.c(rowModifier, composerImpl);
                            f4.h_2.c.getClass();
                            f4.f_2 rowNodeFactory = f4.g_2.b;
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(rowNodeFactory);
                            } else {
                                composerImpl.q0();
                            }
                            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
                            r2.p_2.B(rowLocals, composerImpl, f4.g_2.e);
                            r2.p_2.v(composerImpl, rowKeyHash, f4.g_2.g);
                            r2.p_2.y(composerImpl, f4.g_2.h);
                            r2.p_2.B(rowMaterialized, composerImpl, f4.g_2.d);
                            composerImpl.c0(-1983325828);
                            // The header list is walked only to count columns. The header values
                            // are not used in the body.
                            Iterator<String> headerIterator = table.getHeaders().iterator();
                            int column = 0;
                            while (headerIterator.hasNext()) {
                                headerIterator.next();
                                int nextColumn = column + 1;
                                // The index can go negative only after int overflow. That branch
                                // throws instead of emitting a cell.
                                if (column < 0) {
                                    js.o_2.o();
                                    throw null;
                                }
                                List<ListItem> cells = table.getChildren();
                                if (cells == null) {
                                    // Distinct group keys for the null and non-null branches keep
                                    // the composer's slot table consistent when the list switches
                                    // between them.
                                    composerImpl.c0(-1406366928);
                                    composerImpl.q(false);
                                } else {
                                    composerImpl.c0(-1406366927);
                                    int cellIndex = 0;
                                    // The whole child list is scanned for every row and column, so
                                    // the cost is rows × columns × children. Only the child whose
                                    // row-major position matches (row, column) is rendered.
                                    for (ListItem cell : cells) {
                                        int nextCellIndex = cellIndex + 1;
                                        if (cellIndex < 0) {
                                            js.o_2.o();
                                            throw null;
                                        }
                                        int divisor = table.getHeaders().size();
                                        if (divisor < 1) {
                                            divisor = 1;
                                        }
                                        // The modulo uses the raw header count, not the clamped
                                        // divisor. With no headers, though, this loop is never
                                        // entered.
                                        if (cellIndex / divisor == row && cellIndex % table.getHeaders().size() == column) {
                                            composerImpl.c0(93637129);
                                            if (!(1.0F > 0.0)) {
                                                k1.a_2.a("invalid weight; must be greater than zero");
                                            }
                                            j1.k1_2 cellModifier = new j1.k1_2(
                                                    1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                                            d4.t0_2 boxPolicy = j1.q_2.d(g3.c.a, false);
                                            int cellKeyHash = Long.hashCode(composerImpl.T);
                                            z2.h_2 cellLocals = composerImpl.m();
                                            g3.r_2 cellMaterialized = g3.a_2.c(cellModifier, composerImpl);
                                            f4.h_2.c.getClass();
                                            f4.f_2 cellNodeFactory = f4.g_2.b;
                                            composerImpl.g0();
                                            if (composerImpl.S) {
                                                composerImpl.l(cellNodeFactory);
                                            } else {
                                                composerImpl.q0();
                                            }
                                            r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                                            r2.p_2.B(cellLocals, composerImpl, f4.g_2.e);
                                            r2.p_2.v(composerImpl, cellKeyHash, f4.g_2.g);
                                            r2.p_2.y(composerImpl, f4.g_2.h);
                                            r2.p_2.B(cellMaterialized, composerImpl, f4.g_2.d);
                                            int stableFlags = ListItem.$stable;
                                            ComponentUiKt.renderActionItem(cell, state, null, composerImpl, stableFlags, 4);
                                            composerImpl.q(true);
                                            composerImpl.q(false);
                                        } else {
                                            // A no-op group keeps the group structure the same for
                                            // cells that are skipped.
                                            composerImpl.c0(93990777);
                                            composerImpl.q(false);
                                        }
                                        cellIndex = nextCellIndex;
                                    }
                                    composerImpl.q(false);
                                }
                                column = nextColumn;
                            }
                            composerImpl.q(false);
                            // Only the last row is padded, so its real cells keep the same width
                            // as the full rows above.
                            if (row == rowCount - 1) {
                                // Fill the rest of the last row with empty weighted boxes
                                composerImpl.c0(-1352769572);
                                List<ListItem> allChildren = table.getChildren();
                                int totalChildren;
                                if (allChildren != null) {
                                    totalChildren = allChildren.size();
                                } else {
                                    totalChildren = 0;
                                }
                                // The padding is the number of empty columns left in the last row.
                                // Example: 7 children with 3 headers gives 3 − 7 % 3 = 2 fillers.
                                // A full last row gets 0. This modulo has no clamp, so zero
                                // headers would throw, but in that case rowCount is 0 and this
                                // line never runs.
                                int padding = totalChildren % table.getHeaders().size() == 0 ? 0
                                        : table.getHeaders().size() - totalChildren % table.getHeaders().size();
                                for (int filler = 0; filler < padding; filler++) {
                                    if (!(1.0F > 0.0)) {
                                        k1.a_2.a("invalid weight; must be greater than zero");
                                    }
                                    j1.q_2.a(new j1.k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                                            composerImpl, 0);
                                }
                                composerImpl.q(false);
                            } else {
                                composerImpl.c0(-1352389016);
                                composerImpl.q(false);
                            }
                            composerImpl.q(true);
                        }
                        composerImpl.q(false);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }
}
