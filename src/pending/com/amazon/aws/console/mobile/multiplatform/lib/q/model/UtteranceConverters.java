package com.amazon.aws.console.mobile.multiplatform.lib.q.model;

import com.amazon.aws.console.mobile.multiplatform.lib.network.IndexedFunctionDispatcher;

import app.util.ma_2;
import app.util.vd_2;

import is.z_2;

import java.util.LinkedHashMap;

import qu.e0_2;
import qu.n1_2;

import ru.d_2;
import ru.h_2;

/**
 * Converts utterance model objects to and from JSON text using one shared Json instance.
 */
public final class UtteranceConverters {
    public static final int $stable = 8;
    private final d_2 json = vd_2.a(new IndexedFunctionDispatcher(5));

    // Entry point used by the dispatcher to configure the Json builder
    public static z_2 configureJson(h_2 builder) {
        return json$lambda$0(builder);
    }

    /**
     * Sets one option on the Json builder before the instance is created; every converter in this
     * class depends on that setting.
     */
    private static final z_2 json$lambda$0(h_2 builder) {
        builder.c = true;
        return z_2.a;
    }

    public final String fromInteractionComponentMap(LinkedHashMap<String, InteractionComponent> value) {
        d_2 json = this.json;
        json.getClass();
        // Key serializer plus InteractionComponent value serializer; reading back gives a
        // LinkedHashMap, so entry order survives a round trip.
        return json.d(new e0_2(n1_2.a, InteractionComponent.Companion.serializer(), 1), value);
    }

    /**
     * A null argument gives null instead of a JSON string, so a missing intent can be stored as
     * null.
     */
    public final String fromQUtteranceIntents(QUtteranceIntents qUtteranceIntents) {
        if (qUtteranceIntents != null) {
            d_2 json = this.json;
            json.getClass();
            return json.d(QUtteranceIntents.Companion.serializer(), qUtteranceIntents);
        }
        return null;
    }

    public final String fromSuggestions(InteractionComponent.SuggestionList value) {
        d_2 json = this.json;
        json.getClass();
        // The serializer is wrapped, presumably to make it nullable, so the same shape is used on
        // both sides of toSuggestions.
        return json.d(ma_2.c(InteractionComponent.SuggestionList.Companion.serializer()), value);
    }

    public final String fromUtteranceContent(UtteranceContent value) {
        d_2 json = this.json;
        json.getClass();
        return json.d(UtteranceContent.Companion.serializer(), value);
    }

    /**
     * Malformed text is not caught here; any parse failure reaches the caller.
     */
    public final LinkedHashMap<String, InteractionComponent> toInteractionComponentMap(String value) {
        d_2 json = this.json;
        json.getClass();
        return (LinkedHashMap) json.b(new e0_2(n1_2.a, InteractionComponent.Companion.serializer(), 1), value);
    }

    /**
     * Null and empty input both give null, so a blank stored column reads back as no intents.
     */
    public final QUtteranceIntents toQUtteranceIntents(String str) {
        if (str != null) {
            if (!(str.length() > 0)) {
                str = null;
            }
            if (str != null) {
                d_2 json = this.json;
                json.getClass();
                // Read with the wrapped serializer, so a JSON null literal also gives null.
                return (QUtteranceIntents) json.b(ma_2.c(QUtteranceIntents.Companion.serializer()), str);
            }
        }
        return null;
    }

    public final InteractionComponent.SuggestionList toSuggestions(String value) {
        d_2 json = this.json;
        json.getClass();
        return (InteractionComponent.SuggestionList) json.b(ma_2.c(InteractionComponent.SuggestionList.Companion.serializer()), value);
    }

    public final UtteranceContent toUtteranceContent(String value) {
        d_2 json = this.json;
        json.getClass();
        return (UtteranceContent) json.b(UtteranceContent.Companion.serializer(), value);
    }
}
