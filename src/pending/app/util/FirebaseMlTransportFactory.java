/*
 * Provider that, on each get, asks the TransportRuntime for a transport named "FIREBASE_ML_SDK".
 * The variant fixed at construction picks the content type and transformer. Each call builds fresh
 * ContentType and Transformer objects rather than caching them.
 */
package app.util;

import format.ContentType;
import transport.TransportRuntime;
import transform.Transformers;
import inject.Provider;

public final class FirebaseMlTransportFactory implements Provider {
    public final int variant;
    public final TransportRuntime transport;

    public FirebaseMlTransportFactory(TransportRuntime transport, int variant) {
        this.variant = variant;
        this.transport = transport;
    }

    @Override
    public final Object get() {

        TransportRuntime transport = this.transport;
        // Variant 0 uses "json" with Transformer(3), variant 1 uses "proto" with Transformer(2),
        // and variant 2 uses "json" with JSON_ENCODER. Every other value, negative ones included,
        // falls to "proto" with PROTO_ENCODER.
        switch (this.variant) {
            case 0:
                ContentType json = new ContentType("json");
                Transformer provider = new Transformer(3);
                return transport.getTransport("FIREBASE_ML_SDK", json, provider);

            case 1:
                ContentType proto = new ContentType("proto");
                Transformer provider2 = new Transformer(2);
                return transport.getTransport("FIREBASE_ML_SDK", proto, provider2);

            case 2:
                ContentType json2 = new ContentType("json");
                Transformers varia = Transformers.JSON_ENCODER;
                return transport.getTransport("FIREBASE_ML_SDK", json2, varia);

            default:
                ContentType proto2 = new ContentType("proto");
                Transformers varia2 = Transformers.PROTO_ENCODER;
                return transport.getTransport("FIREBASE_ML_SDK", proto2, varia2);
        }
    }
}
