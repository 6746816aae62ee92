package com.amazon.aws.console.mobile.multiplatform.lib.network.streaming;

import io.ktor.utils.io.core.ByteReadPacketKt;

import java.io.EOFException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.io.Source;

/**
 * Utility functions for streaming operations.
 * Provides EventStream protocol constants and helper functions.
 */

// EventStream Protocol Constants
public final class StreamingUtilsKt {
  /**
   * EventStream header type code for a string value; it is the only type unmarshalHeaders accepts.
   */
  public static final int STRING_TYPE = 7;

  /**
   * Reads a string of the specified length from the packet, one byte per character.
   *
   * @param length The number of bytes to read
   * @return The read string
   */
  public static final String readString(Source source, int length) {
    source.getClass();
    // Each byte becomes one char from 0 to 255 with no charset decoding, so multi-byte UTF-8 text
    // comes out split across several chars.
    StringBuilder sb = new StringBuilder();

    for (int i = 0; i < length; i++) {
      // A length of 0 or less yields an empty string; readByte throws EOFException if the packet
      // runs out first.
      sb.append((char) source.readByte());
    }

    return sb.toString();
  }

  public static final int readUInt32(Source source) {
    source.getClass();
    // Returns the raw signed int, so values above Integer.MAX_VALUE come out negative.
    return source.readInt();
  }

  public static final Source toByteReadPacket(byte[] bytes) {
    bytes.getClass();
    return ByteReadPacketKt.ByteReadPacket(bytes, 0, bytes.length);
  }

  /**
   * Unmarshals EventStream headers from binary data. Only string header values are supported.
   *
   * @param bytes The binary header data
   * @return Map of header name to header value
   */
  public static final Map<String, String> unmarshalHeaders(byte[] bytes) throws Exception {
    bytes.getClass();
    Map<String, String> headers = new LinkedHashMap<>();
    Source headerStream = toByteReadPacket(bytes);

    // Each header is laid out as name length (1 byte), name, type (1 byte), then for strings a
    // 2-byte length followed by the value.
    while (!headerStream.exhausted()) {
      try {
        // Masking with 255 reads the name length as unsigned, giving 0 to 255.
        int headerNameLength = headerStream.readByte() & 255;
        String headerName = readString(headerStream, headerNameLength);
        byte headerType = headerStream.readByte();
        switch (headerType) {
          case STRING_TYPE: // String (most common)
            // readShort is signed, so a length of 32768 or more comes out negative and readString
            // then reads nothing.
            int headerValueLength = headerStream.readShort();
            String headerValue = readString(headerStream, headerValueLength);
            // Headers keep arrival order, and a repeated name replaces the earlier value.
            headers.put(headerName, headerValue);
            break;
          default:
            throw new IllegalArgumentException("Only string header values are supported");
        }
      } catch (Exception e) {
        // Running out of input ends the header list
        if (!(e instanceof EOFException)) {
          // Only EOFException is absorbed. Any other failure, including an unsupported type,
          // reaches the caller.
          throw e;
        }
        // A header cut off partway through is dropped, and any headers already read are returned.
        break;
      }
    }

    // The packet is closed only on normal exit, so a rethrown exception skips this close.
    headerStream.close();
    return headers;
  }
}
