package app.a2ui.json;

import g0.ResourceKeys;

import gt.IntParser;
import gt.StringUtils;

import java.util.List;
import java.util.Set;

import js.CollectionUtils;

import kotlinx.serialization.json.b_2;
import kotlinx.serialization.json.c;
import kotlinx.serialization.json.d_2;

import ru.JsonElementConverter;

public final class JsonPathReader {
    public final String basePath;

    public final JsonPointerModel json;

    public JsonPathReader(JsonPointerModel json, String basePath) {
        this.json = json;
        this.basePath = basePath;
    }

    public final String resolvePath(String p) {
        // Absolute paths, or any path when the base is empty, are returned unchanged.
        if (!IntParser.startsWith(p, "/", false) && this.basePath.length() != 0) {
            if (p.length() == 0) {
                return this.basePath;
            }
            // Always joins with "/", so a base ending in "/" gives a double slash, unlike
            // appendPath.
            return ResourceKeys.concat(this.basePath, "/", p);
        }
        return p;
    }

    /**
     * Joins with exactly one slash; for example "/a/" plus "/b" gives "/a/b" and "/a" plus "b"
     * gives "/a/b".
     */
    public final JsonPathReader appendPath(String p) {
        String str = this.basePath;
        if (str.length() != 0) {
            if (p.length() == 0) {
                p = this.basePath;
            } else if (IntParser.endsWith(this.basePath, "/", false) && IntParser.startsWith(p, "/", false)) {
                p = this.basePath.concat(StringUtils.drop(1, p));
            } else if (IntParser.endsWith(this.basePath, "/", false) || IntParser.startsWith(p, "/", false)) {
                p = this.basePath.concat(p);
            } else {
                p = ResourceKeys.concat(this.basePath, "/", p);
            }
        }
        return new JsonPathReader(this.json, p);
    }

    /**
     * Returns null when the path is missing, is not an object, or lookup throws.
     */
    public final List<String> listKeys(String p) {
        Set setKeySet;
        JsonPointerModel json = this.json;
        String str = resolvePath(p);
        try {
            b_2 element = json.get2(str);
            c jsonObject = element instanceof c ? (c) element : null;
            if (jsonObject != null && (setKeySet = jsonObject.a.keySet()) != null) {
                return CollectionUtils.toList((Iterable) setKeySet);
            }
        } catch (Exception unused) {
        }
        return null;
    }

    public final String getStringValue(String p) {
        String str = resolvePath(p);
        // Unlike listKeys, lookup exceptions propagate here; non-primitive values give null.
        b_2 element = this.json.get2(str);
        d_2 primitive = element instanceof d_2 ? (d_2) element : null;
        if (primitive != null) {
            return JsonElementConverter.asString(primitive);
        }
        return null;
    }
}
