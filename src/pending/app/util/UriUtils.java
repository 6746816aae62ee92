/*
 * Builds text forms of URLs held in HttpUrlHolder and escapes byte strings. appendUri writes the
 * scheme name, then one of two shapes. For mailto, tel, data, about and file it writes a short
 * form. For other schemes it writes ://, the authority from getAuthority, the path from getPath,
 * query pairs joined by & and an optional #fragment. setPath and setPathSegments replace the
 * holder's pathSegments list. escapeBytes renders each byte with C-style escapes.
 */
package app.util;

import androidx.datastore.preferences.protobuf.f_2;
import app.navigation2.ComponentLambda;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.ListBuilders;
import text.StringOps;
import text.StringUtils;
import tuples.Pair;
import url.HttpUrlHolder;
import url.RootSegments;
import url.UrlEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class UriUtils {
    public static final String escapeBytes(f_2 byteString) {
        // The capacity equals the byte count, which is the exact length when no byte needs
        // escaping.
        StringBuilder sb = new StringBuilder(byteString.size());
        int size = byteString.size();
        for (int i = 0; i < size; i++) {
            byte b = byteString.b(i);
            if (b != 34) {
                if (b != 39) {
                    if (b == 92) {
                        sb.append("\\\\");
                    } else {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so 128 to 255 arrive negative and fall under b
                                // < 32. The masks keep each digit in range: 0xFF (-1) becomes \377
                                // and 0x1B becomes \033.
                                if (b < 32 || b > 126) {
                                    // octal escape
                                    sb.append('\\');
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    sb.append((char) ((b & 7) + 48));
                                } else {
                                    sb.append((char) b);
                                }
                                break;
                        }
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static final void appendUri(HttpUrlHolder httpUrlHolder, StringBuilder sb) {
        sb.append(httpUrlHolder.getProtocol().name);
        // The short forms write a colon and the host, with mailto also writing user info before
        // the host. file writes :// and the host, then a path that always starts with /. Any other
        // scheme falls through to the full form below.
        switch (httpUrlHolder.getProtocol().name) {
            case "mailto": {
                StringBuilder userInfo = new StringBuilder();
                String user = httpUrlHolder.user;
                String password = httpUrlHolder.password;
                if (user != null) {
                    userInfo.append(user);
                    if (password != null) {
                        userInfo.append(':');
                        userInfo.append(password);
                    }
                    userInfo.append("@");
                }
                String str = userInfo.toString();
                String host = httpUrlHolder.host;
                sb.append(":");
                sb.append(str);
                sb.append(host);
                return;
            }
            case "tel": {
                String host = httpUrlHolder.host;
                sb.append(":");
                sb.append(host);
                return;
            }
            case "data": {
                String host = httpUrlHolder.host;
                sb.append(":");
                sb.append(host);
                return;
            }
            case "file": {
                String host = httpUrlHolder.host;
                String path = getPath(httpUrlHolder);
                sb.append("://");
                sb.append(host);
                if (!StringUtils.startsWithChar(path, '/')) {
                    sb.append('/');
                }
                sb.append(path);
                return;
            }
            case "about": {
                String host = httpUrlHolder.host;
                sb.append(":");
                sb.append(host);
                return;
            }
            default:
                break;
        }
        sb.append("://");
        sb.append(getAuthority(httpUrlHolder));
        String path = getPath(httpUrlHolder);
        androidx.fragment.app.l parameters = httpUrlHolder.parameters;
        boolean trailingQuery = httpUrlHolder.trailingQuery;
        // A slash is inserted only for non-blank paths that lack one, so an empty path leaves
        // nothing after the authority.
        if (!StringUtils.isBlank(path) && !StringOps.startsWith(path, "/", false)) {
            sb.append('/');
        }
        sb.append(path);
        // ? is written when there are parameters, or when trailingQuery is set even with none.
        if (!((Map) parameters.a).isEmpty() || trailingQuery) {
            sb.append("?");
        }
        Iterable entries = (Iterable) parameters.a();
        ArrayList pairs = new ArrayList<>();
        // a key without values is written once without a value
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            String key = (String) entry.getKey();
            List values = (List) entry.getValue();
            List keyPairs;
            if (values.isEmpty()) {
                keyPairs = ListBuilders.listOf(new Pair(key, null));
            } else {
                // Each value becomes its own pair. For example, key k with values 1 and 2 gives
                // the pairs (k, 1) and (k, 2).
                ArrayList list = new ArrayList<>(ListBuilders.sizeOrDefault(values, 10));
                for (String value : (List<String>) values) {
                    list.add(new Pair(key, value));
                }
                keyPairs = list;
            }
            CollectionUtils.addAll(pairs, keyPairs);
        }
        // All pairs go into sb with & between them, with ComponentLambda passed as the element
        // function.
        CollectionUtils.joinTo(pairs, sb, "&", new ComponentLambda(25), 60);
        // The fragment and its # are appended only when the fragment is non-empty.
        if (httpUrlHolder.fragment.length() > 0) {
            sb.append('#');
            sb.append(httpUrlHolder.fragment);
        }
    }

    public static final String getAuthority(HttpUrlHolder httpUrlHolder) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        String str = httpUrlHolder.user;
        String str2 = httpUrlHolder.password;
        // User info is written as user[:password]@ only when a user exists. A password without a
        // user is dropped.
        if (str != null) {
            sb2.append(str);
            if (str2 != null) {
                sb2.append(':').append(str2);
            }
            sb2.append("@");
        }
        sb.append(sb2.toString());
        sb.append(httpUrlHolder.host);
        int port = httpUrlHolder.port;
        // The port is shown only when it is non-zero and differs from the scheme default. Port
        // 8080 with default 80 adds :8080, while 0 or the default adds nothing.
        if (port != 0 && port != httpUrlHolder.getProtocol().defaultPort) {
            sb.append(":").append(String.valueOf(httpUrlHolder.port));
        }
        return sb.toString();
    }

    public static final String getPath(HttpUrlHolder httpUrlHolder) {
        List list = httpUrlHolder.pathSegments;
        if (list.isEmpty()) {
            return "";
        }
        // A single empty segment stands for the root path and returns /. A single non-empty
        // segment returns as is, without a leading slash.
        if (list.size() == 1) {
            return ((CharSequence) CollectionUtils.first(list)).length() == 0 ? "/" : (String) CollectionUtils.first(list);
        }
        // Several segments are joined with /, so a leading empty segment produces a leading slash:
        // ["", "a"] gives /a.
        return CollectionUtils.joinToString(list, "/", null, null, null, 62);
    }

    public static final void setPath(HttpUrlHolder httpUrlHolder, String str) {
        List segments;
        // Blank text clears the segments and a lone / maps to RootSegments.LIST. Any other text is
        // split on / into a new ArrayList.
        if (StringUtils.isBlank(str)) {
            segments = EmptyList.INSTANCE;
        } else if (str.equals("/")) {
            segments = RootSegments.LIST;
        } else {
            List parts = StringUtils.split(str, new char[]{'/'});
            segments = new ArrayList<>(parts);
        }
        httpUrlHolder.pathSegments = segments;
    }

    public static final void setPathSegments(HttpUrlHolder httpUrlHolder, String... strArr) {
        ArrayList arrayList = new ArrayList<>(strArr.length);
        for (String str : strArr) {
            // Each segment passes through UrlEncoder.encode before it is stored, unlike setPath,
            // which stores split parts unchanged.
            arrayList.add(UrlEncoder.encode(3, str));
        }
        httpUrlHolder.pathSegments = arrayList;
    }
}
