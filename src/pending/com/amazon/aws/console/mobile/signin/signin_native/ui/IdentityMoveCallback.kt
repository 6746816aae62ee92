/*
 * Observer callback for one identity's count. It merges that identity and the count into the list
 * held in the shared ObjectRef. When the shared iterator is exhausted, it sorts the list with the
 * newest lastAccess first, submits it to the adapter and logs identities and roles.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class IdentityMoveCallback(
    private val sorted: Ref.ObjectRef<List<Pair<Identity, Int>>>,
    private val fragment: IdentitiesFragment,
    private val identity: Identity,
    private val iterator: Iterator<Identity>,
    private val identities: List<Identity>,
) : Lambda<Unit>(1), (Int?) -> Unit {
    fun onResult(idx: Int?) {
        // Reassigns the shared holder so that later callbacks build on this result.
        sorted.element = IdentitiesFragment.applyReplaceIdentityInList(
            fragment, identity, sorted.element, idx!!
        )
        // The last identity's result completes the list, so it is sorted and shown.
        if (!iterator.hasNext()) {
            val finalSorted = sorted.element.sortedWith(LastAccessComparator())
            IdentitiesFragment.adapterOf(fragment)?.submitList(finalSorted)
            IdentitiesFragment.applyLogIdentityAndRoles(fragment, identities)
        }
    }

    override operator fun invoke(p1: Int?) {
        onResult(p1)
    }
}
