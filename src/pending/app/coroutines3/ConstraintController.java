/*
 * Abstract controller holding a ConstraintTracker; subclasses supply the match test, limit and
 * violation check, and track builds a ValueStream from a SuspendLambdaTask over this controller.
 */
package app.coroutines3;

import flow.FlowEmitter;
import flow.ValueStream;
import trackers.ConstraintTracker;
import work.Constraints;

public abstract class ConstraintController implements ConstraintChecker {
  public final ConstraintTracker tracker;

  public ConstraintController(ConstraintTracker tracker) {
    this.tracker = tracker;
  }

  public abstract int getLimit();

  public abstract boolean isViolated(Object state);

  @Override
  public final ValueStream track(final Constraints spec) {
    return FlowEmitter.fromBlock(new SuspendLambdaTask(this, null, 0));
  }
}
