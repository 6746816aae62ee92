package lg;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

import app.lorvolio.LorvoLioViewState;

/**
 * Resets the view's partially-expanded flag when the effect leaves composition.
 */
public final class SheetDisposeResult implements DisposableEffectResult {
    public final int kind;
    public final View view;

    public SheetDisposeResult(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * This clears the flag when the effect leaves composition so a stale partially-expanded state
     * does not outlive the sheet. Kind 0 clears SheetViewState and other kinds clear
     * LorvoLioViewState, the holders that SheetStateSyncEffect of the same kind sets.
     */
    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                SheetViewState.setPartiallyExpanded(view, false);
                return;
            default:
                LorvoLioViewState.setPartiallyExpanded(view, false);
                return;
        }
    }
}
