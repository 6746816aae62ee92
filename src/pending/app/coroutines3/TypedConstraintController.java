/*
 * One controller class covering five constraints selected by an int type: 0 charging, 1 battery
 * not low, 2 connected network, 3 unmetered network, any other value storage not low. The type
 * drives the match test, violation check and limit.
 */
package app.coroutines3;

import android.os.Build;

import app.notifications.db.EventSource;
import app.work.ConstraintState;
import trackers.BatteryNotLowTracker;
import trackers.ConstraintTracker;
import work.NetworkType;

public final class TypedConstraintController extends ConstraintController {
  public final int limit;
  public final int type;

  public TypedConstraintController(final BatteryNotLowTracker tracker) {
    super(tracker);
    type = 1;
    limit = 5;
  }

  public TypedConstraintController(final ConstraintTracker tracker,
      final int type) {
    super(tracker);
    this.type = type;
    // Example: type 2 or 3 gives 7, type 4 gives 9, type 0 gives 6; the battery constructor
    // instead fixes type 1 with limit 5.
    limit = switch (type) {
      case 2, 3 -> 7;
      case 4 -> 9;
      default -> 6;
    };
  }

  @Override
  public boolean matchesConstraint(final EventSource parts) {
    final var parts2 = parts.constraints;
    return switch (type) {
      case 0 -> parts2.requiresCharging;
      case 1 -> parts2.requiresBatteryNotLow;
      case 2 -> parts2.requiredNetworkType == NetworkType.CONNECTED;
      case 3 -> {
        final NetworkType networkType = parts2.requiredNetworkType;
        // && binds tighter than ||, so TEMPORARILY_UNMETERED counts only on SDK 30 or later.
        yield networkType == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED;
      }
      default -> parts2.requiresStorageNotLow;
    };
  }

  @Override
  public int getLimit() {
    return switch (type) {
      default -> limit;
    };
  }

  @Override
  public boolean isViolated(final Object o) {
    // Types 0, 1 and any other value expect a Boolean state, violated when false; types 2 and 3
    // expect a ConstraintState.
    return switch (type) {
      case 0 -> !((Boolean)o);
      case 1 -> !((Boolean)o);
      case 2 -> {
        final ConstraintState state = (ConstraintState)o;
        yield !state.connected || !state.validated;
      }
      case 3 -> {
        final ConstraintState state = (ConstraintState)o;
        yield !state.connected || state.metered;
      }
      default -> !((Boolean)o);
    };
  }
}
