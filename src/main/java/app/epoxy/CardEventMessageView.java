package app.epoxy;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ui3.StatisticRowView;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

/**
 * Statistic row view that also shows status categories and a description.
 */
public final class CardEventMessageView extends StatisticRowView {
    public CardEventMessageView(Context context) {
        super(context);
    }

    public void setAccessoryTitle(CharSequence text) {
        // The accessory title is not shown by this view.
    }

    public void setIsEnabled(boolean enabled) {
        // The enabled state is not shown by this view.
    }

    /**
     * toString() drops any spans, so styled text is shown plain.
     */
    public void setTitle(@NonNull CharSequence title) {
        setTitleText(title.toString());
    }

    public void setSubtitle(@NonNull CharSequence subtitle) {
        setSubtitleText(subtitle.toString());
    }

    /**
     * Sets the status categories shown by this view.
     *
     * @param categories status categories to show.
     */
    public void setDataStatusCategories(StatusCategories categories) {
        setStatusCategories(categories);
    }

    /**
     * Any description, even an empty one, hides the statistic grid; this class never shows it
     * again.
     */
    public final void setDescriptionText(@NonNull CharSequence text) {
        getTextViewDescription().setText(text);
        getRowStatisticGridView().setVisibility(GONE);
    }
}
