/*
 * Splits an ARN on colons into at most six pieces and maps them to an Arn. The second to fifth
 * pieces become partition, service, region and account. The sixth piece becomes the resource, and
 * the text before its first slash becomes the resource type. Input with fewer than six pieces
 * gives empty strings and a null region and resource.
 */
package app.parser;

import app.identity.Arn;
import kotlin.text.StringsKt;

import java.util.List;

public final class ArnParser {

    public static Arn parse(String arnString) {
        // Limit 6 keeps colons inside the resource. For example, "arn:aws:iam::123:role/a:b" gives
        // arn, aws, iam, "", 123 and "role/a:b", so the resource type is "role". The first piece
        // is never checked.
        List<String> splitArn = StringsKt.split(arnString, new String[]{":"}, false, 6);
        String partition = "";
        String region = null;
        String service;
        String accountId;
        String resourceType;
        String resource;
        if (splitArn.size() > 5) {
            partition = splitArn.get(1);
            service = splitArn.get(2);
            // An empty region becomes null, while an empty account stays "".
            if (splitArn.get(3).length() > 0) {
                region = splitArn.get(3);
            }
            accountId = splitArn.get(4).length() > 0 ? splitArn.get(4) : "";
            resourceType = StringsKt.indexOf(splitArn.get(5), "/", 0, false) != -1 ? StringsKt.split(splitArn.get(5), new String[]{"/"}, false, 0).get(0) : "";
            if (splitArn.size() > 6) {
                resourceType = splitArn.get(5);
                resource = splitArn.get(6);
            } else {
                resource = splitArn.get(5);
            }
        } else {
            resourceType = "";
            service = "";
            accountId = "";
            resource = null;
        }
        return new Arn(partition, service, region, accountId, resourceType, resource);
    }
}
