/*
 * Emits one column, compose-style, whose width depends on the space available: when the maximum
 * width is at most size, the column is fixed to size and scrolls horizontally, otherwise it fills
 * the width. After setting up the column node's policy, locals, key hash and modifier, it walks
 * the children of items and hands each to the renderer chosen by its kind. Both renderers receive
 * the same label, size and scroll state. Every branch opens and closes its own replace group, so
 * the composer's group order must stay balanced.
 */
package app.compose.lambdas

import components.Separator

import itemtypes.RenderedType
import itemtypes.SeparatorType

import layout.Arrangements
import layout.ColumnPolicies
import layout.ConstraintsScope
import layout.ConstraintsScopeImpl
import layout.SizeModifiers

import model.ContentItem

import node.NodeSetters

import runtime.ComposerImpl
import runtime.NodeUpdaters

import scroll.ScrollModifiers

import state.ScrollStateHolder

import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer

import unit.Dimension

/**
 * Lays out the children of [items] in a column. When the available width is at most [size],
 * the column takes that width and scrolls horizontally.
 * Each child is drawn by the renderer that matches its kind.
 */
class ListItemsContent(
    val size: Float,
    val items: ContentItem,
    val firstRenderer: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    val label: String,
    val scrollState: ScrollStateHolder,
    val secondRenderer: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The composer and changed mask come from the caller's composition; with nothing changed and
     * skipping allowed, all emission is skipped.
     */
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
        val scope = columnScope as ConstraintsScope
        var changedMask = (changed as Number).toInt()
        // If neither change bit is set, the scope's change is checked now and recorded as 0x4 when
        // it changed or 0x2 when not.
        if ((changedMask and 0x6) == 0) {
            changedMask = changedMask or if ((composer as ComposerImpl).changed(scope)) 0x4 else 0x2
        }
        val composerImpl = composer as ComposerImpl
        // For example, a mask of 2 gives (2 and 0x13) = 2, which is not 18, so the second argument
        // is true.
        if (composerImpl.shouldExecute(changedMask and 1, (changedMask and 0x13) != 18)) {
            val maxWidth = (scope as ConstraintsScopeImpl).maxWidth()
            // Equal widths take the narrow path too, because compare must be strictly positive to
            // fill the width.
            val modifier = if (Dimension.compare(maxWidth, size) <= 0) {
                composerImpl.startReplaceGroup(1329022680)
                val narrow = SizeModifiers.width(
                    ScrollModifiers.scrollable(
                        BaseModifier.instance,
                        ScrollModifiers.rememberState(0, composerImpl, 1),
                        false,
                    ),
                    size,
                )
                composerImpl.endGroup(false)
                narrow
            } else {
                // Opens and closes an empty group so this branch still has its own group key,
                // separate from the narrow one.
                composerImpl.startReplaceGroup(-1342597842)
                composerImpl.endGroup(false)
                SizeModifiers.fillMaxWidth(BaseModifier.instance, 1.0f)
            }

            // emit the column node
            val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val hashCode = composerImpl.keyHash.hashCode()
            val locals = composerImpl.currentLocals()
            val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
            val factory = NodeSetters.factory
            composerImpl.startNode()
            // A node is created only while inserting new content; on recomposition the existing
            // node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdaters.update(policy, composerImpl, NodeSetters.setMeasurePolicy)
            NodeUpdaters.update(locals, composerImpl, NodeSetters.setLocals)
            NodeUpdaters.updateKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash)
            NodeUpdaters.reuse(composerImpl, NodeSetters.onReuse)
            NodeUpdaters.update(materialized, composerImpl, NodeSetters.setModifier)

            composerImpl.startReplaceGroup(-1525570245)
            (items.children() as List<ContentItem>).forEach { item ->
                val kind = item.kind
                when {
                    kind == RenderedType.primary -> {
                        composerImpl.startReplaceGroup(-395680056)
                        firstRenderer.invoke(
                            label,
                            item,
                            Dimension(size),
                            scrollState,
                            composerImpl,
                            0,
                        )
                        composerImpl.endGroup(false)
                    }

                    kind == RenderedType.secondary -> {
                        composerImpl.startReplaceGroup(-395677787)
                        secondRenderer.invoke(
                            label,
                            item,
                            Dimension(size),
                            scrollState,
                            composerImpl,
                            0,
                        )
                        composerImpl.endGroup(false)
                    }

                    kind == SeparatorType.instance -> {
                        composerImpl.startReplaceGroup(-395675250)
                        // Separators ignore the label, size and scroll state and are drawn with
                        // fixed arguments.
                        Separator.render(0.0f, 0, 7, 0L, null, composerImpl)
                        composerImpl.endGroup(false)
                    }

                    else -> {
                        // Unknown kinds emit nothing but still open an empty group, so every child
                        // adds one group.
                        composerImpl.startReplaceGroup(619003333)
                        composerImpl.endGroup(false)
                    }
                }
            }
            composerImpl.endGroup(false)
            // The true argument pairs this end with startNode, closing the column after its
            // children group.
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

}
