/*
 * Renders a table component inside the app theme. TableUI works out which inputs changed, then
 * passes a content lambda built from the modifier, component and listener to AcmaTheme_KTwxG1Y.
 * The private content functions, reachable through the public invoke* pass-throughs, draw a
 * full-width surface around a padded column. That column holds one header row, then ceil(children
 * / headers) data rows, filled from the flat child list in row-major order. Each data cell renders
 * its item through ComponentUI with the shared listener.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingComposeLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent;

import miroza.ext.ChartEventListener;
import app.list.ListItem;
import j1.s0_2;
import lambdas.ContentLambda;

import java.util.Iterator;
import java.util.List;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;
import app.composable.n8_2;

/**
 * Composable rendering a {@link TableComponent} as a row of headers followed by rows of child cells.
 */
public final class TableUIKt {
    /**
     * changed holds a force bit (1) and two bits per parameter: component under mask 6, listener
     * under 0x30, modifier under 0x180. Bit 4 of defaults marks the modifier as omitted.
     */
    public static final void TableUI(TableComponent component, ChartEventListener eventListener, g3.r_2 modifier, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-279142917);
        int dirty;
        // A zero slot means the caller left the comparison to this method: the check selects 4
        // (changed) or 2 (unchanged) for the component.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed chooses which of the two checks, g or i, is used for the
            // listener; either way 32 or 16 lands in its slot.
            dirty |= ((changed & 0x40) == 0 ? composerImpl.g(eventListener) : composerImpl.i(eventListener)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        // An omitted modifier is marked 0x180 so it never counts as changed; the empty modifier
        // replaces it only inside the compose branch below.
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        // Masking with 0x93 keeps the force bit and the low bit of each slot. 146 (0x92 = 2 + 16 +
        // 128) is the one case where all three slots read unchanged and the force bit is clear, so
        // only that case passes false.
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                modifier = g3.o_2.b;
            }
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(-149127563, new ContentLambda(modifier, component, eventListener, 11), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        // The resolved modifier is captured for the restart lambda below.
        g3.r_2 finalModifier = modifier;
        r2.j1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // The lambda keeps the caller's changed and defaults rather than dirty, so a rerun
            // recomputes every slot from scratch.
            restartScope.d = new BillingComposeLambda(component, eventListener, finalModifier, changed, defaults, 8);
        }
    }

    // Surface holding the table body, tagged with the component id.
    private static final is.z_2 tableUiContainerContent(g3.r_2 modifier, TableComponent tableComponent, ChartEventListener chartEventListener, r2.l composer, int changed) {
        // Only bits 0-1 are read here: the value 2 with the force bit clear skips the surface.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            long value = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().n;
            // The content lambda captures only the component and listener. The incoming modifier
            // is widened to full width (1.0F) and applied to the surface itself.
            n8_2.a(g4.h0_2.z(j1.k2.f(modifier, 1.0F), tableComponent.getId()), null, value, 0L, 0.0F, 0.0F, null,
                    z2.d_2.d(1026342416, new UiComponentLambda(6, tableComponent, chartEventListener), composerImpl), composerImpl, 12582912, 122);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    // Header row, then the children laid out row by row with one cell per header.
    private static final is.z_2 tableBodyContent(TableComponent tableComponent, ChartEventListener chartEventListener, r2.l composer, int changed) {
        g3.i_2 verticalAlignment = g3.c.V;
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            g3.r_2 columnModifier = j1.e_2.F(j1.k2.f(modifierCompanion, 1.0F), SpacesKt.getPADDING_L());
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 columnLocals = composerImpl.m();
            g3.r_2 columnMaterialized = g3.a_2.c(columnModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            // Each layout node in this method repeats one sequence: g0, then l(constructor) when S
            // is set or q0() otherwise, then the five setters. Every node is later closed by a
            // q(true): column, header row, each data row and each cell. Adding or removing a node
            // means keeping these calls paired.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocals = f4.g_2.e;
            r2.p_2.B(columnLocals, composerImpl, setLocals);
            Integer columnKeyHashBoxed = columnKeyHash;
            f4.e_2 setKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, columnKeyHashBoxed, setKeyHash);
            f4.d_2 setNodeInit = f4.g_2.h;
            r2.p_2.y(composerImpl, setNodeInit);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(columnMaterialized, composerImpl, setModifier);
            g3.r_2 headerRowModifier = j1.k2.f(modifierCompanion, 1.0F);
            j1.f2 headerRowPolicy = j1.d2_2.a(j1.k_2.h(SpacesKt.getPADDING_S()), verticalAlignment, composerImpl, 6);
            int headerRowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 headerRowLocals = composerImpl.m();
            g3.r_2 headerRowMaterialized = g3.a_2.c(headerRowModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(headerRowPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(headerRowLocals, composerImpl, setLocals);
            d1.w_2.x(headerRowKeyHash, composerImpl, setKeyHash, composerImpl, setNodeInit);
            r2.p_2.B(headerRowMaterialized, composerImpl, setModifier);
            // Each keyed group opened with c0 is closed by a q(false). This one closes right after
            // the header loop, before the header row's q(true).
            composerImpl.c0(934037840);
            // Every header text and every data cell is built with the same 1.0F weight, so header
            // and data columns line up.
            for (String header : tableComponent.getHeaders()) {
                q4.r0_2 headerStyle = ((ab_2) composerImpl.k(bb_2.a)).h;
                long headerColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().o;
                if (!(1.0F > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                j9_2.b(header, new j1.k1_2(1.0F, true), headerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle,
                        composerImpl, 0, 0, 131064);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            SpacesKt.VerticalSeparation_rAjV9yQ(null, 0.0F, composerImpl, 0, 3);
            List<ListItem> children = tableComponent.getChildren();
            // A null child list counts as zero children and yields zero data rows.
            double childCount = children != null ? children.size() : 0;
            int headerCount = tableComponent.getHeaders().size();
            // Example: 7 children and 3 headers give ceil(7/3) = 3 rows, and the last row has one
            // filled cell and two empty ones. With no headers the divisor is clamped to 1 to avoid
            // dividing by zero. The header loop then draws no cells in those rows.
            int rowCount = (int) Math.ceil(childCount / (headerCount < 1 ? 1 : headerCount));
            composerImpl.c0(-1352997366);
            for (int row = 0; row < rowCount; row++) {
                g3.r_2 rowModifier = j1.k2.f(modifierCompanion, 1.0F);
                s0_2 defaultArrangement = j1.k_2.a;
                j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.h(SpacesKt.getPADDING_S()), verticalAlignment, composerImpl, 6);
                int rowKeyHash = Long.hashCode(composerImpl.T);
                z2.h_2 rowLocals = composerImpl.m();
                g3.r_2 rowMaterialized = g3.a_2.c(rowModifier, composerImpl);
                f4.h_2.c.getClass();
                f4.f_2 rowConstructor = f4.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(rowConstructor);
                } else {
                    composerImpl.q0();
                }
                r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
                r2.p_2.B(rowLocals, composerImpl, f4.g_2.e);
                r2.p_2.v(composerImpl, rowKeyHash, f4.g_2.g);
                r2.p_2.y(composerImpl, f4.g_2.h);
                r2.p_2.B(rowMaterialized, composerImpl, f4.g_2.d);
                composerImpl.c0(1412362127);
                Iterator<String> headerIterator = tableComponent.getHeaders().iterator();
                int column = 0;
                while (headerIterator.hasNext()) {
                    Object next = headerIterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        js.o_2.o();
                        throw null;
                    }
                    String header = (String) next;
                    // Row-major index: with 3 headers, row 2 and column 1 give 3 * 2 + 1 = 7.
                    int childIndex = tableComponent.getHeaders().size() * row + column;
                    List<ListItem> rowChildren = tableComponent.getChildren();
                    ListItem listItem;
                    if (rowChildren != null) {
                        listItem = (ListItem) js.n_2.E(childIndex, rowChildren);
                    } else {
                        listItem = null;
                    }
                    if (!(1.0F > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero");
                    }
                    j1.k1_2 cellModifier = new j1.k1_2(1.0F, true);
                    d4.t0_2 cellPolicy = j1.q_2.d(g3.c.a, false);
                    int cellKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 cellLocals = composerImpl.m();
                    g3.r_2 cellMaterialized = g3.a_2.c(cellModifier, composerImpl);
                    f4.h_2.c.getClass();
                    f4.f_2 cellConstructor = f4.g_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(cellConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(cellPolicy, composerImpl, f4.g_2.f);
                    r2.p_2.B(cellLocals, composerImpl, f4.g_2.e);
                    r2.p_2.v(composerImpl, cellKeyHash, f4.g_2.g);
                    r2.p_2.y(composerImpl, f4.g_2.h);
                    r2.p_2.B(cellMaterialized, composerImpl, f4.g_2.d);
                    // A null item, from a null child list or from the lookup above, leaves an
                    // empty box that still takes its weight. Distinct group keys keep the empty
                    // and filled shapes of a cell apart.
                    if (listItem == null) {
                        composerImpl.c0(-1084895686);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-1084895685);
                        // Every cell passes the same listener, so events from any cell reach one
                        // handler.
                        ComponentUIKt.ComponentUI(listItem, chartEventListener, null, composerImpl, 0, 4);
                        composerImpl.q(false);
                    }
                    composerImpl.q(true);
                    column = nextColumn;
                }
                // Closes the per-row header loop group, then the row node.
                composerImpl.q(false);
                composerImpl.q(true);
                // A separator follows every row except the last. With 3 rows there are 2 such
                // separators, besides the one between the header row and the first row.
                if (row < rowCount - 1) {
                    composerImpl.c0(2039881300);
                    SpacesKt.VerticalSeparation_rAjV9yQ(null, 0.0F, composerImpl, 0, 3);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(2039946648);
                    composerImpl.q(false);
                }
            }
            // Closes the row-loop group, then the column node.
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    // Restarts TableUI when its scope is invalidated.
    private static final is.z_2 tableUiUpdateContent(TableComponent tableComponent, ChartEventListener chartEventListener, g3.r_2 modifier, int changed,
            int defaults, r2.l composer, int ignoredChanged) {
        // ORs the force bit into the caller's original changed before passing it through r2.p_2.D,
        // so the rerun does not skip.
        TableUI(tableComponent, chartEventListener, modifier, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Public pass-through to tableBodyContent with arguments unchanged.
     */
    public static is.z_2 invokeTableBodyContent(TableComponent tableComponent, ChartEventListener chartEventListener, r2.l composer, int changed) {
        return tableBodyContent(tableComponent, chartEventListener, composer, changed);
    }

    /**
     * Public pass-through to tableUiUpdateContent with arguments unchanged.
     */
    public static is.z_2 invokeTableUiUpdate(TableComponent tableComponent, ChartEventListener chartEventListener, g3.r_2 modifier, int changed,
            int defaults, r2.l composer, int ignoredChanged) {
        return tableUiUpdateContent(tableComponent, chartEventListener, modifier, changed, defaults, composer, ignoredChanged);
    }

    /**
     * Public pass-through to tableUiContainerContent with arguments unchanged.
     */
    public static is.z_2 invokeTableUiContainer(g3.r_2 modifier, TableComponent tableComponent, ChartEventListener chartEventListener, r2.l composer,
            int changed) {
        return tableUiContainerContent(modifier, tableComponent, chartEventListener, composer, changed);
    }
}
