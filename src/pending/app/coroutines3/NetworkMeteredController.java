/*
 * Constraint controller for a METERED network requirement: it matches EventSources asking for that
 * type and has a fixed limit of 7.
 */
package app.coroutines3;

import app.work.ConstraintState;
import app.notifications.db.EventSource;
import trackers.ConstraintTracker;
import work.Logger2;
import work.NetworkType;

public final class NetworkMeteredController extends ConstraintController {
  static {
    Logger2.createTag("NetworkMeteredCtrlr");
  }

  public final int limit;

  public NetworkMeteredController(final ConstraintTracker tracker) {
    super(tracker);
    limit = 7;
  }

  @Override
  public boolean matchesConstraint(final EventSource parts) {
    return parts.constraints.requiredNetworkType == NetworkType.METERED;
  }

  @Override
  public int getLimit() {
    return limit;
  }

  @Override
  public boolean isViolated(final Object o) {
    final ConstraintState state = (ConstraintState)o;
    // Example: connected but unmetered gives true, connected and metered gives false; o must be a
    // ConstraintState or the cast throws.
    return !state.connected || !state.metered;
  }
}
