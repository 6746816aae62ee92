/*
 * Handles terminal gestures, with the integer type choosing behavior: type 0 turns a long press
 * into the copy and paste action mode on the TerminalWebView target, type 1 consumes double taps,
 * and every other type and gesture pair falls back to the default handler.
 */
package app.terminal;

import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TerminalGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    public final Object target;

    public TerminalGestureListener(int type, Object obj) {
      this.type = type;
      this.target = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent e) {
      switch (this.type) {
        case 1:
          e.getClass();
          e.getX();
          e.getY();
          return true;
        default:
          return super.onDoubleTap(e);
      }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent e) {
      switch (this.type) {
        case 0:
          e.getClass();

          TerminalWebView terminalWebView = (TerminalWebView) this.target;
          // When the view's lightsailTerminal flag is false, the long press does nothing.
          if (!terminalWebView.lightsailTerminal) return;

          // The press point is stored before the mode starts because onGetContentRect reads it to
          // place the menu.
          terminalWebView.touchDownX = e.getX();
          terminalWebView.touchDownY = e.getY();
          ActionMode actionMode = terminalWebView.actionMode;
          // Any open mode is finished first, so at most one menu is shown.
          if (actionMode != null) {
            actionMode.finish();
          }

          // Type 1 asks for a floating action mode; the returned mode is kept on the view so later
          // presses and onDestroyActionMode can reach it.
          terminalWebView.actionMode = terminalWebView.startActionMode(new TerminalActionModeCallback(terminalWebView), 1);
          return;
        default:
          super.onLongPress(e);
          return;
      }
    }
}
