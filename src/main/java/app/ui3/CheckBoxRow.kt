package app.ui3

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView

abstract class CheckBoxRow(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var materialCheckBox: MaterialCheckBox
    lateinit var textViewAccessory: MaterialTextView

    /**
     * Sets whether the checkbox label is kept to a single line; passing false lets it wrap.
     */
    open fun setTruncated(truncated: Boolean) {
        materialCheckBox.setSingleLine(truncated)
    }
}
