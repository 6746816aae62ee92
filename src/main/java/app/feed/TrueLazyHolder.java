package app.feed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/** Shared {@link StaticProvidableCompositionLocal} whose factory yields {@code Boolean.TRUE}. */
public abstract class TrueLazyHolder {

    public static final StaticProvidableCompositionLocal value = new StaticProvidableCompositionLocal(() -> Boolean.TRUE);
}
