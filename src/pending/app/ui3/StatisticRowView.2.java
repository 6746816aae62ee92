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
import app.widget.StatisticRowWidget;

import gm.a7_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a list of statistic views that starts with the one from the layout. chainStatistics places
 * every later view beside the view before it.
 */
public abstract class StatisticRowView extends LegacyRowView {
    public final ArrayList<StatisticView> statisticViews = new ArrayList<StatisticView>();
    public final StatisticRowViewBinding binding;
    public final t5.m_2 secondaryConstraints;

    public StatisticRowView(Context paramContext) {
        super(paramContext, null, 0);
        LayoutInflater.from(getContext()).inflate(2131558614, this);
        int missingId = 2131362082;
        LinearLayout linearLayout = (LinearLayout) a7_2.a(this, 2131362082);
        if (linearLayout != null) {
            missingId = 2131362498;
            StatisticView statisticView = (StatisticView) a7_2.a(this, 2131362498);
            if (statisticView != null) {
                this.binding = new StatisticRowViewBinding((StatisticRowWidget) this, linearLayout, statisticView);
                FragmentViewBinding.bindGuidelines(this);
                StatisticViewBinding.attach(this);
                // The title is limited to two lines.
                getTextViewTitle().setMaxLines(2);
                t5.m_2 constraintSet1 = new t5.m_2();
                constraintSet1.c(this);
                // The constraint constants 3, 4, 6 and 7 are the top, bottom, start and end sides.
                // The container goes below the subtitle, with the same dimension as the gap.
                constraintSet1.e(2131362677, 4, linearLayout.getId(), 3, getContext().getResources().getDimensionPixelSize(2131166264));
                constraintSet1.e(linearLayout.getId(), 3, getTextViewSubtitle().getId(), 4,
                        getContext().getResources().getDimensionPixelSize(2131166264));
                constraintSet1.a(this);
                this.secondaryConstraints = new t5.m_2();
                this.secondaryConstraints.c(this);
                // An empty subtitle hides the subtitle view until real text is set.
                setSubtitle("");
                this.statisticViews.add(statisticView);
                // This reads the first statistic view, and the value is never used.
                StatisticView statisticView2 = (StatisticView) js.n_2.B(this.statisticViews);
                getBackgroundView().setImportantForAccessibility(2);
                // Marking the title as a heading needs API 28 or higher.
                if (Build.VERSION.SDK_INT >= 28) {
                    AccessibilityUtils.markAsHeading(getTextViewTitle());
                }
                return;
            }
        }
        ht.e_2.k("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        throw null;
    }

    public final int getStatisticChildCount() {
        return this.statisticViews.size();
    }

    // Anchors the first statistic below the label and chains the rest horizontally.
    public final void chainStatistics() {
        t5.m_2 constraintSet = new t5.m_2();
        constraintSet.c(this);
        // When both the title and the subtitle are GONE (8), the gap is dropped so the first
        // statistic sits flush against the anchor.
        constraintSet.e(((StatisticView) this.binding.statistic).getId(), 3, 2131362677, 4,
                getTextViewTitle().getVisibility() == 8 && getTextViewSubtitle().getVisibility() == 8 ? 0
                : getContext().getResources().getDimensionPixelSize(2131166264));
        constraintSet.a(this);
        ArrayList<StatisticView> views = this.statisticViews;
        int n = views.size();
        // Each view after the first gets end-to-start links in both directions and is top-aligned
        // with the view before it. With a single view the loop does nothing.
        for (int i = 1; i < n; i++) {
            View previousView = (StatisticView) views.get(i - 1);
            View currentView = (StatisticView) views.get(i);
            t5.m_2 constraintSet2 = new t5.m_2();
            constraintSet2.c(this);
            constraintSet2.e(previousView.getId(), 7, currentView.getId(), 6, getContext().getResources().getDimensionPixelSize(2131166286));
            constraintSet2.e(currentView.getId(), 6, previousView.getId(), 7, getContext().getResources().getDimensionPixelSize(2131166286));
            constraintSet2.d(currentView.getId(), 3, previousView.getId(), 3);
            constraintSet2.a(this);
        }
    }

    public final void setStatisticType(String paramString) {
        paramString.getClass();
        final Iterator<StatisticView> iterator = this.statisticViews.iterator();
        while (iterator.hasNext()) {
            StatisticView statisticView = iterator.next();
            // The string is parsed again for every view, and each view gets the same type.
            StatisticType statisticType = StatisticType.Companion.fromString(paramString);
            statisticView.setType(statisticType);
        }
    }

    public final void setStatisticType(StatisticType paramStatisticType) {
        final Iterator<StatisticView> iterator = this.statisticViews.iterator();
        while (iterator.hasNext()) {
            StatisticView statisticView = iterator.next();
            // A null type falls back to Statistic. This is checked inside the loop, so with no
            // views nothing is set.
            if (paramStatisticType == null) {
                paramStatisticType = StatisticType.Statistic;
            }
            statisticView.setType(paramStatisticType);
        }
    }

    public final void setSubtitle(String paramString) {
        paramString.getClass();
        this.getTextViewSubtitle().setText(paramString);
        CharSequence text = this.getTextViewSubtitle().getText();
        text.getClass();
        // Text that is blank, not only empty, hides the subtitle. This way the statistic spacing
        // can collapse.
        if (gt.q_2.M(text)) {
            this.getTextViewSubtitle().setVisibility(8);
        }
        else {
            this.getTextViewSubtitle().setVisibility(0);
        }
    }
}
