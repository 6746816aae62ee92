/*
 * Row view that inflates its layout, checks that four children exist, and keeps the two text views
 * both in fields and in a StatisticRowBinding. The subtitle starts hidden. setSubtitleText writes
 * through TextViewBinder, while setTitleText sets the title's text directly.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.StatisticRowBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.TextViewBinder;
import androidx.viewbinding.ViewBindings;

public abstract class TitleSubtitleView extends ConstraintLayout {
	public final StatisticRowBinding binding;
	public final TextView subtitleView;
	public final TextView titleView;

	public TitleSubtitleView(Context context) {
		super(context, null, 0);
		LayoutInflater.from(getContext()).inflate(2131558435, this);
		// missingId follows the lookup in progress, so the thrown message names the first absent
		// child. Two of the four children are only checked and never stored.
		int missingId = 2131361993;
		if (ViewBindings.findChildViewById(this, 2131361993) != null) {
			missingId = 2131362677;
			TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131362677);
			if (textView != null) {
				missingId = 2131362680;
				TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131362680);
				if (textView2 != null) {
					missingId = 2131362734;
					if (ViewBindings.findChildViewById(this, 2131362734) != null) {
						// setSubtitleText and setTitleText reach the text views through this
						// binding rather than through the fields.
						this.binding = new StatisticRowBinding(textView, textView2);
						this.titleView = textView2;
						this.subtitleView = textView;
						// GONE makes the subtitle take no layout space until something makes it
						// visible.
						textView.setVisibility(View.GONE);
						return;
					}
				}
			}
		}
		Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
		throw null;
	}

	public final TextView getTextViewSubtitle() {
		return this.subtitleView;
	}

	public final TextView getTextViewTitle() {
		return this.titleView;
	}

	public final void setSubtitleText(String text) {
		// A null text throws NullPointerException before the binding is touched; setTitleText does
		// the same.
		text.getClass();
		TextViewBinder.bindText(this.binding.firstText, text);
	}

	public final void setTitleText(String text) {
		text.getClass();
		this.binding.secondText.setText(text);
	}
}
