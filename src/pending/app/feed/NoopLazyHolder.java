package app.feed;

import r2.z_2;

/** Shared {@link z_2} whose factory yields {@code null}. */
public abstract class NoopLazyHolder {

    public static final z_2 value = new z_2(new DeferredFactory(3));
}
