/*
 * Implements three suspending text field actions chosen by caseId: handing the current selection
 * to a classifier, cutting the selection to the clipboard, and pasting clipboard text. Cut and
 * paste both rebuild the field text from the parts before and after the selection and send a new
 * value with a collapsed cursor through the controller's onValueChange. After that, they reset the
 * handle state and set the undo state's forceSnapshot flag. Paste also turns annotations carrying
 * the Compose SpanStyle key back into SpanStyle ranges by reading tagged fields from a parcel.
 */
package app.actions2

import android.text.Annotation
import android.text.Spanned
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import i1.SpanStyleDecoder
import i1.createClipEntry

/**
 * Suspending blocks of the text field controller: selection processing, cut and paste.
 * [caseId] selects which block runs.
 */
class ClipboardPasteCoroutine(
    private val controller: AccountRepository,
    private val caseId: Int,
) {

    /**
     * caseId 0 runs the classifier case and 1 the cut case; every other value, negative ones
     * included, runs the paste case.
     */
    suspend operator fun invoke(argument: Any?) {
        when (caseId) {
            0 -> runOffsetCase()
            1 -> runCutCase()
            else -> runPasteCase()
        }
    }

    /** Hands the current selected text and its range to the controller's classifier. */
    internal suspend fun runOffsetCase() {
        // Waits on the controller before reading its selection; a missing selection or a null
        // selectionClassifier ends the call with no effect.
        controller.awaitReady()
        val (text, range) = AccountRepository.selectedTextWithRange(controller) ?: return
        val classifier = controller.selectionClassifier ?: return
        classifier.processSelection(text, range)
    }

    /** Removes the selected text from the field and puts it on the clipboard. */
    internal suspend fun runCutCase() {
        // Cut acts only on a non-collapsed selection in an editable field; otherwise selectedText
        // stays null and neither the field nor the clipboard changes.
        val selectedText: AnnotatedString?
        if (!controller.value.selection.collapsed && controller.editable) {
            selectedText = controller.value.getSelectedText()
            // Both halves use the full text length as their limit, so nothing outside the
            // selection is lost, and joining them drops exactly the selected span. Example:
            // "abcdef" with selection 1..4 gives "a" and "ef", so remaining is "aef".
            val before = controller.value.getTextBeforeSelection(controller.value.annotatedString.text.length)
            val after = controller.value.getTextAfterSelection(controller.value.annotatedString.text.length)
            val builder = AnnotatedString.Builder(before)
            builder.append(after)
            val remaining = builder.toAnnotatedString()
            // selection.min keeps a backward selection correct, placing the cursor where the cut
            // text began; in the example it lands at 1.
            val start = controller.value.selection.min
            controller.onValueChange.invoke(
                AccountRepository.createTextFieldValue(
                    remaining,
                    TextRange(start, start)
                )
            )
            controller.handleState = HandleState.None
            controller.undoState.forceSnapshot = true
        } else {
            selectedText = null
        }
        // The clipboard is written only after the field update; with a null clipboard the text is
        // removed but not copied.
        if (selectedText != null) {
            val clipboard = controller.clipboard
            if (clipboard != null) {
                clipboard.setClipEntry(createClipEntry(selectedText))
            }
        }
    }

    /** Paste case: parse the clipboard into a styled snippet and insert it at the selection. */
    internal suspend fun runPasteCase() {
        val manager = controller.clipboard ?: return
        val clip = manager.getClipEntry() ?: return
        // Only the first clip item is read; an item with no text gives null, so nothing is
        // inserted.
        val item = clip.clipData.getItemAt(0)
        val cs = item?.text
        val copiedAnnotated: AnnotatedString? = if (cs == null) {
            null
        } else if (cs !is Spanned) {
            AnnotatedString(cs.toString())
        } else {
            // Every Annotation span over the whole text is examined, but only those with the
            // SpanStyle key are converted, each keeping its own start and end offsets.
            val annotations = cs.getSpans(0, cs.length, Annotation::class.java)
            val type = ArrayList<AnnotatedString.Range<SpanStyle>>()
            for (annotation in annotations) {
                if (annotation.key == "androidx.compose.text.SpanStyle") {
                    val spanStart = cs.getSpanStart(annotation)
                    val spanEnd = cs.getSpanEnd(annotation)
                    val decoder = SpanStyleDecoder(annotation.value)
                    val parcel = decoder.parcel
                    // Fields the encoded value never mentions keep these defaults: Unspecified
                    // color, background, font size and letter spacing, and null for the rest.
                    var color = Color.Unspecified
                    var fontSize = TextUnit.Unspecified
                    var background = color
                    var letterSpacing = fontSize
                    var fontWeight: FontWeight? = null
                    var fontStyle: FontStyle? = null
                    var fontSynthesis: FontSynthesis? = null
                    var fontFeatureSettings: String? = null
                    var baselineShift: BaselineShift? = null
                    var textGeometricTransform: TextGeometricTransform? = null
                    var textDecoration: TextDecoration? = null
                    var shadow: Shadow? = null
                    // Each entry is a tag byte followed by its value; a truncated value ends decoding.
                    decode@ while (parcel.dataAvail() > 1) {
                        // A tag with no branch is skipped without reading a value, so the
                        // following byte is then read as the next tag.
                        when (parcel.readByte().toInt()) {
                            1 -> {
                                // Each guard checks that the bytes the value needs remain after
                                // the tag: 8 for a color, 5 for a TextUnit, 4 for an int or float.
                                // Too few stops the whole loop and keeps the fields decoded so
                                // far.
                                if (parcel.dataAvail() < 8) break@decode
                                color = decoder.readColor()
                            }
                            2 -> {
                                if (parcel.dataAvail() < 5) break@decode
                                fontSize = decoder.readTextUnit()
                            }
                            3 -> {
                                if (parcel.dataAvail() < 4) break@decode
                                fontWeight = FontWeight(parcel.readInt())
                            }
                            4 -> {
                                if (parcel.dataAvail() < 1) break@decode
                                fontStyle = if (parcel.readByte().toInt() == 1) FontStyle.Italic else FontStyle.Normal
                            }
                            5 -> {
                                if (parcel.dataAvail() < 1) break@decode
                                // Byte 0 maps to None, 1 to All, 2 to Weight and 3 to Style; any
                                // other byte falls back to None.
                                fontSynthesis = when (parcel.readByte().toInt()) {
                                    0 -> FontSynthesis.None
                                    1 -> FontSynthesis.All
                                    3 -> FontSynthesis.Style
                                    2 -> FontSynthesis.Weight
                                    else -> FontSynthesis.None
                                }
                            }
                            6 -> fontFeatureSettings = parcel.readString()
                            7 -> {
                                if (parcel.dataAvail() < 5) break@decode
                                letterSpacing = decoder.readTextUnit()
                            }
                            8 -> {
                                if (parcel.dataAvail() < 4) break@decode
                                baselineShift = BaselineShift(parcel.readFloat())
                            }
                            9 -> {
                                if (parcel.dataAvail() < 8) break@decode
                                val scaleX = parcel.readFloat()
                                val skewX = parcel.readFloat()
                                textGeometricTransform = TextGeometricTransform(scaleX, skewX)
                            }
                            10 -> {
                                if (parcel.dataAvail() < 8) break@decode
                                background = decoder.readColor()
                            }
                            11 -> {
                                if (parcel.dataAvail() < 4) break@decode
                                // Bit 0 means underline and bit 1 line-through. Example: mask 3
                                // sets both and combines them, mask 2 gives LineThrough alone,
                                // mask 0 gives None.
                                val mask = parcel.readInt()
                                val lineThrough = (mask and 2) != 0
                                val underline = (mask and 1) != 0
                                textDecoration = if (lineThrough && underline) {
                                    TextDecoration.combine(
                                        listOf(TextDecoration.LineThrough, TextDecoration.Underline)
                                    )
                                } else if (lineThrough) {
                                    TextDecoration.LineThrough
                                } else if (underline) {
                                    TextDecoration.Underline
                                } else {
                                    TextDecoration.None
                                }
                            }
                            12 -> {
                                // 20 bytes cover the shadow color (8) plus three 4-byte floats for
                                // offset X, offset Y and blur radius.
                                if (parcel.dataAvail() < 20) break@decode
                                val shadowColor = decoder.readColor()
                                val offsetX = parcel.readFloat()
                                val offsetY = parcel.readFloat()
                                val blurRadius = parcel.readFloat()
                                shadow = Shadow(shadowColor, Offset(offsetX, offsetY), blurRadius)
                            }
                        }
                    }
                    // One range is added per matching annotation, even when decoding stopped
                    // early; font family and locale list are never restored.
                    type.add(
                        AnnotatedString.Range(
                            SpanStyle(
                                color = color,
                                fontSize = fontSize,
                                fontWeight = fontWeight,
                                fontStyle = fontStyle,
                                fontSynthesis = fontSynthesis,
                                fontFamily = null,
                                fontFeatureSettings = fontFeatureSettings,
                                letterSpacing = letterSpacing,
                                baselineShift = baselineShift,
                                textGeometricTransform = textGeometricTransform,
                                localeList = null,
                                background = background,
                                textDecoration = textDecoration,
                                shadow = shadow
                            ),
                            spanStart,
                            spanEnd
                        )
                    )
                }
            }
            AnnotatedString(cs.toString(), type, emptyList())
        }
        // A read-only field gets nothing inserted.
        if (copiedAnnotated != null && controller.editable) {
            // The clip replaces the selection as text before it, then the clip, then text after
            // it. Example: "hello world" with 6..11 selected and "there" pasted gives "hello " +
            // "there" + "", that is "hello there".
            val selection = controller.value.getTextBeforeSelection(controller.value.annotatedString.text.length)
            val builder = AnnotatedString.Builder(selection)
            builder.append(copiedAnnotated)
            val d = builder.toAnnotatedString()
            val selection2 = controller.value.getTextAfterSelection(controller.value.annotatedString.text.length)
            val builder2 = AnnotatedString.Builder(d)
            builder2.append(selection2)
            val updatedAnnotatedString = builder2.toAnnotatedString()
            // The cursor goes right after the inserted text, at selection.min plus the pasted
            // length; in the example 6 + 5 = 11.
            val f = controller.value.selection.min
            val offset =
                (copiedAnnotated.text.length + f).let { TextRange(it, it) }
            controller.onValueChange.invoke(
                AccountRepository.createTextFieldValue(
                    updatedAnnotatedString,
                    offset
                )
            )
            // As with cut, the handle state is reset and forceSnapshot is set after the new value
            // is sent.
            controller.handleState = HandleState.None
            controller.undoState.forceSnapshot = true
        }
    }
}
