package com.amazon.aws.console.mobile.tab.dashboard.screen.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.home.ErrorHandler
import app.home.HomeViewModel
import app.home.RecentsLoader
import app.home.ScreenState
import app.home.mutableState
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.RecentService
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The home tab's recently visited services card (this version's dashboard.home.CostSection
 * .RecentServices, whose pieces are the pending RecentCard*.java shells): the home view model's
 * recents state decides what it shows. Loaded: a card titled recent_card_title with one row per
 * service of [viewModel]'s items, a tap on a row hands that service to [onOptionSelected]. Empty:
 * the title and recent_card_empty. Failed: recent_card_error_title with a retry that logs
 * "ui_rv_retry_t" and loads the recents again. Hidden or loading: nothing.
 */
@Composable
fun RecentsCardView(
    onOptionSelected: (RecentService) -> Unit,
    viewModel: HomeViewModel = koinViewModel(),
) {
    val viewState by viewModel.mutableState.collectAsState()
    val screenState = viewState.value
    if (screenState != ScreenState.DEFAULT && screenState != ScreenState.EMPTY && screenState != ScreenState.ERROR) {
        return
    }
    // 16 dp on each side and at the bottom, none on top, as the error card.
    OutlinedCard(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.background),
    ) {
        Column(modifier = Modifier.fillMaxWidth().testTag("recent_card_view").padding(horizontal = 8.dp, vertical = 14.dp)) {
            if (screenState == ScreenState.ERROR) {
                Text(
                    text = stringResource(R.string.recent_card_error_title),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(start = 14.dp),
                )
                TextButton(onClick = {
                    HomeViewModel.`logEventWithDefault$default`(viewModel, "ui_rv_retry_t", null, 6)
                    val requestTime = System.currentTimeMillis()
                    viewModel.viewModelScope.launch(ErrorHandler(viewModel, requestTime)) {
                        RecentsLoader(viewModel, requestTime).load()
                    }
                }) {
                    Text(text = stringResource(R.string.try_again))
                }
                return@Column
            }
            Text(
                text = stringResource(R.string.recent_card_title),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(start = 22.dp, bottom = 8.dp),
            )
            if (screenState == ScreenState.EMPTY) {
                Text(text = stringResource(R.string.recent_card_empty), modifier = Modifier.padding(start = 22.dp))
                return@Column
            }
            @Suppress("UNCHECKED_CAST")
            (viewModel.items as List<RecentService>).forEach { service ->
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onOptionSelected(service) }
                        .padding(horizontal = 22.dp, vertical = 8.dp),
                ) {
                    Text(text = service.displayName, style = MaterialTheme.typography.titleMedium)
                    Text(text = service.serviceDescription, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * The home tab's snackbar: shows each message the home view model publishes in its errorState
 * (the CloudWatch message of a home reply), one at a time.
 */
@Composable
fun SnackBarView(viewModel: HomeViewModel) {
    val hostState = remember { SnackbarHostState() }
    @Suppress("UNCHECKED_CAST")
    val message by (viewModel.errorState as StateFlow<Any?>).collectAsState()
    LaunchedEffect(message) {
        (message as? String)?.let { hostState.showSnackbar(it) }
    }
    SnackbarHost(hostState)
}
