/*
 * Supplies shared two-argument equality checks as companion singletons, returning a Boolean boxed
 * as Any? so they fit a generic function slot.
 */
package app.collections2

import app.collections3.ValueHolder

/**
 * Equality predicates: most kinds compare the first argument with the value held
 * by the second, kinds 2 to 5 compare both arguments directly.
 */
class EntryMatcher(val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Equality uses ==, which calls target's equals and treats two nulls as equal. In the holder
     * kinds, a candidate that is not a ValueHolder, null included, fails the hard cast with an
     * exception instead of giving false.
     */
    override operator fun invoke(target: Any?, candidate: Any?): Any? {
    when (caseIndex) {
                0 -> {
            val holder = candidate as ValueHolder
            return target == holder.value
        }
                1 -> {
            val holder = candidate as ValueHolder
            return target == holder.value
        }
                // These kinds never inspect the candidate's type, e.g. invoke(1, 1) is true, and
                // invoke(1, holder) compares 1 with the holder object itself.
                2 -> return target == candidate
                3 -> return target == candidate
                4 -> return target == candidate
                5 -> return target == candidate
                6 -> {
            val holder = candidate as ValueHolder
            return target == holder.value
        }
                7 -> {
            val holder = candidate as ValueHolder
            return target == holder.value
        }
        else -> {
            val holder = candidate as ValueHolder
            return target == holder.value
        }
    }

    }

    /**
     * One instance for each kind 0 to 7. The names do not change behaviour: PAIR, ENTRY, MAP and
     * SET behave alike, as do KEY, VALUE, NULLABLE and ELEMENT.
     */
    companion object {
        @JvmField
        val PAIR_MATCHER: EntryMatcher = EntryMatcher(0)
        @JvmField
        val ENTRY_MATCHER: EntryMatcher = EntryMatcher(1)
        @JvmField
        val KEY_MATCHER: EntryMatcher = EntryMatcher(2)
        @JvmField
        val VALUE_MATCHER: EntryMatcher = EntryMatcher(3)
        @JvmField
        val NULLABLE_MATCHER: EntryMatcher = EntryMatcher(4)
        @JvmField
        val ELEMENT_MATCHER: EntryMatcher = EntryMatcher(5)
        @JvmField
        val MAP_MATCHER: EntryMatcher = EntryMatcher(6)
        @JvmField
        val SET_MATCHER: EntryMatcher = EntryMatcher(7)
    }

}
