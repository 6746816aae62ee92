/*
 * One class serves as many two-argument callbacks, selected by kind with a single captured target.
 * They cover an exit-state predicate, an event-filter match, a modifier fold step and several
 * composable bodies. The body kinds take a Composer and an Int of changed bits, and kinds 2 and 4
 * run or skip their content as beginBody decides. Every cast depends on kind, so each kind must be
 * built with the target type its branch expects.
 */
package app.closures

import androidx.compose.ui.platform.ComposeView
import app.eventoptions.EventOptions
import app.events.Event
import app.filters.EventFilter
import app.hosts.DialogHost
import app.hosts.PopupHost
import app.layout.ComposableSingletons
import app.lifecycle.Observable
import app.modifiers.ComposedModifier
import app.modifiers.Modifier
import app.modifiers.ModifierCompanion
import app.modifiers.ModifierElement
import app.modifiers.ModifierMaterializer
import app.platform.Action
import app.registry.Registry
import app.runtime.Composer
import app.runtime.RecordingComposer
import app.runtime.RuntimeHelpers
import app.util.LifecycleEffects

/**
 * Two-argument lambda whose behaviour is selected by [kind]; [target] is the captured value.
 */
class MultiActionLambda(val kind: Int, val target: Any?) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor with the target first and kind last; the middle Int is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(target: Any?, ignored: Int, kind: Int) : this(kind, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val event1 = p1 as VoidState
                val event2 = p2 as VoidState
                val postExit = VoidState.PostExit
                // Returns true only when both states are PostExit and the target's data.hold is
                // false.
                return (event1 == postExit
                        && event2 == postExit
                        && !(target as ExitSpec as ExitSpecImpl).data.hold)
            }
            1 -> {
                val r = p1 as Event
                val options = p2 as EventOptions
                // Returns true at the first matching filter. An empty filter list gives false.
                for (filter in (target as Registry).filters) {
                    if ((filter as EventFilter).matches(r, options)) return true
                }
                return false
            }
            2 -> {
                val c = p1 as Composer
                val p = (p2 as Number).toInt()
                // shouldRun is false only when the low two bits equal 2. For example, p = 6 gives
                // false with force 0, and p = 5 gives true with force 1.
                val shouldRun = (p and 3) != 2
                val force = p and 1
                val p3 = c as RecordingComposer
                // Each partial is emitted as its own node: created from the shared factory while
                // inserting, reused otherwise, given a hash, invoked, and then ended.
                if (p3.beginBody(force, shouldRun)) {
                    val partials = target as List<Any?>
                    val size = partials.size
                    for (index in 0 until size) {
                        val partial = partials[index] as Function2<Any?, Any?, Any?>
                        val finalChanged = java.lang.Long.hashCode(p3.compoundKey)
                        val factory = ComposableSingletons.factory
                        p3.startNode()
                        if (p3.isInserting) {
                            p3.createNode(factory)
                        } else {
                            p3.reuseNode()
                        }
                        RuntimeHelpers.applyHash(p3, finalChanged, ComposableSingletons.setHash)
                        partial.invoke(p3, 0)
                        p3.endNode(true)
                    }
                } else p3.skipRemaining()
                return Unit
            }
            3 -> {
                val acc = p1 as Modifier
                var el: Modifier = p2 as ModifierElement
                val composer = target as Composer
                // A ComposedModifier is expanded through its factory with the captured composer
                // and then materialized before it is chained. Any other element is chained as it
                // is.
                if (el is ComposedModifier) {
                    val factory = el.factory as Function3<Any?, Any?, Any?, Any?>
                    el = ModifierMaterializer.materialize(
                        factory.invoke(ModifierCompanion.instance, composer, 0) as Modifier,
                        composer
                    )
                }
                return acc.chain(el)
            }
            4 -> {
                val c = p1 as Composer
                val p = (p2 as Number).toInt()
                val shouldRun = (p and 3) != 2
                val force = p and 1
                val p4 = c as RecordingComposer
                if (p4.beginBody(force, shouldRun)) {
                    (target as Action).render(p4, 0)
                } else {
                    p4.skipRemaining()
                }
                return Unit
            }
            5 -> {
                // Kinds 5 to 7 and the default pass the Composer with updateFlags(1) to their
                // target, whatever Int they receive.
                val c = p1 as Composer
                (p2 as Number).toInt()
                (target as ComposeView).a(c, RuntimeHelpers.updateFlags(1))
                return Unit
            }
            6 -> {
                val c = p1 as Composer
                (p2 as Number).toInt()
                (target as PopupHost).Content(c, RuntimeHelpers.updateFlags(1))
                return Unit
            }
            7 -> {
                val c = p1 as Composer
                (p2 as Number).toInt()
                (target as DialogHost).Content(c, RuntimeHelpers.updateFlags(1))
                return Unit
            }
            else -> {
                val c = p1 as Composer
                (p2 as Number).toInt()
                LifecycleEffects.observe(target as Observable, c, RuntimeHelpers.updateFlags(1))
                return Unit
            }
        }
    }
}
