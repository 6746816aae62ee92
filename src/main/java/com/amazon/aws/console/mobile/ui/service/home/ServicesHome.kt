package com.amazon.aws.console.mobile.ui.service.home

import analytics.EventRecorder
import analytics.MetricParameter
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewModelScope
import app.bootstrap.ConsoleActionViewModel
import app.cloudwatch.alarms.ConsoleApi
import app.di.NotificationsNavigatorHolder
import app.pageload.DefaultState
import app.pageload.Error
import app.pageload.SearchResultsState
import app.pageload.ServiceViewHolder
import app.pageload.ServicesListState
import app.pageload.ServicesViewModel
import app.pageload.reportListLoad
import app.pageload.reportLoadError
import app.region2.RegionManager
import app.util.AppTheme
import app.util.KoinHolder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.objects.PageType
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ErrorPageUI
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorUtilsKt
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ServicesGenericError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The services tab's screen (ServicesHomeFragment's content): a spinner while the services load,
 * the services error page when they fail, else the heading, the search field and the list (all services,
 * or the search results), which a pull reloads. A tap on a service opens it as ServicesHomeScreen's service action does: a service that
 * lists neither "global" nor the current region only shows a message; a layout page with a request
 * goes to the user's recents and to ServiceNavigator, an in-app browser page (or a layout page without request) opens the
 * service's URL, and a native page records an error metric. The list's load time and a failed
 * load's metrics go out as ServicesHomeScreen sends them (app/pageload/ServicesHomeLoadReport.kt).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesHome(
    mainViewModel: ConsoleActionViewModel,
    servicesViewModel: ServicesViewModel,
    analtyticsClient: EventRecorder,
) {
    val view = LocalView.current
    val onService: (ServiceViewHolder) -> Unit = { service ->
        analtyticsClient.recordMessage(MetricParameter("ui_tap_action", 1, service.serviceName))
        val regionManager = KoinHolder.koin().get<RegionManager>()
        val region = regionManager.currentRegionOrDefault()
        if (!service.supportedRegions.contains("global") && !service.supportedRegions.contains(region.id)) {
            // The service's name and the region's label
            val regionLabel = with(regionManager) { region.getRegionLabel() }
            Toast.makeText(
                view.context,
                view.context.getString(R.string.service_unsupported_in_region, service.serviceName, regionLabel),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            when (service.pageType) {
                PageType.LAYOUT -> {
                    val request = service.servicePageRequest
                    if (request != null) {
                        analtyticsClient.recordMessage(
                            MetricParameter("ui_srv_rt_t_native_${service.serviceId}", 1, service.serviceName),
                        )
                        // Among the user's recently visited services (markServiceOpened:
                        // ServiceFetchCoroutine, ServicesRepository.sendRequest; a failure only ends it)
                        servicesViewModel.viewModelScope.launch { runCatching { KoinHolder.koin().get<ConsoleApi>().updateRecents(service.serviceId) } }
                        ServiceNavigator.navigateToServicePage(
                            NotificationsNavigatorHolder(view.findFragment<Fragment>()), request, true,
                        )
                    } else {
                        analtyticsClient.recordMessage(MetricParameter("srv_rt_nav_target_f_${service.serviceId}", 1, null))
                        mainViewModel.browserEvents.emit(Pair(service.openUrlAction, null))
                    }
                }
                PageType.IN_APP_BROWSER -> {
                    analtyticsClient.recordMessage(
                        MetricParameter("ui_srv_rt_t_non_native_${service.serviceId}", 1, service.serviceName),
                    )
                    mainViewModel.browserEvents.emit(Pair(service.openUrlAction, null))
                }
                PageType.NATIVE ->
                    analtyticsClient.recordMessage(MetricParameter("ui_srv_rt_t_err", 1, service.serviceName))
            }
        }
    }
    AppTheme(false) {
        Surface(modifier = Modifier.fillMaxSize()) {
            when (val state = servicesViewModel.uiStateView.collectAsState().value) {
                is ServicesListState -> Column {
                    Text(
                        text = stringResource(id = R.string.services_home_heading),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(16.dp).semantics { heading() },
                    )
                    ServicesSearch(servicesViewModel)
                    // Never shown as refreshing: a pull's reload puts the loading state in the list's place
                    PullToRefreshBox(isRefreshing = false, onRefresh = { servicesViewModel.pullToRefresh() }, modifier = Modifier.fillMaxSize()) {
                        when (val search = state.searchViewState) {
                            is DefaultState -> {
                                ServiceRows(search.allServices, onService)
                                reportListLoad(servicesViewModel, search)
                            }
                            is SearchResultsState -> ServiceRows(search.searchResults.filterIsInstance<ServiceViewHolder>(), onService)
                            else -> Box(modifier = Modifier.fillMaxSize()) {
                                Text(text = stringResource(id = R.string.no_services_found), modifier = Modifier.align(Alignment.Center))
                            }
                        }
                    }
                }
                is Error -> {
                    ErrorPageUI(ErrorUtilsKt.getErrorPage(ServicesGenericError()))
                    // Keyed on the state: sent once per error state, not on every recomposition.
                    LaunchedEffect(state) { reportLoadError(servicesViewModel, state) }
                }
                else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * The search field over the list, bound to the view model's query. With a query it offers clear (the query
 * emptied, then the field focused, so it takes focus already empty), without one voice search: the speech
 * recognizer's first result becomes the query, or a toast says that no recognizer is available.
 */
@Composable
private fun ServicesSearch(servicesViewModel: ServicesViewModel) {
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val query = servicesViewModel.queryStateView.collectAsState().value
    // Only a RESULT_OK result changes anything; on cancel, focus and the query stay as they are
    val voiceSearch = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            focusManager.clearFocus()
            servicesViewModel.queryState.value = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: ""
        }
    }
    ACMASearchBar(
        modifier = Modifier.padding(horizontal = 16.dp).focusRequester(focusRequester),
        query = query,
        onQueryChange = { servicesViewModel.navigateTo(it) },
        trailingContent = {
            if (query.isNotEmpty()) {
                IconButton(onClick = {
                    servicesViewModel.queryState.update { "" }
                    focusRequester.requestFocus()
                }) {
                    Icon(Icons.Filled.Clear, Strings.SEARCH_CLEAR.localized())
                }
            } else {
                IconButton(onClick = {
                    val context = view.context
                    if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                        Toast.makeText(context, context.resources.getString(R.string.speech_not_available), Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                        voiceSearch.launch(intent)
                    }
                }) {
                    Icon(Icons.Filled.Mic, Strings.VOICE_SEARCH.localized())
                }
            }
        },
    )
}

@Composable
private fun ServiceRows(services: List<ServiceViewHolder>, onService: (ServiceViewHolder) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(services, key = { it.serviceId }) { service ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onService(service) }.padding(16.dp)) {
                Text(text = service.serviceName, style = MaterialTheme.typography.titleMedium)
                Text(text = service.serviceDescription, style = MaterialTheme.typography.bodyMedium)
            }
            HorizontalDivider()
        }
    }
}
