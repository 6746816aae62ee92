/*
 * Orders pairs by descending lastAccess because the arguments are swapped; pairs with a null
 * lastAccess end up at the end.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

class LastAccessDescComparator : Comparator<Pair<Identity, Int>> {
    override fun compare(a: Pair<Identity, Int>, b: Pair<Identity, Int>): Int =
        compareValues(b.first.lastAccess, a.first.lastAccess)
}
