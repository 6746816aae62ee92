/*
 * Statistic row that inflates ae_statistic_row into itself, verifies each required view, wraps
 * them in a StatisticRowBinding, and exposes the grid and description views. The constructor sets
 * the secondary background and zeroes the grid's four guidelines. The title is colored by status:
 * setTitleText and setStatusCategories both end in updateTextColors, so the color is recomputed
 * whichever is called last. A title listed as positive turns green, one listed as negative turns
 * red, and anything else stays primary.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;
import com.amazon.aws.console.mobile.views.RowStatisticGridView;

import app.binding.FragmentViewBinding;
import app.binding.StatisticRowBinding;

import app.util.TextViewBinder;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.List;

public abstract class StatisticRowView extends ConstraintLayout {
    public final StatisticRowBinding binding;
    public final RowStatisticGridView rowStatisticGridView;
    public final TextView descriptionView;
    /**
     * Null until setStatusCategories is called; while it is null, updateTextColors leaves the
     * title in the primary color.
     */
    public StatusCategories statusCategories;

    public StatisticRowView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.ae_statistic_row, this);
        // i holds the ID being looked up, so a view that cannot be found is named in the error
        // thrown at the end.
        int i = R.id.grid_view;
        RowStatisticGridView rowStatisticGridView = (RowStatisticGridView) ViewBindings.findChildViewById(this, R.id.grid_view);
        if (rowStatisticGridView != null) {
            i = R.id.text_view_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_description);
            if (textView != null) {
                i = R.id.text_view_subtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_subtitle);
                if (textView2 != null) {
                    i = R.id.text_view_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_title);
                    if (textView3 != null) {
                        i = R.id.va_statistic_row;
                        // va_statistic_row is only checked for presence and not kept.
                        if (ViewBindings.findChildViewById(this, R.id.va_statistic_row) != null) {
                            this.binding = new StatisticRowBinding(this, rowStatisticGridView, textView, textView2, textView3);
                            FragmentViewBinding.bindGuidelines(this);
                            this.rowStatisticGridView = rowStatisticGridView;
                            this.descriptionView = textView;
                            setBackgroundColor(getContext().getColor(R.color.secondaryBackground));
                            // Zero the grid's guideline offsets.
                            ConstraintSet constraintSet = new ConstraintSet();
                            // Cloning first copies the grid's existing constraints, so applyTo
                            // changes only the four guideline positions.
                            constraintSet.clone(rowStatisticGridView);
                            // End and bottom guidelines are measured from the far edge, start and
                            // top from the near edge, so with zero offsets all four lie on the
                            // grid's own edges.
                            constraintSet.setGuidelineEnd(rowStatisticGridView.getGuidelineEnd().getId(), 0);
                            constraintSet.setGuidelineBegin(rowStatisticGridView.getGuidelineStart().getId(), 0);
                            constraintSet.setGuidelineEnd(rowStatisticGridView.getGuidelineBottom().getId(), 0);
                            constraintSet.setGuidelineBegin(rowStatisticGridView.getGuidelineTop().getId(), 0);
                            constraintSet.applyTo(rowStatisticGridView);
                            return;
                        }
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        throw null;
    }

    public final RowStatisticGridView getRowStatisticGridView() {
        return this.rowStatisticGridView;
    }

    public final TextView getTextViewDescription() {
        return this.descriptionView;
    }

    public final void updateTextColors() {
        StatisticRowBinding statisticRowBinding = this.binding;
        TextView textView = statisticRowBinding.secondText;
        // The color is reset to primary first, so a title that matches neither list drops an
        // earlier green or red.
        textView.setTextColor(getContext().getColor(R.color.primary));
        StatusCategories statusCategories = this.statusCategories;
        if (statusCategories != null) {
            List<String> positive = statusCategories.getPositive();
            // The positive list is checked first and returns, so text found in both lists turns
            // green; a null list is skipped.
            if (positive != null && CollectionsKt.contains(positive, textView.getText())) {
                textView.setTextColor(getContext().getColor(R.color.green));
                return;
            }
            List<String> negative = statusCategories.getNegative();
            // The match is by equality with the displayed title text; for example, with negative
            // holding "ALARM", a title of "ALARM" turns red.
            if (negative != null && CollectionsKt.contains(negative, textView.getText())) {
                textView.setTextColor(getContext().getColor(R.color.red));
            }
        }
    }

    public final void setStatusCategories(StatusCategories statusCategories) {
        // Stored before recoloring so updateTextColors reads the new lists.
        this.statusCategories = statusCategories;
        updateTextColors();
    }

    public final void setSubtitleText(String text) {
        TextViewBinder.bind(this.binding.firstText, text);
    }

    public final void setTitleText(String text) {
        // Set directly rather than through TextViewBinder, then recolored against the current
        // categories.
        this.binding.secondText.setText(text);
        updateTextColors();
    }
}
