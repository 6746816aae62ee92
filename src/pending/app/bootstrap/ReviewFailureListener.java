package app.bootstrap;

/**
 * Handles a failed review task with a log call only; the failure is not passed on.
 */
public final class ReviewFailureListener implements mh.g_2 {
    @Override
    public final void a(Exception e) {
        i.a_2.m(new Object[0]);
    }
}
