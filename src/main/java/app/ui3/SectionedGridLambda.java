/*
 * Composes a sectioned grid of statistics through one Function2 class whose index picks the step.
 * Index 0 wraps index 1 in withTheme, index 1 wraps index 2 in MaterialBox.box, and index 2 hands
 * the grid and context to RowStatisticSectionedGridUI. Any other index builds the grid node by
 * node. A padded outer column holds an optional title and one column per section title, and each
 * section holds a row whose cells take the next items from a shared copy of the grid's children.
 * The cell count per row comes from the grid's column list, read by section position.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;

import com.amazon.aws.miroza.ActionDispatchKt;

import app.list.ListItem;
import app.ui.theme.Spacers;
import app.util.ColorSchemeKt;

import app.ui.components.v4_2;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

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

import java.util.ArrayList;
import java.util.List;

public final class SectionedGridLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0, 1 and 2 form the wrapping chain. Any other value reaches the default branch, which lays
     * out the grid by hand.
     */
    public final int index;
    public final RowStatisticSectionedGridComponent grid;
    /**
     * Passed on unchanged to each nested instance and to every StatisticUI call.
     */
    public final ActionDispatchKt context;

    public SectionedGridLambda(RowStatisticSectionedGridComponent grid, ActionDispatchKt context, int index) {
        this.index = index;
        this.grid = grid;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final Unit instance = Unit.INSTANCE;
        final ActionDispatchKt context = this.context;
        final RowStatisticSectionedGridComponent grid = this.grid;
        switch (index) {
            case 0: {
                final Composer composer = (Composer) o;
                final int n = (Integer) o2;
                final boolean shouldCompose = (n & 3) != 2;
                final Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, n & 1)) {
                    // Step 0 wraps step 1 in withTheme, so everything below it is built inside
                    // that call.
                    ColorSchemeKt.withTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1136413024, true, new SectionedGridLambda(grid, context, 1), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            case 1: {
                final Composer composer = (Composer) o;
                final int n = (Integer) o2;
                final boolean shouldCompose = (n & 3) != 2;
                final Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, n & 1)) {
                    MaterialBox.box(null, null, 0L, 0L, 0.0f, (Function2) ComposableLambdaKt.rememberComposableLambda(-131208548, true, new SectionedGridLambda(grid, context, 2), composerImpl, 54), composerImpl, 1572864, 63);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            case 2: {
                final Composer composer = (Composer) o;
                final int n = (Integer) o2;
                final boolean shouldCompose = (n & 3) != 2;
                final Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, n & 1)) {
                    // Step 2 delegates the whole grid to RowStatisticSectionedGridUI, while the
                    // default branch lays out the same grid data itself.
                    com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticSectionedGridUIKt.RowStatisticSectionedGridUI(grid, context, composerImpl, RowStatisticSectionedGridComponent.$stable, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            default: {
                final Composer composer = (Composer) o;
                final int n = (Integer) o2;
                // Start alignment is shared by the outer column and by every section and cell
                // column below.
                final Alignment.Horizontal start = Alignment.Companion.getStart();
                final boolean shouldCompose = (n & 3) != 2;
                final int forceFlag = n & 1;
                final Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // The outer column gets Dp16 padding and a Dp8 gap between its children
                    // through spacedBy.
                    final float padding = Spacers.Dp16;
                    final Modifier.Companion modifier = Modifier.Companion;
                    final Modifier paddedModifier = LayoutSpacing.padding(modifier, padding);
                    final Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
                    final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutSpacing.spacedBy(Spacers.Dp8), start, composerImpl, 6);
                    // The composite key and the local map are captured before startReusableNode opens the node,
                    // because they belong to the node's own position.
                    final int compositeKey = composerImpl.getCompoundKeyHash();
                    final CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    // materializeModifier resolves any composed modifiers against this composer
                    // before the node receives the modifier.
                    final Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The outer column node stays open until the endNode at the end of this
                    // branch, so the title and every section become its children.
                    composerImpl.startReusableNode();
                    // While inserting, a new node is created from the factory. Otherwise the
                    // existing node is reused. Each branch opens a node that a later endNode must
                    // close.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // These four setters give the measure policy, composition locals, key hash and
                    // modifier to the node that was just created or reused. The same sequence
                    // repeats for every node below.
                    r2.ComposerKt.set(columnPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    r2.ComposerKt.set(localMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    r2.ComposerKt.setCompositeKeyHash(composerImpl, compositeKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    r2.ComposerKt.set(columnModifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
                    final String title = grid.getTitle();
                    if (title == null) {
                        // The two group keys differ by one on purpose: null and non-null titles
                        // each get their own group, and endReplaceGroup closes the group in either case.
                        composerImpl.startReplaceGroup(-1651673426);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1651673425);
                        // The title is passed to v4_2.b with a full-width modifier and the body1
                        // style read from LocalTypography.
                        v4_2.b(title, SizeKt.fillMaxWidth(modifier, 1.0f), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBody1(), composerImpl, 48, 3120, 55292);
                        composerImpl.endReplaceGroup();
                    }
                    // Items are copied into a mutable list that sections consume from the front. A
                    // null children list gives an empty one, and every row then has no cells.
                    final List children = grid.getChildren();
                    ArrayList mutable;
                    if (children != null) {
                        mutable = new ArrayList<>(children);
                    } else {
                        mutable = new ArrayList<>();
                    }
                    // The first entry of columns is the starting cell count. With a null or empty
                    // list the count is 0, and take(0) then shows no cells in any row.
                    final List<Integer> columns = grid.getColumns();
                    int columnCount;
                    if (columns != null && !columns.isEmpty()) {
                        columnCount = ((Number) CollectionsKt.first(columns)).intValue();
                    } else {
                        columnCount = 0;
                    }
                    // Sections come from the title list, not from the number of items. A null list
                    // draws no sections, and items left after the last section are not shown.
                    final Iterable sectionTitles = grid.getSectionTitles();
                    if (sectionTitles == null) {
                        composerImpl.startReplaceGroup(-1651096392);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1651096391);
                        int sectionIndex = 0;
                        for (final Object sectionTitle : sectionTitles) {
                            // A negative index means the int counter wrapped, and
                            // throwIndexOverflow stops the loop.
                            final int nextIndex = sectionIndex + 1;
                            if (sectionIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            final String s = (String) sectionTitle;
                            // Each section uses columns[sectionIndex] when that entry exists and
                            // otherwise keeps the previous count. Example: columns [2, 3], titles
                            // A, B, C and six items give rows of 2, 3 and then 1, since C keeps 3
                            // but only one item remains.
                            final List<Integer> sectionColumns = grid.getColumns();
                            if (sectionColumns != null) {
                                final Integer sectionColumnCount = (Integer) CollectionsKt.getOrNull(sectionColumns, sectionIndex);
                                if (sectionColumnCount != null) {
                                    columnCount = sectionColumnCount;
                                }
                            }
                            // Each section is its own column node with top arrangement and holds
                            // the optional subtitle above the row.
                            final MeasurePolicy sectionPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composerImpl, 0);
                            final int sectionKey = composerImpl.getCompoundKeyHash();
                            final CompositionLocalMap sectionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                            // Section and row nodes get the bare Modifier, so only the outer
                            // column is padded.
                            final Modifier sectionModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                            ComposeUiNode.Companion.getClass();
                            final Function0 sectionNodeFactory = ComposeUiNode.Companion.getConstructor();
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(sectionNodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            // These setters are fetched once per section and reused for the row
                            // node below, which is built from the same node factory.
                            final Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                            r2.ComposerKt.set(sectionPolicy, composerImpl, policySetter);
                            final Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            r2.ComposerKt.set(sectionLocalMap, composerImpl, localMapSetter);
                            final Integer boxedSectionKey = sectionKey;
                            final Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            r2.ComposerKt.setCompositeKeyHash(composerImpl, boxedSectionKey, keySetter);
                            final Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                            r2.ComposerKt.set(sectionModifier, composerImpl, modifierSetter);
                            // An empty section title still produces the section and its row, only
                            // without the subtitle call, and the empty branch opens its own group
                            // key.
                            if (s.length() > 0) {
                                composerImpl.startReplaceGroup(-369628274);
                                // Full width, with Dp8 given in the fourth padding position. The
                                // subtitle goes to v4_2.b with FontWeight bold and the body2
                                // style.
                                final Modifier titleModifier = LayoutSpacing.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, Spacers.Dp8, 7);
                                final TextStyle subtitleStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBody2();
                                v4_2.b(s, titleModifier, 0L, 0L, null, FontWeight.Companion.getBold(), 0L, null, 0L, 2, false, 1, 0, subtitleStyle,
                                        composerImpl, 196656, 3120, 55260);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(-369157663);
                                composerImpl.endReplaceGroup();
                            }
                            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
                            final int rowKey = composerImpl.getCompoundKeyHash();
                            final CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                            final Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(sectionNodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            r2.ComposerKt.set(rowPolicy, composerImpl, policySetter);
                            r2.ComposerKt.set(rowLocalMap, composerImpl, localMapSetter);
                            r2.ComposerKt.setCompositeKeyHash(composerImpl, rowKey, keySetter);
                            r2.ComposerKt.set(rowModifier, composerImpl, modifierSetter);
                            // The cell loop sits inside its own replace group, which is opened
                            // before the first cell and closed after the last.
                            composerImpl.startReplaceGroup(678651244);
                            // take returns at most columnCount items, so a row has fewer cells
                            // when the list runs short.
                            for (final ListItem listItem : (List<ListItem>) CollectionsKt.take(mutable, columnCount)) {
                                if (!(1.0f > 0.0)) {
                                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                                }
                                // Every cell gets weight 1 with fill set, so the cells in a row
                                // share its width equally. In a row of 3, each cell takes a third.
                                final LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                                final MeasurePolicy cellPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composerImpl, 0);
                                final int cellKey = composerImpl.getCompoundKeyHash();
                                final CompositionLocalMap cellLocalMap = composerImpl.getCurrentCompositionLocalMap();
                                final Modifier cellModifier = ComposedModifierKt.materializeModifier(composerImpl, weight);
                                ComposeUiNode.Companion.getClass();
                                final Function0 cellNodeFactory = ComposeUiNode.Companion.getConstructor();
                                composerImpl.startReusableNode();
                                if (composerImpl.getInserting()) {
                                    composerImpl.createNode(cellNodeFactory);
                                } else {
                                    composerImpl.useNode();
                                }
                                r2.ComposerKt.set(cellPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                                r2.ComposerKt.set(cellLocalMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                                r2.ComposerKt.setCompositeKeyHash(composerImpl, cellKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                                r2.ComposerKt.set(cellModifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
                                // A null item throws NullPointerException here, before the cast
                                // below.
                                listItem.getClass();
                                // Each item is cast to StatisticComponent, so a child of another
                                // ListItem type throws ClassCastException.
                                com.amazon.aws.console.mobile.multiplatform.lib.components.ui.StatisticUIKt.StatisticUI((StatisticComponent) listItem, context, null, composerImpl, ListItem.$stable, 4);
                                composerImpl.endNode();
                            }
                            composerImpl.endReplaceGroup();
                            // The items just shown are dropped, and the rest are copied into a new
                            // list for the next section.
                            final List remaining = CollectionsKt.drop(mutable, columnCount);
                            mutable = new ArrayList<>(remaining);
                            // These two endNode calls close the row node and then the section
                            // column, which matches the two startReusableNode calls made in this
                            // iteration.
                            composerImpl.endNode();
                            composerImpl.endNode();
                            sectionIndex = nextIndex;
                        }
                        composerImpl.endReplaceGroup();
                    }
                    // Closes the outer column node opened before the title.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
        }
    }
}
