/*
 * Handles a loaded identity list: it updates the list's visibility, shows each identity paired
 * with 0 in the adapter, and clears the loading flag.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import databinding.FragmentIdentitiesBinding as IdentitiesBinding

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

import kotlin.jvm.internal.Lambda

class IdentitiesListCallback(
    private val fragment: IdentitiesFragment,
    private val adapter: IdentitiesBinding,
) : Lambda<Unit>(1), (List<Identity>?) -> Unit {
    override operator fun invoke(identities: List<Identity>?) {
        identities?.let {
            IdentitiesFragment.applyListVisibility(fragment, adapter, identities)
            IdentitiesFragment.adapterOf(fragment)?.submitList(it.map { identity -> Pair(identity, 0) })
        }
        // This runs even when the list is null, so loading ends whether or not data arrived.
        IdentitiesFragment.identitiesViewModelOf(fragment).setLoading(false)
    }
}
