@file:JvmName("RolesScreens")

package app.rolelist

import analytics.MetricParameter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.cookies.IdentityManager
import app.signin3.RolesViewModel
import app.signin3.SignInViewModel
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import identitystore.IdentityRoleBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Root of the roles screen: the screen state picks the content; a role picked for removal opens the delete dialog. */
@Composable
fun rolesScreenContent(rolesViewModel: RolesViewModel, signInViewModel: SignInViewModel) {
    val context = LocalContext.current
    val roleDialogType by rolesViewModel.screenState.collectAsState(RoleDialogType.NONE)
    // Back handling is enabled on every screen except the full role list.
    BackHandler(roleDialogType != RoleDialogType.SHOW_ROLE_LIST) {
        rolesViewModel.setScreen(RoleDialogType.SHOW_ROLE_LIST)
    }
    when (roleDialogType) {
        RoleDialogType.NONE -> Unit
        RoleDialogType.REMOVE_ROLE -> removeRoleContent(rolesViewModel, signInViewModel, roleDialogType)
        RoleDialogType.SHOW_ROLE_LIST -> showRoleListContent(rolesViewModel, signInViewModel, roleDialogType)
        // Switching role reloads identities, moves the screen to the role list and opens the console.
        RoleDialogType.SIGN_IN_WITH_DIFFERENT_ROLE -> {
            signInViewModel.loadIdentities()
            rolesViewModel.setScreen(RoleDialogType.SHOW_ROLE_LIST)
            rolesViewModel.openRoleConsole(context, null)
        }
    }
    // A selected role opens the delete dialog over whichever screen is active.
    val role = rolesViewModel.uiState.value as Role?
    if (role != null) {
        rolesViewModel.logTapEvent("signin_delete_dialog_role")
        deleteRoleDialog(role, rolesViewModel)
    }
}

/** The role list under the screen's title bar, with the overflow menu. */
@Composable
fun showRoleListContent(rolesViewModel: RolesViewModel, signInViewModel: SignInViewModel, roleDialogType: RoleDialogType) {
    Scaffold(topBar = {
        ListItem(headlineContent = {
            Text(stringResource(2132018124), style = MaterialTheme.typography.titleLarge)
        }, modifier = Modifier.padding(vertical = 8.dp))
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(stringResource(2132018196), Modifier.weight(1f).padding(vertical = 16.dp), style = MaterialTheme.typography.headlineSmall)
                moreOptionsMenu(rolesViewModel)
            }
            roleList(Modifier, rolesViewModel, signInViewModel, roleDialogType)
        }
    }
}

/** The role list in remove mode, with a title bar whose button returns to the plain list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun removeRoleContent(rolesViewModel: RolesViewModel, signInViewModel: SignInViewModel, roleDialogType: RoleDialogType) {
    Scaffold(topBar = {
        TopAppBar(title = { dialogIcon(roleDialogType) }, actions = {
            TextButton(onClick = { rolesViewModel.setScreen(RoleDialogType.SHOW_ROLE_LIST) }) {
                Text(stringResource(RoleDialogType.SHOW_ROLE_LIST.labelResId))
            }
        })
    }) { padding ->
        roleList(Modifier.padding(padding), rolesViewModel, signInViewModel, roleDialogType)
    }
}

/** The stored roles of the identity; a tap removes the role in remove mode and signs in with it otherwise. */
@Composable
fun roleList(modifier: Modifier = Modifier, rolesViewModel: RolesViewModel, signInViewModel: SignInViewModel, roleDialogType: RoleDialogType) {
    @Suppress("UNCHECKED_CAST")
    val roles by (rolesViewModel.observeRoles() as Flow<List<Role>>).collectAsState(emptyList())
    val context = LocalContext.current
    LazyColumn(modifier.testTag("roleList")) {
        itemsIndexed(roles) { index, role ->
            roleRowContent(Modifier, role, index, roleDialogType) { picked, _ ->
                if (roleDialogType == RoleDialogType.REMOVE_ROLE) {
                    rolesViewModel.uiState.value = picked
                } else {
                    signInViewModel.loadIdentities()
                    rolesViewModel.openRoleConsole(context, picked)
                }
            }
            HorizontalDivider()
        }
    }
}

