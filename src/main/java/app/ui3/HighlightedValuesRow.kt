/*
 * Fills three fixed highlighted-value views from title, subtitle and type data. setData wraps each
 * triple with no color override and hands off to setDataWithColors, which assigns the values to
 * the views in order.
 */
package app.ui3

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.views.HighlightedValueView
import app.ui3.ZeroKind as HighlightedValueType

abstract class HighlightedValuesRow(context: Context) : ConstraintLayout(context, null, 0) {
    lateinit var highlightedValueView1: HighlightedValueView
    lateinit var highlightedValueView2: HighlightedValueView
    lateinit var highlightedValueView3: HighlightedValueView

    init {
        inflate(context, 2131558434, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        highlightedValueView1 = findViewById<HighlightedValueView>(R.id.highlightedValueView1)!!
        highlightedValueView2 = findViewById<HighlightedValueView>(R.id.highlightedValueView2)!!
        highlightedValueView3 = findViewById<HighlightedValueView>(R.id.highlightedValueView3)!!
    }

    fun setData(values: Array<Triple<String, String, HighlightedValueType>>) {
        // The list is sized to the input length; an empty array leaves all three views hidden.
        val highlightedValues = ArrayList<HighlightedValue>(values.size)
        for (i in 0 until values.size) {
            highlightedValues.add(
                HighlightedValue(
                    values[i].first,
                    values[i].second,
                    values[i].third,
                    colorOverride = null
                )
            )
        }

        setDataWithColors(highlightedValues.toTypedArray())
    }

    fun setDataWithColors(values: Array<HighlightedValue>) {
        val views = arrayOf(highlightedValueView1, highlightedValueView2, highlightedValueView3)
        // Only three views exist, so any values past the third are dropped without error.
        for (i in 0 until views.size) {
            if (i < values.size) {
                // Visibility is reset each time, since an earlier call with fewer values may have
                // hidden this view.
                views[i].visibility = VISIBLE
                views[i].setType(values[i].type)
                views[i].setColorOverride(values[i].colorOverride)

                views[i].setName(values[i].title)

                // The subtitle is passed both as an integer and as text; "42" yields 42, while
                // non-numeric text such as "n/a" yields 0.
                HighlightedValueView.setValueAndColor(views[i],
                    values[i].subtitle.toIntOrNull()
                        ?: 0, values[i].subtitle)
            } else {
                // Unused views are hidden; a later call with more values makes them visible again.
                views[i].visibility = INVISIBLE
            }
        }
    }
}
