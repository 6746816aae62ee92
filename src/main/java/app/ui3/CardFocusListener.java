/*
 * Recolors a card header's accessory text when focus changes. If the listener was built with
 * highlighted true and the view gains focus, it applies the header's focused background and text
 * color; in every other case it applies the unfocused pair.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import com.amazon.aws.console.mobile.views.CardHeaderView;

import kotlin.Pair;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final CardHeaderView headerView;
    /**
     * When false, focus never changes the look, because the unfocused pair is chosen either way.
     */
    public final boolean highlighted;

    public CardFocusListener(boolean highlighted, CardHeaderView headerView) {
        this.highlighted = highlighted;
        this.headerView = headerView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        CardHeaderView cardHeaderView = this.headerView;
        TextView textView = cardHeaderView.accessoryView;
        // Each pair holds a background resource and a text color resource.
        Pair pair = (this.highlighted && hasFocus) ? cardHeaderView.focusedColors : cardHeaderView.unfocusedColors;
        int intValue = ((Number) pair.getFirst()).intValue();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        textView.setBackgroundResource(intValue);
        textView.setTextColor(cardHeaderView.getContext().getColor(intValue2));
    }
}
