/*
 * Renders an `Image` component from a JSON property object. Each of url, fit and variant is
 * resolved as either a literal or a path looked up through the JsonPathReader. fit picks the
 * ContentScale, variant picks the size and clip shape, and accessibility supplies an optional
 * content description. Only URLs that pass an https check go to Coil's SubcomposeAsyncImage; all
 * other URLs, and failed loads, show the "Image unavailable" box.
 */
package app.a2ui

import android.util.Log
import app.a2ui.json.JsonPathReader
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.NamedSource
import app.a2ui.model.PathStringValue
import app.a2ui.model.RuleParser
import app.a2ui.value.DynamicValueParser
import coil3.SingletonImageLoader
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonObject
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage

/** Component type name for `Image` in messages. */
val componentType = NamedSource("Image", componentSource { _, props, _, reader, _ -> RenderImage(props, reader) })

/**
 * Keys outside this set are only logged, never rejected.
 */
private val knownProperties = setOf("url", "fit", "variant", "accessibility")
/**
 * The Int overload is a percentage of the shorter side, so a 100.dp box gets 12.dp corners.
 */
private val cornerShape = RoundedCornerShape(12)
private val defaultSize = 100.dp

@Composable
private fun UnavailableImage(modifier: Modifier, label: String?) {
    // The fallback box carries the same description the image would have, so screen readers still
    // announce it.
    val m = if (label != null) modifier.semantics { contentDescription = label } else modifier
    Box(modifier = m, contentAlignment = Alignment.Center) {
        Text("Image unavailable")
    }
}

@Composable
fun RenderImage(properties: JsonObject, reader: JsonPathReader) {
    // Set difference: keys {url, width} log [width].
    val unexpected = properties.keys - knownProperties
    if (unexpected.isNotEmpty()) Log.i("A2UI", "Image received unexpected properties: $unexpected")

    // Any other parse result, including a missing "url", gives null, which the https check then
    // rejects.
    val url = when (val ref = DynamicValueParser.parse(properties["url"])) {
        is LiteralStringValue -> (ref as LiteralStringValue).value
        is PathStringValue -> reader.getStringValue((ref as PathStringValue).path)
        else -> null
    }
    val fit = when (val ref = DynamicValueParser.parse(properties["fit"])) {
        is LiteralStringValue -> (ref as LiteralStringValue).value
        is PathStringValue -> reader.getStringValue((ref as PathStringValue).path)
        else -> null
    }
    val variant = when (val ref = DynamicValueParser.parse(properties["variant"])) {
        is LiteralStringValue -> (ref as LiteralStringValue).value
        is PathStringValue -> reader.getStringValue((ref as PathStringValue).path)
        else -> null
    }
    // Matching ignores case, so "scaleDown" maps to Fit; null or unknown values such as "cover"
    // fall back to Crop.
    val contentScale = when (fit?.lowercase()) {
        "contain", "scaledown" -> ContentScale.Fit
        "fill" -> ContentScale.FillBounds
        "none" -> ContentScale.None
        else -> ContentScale.Crop
    }
    // avatar gives a 48.dp circle, thumbnail an 80.dp rounded square, and anything else 100.dp.
    val (imageSize, shape) = when (variant?.lowercase()) {
        "avatar" -> 48.dp to CircleShape
        "thumbnail" -> 80.dp to cornerShape
        else -> defaultSize to cornerShape
    }
    // A missing or unparsable accessibility value leaves the label null.
    val label = RuleParser.parseLabelDescription(properties["accessibility"])?.localizeLabel(reader)

    // The placeholder, image and error states share this modifier, so the slot keeps one size
    // across states.
    val containerModifier = Modifier
        .size(imageSize)
        .clip(shape)

    // Only https URLs with a non-empty host part are loaded.
    val isValidRemote = url != null && !url.isBlank() && run {
        val s = url.trim()
        val idx = s.indexOf("://")
        idx > 0 && s.substring(0, idx).lowercase() == "https" && s.substring(idx + 3).takeWhile { it !in "/?#" }.isNotEmpty()
    }
    if (!isValidRemote) {
        UnavailableImage(containerModifier, label)
        return
    }

    val context = LocalContext.current
    // This is Coil's process-wide loader, so its caches are shared across all images.
    val imageLoader = SingletonImageLoader.get(context)
    SubcomposeAsyncImage(
        model = url,
        contentDescription = label,
        imageLoader = imageLoader,
        modifier = containerModifier,
        transform = AsyncImagePainter.DefaultTransform,
        loading = { ShimmerPlaceholder(containerModifier) },
        success = null,
        error = { UnavailableImage(containerModifier, label) },
        alignment = Alignment.Center,
        contentScale = contentScale,
    )
}
