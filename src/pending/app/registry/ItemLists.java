/*
 * Holds three fixed lists and two replaceable groups of source actions, each group exposed through
 * a LazyValue wrapping a FlattenedListSupplier that points back at this object.
 */
package app.registry;

import java.util.List;

import lang.LazyValue;

public final class ItemLists
{
    public List firstSources;
    public final LazyValue firstLazy;
    public List secondSources;
    public final LazyValue secondLazy;
    public final List primary;
    public final List secondary;
    public final List tertiary;
    
    public ItemLists(final List primary, final List secondary, final List tertiary, final List firstSources, final List secondSources) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.firstSources = firstSources;
        this.secondSources = secondSources;
        // The source fields are assigned first because the suppliers read them from this object
        // when they run; index 0 serves firstLazy and 1 serves secondLazy.
        this.firstLazy = new LazyValue(new FlattenedListSupplier(this, 0));
        this.secondLazy = new LazyValue(new FlattenedListSupplier(this, 1));
    }
}
