/*
 * Logs through LogFacade with an empty argument array when the review flow fails, leaving out the
 * exception.
 */
package app.bootstrap;

import app.logging.LogFacade;

import com.google.android.gms.tasks.OnFailureListener;

public final class ReviewFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        LogFacade.error(new Object[0]);
    }
}
