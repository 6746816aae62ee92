/*
 * Adapts a checkbox row so list code can push item state into it through setters. Enabled state,
 * selection, click handling and the title all go to the inherited checkbox. A multi-select value
 * tints the checkbox and fills the accessory text. The accessory title and subtitle setters accept
 * a value but change nothing.
 */
package app.epoxy

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import app.ui3.CheckBoxRow
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectValue

class MultiSelectableEventModel(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : CheckBoxRow(context, attrs, defStyleAttr) {
    fun setAccessoryTitle(title: CharSequence?) {
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        materialCheckBox.setOnClickListener(clickListener)
    }

    fun setIsEnabled(isEnabled: Boolean) {
        materialCheckBox.isEnabled = isEnabled
    }

    fun setIsSelected(isSelected: Boolean?) {
        // A null selection counts as unchecked.
        materialCheckBox.isChecked = (isSelected == true)
    }

    fun setMultiSelectValue(value: MultiSelectValue) {
        materialCheckBox.buttonTintList = ColorStateList.valueOf(value.colorValue)
        textViewAccessory.text = value.itemValue
    }


    fun setSubtitle(subtitle: CharSequence) {
    }

    fun setTitle(title: CharSequence) {
        // Single-line mode is turned off so a long title can wrap onto a second line before it is
        // cut off.
        materialCheckBox.isSingleLine = false
        materialCheckBox.maxLines = 2
        materialCheckBox.text = title
    }

    override fun setTruncated(truncated: Boolean) {
        super.setTruncated(truncated)
    }

}
