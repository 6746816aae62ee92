/*
 * Implements Kotlin's MutableList by switching on kind in every operation and casting delegate on
 * each call. Nothing checks at construction that delegate matches kind, so a mismatch first shows
 * up as a ClassCastException on use. The ArrayList kind relies on that class's own checks. The
 * other two kinds call explicit index checks from helper objects first, and several of their
 * operations (indexed insert, set, lastIndexOf, retainAll) work directly on the store's content
 * array and size. Iterators and sublists for those kinds are ListCursor and SubListView objects
 * wrapping this adapter, with a trailing 0 for the EventListener kind and 1 for the ObjectSet
 * kind.
 */
package app.text4

import t2.DeleteIdentityContinuation
import t2.EventListener
import t2.ListCursor
import t2.SubListView
import y0.ObjectSet
import y0.SetIndexChecks

/**
 * Mutable list view over one of three backing stores, picked by [kind]:
 * 0 is an [ArrayList], 1 an [EventListener], anything else an [ObjectSet].
 */
class ListAdapter (
    val kind: Int,
    val delegate: Any
) : MutableList<Any?> {

    /**
     * The no-argument form is the ArrayList kind over a fresh, empty list.
     */
    constructor() : this(0, ArrayList<Any?>())

    // Only meant for the ArrayList-backed kind.
    fun pop(): Any? {
        // last() reads through this adapter's own size and get and throws NoSuchElementException
        // on an empty list, so nothing is removed in that case.
        val v = last()
        // Removes the final slot, e.g. size 3 removes index 2, and then returns the value captured
        // above.
        removeAt ((delegate as ArrayList<Any?>).size - 1)
        return v
    }


    /**
     * Each kind forwards to its store's own indexOf, so that store decides equality and the
     * not-found result.
     */
    override fun indexOf(element: Any?): Int =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).indexOf(element)
            1 -> (delegate as EventListener).indexOf(element)
            else -> (delegate as ObjectSet<Any?>).indexOf(element)
        }

    override val size: Int
        get() = when (kind) {
            0 -> (delegate as ArrayList<Any?>).size
            1 -> (delegate as EventListener).size
            else -> (delegate as ObjectSet<Any?>).size
        }

    override fun isEmpty(): Boolean =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).isEmpty()
            // This kind reads size directly instead of calling an emptiness method on the store.
            1 -> (delegate as EventListener).size == 0
            else -> (delegate as ObjectSet<Any?>).isEmpty()
        }

    /**
     * EventListener membership goes through contains2, and ObjectSet membership is derived from
     * indexOf: index 0 gives true, -1 gives false.
     */
    override fun contains(element: Any?): Boolean =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).contains(element)
            1 -> (delegate as EventListener).contains2(element)
            else -> (delegate as ObjectSet<Any?>).indexOf(element) >= 0
        }

    /**
     * Only the ArrayList kind hands out its native iterator; the others get a ListCursor over this
     * adapter starting at position 0.
     */
    override fun iterator(): MutableIterator<Any?> =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).iterator()
            1 -> ListCursor (this, 0, 0)
            else -> ListCursor (this, 0, 1)
        }

    /**
     * An empty argument yields true in every branch, since all on an empty collection is true and
     * ArrayList.containsAll agrees.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).containsAll(elements)
            1 -> elements.all {
                (delegate as EventListener).contains2(it)
            }
            else -> elements.all {
                (delegate as ObjectSet<Any?>).indexOf(it) >= 0
            }
        }

    /**
     * Same dispatch as iterator, so traversal for the non-ArrayList kinds goes back through this
     * adapter.
     */
    override fun listIterator(): MutableListIterator<Any?> =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).listIterator()
            1 -> ListCursor (this, 0, 0)
            else -> ListCursor (this, 0, 1)
        }

    override fun add(index: Int, element: Any?) {
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).add(index, element)
            1 -> (delegate as EventListener).addAt(index, element)
            else -> {
                val oset = delegate as ObjectSet<Any?>
                // Inserting at index == size is allowed as an append; any index outside 0..size
                // goes to throwInsertIndexOutOfBounds.
                if (index < 0 || index > oset.size) oset.throwInsertIndexOutOfBounds(index)
                val newSize = oset.size + 1
                // Storage grows only when the content array is shorter than the needed size;
                // resizeStorage receives the old array.
                if (oset.content.size < newSize) oset.resizeStorage(newSize, oset.content)
                // Content is read again after a possible resize, so the copy and the write below
                // target the current array.
                val content = oset.content
                // Shift the tail one slot right to open a gap at index.
                if (index != oset.size) content.copyInto(content, index + 1, index, oset.size)
                content[index] = element
                // Size grows only after the slot is written, so slots at or past size stay outside
                // the list.
                oset.size += 1
            }
        }
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).addAll(index, elements)
            1 -> (delegate as EventListener).addAllAt(index, elements)
            else -> {
                val oset = delegate as ObjectSet<Any?>
                if (index < 0 || index > oset.size) oset.throwInsertIndexOutOfBounds(index)
                // Empty input returns false with no resize, but only after the index check, so a
                // bad index still throws.
                if (elements.isEmpty()) {
                    false
                } else {
                    val newSize = oset.size + elements.size
                    if (oset.content.size < newSize) oset.resizeStorage(newSize, oset.content)
                    val content = oset.content
                    // Shift the tail right to make room for the new elements.
                    if (index != oset.size) content.copyInto(content, index + elements.size, index, oset.size)
                    // Items land in the collection's iteration order.
                    elements.forEachIndexed { i, item -> content[index + i] = item }
                    oset.size += elements.size
                    true
                }
            }
        }

    override fun clear(): Unit =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).clear()
            1 -> (delegate as EventListener).clear()
            else -> (delegate as ObjectSet<Any?>).clear()
        }

    override fun get(index: Int): Any? =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>)[index]
            1 -> {
                // The index is checked against this adapter before content is indexed directly.
                DeleteIdentityContinuation.checkIndex(index, this)
                (delegate as EventListener).content[index]
            }
            else -> {
                // The index is validated here before delegating to ObjectSet.get.
                SetIndexChecks.checkIndex(index, this)
                (delegate as ObjectSet<Any?>).get(index)
            }
        }

    override fun lastIndexOf(element: Any?): Int {
        return when (kind) {
            0 -> (delegate as ArrayList<Any?>).lastIndexOf(element)
            1 -> {
                val vector = delegate as EventListener
                val content = vector.content
                // Scanning downward from size - 1 makes the first match the highest index, and
                // slots past size are never read.
                for (i in vector.size - 1 downTo 0) {
                    if (element == content[i]) return i
                }
                -1
            }
            else -> {
                val oset = delegate as ObjectSet<Any?>
                val content = oset.content
                // Null is handled separately so that equals is only ever called on a non-null
                // element.
                if (element == null) {
                    for (i in oset.size - 1 downTo 0) {
                        if (content[i] == null) return i
                    }
                } else {
                    for (i in oset.size - 1 downTo 0) {
                        if (element.equals(content[i])) return i
                    }
                }
                -1
            }
        }
    }

    override fun add(element: Any?): Boolean =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).add(element)
            // The store's result is discarded, and true is returned because an append always
            // changes the list.
            1 -> (delegate as EventListener).add(element).let {true}
            else -> (delegate as ObjectSet<Any?>).add(element).let {true}
        }

    override fun addAll(elements: Collection<Any?>): Boolean =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).addAll(elements)
            // Appends by inserting at the current size and returns whatever addAllAt reports.
            1 -> (delegate as EventListener).let { EventListener ->
                EventListener.addAllAt (EventListener.size, elements)
            }
            else -> (delegate as ObjectSet<Any?>).let {oset ->
                val b = oset.size
                elements.forEach { oset.add(it) }
                // Change is judged by size: size 2 plus three adds becomes 5 and gives true, while
                // empty input gives false.
                b != oset.size
            }
        }

    override fun removeAt(index: Int): Any? =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).removeAt(index)
            1 -> {
                // The bounds check runs against this adapter before the store removes the element
                // and returns it.
                DeleteIdentityContinuation.checkIndex(index, this)
                (delegate as EventListener).removeAt(index)
            }
            else -> {
                SetIndexChecks.checkIndex(index, this)
                (delegate as ObjectSet<Any?>).removeAt(index)
            }
        }


    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).subList(fromIndex, toIndex)
            1 -> {
                // Bounds are checked once, when the view is created; the view keeps this adapter
                // and the range.
                DeleteIdentityContinuation.checkSubIndex (this, fromIndex, toIndex)
                SubListView (this, fromIndex, toIndex, 0)
            }
            else -> {
                SetIndexChecks.checkSubIndex(this, fromIndex, toIndex)
                SubListView (this, fromIndex, toIndex, 1)
            }
        }

    override fun set(index: Int, element: Any?): Any? =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).set(index, element)
            1 -> {
                DeleteIdentityContinuation.checkIndex(index, this)
                (delegate as EventListener).let { EventListener ->
                    val v = EventListener.content[index]
                    // The old value is read before overwriting it, so it can be returned as the
                    // List contract requires.
                    EventListener.content[index] = element
                    v
                }

            }
            else -> {
                SetIndexChecks.checkIndex(index, this)
                (delegate as ObjectSet<Any?>).let { oset ->
                    if (index < 0 || index >= oset.size) oset.throwIndexOutOfBounds(index)
                    val content = oset.content
                    // Same as the EventListener branch: the previous element is captured, replaced
                    // in place, and returned.
                    val v = content[index]
                    content[index] = element
                    v
                }
            }
        }

    override fun removeAll(elements: Collection<Any?>): Boolean =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).removeAll(elements)
            1 -> (delegate as EventListener).let { EventListener ->
                var changed = false
                // Empty input leaves changed false without touching the store.
                if (! elements.isEmpty()) {
                    val initialSize = EventListener.size
                    elements.forEach { EventListener.remove (it) }
                    // Change is judged only by size, e.g. removing [a, b] from [a, b, c] drops
                    // size 3 to 1 and returns true.
                    if (initialSize != EventListener.size) {
                        changed = true
                    }
                }
                changed
            }
            else -> {
                (delegate as ObjectSet<Any?>).let { oset ->
                    val b = oset.size
                    elements.forEach { oset.remove(it) }
                    // As above, any drop in size reports true.
                    b != oset.size
                }
            }
        }

    override fun listIterator(index: Int): MutableListIterator<Any?> =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).listIterator(index)
            // The start index reaches ListCursor without being checked here.
            1 -> ListCursor (this, index,0)
            else -> ListCursor (this, index, 1)
        }


    override fun retainAll(elements: Collection<Any?>): Boolean =
        when (kind) {
            0 -> (delegate as ArrayList<Any?>).retainAll(elements)
            1 -> (delegate as EventListener). let { EventListener ->
                var r = false
                // Walking from the top down means removeAt only shifts slots already visited; e.g.
                // [a, b, c] retaining {b} removes index 2, then index 0.
                for (i in (EventListener.size - 1) downTo 0) {
                    if (EventListener.content[i] !in elements) {
                        EventListener.removeAt (i)
                        r = true
                    }
                }
                r
            }
            else -> (delegate as ObjectSet<Any?>).let { oset ->
                var r = false
                val content = oset.content
                for (i in (oset.size - 1) downTo 0) {
                    // Membership is tested with elements.contains, so the argument collection's
                    // equality rules decide what stays.
                    if (content[i] !in elements) {
                        oset.removeAt (i)
                        r = true
                    }
                }
                r
            }
        }

    override fun remove(element: Any?): Boolean =
        when (kind) {
            // Each store's own remove decides which occurrence goes and what is returned.
            0 -> (delegate as ArrayList<Any?>).remove(element)
            1 -> (delegate as EventListener).remove(element)
            else -> (delegate as ObjectSet<Any?>).remove(element)
        }
}
