/*
 * Iterates the entries of a mutable hash-trie map builder and allows removal during iteration.
 * next compares the builder's modCount with the value captured at construction to detect outside
 * changes, and records the key it is about to return so remove can delete it. After a removal,
 * placeEntry walks the rebuilt trie from the root and rewrites the per-level path buffers so that
 * iteration resumes at the entry that was next. canRemove permits one remove per next call.
 */
package app.collections2

import app.errors.Errors
import app.iterators.IteratorErrors
import app.util.Bits
import com.airbnb.epoxy.ErrorHelper

open class PersistentMapIterator(
    val builder: DeleteRequestContinuation,
    path: Array<IteratorPath>,
) : TrieIterator(builder.root, path) {
    var canRemove = false
    var expectedModCount: Int
    var lastKey: Any? = null
    init {
        expectedModCount = builder.modCount
    }

    // Moves the path so it points at key again after the builder changed.
    fun placeEntry(hash: Int, newNode: TrieNode, key: Any?, level: Int, newHash: Int, replace: Boolean) {
        val iterators = path as Array<IteratorPath>
        val shift = level * 5
        // The hash is consumed 5 bits per level, so a shift above 30 means no hash bits remain and
        // the node is a collision node of key/value pairs searched linearly.
        if (shift > 30) {
            // Collision node: walk its key/value pairs until the key is found
            val iter = iterators[level]
            val buffer = newNode.buffer
            iter.buffer = buffer
            iter.size = buffer.size
            iter.index = 0
            // Steps 2 slots at a time over key/value pairs; the key is expected to be present in
            // this node.
            while (true) {
                val current = iterators[level]
                val key1 = current.buffer[current.index]
                if (key1 == key) {
                    break
                }
                iterators[level].index += 2
            }
            this.index = level
            return
        }
        // One bit per 5-bit slot, e.g. a slot index of 3 gives bit 8, tested against the node's
        // bitmap.
        val keyIndexBit = 1 shl Bits.indexFor(hash, shift)
        if (newNode.hasEntry(keyIndexBit)) {
            val dataIndex = newNode.entryIndex(keyIndexBit)
            val bit = if (replace) 1 shl Bits.indexFor(newHash, shift) else 0
            // When replacing, if the removed key's hash used the same slot and this level lies
            // above the current path depth, only the next entry's pair is copied into a fresh
            // two-slot buffer at that depth; the rest of the path stays as is.
            if (keyIndexBit == bit && level < this.index) {
                val iter = iterators[this.index]
                val tmpArray = arrayOfNulls<Any>(2)
                tmpArray[0] = newNode.buffer[dataIndex]
                tmpArray[1] = newNode.buffer[dataIndex + 1]
                iter.buffer = tmpArray
                iter.size = 2
                iter.index = 0
                return
            }
            val iter = iterators[level]
            iter.buffer = newNode.buffer
            // Two buffer slots (key, value) per bitmap bit, e.g. bitmap 0b1011 gives size 6.
            iter.size = java.lang.Integer.bitCount(newNode.bitmap) * 2
            iter.index = dataIndex
            this.index = level
        } else {
            // The slot holds a child node, so this level's position is recorded and the search
            // recurses one level deeper.
            val content = newNode.childIndex(keyIndexBit)
            val child = newNode.child(content)
            val iter = iterators[level]
            iter.buffer = newNode.buffer
            iter.size = java.lang.Integer.bitCount(newNode.bitmap) * 2
            iter.index = content
            placeEntry(hash, child, key, level + 1, newHash, replace)
        }
    }

    override fun next(): Any? {
        // Any builder change not made through this iterator's remove fails next; remove refreshes
        // expectedModCount after its own change.
        if (builder.modCount != expectedModCount) {
            Errors.concurrentModification()
            return null
        }
        if (!hasMore) {
            IteratorErrors.noSuchElement()
            return null
        }
        val iter = (path as Array<IteratorPath>)[index]
        // The key is taken before super.next advances, so remove knows exactly which key was
        // returned.
        lastKey = iter.buffer[iter.index]
        canRemove = true
        return super.next()
    }

    override fun remove() {
        if (!canRemove) {
            ErrorHelper.raise()
            return
        }
        // While entries remain, the next entry's key is read before removing, because removal can
        // restructure the trie. placeEntry then finds that key again from the new root by its
        // hash, with the removed key's hash passed as newHash.
        val hasNext = hasMore
        if (hasNext) {
            if (!hasNext) {
                IteratorErrors.noSuchElement()
                return
            }
            val iter = (path as Array<IteratorPath>)[index]
            val key = iter.buffer[iter.index]
            (builder as MutableMap<Any?, Any?>).remove(lastKey)
            val keyHashCode = if (key == null) {
                0
            } else {
                key.hashCode()
            }
            val root = builder.root
            val previousKey = lastKey
            val lastKeyHashCode = if (previousKey == null) {
                0
            } else {
                previousKey.hashCode()
            }
            placeEntry(keyHashCode, root, key, 0, lastKeyHashCode, true)
        } else {
            (builder as MutableMap<Any?, Any?>).remove(lastKey)
        }
        // Clearing state allows only one remove per next and resyncs the modification check with
        // the builder's own change.
        lastKey = null
        canRemove = false
        expectedModCount = builder.modCount
    }

}
