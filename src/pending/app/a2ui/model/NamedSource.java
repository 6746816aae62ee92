package app.a2ui.model;

import functions.AbstractCollection2;

/**
 * Pairs a name with its source collection, with no checks.
 */
public final class NamedSource {
    public final String name;
    public final AbstractCollection2 source;


    public NamedSource(String name, AbstractCollection2 source) {
        this.name = name;
        this.source = source;
    }
}
