/*
 * Draws a grid of statistics inside a full-width surface whose click reports the component's
 * target and action to a listener. RowStatisticGridUI wraps the content in AcmaTheme_KTwxG1Y.
 * rowStatisticGridUiBody builds the surface and its cached click lambda. renderChildrenGridBody
 * then splits the children into successive rows, taking each row's size from getColumns in order,
 * and GridViewUI draws each row as equal-weight cells holding StatisticComponent items. With
 * FillMode.Snap, each row is given a fixed number of slots, and slots without an item become empty
 * cells so columns line up. The public render and handleClick methods only forward to the private
 * bodies and are what the stored lambdas call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.miroza.ComponentEventListener;

import action.ComponentAction;
import app.list.ComponentTarget;
import app.list.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class RowStatisticGridUIKt {
    /**
     * With num null, GridViewUI draws one cell for each visible StatisticComponent. With num set,
     * it walks exactly num slots: it draws the item at each index and leaves an empty cell past
     * the end of items. Items beyond num are never drawn, and items that are not statistics
     * produce no cell in either mode.
     */
    private static final void GridViewUI(List<? extends ListItem> items, Integer num, r2.l composer, int changed,
            int defaultFlags) {
        g3.j_2 topStart = g3.c.a;
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1898886966);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaultFlags means num was omitted. The group in dirty is then marked 0x30, and
        // count becomes null inside the body.
        int numDefault = defaultFlags & 2;
        Integer count;
        if (numDefault != 0) {
            dirty |= 0x30;
            count = num;
        } else if ((changed & 0x30) == 0) {
            count = num;
            dirty |= composerImpl.g(num) ? 32 : 16;
        } else {
            count = num;
        }
        // 0x13 keeps bit 0 and the low bits of the items and num groups. The value 18 (2 + 16)
        // arises when both checks chose their smaller value.
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            if (numDefault != 0) {
                count = null;
            }
            g3.o_2 emptyModifier = g3.o_2.b;
            g3.r_2 rowModifier = j1.k2.f(emptyModifier, 1.0F);
            j1.s0_2 arrangement = j1.k_2.a;
            // Cells are spaced by PADDING_M.
            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.h(SpacesKt.getPADDING_M()), g3.c.V, composerImpl, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(rowModifier, composerImpl);
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            j1.h2 rowScope = j1.h2.a;
            is.z_2 drawnWithCount;
            // drawnWithCount records which mode ran. It is null only when count is null, and that
            // selects the plain loop below.
            if (count == null) {
                composerImpl.c0(696332575);
                composerImpl.q(false);
                drawnWithCount = null;
            } else {
                composerImpl.c0(696332576);
                int slotCount = count.intValue();
                composerImpl.c0(992294555);
                // Example: with count 3 and two items, indices 0 and 1 draw the items if they are
                // statistics, and index 2 draws an empty cell. With count 2 and five items, only
                // the first two are looked at.
                for (int index = 0; index < slotCount; index++) {
                    if (index < items.size()) {
                        composerImpl.c0(-1700515038);
                        Object element = items.get(index);
                        StatisticComponent statisticComponent;
                        if (element instanceof StatisticComponent) {
                            statisticComponent = (StatisticComponent) element;
                        } else {
                            statisticComponent = null;
                        }
                        if (statisticComponent == null) {
                            composerImpl.c0(-1700515039);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1700515038);
                            if (!statisticComponent.isHidden()) {
                                composerImpl.c0(-1823656471);
                                // Every cell gets factor 1.0 with true, the same as the empty
                                // cells, so all slots in a Snap row get equal width.
                                g3.r_2 cellModifier = rowScope.c(emptyModifier, 1.0F, true);
                                d4.t0_2 boxPolicy = j1.q_2.d(topStart, false);
                                int cellKeyHash = Long.hashCode(composerImpl.T);
                                z2.h_2 cellLocalMap = composerImpl.m();
                                g3.r_2 cellMaterializedModifier = g3.a_2.c(cellModifier, composerImpl);
                                f4.f_2 cellNodeFactory = f4.g_2.b;
                                composerImpl.g0();
                                if (composerImpl.S) {
                                    composerImpl.l(cellNodeFactory);
                                } else {
                                    composerImpl.q0();
                                }
                                r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                                r2.p_2.B(cellLocalMap, composerImpl, f4.g_2.e);
                                r2.p_2.v(composerImpl, cellKeyHash, f4.g_2.g);
                                r2.p_2.y(composerImpl, f4.g_2.h);
                                r2.p_2.B(cellMaterializedModifier, composerImpl, f4.g_2.d);
                                // StatisticUI receives the component with both optional arguments
                                // null and defaults flag 6.
                                StatisticUIKt.StatisticUI(statisticComponent, null, null, composerImpl, 0, 6);
                                composerImpl.q(true);
                                composerImpl.q(false);
                            } else {
                                composerImpl.c0(-1823465232);
                                composerImpl.q(false);
                            }
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                    } else {
                        // Empty cell keeps the column width when the row has fewer items than slots.
                        composerImpl.c0(-1700193785);
                        g3.r_2 cellModifier = rowScope.c(emptyModifier, 1.0F, true);
                        d4.t0_2 boxPolicy = j1.q_2.d(topStart, false);
                        int cellKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 cellLocalMap = composerImpl.m();
                        g3.r_2 cellMaterializedModifier = g3.a_2.c(cellModifier, composerImpl);
                        f4.f_2 cellNodeFactory = f4.g_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(cellNodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(cellLocalMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, cellKeyHash, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(cellMaterializedModifier, composerImpl, f4.g_2.d);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    }
                }
                composerImpl.q(false);
                composerImpl.q(false);
                drawnWithCount = is.z_2.a;
            }
            if (drawnWithCount == null) {
                composerImpl.c0(696921266);
                composerImpl.c0(992313390);
                // Hidden items and items that are not statistics leave no cell here, so the
                // remaining cells split the row among themselves.
                for (ListItem listItem : items) {
                    StatisticComponent statisticComponent;
                    if (listItem instanceof StatisticComponent) {
                        statisticComponent = (StatisticComponent) listItem;
                    } else {
                        statisticComponent = null;
                    }
                    if (statisticComponent == null) {
                        composerImpl.c0(636792194);
                        composerImpl.q(false);
                        continue;
                    }
                    composerImpl.c0(636792195);
                    if (!statisticComponent.isHidden()) {
                        composerImpl.c0(1417118281);
                        g3.r_2 cellModifier = rowScope.c(emptyModifier, 1.0F, true);
                        d4.t0_2 boxPolicy = j1.q_2.d(topStart, false);
                        int cellKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 cellLocalMap = composerImpl.m();
                        g3.r_2 cellMaterializedModifier = g3.a_2.c(cellModifier, composerImpl);
                        f4.f_2 cellNodeFactory = f4.g_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(cellNodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(cellLocalMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, cellKeyHash, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(cellMaterializedModifier, composerImpl, f4.g_2.d);
                        StatisticUIKt.StatisticUI(statisticComponent, null, null, composerImpl, 0, 6);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(1417294144);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                }
                composerImpl.q(false);
                composerImpl.q(false);
            } else {
                composerImpl.c0(992293591);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The effective count, null after defaulting, is captured for the rerun, along with
            // the original flags.
            Integer restartCount = count;
            scope.d = (restartComposer, restartForce) -> renderGridView(items, restartCount, changed, defaultFlags,
                    (r2.l) restartComposer, (Integer) restartForce);
        }
    }

    private static final is.z_2 gridViewUIUpdate(List items, Integer num, int changed, int defaultFlags,
            r2.l composer, int force) {
        GridViewUI(items, num, composer, r2.p_2.D(changed | 1), defaultFlags);
        return is.z_2.a;
    }

    /**
     * RowStatisticGridUI sets up the bits for component and onClick, wraps the content lambda in
     * the theme call, and stores a restart lambda on the scope.
     */
    public static final void RowStatisticGridUI(RowStatisticGridComponent component, ComponentEventListener onClick,
            r2.l composer, int changed, int defaultFlags) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(671232287);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaultFlags means no listener was given. onClick then becomes null, and clicks
        // report nothing.
        int listenerDefault = defaultFlags & 2;
        if (listenerDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.g(onClick) : composerImpl.i(onClick)) ? 32 : 16;
        }
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            if (listenerDefault != 0) {
                onClick = null;
            }
            ComponentEventListener contentListener = onClick;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(-592887579, (contentComposer, contentChanged) -> renderClickableRow(component,
                            contentListener, (r2.l) contentComposer, (Integer) contentChanged), composerImpl),
                    composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        ComponentEventListener listener = onClick;
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = (restartComposer, restartForce) -> renderRowStatisticGrid(component, listener, changed,
                    defaultFlags, (r2.l) restartComposer, (Integer) restartForce);
        }
    }

    private static final is.z_2 rowStatisticGridUiBody(RowStatisticGridComponent component,
            ComponentEventListener onClick, r2.l composer, int changed) {
        // The body runs unless bits 0 and 1 of changed equal exactly 2.
        boolean shouldCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceBit, shouldCompose)) {
            // The surface modifier is full width and tagged with the component's id.
            g3.r_2 taggedModifier = g4.h0_2.z(j1.k2.f(g3.o_2.b, 1.0F), component.getId());
            // The row counts as clickable only when the component is enabled and has a target. An
            // action on its own does not make it clickable.
            boolean clickable = component.isEnabled() && component.getTarget() != null;
            // Both checks always run because | does not short-circuit. A new click lambda is built
            // and stored with n0 when either check is true, or when Q yields r2.k_2.a. Otherwise
            // the stored lambda is reused.
            boolean invalid = composerImpl.i(component) | composerImpl.i(onClick);
            Object onRowClick = composerImpl.Q();
            if (invalid || onRowClick == r2.k_2.a) {
                onRowClick = (xs.a_2) () -> handleClick(component, onClick);
                composerImpl.n0(onRowClick);
            }
            n2.n8_2.a(d1.p_2.m(taggedModifier, clickable, null, null, (xs.a_2) onRowClick, 14), null,
                    ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().n, 0L, 0.0F, 0.0F, null,
                    z2.d_2.d(1551786026, (gridComposer, gridChanged) -> renderChildrenGrid(component,
                            (r2.l) gridComposer, (Integer) gridChanged), composerImpl),
                    composerImpl, 12582912, 122);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * The target is reported first and then the action, so one click can fire both. A null
     * listener fires neither.
     */
    private static final is.z_2 handleClickBody(RowStatisticGridComponent component, ComponentEventListener onClick) {
        ComponentTarget target = component.getTarget();
        if (target != null && onClick != null) {
            onClick.onTargetSelected(target);
        }
        ComponentAction action = component.getAction();
        if (action != null && onClick != null) {
            onClick.onActionTriggered(action, component.getId(), component);
        }
        return is.z_2.a;
    }

    private static final is.z_2 renderChildrenGridBody(RowStatisticGridComponent component, r2.l composer,
            int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceBit, shouldCompose)) {
            // The children are copied so rows are taken from a snapshot. A null list falls back to
            // js.s_2.a.
            List children = component.getChildren();
            Iterable remaining;
            if (children != null) {
                remaining = new ArrayList<>(children);
            } else {
                remaining = js.s_2.a;
            }
            List<Integer> columns = component.getColumns();
            Integer firstColumn;
            int defaultColumns;
            // defaultColumns is the value js.n_2.L gives for the column list. It falls back to 1
            // when the list or that value is null.
            if (columns != null && (firstColumn = (Integer) js.n_2.L(columns)) != null) {
                defaultColumns = firstColumn;
            } else {
                defaultColumns = 1;
            }
            // The column gets PADDING_L around it, and its rows are spaced by PADDING_M.
            g3.r_2 columnModifier = j1.e_2.F(g3.o_2.b, SpacesKt.getPADDING_L());
            j1.s0_2 arrangement = j1.k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_M()), g3.c.Y, composerImpl, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(columnModifier, composerImpl);
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            composerImpl.c0(-1778241350);
            int columnIndex = 0;
            int shown = 0;
            // One grid row per entry of the column list; missing entries fall back to the first value.
            while (true) {
                List<Integer> rowColumns = component.getColumns();
                int nextIndex;
                int rowSize;
                // Without a column list, columnIndex never advances, so every row uses
                // defaultColumns.
                if (rowColumns != null) {
                    nextIndex = columnIndex + 1;
                    Integer columnCount = (Integer) js.n_2.E(columnIndex, rowColumns);
                    if (columnCount != null) {
                        rowSize = columnCount;
                    } else {
                        rowSize = defaultColumns;
                    }
                } else {
                    nextIndex = columnIndex;
                    rowSize = defaultColumns;
                }
                // Each row gets js.n_2.d0(remaining, rowSize). Under Snap, GridViewUI also gets
                // defaultColumns as its slot count; otherwise it draws only the items it was
                // given.
                GridViewUI(js.n_2.d0(remaining, rowSize),
                        component.getDistribution() == FillMode.Snap ? Integer.valueOf(defaultColumns) : null,
                        composerImpl, 0, 0);
                // The rest after this row is copied into a new list, which becomes remaining only
                // if the loop continues.
                List rest = js.n_2.w(remaining, rowSize);
                ArrayList restCopy = new ArrayList<>(rest);
                shown += rowSize;
                List<ListItem> allChildren = component.getChildren();
                // The loop stops once shown reaches the child count. Example: with 5 children and
                // row sizes 2 then 3, shown goes 2 and then 5, so two rows are drawn. With no
                // children, one row is still drawn before 0 >= 0 ends the loop.
                if (shown >= (allChildren != null ? allChildren.size() : 0)) {
                    composerImpl.q(false);
                    composerImpl.q(true);
                    break;
                }
                remaining = restCopy;
                columnIndex = nextIndex;
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 rowStatisticGridUiUpdate(RowStatisticGridComponent component,
            ComponentEventListener onClick, int changed, int defaultFlags, r2.l composer, int force) {
        // Bit 0 is set in changed for the rerun, and force is ignored.
        RowStatisticGridUI(component, onClick, composer, r2.p_2.D(changed | 1), defaultFlags);
        return is.z_2.a;
    }

    /**
     * These public methods only forward to the private bodies, and they are the ones the stored
     * lambdas call.
     */
    public static is.z_2 renderGridView(List items, Integer num, int changed, int defaultFlags, r2.l composer,
            int force) {
        return gridViewUIUpdate(items, num, changed, defaultFlags, composer, force);
    }

    public static is.z_2 renderChildrenGrid(RowStatisticGridComponent component, r2.l composer, int changed) {
        return renderChildrenGridBody(component, composer, changed);
    }

    public static is.z_2 renderRowStatisticGrid(RowStatisticGridComponent component, ComponentEventListener onClick,
            int changed, int defaultFlags, r2.l composer, int force) {
        return rowStatisticGridUiUpdate(component, onClick, changed, defaultFlags, composer, force);
    }

    public static is.z_2 handleClick(RowStatisticGridComponent component, ComponentEventListener onClick) {
        return handleClickBody(component, onClick);
    }

    public static is.z_2 renderClickableRow(RowStatisticGridComponent component, ComponentEventListener onClick,
            r2.l composer, int changed) {
        return rowStatisticGridUiBody(component, onClick, composer, changed);
    }
}
