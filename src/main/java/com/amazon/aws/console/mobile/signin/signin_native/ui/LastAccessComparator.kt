/*
 * Sorts identity pairs with the newest lastAccess first, since b is compared to a; a null
 * lastAccess sorts last.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

class LastAccessComparator : Comparator<Pair<Identity, Int>> {
    override fun compare(
        a: Pair<Identity, Int>,
        b: Pair<Identity, Int>,
    ): Int = compareValues(b.first.lastAccess, a.first.lastAccess)
}
