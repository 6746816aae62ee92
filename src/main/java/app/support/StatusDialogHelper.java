/*
 * Shows a status message as a titleless, cancelable dialog pinned to the top-start of the screen.
 * The one static method inflates the message layout and fills in the title and message. It then
 * restyles the text colors, background, close-button tint, separator and icon according to the
 * StatusType, and finally configures and shows the window. Every view lookup is null-checked, so a
 * layout lacking one of these ids still shows, just without that part.
 */
package app.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.app.Dialog;
import com.amazon.aws.console.mobile.R;
import app.ui3.FocusHighlightListener;
import app.ui3.StatusType;
import app.util.TextViewBinder;

public abstract class StatusDialogHelper {

    /**
     * A null statusType makes the switch throw NullPointerException before the window is touched.
     * A StatusType value without a case throws NoWhenBranchMatchedException, so a new enum
     * constant needs its own branch here.
     */
    public static void showStatusDialog(Context context, String title, CharSequence message, StatusType statusType) {
        // Theme id 0 makes Dialog fall back to the context's default dialog theme.
        Dialog dialog = new Dialog(context, 0);
        // requestWindowFeature must come before setContentView, or Android throws once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_message);
        TextView titleView = dialog.findViewById(R.id.message_dialog_title);
        if (titleView != null) { TextViewBinder.bindText(titleView, title); }
        TextView messageView = dialog.findViewById(R.id.message_dialog_text);
        // Accessibility heading and screen-reader focus exist only from API 28 (P), so older
        // devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (titleView != null) { titleView.setAccessibilityHeading(true); }
            if (titleView != null) { titleView.setScreenReaderFocusable(true); }
            if (messageView != null) { messageView.setScreenReaderFocusable(true); }
        }
        if (messageView != null) { messageView.setText(message); }
        // LinkMovementMethod makes link spans in a CharSequence message clickable; a plain String
        // message has no spans and is unaffected.
        if (messageView != null) { messageView.setMovementMethod(LinkMovementMethod.getInstance()); }
        View view = dialog.findViewById(R.id.message_dialog_separator);
        ImageView closeButton = dialog.findViewById(R.id.message_dialog_close);
        // The close button only dismisses; setCancelable(true) above also lets the back key cancel
        // the dialog.
        if (closeButton != null) { closeButton.setOnClickListener(v -> dialog.dismiss()); }
        ImageView icon = dialog.findViewById(R.id.message_dialog_icon);
        ConstraintLayout layout = dialog.findViewById(R.id.message_dialog_layout);

        // Each branch sets text colors, background, close tint, separator color and icon. Only
        // Information and Success attach a FocusHighlightListener, passing 0 and 1 respectively as
        // its first argument.
        switch (statusType) {

            case Information : {

                if (titleView != null) { titleView.setTextColor(context.getColor(R.color.text_primary_neutral)); }
                if (messageView != null) { messageView.setTextColor(context.getColor(R.color.text_primary_neutral)); }

                if (layout != null) { layout.setBackground(new ColorDrawable(context.getColor(R.color.radio_button_inactive_neutral))); }

                if (closeButton != null) { closeButton.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.text_primary_neutral))); }
                if (closeButton != null) { closeButton.setOnFocusChangeListener(new FocusHighlightListener(0, closeButton, context)); }

                // Color 0 is fully transparent, so Information and Success show no visible
                // separator.
                if (view != null) { view.setBackgroundColor(0); }

                if (icon != null) { icon.setImageResource(R.xml.ic_outline_bullseye); }

                break;

            }

            case Success : {

                if (titleView != null) { titleView.setTextColor(context.getColor(R.color.text_primary_neutral)); }
                if (messageView != null) { messageView.setTextColor(context.getColor(R.color.text_primary_neutral)); }

                if (layout != null) { layout.setBackground(new ColorDrawable(context.getColor(R.color.text_primary_positive))); }

                if (closeButton != null) { closeButton.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.text_primary_neutral))); }
                if (closeButton != null) { closeButton.setOnFocusChangeListener(new FocusHighlightListener(1, closeButton, context)); }

                if (view != null) { view.setBackgroundColor(0); }

                if (icon != null) { icon.setImageResource(R.xml.ic_outline_check_mark); }

                break;

            }

            case Error : {

                if (titleView != null) { titleView.setTextColor(context.getColor(R.color.message_text_positive)); }
                if (messageView != null) { messageView.setTextColor(context.getColor(R.color.message_text_positive)); }
                if (layout != null) { layout.setBackground(new ColorDrawable(context.getColor(R.color.text_primary_neutral))); }
                if (closeButton != null) { closeButton.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.text_primary_positive))); }
                // Here the separator takes the same color as the close-button tint, while the
                // Warning branch gives it the same color as its background.
                if (view != null) { view.setBackgroundColor(context.getColor(R.color.text_primary_positive)); }
                if (icon != null) { icon.setImageResource(R.xml.ic_outline_error_cross); }

                break;

            }

            case Warning : {

                if (titleView != null) { titleView.setTextColor(context.getColor(R.color.text_primary_neutral)); }
                if (messageView != null) { messageView.setTextColor(context.getColor(R.color.text_primary_neutral)); }
                if (layout != null) { layout.setBackground(new ColorDrawable(context.getColor(R.color.ongoing_selected_background_positive))); }
                if (closeButton != null) { closeButton.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.text_primary_neutral))); }
                if (view != null) { view.setBackgroundColor(context.getColor(R.color.ongoing_selected_background_positive)); }
                if (icon != null) { icon.setImageResource(R.xml.ic_filled_dice_5); }

                break;

            }

            default : {

                throw new kotlin.NoWhenBranchMatchedException();

            }

        }

        // Attributes are changed before show(), so the animation, transparent frame, absence of
        // dimming and top-start gravity are in place when the window is added.
        Window window = dialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            // Replaces the theme's window background, so the color set on the layout above is what
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Top plus start anchors the dialog at the top-left in left-to-right locales.
            window.getAttributes().gravity = Gravity.TOP | Gravity.START;
        }

        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // Sizing is the last step, after show(), so the window spans the full width and takes only
        // its content's height.
        if (dialogWindow != null) { dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); }

    }

}
