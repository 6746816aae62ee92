@file:JvmName("LorvoLioScreens")

package app.lorvolio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.Spacers
import app.util.isDarkTheme
import com.amazon.aws.console.mobile.R

// Kotlin form of the first commit's decompiled LorvoLioScreens.java with the lambdas it composes (ErrorPageContent,
// DashboardContent, LoginAlertContent, ToolbarActions 0, ActionSlot 0, LorvoLioButtonContent 1); the Java stays pending.
// Spacers' page sizes (pagePadding, iconTopSpacing, ...) are declared nowhere: the built gaps stand for them.

/** One supported region of the region-not-supported page: its styled location and its id. */
class RegionEntry(val text: AnnotatedString, val key: String)

/** The no-network page: Try again and the refresh button restart the shell, the close icon closes it. */
@Composable
fun internetNotAvailablePage(scope: LorvoLioScope) {
    // The semantics block (l4_2 27) is declared nowhere
    val modifier = Modifier.semantics(mergeDescendants = true) {}.testTag("cloud_shell_internet_loss_page")
    errorPage(
        modifier,
        stringResource(R.string.lorvolio_network_loss),
        { refreshButton(scope) },
        stringResource(R.string.lorvolio_network_loss_title),
        icon = R.drawable.ic_loss_of_network_connection,
        buttonText = stringResource(R.string.try_again),
        onClose = { LorvoLioButtonActions(scope, 2).invoke() },
        onButtonClick = { LorvoLioButtonActions(scope, 3).invoke() },
    )
}

/** The region-not-supported page: the current region in the heading, the supported regions listed below. */
@Composable
fun regionNotSupportedPage(scope: LorvoLioScope, viewModel: LorvoLioViewModel) {
    val modifier = Modifier.semantics(mergeDescendants = true) {}.testTag("cloud_shell_region_not_supported_page")
    val topBarTitle = stringResource(R.string.region_not_supported_title)
    // The region is shown on a new line as "Location (id)" and inserted into the formatted title.
    val heading = String.format(
        stringResource(R.string.region_not_supported_page_title),
        "\n" + viewModel.selectedRegion.location + " (" + viewModel.selectedRegion.id + ")",
    )
    val description = stringResource(R.string.region_not_supported_page_desc)
    val entries = ArrayList<RegionEntry>()
    // Each supported region becomes one bold entry, its location followed by two spaces.
    for (entry in (viewModel.regionStatusCache as Map<*, *>).entries) {
        val text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("${entry.value}  ") }
        }
        entries.add(RegionEntry(text, entry.key as String))
    }
    // regionNotSupportedActions (i1_2 26) is declared nowhere: no action; the button text is empty, so no button shows
    errorPage(
        modifier, topBarTitle, {}, heading, description, entries, R.drawable.ic_loss_of_network_connection, "",
        { LorvoLioButtonActions(scope, 4).invoke() }, { LorvoLioButtonActions(scope, 5).invoke() },
    )
}

/** An error page: the title bar, then the icon, heading, description, the entries and the button. */
@Composable
fun errorPage(
    modifier: Modifier,
    topBarTitle: String,
    actions: @Composable RowScope.() -> Unit = {},
    heading: String,
    description: String = "",
    entries: List<RegionEntry> = emptyList(),
    icon: Int,
    buttonText: String,
    onClose: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // Dark theme uses white content and light theme black; the page backgrounds (declared nowhere) take the bar's colours.
    val dark = isDarkTheme(currentComposer)
    val contentColor = if (dark) Color.White else Color.Black
    val backgroundColor = if (dark) Color.Black else Color.White
    Scaffold(
        modifier,
        topBar = { errorTopBar(topBarTitle, actions, onClose) },
    ) { _ ->
        LazyColumn(
            Modifier.fillMaxSize().background(backgroundColor, RectangleShape).padding(Spacers.DefaultGap.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Spacer(Modifier.height(Spacers.LargeGap.dp))
                Image(painterResource(icon), null)
                Spacer(Modifier.height(Spacers.LargeGap.dp))
                Text(
                    heading,
                    Modifier.padding(bottom = Spacers.Dp8.dp),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = shellStyle(22, FontWeight.Medium),
                )
                Spacer(Modifier.height(Spacers.Dp8.dp))
                // A blank description draws no text.
                if (description.isNotBlank()) {
                    Text(description, color = contentColor, textAlign = TextAlign.Center, style = shellStyle(17, FontWeight.Normal))
                }
            }
            items(entries.size, { entries[it].key }) { Text(entries[it].text, color = contentColor) }
            item {
                Spacer(Modifier.height(Spacers.DefaultGap.dp))
                // An empty label shows only the spacer.
                if (buttonText.isNotEmpty()) {
                    Button(onButtonClick, Modifier.fillMaxWidth()) { androidx.compose.material.Text(buttonText, color = Color.White, textAlign = TextAlign.Center, style = shellStyle(14, FontWeight.Normal)) }
                }
            }
        }
    }
}

/** A style of the shell's own typography (the first commit's TypographyDefaults): the ember font, no letter spacing. */
private fun shellStyle(size: Int, weight: FontWeight) = TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = FontFamily(Font(R.font.ember)), letterSpacing = 0.sp)

/** The error page's title bar: the close icon, the title and the page's actions. */
@Composable
fun errorTopBar(title: String, actions: @Composable RowScope.() -> Unit, onClose: () -> Unit) {
    val dark = isDarkTheme(currentComposer)
    val contentColor = if (dark) Color.White else Color.Black
    val containerColor = if (dark) Color.Black else Color.White
    TopAppBar(
        title = { androidx.compose.material.Text(title) },
        navigationIcon = {
            IconButton(onClose, Modifier.testTag("cloud_shell_close_button")) { Icon(Icons.AutoMirrored.Filled.ExitToApp, "Exit screen") }
        },
        actions = actions,
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = 0.dp,
    )
}

/** LorvoLioButtonContent 1: the refresh button (its variant 0, a second close button, has no caller here). */
@Composable
fun refreshButton(scope: LorvoLioScope) {
    IconButton({ LorvoLioButtonActions(scope, 1).invoke() }, Modifier.testTag("cloud_shell_refresh_button")) {
        Icon(Icons.Filled.Refresh, "reload screen")
    }
}
