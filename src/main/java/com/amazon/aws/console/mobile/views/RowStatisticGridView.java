/*
 * Lays out a growing list of StatisticView children as a grid inside this ConstraintLayout, using
 * ConstraintSet links between four guidelines. The columns list sets how many zero-width column
 * spacers are chained across the width, and GridPosition turns each child's index into the column
 * and row used for its links. addStatistic creates one view, gives it first links from its cell,
 * and then calls applyConstraints. applyConstraints relinks every consecutive pair: side by side
 * within a row, under a bottom Barrier when a new row starts, and with the last row tied to the
 * bottom guideline. setColumns and setDistribution rerun that pass, and clearViews empties all
 * three child lists together.
 */
package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.FragmentViewBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public class RowStatisticGridView extends ConstraintLayout {
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;

    /**
     * Children in insertion order. A child's index here is what GridPosition.positionOf maps to
     * its cell, so applyConstraints links neighbours by walking this list.
     */
    public final ArrayList<StatisticView> statisticViews;

    /**
     * One spacer per column, chained between the start and end guidelines. In Snap mode a
     * statistic's start and end are pinned to its column's spacer, so the spacers set the column
     * widths.
     */
    public final ArrayList<View> columnSpacers;

    /**
     * barriers.get(row - 1) is the top anchor for a row and references the views of the row above
     * it. applyConstraints creates them one per new row.
     */
    public final ArrayList<Barrier> barriers;

    /**
     * Defaults to [1]. Only its last entry is read here directly, as the spacer count; the whole
     * list goes to GridPosition.
     */
    public List<Integer> columns;

    public FillMode distribution;

    public RowStatisticGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        // Inflating with this as root puts the layout's views, the guidelines included, straight
        // under this view for the binding below.
        LayoutInflater.from(getContext()).inflate(2131558596, this);

        FragmentViewBinding bind = FragmentViewBinding.bindGuidelines(this);
        guidelineEnd = (Guideline) bind.secondView;
        guidelineStart = (Guideline) bind.firstView;
        guidelineTop = (Guideline) bind.thirdView;
        guidelineBottom = (Guideline) bind.rootView;

        statisticViews = new ArrayList();
        columnSpacers = new ArrayList();
        barriers = new ArrayList();

        List<Integer> defColumns = CollectionsKt.listOf(1);
        columns = defColumns;

        final FillMode defaultDistribution = FillMode.Snap;
        distribution = defaultDistribution;
    }

    /**
     * Uses the last entry of columns, or 1 when the list is empty. For example, [2, 3] gives 3
     * spacers and [] gives 1.
     */
    private final int getMaxNumberOfColumns() {
        Integer lastItem = (Integer) CollectionsKt.lastOrNull(columns);
        return lastItem != null ? lastItem : 1;
    }

    public final List<Integer> getColumns() {
        return columns;
    }

    public final FillMode getDistribution() {
        return distribution;
    }

    /**
     * Builds one StatisticView, appends it to statisticViews and to the view tree, links it from
     * its cell, and then lets applyConstraints relink all views so pairs, barriers and bottom
     * links include the new one.
     */
    public final void addStatistic(StatisticType type, String name, String value, StatusCategories statusTypes) {
        StatisticView statisticView = new StatisticView(Objects.requireNonNull(getContext()), null);
        // ConstraintSet links are keyed by view id, so each statistic needs a unique id before any
        // connect call.
        statisticView.setId(View.generateViewId());

        if (name != null) {
            statisticView.setName(name);
        }

        // A null or blank value such as "  " is shown as "-".
        String fallback = value;
        if (fallback == null || StringsKt.isBlank(fallback)) {
            fallback = "-";
        }
        statisticView.setValue(fallback);

        StatisticType safeType = type;
        if (type == null) {
            safeType = StatisticType.Undefined;
        }
        statisticView.setType(safeType);

        statisticView.setStatusCategories(statusTypes);

        statisticView.setTruncation(false);
        statisticView.setSelectable(true);
        // A width of 0 is match-constraint, so the width comes from the start and end links below,
        // and -2 is wrap-content height. constrainedWidth keeps wrapped content within those
        // links.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, -2);
        layoutParams.horizontalWeight = 0.0f;
        layoutParams.constrainedWidth = true;
        statisticView.setLayoutParams(layoutParams);
        statisticViews.add(statisticView);
        addView(statisticView, getChildCount());

        int elementIndex = statisticViews.size() - 1;
        List<Integer> columnsList = columns;
        GridPosition columnMatrix = GridPosition.positionOf(elementIndex, columnsList);
        int columnPosition = columnMatrix.b;
        int rowPosition = columnMatrix.c;

        ConstraintSet cs = new ConstraintSet();
        cs.clone(this);
        // Row 0 hangs between the top and bottom guidelines. A later row is put under the barrier
        // of the row above only if that barrier already exists; otherwise applyConstraints creates
        // the barrier and makes the link.
        if (rowPosition == 0) {
            cs.connect(statisticView.getId(), ConstraintSet.TOP, R.id.guideline_top, ConstraintSet.BOTTOM);
            cs.connect(statisticView.getId(), ConstraintSet.BOTTOM, R.id.guideline_bottom, ConstraintSet.TOP);
        } else if (rowPosition - 1 < barriers.size()) {
            Barrier bottomBarrier = (Barrier) barriers.get(columnMatrix.c - 1);
            cs.connect(statisticView.getId(), ConstraintSet.TOP, bottomBarrier.getId(), ConstraintSet.BOTTOM);
        }
        // The Snap branch below reads columnSpacers.get(columnPosition), and on the first add that
        // list is still empty, so the spacers must be built first.
        updateColumnSpacers();

        FillMode fillMode = this.distribution;
        // Java's switch on an enum throws NullPointerException if distribution is null.
        switch (fillMode) {
            case Snap:
                cs.connect(statisticView.getId(), ConstraintSet.START, columnSpacers.get(columnPosition).getId(), ConstraintSet.START);
                cs.connect(statisticView.getId(), ConstraintSet.END, columnSpacers.get(columnPosition).getId(), ConstraintSet.END);
                break;
            case Fill:
                cs.connect(statisticView.getId(), ConstraintSet.START, R.id.guideline_start, ConstraintSet.START);
                cs.connect(statisticView.getId(), ConstraintSet.END, R.id.guideline_end, ConstraintSet.END);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Applied before applyConstraints, which clones the layout again and so starts from these
        // links.
        cs.applyTo(this);
        applyConstraints();

        // The inner text views are kept out of keyboard focus, and below out of screen-reader
        // focus as well.
        statisticView.getTextViewName().setFocusable(false);
        statisticView.getTextViewValue().setFocusable(false);
        // View.setScreenReaderFocusable exists only from API 28, hence the guard.
        if (Build.VERSION.SDK_INT >= 28) {
            statisticView.getTextViewName().setScreenReaderFocusable(false);
            statisticView.getTextViewValue().setScreenReaderFocusable(false);
        }
    }

    /**
     * Rebuilds the spacer chain only when the spacer count differs from getMaxNumberOfColumns;
     * otherwise it applies an unchanged clone. Any views pinned to removed spacers get their links
     * back from the caller's own pass.
     */
    public final void updateColumnSpacers() {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(this);
        if (columnSpacers.size() != getMaxNumberOfColumns()) {
            // Old spacers are removed first, so the new chain is not mixed with spacers of an
            // older column count.
            if (!columnSpacers.isEmpty()) {
                Iterator<View> iterator = columnSpacers.iterator();
                while (iterator.hasNext()) {
                    removeView((View) iterator.next());
                }
                columnSpacers.clear();
            }
            int maxNumberOfColumns = getMaxNumberOfColumns();
            for (int i = 0; i < maxNumberOfColumns; i++) {
                View nextSpacer = new View(getContext());
                nextSpacer.setId(View.generateViewId());
                nextSpacer.setMinimumHeight(1);
                nextSpacer.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
                columnSpacers.add(nextSpacer);
                addView(nextSpacer, getChildCount());

                cs.connect(nextSpacer.getId(), ConstraintSet.TOP, R.id.guideline_top, ConstraintSet.BOTTOM);

                // Every spacer after the first is linked both ways to the one before it, with the
                // same margin. With 3 columns this gives guideline_start to spacer 0, spacer 0 to
                // spacer 1, spacer 1 to spacer 2, and spacer 2 to guideline_end.
                if (i > 0) {
                    View previousSpacer = columnSpacers.get(i - 1);
                    cs.connect(previousSpacer.getId(), ConstraintSet.END, nextSpacer.getId(), ConstraintSet.START,
                            getContext().getResources().getDimensionPixelSize(2131166264));
                    cs.connect(nextSpacer.getId(), ConstraintSet.START, previousSpacer.getId(), ConstraintSet.END,
                            getContext().getResources().getDimensionPixelSize(2131166264));
                } else {
                    cs.connect(nextSpacer.getId(), ConstraintSet.START, R.id.guideline_start, ConstraintSet.START);
                }

                // The last spacer closes the chain at guideline_end. With one column, spacer 0
                // gets both the start link and this end link.
                if (i == getMaxNumberOfColumns() - 1) {
                    cs.connect(nextSpacer.getId(), ConstraintSet.END, R.id.guideline_end, ConstraintSet.END);
                }
            }
        }
        cs.applyTo(this);
    }

    /**
     * Removes every statistic, spacer and barrier and empties their lists, but keeps columns and
     * distribution. On the next addStatistic the spacer count of 0 differs from the column count,
     * so the spacers are rebuilt.
     */
    public final void clearViews() {
        Iterator<StatisticView> iterator = statisticViews.iterator();
        while (iterator.hasNext()) {
            removeView((View) iterator.next());
        }
        statisticViews.clear();

        Iterator<View> it = columnSpacers.iterator();
        while (it.hasNext()) {
            removeView((View) it.next());
        }
        columnSpacers.clear();

        Iterator<Barrier> it2 = barriers.iterator();
        while (it2.hasNext()) {
            removeView((View) it2.next());
        }
        barriers.clear();
    }

    /**
     * Rebuilds all grid links from statisticViews in one ConstraintSet. It first makes sure the
     * spacers match columns, then links each view to the one before it, and finally ties the last
     * row to the bottom guideline.
     */
    public final void applyConstraints() {
        updateColumnSpacers();
        ConstraintSet cs = new ConstraintSet();
        cs.clone(this);

        int count = statisticViews.size();
        // Starts at 1 because each step links view i to view i - 1, so a lone view gets no pair
        // links here.
        for (int i = 1; i < count; i++) {
            View previousView = (StatisticView) statisticViews.get(i - 1);
            View currentView = (StatisticView) statisticViews.get(i);

            int i2 = i - 1;
            List<Integer> list = columns;
            GridPosition previousPosition = GridPosition.positionOf(i2, list);
            GridPosition currentPosition = GridPosition.positionOf(i, columns);

            int currentRowPosition = currentPosition.c;
            int currentColumnPosition = currentPosition.b;
            int previousRowPosition = previousPosition.c;
            int previousColumnPosition = previousPosition.b;

            if (currentRowPosition == previousRowPosition) {
                FillMode fillMode = this.distribution;
                switch (fillMode) {
                    case Snap:
                        cs.connect(previousView.getId(), ConstraintSet.START, columnSpacers.get(previousColumnPosition).getId(), ConstraintSet.START);
                        cs.connect(previousView.getId(), ConstraintSet.END, columnSpacers.get(previousColumnPosition).getId(), ConstraintSet.END);
                        cs.connect(currentView.getId(), ConstraintSet.START, columnSpacers.get(currentColumnPosition).getId(), ConstraintSet.START);
                        cs.connect(currentView.getId(), ConstraintSet.END, columnSpacers.get(currentColumnPosition).getId(), ConstraintSet.END);
                        break;
                    // Fill chains neighbours to each other with a margin. The first view of a row
                    // keeps its start link at guideline_start, and the last keeps its end link at
                    // guideline_end, both set in addStatistic.
                    case Fill:
                        cs.connect(currentView.getId(), ConstraintSet.START, previousView.getId(), ConstraintSet.END,
                                getContext().getResources().getDimensionPixelSize(2131166264));
                        cs.connect(previousView.getId(), ConstraintSet.END, currentView.getId(), ConstraintSet.START,
                                getContext().getResources().getDimensionPixelSize(2131166264));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // Adds a barrier when fewer than currentRowPosition exist. For example, the first
                // view of row 2, with one barrier present, creates the second barrier.
                if (barriers.size() < currentRowPosition) {
                    Barrier newBarrier = new Barrier(getContext());
                    newBarrier.setId(View.generateViewId());
                    // A bottom barrier sits below the lowest referenced view, plus the margin from
                    // this dimension resource.
                    newBarrier.setType(Barrier.BOTTOM);
                    newBarrier.setMargin(newBarrier.getContext().getResources().getDimensionPixelSize(2131166044));
                    barriers.add(newBarrier);
                    addView(newBarrier);
                }
                int statisticRowIndex = currentPosition.c - 1;
                try {
                    Barrier currentBarrier = barriers.get(statisticRowIndex);
                    // The barrier references the views of the previous row
                    Iterable indexes = GridPosition.indicesInRow(previousPosition.c, columns);
                    ArrayList rawReferencedIds = new ArrayList();
                    for (Number obj : (Iterable<Number>) indexes) {
                        int intValue = obj.intValue();
                        // Indices the row could hold but that have no view yet are skipped.
                        StatisticView currentView2 = (intValue >= statisticViews.size()) ? null : (StatisticView) statisticViews.get(intValue);
                        if (currentView2 != null) {
                            rawReferencedIds.add(currentView2);
                        }
                    }

                    // The referenced ids are reset and then rebuilt one by one, so repeated passes
                    // do not add the same view twice.
                    currentBarrier.setReferencedIds(new int[0]);
                    Iterator<StatisticView> it = rawReferencedIds.iterator();
                    while (it.hasNext()) {
                        View referenceView = (View) it.next();
                        int[] referencedIds = currentBarrier.getReferencedIds();
                        int viewId = referenceView.getId();
                        int[] copyOf = Arrays.copyOf(referencedIds, referencedIds.length + 1);
                        copyOf[referencedIds.length] = viewId;
                        currentBarrier.setReferencedIds(copyOf);
                        // A row with a row below it is no longer the last one: its tie to the bottom
                        // guideline goes, or it stays centred over the rows below.
                        cs.clear(viewId, ConstraintSet.BOTTOM);
                    }

                    cs.connect(currentView.getId(), ConstraintSet.TOP, currentBarrier.getId(), ConstraintSet.BOTTOM);
                } catch (Exception e3) {
                    Log.w("RowStatisticGrid", "Barrier not found");
                }

                // Only Snap needs horizontal links on a new row. In Fill mode a view keeps the
                // guideline links it got in addStatistic.
                if (distribution == FillMode.Snap) {
                    cs.connect(currentView.getId(), ConstraintSet.START, columnSpacers.get(currentColumnPosition).getId(), ConstraintSet.START);
                    cs.connect(currentView.getId(), ConstraintSet.END, columnSpacers.get(currentColumnPosition).getId(), ConstraintSet.END);
                }
            }
        }

        // Collects the views of the last row. The lower bound check at the filter matters when the
        // list is empty and lastIndex is -1.
        int lastIndex = statisticViews.size() - 1;
        List<Integer> list2 = columns;
        Iterable referencedViews = GridPosition.indicesInRow(GridPosition.positionOf(lastIndex, list2).c, columns);
        ArrayList bottomReferencedIds = new ArrayList();
        for (Number obj2 : (Iterable<Number>) referencedViews) {
            int intValue2 = obj2.intValue();
            StatisticView currentView3 = null;
            if (intValue2 >= 0 && intValue2 < statisticViews.size()) {
                currentView3 = (StatisticView) statisticViews.get(intValue2);
            }
            if (currentView3 != null) {
                bottomReferencedIds.add(currentView3);
            }
        }
        // With a single view there is nothing to do here, because addStatistic already tied a
        // row-0 view to the bottom guideline.
        if (statisticViews.size() > 1) {
            Iterator it3 = bottomReferencedIds.iterator();
            while (it3.hasNext()) {
                cs.connect(((View) it3.next()).getId(), ConstraintSet.BOTTOM, R.id.guideline_bottom, ConstraintSet.TOP, 0);
            }
        }
        cs.applyTo(this);
    }

    public final Guideline getGuidelineBottom() {
        return guidelineBottom;
    }

    public final Guideline getGuidelineEnd() {
        return guidelineEnd;
    }

    public final Guideline getGuidelineStart() {
        return guidelineStart;
    }

    public final Guideline getGuidelineTop() {
        return guidelineTop;
    }

    /**
     * A 0 anywhere replaces the whole list with [1]; for example, [2, 0, 3] becomes [1]. Otherwise
     * the list is stored as given and the grid is relinked and laid out again.
     */
    public final void setColumns(List<Integer> list) {
        columns = (list.contains(0) ? CollectionsKt.listOf(1) : list);
        applyConstraints();
        invalidate();
        requestLayout();
    }

    /**
     * Relinks the existing views under the new mode.
     */
    public final void setDistribution(FillMode fillMode) {
        distribution = fillMode;
        applyConstraints();
    }

    public RowStatisticGridView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
