/*
 * Concatenates the lists produced by one group of source actions of an ItemLists, chosen by index,
 * then replaces that group with EmptyList.INSTANCE.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import collections.EmptyList;
import functions.VoidAction;

public final class FlattenedListSupplier implements VoidAction
{
    /**
     * 0 selects firstSources; any other value selects secondSources, and ItemLists passes 1 for
     * that.
     */
    public final int index;
    public final ItemLists lists;
    
    public FlattenedListSupplier(final ItemLists lists, final int index) {
        this.index = index;
        this.lists = lists;
    }
    
    // Collects the results of all pending sources into one list, then drops the sources.
    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                final ItemLists lists = this.lists;
                // The group is read once before the loop and replaced only afterward, and sources
                // run in list order; for example, sources returning [a, b] and [c] give [a, b, c].
                final List secondSources = lists.secondSources;
                final ArrayList<Object> list = new ArrayList<Object>();
                for (int size = secondSources.size(), i = 0; i < size; ++i) {
                    // Each element must be a VoidAction whose invoke returns a List, or the casts
                    // throw ClassCastException.
                    CollectionUtils.addAll(list, (List)((VoidAction)secondSources.get(i)).invoke());
                }
                lists.secondSources = EmptyList.INSTANCE;
                return list;
            }
            case 0: {
                final ItemLists lists = this.lists;
                final List firstSources = lists.firstSources;
                final ArrayList<Object> list2 = new ArrayList<Object>();
                for (int size2 = firstSources.size(), j = 0; j < size2; ++j) {
                    CollectionUtils.addAll(list2, (List)((VoidAction)firstSources.get(j)).invoke());
                }
                lists.firstSources = EmptyList.INSTANCE;
                return list2;
            }
        }
    }
}
