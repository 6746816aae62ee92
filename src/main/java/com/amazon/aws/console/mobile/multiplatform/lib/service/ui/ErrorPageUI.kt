package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAFilledButtonTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ROUNDED_BUTTON_CORNER_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformSurfaceColor
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_loss_of_network_connection
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_settings
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_timeout
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/*
 * The full-screen error page with the page's
 * image, title, description and, when the page has action text, a button that runs retryAction,
 * inside the app theme.
 */

@Composable
fun ErrorPageUI(page: ErrorPage, retryAction: () -> Unit = {}) {
    AcmaTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = platformSurfaceColor()) {
            ErrorPageContent(page, retryAction)
        }
    }
}

@Composable
private fun ErrorPageContent(content: ErrorPage, retryAction: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title doubles as the image's content description.
        Image(
            painter = painterResource(getImageId(content.type)),
            contentDescription = content.title,
            modifier = Modifier.padding(bottom = PADDING_XXXL),
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = content.title,
                modifier = Modifier.padding(top = PADDING_L),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = content.description,
                modifier = Modifier.padding(top = PADDING_L),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            val actionText = content.actionText
            if (actionText != null) {
                Spacer(modifier = Modifier.padding(top = PADDING_L))
                ACMAFilledButtonTheme {
                    Button(onClick = retryAction, shape = RoundedCornerShape(ROUNDED_BUTTON_CORNER_SIZE)) {
                        Text(
                            text = actionText,
                            modifier = Modifier.padding(PADDING_M),
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }
        }
    }
}

/** Client and Server errors share the settings image. */
fun getImageId(errorType: ErrorType): DrawableResource = when (errorType) {
    ErrorType.Client, ErrorType.Server -> Res.drawable.ic_settings
    ErrorType.Timeout -> Res.drawable.ic_timeout
    ErrorType.NetworkError -> Res.drawable.ic_loss_of_network_connection
}
