/*
 * Converts utterance data to and from JSON strings with one Json instance per converter. Each from
 * method encodes, and the matching to method decodes the same type, so the pairs round-trip.
 * Decoding skips JSON keys the models do not declare instead of failing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model;

import kotlin.Unit;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonKt;

import java.util.LinkedHashMap;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;

public final class UtteranceConverters {
    public static final int $stable = 8;
    /**
     * Built once per converter object; configureJson runs as the builder block on top of the
     * Json.Default settings.
     */
    private final Json json = JsonKt.Json(Json.Default, UtteranceConverters::configureJson);

    // Entry point used by the dispatcher to configure the Json builder
    public static Unit configureJson(JsonBuilder builder) {
        return json$lambda$0(builder);
    }

    private static final Unit json$lambda$0(JsonBuilder builder) {
        // Without this setting, a payload carrying a field the model lacks would throw while
        // decoding.
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public final String fromInteractionComponentMap(LinkedHashMap<String, InteractionComponent> value) {
        Json json = this.json;
        json.getClass();
        // Keys are strings, and the LinkedHashMap keeps component order, so a map holding a then b
        // encodes with a before b.
        return json.encodeToString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, InteractionComponent.Companion.serializer()), value);
    }

    public final String fromQUtteranceIntents(QUtteranceIntents qUtteranceIntents) {
        // A null intents object yields a null string rather than the JSON text "null".
        if (qUtteranceIntents != null) {
            Json json = this.json;
            json.getClass();
            return json.encodeToString(QUtteranceIntents.Companion.serializer(), qUtteranceIntents);
        }
        return null;
    }

    public final String fromSuggestions(InteractionComponent.SuggestionList value) {
        Json json = this.json;
        json.getClass();
        // The nullable serializer turns a null list into the JSON literal null.
        return json.encodeToString(BuiltinSerializersKt.getNullable(InteractionComponent.SuggestionList.Companion.serializer()), value);
    }

    public final String fromUtteranceContent(UtteranceContent value) {
        Json json = this.json;
        json.getClass();
        return json.encodeToString(UtteranceContent.Companion.serializer(), value);
    }

    public final LinkedHashMap<String, InteractionComponent> toInteractionComponentMap(String value) {
        Json json = this.json;
        json.getClass();
        // The decoded map is cast to LinkedHashMap; malformed JSON makes decodeFromString throw
        // rather than return null.
        return (LinkedHashMap) json.decodeFromString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, InteractionComponent.Companion.serializer()), value);
    }

    public final QUtteranceIntents toQUtteranceIntents(String value) {
        if (value != null) {
            // An empty string is treated like null, so "" returns null without reaching the
            // decoder.
            if (!(value.length() > 0)) {
                value = null;
            }
            if (value != null) {
                Json json = this.json;
                json.getClass();
                return json.decodeFromString(BuiltinSerializersKt.getNullable(QUtteranceIntents.Companion.serializer()), value);
            }
        }
        return null;
    }

    public final InteractionComponent.SuggestionList toSuggestions(String value) {
        Json json = this.json;
        json.getClass();
        // Accepts the JSON text null and returns a null list for it.
        return json.decodeFromString(BuiltinSerializersKt.getNullable(InteractionComponent.SuggestionList.Companion.serializer()), value);
    }

    public final UtteranceContent toUtteranceContent(String value) {
        Json json = this.json;
        json.getClass();
        return json.decodeFromString(UtteranceContent.Companion.serializer(), value);
    }
}
