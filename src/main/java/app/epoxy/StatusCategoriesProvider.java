/*
 * Captures the view's statusCategories once, at construction, and returns that same reference from
 * every lookup; later reassignment of the view's field is not seen.
 */
package app.epoxy;

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup;

public final class StatusCategoriesProvider implements StatusCategoryLookup {
    public final StatusCategories statusCategories;

    public StatusCategoriesProvider(HighlightedValuesView view) {
        this.statusCategories = view.statusCategories;
    }

    @Override
    public final StatusCategories getDataStatusCategories() {
        return this.statusCategories;
    }
}
