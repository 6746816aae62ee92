/*
 * Statistic row that list code drives through setters. setChildren rebuilds the statistics strip.
 * It clears the horizontal container and puts back only the first statistic view. Then, for each
 * visible statistic child, it either refills an existing view or creates a new StatisticView,
 * gives it an id, appends it to the container and re-constrains it with a ConstraintSet cloned
 * from the row. chainStatistics is called after the strip is reset and again after each added
 * view. The other setters forward to StatisticRowView2 helpers and pick the row background from
 * whether a click listener is given.
 */
package app.epoxy

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.list.ListItem
import app.ui3.StatisticRowView2
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.console.mobile.views.StatisticView

class RowStatisticClickModel(context: Context) : StatisticRowView2(context) {
    fun setAccessoryTitle(title: CharSequence?) {
        setAccessoryTitleText(title?.toString() ?: "")
    }

    fun setChildren(children: List<ListItem>?) {
        for (noLeaks in statisticViews.drop(1)) {
            removeView(noLeaks)
        }
        statisticViews.clear()
        secondaryConstraints.applyTo(this)

        val container = binding.container
        val statisticsRow: LinearLayout = binding.container
        val firstStatistic: StatisticView = binding.statistic
        // container and statisticsRow are the same layout, so after this it holds only the first
        // statistic.
        container.removeAllViews()
        statisticsRow.addView(firstStatistic)

        statisticViews.add(firstStatistic)
        statisticViews.first()

        chainStatistics()

        // The match is case-sensitive, because ignoreCase is false; only children typed exactly
        // "statistic" that are not hidden are kept.
        val statsList = children?.filter { item ->
            item.type.equals("statistic", false) && !item.isHidden
        }

        // Null children or no visible statistics hide the whole row.
        if (statsList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // A disabled child always gets StatisticDisabled, whatever its type string says.
        statsList.forEachIndexed { index, item ->
            val type = if (item.isEnabled) StatisticType.fromString(item.type)
            else StatisticType.StatisticDisabled

            // Index 0 always reuses the first view. A later item creates a new view while
            // getStatisticChildCount() is below the number of visible items. Otherwise the else
            // branch refills the view at that index, or skips the item if the index is past the
            // count.
            if (index > 0 && getStatisticChildCount() < statsList.size) {
                val title = item.title
                val subtitle = item.subtitle
                val statisticComponent = item as? StatisticComponent
                val statusCategories: StatusCategories? = statisticComponent?.dataStatusCategories
                val truncated = statisticComponent?.truncated ?: false
                val statisticView = StatisticView(context, null)
                statisticView.setTruncation(truncated)
                if (title != null) {
                    statisticView.setName(title)
                }
                if (subtitle != null) {
                    // A blank subtitle shows "-". A null subtitle leaves the new view's value
                    // unset.
                    statisticView.setValue(
                        if (!subtitle.isBlank()) subtitle else "-"
                    )
                }
                statisticView.type = type ?: StatisticType.Statistic
                statisticView.statusCategories = statusCategories
                // The id depends on how many views exist before this one is added. Example: with
                // only the first view present the size is 1, so the view gets R.id.statistic2; the
                // next gets statistic3 and later ones get generated ids.
                statisticView.id = when (statisticViews.size) {
                    1 -> R.id.statistic2
                    2 -> R.id.statistic3
                    else -> View.generateViewId()
                }

                // Zero width with weight 1 lets the weighted views split the row's width between
                // them.
                statisticView.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                statisticViews.add(statisticView)
                statisticsRow.addView(statisticView)

                // Cloned from the row, so the constraints already applied are kept and extended.
                val constraintSet = ConstraintSet().apply { clone(this@RowStatisticClickModel) }

                if (statisticViews.size == 1) {
                    constraintSet.connect(
                        statisticView.id,
                        ConstraintSet.TOP,
                        R.id.guideline,
                        ConstraintSet.BOTTOM,
                        context.resources.getDimensionPixelSize(R.dimen.space16)
                    )

                    constraintSet.connect(
                        R.id.guideline,
                        ConstraintSet.BOTTOM,
                        statisticView.id,
                        ConstraintSet.TOP,
                        context.resources.getDimensionPixelSize(R.dimen.space16)
                    )

                    constraintSet.connect(
                        statisticView.id,
                        ConstraintSet.BOTTOM,
                        R.id.textViewSubtitle,
                        ConstraintSet.TOP
                    )
                }

                constraintSet.connect(
                    statisticsRow.id,
                    ConstraintSet.TOP,
                    textViewSubtitle.id,
                    ConstraintSet.BOTTOM,
                    context.resources.getDimensionPixelSize(R.dimen.space16)
                )

                constraintSet.connect(
                    statisticView.id,
                    ConstraintSet.START,
                    R.id.textView,
                    ConstraintSet.START
                )

                constraintSet.connect(
                    statisticView.id,
                    ConstraintSet.END,
                    R.id.textViewTitle,
                    ConstraintSet.END
                )
                constraintSet.applyTo(this)

                chainStatistics()
            } else {
                // Nulls become empty strings, so an existing view is always overwritten, and an
                // empty subtitle shows "-".
                val title = item.title ?: ""
                val subtitle = item.subtitle ?: ""
                val statisticComponent = item as? StatisticComponent
                val dataStatusCategories: StatusCategories? = statisticComponent?.dataStatusCategories
                val truncated = statisticComponent?.truncated ?: false
                // Throws if an enabled item's type string did not map to a StatisticType.
                type!!
                if (index < getStatisticChildCount()) {
                    statisticViews[index].setName(title)
                    statisticViews[index].setValue(
                        if (!subtitle.isBlank()) subtitle else "-"
                    )
                    statisticViews[index].type = type
                    statisticViews[index].statusCategories = dataStatusCategories
                    statisticViews[index].setTruncation(truncated)
                }
            }
        }
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        // With a listener the row is made clickable and gets the active background. Without one,
        // only a plain background color is set.
        if (clickListener != null) {
            isClickable = true
            backgroundView.background =
                context.getDrawable(R.drawable.bg_list_multistat_item_active_large)
        } else {
            backgroundView.setBackgroundColor(context.getColor(R.color.color_button_widget_primary))
        }
        setOnClickListener(clickListener)
    }

    fun setDataStatusCategories(dataStatusCategories: StatusCategories?) {
        statusCategories = dataStatusCategories
    }

    fun setIsEnabled(isEnabled: Boolean) {
        setRowEnabled(isEnabled)
    }

    fun setStyle(style: CharSequence) {
        // An empty style is ignored and the current style is kept.
        if (style.length > 0) {
            // The toString call selects the String overload rather than recursing into this
            // method.
            setStyle(style.toString())
        }
    }

    fun setSubtitle(subtitle: CharSequence) {
        setSubtitleText(subtitle.toString())
    }

    fun setTitle(title: CharSequence) {
        // A blank title sets the title view to GONE, so it takes no space.
        textViewTitle.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        setTitleText(title.toString())
    }

    override fun setTruncated(truncated: Boolean) {
        super.setTruncated(truncated)
    }
}
