package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amazon.aws.console.mobile.R;

/**
 * View binding of fragment_region_selector, the region selector dialog (app/region3/RegionSelectorDialog):
 * its root and the list of regions.
 */
public final class RegionSelectorBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public RegionSelectorBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static RegionSelectorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_region_selector, null, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            return new RegionSelectorBinding((FrameLayout) root, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
