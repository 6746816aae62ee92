package app.ui3;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType;
import com.amazon.aws.console.mobile.views.LegacyRowView;
import com.amazon.aws.console.mobile.views.StatisticView;

import app.accessibility.AccessibilityUtils;
import app.binding.FragmentViewBinding;
import app.binding.StatisticRowViewBinding;
import app.statistic.StatisticViewBinding;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a list of statistic views that starts with the one from the layout. chainStatistics places
 * every later view beside the view before it.
 */
public abstract class StatisticRowView2 extends LegacyRowView {
    public final ArrayList<StatisticView> statisticViews = new ArrayList<StatisticView>();
    public final StatisticRowViewBinding binding;
    public final ConstraintSet secondaryConstraints;

    public StatisticRowView2(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(2131558614, this);
        int missingId = 2131362082;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, 2131362082);
        if (linearLayout != null) {
            missingId = 2131362498;
            StatisticView statisticView = (StatisticView) ViewBindings.findChildViewById(this, 2131362498);
            if (statisticView != null) {
                this.binding = new StatisticRowViewBinding(this, linearLayout, statisticView);
                FragmentViewBinding.bindGuidelines(this);
                StatisticViewBinding.attach(this);
                // The title is limited to two lines.
                getTextViewTitle().setMaxLines(2);
                ConstraintSet constraintSet1 = new ConstraintSet();
                constraintSet1.clone(this);
                // The container goes below the subtitle, with the same dimension as the gap.
                constraintSet1.connect(2131362677, ConstraintSet.BOTTOM, linearLayout.getId(), ConstraintSet.TOP, getContext().getResources().getDimensionPixelSize(2131166264));
                constraintSet1.connect(linearLayout.getId(), ConstraintSet.TOP, getTextViewSubtitle().getId(), ConstraintSet.BOTTOM,
                        getContext().getResources().getDimensionPixelSize(2131166264));
                constraintSet1.applyTo(this);
                this.secondaryConstraints = new ConstraintSet();
                this.secondaryConstraints.clone(this);
                // An empty subtitle hides the subtitle view until real text is set.
                setSubtitle("");
                this.statisticViews.add(statisticView);
                getBackgroundView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                // Marking the title as a heading needs API 28 or higher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AccessibilityUtils.markAsHeading(getTextViewTitle());
                }
                return;
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        throw null;
    }

    public final int getStatisticChildCount() {
        return this.statisticViews.size();
    }

    // Anchors the first statistic below the label and chains the rest horizontally.
    public final void chainStatistics() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        // When both the title and the subtitle are GONE, the gap is dropped so the first
        // statistic sits flush against the anchor.
        constraintSet.connect(this.binding.statistic.getId(), ConstraintSet.TOP, 2131362677, ConstraintSet.BOTTOM,
                getTextViewTitle().getVisibility() == View.GONE && getTextViewSubtitle().getVisibility() == View.GONE ? 0
                : getContext().getResources().getDimensionPixelSize(2131166264));
        constraintSet.applyTo(this);
        ArrayList<StatisticView> views = this.statisticViews;
        int n = views.size();
        // Each view after the first gets end-to-start links in both directions and is top-aligned
        // with the view before it. With a single view the loop does nothing.
        for (int i = 1; i < n; i++) {
            View previousView = views.get(i - 1);
            View currentView = views.get(i);
            ConstraintSet constraintSet2 = new ConstraintSet();
            constraintSet2.clone(this);
            constraintSet2.connect(previousView.getId(), ConstraintSet.END, currentView.getId(), ConstraintSet.START, getContext().getResources().getDimensionPixelSize(2131166286));
            constraintSet2.connect(currentView.getId(), ConstraintSet.START, previousView.getId(), ConstraintSet.END, getContext().getResources().getDimensionPixelSize(2131166286));
            constraintSet2.connect(currentView.getId(), ConstraintSet.TOP, previousView.getId(), ConstraintSet.TOP);
            constraintSet2.applyTo(this);
        }
    }

    public final void setStatisticType(String type) {
        type.getClass();
        final Iterator<StatisticView> iterator = this.statisticViews.iterator();
        while (iterator.hasNext()) {
            StatisticView statisticView = iterator.next();
            // The string is parsed again for every view, and each view gets the same type.
            StatisticType statisticType = StatisticType.Companion.fromString(type);
            statisticView.setType(statisticType);
        }
    }

    public final void setStatisticType(StatisticType type) {
        final Iterator<StatisticView> iterator = this.statisticViews.iterator();
        while (iterator.hasNext()) {
            StatisticView statisticView = iterator.next();
            // A null type falls back to Statistic. This is checked inside the loop, so with no
            // views nothing is set.
            if (type == null) {
                type = StatisticType.Statistic;
            }
            statisticView.setType(type);
        }
    }

    public final void setSubtitle(String subtitle) {
        subtitle.getClass();
        this.getTextViewSubtitle().setText(subtitle);
        CharSequence text = this.getTextViewSubtitle().getText();
        text.getClass();
        // Text that is blank, not only empty, hides the subtitle. This way the statistic spacing
        // can collapse.
        if (StringsKt.isBlank(text)) {
            this.getTextViewSubtitle().setVisibility(View.GONE);
        }
        else {
            this.getTextViewSubtitle().setVisibility(View.VISIBLE);
        }
    }
}
