/*
 * Builds a flow by collecting from the source component. Each emission passes through a
 * DecodingSession built from the stored media type, charset, type info and context, and that
 * session forwards results to the downstream collector.
 */
package app.paging;

import app.work.AppComponent;

import app.coroutines5.Continuation;

import app.coroutines6.CoroutineSingletons;

import app.lang.Unit;

import app.media.MediaType;

import app.reflect.BodyTypeInfo;

import java.nio.charset.Charset;

import app.flows.FlowCollector;

import app.flows.FlowProducer;

public final class DecodingCollector implements FlowProducer {


    public final AppComponent source;


    public final MediaType decoder;
    public final Charset charset;
    public final BodyTypeInfo parser;
    public final Object context;

    public DecodingCollector(AppComponent source, MediaType mediaType, Charset charset, BodyTypeInfo parser, Object context) {
        this.source = source;
        this.decoder = mediaType;
        this.charset = charset;
        this.parser = parser;
        this.context = context;
    }

    @Override
    public Object produce(FlowCollector flowCollector, Continuation continuation) {
        BodyTypeInfo parser = this.parser;
        Object context = this.context;
        Object result = this.source.collect(new DecodingSession(flowCollector, this.decoder, this.charset, parser, context), continuation);
        // If collect suspends, the suspension marker is returned so the caller suspends too; any
        // other result completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
