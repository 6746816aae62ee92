/*
 * Converts an input into a launch Intent and a returned result code plus Intent back into a value;
 * subclasses supply both, and the synchronous shortcut defaults to null.
 */
package app.ui5;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public androidx.activity.result.contract.ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }
}
