/*
 * On each global layout pass, compares the visible window frame with the root view height and
 * writes Opened or Closed into a Compose state, so anything reading that state recomposes when the
 * soft keyboard appears or hides.
 */
package app.terminal;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableState state;
    public final View view;

    public KeyboardVisibilityListener(View view, MutableState mutableBooleanState) {
        this.state = mutableBooleanState;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.view;
        view.getWindowVisibleDisplayFrame(rect);
        // Example: root height 2000 and visible bottom 1200 leave 800 hidden, above the threshold
        // of 300, so Opened; a hidden strip of 100 gives Closed.
        int height = view.getRootView().getHeight();
        // The keyboard counts as open when it covers more than 15% of the root view
        PanelState panelState = height - rect.bottom > ((int) (((double) height) * 0.15d)) ? PanelState.Opened : PanelState.Closed;
        MutableState mutableBooleanState = this.state;
        mutableBooleanState.setValue(panelState);
    }
}
