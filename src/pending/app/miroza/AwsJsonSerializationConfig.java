package app.miroza;

import app.core.VoidResult;
import d1.ConverterFunction;
import app.serialization.JsonConfigBuilder;
import app.serialization.MirozaJson;
import app.serializers.SerializerRegistry;
import app.util.JsonFactory;

public abstract class AwsJsonSerializationConfig {
   /**
    * Built once when the class loads and shared by every caller of getMirozaAwsJson.
    */
   private static final MirozaJson mirozaAwsJson = JsonFactory.create(new ConverterFunction(20));

   public static VoidResult configure(JsonConfigBuilder builder) {
      return configureMirozaAwsJson(builder);
   }

   public static final MirozaJson getMirozaAwsJson() {
      return mirozaAwsJson;
   }

   private static final VoidResult configureMirozaAwsJson(JsonConfigBuilder builder) {
      // Lenient parsing together with ignored unknown keys lets payloads carrying extra fields
      // still decode.
      builder.lenient = true;
      builder.ignoreUnknownKeys = true;
      SerializerRegistry serializers = MirozaAwsSerializers.getMirozaAwsSerializers();
      // Dereferencing first makes a null registry fail here rather than later during
      // serialization.
      serializers.getClass();
      builder.serializersModule = serializers;
      // Polymorphic payloads name their concrete type under this key.
      builder.classDiscriminator = "serialization_type";
      return VoidResult.INSTANCE;
   }
}
