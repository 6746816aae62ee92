/*
 * Builds the app's shared kotlinx Json instance from Json.Default. It parses leniently, ignores
 * unknown keys, uses the Miroza serializers module and writes "serialization_type" as the key that
 * names a polymorphic subtype. configure is the builder callback, and getMirozaAwsJson returns the
 * result.
 */
package app.miroza;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

public abstract class AwsJsonSerializationConfig {
   /**
    * Built once when the class loads and shared by every caller of getMirozaAwsJson.
    */
   public static final Json mirozaAwsJson = JsonKt.Json(Json.Default, AwsJsonSerializationConfig::configure);

   public static Unit configure(JsonBuilder builder) {
      return configureMirozaAwsJson(builder);
   }

   public static final Json getMirozaAwsJson() {
      return mirozaAwsJson;
   }

   private static final Unit configureMirozaAwsJson(JsonBuilder builder) {
      builder.setLenient(true);
      builder.setIgnoreUnknownKeys(true);
      SerializersModule serializers = MirozaAwsSerializersKt.getMirozaAwsSerializers();
      // Throws NullPointerException here if the module getter returned null, before the builder is
      // changed.
      serializers.getClass();
      builder.setSerializersModule(serializers);
      builder.setClassDiscriminator("serialization_type");
      return Unit.INSTANCE;
   }
}
