/*
 * Interface for the operations of one HTTP exchange: writing request headers and creating a body
 * sink for a given content length, flushing and finishing the request, reading response headers,
 * opening the response body, reporting its content length, cancelling and checking health, with
 * getConnection exposing a CallListener.
 */
package app.net.exchange;

import java.io.IOException;

import buffer.RequestBodySink;
import buffer.ResponseBodySink;
import buffer.ResponseBodySource;

import http.ActionLabels;
import http.AbstractCollection2;
import http.ActionLambda;

public interface ExchangeCodec {
    CallListener getConnection();

    void writeRequestHeaders(ActionLabels request) throws IOException;

    RequestBodySink createRequestBody(ActionLabels request, long contentLength);

    void finishRequest();

    void flushRequest();

    void cancel();

    AbstractCollection2 readResponseHeaders(boolean allowInformational);

    ResponseBodySink openResponseBody();

    ResponseBodySource openResponseBodySource(ActionLambda response);

    long reportedContentLength(ActionLambda response);

    boolean isHealthy();
}
