/*
 * messagesFlow starts block through WorkManager's launchFuture in the given context with
 * CoroutineStart.DEFAULT and returns its ListenableFuture. putNumber and putString wrap a value in
 * a JsonPrimitive and put it under key in a kotlinx.serialization JsonObjectBuilder.
 */
package app.util;

public abstract class MessagingFlowKt {
   public static com.google.common.util.concurrent.ListenableFuture messagesFlow(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
      return androidx.work.ListenableFutureKt.launchFuture(context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
   }

   public static final void putNumber(kotlinx.serialization.json.JsonObjectBuilder builder, String key, Number value) {
      builder.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
   }

   public static final void putString(kotlinx.serialization.json.JsonObjectBuilder builder, String key, String value) {
      builder.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
   }
}
