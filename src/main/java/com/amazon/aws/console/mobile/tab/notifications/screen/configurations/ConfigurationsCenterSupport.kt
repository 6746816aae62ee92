package com.amazon.aws.console.mobile.tab.notifications.screen.configurations

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDirections
import app.di.NotificationsTabNavigator
import app.navigation.NavigationViewModel
import app.util.KoinHolder
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.NotificationsNavigatorHolder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.objects.ScreenTab
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import androidx.compose.foundation.clickable
import kotlinx.serialization.json.Json
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import notifications.NotificationsViewModel

/*
 * What the configurations centre screen calls and this version declares nowhere: its navigation
 * arguments (the built app.notifications.ui class), its navigator, and the tabs' content.
 */

typealias ConfigurationsCenterScreenArgs = app.notifications.ui.ConfigurationsCenterScreenArgs

/** The tab the screen was opened on, if any. */
val app.notifications.ui.ConfigurationsCenterScreenArgs.tabId: ScreenTab?
    get() = tabToShow

val ScreenTab.tabIndex: Int
    get() = getTabIndex()

/** A configuration row's action carries the row's configuration as its JSON data. */
val OpenUrlAction.args: String
    get() = _jsonData.toString()

/** The notifications tab's navigator for this screen. */
fun ConfigurationsCenterScreen.navigator(): NotificationsNavigatorHolder = NotificationsNavigatorHolder(this)

/**
 * The two tabs (Selected: this device's configurations, All: the account's) as pages: each a create
 * button (createConfigurationLabel), a search field, then its configurations, name and description,
 * or the empty message. Turning to a page reloads its list, and so does a new search text.
 */
@Composable
fun ConfigurationsCenterContent(
    pagerState: PagerState,
    viewModel: NotificationsViewModel,
    screen: ConfigurationsCenterScreen,
    createAction: (@Composable () -> Unit)?,
) {
    LaunchedEffect(pagerState.currentPage) {
        viewModel.selectedTab.value = pagerState.currentPage
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        val selected = page == ConfigurationsCenterTabs.Selected.getTabIndex()
        val text = if (selected) viewModel.searchText else viewModel.filterText
        val configurations by (if (selected) viewModel.selectedConfigurations else viewModel.allConfigurations).collectAsState()
        // The field keeps what is typed, as the search bar (SearchBarUI) does; the screen's search takes it on.
        val input = remember { mutableStateOf(text.value) }
        LaunchedEffect(text.value) {
            if (selected) viewModel.refreshSelectedConfigurations() else viewModel.refreshAllConfigurations()
        }
        Column(Modifier.fillMaxSize()) {
            createAction?.invoke()
            TextButton(
                onClick = { screen.onActionTriggered(null, "createConfigurationLabel", null) },
                modifier = Modifier.padding(horizontal = 8.dp),
            ) {
                Text(stringResource(R.string.create))
            }
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it; screen.onDataChanged(if (selected) "selectedSearch" else "allSearch", it) },
                modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                singleLine = true,
            )
            if (configurations.isEmpty()) {
                Text(
                    stringResource(R.string.configurations_empty_main_message),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    items(configurations, key = { it.arn }) { configuration ->
                        ConfigurationRow(configuration) {
                            screen.onActionTriggered(configurationRowAction(configuration, if (selected) "selected" else "all"), "configurationRow", null)
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

@Composable
private fun ConfigurationRow(configuration: ResponseNotificationConfiguration, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp)) {
        Text(configuration.name, style = MaterialTheme.typography.titleMedium)
        if (configuration.description.isNotBlank()) {
            Text(configuration.description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * A row's tap: the row's configuration (as the details screen takes it, from [tab]) as the JSON
 * data of the open action the centre's onActionTriggered reads ("configurationRow").
 */
private fun configurationRowAction(configuration: ResponseNotificationConfiguration, tab: String): OpenUrlAction {
    val model = NotificationConfiguration(
        arn = configuration.arn,
        creationTime = configuration.creationTime.seconds * 1000L,
        description = configuration.description,
        name = configuration.name,
        status = configuration.status,
        timeReceived = System.currentTimeMillis(),
        isSubscribed = configuration.isSubscribed,
        tab = tab,
    )
    return OpenUrlAction("", OpenURLType.INTERNAL_BROWSER, false, configuration.name, null, Json.encodeToJsonElement(NotificationConfiguration.serializer(), model))
}

/* What the configuration create dialog calls and this version declares nowhere. */

typealias ConfigurationCreateDialogArgs = app.notifications.ui.ConfigurationCreateDialogArgs

/** The consent check a save would run (not read by the dialog itself). */
typealias StateRepository = app.consent.ScopedConsentChecker

/** The activity's configurations model, which the dialog's save goes through. */
typealias RegionsViewModel = NotificationsViewModel

/** The dialog's two steps: the form, then the choice of alarms. */
enum class DialogStep { EditableForm, AlarmSelection }

/** The app's navigation model, whose current back stack entry the region selector answers to. */
val ConfigurationCreateDialog.mainViewModel: NavigationViewModel
    get() = KoinHolder.koin().get()

val NavigationViewModel.currentBackStackEntry: NavBackStackEntry?
    get() = currentEntry

/** The data key a modal action's chosen option is stored under (its JSON data's "key"). */
val ModalAction.key: String?
    get() = (actionJsonData?.get("key") as? JsonPrimitive)?.contentOrNull

object ConfigurationCreateDialogDirections {
    /** The region selector, starting on [region]. */
    fun actionToRegionSelector(region: Region?): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_configurationCreateDialog_to_configurationCreateRegionSelectorDialog
        override val arguments: Bundle = bundleOf("region" to region)
    }
}

/**
 * The create form: the configuration's name and description (each change goes to the dialog's
 * onDataChanged, as inputName / inputDescription), then its service, event type and region. A
 * saved configuration takes the dialog to the configurations centre's Selected tab, as the
 * dialog handler does on success.
 */
@Composable
fun ConfigurationFormContent(dialog: ConfigurationCreateDialog, viewModel: NotificationsViewModel) {
    val configuration = viewModel.cachedConfiguration.value
    val name = remember { mutableStateOf(configuration.name) }
    val description = remember { mutableStateOf(configuration.description) }
    Text(stringResource(R.string.configuration_create_dialog_title), style = MaterialTheme.typography.titleLarge)
    OutlinedTextField(
        value = name.value,
        onValueChange = { name.value = it; dialog.onDataChanged("inputName", it) },
        label = { Text(stringResource(R.string.configuration_name)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
        value = description.value,
        onValueChange = { description.value = it; dialog.onDataChanged("inputDescription", it) },
        label = { Text(stringResource(R.string.configuration_description)) },
        modifier = Modifier.fillMaxWidth(),
    )
    Text("${configuration.service} · ${configuration.event} · ${configuration.regionId}", style = MaterialTheme.typography.bodyMedium)
    val saved = viewModel.savedConfiguration.value
    LaunchedEffect(saved) {
        if (saved != null) {
            NotificationsTabNavigator.navigateToNotificationsCenter(NotificationsNavigatorHolder(dialog), ConfigurationsCenterTabs.Selected)
        }
    }
}
