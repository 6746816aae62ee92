/*
 * Builds a full-width list row with a title, an optional subtitle and an optional accessory label.
 * The accessory label's colour depends on its current text and on the status categories set on the
 * row. Every text setter and setStatusCategories recomputes that colour, so the calls can come in
 * any order. Disabling the row greys only the title.
 */
package com.amazon.aws.console.mobile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryResolver
import databinding.RowValueLayoutBinding
import databinding.RowValueViewBinding
import extensions.applyText

open class RowValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this view as the parent attaches the inflated row views directly into this
     * ConstraintLayout.
     */
    private val binding = RowValueViewBinding.inflate(LayoutInflater.from(context), this)

    val backgroundView: View get() = binding.backgroundView
    val textViewTitle: TextView get() = binding.textViewTitle
    val textViewAccessory: TextView get() = binding.textViewAccessory
    val textViewSubtitle: TextView get() = binding.textViewSubtitle

    /**
     * While this is null, the accessory text keeps the default accessory colour.
     */
    private var statusCategories: StatusCategories? = null

    init {
        // Binding the root checks that the inflated layout has the expected views.
        RowValueLayoutBinding.bind(binding.root)
        // Sets the row's size to full width and content height, and hides the subtitle and
        // accessory until they are given text.
        resetViewState()
    }

    private fun resetViewState() {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textViewSubtitle.visibility = View.GONE
        textViewAccessory.visibility = View.GONE
    }

    /**
     * The colour is reset to the default accessory colour first, so a status colour from earlier
     * text does not stay when new text no longer resolves. For example, if one text resolves to
     * Positive and the next resolves to nothing, the label goes back to the default colour.
     */
    private fun applyAccessoryColor() {
        textViewAccessory.setTextColor(ContextCompat.getColor(context, RowColors.accessoryText))
        statusCategories?.let { categories ->
            StatusCategoryResolver.resolve(categories, textViewAccessory.text.toString())?.let { category ->
                when (category) {
                    StatusCategory.Positive -> textViewAccessory.setTextColor(ContextCompat.getColor(context, RowColors.positive))
                    StatusCategory.Negative -> textViewAccessory.setTextColor(ContextCompat.getColor(context, RowColors.negative))
                    // Inactive reuses the primary text colour. Any other category keeps the
                    // default accessory colour set above.
                    StatusCategory.Inactive -> textViewAccessory.setTextColor(ContextCompat.getColor(context, RowColors.primaryText))
                    else -> {}
                }
            }
        }
    }

    fun setStatusCategories(categories: StatusCategories?) {
        statusCategories = categories
        applyAccessoryColor()
    }

    /**
     * When true, the title is limited to a single line. Subclasses may override this.
     */
    open fun setTruncated(isTruncated: Boolean) {
        textViewTitle.isSingleLine = isTruncated
    }

    fun setAccessoryTitleText(text: String) {
        applyText(textViewAccessory, text)
        applyAccessoryColor()
    }

    fun setRowEnabled(enabled: Boolean) {
        // Only the title colour follows the enabled state. The subtitle and accessory colours are
        // left unchanged.
        isEnabled = enabled
        if (isEnabled) {
            textViewTitle.setTextColor(ContextCompat.getColor(context, RowColors.primaryText))
        } else {
            textViewTitle.setTextColor(ContextCompat.getColor(context, RowColors.disabledText))
        }
    }

    fun setSubtitleText(text: String) {
        applyText(textViewSubtitle, text)
        applyAccessoryColor()
    }

    fun setTitleText(text: String) {
        applyText(textViewTitle, text)
        applyAccessoryColor()
    }
}
