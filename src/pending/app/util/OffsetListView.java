/*
 * A window onto a parent EntrySetView: its indexes 0 to size - 1 map to the parent's offset to
 * offset + size - 1, and element storage is the parent's backing array.
 */
package app.util;

public final class OffsetListView extends EntrySetView {
    public final transient int offset;
    public final transient int size;
    public final EntrySetView parent;

    public OffsetListView(EntrySetView entrySetView, int i, int i2) {
        this.parent = entrySetView;
        this.offset = i;
        this.size = i2;
    }

    @Override // app.util.EntrySetView, java.util.List
    public Object get(int i) {
        IndexChecks.checkIndex(i, this.size);
        return this.parent.get(i + this.offset);
    }

    @Override // app.util.EntrySetView
    public int totalSize() {
        // Same as headSize() + size.
        return this.parent.headSize() + this.offset + this.size;
    }

    @Override // app.util.EntrySetView
    public int headSize() {
        return this.parent.headSize() + this.offset;
    }

    @Override // app.util.EntrySetView
    public Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override // app.util.EntrySetView, java.util.List
    public EntrySetView subList(int i, int i2) {
        IndexChecks.checkRange(i, i2, this.size);
        int i3 = this.offset;
        // Bounds are checked against this window and then shifted. For example, with offset 3,
        // subList(1, 3) asks the parent for (4, 6), so the result comes from the parent rather
        // than wrapping this view.
        return this.parent.subList(i + i3, i2 + i3);
    }

    @Override
    public int size() {
        return this.size;
    }
}
