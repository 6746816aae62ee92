package keyed.collection

import checks.ArgumentChecker

/**
 * A list of [ContextHandle] entries whose keys are unique.
 *
 * Entries are grouped by [ContextHandle.key]; a key that occurs more than once
 * fails through [ArgumentChecker.fail].
 *
 * @property items The [ContextHandle] entries, grouped by key.
 */
class UniqueKeyList(vararg holders: ContextHandle) {

    /**
     * Groups keep first-seen key order, so items follow the order of the first holder of each key;
     * any duplicate key stops construction before items is assigned.
     */
    val items = ArrayList(holders
        .groupBy { it.key() }
        .let { groups ->
            groups.flatMap { (ciName, holders) ->
                if (holders.size == 1) holders
                else ArgumentChecker.fail("'$ciName' must be unique. Actual [ [${holders.joinToString()}]")
            }
        })

    init {
        // Visits every entry without keeping a result.
        items.forEach { it::class }
    }

    /**
     * Equality and hash depend only on items, so two lists with the same entries in the same order
     * are equal.
     */
    override fun hashCode(): Int = items.hashCode()
    override fun equals(other: Any?): Boolean = this === other ||  (other is UniqueKeyList && items == other.items)
}
