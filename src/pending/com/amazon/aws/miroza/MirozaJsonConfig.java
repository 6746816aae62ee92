package com.amazon.aws.miroza;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.UiFunctionDispatcher;

import common.JsonFactory;

import jsonformat.JsonFormat;
import jsonformat.JsonFormatBuilder;

import kotlin.Unit;

import serialregistry.SerializerRegistry;

public abstract class MirozaJsonConfig {
    /**
     * Key that carries the concrete type of polymorphic values. Writers and readers of this JSON
     * must use the same key.
     */
    public static final String CLASS_DISCRIMINATOR = "serialization_type";
    /**
     * Built once at class initialization and shared by every caller.
     */
    private static final JsonFormat mirozaJson = JsonFactory.json(new UiFunctionDispatcher(22));

    // Entry point used by the builder lambda class.
    public static Unit configureMirozaJson(JsonFormatBuilder Json) {
        return applyMirozaJsonConfig(Json);
    }

    private static final Unit applyMirozaJsonConfig(JsonFormatBuilder Json) {
        // Unknown keys are skipped instead of failing, so payloads with extra fields still parse.
        Json.ignoreUnknownKeys = true;
        // Accepts relaxed input syntax instead of rejecting it.
        Json.isLenient = true;
        SerializerRegistry mirozaSerializers = MirozaSerializers.getMirozaSerializers();
        Json.serializersModule = mirozaSerializers;
        Json.classDiscriminator = CLASS_DISCRIMINATOR;
        return Unit.INSTANCE;
    }

    public static final JsonFormat getMirozaJson() {
        return mirozaJson;
    }
}
