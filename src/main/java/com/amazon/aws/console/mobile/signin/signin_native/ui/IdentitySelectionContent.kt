package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import identities.IdentitiesStore

/** Shown while no identity is stored: one button per identity type to sign in with. */
@Composable
fun IdentitySelectionContent(identitiesStore: IdentitiesStore) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(onClick = { identitiesStore.requestSignIn(IdentityType.Root) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.root))
        }
        OutlinedButton(onClick = { identitiesStore.requestSignIn(IdentityType.Federated) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.federated))
        }
    }
}
