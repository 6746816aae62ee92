/*
 * Focus listener whose kind selects the reaction. Kinds 0 and 1 paint the stored ImageView's
 * background with a color resource read from the stored Context, but only when focus is gained.
 * Any other kind shows or hides a TextFieldView's hint and sets textWatchActive on the
 * DeviceNameDialogFragment held in data.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.devicename.DeviceNameDialogFragment;
import com.amazon.aws.console.mobile.views.TextFieldView;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
	public final int kind;
	public final Object data;
	public final View view;

	public FocusHighlightListener(int kind, View view, Object data) {
		this.kind = kind;
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		int i = this.kind;
		Object obj = this.data;
		// The view passed in by the framework is not used; the changes go to the view stored at
		// construction.
		View view2 = this.view;
		switch (i) {
			case 0:
				ImageView imageView = (ImageView) view2;
				Context context = (Context) obj;
				if (hasFocus) {
					imageView.setBackgroundColor(context.getColor(2131099799));
					return;
				}
				return;
			case 1:
				ImageView imageView2 = (ImageView) view2;
				Context context2 = (Context) obj;
				if (hasFocus) {
					imageView2.setBackgroundColor(context2.getColor(2131100686));
					return;
				}
				return;
			default:
				TextFieldView textFieldView = (TextFieldView) view2;
				DeviceNameDialogFragment deviceNameDialogFragment = (DeviceNameDialogFragment) obj;
				if (hasFocus) {
					textFieldView.getTextViewHint().setVisibility(View.VISIBLE);
					deviceNameDialogFragment.textWatchActive = true;
					return;
				}
				// INVISIBLE rather than GONE keeps the hint's space in the layout, so the field
				// does not shift as focus moves.
				textFieldView.getTextViewHint().setVisibility(View.INVISIBLE);
				deviceNameDialogFragment.textWatchActive = false;
				return;
		}
	}
}
