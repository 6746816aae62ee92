/*
 * Holds one insertion-ordered map from string keys to Kotlin Function2 values, reached through the
 * single INSTANCE; the getter returns the stored map itself, so entries added by one caller are
 * visible to all others.
 */
package app.instructions2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

// Singleton zur Verwaltung aller benutzerdefinierten Anweisungen
public final class CustomInstructionRegistry {
    public static final CustomInstructionRegistry INSTANCE = new CustomInstructionRegistry();
    private static final Map<String, Function2> customInstructions = new LinkedHashMap<>();
    public static final int $stable;

    static {
        $stable = 8;
    }

    private CustomInstructionRegistry() {}

    public final Map<String, Function2> getCustomInstructions() {
        return customInstructions;
    }
}
