/*
 * Displays an image loaded from a string source through an image loader obtained from a
 * Koin-injected provider for the current context. It shows the decoded image on success and the
 * caller's optional content on failure.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import org.koin.compose.koinInject

@Composable
fun ACMASVGImage(
    data: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val svgImageLoaderProvider: SvgImageLoaderProvider = koinInject()
    val request = ImageRequest.Builder(context)
        .data(data)
        .build()
    // The loader is fetched from the provider on each composition, using the same context as the
    // request.
    val svgImageLoader = svgImageLoaderProvider.get(context)
    SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = svgImageLoader,
        modifier = modifier,
        success = { SubcomposeAsyncImageContent() },
        // Falls back to the caller's content when the image cannot be loaded
        error = {
            if (content != null) {
                // When content is null, a failed load renders nothing in the error slot.
                content()
            }
        }
    )
}
