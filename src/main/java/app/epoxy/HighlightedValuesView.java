/*
 * Three-value row view that turns a list of ListItem children into HighlightedValue entries and
 * hands them to the parent row through setDataWithColors. Each entry takes the item's subtitle and
 * title, plus a color resource id taken from its status category when categories were supplied
 * beforehand through setDataStatusCategories. setChildren must therefore run after that call for
 * colors to appear. The title, subtitle, accessory and enabled setters accept values but change
 * nothing, and three setters attach click listeners to the first, second and third value views.
 */
package app.epoxy;

import android.content.Context;

import app.list.ListItem;
import app.ui3.HighlightedValue;
import app.ui3.HighlightedValuesRow;
import app.ui3.ZeroKind;

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup;

import java.util.ArrayList;
import java.util.List;

public final class HighlightedValuesView extends HighlightedValuesRow {

    /**
     * Read only when setChildren runs; null turns off the lookup, so every value gets a null
     * color.
     */
    public StatusCategories statusCategories;
    public void setAccessoryTitle(CharSequence value)
    {
        // do nothing
    }

    public void setIsEnabled(boolean enabled)
    {
        // do nothing
    }

    public void setSubtitle(CharSequence value)
    {

    }

    public HighlightedValuesView(Context context) {
        super(context);
    }

    public void setTitle(CharSequence value)
    {

    }

    public void setDataStatusCategories(StatusCategories value)
    {

        statusCategories = value;
    }

    // Color resource id for the status category, or null when it has none
    private Integer getValueColorFromStatusCategory(StatusCategory category) {
        int index;
        // A null category takes index -1, so the switch falls to default and returns null without
        // reading the ordinal table.
        if (category == null) {
            index = -1;
        } else {
            index = app.ui3.StatusCategoryOrdinals.$SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$StatusCategory[category.ordinal()];
        }
        switch (index) {
            case 1: return 2131099816;
            case 2: return 2131099817;
            case 3: return 2131099822;
            default:
                return null;
        }
    }


    public final void setChildren(List<? extends ListItem> children)
    {
        HighlightedValue[] values = new HighlightedValue[0];
        // Null children leave an empty array, so setDataWithColors still runs and receives zero
        // entries.
        if (children != null)
        {
            // Presizes the list to the number of children.
            List<HighlightedValue> valueList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
            for (ListItem item : children)
            {
                String subtitle = item.getSubtitle();
                // A null subtitle or title becomes an empty string in the displayed value.
                if (subtitle == null) {
                    subtitle = "";
                }

                String title = item.getTitle();
                if (title == null) {
                    title = "";
                }

                Integer highlightedValueColor = null;
                StatusCategories statusCategoryProvider = statusCategories;
                // A new StatusCategoriesProvider wrapping this view is made for each item. The
                // subtitle is tried first and the title only when the subtitle yields no category.
                // The lookup receives the item's raw text, which may be null, not the empty-string
                // fallback.
                if (statusCategoryProvider != null) {
                    StatusCategoryLookup statusCategoryLookup = new StatusCategoriesProvider(this);
                    StatusCategory statusCategory = statusCategoryLookup.getStatusCategory(item.getSubtitle());
                    if (statusCategory == null) {
                        statusCategory = statusCategoryLookup.getStatusCategory(item.getTitle());
                    }
                    highlightedValueColor = getValueColorFromStatusCategory(statusCategory);
                }

                // Subtitle goes first and title second. For example, an item with title "CPU" and
                // subtitle "42%" becomes ("42%", "CPU", PositiveZero, color).
                HighlightedValue value = new HighlightedValue(subtitle, title, ZeroKind.PositiveZero, highlightedValueColor);
                valueList.add(value);
            }

            HighlightedValue[] v = valueList.toArray(new HighlightedValue[0]);
            values = v == null ? new HighlightedValue[0] : v;
        }

        setDataWithColors(values);
    }

    public final void setFirstClickListener(OnClickListener l) {
        this.getHighlightedValueView1().setOnClickListener(l);
    }

    public final void setSecondClickListener(OnClickListener l) {
        this.getHighlightedValueView2().setOnClickListener(l);
    }

    public final void setThirdClickListener(OnClickListener l) {
        this.getHighlightedValueView3().setOnClickListener(l);
    }


}
