package app.util;

public abstract class MessagingFlowKt {
   /**
    * The flow is built with the DEFAULT coroutine start mode.
    */
   public static h5.l messagesFlow(ms.g_2 context, xs.p_2 block) {
      return gm.n6.a(new com.google.firebase.messaging.m_2(context, qt.y_2.DEFAULT, block));
   }

   public static final void putNumber(ru.v_2 builder, String key, Number value) {
      builder.b(key, ru.l.b(value));
   }

   public static final void putString(ru.v_2 builder, String key, String value) {
      builder.b(key, ru.l.c(value));
   }
}
