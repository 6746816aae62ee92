/*
 * Process-wide singleton holding a mutable, insertion-ordered map from string keys to Function1
 * values. The getter returns the live map, so all registration and lookup share one instance.
 */
package app.instruction;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class CustomInstructionRegistry {
    public static final int $stable = 8;
    public static final CustomInstructionRegistry INSTANCE = new CustomInstructionRegistry();
    private static final Map<String, Function1> customInstructions = new LinkedHashMap();

    private CustomInstructionRegistry() {
    }

    public final Map<String, Function1> getCustomInstructions() {
        return customInstructions;
    }
}
