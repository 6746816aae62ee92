@file:JvmName("FeedInlineNoticeKt")

package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Single-line non-blocking feed notice.
 *
 * The "AWS Responsible AI Policy" label is detected via substring search and rendered as a
 * link that hands the policy URL to the click callback.
 */
const val FEED_RESPONSIBLE_AI_POLICY_LABEL = "AWS Responsible AI Policy"
const val FEED_RESPONSIBLE_AI_POLICY_URL = "https://aws.amazon.com/ai/responsible-ai/policy/"

@Composable
fun FeedInlineNotice(onLinkClick: ((String) -> Unit)?) {
    val material = colorScheme().material
    val annotatedText = buildFeedNoticeAnnotatedText(Strings.FEED_NON_BLOCKING_NOTICE.localized(), material.primary, onLinkClick)
    Text(
        annotatedText,
        Modifier.fillMaxWidth().padding(start = PADDING_L, end = PADDING_L, bottom = PADDING_M),
        color = material.onSurfaceVariant,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodySmall,
    )
}

fun buildFeedNoticeAnnotatedText(text: String, linkColor: Color, onLinkClick: ((String) -> Unit)?): AnnotatedString {
    // A case-sensitive search for the first occurrence of the label, starting at index 0. It
    // returns a negative value when the label is absent.
    val startIndex = text.indexOf(FEED_RESPONSIBLE_AI_POLICY_LABEL)
    // Without a callback or without the label, the text is returned with no link annotation,
    // so nothing in it is clickable.
    if (onLinkClick == null || startIndex < 0) {
        return AnnotatedString(text)
    }
    // The end is exclusive. For example, with the label at 10 and its length 25, the link
    // covers characters 10 to 34.
    val endIndex = FEED_RESPONSIBLE_AI_POLICY_LABEL.length + startIndex
    return buildAnnotatedString {
        append(text.substring(0, startIndex))
        // Only the label itself carries the link annotation; the callback always receives the
        // fixed policy URL, whatever the annotation carries.
        val link = LinkAnnotation.Url(
            FEED_RESPONSIBLE_AI_POLICY_URL,
            TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
        ) { onLinkClick(FEED_RESPONSIBLE_AI_POLICY_URL) }
        withLink(link) {
            append(text.substring(startIndex, endIndex))
        }
        // When the label ends the text, this appends an empty suffix.
        append(text.substring(endIndex))
    }
}
