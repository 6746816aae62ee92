/*
 * A titled text field: it inflates its layout, looks up the edit text, the text input layout and
 * three text views, and keeps all but the layout in public fields. If any of those children is
 * absent, the constructor throws a NullPointerException naming the missing resource. Once all are
 * found, it gives itself full-width, wrap-content layout params.
 */
package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public class TextFieldView extends ConstraintLayout {
    public final TextInputEditText textInputEditText;
    public final TextView textViewHint;
    public final TextView textViewSubtitle;
    public final TextView textViewTitle;

    public TextFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(2131558620, this);

        // id always holds the id of the lookup in progress, so the exception at the end names the
        // first child that was not found.
        int id = R.id.text_input_edit_text;
        TextInputEditText recyclerView = (TextInputEditText) ViewBindings.findChildViewById(this, R.id.text_input_edit_text);
        if (recyclerView != null) {
            id = R.id.text_input_layout;
            // The TextInputLayout is only checked for presence and is not stored.
            if (((TextInputLayout) ViewBindings.findChildViewById(this, R.id.text_input_layout)) != null) {
                id = R.id.text_view_hint;
                TextView textViewHint = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_hint);
                if (textViewHint != null) {
                    id = R.id.text_view_subtitle;
                    TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_subtitle);
                    if (textViewSubtitle != null) {
                        id = R.id.text_view_title;
                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_title);
                        if (textViewTitle != null) {
                            this.textInputEditText = recyclerView;
                            this.textViewHint = textViewHint;
                            this.textViewSubtitle = textViewSubtitle;
                            this.textViewTitle = textViewTitle;
                            // Sets its own layout params as match-parent width and wrap-content
                            // height.
                            setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                            return;
                        }
                    }
                }
            }
        }
        // Intrinsics.throwJavaNpe throws a NullPointerException carrying the resource name of the
        // missing id.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        throw null;
    }

    public final TextInputEditText getTextInputEditText() {
        return textInputEditText;
    }

    public final TextView getTextViewHint() {
        return textViewHint;
    }

    public final TextView getTextViewSubtitle() {
        return textViewSubtitle;
    }

    public final TextView getTextViewTitle() {
        return textViewTitle;
    }

    public TextFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
