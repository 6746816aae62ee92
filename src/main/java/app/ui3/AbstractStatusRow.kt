/*
 * A base constraint-layout row showing a title, an accessory text and a description in three text
 * views that a subclass must assign before any setter runs. Setting the accessory text or the
 * status categories recomputes the text colors, so the colors follow the current texts. Setting
 * the description also makes it selectable, and setTruncated switches it between a two-line
 * ellipsized form and unlimited lines.
 */
package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories

import app.util.TextViewBinder

abstract class AbstractStatusRow(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var timestampMillis: Long = 0
    /**
     * The custom setter recolors at once, so the accessory color matches the new positive and
     * negative lists without another setter call.
     */
    var statusCategories: StatusCategories? = null
        set(value) {
            field = value
            updateTextColors()
        }

    fun updateTextColors() {
        // The description takes the first color only when it has text and the title is blank. For
        // example, a description "x" with an empty title gets the first color, and anything else
        // gets the second.
        if (!textViewDescription.text.isNullOrBlank() && textViewTitle.text.isNullOrBlank()) {
            textViewDescription.setTextColor(context.getColor(2131100722))
        } else {
            textViewDescription.setTextColor(context.getColor(2131100724))
        }
        // The accessory is reset to a default first, so text that is no longer in either list
        // loses its earlier highlight.
        textViewAccessory.setTextColor(context.getColor(2131100722))
        // With null categories the default color stays. Positive is tested before negative, so
        // text found in both lists gets the positive color.
        statusCategories?.apply {
            // Accessory text listed as positive or negative gets its own color
            if (positive?.contains(textViewAccessory.text) == true) {
                textViewAccessory.setTextColor(
                    context.getColor(
                        2131100669
                    )
                )
            } else if (negative?.contains(textViewAccessory.text) == true) {
                textViewAccessory.setTextColor(
                    context.getColor(
                        2131100660
                    )
                )
            }
        }
    }

    /**
     * These are lateinit, so calling a setter or updateTextColors before the subclass assigns them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var textViewTitle: TextView
    lateinit var textViewAccessory: TextView
    lateinit var textViewDescription: TextView

    /**
     * Colors are not recomputed here, although the description color depends on whether the title
     * is blank.
     */
    fun setTitleText(text: String) {
        TextViewBinder.bind(textViewTitle, text)
    }

    fun setAccessoryTitleText(text: String) {
        TextViewBinder.bind(textViewAccessory, text)
        updateTextColors()
    }

    fun setDescriptionText(text: String) {
        TextViewBinder.bind(textViewDescription, text)
        setSelectable(isSelectable = true)
    }

    open fun setTruncated(isTruncated: Boolean) {
        if (isTruncated) {
            textViewDescription.ellipsize = TextUtils.TruncateAt.END
            textViewDescription.setMaxLines(2)
        } else {
            textViewDescription.setMaxLines(Int.MAX_VALUE)
            textViewDescription.ellipsize = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setSelectable(isSelectable: Boolean) {
        // Returning true for ACTION_MOVE consumes drags before the text view sees them, while
        // other actions fall through to normal handling. The listener is installed whatever
        // isSelectable is.
        textViewDescription.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        textViewDescription.setTextIsSelectable(isSelectable)
    }

}
