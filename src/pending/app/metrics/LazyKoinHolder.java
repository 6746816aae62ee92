/*
 * Implements KoinComponent through the shared KoinHolder. At construction it passes SYNCHRONIZED
 * and a DependencyProvider(this, 25) to is.a_2.c and keeps the result in lazy.
 */
package app.metrics;

import app.devicename.DependencyProvider;
import app.util.KoinHolder;

import is.LazyThreadSafetyMode;
import ow.Koin;
import pw.KoinComponent;

public final class LazyKoinHolder implements KoinComponent {
  public final Object lazy;

  public LazyKoinHolder() {
    final DependencyProvider provider = new DependencyProvider(this, 25);
    this.lazy = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, provider);
  }

  @Override
  public final Koin getKoin() {
    return KoinHolder.get();
  }
}
