/*
 * Builds one row view for the drawer menu and the region list out of nested linear layouts: an
 * outer wrapper, a border layer, and an item container holding the main label and an optional
 * smaller label. Header rows get a bottom border and extra space below. Selected rows show a
 * narrow orange strip on the left. Selectable non-header rows turn orange while pressed.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.aws.console.mobile.plugin.UIPlugin;
import com.amazon.aws.console.mobile.plugin.util.CompatUtil;

public class ListViewUtil {

    /**
     * Throws IllegalArgumentException unless ctx, text and typeface are all non-null; smallText
     * may be null and then adds no second label.
     */
    public static View createSelectableListViewItem(Context ctx, String text, String smallText, Typeface typeface, boolean isSelected,
                                               boolean isHeader, boolean isSelectable) {
        if (ctx != null && text != null && typeface != null) {
            final LinearLayout lyt = new LinearLayout(ctx);
            lyt.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            LinearLayout itemContainer = new LinearLayout(ctx);
            itemContainer.setBackgroundColor(Color.WHITE);
            itemContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            TextView tv = new TextView(ctx);
            tv.setId(CompatUtil.generateViewId());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tv.setTypeface(typeface);
            tv.setTextColor(Color.BLACK);
            tv.setText(text);
            tv.setMaxLines(1);
            tv.setHorizontallyScrolling(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            itemContainer.addView(tv);

            TextView stv = null;
            if (smallText != null) {
                stv = new TextView(ctx);
                stv.setId(CompatUtil.generateViewId());
                stv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                stv.setTypeface(typeface);
                stv.setTextColor(Color.BLACK);
                stv.setText(smallText);
                itemContainer.addView(stv);
            }

            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();

            // Secondary padding is 15dp and primary is 10dp; their 5dp difference is the width of
            // the selection strip.
            int secondaryHorizontalPadding = UIPlugin.dpToPixels(15, metrics);
            int primaryHorizontalPadding = UIPlugin.dpToPixels(10, metrics);
            LinearLayout topLevelBorderView = new LinearLayout(ctx);
            topLevelBorderView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (isHeader) {
                // If this is a header, we want to push the text down a bit
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv.setGravity(Gravity.BOTTOM);
                tv.setPadding(secondaryHorizontalPadding, secondaryHorizontalPadding, secondaryHorizontalPadding, 0);
                // The border layer has the border color and its bottom padding lets that color
                // show under the white item container as a line.
                LinearLayout bottomBorderView = new LinearLayout(ctx);
                bottomBorderView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                bottomBorderView.setBackgroundColor(AWSNavigationUIPlugin.BORDER_COLOR);
                // Kept at least one pixel in case the dp conversion rounds down to zero.
                int bottomBorderHeight = Math.max(1, UIPlugin.dpToPixels(1, metrics));
                bottomBorderView.setPadding(0, 0, 0, bottomBorderHeight);
                bottomBorderView.addView(itemContainer);
                // The 5dp bottom padding on the outer layer leaves a gap below the header's border
                // line.
                topLevelBorderView.setPadding(0, 0, 0, UIPlugin.dpToPixels(5, metrics));
                topLevelBorderView.addView(bottomBorderView);
            } else {
                int horizontalPadding = isSelected ? primaryHorizontalPadding : secondaryHorizontalPadding;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tv.setGravity(Gravity.CENTER_VERTICAL);

                // When a small label follows, the main label's right padding drops to 2dp so the
                // two sit close together.
                tv.setPadding(horizontalPadding, secondaryHorizontalPadding, stv != null ? UIPlugin.dpToPixels(2, metrics) : secondaryHorizontalPadding, secondaryHorizontalPadding);

                if (stv != null) {
                    stv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    stv.setGravity(Gravity.CENTER_VERTICAL);
                }

                // For a selected row, the text starts 10dp inside a container that is itself inset
                // 5dp, so the text still lines up at 15dp with unselected rows, and the 5dp inset
                // exposes the outer layer's orange background as a strip.
                topLevelBorderView.setPadding(isSelected ? secondaryHorizontalPadding - primaryHorizontalPadding : 0, 0, 0, 0);
                topLevelBorderView.addView(itemContainer);
            }
            // Header rows never get the pressed state or the orange strip, even if isSelectable is
            // true.
            if (isSelectable && !isHeader) {
                StateListDrawable selDrawable = new StateListDrawable();
                // A StateListDrawable uses the first state that matches, so pressed must be added
                // before enabled or the row would stay white when pressed.
                selDrawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(AWSNavigationUIPlugin.ORANGE_BUTTON_DOWN_COLOR));
                selDrawable.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(Color.WHITE));

                CompatUtil.setBackground(itemContainer, selDrawable);

                if (isSelected) {
                    topLevelBorderView.setBackgroundColor(AWSNavigationUIPlugin.ORANGE_BUTTON_DOWN_COLOR);
                } else {
                    topLevelBorderView.setBackgroundColor(Color.WHITE);
                }
            } else {
                topLevelBorderView.setBackgroundColor(Color.WHITE);
            }
            lyt.addView(topLevelBorderView);

            return lyt;
        } else {
            throw new IllegalArgumentException("Context, text, and typeface must all be not null");
        }
    }
}
