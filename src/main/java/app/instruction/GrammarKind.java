package app.instruction;

import app.util.DeviceStateUtils;
import kotlin.enums.EnumEntries;

/**
 * Single constant whose type string is "grammar", exposed through getType.
 */
public enum GrammarKind {
    Grammar("grammar");

    /**
     * Entries are built once from values() at class load time.
     */
    private static final EnumEntries $ENTRIES = DeviceStateUtils.createEnumDescriptor(values());
    private final String type;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private GrammarKind(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
