/*
 * Predicate that returns true when the string is absent from owner.c() and false when it is
 * present; a null argument fails at getClass().
 */
package app.list.state;

import o7.v_2;

import xs.Function1;

public final class ListItemFilter implements Function1 {
    public final int kind;
    public final v_2 owner;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        boolean contains = owner.c().contains(str);
        return true ^ contains;
    }

    public ListItemFilter(v_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
