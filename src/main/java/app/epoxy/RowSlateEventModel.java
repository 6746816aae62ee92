/*
 * A LegacyRowView row for an event. It hides an empty subtitle, turns a null accessory title into
 * an empty string, and limits the title to two ellipsized lines when not truncated. It also tints
 * a color indicator from RGB components and picks the row background according to whether a click
 * listener is set.
 */
package app.epoxy;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.amazon.aws.console.mobile.views.LegacyRowView;

public final class RowSlateEventModel extends LegacyRowView {
    public RowSlateEventModel(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setTitle(CharSequence charSequence) {
        getTextViewTitle().setText(charSequence);
    }

    public void setSubtitle(CharSequence charSequence) {
        // The argument must be non-null, since length() is called on it directly; an empty one
        // hides the subtitle view instead of showing blank text.
        if (charSequence.length() == 0) {
            getTextViewSubtitle().setVisibility(View.GONE);
            return;
        }

        getTextViewSubtitle().setVisibility(View.VISIBLE);
        getTextViewSubtitle().setText(charSequence);
    }

    public void setAccessoryTitle(CharSequence charSequence) {
        String charSequence2;
        // Both a null argument and a null toString() result end as "", so setAccessoryTitleText
        // never receives null.
        if (charSequence == null || (charSequence2 = charSequence.toString()) == null) {
            charSequence2 = "";
        }
        setAccessoryTitleText(charSequence2);
    }

    public void setIsEnabled(boolean z) {
    }

    @Override
    public void setTruncated(boolean z) {
        super.setTruncated(z);
        // The two-line end ellipsis is applied only when z is false; when z is true, only the
        // superclass handling runs.
        if (!z) {
            getTextViewTitle().setEllipsize(TextUtils.TruncateAt.END);
            getTextViewTitle().setMaxLines(2);
        }
    }

    // Tints the color indicator with the given red, green and blue components.
    public final void setColor(kotlin.Triple c) {
        // Each component is taken as a Number's intValue and combined by Color.rgb into an opaque
        // color, with values expected in the range 0 to 255. For example, (255, 128, 0) gives
        // 0xFFFF8000.
        findViewById(0x7F0A03AF).setBackgroundColor(Color.rgb(((Number) c.getFirst()).intValue(), ((Number) c.getSecond()).intValue(),
                ((Number) c.getThird()).intValue()));
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        // A listener gets a drawable background and a null listener a plain color.
        // setOnClickListener(null) also removes any previous click handler.
        if (onClickListener != null) {
            getBackgroundView().setBackground(getContext().getDrawable(0x7F08019D));
        } else {
            getBackgroundView().setBackgroundColor(getContext().getColor(0x7F06043E));
        }
        getBackgroundView().setOnClickListener(onClickListener);
    }
}
