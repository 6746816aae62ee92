/*
 * Pairs one ConstraintController with an AbstractCollection2; both are public final fields fixed
 * by the constructor.
 */
package app.coroutines3;

import channelimpl.AbstractCollection2;

public final class ConstraintControllerHolder {
  public final ConstraintController controller;
  public final AbstractCollection2 scheduler;

  public ConstraintControllerHolder(ConstraintController controller,
      AbstractCollection2 scheduler) {
    this.controller = controller;
    this.scheduler = scheduler;
  }
}
