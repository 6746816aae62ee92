package app.composable

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.components.v4_2.textUnit

/**
 * material3 Text and ProvideTextStyle as the Java code calls them: colors and text units come as
 * their packed Long values, the overflow as its Int value, and the trailing Int is the mask of the
 * arguments left at their defaults, numbered as in material3's Text (0 text, 1 modifier, 2 color,
 * 4 fontSize, 5 fontStyle, 6 fontWeight, 7 fontFamily, 8 letterSpacing, 10 textAlign, 11 lineHeight,
 * 12 overflow, 13 softWrap, 14 maxLines, 15 minLines, then inlineContent 16, onTextLayout 17 and
 * style 18 for an AnnotatedString, style 17 for a String).
 */
object j9_2 {

    /** Text(String). */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (defaults and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                color = if (defaults and (1 shl 2) != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = if (defaults and (1 shl 4) != 0) TextUnit.Unspecified else textUnit(fontSize),
                fontStyle = if (defaults and (1 shl 5) != 0) null else fontStyle,
                fontWeight = if (defaults and (1 shl 6) != 0) null else fontWeight,
                fontFamily = if (defaults and (1 shl 7) != 0) null else fontFamily,
                letterSpacing = if (defaults and (1 shl 8) != 0) TextUnit.Unspecified else textUnit(letterSpacing),
                textAlign = if (defaults and (1 shl 10) != 0) null else textAlign,
                lineHeight = if (defaults and (1 shl 11) != 0) TextUnit.Unspecified else textUnit(lineHeight),
                overflow = if (defaults and (1 shl 12) != 0) TextOverflow.Clip else textOverflow(overflow),
                softWrap = if (defaults and (1 shl 13) != 0) true else softWrap,
                maxLines = if (defaults and (1 shl 14) != 0) Int.MAX_VALUE else maxLines,
                minLines = if (defaults and (1 shl 15) != 0) 1 else minLines,
                style = if (defaults and (1 shl 17) != 0 || style == null) LocalTextStyle.current else style,
            )
        }
        t_2.run(composer, content)
    }

    /** Text(AnnotatedString). */
    @JvmStatic
    @JvmName("c")
    fun c(
        text: AnnotatedString,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (defaults and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                color = if (defaults and (1 shl 2) != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = if (defaults and (1 shl 4) != 0) TextUnit.Unspecified else textUnit(fontSize),
                fontWeight = if (defaults and (1 shl 6) != 0) null else fontWeight,
                letterSpacing = if (defaults and (1 shl 8) != 0) TextUnit.Unspecified else textUnit(letterSpacing),
                textAlign = if (defaults and (1 shl 10) != 0) null else textAlign,
                lineHeight = if (defaults and (1 shl 11) != 0) TextUnit.Unspecified else textUnit(lineHeight),
                overflow = if (defaults and (1 shl 12) != 0) TextOverflow.Clip else textOverflow(overflow),
                softWrap = if (defaults and (1 shl 13) != 0) true else softWrap,
                maxLines = if (defaults and (1 shl 14) != 0) Int.MAX_VALUE else maxLines,
                minLines = if (defaults and (1 shl 15) != 0) 1 else minLines,
                inlineContent = if (defaults and (1 shl 16) != 0 || inlineContent == null) mapOf() else inlineContent,
                onTextLayout = if (defaults and (1 shl 17) != 0 || onTextLayout == null) ({}) else onTextLayout,
                style = if (defaults and (1 shl 18) != 0 || style == null) LocalTextStyle.current else style,
            )
        }
        t_2.run(composer, content)
    }

    /** ProvideTextStyle. */
    @JvmStatic
    fun a(value: TextStyle, content: @Composable () -> Unit, composer: Composer, changed: Int) {
        val provided: @Composable () -> Unit = { ProvideTextStyle(value, content) }
        t_2.run(composer, provided)
    }

    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
