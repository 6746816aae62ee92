/*
 * A flow producer that, when collected, wraps the downstream collector in a
 * ContentDecodingCollector built from its charset, options, channel and kind. It then collects the
 * delegate into that wrapper, so every item the delegate emits goes through the wrapper before
 * reaching the caller's collector.
 */
package app.http.body;

import app.work.AppComponent;

import converters.ConverterOptions;

import coroutines.Continuation;

import flow.FlowCollector;
import flow.FlowProducer;

import intrinsics.CoroutineSingletons;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

import runtime.Unit;

public final class BodyWriterAdapter implements FlowProducer {
    public final Charset charset;
    public final ConverterOptions options;
    public final t_2 channel;
    public final int kind;
    public final AppComponent delegate;

    public BodyWriterAdapter(AppComponent delegate, Charset charset, ConverterOptions converterOptions, t_2 channel, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.charset = charset;
        this.options = converterOptions;
        this.channel = channel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The kind is passed on as 0 or 1; any nonzero kind becomes 1.
                ContentDecodingCollector tracker = new ContentDecodingCollector(flowCollector, this.charset, this.options, this.channel, 0);
                Object result = delegate.collect(tracker, continuation);
                // Returns the suspension sentinel unchanged so the caller suspends as well; any
                // other result completes the collection with Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                ContentDecodingCollector tracker2 = new ContentDecodingCollector(flowCollector, this.charset, this.options, this.channel, 1);
                Object result2 = delegate.collect(tracker2, continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
