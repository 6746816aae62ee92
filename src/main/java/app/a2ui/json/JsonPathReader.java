/*
 * Reads values out of a JsonPointerModel by slash-separated paths that may be relative to a base
 * path. resolvePath turns a relative path into a full one against basePath, and both lookups run
 * through it before calling the model. appendPath derives a new reader that shares the same model
 * but has a longer base. listKeys returns an object's keys and getStringValue returns a
 * primitive's content.
 */
package app.a2ui.json;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElementKt;

public final class JsonPathReader {
    public final String basePath;

    public final JsonPointerModel json;

    public JsonPathReader(JsonPointerModel json, String basePath) {
        this.json = json;
        this.basePath = basePath;
    }

    /**
     * A path starting with "/" is returned unchanged, and so is any path when the base is empty.
     * An empty relative path yields the base itself. Example: base "/a" and p "b" give "/a/b";
     * base "/a/" and p "b" give "/a/b".
     */
    public final String resolvePath(String p) {
        if (!StringsKt.startsWith(p, "/", false) && this.basePath.length() != 0) {
            if (p.length() == 0) {
                return this.basePath;
            }
            // Joins with "/" unless the base already ends in one, like appendPath.
            return (StringsKt.endsWith(this.basePath, "/", false) ? this.basePath : this.basePath + "/") + p;
        }
        return p;
    }

    /**
     * Unlike resolvePath, a leading "/" in p does not make it absolute, and only one slash is kept
     * at the join. Example: base "/a/" and p "/b" give "/a/b"; base "/a" and p "/b" give "/a/b".
     * With an empty base, p is used unchanged.
     */
    public final JsonPathReader appendPath(String p) {
        if (this.basePath.length() != 0) {
            if (p.length() == 0) {
                p = this.basePath;
            } else if (StringsKt.endsWith(this.basePath, "/", false) && StringsKt.startsWith(p, "/", false)) {
                p = this.basePath.concat(StringsKt.drop(p, 1));
            } else if (StringsKt.endsWith(this.basePath, "/", false) || StringsKt.startsWith(p, "/", false)) {
                p = this.basePath.concat(p);
            } else {
                p = this.basePath + "/" + p;
            }
        }
        return new JsonPathReader(this.json, p);
    }

    /**
     * Returns null when the path does not hold a JSON object or when the lookup throws. Otherwise
     * it returns the object's keys as a list.
     */
    public final List<String> listKeys(String p) {
        Set setKeySet;
        JsonPointerModel json = this.json;
        String resolvedPath = resolvePath(p);
        try {
            JsonElement element = json.get(resolvedPath);
            JsonObject jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
            if (jsonObject != null && (setKeySet = jsonObject.keySet()) != null) {
                return CollectionsKt.toList((Iterable) setKeySet);
            }
        } catch (Exception unused) {
        }
        return null;
    }

    /**
     * Unlike listKeys, exceptions from the lookup propagate. It returns null for non-primitive
     * elements and, through getContentOrNull, for JSON null.
     */
    public final String getStringValue(String p) {
        String resolvedPath = resolvePath(p);
        JsonElement element = this.json.get(resolvedPath);
        JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        if (primitive != null) {
            return JsonElementKt.getContentOrNull(primitive);
        }
        return null;
    }
}
