/*
 * Shared URL and error-text helpers: fixed keyword sets and patterns, a lenient JSON decoder,
 * extraction of a leading name from an error type, and replacement of the Session query value in a
 * URL with a fixed marker.
 */
package acma;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class UrlUtils {
    public static final Set<String> authKeywords = SetsKt.setOf("Session");
    public static final List<String> authErrorMessages = CollectionsKt.listOf(new String[]{"not authorized", "access denied"});
    /**
     * Ignoring unknown keys lets payloads with extra fields decode instead of failing.
     */
    public static final Json json = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
    public static final Set<String> lunaKeywords = ArraysKt.toSet(new String[]{"luna", "lunaauth"});
    public static final Regex datePattern = new Regex("^\\d{4}-\\d{2}-\\d{2}$");
    /**
     * Matches two lowercase letters, one or more dash-letter groups, then a dash and one digit:
     * us-east-1 matches, but us-1 does not.
     */
    public static final Regex regionPattern = new Regex("^[a-z]{2}(-[a-z]+)+-\\d$");

    
    /**
     * Cuts at the first colon, then the first hash, then the first dot, and trims the result, so
     * Throttling.Error#x:detail gives Throttling. A null input, or a blank result such as from
     * :detail, returns null.
     */
    public static final String extractDomain(String errorType) {
        if (errorType != null) {
            String beforeColon = StringsKt.substringBefore(errorType, ':', errorType);
            String beforeHash = StringsKt.substringBefore(beforeColon, '#', beforeColon);
            String domain = StringsKt.trim(StringsKt.substringBefore(beforeHash, '.', beforeHash)).toString();
            if (domain != null && !StringsKt.isBlank(domain)) {
                return domain;
            }
        }
        return null;
    }

    public static final String redactUrl(String url) {
        HttpUrl parsedUrl = null;
        try {
            parsedUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException ignored) {
        }
        // A string that OkHttp cannot parse is returned unchanged.
        if (parsedUrl == null) {
            return url;
        }
        Iterable keywords = authKeywords;
        ArrayList matches = new ArrayList();
        for (Object keyword : keywords) {
            String name = (String) keyword;
            List queryNamesAndValues = null;
            // Flattens the query into name, value, name, value, so that names sit at even indices.
            if (parsedUrl.querySize() > 0) {
                queryNamesAndValues = new ArrayList();
                for (int i = 0; i < parsedUrl.querySize(); i++) {
                    queryNamesAndValues.add(parsedUrl.queryParameterName(i));
                    queryNamesAndValues.add(parsedUrl.queryParameterValue(i));
                }
            }
            String value = null;
            if (queryNamesAndValues != null) {
                // Walks even indices only: with three parameters the size is 6 and the indices are
                // 0, 2 and 4. Names must match exactly, including case.
                IntProgression progression = RangesKt.step(RangesKt.until(0, queryNamesAndValues.size()), 2);
                int index = progression.getFirst();
                int last = progression.getLast();
                int step = progression.getStep();
                if ((step <= 0 || index > last) && (step >= 0 || last > index)) {
                } else {
                    while (true) {
                        if (name.equals(queryNamesAndValues.get(index))) {
                            value = (String) queryNamesAndValues.get(index + 1);
                            break;
                        } else if (index == last) {
                            break;
                        } else {
                            index += step;
                        }
                    }
                }
            }
            // A name present without a value, as in ?Session, leaves value null and is not
            // redacted.
            if (value != null) {
                matches.add(keyword);
            }
        }
        if (matches.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = parsedUrl.newBuilder();
        Iterator it = matches.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            // Every pair with this name goes, and an emptied query is cleared so the rebuilt URL
            // has no bare "?".
            builder.removeAllQueryParameters(name);
            // Duplicates collapse into one REDACTED pair placed at the end, so ?Session=a&b=2
            // becomes ?b=2&Session=REDACTED.
            builder.addQueryParameter(name, "REDACTED");
        }
        // Only a matched URL is rebuilt, so only then can the result differ from the input in
        // OkHttp's encoding.
        return builder.build().toString();
    }
}
