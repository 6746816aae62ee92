/*
 * Abstract radio-button row whose setTruncated toggles single-line mode on the lateinit button,
 * which must be assigned before that call.
 */
package app.ui3

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton

abstract class RadioButtonRow(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var materialRadioButton: MaterialRadioButton

    open fun setTruncated(truncated: Boolean) {
        materialRadioButton.setSingleLine(truncated)
    }
}
