/*
 * Renders the identity-management UI in Compose, driven by an IdentityListViewModel and a
 * SignInViewModel. ShowIdentityManagementScreen collects the current IdentityAction and the
 * identity list from the view model and picks one pane for that action. Every pane's rows come
 * from showSelectableIdentityItem, which passes each tap, swipe and radio pick back to the view
 * model. The delete and biometrics dialogs are drawn on top of the chosen pane whenever their
 * view-model state is set. The default identity lives in one MutableState that the management
 * screen sets from the list and that the radio buttons overwrite.
 */
package app.compose

import analytics.AcmaMetric
import analytics.AnalyticsEvents
import analytics.ViewName
import analytics.viewEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.DragIndicator
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.identity.IdentityType
import app.signin3.IdentityListViewModel
import app.signin3.SignInViewModel
import app.ui.theme.AppTheme
import app.ui.theme.Spacers
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

/**
 * Wraps the biometrics dialog in AppTheme so it uses the app's colors even when called outside a
 * themed parent.
 */
@Composable
fun ShowIdentityContent(
    identityViewModel: IdentityListViewModel
)
{
    AppTheme {
        ShowModalSheet(identityViewModel)
    }
}

@Composable
fun ShowModalSheet(
    identityViewModel: IdentityListViewModel
)
{
    // Has no dismiss button: the user either taps OK, which calls enableBiometrics, or dismisses
    // by tapping outside or pressing back, which calls dismissBiometricsPrompt.
    AlertDialog(
        onDismissRequest = { identityViewModel.dismissBiometricsPrompt() },
        confirmButton = {
            TextButton(onClick = { identityViewModel.enableBiometrics() }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        icon = { Icon(imageVector = Icons.Outlined.Fingerprint, contentDescription = null) },
        title = { Text(stringResource(android.R.string.dialog_alert_title)) }
    )
}

@Composable
fun ShowContentCard(
    signInVM: SignInViewModel,
    identityViewModel: IdentityListViewModel
)
{
    // The context is read during composition and captured by the click lambda, because
    // LocalContext cannot be read inside a non-composable callback.
    val context = LocalContext.current

    Surface(
        color = MaterialTheme.colorScheme.surfaceVariant,
        shadowElevation = Spacers.cardElevation
    ) {
        // The clickable sits on the whole column, so a tap anywhere in the help text starts
        // sign-in, including on the help link, which has its own click handler.
        Column(modifier = Modifier.clickable { signInVM.startSignIn(context, identityViewModel) }) {
            ShowIdentityHelpText(signInVM)
        }
    }
}

@Composable
fun ShowDeleteIdentityMessage(
    identity: Identity,
    identityViewModel: IdentityListViewModel,
    signInVM: SignInViewModel
)
{
    // The first element of namesToDisplay is used both as the dialog title and as the name put
    // into the message.
    val identityName: String = identity.namesToDisplay.first
    // The message template marks the identity name with "%%"
    val text = stringResource(2132017679).replace("%%", identityName)

    AppTheme {
        // OK calls removeIdentity, while Cancel and an outside tap both call dismissDeleteDialog;
        // the dialog stays only as long as ShowIdentityManagementScreen sees a non-null
        // identityToDelete.
        AlertDialog(
            onDismissRequest = { identityViewModel.dismissDeleteDialog() },
            confirmButton = {
                TextButton(onClick = { identityViewModel.removeIdentity(identity, signInVM) }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { identityViewModel.dismissDeleteDialog() }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(identityName) },
            text = { Text(text) }
        )
    }
}

@Composable
fun ShowIdentityActionIcon(
    identityAction: IdentityAction,
    identity: Identity?,
    identityViewModel: MutableState<Identity?>
)
{
    // Draws the control on the leading side of a row: a drag handle when reordering, a radio
    // button when choosing a default, and nothing for any other action, including NONE.
    when (identityAction)
    {
        IdentityAction.REORDER_LIST ->
        {
            Icon(imageVector = Icons.Outlined.DragIndicator, contentDescription = "")
        }

        IdentityAction.SET_DEFAULT_IDENTITY ->
        {
            // Identities are matched by arn rather than by object identity, so a row stays
            // selected even after the list is reloaded with new Identity instances.
            val isIdentitySelected: Boolean = identityViewModel.value?.arn == identity?.arn

            // Picking a row writes it into the shared MutableState, which re-renders every radio
            // in the list; a null identity with a null state value also counts as selected.
            RadioButton(
                selected = isIdentitySelected,
                onClick = { identityViewModel.value = identity },
                modifier = Modifier.semantics { role = Role.RadioButton }
            )
        }

        else ->
        {
        }
    }
}

@Composable
fun ShowIdentityActionLabel(identityAction: IdentityAction)
{
    // Draws the trailing indicator after the name: an arrow on the plain list pane and a trash
    // icon in remove mode; any other action draws nothing.
    when (identityAction)
    {
        IdentityAction.SHOW_IDENTITY_LIST ->
        {
            Icon(imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = "")
        }

        IdentityAction.REMOVE_IDENTITY ->
        {
            Icon(imageVector = Icons.Outlined.Delete, contentDescription = "")
        }

        else ->
        {
        }
    }
}

@Composable
fun ShowIdentityListSection(
    identityViewModel: IdentityListViewModel,
    identityAction: IdentityAction
)
{
    // Builds the top bar for each editing mode, and each one has a back arrow from
    // ShowIconTextButton. Only SET_DEFAULT_IDENTITY adds a check action, which calls
    // saveDefaultIdentity to save the current pick.
    when (identityAction)
    {
        IdentityAction.REMOVE_IDENTITY ->
        {
            ShowIconTextButton(
                label = stringResource(2132018118),
                identityViewModel = identityViewModel
            )
        }

        IdentityAction.REORDER_LIST ->
        {
            ShowIconTextButton(
                label = stringResource(2132018122),
                identityViewModel = identityViewModel
            )
        }

        IdentityAction.SET_DEFAULT_IDENTITY ->
        {
            ShowIconTextButton(
                label = stringResource(2132018138),
                identityViewModel = identityViewModel,
                content = {
                    IconButton(onClick = { identityViewModel.saveDefaultIdentity() }) {
                        Icon(imageVector = Icons.Outlined.Check, contentDescription = null)
                    }
                }
            )
        }

        else ->
        {
        }
    }
}

@Composable
fun ShowIdentityActionList(
    identityList: List<Identity>,
    identityAction: IdentityAction,
    header: @Composable () -> Unit,
    identityViewModel: IdentityListViewModel,
    signInVM: SignInViewModel
)
{
    // Places the caller-supplied header above the shared identity list; this is used by each
    // editing mode in ShowIdentityManagementScreen.
    AppTheme {
        Column {
            header()
            showSelectableIdentityItem(
                identityList = identityList,
                identityAction = identityAction,
                identityViewModel = identityViewModel,
                signInVM = signInVM
            )
        }
    }
}

@Composable
fun ShowIdentityOverflowMenu(
    viewModel: IdentityListViewModel,
    identityList: List<Identity>
)
{
    // The open or closed state is local and remembered, so the menu starts closed again whenever
    // this composable leaves and re-enters composition.
    val showMenu: MutableState<Boolean> = remember { mutableStateOf(false) }
    // buildMap keeps insertion order, so the items always show in the order remove, set default,
    // sign in with a different identity. Example: with one identity the set-default entry is
    // skipped and the menu shows two items; with three identities it shows all three.
    val menuItems: Map<IdentityAction, ImageVector?> = buildMap {
        put(IdentityAction.REMOVE_IDENTITY, Icons.Outlined.Delete)

        if (identityList.size > 1)
        {
            put(IdentityAction.SET_DEFAULT_IDENTITY, null)
        }

        put(IdentityAction.SIGN_IN_WITH_DIFFERENT_IDENTITY, null)
    }

    Box {
        Icon(
            imageVector = Icons.Outlined.MoreVert,
            contentDescription = stringResource(2132017905),
            modifier = Modifier
                .padding(start = Spacers.medium, top = Spacers.medium, bottom = Spacers.medium)
                .clickable {
                    // The view model is notified before the menu opens, on each tap of the icon.
                    viewModel.onMoreOptionsClicked()
                    showMenu.value = true
                }
                .testTag("more_options")
        )

        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .wrapContentSize()
        ) {
            // Each item first closes the menu and then passes its action to onAction; its label
            // comes from the action's titleRes, and only entries with a non-null icon get a
            // leading icon.
            menuItems.forEach { (action, icon) ->
                DropdownMenuItem(
                    text = { Text(stringResource(action.titleRes)) },
                    onClick = {
                        showMenu.value = false
                        viewModel.onAction(action)
                    },
                    leadingIcon = if (icon != null) {
                        { Icon(imageVector = icon, contentDescription = null) }
                    } else {
                        null
                    }
                )
            }
        }
    }
}

@Composable
fun ShowIdentityListPane(
    identityViewModel: IdentityListViewModel,
    identityList: List<Identity>,
    identityAction: IdentityAction,
    signInVM: SignInViewModel)
{
    // Both flags start as false until their flows emit, so the getting-started link and the help
    // text appear only once the view model reports them.
    val showGettingStarted = identityViewModel.showGettingStarted.collectAsState(false)
    val showSignInHelp = identityViewModel.showSignInHelp.collectAsState(false)

    AppTheme {
        // Top to bottom: overflow menu, identity rows, then the optional getting-started link and
        // help text.
        Column {
            ShowIdentityOverflowMenu(identityViewModel, identityList)
            showSelectableIdentityItem(
                identityList = identityList,
                identityAction = identityAction,
                identityViewModel = identityViewModel,
                signInVM = signInVM
            )
            if (showGettingStarted.value)
            {
                ShowGettingStartedLink(signInVM)
            }
            if (showSignInHelp.value)
            {
                ShowIdentityHelpText(signInVM)
            }
        }
    }
}

@Composable
fun ShowIdentityManagementScreen(
    identityViewModel: IdentityListViewModel,
    signInVM: SignInViewModel
)
{
    // Until the flows emit, the action is NONE and the list is empty, so the when below draws no
    // pane on the first frames.
    val currentAction by identityViewModel.currentAction.collectAsState(IdentityAction.NONE)
    val identityList by identityViewModel.identities.collectAsState(emptyList())

    // Sets the shared default-identity state to the first identity flagged defaultIdentity, or to
    // null when none is flagged or the list is empty. This runs on each recomposition of this
    // function.
    identityViewModel.defaultIdentity.value = identityList.firstOrNull { it.defaultIdentity }

    // System back is taken over only away from the plain list pane and only while identities
    // exist. Example: in REMOVE_IDENTITY with two identities, back calls navigateBack; on
    // SHOW_IDENTITY_LIST, or with an empty list, back goes to the default handler.
    BackHandler(enabled = currentAction != IdentityAction.SHOW_IDENTITY_LIST && identityList.isNotEmpty()) {
        identityViewModel.navigateBack()
    }

    // Each editing mode reuses ShowIdentityActionList with its own header. NONE and any other
    // value draw no pane, but the dialogs below can still show.
    when (currentAction)
    {
        IdentityAction.SHOW_IDENTITY_LIST ->
        {
            ShowIdentityListPane(identityViewModel, identityList, currentAction, signInVM)
        }

        IdentityAction.REMOVE_IDENTITY ->
        {
            ShowIdentityActionList(
                identityList = identityList,
                identityAction = IdentityAction.REMOVE_IDENTITY,
                header = { ShowIdentityListSection(identityViewModel, IdentityAction.REMOVE_IDENTITY) },
                identityViewModel = identityViewModel,
                signInVM = signInVM
            )
        }

        IdentityAction.REORDER_LIST ->
        {
            ShowIdentityActionList(
                identityList = identityList,
                identityAction = IdentityAction.REORDER_LIST,
                header = { ShowIdentityListSection(identityViewModel, IdentityAction.REORDER_LIST) },
                identityViewModel = identityViewModel,
                signInVM = signInVM
            )
        }

        IdentityAction.SET_DEFAULT_IDENTITY ->
        {
            ShowIdentityActionList(
                identityList = identityList,
                identityAction = IdentityAction.SET_DEFAULT_IDENTITY,
                header = { ShowIdentityListSection(identityViewModel, IdentityAction.SET_DEFAULT_IDENTITY) },
                identityViewModel = identityViewModel,
                signInVM = signInVM
            )
        }

        IdentityAction.SIGN_IN_WITH_DIFFERENT_IDENTITY ->
        {
            ShowSignInOptions(signInVM)
        }

        else ->
        {
        }
    }

    // The dialogs come after the pane, so they are drawn over whichever pane is showing; reading
    // .value makes this function recompose when the view model sets or clears them.
    val identityToDelete = identityViewModel.identityToDelete.value
    if (identityToDelete != null)
    {
        // The screen-shown log runs in the composition body, so it runs again on each
        // recomposition while a delete is pending.
        identityViewModel.logScreenShown("signin_delete_dialog_identity", identityToDelete.type.name)
        ShowDeleteIdentityMessage(identityToDelete, identityViewModel, signInVM)
    }

    if (identityViewModel.showBiometricsPrompt.value)
    {
        // The metric and the view event are recorded in the composition body, on each
        // recomposition while the prompt flag is true.
        identityViewModel.analytics.recordMetric(AcmaMetric("a_f_bio_on_scrn_shown"))
        identityViewModel.analytics.recordEvent(AnalyticsEvents.viewEvent(ViewName.VIEW_BIOMETRICS_ALERT))
        ShowIdentityContent(identityViewModel)
    }
}

@Composable
fun ShowIdentityBox(
    modifier: Modifier,
    identity: Identity,
    index: Int,
    identityAction: IdentityAction?,
    isDefaultIdentity: MutableState<Identity?>,
    signInVM: SignInViewModel,
    identityViewModel: IdentityListViewModel,
    onClick: (Identity, Int) -> Unit)
{
    // The name uses the primary color only on the plain list pane, where rows can be tapped to go
    // further; in editing modes it uses onSurface.
    val contentColor = if (identityAction == IdentityAction.SHOW_IDENTITY_LIST)
    {
        MaterialTheme.colorScheme.primary
    }
    else
    {
        MaterialTheme.colorScheme.onSurface
    }

    // The Surface gets the row click, so the whole row is one tap target that reports the identity
    // together with its list position.
    Surface(
        onClick = { onClick(identity, index) },
        modifier = modifier
            .testTag(identity.type.name)
            .semantics(mergeDescendants = true) {
                collectionItemInfo = CollectionItemInfo(rowIndex = index, rowSpan = 1, columnIndex = 0, columnSpan = 1)
            },
        color = MaterialTheme.colorScheme.background
    ) {
        Row(
            modifier = Modifier.padding(Spacers.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null action is mapped to NONE, which shows neither the leading control nor the
            // trailing indicator.
            ShowIdentityActionIcon(identityAction ?: IdentityAction.NONE, identity, isDefaultIdentity)
            Text(
                text = identity.namesToDisplay.first,
                color = contentColor,
                modifier = Modifier.weight(1f)
            )
            ShowIdentityActionLabel(identityAction ?: IdentityAction.NONE)
        }
    }
}

@Composable
fun showSelectableIdentityItem(
    modifier: Modifier = Modifier,
    identityList: List<Identity>,
    identityAction: IdentityAction,
    identityViewModel: IdentityListViewModel,
    signInVM: SignInViewModel)
{
    // Remembers the view model's own defaultIdentity state object, so radio picks in the rows
    // write straight into the view model's state and not into a local copy.
    val selectedIdentity: MutableState<Identity?> = remember { identityViewModel.defaultIdentity }

    LazyColumn(modifier = modifier.testTag("identity_list")) {
        // No item keys are given, so rows are tracked by position, and reordering or removing
        // identities recomposes by index.
        itemsIndexed(identityList) { index, identity ->
            ShowSelectableIdentityListItem(
                identity = identity,
                index = index,
                identityAction = identityAction,
                identityViewModel = selectedIdentity,
                onClick = { clicked, clickedIndex ->
                    identityViewModel.onIdentityClicked(clicked, clickedIndex, identityAction, signInVM)
                },
                listViewModel = identityViewModel,
                signInVM = signInVM
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowSelectableIdentityListItem(
    modifier: Modifier = Modifier,
    identity: Identity,
    index: Int,
    identityAction: IdentityAction?,
    identityViewModel: MutableState<Identity?>,
    onClick: (Identity, Int) -> Unit,
    listViewModel: IdentityListViewModel,
    signInVM: SignInViewModel)
{
    // The callback always returns false, which rejects the dismissed state, so the row slides back
    // instead of leaving the list. Only an end-to-start swipe calls requestRemove; a start-to-end
    // swipe reveals the background but requests nothing.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart)
            {
                listViewModel.requestRemove(identity)
            }
            false
        }
    )

    AppTheme {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = { ShowSwipeActionBackground(dismissState) }
        ) {
            // The same MutableState is passed down as isDefaultIdentity, which is what
            // ShowIdentityActionIcon reads and writes for the radio selection.
            ShowIdentityBox(
                modifier = Modifier,
                identity = identity,
                index = index,
                identityAction = identityAction,
                isDefaultIdentity = identityViewModel,
                signInVM = signInVM,
                identityViewModel = listViewModel,
                onClick = onClick
            )
        }
    }
}

@Composable
fun ShowIdentitySpacer(modifier: Modifier): Unit
{
    // Draws a thin outline-colored divider with small vertical and extra-small horizontal padding
    // around it.
    HorizontalDivider(
        modifier = modifier.padding(
            start = Spacers.extraSmall,
            top = Spacers.small,
            end = Spacers.extraSmall,
            bottom = Spacers.small
        ),
        thickness = Spacers.dividerThickness,
        color = MaterialTheme.colorScheme.outlineVariant
    )
}

@Composable
fun ShowGettingStartedLink(signInVM: SignInViewModel)
{
    // The annotation tag and the link text come from the same string resource.
    val linkTag: String = stringResource(2132017768)

    // The lead-in text and a space use the secondary color and have no annotation; only the part
    // after them is linked.
    val text = buildAnnotatedString {
        pushStyle(SpanStyle(color = MaterialTheme.colorScheme.secondary))
        append(stringResource(2132017317))
        append(" ")
        pop()
        // The annotation is never popped, so the builder closes it at the end of the text, and it
        // covers the link text up to the last character.
        pushStringAnnotation(
            linkTag,
            "https://docs.aws.amazon.com/consolemobileapp/latest/userguide/getting-started.html#step-2-sign-in"
        )
        pushStyle(SpanStyle(color = MaterialTheme.colorScheme.primary))
        append(stringResource(2132017768))
        pop()
    }

    ClickableText(
        text = text,
        style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center),
        onClick = { offset ->
            text.getStringAnnotations(tag = linkTag, start = offset, end = offset)
                .firstOrNull()
                ?.let { signInVM.openLink(it.item) }
        }
    )
}

@Composable
fun ShowSignInButton(labelText: String, identityType: IdentityType, signInVM: SignInViewModel)
{
    // The tag depends on the enum's declaration order. The first two IdentityType values share one
    // tag, the third gets another, and any later value gets an empty tag, so reordering the enum
    // changes which tags tests see.
    val testTag: String = when (identityType.ordinal)
    {
        0, 1 -> "signin_root_iam_button"
        2 -> "signin_federation_button"
        else -> ""
    }

    OutlinedButton(
        onClick = { signInVM.signIn(identityType) },
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        border = BorderStroke(Spacers.borderWidth, MaterialTheme.colorScheme.primary)
    ) {
        Text(text = labelText)
    }
}

@Composable
fun ShowIdentityHelpText(signInVM: SignInViewModel): Unit
{
    // Stacks centered help text above a primary-colored line that calls onHelpClicked when tapped;
    // the spacers set the gaps before and after that line.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2132017642),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )

        Spacer(Modifier.height(Spacers.medium))

        Text(
            text = stringResource(2132018206),
            modifier = Modifier.clickable { signInVM.onHelpClicked() },
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )

        Spacer(Modifier.height(Spacers.small))
    }
}

@Composable
fun ShowSignInOptions(signInVM: SignInViewModel)
{
    // The header is only a medium spacer, which pushes the link and the help text down from the
    // top edge.
    val header: @Composable () -> Unit = {
        Spacer(Modifier.height(Spacers.medium))
    }

    AppTheme {
        Column {
            header()
            ShowGettingStartedLink(signInVM)
            ShowIdentityHelpText(signInVM)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowSwipeActionBackground(dismissState: SwipeToDismissBoxState): Unit
{
    // dismissDirection follows the current drag, so the background redraws as the user swipes one
    // way or the other.
    val direction: SwipeToDismissBoxValue = dismissState.dismissDirection

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.errorContainer, RectangleShape)
            .padding(horizontal = Spacers.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trash icon is shown on the side the swipe uncovers: at the start edge for a
        // start-to-end drag and at the end edge for an end-to-start drag. The middle Spacer,
        // combined with SpaceBetween, holds each icon against its edge.
        if (direction == SwipeToDismissBoxValue.StartToEnd)
        {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(2132017523))
        }

        Spacer(Modifier)

        if (direction == SwipeToDismissBoxValue.EndToStart)
        {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(2132017523))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowIconTextButton(
    label: String,
    identityViewModel: IdentityListViewModel,
    navigationIcon: @Composable () -> Unit = {
        IconButton(onClick = { identityViewModel.navigateBack() }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    },
    content: @Composable () -> Unit = {}
)
{
    AppTheme {
        // TopAppBar is an experimental Material3 API, which is why the function opts in. The
        // content lambda fills the bar's action slot, which is empty by default.
        TopAppBar(
            title = { Text(text = label) },
            navigationIcon = navigationIcon,
            actions = { content() }
        )
    }
}
