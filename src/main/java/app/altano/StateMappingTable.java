/*
 * Builds an int table once, when the class loads, with one slot per TriState constant; index 2
 * holds 1 and every other slot keeps Java's default of 0.
 */
package app.altano;

public abstract class StateMappingTable {
    public static final int[] $SwitchMap$app$altano$TriState;

    static {
        int[] map = new int[TriState.values().length];
        try {
            // index 2 is TriState.NotInitialized
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$altano$TriState = map;
    }

    public StateMappingTable() {
    }
}
