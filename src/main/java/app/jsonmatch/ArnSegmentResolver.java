/*
 * Turns a JSON string holding an Arn into one of its segments as a new JSON string primitive. A
 * null segment passes the input through untouched. Input that is not a string, content whose parse
 * returns null, and a missing or blank segment all give null.
 */
package app.jsonmatch;

import app.util.JsonStrings;

import arn.Arn;
import arn.ArnFactoryCompanion;
import arn.ArnFactory;

import kotlin.text.StringsKt;

import app.logging.LogFacade;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.json.JsonElementKt;

public final class ArnSegmentResolver {
    public static final JsonElement resolve(ArnSegmentResolver arnSegmentResolver, JsonElement jsonElement, ArnSegment arnSegment) {
        arnSegmentResolver.getClass();
        // No segment requested means the element is returned as is, even when it is not a string.
        if (arnSegment == null) {
            return jsonElement;
        }
        Arn arn = null;
        if (jsonElement != null) {
            JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
            if (jsonPrimitive != null && jsonPrimitive.isString()) {
                ArnFactoryCompanion arnFactoryCompanion = ArnFactory.Companion;
                String content = ((JsonPrimitive) jsonElement).getContent();
                arnFactoryCompanion.getClass();
                arn = ArnFactoryCompanion.parse(content);
            }
        }
        if (arn != null) {
            String segmentValue;
            // The cases follow ArnSegment's declaration order (0 ACCOUNT_ID up to 5 UNKNOWN), so
            // reordering that enum changes which field each name reads.
            switch (arnSegment.ordinal()) {
                case 0:
                    segmentValue = arn.accountId;
                    break;
                case 1:
                    segmentValue = arn.service;
                    break;
                case 2:
                    segmentValue = arn.partition;
                    break;
                case 3:
                    segmentValue = arn.region;
                    break;
                case 4:
                    segmentValue = arn.resource;
                    break;
                case 5:
                    // UNKNOWN gives back the element's whole string content rather than a segment,
                    // and it is reached only when that content parsed as an Arn.
                    segmentValue = jsonElement != null ? JsonStrings.contentString(jsonElement) : null;
                    break;
                default:
                    LogFacade.logError();
                    return null;
            }
            // An empty or whitespace-only segment counts as absent, so an Arn with an empty region
            // asked for "region" yields null.
            if (segmentValue != null && !StringsKt.isBlank(segmentValue)) {
                return JsonElementKt.JsonPrimitive(segmentValue);
            }
        }
        return null;
    }
}
