/*
 * Adapts a RadioButtonRow to click, enabled, checked and title setters by forwarding each to its
 * radio button; the accessory title and subtitle setters do nothing, and setTruncated defers to
 * the parent.
 */
package app.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui3.RadioButtonRow;

public final class RadioRowView extends RadioButtonRow {

    // This row shows no accessory title.
    public void setAccessoryTitle(CharSequence accessoryTitle){

    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        getMaterialRadioButton().setOnClickListener(onClickListener);
    }

    public void setIsEnabled(boolean isEnabled ){
        getMaterialRadioButton().setEnabled(isEnabled);
    }

    public final void setIsSelected(Boolean isSelected) {
        // A null selection leaves the button unchecked rather than failing on unboxing.
        getMaterialRadioButton().setChecked(isSelected != null ? isSelected.booleanValue() : false);
    }

    // This row shows no subtitle.
    public void setSubtitle(CharSequence subtitle) {
    }

    public void setTitle(CharSequence title) {
        // The title appears as the radio button's own text, not in a separate label.
        getMaterialRadioButton().setText(title);
    }

    @Override
    public void setTruncated(boolean truncated){
        super.setTruncated(truncated);
    }

    public RadioRowView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
