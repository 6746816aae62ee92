/*
 * Builds a region list row binding by looking up child views by id in a fixed order. The four
 * guidelines are only checked for presence. The subtitle, title and slate views go into the
 * RegionItemViewBinding. If any lookup returns null, the constructor throws, so a holder never
 * exists without a complete binding.
 */
package app.region3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import databinding.RegionItemViewBinding;

import com.amazon.aws.console.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class RegionRowHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final RegionItemViewBinding binding;

    public RegionRowHolder(View v) {
        super(v);
        this.itemView = v;
        // id is reassigned before each lookup, so when one fails it still holds that view's id.
        // For example, a missing textViewTitle reports textViewTitle's resource name, not an
        // earlier one.
        int id = R.id.guidelineBottom;
        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(v, id);
        if (guidelineBottom != null) {
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(v, id);
            if (guidelineEnd != null) {
                id = R.id.guidelineStart;
                Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(v, id);
                if (guidelineStart != null) {
                    id = R.id.guidelineTop;
                    Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(v, id);
                    if (guidelineTop != null) {
                        id = R.id.textViewSubtitle;
                        TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(v, id);
                        if (textViewSubtitle != null) {
                            id = R.id.textViewTitle;
                            TextView title = (TextView) ViewBindings.findChildViewById(v, id);
                            if (title != null) {
                                id = R.id.viewSlate;
                                View slate = ViewBindings.findChildViewById(v, id);
                                if (slate != null) {
                                    // The cast throws ClassCastException if the row root is not a
                                    // ConstraintLayout, even though the cast result is not used.
                                    ConstraintLayout view = (ConstraintLayout) v;
                                    this.binding = new RegionItemViewBinding(textViewSubtitle, title, slate);
                                    return;

                                }
                            }

                        }
                    }

                }
            }

        }

        // throwJavaNpe throws a NullPointerException with this message. The throw after it is
        // never reached; it only ends the constructor abruptly, so Java accepts that the final
        // field binding was not assigned on this path.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        throw null;
    }
}
