/*
 * Response body whose content type string, content length and source are fixed at construction and
 * returned through the ArrayHolder getters, with the type string parsed into a MediaType only on
 * request.
 */
package app.net.exchange;

import buffer.BufferReader;
import buffer.PeekableSource;

import http.ArrayHolder;
import http.MediaType;

import media.MediaTypeCompanion;

import util.MediaTypeParser;

public final class RealResponseBody extends ArrayHolder {
    public final String contentType;
    public final long contentLength;
    public final PeekableSource source;

    public RealResponseBody(String contentType, long contentLength, PeekableSource availableBytes) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = availableBytes;
    }

    @Override
    public final BufferReader getSource() {
        return this.source;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType getContentType() {
        String contentType = this.contentType;

        // A missing content type string gives a null MediaType instead of a parse attempt.
        if (contentType == null) {
            return null;
        }

        MediaTypeCompanion companion = MediaType.Companion;
        // A string that MediaTypeParser rejects with IllegalArgumentException also yields null
        // rather than an exception, so callers must handle null in both cases.
        try {
            return MediaTypeParser.parse(contentType);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
