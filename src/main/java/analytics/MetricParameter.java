/*
 * Holds one metric's key, version and optional detail, and renders them as indexed query-string
 * parameters. The constructor sanitizes the key once at creation. toQueryString then joins the
 * key, the version and the URL-encoded, length-capped detail under index i, so that several
 * parameters can be concatenated into one string.
 */
package analytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class MetricParameter {
    public String name;
    public final String detail;
    public final int version;

    public MetricParameter(String name, int version, String detail) {
        this.name = name;
        this.version = version;
        this.detail = detail;
        // The key is cut to 32 characters and may only hold letters, digits and underscores
        String truncated = StringsKt.take(StringsKt.removePrefix(name, "_"), 32);
        Pattern compile = Pattern.compile("[^a-zA-Z0-9_]");
        // Example: "_a-b" loses its single leading underscore and then becomes "a_b"; removePrefix
        // strips only one underscore.
        String replaceAll = compile.matcher(truncated).replaceAll("_");
        this.name = replaceAll;
    }

    /**
     * Index 0 gets no leading ampersand so the first parameter starts the string. Example: name
     * "x", version 2, detail "a b" and i = 1 give "&k1=x&m1=2&d1=a+b".
     */
    public final String toQueryString(int i) {
        String separator;
        if (i != 0) {
            separator = "&";
        } else {
            separator = "";
        }
        String result = (separator + "k" + i + "=" + this.name + "&m" + i + "=" + this.version);
        String truncatedDetail = truncatedDetail();
        if (truncatedDetail != null) {
            try {
                result = (result + "&d" + i + "=" + URLEncoder.encode(truncatedDetail, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this only wraps a checked exception that is not
                // expected to occur.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /**
     * Caps the detail at 1000 characters; a null detail stays null and is then left out of the
     * query string.
     */
    public final String truncatedDetail() {
        String detail = this.detail;
        if (detail != null) {
            detail = StringsKt.take(detail, 1000);
        } else {
            detail = null;
        }
        return detail;
    }

    // Bit 2 of the mask selects version 1, bit 4 selects no detail
    public MetricParameter(String name, int version, int mask, String detail) {
        // Example: a mask of 6 gives version 1 and no detail, whatever was passed.
        this(name, (mask & 2) != 0 ? 1 : version, (mask & 4) != 0 ? null : detail);
    }
}
