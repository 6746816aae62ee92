/*
 * Holds one shared kotlinx Json instance, built when the class loads, from Json.Default plus
 * applyMirozaJsonConfig. That setup ignores unknown keys, parses leniently, registers the miroza
 * serializers module, and sets the polymorphic discriminator key.
 */
package com.amazon.aws.miroza;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlinx.serialization.modules.SerializersModule;

public abstract class MirozaJsonConfig {
    /**
     * This is the JSON property name that carries the concrete subtype in polymorphic payloads, so
     * serialized data must use this key.
     */
    public static final String CLASS_DISCRIMINATOR = "serialization_type";
    /**
     * Built once in static initialization, so every caller of getMirozaJson shares the same
     * configuration.
     */
    private static final Json mirozaJson = JsonKt.Json(Json.Default, MirozaJsonConfig::configureMirozaJson);

    // Entry point used by the builder lambda class.
    public static Unit configureMirozaJson(JsonBuilder Json) {
        return applyMirozaJsonConfig(Json);
    }

    private static final Unit applyMirozaJsonConfig(JsonBuilder Json) {
        Json.setIgnoreUnknownKeys(true);
        Json.setLenient(true);
        SerializersModule mirozaSerializers = MirozaSerializersKt.getMirozaSerializers();
        Json.setSerializersModule(mirozaSerializers);
        Json.setClassDiscriminator(CLASS_DISCRIMINATOR);
        return Unit.INSTANCE;
    }

    public static final Json getMirozaJson() {
        return mirozaJson;
    }
}
