package errorui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.AppTheme
import com.amazon.aws.console.mobile.model.ErrorPage

/**
 * The Kotlin form of app.navigation2.ErrorPageComposables.ErrorPageContent for Kotlin callers:
 * in the app theme, a full-width surface holding a row of the page's
 * image (two fifths of the width) and a column with its title and description (three fifths).
 */
@Composable
fun FullScreenErrorView(page: ErrorPage) {
    AppTheme(false) {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            color = MaterialTheme.colorScheme.background,
        ) {
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp)) {
                Box(modifier = Modifier.weight(2f), contentAlignment = Alignment.Center) {
                    // The title doubles as the image's content description; a page without an
                    // image leaves the box empty.
                    page.image?.let { image ->
                        Image(
                            painter = painterResource(image),
                            contentDescription = stringResource(page.title),
                            alignment = Alignment.Center,
                        )
                    }
                }
                Column(
                    modifier = Modifier.weight(3f).fillMaxWidth().wrapContentHeight().padding(top = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val textModifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
                    Text(
                        text = stringResource(page.title),
                        modifier = textModifier,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Text(
                        text = stringResource(page.description),
                        modifier = textModifier,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
