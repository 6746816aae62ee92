/*
 * Long-click handler that shows a long-duration toast with empty text in the given MainActivity,
 * then returns true so each long click counts as handled.
 */
package app.navigation2;

import android.view.View;
import android.widget.Toast;

import com.amazon.aws.console.mobile.ui.MainActivity;

public final class ToastLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public ToastLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
        return true;
    }
}
