package app.feed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/** Shared {@link StaticProvidableCompositionLocal} whose factory yields {@code null}. */
public abstract class EmptyLazyHolder {

    public static final StaticProvidableCompositionLocal value = new StaticProvidableCompositionLocal(() -> null);
}
