package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Helpers for JSON trees converted from Query protocol XML. A list of one may
 * arrive flattened to a single object under `item`, and an empty list may
 * arrive as a primitive instead of an object.
 */
public final class QueryProtocolClientKt {

    /**
     * Walks the keys in order; returns null as soon as a key is missing or an intermediate node is
     * not an object. With no keys it returns root itself.
     */
    public static final JsonElement navigate(JsonObject root, String... path) {
        JsonElement node = root;
        for (String key : path) {
            JsonObject obj = node instanceof JsonObject ? (JsonObject) node : null;
            if (obj == null || (node = obj.get(key)) == null) {
                return null;
            }
        }
        return node;
    }

    /**
     * Normalizes a list wrapper: an array under "item" gives its elements, a single object gives a
     * one-element list, and anything else (primitive, null, missing item) gives an empty list.
     */
    public static final List<JsonElement> explodeItems(JsonElement element) {
        JsonObject object;
        JsonElement item;
        if (element instanceof JsonObject) {
            object = (JsonObject) element;
        } else {
            object = null;
        }
        if (object == null) {
            return EmptyList.INSTANCE;
        }
        item = object.get("item");
        if (item instanceof JsonArray) {
            return CollectionsKt.toList((Iterable) item);
        }
        if (item instanceof JsonObject) {
            return CollectionsKt.listOf(item);
        }
        return EmptyList.INSTANCE;
    }
}
