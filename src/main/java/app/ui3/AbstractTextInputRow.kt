/*
 * A base constraint-layout row pairing a title text view with a material text input field, both
 * lateinit and assigned by subclasses before use.
 */
package app.ui3

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText

abstract class AbstractTextInputRow(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var textViewTitle: TextView
    lateinit var textInputEditText: TextInputEditText
}
