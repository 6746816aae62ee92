/*
 * Supplies the composable content for a table component through one Function2 class whose invoke
 * branches on kind. Branches 0, 1 and 2 each wrap the next level in a remembered lambda of this
 * same class, built with the same component and state, so the call runs theme, then surface box,
 * then TableUI. The default branch emits the grid node by node: a padded column holding a header
 * row, a spacer and one row per slice of the children, where each child's index fixes its row and
 * column and the last row is padded with empty weighted boxes. Every branch skips its work through
 * skipToGroupEnd when the changed mask reports no change.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent;

import app.ui.components.v4_2;

import miroza.ext.ChartEventListener;

import app.list.ListItem;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.components.MaterialBox;
import app.ui.theme.LayoutSpacing;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import app.util.ColorSchemeKt;

import app.ui.theme.Spacers;

import java.util.Iterator;
import java.util.List;

/**
 * Composable lambdas for a table component; {@code kind} picks the nesting level:
 * 0 = theme, 1 = surface, 2 = table renderer, otherwise the table body itself.
 */
public final class TableContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch of invoke; each wrapping branch creates its inner lambda with the next
     * kind, 0 to 1 to 2.
     */
    public final int kind;
    /**
     * Table data read by every branch: headers set the column count and children fill the cells;
     * passed unchanged to each nested lambda.
     */
    public final TableComponent component;
    /**
     * Handed unchanged to TableUI and to ComponentUI for each cell; this class itself never calls
     * it.
     */
    public final ChartEventListener state;

    public TableContentLambda(TableComponent component, ChartEventListener state, int kind) {
        this.kind = kind;
        this.component = component;
        this.state = state;
    }

    /**
     * Called by the Compose runtime with the Composer and the changed bit mask boxed as an
     * Integer; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The low two bits of the changed mask equal 2 only when nothing changed. Bit
                    // 0 forces a run anyway. shouldExecute decides whether to compose or to skip through skipToGroupEnd.
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRun, force)) {
                        // rememberComposableLambda keeps one kind-1 lambda instance under its
                        // fixed key across recompositions, rather than a new wrapper on each pass.
                        ColorSchemeKt.withTheme(false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(2072724861, true, new TableContentLambda(this.component, state, 1), composerImpl, 54),
                                composerImpl, 48);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRun, force)) {
                        // The kind-2 lambda is remembered under its own key, distinct from the
                        // kind-1 key, so the two levels keep separate slots.
                        MaterialBox.box(null, null, 0L, 0L, 0.0F,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1684828865, true, new TableContentLambda(this.component, state, 2), composerImpl, 54),
                                composerImpl, 1572864, 63);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRun, force)) {
                        // TableComponent's $stable value is passed as the changed mask for the
                        // component argument.
                        int stableFlags = TableComponent.$stable;
                        // The trailing 4 sets bit 2 of the default mask, so the third argument,
                        // given as null, falls back to its default.
                        com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TableUIKt.TableUI(this.component, state, null, composerImpl, stableFlags, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Read once before the skip check and shared by the header row and every body
                    // row, all aligned to the top.
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRun, force)) {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The outer column fills the available width and is padded by Dp16.
                        Modifier columnModifier = LayoutSpacing.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), Spacers.Dp16);
                        // Children stack from the top and align to the start edge.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                        // Key hash, locals and materialized modifier are captured before the node
                        // opens, since the setters below apply them to that node.
                        int columnKeyHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // The node is created only while inserting. On recomposition useNode reuses
                        // the existing node. The setters below must run after that choice and
                        // before the children are emitted.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                        r2.ComposerKt.set(columnPolicy, composerImpl, policySetter);
                        Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        r2.ComposerKt.set(columnLocals, composerImpl, localsSetter);
                        Integer boxedColumnKeyHash = columnKeyHash;
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        r2.ComposerKt.setCompositeKeyHash(composerImpl, boxedColumnKeyHash, keyHashSetter);
                        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                        r2.ComposerKt.set(columnMaterialized, composerImpl, modifierSetter);

                        // Header row
                        Modifier headerRowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        // Header cells are spaced Dp4 apart, while body rows use start arrangement
                        // with no spacing.
                        MeasurePolicy headerRowPolicy = RowKt.rowMeasurePolicy(LayoutSpacing.spacedBy(Spacers.Dp4), verticalAlignment, composerImpl, 6);
                        int headerKeyHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, headerRowModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        r2.ComposerKt.set(headerRowPolicy, composerImpl, policySetter);
                        r2.ComposerKt.set(headerLocals, composerImpl, localsSetter);
                        // This applies the key hash and then runs the apply setter, the same two
                        // steps the column performs through setCompositeKeyHash and set.
                        r2.ComposerKt.setCompositeKeyHash(composerImpl, headerKeyHash, keyHashSetter);
                        r2.ComposerKt.set(headerMaterialized, composerImpl, modifierSetter);
                        // A replace group wraps the header loop because the number of headers can
                        // differ between compositions.
                        composerImpl.startReplaceGroup(-1048105383);
                        TableComponent table = this.component;
                        // Each header becomes one cell with weight 1 and fill true, so all headers
                        // split the row width evenly.
                        for (String header : table.getHeaders()) {
                            // The weight is the constant 1, so this check never throws.
                            if (!(1.0F > 0.0)) {
                                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            v4_2.b(header, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, composerImpl, 0, 0, 131068);
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        // The spacer call passes default mask 3, so its first two arguments take
                        // their defaults.
                        Spacers.SizedSpacer(null, 0.0F, composerImpl, 0, 3);

                        // Body rows: children are laid out row by row, one column per header
                        List<ListItem> children = table.getChildren();
                        // Held as a double so the division below keeps its fraction for Math.ceil;
                        // a null children list counts as zero, giving zero body rows.
                        double childCount = children != null ? children.size() : 0;
                        int headerCount = table.getHeaders().size();
                        // Example: 7 children under 3 headers give ceil(7 / 3) = 3 rows; 6 give 2.
                        // With no headers the divisor is clamped to 1, so rowCount equals the
                        // child count, yet those rows stay empty because the column loop has no
                        // headers to visit.
                        int rowCount = (int) Math.ceil(childCount / (headerCount < 1 ? 1 : headerCount));
                        composerImpl.startReplaceGroup(-1863831586);
                        // Each pass emits one Row node, filled by the column loop, and closes it
                        // at the end of the pass.
                        for (int row = 0; row < rowCount; row++) {
                            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 0);
                            int rowKeyHash = composerImpl.getCompoundKeyHash();
                            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(rowNodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            r2.ComposerKt.set(rowPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                            r2.ComposerKt.set(rowLocals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            r2.ComposerKt.setCompositeKeyHash(composerImpl, rowKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                            r2.ComposerKt.set(rowMaterialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
                            composerImpl.startReplaceGroup(-1983325828);
                            // Header values are discarded; the iterator only counts columns, so
                            // column runs from 0 to headers.size() − 1.
                            Iterator<String> headerIterator = table.getHeaders().iterator();
                            int column = 0;
                            while (headerIterator.hasNext()) {
                                headerIterator.next();
                                int nextColumn = column + 1;
                                // An index goes negative only after int overflow;
                                // throwIndexOverflow then throws, so the throw null after it is
                                // never reached.
                                if (column < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // The children list is read again for each column; a null list
                                // still opens and closes a group with its own key so the runtime
                                // can tell the null and non-null branches apart.
                                List<ListItem> cells = table.getChildren();
                                if (cells == null) {
                                    composerImpl.startReplaceGroup(-1406366928);
                                    composerImpl.endReplaceGroup();
                                } else {
                                    composerImpl.startReplaceGroup(-1406366927);
                                    int cellIndex = 0;
                                    // Every child is scanned for every column of every row; at
                                    // most one child matches a given row and column.
                                    for (ListItem cell : cells) {
                                        int nextCellIndex = cellIndex + 1;
                                        if (cellIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        // Clamped like the row count so the division cannot be by
                                        // zero; the modulo below uses the raw size, which is
                                        // nonzero here because the header loop ran at least once.
                                        int divisor = table.getHeaders().size();
                                        if (divisor < 1) {
                                            divisor = 1;
                                        }
                                        // Row-major placement: with 3 headers, child 4 gives 4 / 3
                                        // = 1 and 4 % 3 = 1, so it renders in row 1, column 1, the
                                        // middle cell of the second row.
                                        if (cellIndex / divisor == row && cellIndex % table.getHeaders().size() == column) {
                                            // Matching and non-matching children each open a group
                                            // with a different key, so when a child moves into or
                                            // out of this cell the runtime replaces that slot
                                            // instead of reusing it.
                                            composerImpl.startReplaceGroup(93637129);
                                            if (!(1.0F > 0.0)) {
                                                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                                            }
                                            LayoutWeightElement cellModifier = new LayoutWeightElement(
                                                    1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                                            // Each cell is a Box aligning its content to the top
                                            // start, with propagateMinConstraints false so the
                                            // weighted width is not forced on the content as a
                                            // minimum.
                                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                                            int cellKeyHash = composerImpl.getCompoundKeyHash();
                                            CompositionLocalMap cellLocals = composerImpl.getCurrentCompositionLocalMap();
                                            Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composerImpl, cellModifier);
                                            ComposeUiNode.Companion.getClass();
                                            Function0 cellNodeFactory = ComposeUiNode.Companion.getConstructor();
                                            composerImpl.startReusableNode();
                                            if (composerImpl.getInserting()) {
                                                composerImpl.createNode(cellNodeFactory);
                                            } else {
                                                composerImpl.useNode();
                                            }
                                            r2.ComposerKt.set(boxPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                                            r2.ComposerKt.set(cellLocals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                                            r2.ComposerKt.setCompositeKeyHash(composerImpl, cellKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                                            r2.ComposerKt.set(cellMaterialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
                                            // ListItem's $stable value serves as the changed mask
                                            // for the cell argument, and the trailing 4 again
                                            // leaves the third argument to its default.
                                            int stableFlags = ListItem.$stable;
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComponentUIKt.ComponentUI(cell, state, null, composerImpl, stableFlags, 4);
                                            // Closes the cell Box node; it must come before the
                                            // replace group ends so nodes and groups nest in
                                            // matching order.
                                            composerImpl.endNode();
                                            composerImpl.endReplaceGroup();
                                        } else {
                                            composerImpl.startReplaceGroup(93990777);
                                            composerImpl.endReplaceGroup();
                                        }
                                        cellIndex = nextCellIndex;
                                    }
                                    composerImpl.endReplaceGroup();
                                }
                                column = nextColumn;
                            }
                            composerImpl.endReplaceGroup();
                            // Only the last row can be short, because earlier rows receive
                            // headers.size() children each.
                            if (row == rowCount - 1) {
                                // Fill the rest of the last row with empty weighted boxes
                                composerImpl.startReplaceGroup(-1352769572);
                                List<ListItem> allChildren = table.getChildren();
                                int totalChildren;
                                if (allChildren != null) {
                                    totalChildren = allChildren.size();
                                } else {
                                    totalChildren = 0;
                                }
                                // The padding is the number of empty columns left in the last row.
                                // Example: 7 children with 3 headers gives 3 − 7 % 3 = 2 fillers.
                                // A full last row gets 0. With zero headers there are no
                                // columns to fill, so the padding is 0.
                                int padding = table.getHeaders().isEmpty() || totalChildren % table.getHeaders().size() == 0 ? 0
                                        : table.getHeaders().size() - totalChildren % table.getHeaders().size();
                                // Each filler is an empty Box with weight 1, so the partial last
                                // row keeps its cells as wide as those in full rows instead of
                                // stretching them across the row.
                                for (int filler = 0; filler < padding; filler++) {
                                    if (!(1.0F > 0.0)) {
                                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                                    }
                                    BoxKt.Box(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                                            composerImpl, 0);
                                }
                                composerImpl.endReplaceGroup();
                            } else {
                                // Non-last rows open an empty group with a separate key, so a row
                                // that becomes or stops being the last switches to the other group
                                // rather than reusing the old one.
                                composerImpl.startReplaceGroup(-1352389016);
                                composerImpl.endReplaceGroup();
                            }
                            // Closes this row's node after its cells and fillers, matching the
                            // startReusableNode at the top of the pass.
                            composerImpl.endNode();
                        }
                        // Closes the body group, then the outer column node, in reverse order of
                        // opening.
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                    } else {
                        // Skipped when nothing changed; previously emitted nodes stay in place.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
