/*
 * Builds a URL search screen on top of QrScannerViewModel, with a text field, a filtered list of
 * URLs below it, and a description with a tappable trust-settings link. A one-time effect loads
 * the URLs and shows a spinner until loading ends. A lifecycle observer also clears the spinner
 * whenever the screen resumes. On each edit, the field updates the search text, marks the screen
 * changed and recomputes the matches. It also sets the error flag through updateUrlError. The
 * editor and the spinner each replace the whole screen while their flags are set.
 */
package app.federation.screen

import android.webkit.URLUtil
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.amazon.aws.console.mobile.R
import app.util.Container
import app.scanner.EditScreen
import app.signin3.QrScannerViewModel

@Composable
fun showRegionSuggestions(viewModel: QrScannerViewModel) {
    // Keyed by the empty string and saved with TextFieldValue.Saver, so the typed text survives
    // recreation while the plain remember states below start over.
    val searchText = rememberSaveable("", stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    val isError = remember { mutableStateOf(false) }
    // Holds the list that viewModel.urls returned at first composition.
    val urls = remember { mutableStateOf(viewModel.urls) }
    val hasChanges = remember { mutableStateOf(false) }
    val showSuggestions = remember { mutableStateOf(true) }
    // Substring match on the raw text: an empty search matches every URL, since contains("") is
    // true.
    var filteredUrls = urls.value.filter { it.contains(searchText.value.text) }
    val showEditor = rememberSaveable { mutableStateOf(false) }
    val isLoading = rememberSaveable { mutableStateOf(false) }
    // Unit key runs this once per entry into composition; the spinner stays up while loadUrls
    // suspends.
    LaunchedEffect(Unit) {
        isLoading.value = true
        viewModel.loadUrls()
        isLoading.value = false
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is registered per owner and removed on dispose or owner change; ON_RESUME
    // forces the spinner off.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                isLoading.value = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The editor takes precedence over loading and the list; its callback is the only place shown
    // that clears showEditor.
    if (showEditor.value) {
        EditScreen(viewModel) { showEditor.value = false }
        return
    }
    if (isLoading.value) {
        Container { CircularProgressIndicator() }
        return
    }
    Container {
        Column {
            showDescription(viewModel)
            TextField(
                value = searchText.value,
                onValueChange = { value ->
                    searchText.value = value
                    hasChanges.value = true
                    filteredUrls = urls.value.filter { it.contains(value.text) }
                    updateUrlError(viewModel, isError, value.text)
                },
                isError = isError.value,
            )
            if (showSuggestions.value) {
                filteredUrls.forEach { url -> Text(url) }
            }
        }
    }
}

/**
 * Writes into the caller's error state instead of returning a value.
 */
fun updateUrlError(viewModel: QrScannerViewModel, isError: MutableState<Boolean>, input: String) {
    val selectedDataSource = input.trim()
    // The input is flagged only when non-blank and invalid once normalized; "   " trims to empty
    // and clears the error.
    val canDestroyBuild = selectedDataSource.isNotEmpty()
        && !URLUtil.isValidUrl(viewModel.normalizeUrl(selectedDataSource))
    isError.value = canDestroyBuild
}

@Composable
fun showDescription(viewModel: QrScannerViewModel) {
    Column {
        SelectionContainer {
            Text(stringResource(R.string.lorvolio_edit_trust_description))
        }
        // One span from 0 to the full length colours the whole string, and a click anywhere on it
        // calls openTrustSettings.
        val selectedDataSource = stringResource(R.string.lorvolio_edit_trust)
        val linkText = AnnotatedString(
            selectedDataSource,
            listOf(
                AnnotatedString.Range(
                    SpanStyle(color = MaterialTheme.colorScheme.primary),
                    0,
                    selectedDataSource.length,
                )
            ),
        )
        ClickableText(
            text = linkText,
            style = MaterialTheme.typography.bodyMedium,
            onClick = { viewModel.openTrustSettings() },
        )
    }
}
