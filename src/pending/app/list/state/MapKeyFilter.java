package app.list.state;

import o7.a0_2;

import xs.Function1;

public final class MapKeyFilter implements Function1 {
    public final int kind;
    public final DeleteIdentityContinuation owner;

    // Accepts only entries whose key is not yet in the owner's map.
    @Override
    public final Object invoke(Object obj) {
        a0_2 entry = (a0_2) obj;
        // getClass() makes a null entry fail with NullPointerException before entry.b is read.
        entry.getClass();
        boolean found = owner.entriesByKey.containsKey(entry.b.b);
        // Negates containment, so an entry with an existing key returns false.
        return true ^ found;
    }

    public MapKeyFilter(DeleteIdentityContinuation owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
