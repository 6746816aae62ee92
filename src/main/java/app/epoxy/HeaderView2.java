/*
 * Title header built on ColoredTitleView. It maps incoming settings onto the title text view:
 * alignment to gravity, padded edges to top and bottom padding, selectability, and background
 * color. setAccessoryTitle, setIsEnabled and setSubtitle keep nothing; setSubtitle only rejects
 * null.
 */
package app.epoxy;

import android.content.Context;
import android.view.Gravity;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment;

import java.util.List;

import app.ui3.ColoredTitleView;

public final class HeaderView2 extends ColoredTitleView {

    public void setAccessoryTitle(CharSequence charSequence) {
    }

    public final void setAlignment(com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment textAlignment) {
        textAlignment.getClass();
        // Natural and any value not listed both fall back to top-start gravity. Left, Center and
        // Right each set only their own gravity constant.
        switch (textAlignment) {
            case Natural:
                getTextViewTitle().setGravity(Gravity.TOP | Gravity.START);
                return;
            case Left:
                getTextViewTitle().setGravity(Gravity.START);
                return;
            case Center:
                getTextViewTitle().setGravity(Gravity.CENTER);
                return;
            case Right:
                getTextViewTitle().setGravity(Gravity.END);
                return;
            default:
                getTextViewTitle().setGravity(Gravity.TOP | Gravity.START);
                return;
        }
    }

    public final void setColor(String str) {
        setBackgroundColor(str);
    }

    /**
     * Only false has an effect: it restores the primary text color and sets background color 0,
     * which is fully transparent. true leaves the view as it is.
     */
    public final void setCriticalInformation(boolean z) {
        if (!z) {
            getTextViewTitle().setTextColor(getContext().getColor(R.color.text_primary));
            setBackgroundColor(0);
        }
    }

    public void setIsEnabled(boolean z) {
    }

    /**
     * Only the vertical edges can be padded, by content_between_padding, and horizontal padding is
     * always reset to 0. Example: ["top"] gives that padding at the top and 0 at the bottom; an
     * empty list clears both.
     */
    public final void setPaddedEdges(List<String> list) {
        int i;
        list.getClass();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.content_between_padding);
        if (list.contains("top")) {
            i = dimensionPixelSize;
        } else {
            i = 0;
        }
        if (!list.contains("bottom")) {
            dimensionPixelSize = 0;
        }
        getTextViewTitle().setPadding(0, i, 0, dimensionPixelSize);
    }

    public final void setSelectable(boolean z) {
        getTextViewTitle().setTextIsSelectable(z);
    }

    public void setSubtitle(CharSequence charSequence) {
        charSequence.getClass();
    }

    /**
     * Converts the text to a String and hands it to the String overload of setTitle.
     */
    public void setTitle(CharSequence charSequence) {
        charSequence.getClass();
        setTitle(charSequence.toString());
    }

    public void setTruncated(boolean z) {
        super.setTruncated(z);
    }

    public HeaderView2(Context context) {
        super(context);
    }
}
