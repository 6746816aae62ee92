package com.amazon.aws.console.mobile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import common.views.text
import com.amazon.aws.console.mobile.views.databinding.IconSplitViewBinding

/*
IconSplitView
IconSplitView is a custom view that shows a title next to an icon title and subtitle.
It provides functions to update the values.
 */
open class IconSplitView : ConstraintLayout {

    private val binding: IconSplitViewBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = IconSplitViewBinding.inflate(LayoutInflater.from(context), this)
        resetContent()
    }

    open fun setTruncated(truncated: Boolean) {
        // Intentionally empty.
    }

    private fun resetContent() {
        // Fills the parent's width and wraps its height, replacing any params set before.
        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        setTitleText("")
        setIconTitleText("")
        setIconSubtitleText("")
    }

    // Hides the icon texts when the value is not a number, otherwise picks the trend icon by its sign.
    private fun updateTrendIcon(text: String) {
        // Only '%' at either end is removed, so "12%" parses to 12, while "12.5%" or "+3 %" give
        // null and hide both icon texts.
        val number = text.trim('%').toIntOrNull()
        if (number == null) {
            binding.textViewIconTitle.visibility = View.GONE
            binding.textViewIconSubtitle.visibility = View.GONE
        } else {
            binding.textViewIconTitle.visibility = View.VISIBLE
            binding.textViewIconSubtitle.visibility = View.VISIBLE
            if (number == 0) {
                // Zero clears every drawable, so no trend arrow is shown for an unchanged value.
                binding.textViewIconTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
            } else if (number < 0) {
                binding.textViewIconTitle.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.iconTrendDown,
                    0,0,0)
            } else {
                binding.textViewIconTitle.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.iconTrendUp,
                    0,0,0)
            }
        }
    }

    fun setTitleText(text: String) {
        binding.textViewTitle.text(text)
    }

    fun setIconTitleText(text: String) {
        // The leading '-' is trimmed from the shown text, so "-12%" displays "12%".
        binding.textViewIconTitle.text(text.trimStart('-'))
        // The full text, not the trimmed display value, is parsed, so the sign still picks the
        // trend icon. For example, "-12%" gives the down icon.
        updateTrendIcon(text)
    }

    fun setIconSubtitleText(text: String) {
        binding.textViewIconSubtitle.text(text)
    }
}
