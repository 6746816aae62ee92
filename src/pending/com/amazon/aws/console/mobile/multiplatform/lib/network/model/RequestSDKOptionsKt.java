package com.amazon.aws.console.mobile.multiplatform.lib.network.model;

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger;
import com.amazon.aws.console.mobile.multiplatform.lib.network.IndexedFunctionDispatcher;

import app.util.vd_2;

import gr.b_2;

import is.z_2;

import mu.a_2;

import ru.d_2;
import ru.h_2;

public final class RequestSDKOptionsKt {
  /**
   * Hands the builder to the lambda that sets flags c and d, and returns Unit.
   */
  public static z_2 applyRequestOptions(h_2 requestBuilder) {
    return extractSDKOptionsFromRequest$lambda$0(requestBuilder);
  }

  /**
   * Extracts RequestSDKOptions from an HTTP request by parsing its body.
   *
   * @param request The client request to extract options from
   * @return RequestSDKOptions if present in the request body, null otherwise
   */
  public static final RequestSDKOptions extractSDKOptionsFromRequest(b_2 request) {
    request.getClass();
    String body = null;
    // Reading the content may throw; the failure is only logged and the method then returns null.
    try {
      body = request.getContent()
              .toString();
    } catch (Exception e) {
      AppLogger.INSTANCE.d("extractSDKOptionsFromRequest", "Error extracting request body: " + e);
    }
    if (body == null) {
      return null;
    }
    // A new JSON instance is built on every call, configured through dispatcher index 1.
    d_2 json = vd_2.a(new IndexedFunctionDispatcher(1));
    try {
      RequestParameters requestBody =
              (RequestParameters)
                      json
                              .b((a_2)
                                      RequestParameters.Companion.serializer(), body);

      // Returns null when the body has no parameters object as well as when it has no sdk entry; a
      // body that fails to parse also gives null, so the caller cannot tell these cases apart.
      return requestBody.getParameters() != null ? requestBody.getParameters().getSdk() : null;
    } catch (Exception e) {
      AppLogger.INSTANCE.d("extractSDKOptionsFromRequest", "Error parsing request body: " + e);
      return null;
    }
  }

  private static final z_2 extractSDKOptionsFromRequest$lambda$0(h_2 requestBuilder) {
    requestBuilder.getClass();
    // Both flags are set on every builder this lambda receives; nothing here reads the request.
    requestBuilder.c = true;
    requestBuilder.d = true;
    return z_2.a;
  }
}