/** One row of the role list: the role's display name and account. */
@Composable
fun roleRowContent(modifier: Modifier, role: Role, index: Int, roleDialogType: RoleDialogType?, onClick: (Role, Int) -> Unit) {
    // Text is the active colour only while the full role list is shown.
    val color = if (roleDialogType == RoleDialogType.SHOW_ROLE_LIST) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    ListItem(
        headlineContent = { Text(role.alias, color = color) },
        supportingContent = { Text(listOfNotNull(role.name, role.id).joinToString(" · "), color = color) },
        modifier = modifier.testTag("Role").clickable { onClick(role, index) }
    )
}

/** Delete confirmation; it records both metrics each time it is composed. */
@Composable
fun deleteRoleDialog(role: Role, rolesViewModel: RolesViewModel) {
    (rolesViewModel.eventTracker as AnalyticsManager).recordMessages(
        listOf(MetricParameter("a_r_delete", 0, null), MetricParameter("ui_a_deli_role", 0, null))
    )
    AlertDialog(
        onDismissRequest = { rolesViewModel.uiState.value = null },
        title = { Text(stringResource(2132018121).replace("%%", role.alias)) },
        confirmButton = {
            TextButton(onClick = {
                rolesViewModel.viewModelScope.launch {
                    // The pending role is cleared before the removal starts, so it is null even if that fails.
                    rolesViewModel.uiState.value = null
                    (rolesViewModel.eventTracker as AnalyticsManager)
                        .recordMessage(MetricParameter("ui_a_deli_${IdentityType.Role}", 1, null))
                    val repository = (rolesViewModel.sessionManager as IdentityManager).getRepository()
                    withContext(Dispatchers.IO) { IdentityRoleBlock(repository, role)() }
                }
            }) { Text(stringResource(2132018120)) }
        },
        dismissButton = {
            TextButton(onClick = { rolesViewModel.uiState.value = null }) { Text(stringResource(2132017564)) }
        }
    )
}

/** Overflow menu: remove (only when roles are stored), then sign in with a different role. */
@Composable
fun moreOptionsMenu(rolesViewModel: RolesViewModel) {
    var expanded by remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val roles by (rolesViewModel.observeRoles() as Flow<List<Role>>).collectAsState(emptyList())
    val menuItems = buildList {
        if (roles.isNotEmpty()) add(RoleDialogType.REMOVE_ROLE)
        add(RoleDialogType.SIGN_IN_WITH_DIFFERENT_ROLE)
    }
    Box {
        Icon(
            Icons.Filled.MoreVert, stringResource(2132017905),
            Modifier.clickable {
                rolesViewModel.logTapEvent("ui_t_role_more")
                expanded = true
            }.padding(start = 16.dp, top = 16.dp, bottom = 16.dp).testTag("more_options")
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            menuItems.forEach { type ->
                DropdownMenuItem(text = { Text(stringResource(type.labelResId)) }, onClick = {
                    if (type == RoleDialogType.REMOVE_ROLE) rolesViewModel.logTapEvent("ui_t_role_remove")
                    if (type == RoleDialogType.SIGN_IN_WITH_DIFFERENT_ROLE) rolesViewModel.logTapEvent("ui_t_role_signin_new")
                    expanded = false
                    rolesViewModel.setScreen(type)
                })
            }
        }
    }
}

/** Leading icon of the remove-mode title: remove icon for REMOVE_ROLE, back icon for SHOW_ROLE_LIST. */
@Composable
fun dialogIcon(roleDialogType: RoleDialogType) {
    when (roleDialogType) {
        RoleDialogType.REMOVE_ROLE -> Icon(Icons.Filled.Delete, stringResource(2132017523), Modifier.padding(16.dp))
        RoleDialogType.SHOW_ROLE_LIST -> Icon(Icons.AutoMirrored.Filled.ArrowBack, "", Modifier.padding(16.dp))
        else -> Unit
    }
}
