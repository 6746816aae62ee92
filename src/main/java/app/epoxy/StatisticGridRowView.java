/*
 * Statistic row view that maps a bound title, subtitle and status categories onto its parent's
 * fields and fills a statistic grid from child list items. setChildren first hides the description
 * and clears the grid. It then keeps only children whose type starts with "statistic" and adds one
 * statistic per kept item. Accessory title and enablement are accepted but ignored.
 */
package app.epoxy;

import android.content.Context;

import app.list.ListItem;
import app.ui3.StatisticRowView;
import app.logging.LogFacade;

import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

import java.util.ArrayList;
import java.util.List;

public final class StatisticGridRowView extends StatisticRowView
{
    public void setAccessoryTitle(CharSequence value)
    {
        // do nothing
    }

    public void setIsEnabled(boolean enabled)
    {
        // do nothing
    }

    /**
     * The value must be non-null because toString is called on it; the same holds for setTitle.
     */
    public void setSubtitle(CharSequence value)
    {
        setSubtitleText(value.toString());
    }

    public StatisticGridRowView(Context context) {
        super(context);
    }

    public void setTitle(CharSequence value)
    {
        setTitleText(value.toString());
    }

    public void setDataStatusCategories(StatusCategories value)
    {
        setStatusCategories(value);
    }

    public final void setChildren(List<? extends ListItem> children)
    {
        getTextViewDescription().setVisibility(GONE);
        getRowStatisticGridView().clearViews();

        if (children != null)
        {
            ArrayList<ListItem> filteredListItems = new ArrayList<>();
            for(ListItem item : children){
                // The prefix match is case-sensitive, so a type such as "Statistic-cpu" is
                // dropped.
                if(kotlin.text.StringsKt.startsWith(item.getType(), "statistic",false)){
                    filteredListItems.add(item);
                }
            }

            for (ListItem item : filteredListItems)
            {
                // Status categories are passed only for StatisticComponent items. An exception
                // while adding one item is logged and the loop moves on, which can leave the grid
                // partly filled.
                try
                {
                    getRowStatisticGridView().addStatistic(
                            StatisticType.Companion.fromString(item.getType()),
                            item.getTitle(),
                            item.getSubtitle(),
                            item instanceof StatisticComponent ?  ((StatisticComponent) item).getDataStatusCategories() : null
                    );
                }
                catch (Exception e)
                {
                    LogFacade.logError(new Object[0]);
                }
            }
        }
    }
}
