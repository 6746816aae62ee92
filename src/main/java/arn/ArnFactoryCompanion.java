package arn;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Companion of {@link ArnFactory}: reads a resource name of the form
 * arn:partition:service:region:account-id:resource.
 */
public final class ArnFactoryCompanion {

    /**
     * Returns null when the text is not a resource name: it must start with "arn" and hold all six
     * parts. The resource is everything after the fifth colon, so it may hold colons itself.
     */
    public static Arn parse(String value) {
        if (value == null) {
            return null;
        }
        List<String> parts = StringsKt.split(value, new String[]{":"}, false, 6);
        if (parts.size() != 6 || !parts.get(0).equals("arn")) {
            return null;
        }
        Arn arn = new Arn();
        arn.partition = parts.get(1);
        arn.service = parts.get(2);
        arn.region = parts.get(3);
        arn.accountId = parts.get(4);
        arn.resource = parts.get(5);
        return arn;
    }
}
