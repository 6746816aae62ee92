/*
 * Contract pairing a per-EventSource constraint test with a method producing a ValueStream for
 * Constraints.
 */
package app.coroutines3;

import app.notifications.db.EventSource;
import flow.ValueStream;
import work.Constraints;

public interface ConstraintChecker {
  boolean matchesConstraint(final EventSource parts);

  ValueStream track(final Constraints spec);
}
