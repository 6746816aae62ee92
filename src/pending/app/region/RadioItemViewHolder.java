/*
 * Recycler view holder that checks, at construction, that the item view holds four guidelines, a
 * radio button and a title text view. It binds only the radio button and text view. The guidelines
 * are checked for presence but not stored. If any lookup returns null, it builds an error naming
 * the first missing resource and never finishes construction.
 */
package app.region;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.x1_2;

import com.amazon.aws.console.mobile.R;

import app.binding.RadioItemBinding;

import gm.a7_2;

public final class RadioItemViewHolder extends x1_2 {
    public final RadioItemBinding binding;
    public final View itemView;

    public RadioItemViewHolder(View view) {
        super(view);
        this.itemView = view;
        // missingId is advanced just before each lookup, so on failure it names the view that was
        // absent. If guidelineEnd is missing, for example, the message names guidelineEnd.
        int missingId = R.id.guidelineBottom;
        if (((Guideline) a7_2.a(view, (int) R.id.guidelineBottom)) != null) {
            missingId = R.id.guidelineEnd;
            if (((Guideline) a7_2.a(view, (int) R.id.guidelineEnd)) != null) {
                missingId = R.id.guidelineStart;
                if (((Guideline) a7_2.a(view, (int) R.id.guidelineStart)) != null) {
                    missingId = R.id.guidelineTop;
                    if (((Guideline) a7_2.a(view, (int) R.id.guidelineTop)) != null) {
                        missingId = R.id.radioButton;
                        RadioButton radioButton = (RadioButton) a7_2.a(view, (int) R.id.radioButton);
                        if (radioButton != null) {
                            missingId = R.id.textViewTitle;
                            TextView textView = (TextView) a7_2.a(view, (int) R.id.textViewTitle);
                            if (textView != null) {
                                // The cast throws ClassCastException when the root isn't a
                                // ConstraintLayout, before the binding is assigned.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                this.binding = new RadioItemBinding(radioButton, textView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        ht.e_2.k("Missing required view with ID: ".concat(resourceName));
        // If ht.e_2.k returns, throwing null raises a NullPointerException, so no holder is ever
        // built without a binding.
        throw null;
    }
}
