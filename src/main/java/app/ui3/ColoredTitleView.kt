/*
 * Shows a title, pretty-printing it as JSON when it parses and tinting the first quoted token on
 * each line by its indentation. setTitle parses and reformats the text, then walks the output line
 * by line while keeping a running offset into the whole string. Any exception falls back to the
 * raw text. setBackgroundColor and setTruncated only restyle the inflated layout.
 */
package app.ui3

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazon.aws.console.mobile.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

abstract class ColoredTitleView(context: Context) : ConstraintLayout(context, null, 0) {
    lateinit var textViewTitle: TextView

    private val json: Json = Json { prettyPrint = true }

    init {
        inflate(context, 2131558504, this)
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        textViewTitle = findViewById<TextView>(R.id.textViewTitle)!!
    }

    fun setBackgroundColor(env: String?) {
        val rootLayout = findViewById<View>(R.id.constraintLayoutModuleColoredTitle)!!
        // Only the exact value "hydrogen" picks the first color; null and every other value get
        // the second.
        if (env == "hydrogen") {
            rootLayout.setBackgroundColor(rootLayout.context.getColor(2131100734))
        } else {
            rootLayout.setBackgroundColor(rootLayout.context.getColor(2131100729))
        }
    }
    fun setTitle(data: String) {
        try {
            val formatted = json.encodeToString(JsonElement.serializer(), json.parseToJsonElement(data))

            val colors = intArrayOf(
                Color.parseColor("#9b59b6"),
                Color.parseColor("#3498db"),
                Color.parseColor("#27ae60"),
                Color.parseColor("#e74c3c"),
                Color.parseColor("#e67e22"),
                Color.parseColor("#1abc9c"),
                Color.parseColor("#f39c12")
            )

            val spanned = SpannableString(formatted)
            var searchStart = 0
            val lineBreak = arrayOf("\n")
            for (line in formatted.split(*lineBreak)) {
                if (line.indexOf("\"") != -1){
                    // The indentation of the first quote selects the color
                    val depth = line.indexOf("\"") /2
                    val start = spanned.indexOf("\"", searchStart)
                    // With the default four-space pretty-print indent, a top-level key at column 4
                    // gives depth 2 and color index 1, and deeper levels cycle through the seven
                    // colors.
                    val colorRotation = (depth - 1) % 7
                    val color = colors[colorRotation]
                    val open = start
                    // The span runs from the opening quote through its closing quote, so only the
                    // first quoted token on each line is colored.
                    val close = spanned.indexOf("\"", open+1)
                    spanned.setSpan(
                        ForegroundColorSpan(color),
                        open,
                        close + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // Adding one accounts for the newline that split removed, which keeps searchStart
                // at the start of the next line.
                searchStart += line.length + 1
            }
            textViewTitle.setText(spanned, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            textViewTitle.text = data
        }
    }

    open fun setTruncated(truncated: Boolean) {
        textViewTitle.setSingleLine(truncated)
        textViewTitle.ellipsize = if (truncated) TextUtils.TruncateAt.END else null
    }
}
