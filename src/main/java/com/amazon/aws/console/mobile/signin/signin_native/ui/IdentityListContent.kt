package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.compose.runtime.Composable
import identities.IdentitiesStore
import identities.IdentityListViewModel

/**
 * The Compose part of the identity list (compose_b). The rows are the swipe-to-delete list's: the fragment's
 * compiled identities observers (IdentitiesListCallback, IdentitiesLoadCallback) fill only that adapter, and
 * no file of this version says what is drawn here, so nothing is.
 */
@Composable
fun IdentityListContent(identityViewModel: IdentityListViewModel, identitiesStore: IdentitiesStore) {
}
