/*
 * Wraps a fixed key and value as a Map.Entry so it can be mixed with other entries in sets and
 * comparisons. Any kind other than 0 or 1 falls back to Object identity equality, the identity
 * hash and the class@hash text.
 */
package app.collections2

// Read-only map entry; kinds 0 and 1 compare, hash and print by key and value.
open class ReadOnlyEntry(
    val kind: Int,
    final override val key: Any?,
    override val value: Any?,
) : Map.Entry<Any?, Any?> {

    /**
     * Kinds 0 and 1 accept any Map.Entry, not only this class, so an entry from a standard map
     * with equal key and value compares equal. A null or non-entry argument gives false.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> {
                val entry = other as? Map.Entry<*, *>
                entry != null && entry.key == key && entry.value == value
            }
            1 -> {
                val entry = other as? Map.Entry<*, *>
                entry != null && entry.key == key && entry.value == value
            }
            else -> super.equals(other)
        }
    }

    /**
     * Key hash xor value hash, with null counting as 0, e.g. key hash 6 and value hash 3 give 5; a
     * key equal to its value hashes to 0.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> {
                val keyHash = key?.hashCode() ?: 0
                val valueHash = value?.hashCode() ?: 0
                keyHash xor valueHash
            }
            1 -> {
                val keyHash = key?.hashCode() ?: 0
                val valueHash = value?.hashCode() ?: 0
                keyHash xor valueHash
            }
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Prints key=value, e.g. a=1.
            0 -> "$key=${value}"
            1 -> "$key=${value}"
            else -> super.toString()
        }
    }

}
