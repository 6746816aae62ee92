/*
 * Builder contract for setting status categories, returning the model so calls can be chained.
 */
package app.epoxy;

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

public interface DataStatusModel {
   DataStatusModel statusCategories(StatusCategories categories);
}
