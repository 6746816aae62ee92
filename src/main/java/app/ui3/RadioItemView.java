/*
 * Selectable row that inflates its own layout and looks up a checkable background, four
 * guidelines, a radio button and two text views. Construction fails if any of them is absent. A
 * click checks the radio button, sets the background's content description to a string resource
 * followed by the label, and toggles the background. The label is empty until setAccessibility
 * stores one. That method also removes the title, subtitle and radio button from accessibility, so
 * the background describes the row.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.amazon.aws.console.mobile.views.CheckableView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.binding.FragmentViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public abstract class RadioItemView extends ConstraintLayout implements View.OnClickListener {
	public final CheckableView backgroundView;
	public String label;
	public final MaterialRadioButton radioButton;
	public final TextView subtitleView;
	public final TextView titleView;

	public RadioItemView(Context context) {
		super(context, null, 0);
		LayoutInflater.from(getContext()).inflate(2131558608, this);
		// missingId always holds the ID being looked up, so the error names the first child that
		// is absent. Each nested check moves it forward before the next lookup.
		int missingId = 2131361993;
		CheckableView checkable = (CheckableView) ViewBindings.findChildViewById(this, 2131361993);
		if (checkable != null) {
			missingId = 2131362223;
			Guideline guideline = (Guideline) ViewBindings.findChildViewById(this, 2131362223);
			if (guideline != null) {
				missingId = 2131362224;
				Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(this, 2131362224);
				if (guideline2 != null) {
					missingId = 2131362225;
					Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(this, 2131362225);
					if (guideline3 != null) {
						missingId = 2131362226;
						Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(this, 2131362226);
						if (guideline4 != null) {
							missingId = 2131362319;
							MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(this, 2131362319);
							if (materialRadioButton != null) {
								missingId = 2131362677;
								TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131362677);
								if (textView != null) {
									missingId = 2131362680;
									TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131362680);
									if (textView2 != null) {
										// The guidelines are only checked for presence; none of
										// them is kept in a field.
										FragmentViewBinding.bindGuidelines(this);
										this.radioButton = materialRadioButton;
										this.subtitleView = textView;
										this.titleView = textView2;
										this.backgroundView = checkable;
										this.label = "";
										// The row fills its parent's width.
										setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
										// Clears any text the layout gave the radio button, which
										// leaves the title and subtitle views as the row's only
										// text.
										materialRadioButton.setText("");
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null, and throwJavaNpe throws here. The throw null
		// after it is never reached at run time but ends the constructor without assigning the
		// final fields.
		Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
		throw null;
	}

	public final CheckableView getBackgroundView() {
		return this.backgroundView;
	}

	public final MaterialRadioButton getMaterialRadioButton() {
		return this.radioButton;
	}

	public final TextView getTextViewSubtitle() {
		return this.subtitleView;
	}

	public final TextView getTextViewTitle() {
		return this.titleView;
	}

	@Override
	public final void onClick(View view) {
		// A click always selects and never deselects the radio button, while the background is
		// toggled.
		this.radioButton.setChecked(true);
		StringBuilder sb = new StringBuilder();
		// Uses the same string resource as the checked case in setAccessibility, because the
		// button is now checked.
		sb.append(getContext().getString(2132018085));
		sb.append(" ");
		sb.append(this.label);
		String contentDescription = sb.toString();
		CheckableView checkableView = this.backgroundView;
		checkableView.setContentDescription(contentDescription);
		checkableView.toggle();
	}

	public final void setAccessibility(String label) {
		label.getClass();
		MaterialRadioButton materialRadioButton = this.radioButton;
		this.titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		this.subtitleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		materialRadioButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		this.label = label;
		// The prefix reflects the radio button's state at the moment of the call. Only onClick
		// refreshes it later, so call this again after changing the checked state in code.
		this.backgroundView.setContentDescription(materialRadioButton.isChecked() ? getContext().getString(2132018085) + " " + label : getContext().getString(2132018086) + " " + label);
	}

	public void setTruncated(boolean truncated) {
		// Affects only the radio button's text, not the title or subtitle views.
		this.radioButton.setSingleLine(truncated);
	}
}
