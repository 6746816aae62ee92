package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The views of region_item_view that the region selector's rows set (app/region3/RegionRowHolder
 * finds them): the region's id (textViewSubtitle), its name (textViewTitle) and the check by the
 * current region (viewSlate).
 */
public final class RegionItemViewBinding {
    public final TextView idView;
    public final TextView nameView;
    public final View checkIcon;

    public RegionItemViewBinding(TextView idView, TextView nameView, View checkIcon) {
        this.idView = idView;
        this.nameView = nameView;
        this.checkIcon = checkIcon;
    }
}
