package acma;

import app.util.FeedComposables;
import app.util.JsonFactory;
import app.util.StringDescriptorFactory;

import image.ConfigLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shared helpers for matching URLs and keywords and for redacting URLs.
 */
public abstract class UrlUtils {
    public static final Set authKeywords = qx.j_2.f("Session");
    public static final List authErrorMessages = js.o_2.j(new String[]{"not authorized", "access denied"});
    public static final ru.q_2 json = JsonFactory.create(new ConfigLambda(1));
    public static final Set lunaKeywords = js.m_2.E(new String[]{"luna", "lunaauth"});
    public static final gt.o_2 datePattern = new gt.o_2("^\\d{4}-\\d{2}-\\d{2}$");
    /**
     * Matches ids such as "us-east-1": two letters, one or more dash-separated words, then a dash
     * and one digit.
     */
    public static final gt.o_2 regionPattern = new gt.o_2("^[a-z]{2}(-[a-z]+)+-\\d$");

    
    /**
     * Returns null for null input, and also when the trimmed result is blank.
     */
    public static final String extractDomain(String str) {
        if (str != null) {
            // Cuts at ':' first, then at '#', then at '.'; for example "host.example:443" gives
            // "host".
            String beforeColon = gt.q_2.k0(str, ':');
            String beforeHash = gt.q_2.h0('#', beforeColon, beforeColon);
            String domain = gt.q_2.q0(gt.q_2.h0('.', beforeHash, beforeHash)).toString();
            if (domain != null && !gt.q_2.M(domain)) {
                return domain;
            }
        }
        return null;
    }

    /**
     * If the URL fails to parse, it is returned unchanged, and so is a URL with no listed keyword
     * in its query.
     */
    public static final String redactUrl(String str) {
        yu.l parsedUrl = null;
        try {
            en.d0_2 urlBuilder = new en.d0_2(1);
            urlBuilder.f(null, str);
            parsedUrl = urlBuilder.c();
        } catch (IllegalArgumentException ignored) {
        }
        if (parsedUrl == null) {
            return str;
        }
        Iterable keywords = (Iterable) authKeywords;
        ArrayList matches = new ArrayList();
        for (Object keyword : keywords) {
            String name = (String) keyword;
            // The query list alternates name, value, so only even indexes are names.
            List queryNamesAndValues = parsedUrl.g;
            String value = null;
            if (queryNamesAndValues != null) {
                dt.d_2 progression = FeedComposables.step(FeedComposables.until(0, queryNamesAndValues.size()), 2);
                int index = progression.a;
                int last = progression.b;
                int step = progression.x;
                // This test skips the loop when the list is empty; otherwise the loop stops at the
                // first pair whose name matches.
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
            // A name present with a null value counts as absent and is not redacted.
            if (value != null) {
                matches.add(keyword);
            }
        }
        if (matches.isEmpty()) {
            return str;
        }
        en.d0_2 builder = parsedUrl.f();
        Iterator it = matches.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            if (builder.h != null) {
                String encodedName = nv.a_2.a(name, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", 91);
                List encodedQuery = builder.h;
                // Scans pairs from the end so that removing one does not shift the indexes still
                // to be checked.
                int index = encodedQuery.size() - 2;
                int lastIndex = StringDescriptorFactory.progressionLastElement(index, 0, -2);
                if (lastIndex <= index) {
                    while (true) {
                        List currentQuery = builder.h;
                        if (encodedName.equals(currentQuery.get(index))) {
                            List pairsQuery = builder.h;
                            // The value is removed before its name so that the name's index stays
                            // valid.
                            pairsQuery.remove(index + 1);
                            pairsQuery = builder.h;
                            pairsQuery.remove(index);
                            List remainingQuery = builder.h;
                            if (remainingQuery.isEmpty()) {
                                // An emptied query is cleared so the rebuilt URL has no bare "?".
                                builder.h = null;
                                break;
                            }
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index -= 2;
                    }
                }
            }
            // Every matched name gets exactly one "REDACTED" value, even if it appeared several
            // times before.
            builder.a(name, "REDACTED");
        }
        return builder.c().i;
    }
}
