package app.notifications;

import collections.CollectionUtils;

import networkrequest.NetworkRequestSpec;

import work.NetworkType;
import workconstraints.WorkConstraints;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Work constraints shared by sync jobs: a connected network is required and nothing else.
 */
public abstract class SyncDefaults {
    public static final WorkConstraints DEFAULT;

    static {
        // Reading these static fields makes sure their classes are initialised
        Object empty = NetworkRequestSpec.EMPTY;
        LinkedHashSet set = new LinkedHashSet<>();
        NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
        Set triggers = CollectionUtils.toSet(set);
        Object none = WorkConstraints.NONE;
        NetworkType networkType = NetworkType.CONNECTED;
        // -1 for both delays leaves them unset; the trigger set is empty.
        DEFAULT = new WorkConstraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers);
    }
}
