/*
 * Builds one shared WorkManager Constraints value when the class loads. It requires a connected
 * network, turns off the four boolean requirements, sets both long delay values to -1 and leaves
 * the trigger set empty.
 */
package app.notifications;

import kotlin.collections.CollectionsKt;

import androidx.work.impl.utils.NetworkRequestCompat;

import androidx.work.NetworkType;
import androidx.work.Constraints;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SyncDefaults {
    public static final Constraints DEFAULT;

    static {
        // Reading these static fields makes sure their classes are initialised
        Object empty = NetworkRequestCompat.Companion;
        LinkedHashSet set = new LinkedHashSet<>();
        // The request is null; the network requirement is carried by the NetworkType argument
        // instead.
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set triggers = CollectionsKt.toSet(set);
        Object none = Constraints.NONE;
        // CONNECTED accepts any working network connection.
        NetworkType networkType = NetworkType.CONNECTED;
        DEFAULT = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers);
    }
}
