package com.amazon.aws.console.mobile.multiplatform.lib.network.model;

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger;

import io.ktor.client.request.HttpRequest;
import io.ktor.http.content.TextContent;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class RequestSDKOptionsKt {
  /**
   * Hands the builder to the lambda that sets ignoreUnknownKeys and isLenient, and returns Unit.
   */
  public static Unit applyRequestOptions(JsonBuilder requestBuilder) {
    return extractSDKOptionsFromRequest$lambda$0(requestBuilder);
  }

  /**
   * Extracts RequestSDKOptions from an HTTP request by parsing its body.
   *
   * @param request The client request to extract options from
   * @return RequestSDKOptions if present in the request body, null otherwise
   */
  public static final RequestSDKOptions extractSDKOptionsFromRequest(HttpRequest request) {
    request.getClass();
    String body = null;
    // Reading the content may throw; the failure is only logged and the method then returns null.
    try {
      body = request.getContent() instanceof TextContent
              ? ((TextContent) request.getContent()).getText()
              : null;
    } catch (Exception e) {
      AppLogger.INSTANCE.d("extractSDKOptionsFromRequest", "Error extracting request body: " + e);
    }
    if (body == null) {
      return null;
    }
    // A new JSON instance is built on every call, configured by applyRequestOptions.
    Json json = JsonKt.Json(Json.Default, RequestSDKOptionsKt::applyRequestOptions);
    try {
      RequestParameters requestBody =
                      json
                              .decodeFromString(
                                      RequestParameters.Companion.serializer(), body);

      // Returns null when the body has no parameters object as well as when it has no sdk entry; a
      // body that fails to parse also gives null, so the caller cannot tell these cases apart.
      return requestBody.getParameters() != null ? requestBody.getParameters().getSdk() : null;
    } catch (Exception e) {
      AppLogger.INSTANCE.d("extractSDKOptionsFromRequest", "Error parsing request body: " + e);
      return null;
    }
  }

  private static final Unit extractSDKOptionsFromRequest$lambda$0(JsonBuilder requestBuilder) {
    requestBuilder.getClass();
    // Both flags are set on every builder this lambda receives; nothing here reads the request.
    requestBuilder.setIgnoreUnknownKeys(true);
    requestBuilder.setLenient(true);
    return Unit.INSTANCE;
  }
}
