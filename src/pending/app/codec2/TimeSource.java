/*
 * Node contract for a named tree: children, parent, child lookup, name-to-index and index-to-name
 * mapping, size, iteration, version, flags and attaching a ContextHandle.
 */
package app.codec2;

import java.util.Iterator;

import timestamps.ContextHandle;

public interface TimeSource {
    TimeSource[] children();

    int indexOf(String name);

    int size();

    Iterator iterator();

    String getLabel();

    Value child(String name);

    String getName();

    TimeSource parent();

    int getVersion();

    boolean isArray();

    void attach(ContextHandle handle);

    boolean isReadOnly();

    int getMaxIndex();

    String nameAt(int index);

    boolean isDefault();
}
