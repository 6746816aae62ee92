/*
 * Holds three constructor-supplied objects in a, b and c, an empty HashMap in d, and a static tag
 * made by w_2.f; it declares no methods.
 */
package app.scheduling;

import work.w_2;
import work.y_2;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String e = w_2.f("DelayedWorkTracker");

    public final c a;
    public final dp.c b;
    public final y_2 c;
    public final HashMap d;

    public DelayedWorkTracker(c scheduler, dp.c clock, y_2 workLauncher) {
        a = scheduler;
        b = clock;
        c = workLauncher;
        d = new HashMap();
    }
}
