package com.amazon.aws.console.mobile.signin.signin_native.ui

import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.FeatureArea
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.LiveData
import app.signin3.IdentityListViewModel
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

/**
 * IdentitiesScreen's list: the stored identities (Unknown ones dropped by the model), each with
 * its display name and subheading. A tap is reported as the identity tap (one-based position,
 * type) and handed to the model as a sign-in without saving the ARN.
 */
@Composable
fun IdentitiesContent(viewModel: IdentityListViewModel) {
    val identitiesFlow = remember(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.identitiesLiveData as LiveData<List<Identity>>).asFlow()
    }
    val identities by identitiesFlow.collectAsState(emptyList<Identity>())
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        itemsIndexed(identities, key = { _, identity -> identity.uniqueKey }) { index, identity ->
            val (name, subheading) = identity.getNamesToDisplay()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        viewModel.getAnalytics().trackEvent(
                            AnalyticsEventFactory.`buildTapEvent$default`(
                                AnalyticsEvents.Companion, ElementName.IDENTITY, FeatureArea.SIGNIN, "Identities",
                                (index + 1).toString(), null, null, identity.type.toString(), null, null, 432,
                            ),
                        )
                        viewModel.handleIdentity(Pair(identity, false))
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Text(text = name, style = MaterialTheme.typography.titleMedium)
                Text(text = subheading, style = MaterialTheme.typography.bodySmall)
            }
            HorizontalDivider()
        }
    }
}
