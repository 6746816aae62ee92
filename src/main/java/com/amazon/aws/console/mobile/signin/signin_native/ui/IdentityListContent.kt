package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import identities.IdentitiesStore
import identities.IdentityListViewModel

/** The stored identities, most recently used first; tapping one signs in with it. */
@Composable
fun IdentityListContent(identityViewModel: IdentityListViewModel, identitiesStore: IdentitiesStore) {
    val identitiesFlow = remember(identityViewModel) { identityViewModel.identities.asFlow() }
    val identities by identitiesFlow.collectAsState(emptyList<Identity>())
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(identities, key = { it.uniqueKey }) { identity ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { identitiesStore.signInWithIdentity(identity) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(text = identity.name ?: identity.arn, style = MaterialTheme.typography.titleMedium)
                Text(text = identity.type.label, style = MaterialTheme.typography.bodySmall)
            }
            HorizontalDivider()
        }
    }
}
