/*
 * Builds the displayed identity list from a loaded list. For each identity with a
 * deviceIdentityArn, a count is observed from the sign-in view model, and an IdentityMoveCallback
 * adds that identity to the shared list when the count arrives. Identities without one are added
 * at once. Whichever addition happens when the shared iterator has no more items sorts the list
 * with the newest lastAccess first, submits it to the adapter and logs identities and roles.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import binding.IdentitiesBinding

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class IdentitiesLoadCallback(
    private val fragment: IdentitiesFragment,
    private val adapter: IdentitiesBinding,
) : Lambda<Unit>(1), (List<Identity>?) -> Unit {
    override operator fun invoke(identities: List<Identity>?) {
        // A null list only clears the loading flag.
        identities ?: return IdentitiesFragment.identitiesViewModelOf(fragment).setLoading(false)
        // An ObjectRef lets the observer callbacks replace the list in the same holder later.
        val sorted = Ref.ObjectRef<List<Pair<Identity, Int>>>()
        sorted.element = ArrayList()
        IdentitiesFragment.applyListVisibility(fragment, adapter, identities)
        val it = identities.iterator()
        while (it.hasNext()) {
            val identity = it.next()
            val deviceArn = identity.deviceIdentityArn
            if (deviceArn != null) {
                val loadIdentityUseCase =
                    IdentitiesFragment.signInViewModelOf(fragment).identityCount(deviceArn)
                loadIdentityUseCase.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(
                        IdentityMoveCallback(
                            sorted, fragment, identity, it, identities
                        )
                    )
                )
            } else {
                sorted.element = IdentitiesFragment.applyReplaceIdentityInList(fragment, identity, sorted.element)
                // Submit only when this identity was the last one the iterator yields.
                if (!it.hasNext()) {
                    val finalSorted = sorted.element.sortedWith(LastAccessDescComparator())
                    IdentitiesFragment.adapterOf(fragment)?.submitList(finalSorted)
                    IdentitiesFragment.applyLogIdentityAndRoles(fragment, identities)
                }
            }
        }
        IdentitiesFragment.identitiesViewModelOf(fragment).setLoading(false)
    }
}
