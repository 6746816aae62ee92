/*
 * Tracks the stack of open markdown blocks during parsing: openBlocks is a stack whose top marker
 * supplies the current constraints, and it falls back to the initial constraints when empty.
 * closeBlocksAbove pops markers down to a given depth and then refreshes the current constraints
 * through updateCurrentProvider. addListItemMarker records a block-quote or list container node
 * for a line, picking its type from the innermost constraint type. The ordered list of block
 * providers is built once, at construction.
 */
package app.markdown;

import app.util.TextCursorKt;
import app.closures.MultiActionLambda;
import app.markdown.blocks.BlockProvider;
import app.markdown.blocks.OpenMarker;
import app.markdown.constraints.Constraints;
import app.markdown.core.LinePosition;
import app.markdown.core.NavHeaderBinding;
import app.markdown.core.ParsingState;
import app.markdown.elements.MarkdownTokens;
import app.markdown.nodes.NodeSpan;
import app.markdown.providers.ExtendedBlockProvider;
import app.markdown.providers.IndexedBlockProvider;
import app.markdown.providers.StandardBlockProvider;
import app.markdown.providers.TrailingBlockProvider;
import app.ranges.ScopeFlowHolder;
import d1.CommonUtils;

import com.google.android.gms.common.internal.z_2;

import java.util.ArrayList;
import java.util.List;

import app.lists.ArrayUtils;
import app.lists.CollectionUtils;
import app.lists.ListBuilders;

import org.intellij.markdown.MarkdownParsingException;

public final class BlockParser
{
    public final NavHeaderBinding root;
    public final ArrayList openBlocks;
    public final MultiActionLambda lineProcessor;
    public final List blockProviders;
    public final Constraints initialProvider;
    public final ArrayList allProviders;
    public Constraints currentProvider;
    public ParsingState inlineState;
    public int lastIndex;
    
    public BlockParser(final NavHeaderBinding root, final Constraints initialProvider) {
        super();
        initialProvider.getClass();
		initialProvider.getClass();
        this.root = root;
        this.initialProvider = initialProvider;
        this.openBlocks = new ArrayList();
        this.currentProvider = initialProvider;
        this.lastIndex = -1;
        this.lineProcessor = new MultiActionLambda(1, this);
        this.inlineState = new ParsingState(initialProvider, initialProvider, this.openBlocks);
        // The nine providers are kept in exactly this order, and allProviders below is the same
        // list with IndexedBlockProvider(6) appended at the end.
        this.blockProviders = ListBuilders.of((Object[])new BlockProvider[] { new IndexedBlockProvider(2), new IndexedBlockProvider(3), new StandardBlockProvider(), new ExtendedBlockProvider(), new IndexedBlockProvider(1), new IndexedBlockProvider(5), new IndexedBlockProvider(0), new TrailingBlockProvider(), new IndexedBlockProvider(4) });
        this.allProviders = CollectionUtils.plus(this.blockProviders, ListBuilders.single((Object)new IndexedBlockProvider(6)));
    }
    
    /**
     * Closes open markers from the top of the stack down to, but not including, index n, then
     * refreshes the current constraints. Example: with five open markers and n = 1, indices 4, 3
     * and 2 are closed and removed, leaving 0 and 1. Action 4 returns before anything is closed.
     */
    public final void closeBlocksAbove(final int n, final int n2) {
        if (n2 == 4) {
            return;
        }
        final ArrayList openBlocks = this.openBlocks;
        for (int i = openBlocks.size() - 1; i > n; --i) {
            final OpenMarker marker = (OpenMarker)openBlocks.get(i);
            marker.getClass();
            if (n2 == 0) {
                throw null;
            }
            final int action;
            // Action 3 is closed as action 1; other actions pass through unchanged.
            if (n2 == 3) {
                action = 1;
            }
            else {
                action = n2;
            }
            CommonUtils.dispatchAdd(action, marker.node, marker.lastOffset());
            if (action == 4) {
                throw new MarkdownParsingException("If closing action is not NOTHING, marker should be gone");
            }
            openBlocks.remove(i);
        }
        this.updateCurrentProvider();
    }
    
    /**
     * Adds one container node spanning from the line's global position to the constraint's end;
     * nothing is added when there are no constraints.
     */
    public final void addListItemMarker(final LinePosition position, final NavHeaderBinding navHeaderBinding, final Constraints constraints) {
        constraints.getClass();
        if (constraints.size() == 0) {
            return;
        }
        final int n = position.globalPos;
        final int n2 = position.localPos;
        // globalPos - localPos is the line's start offset, which turns the clamped local offset
        // into a global one: with globalPos 105, localPos 5 and a clamped offset of 3, the end is
        // 103, capped at the next line's offset.
        final int end = Math.min(TextCursorKt.clampedOffset(constraints, position.line) + (n - n2), position.nextLineOffset());
        // The innermost marker decides the node type: '>' gives a block quote, '.' or ')' gives an
        // ordered list, and anything else, or no type at all, gives an unordered list.
        final Character markerType = ArrayUtils.lastOrNull(constraints.types);
        z_2 elementType;
        if (markerType != null && markerType == '>') {
            elementType = MarkdownTokens.BLOCK_QUOTE;
        }
        else if (markerType != null && markerType == '.') {
            elementType = MarkdownTokens.ORDERED_LIST;
        }
        else if (markerType != null && markerType == ')') {
            elementType = MarkdownTokens.ORDERED_LIST;
        }
        else {
            elementType = MarkdownTokens.UNORDERED_LIST;
        }
        navHeaderBinding.nodes.addAll(ListBuilders.single((Object)new NodeSpan(new ScopeFlowHolder(n, end, 1), elementType)));
    }
    
    /**
     * Sets currentProvider to the top marker's constraints, or to initialProvider when the stack
     * is empty; closeBlocksAbove calls it after removing markers.
     */
    public final void updateCurrentProvider() {
        final ArrayList openBlocks = this.openBlocks;
        Constraints currentProvider;
        if (openBlocks.isEmpty()) {
            currentProvider = this.initialProvider;
        }
        else {
            currentProvider = ((OpenMarker)CollectionUtils.last((List)openBlocks)).constraints;
        }
        this.currentProvider = currentProvider;
    }
}
