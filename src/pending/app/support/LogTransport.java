/*
 * Sends log records over an event channel. The constructor initializes ChannelRuntime with the
 * context, builds a JSON channel factory and wraps it in a provider. sendLog switches off the
 * holder's EventDispatcher and stores an adapter for it in the holder's settings. It then encodes
 * a LogRecord built from those settings with the encoder registered for LogRecord, and sends the
 * bytes as a very-low-priority LogEvent.
 */
package app.support;

import android.content.Context;

import com.google.firebase.encoders.EncodingException;

import backend.Encodings;
import app.event.ParsedSettings;
import app.ui.components.EventDispatcher;
import encoding.Handler;
import app.encoding.Handler2;
import lazy.LazyProvider;
import logging.EventPriority;
import logging.LogEvent;
import logging.PayloadEncoding;
import app.altano.TaggedHolder;
import transport.ChannelFactory;
import transport.ChannelRuntime;
import transport.EventChannel;
import app.util.FirebaseMlTransportFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogTransport implements LogSender {
   public final LazyProvider logEncoderProvider;
   public final LogSettings settings;

   public LogTransport(Context ctx, LogSettings settings) {
      this.settings = settings;
      Encodings overrideLogEncoding = Encodings.JSON;
      // ChannelRuntime.get() below is called only after initialize has run with this context.
      ChannelRuntime.initialize(ctx);
      ChannelFactory transportFactory = ChannelRuntime.get().newFactory(overrideLogEncoding);
      if (Encodings.SUPPORTED.contains(new PayloadEncoding("json"))) {
         new LazyProvider(new FirebaseMlTransportFactory(transportFactory, 2));
      }

      // sendLog reads its EventChannel from this provider on every call.
      this.logEncoderProvider = new LazyProvider(new FirebaseMlTransportFactory(transportFactory, 3));
   }

   @Override
   public final void sendLog(TaggedHolder taggedDataHolder) {
      EventChannel transport = (EventChannel) logEncoderProvider.get();
      EncoderConfig encoderConfig = EncoderConfig.INSTANCE;
      // This local shadows the settings field, so the record is built from the holder's primary
      // value, not from this.settings.
      ParsedSettings settings = (ParsedSettings)taggedDataHolder.primary;
      ((EventDispatcher)taggedDataHolder.secondary).active = false;
      ((EventDispatcher)taggedDataHolder.secondary).enabled = Boolean.valueOf(false);
      DispatcherAdapter adapter = new DispatcherAdapter((EventDispatcher)taggedDataHolder.secondary);
      // The dispatcher's active and enabled flags are cleared before it is wrapped and placed in
      // the settings' first slot, ahead of building the record from those settings.
      settings.first = adapter;

      UnsupportedEncodingException encodeException;
      try {
         if (false) {
            throw (UnsupportedEncodingException) null;
         }
         EncoderConfig.registerEncoders();
         LogRecord request = new LogRecord(settings);
         ParsedSettings config = new ParsedSettings(25);
         encoderConfig.configure(config);
         // The encoder maps are copied into new HashMaps, and the third slot supplies the fallback
         // encoder for the encoding context.
         HashMap encoders = new HashMap<>((HashMap) config.first);
         HashMap valueEncoders = new HashMap<>((HashMap) config.second);
         DeleteIdentityContinuation fallbackEncoder = (DeleteIdentityContinuation) config.third;
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

         try {
            DeleteRequestContinuation encoderContext = new DeleteRequestContinuation(byteArrayOutputStream, encoders, valueEncoders, fallbackEncoder);
            Handler localHandler2 = (Handler2) encoders.get(LogRecord.class);
            if (localHandler2 == null) {
               // With no encoder registered for LogRecord, this throws an EncodingException and
               // nothing is sent.
               throw new EncodingException("No encoder for ".concat(String.valueOf(LogRecord.class)));
            }

            localHandler2.encode(request, encoderContext);
         } catch (IOException ignore) {
            // A record that could not be encoded is not sent.
            return;
         }

         // Reached only after encoding completes, so the payload holds the whole encoded record.
         byte[] payload = byteArrayOutputStream.toByteArray();
         LogEvent evt = new LogEvent(payload, EventPriority.VERY_LOW, null);
         transport.send(evt);
         return;
      } catch (UnsupportedEncodingException ex) {
         encodeException = ex;
      }

      // An UnsupportedEncodingException raised while building or encoding the record surfaces as
      // this unchecked exception, with the original as its cause.
      throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", encodeException);
   }
}
