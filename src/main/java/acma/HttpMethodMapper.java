/*
 * Builds a table once, when the class loads, that turns each HttpMethod ordinal into a small case
 * number for switch statements.
 */
package acma;

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;

// Switch tables for branching on HttpMethod and IdentityType values.
public abstract class HttpMethodMapper {
    /**
     * Indexed by HttpMethod.ordinal(). Get, Post, Delete and Put map to 1 to 4, and any other
     * constant keeps its slot at 0.
     */
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$multiplatform$lib$network$HttpMethod;

    static {
        int[] methodMapping = new int[HttpMethod.values().length];
        // Each entry sits in its own try, so a constant missing at run time skips only that entry
        // and leaves its slot at 0.
        try {
            methodMapping[HttpMethod.Get.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            methodMapping[HttpMethod.Post.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            methodMapping[HttpMethod.Delete.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            methodMapping[HttpMethod.Put.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$amazon$aws$console$mobile$multiplatform$lib$network$HttpMethod = methodMapping;
        int[] identityMapping = new int[IdentityType.values().length];
        try {
            identityMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            identityMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            identityMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
