/*
 * Status row view that converts the CharSequence values it receives to strings and hands them,
 * together with the status categories, to the base row's setters.
 */
package app.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui3.AbstractStatusRow;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

public final class StatusCategoriesView extends AbstractStatusRow {
    public StatusCategoriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setDescription(CharSequence description) {
        // description and title must be non-null, since toString is called on them directly.
        String descriptionToString = description.toString();
        setDescriptionText(descriptionToString);
    }

    public void setDataStatusCategories(StatusCategories dataStatusCategories) {
        setStatusCategories(dataStatusCategories);
    }

    public void setTitle(CharSequence title) {
        String titleToString = title.toString();
        setTitleText(titleToString);
    }

    public void setSubtitle(CharSequence subtitle) {
    }

    public void setIsEnabled(boolean isEnabled) {

    }

    public void setAccessoryTitle(CharSequence accessoryTitle) {
        // A null accessory title becomes the empty string rather than being passed on as null.
        String accessoryTitleToString = "";
        if (accessoryTitle != null) {
            accessoryTitleToString = accessoryTitle.toString();
        }
        setAccessoryTitleText(accessoryTitleToString);
    }

    @Override
    public void setTruncated(boolean truncated) {
        super.setTruncated(truncated);

    }

    public final void setClickListener(View.OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }
}
