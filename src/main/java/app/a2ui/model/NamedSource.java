package app.a2ui.model;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Pairs a component name with the composable lambda that renders it, with no checks.
 */
public final class NamedSource {
    public final String name;
    public final ComposableLambda source;


    public NamedSource(String name, ComposableLambda source) {
        this.name = name;
        this.source = source;
    }
}
