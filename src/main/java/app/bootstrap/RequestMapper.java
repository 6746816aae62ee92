/*
 * Two JSON helpers. toServicePageRequest turns a list Target into a ServicePageRequest. It reads
 * the required view request and the optional data request, and fills a default for every missing
 * piece. mergeJson deep-merges two JSON objects into a new object, or returns null if an exception
 * is thrown at that level.
 */
package app.bootstrap;

import app.instructions.PaginationParameters;
import app.list.Request;
import app.list.Target;
import app.util.JsonStrings;
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.miroza.PageRequestCustomData;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestMapper {
   /**
    * The endpoint, the s and p parameters and one custom-data map come from the view request.
    * Parameters, the data endpoint, the HTTP method, pagination and a second custom-data map come
    * from the data request. When the data request is absent, each of those takes an empty or
    * default value.
    */
   public static ServicePageRequest toServicePageRequest(Target target) {
      // Throws NullPointerException right away if target is null.
      target.getClass();
      Map parameters = new LinkedHashMap<>();
      Request dataRequest = target.getDataRequest();
      if (dataRequest != null) {
         Map<String, JsonElement> requestParameters = dataRequest.getParameters();
         if (requestParameters != null) {
            for (Map.Entry<String, JsonElement> entry : requestParameters.entrySet()) {
               String key = entry.getKey();
               JsonElement value = entry.getValue();
               // Each value is written to JSON text and parsed back into a JsonElement with the
               // same content; the LinkedHashMap keeps the source key order.
               parameters.put(key, Json.Default.decodeFromString((DeserializationStrategy) JsonElement.Companion.serializer(), value.toString()));
            }
         }
      }

      Map<String, JsonElement> customData = target.getCustomData();
      Request customDataRequest = target.getDataRequest();
      Map emptyMap = MapsKt.emptyMap();
      Map dataCustomData;
      // Without a data request, or when it has no custom data, an empty map is used.
      if (customDataRequest == null || (dataCustomData = customDataRequest.getCustomData()) == null) {
         dataCustomData = emptyMap;
      }

      // getViewRequest() is dereferenced without a check, so a target must have a view request;
      // only its custom data may be null, and then it becomes an empty map.
      Map<String, JsonElement> viewCustomData = target.getViewRequest().getCustomData();
      Map viewData = viewCustomData != null ? viewCustomData : emptyMap;
      PageRequestCustomData pageCustomData = new PageRequestCustomData(customData, dataCustomData, viewData);
      String endpoint = target.getViewRequest().getEndpoint();
      JsonElement sElement = (JsonElement) target.getViewRequest().getParameters().get("s");
      PaginationParameters noPagination = null;
      // When absent, s stays null, while p below defaults to the empty string; for example, view
      // parameters with neither key give sValue null and pValue "".
      String sValue = sElement != null ? JsonStrings.contentString(sElement) : null;
      JsonElement pElement = (JsonElement) target.getViewRequest().getParameters().get("p");
      String dataEndpoint = "";
      String pValue;
      if (pElement == null || (pValue = JsonStrings.contentString(pElement)) == null) {
         pValue = "";
      }

      // The data endpoint stays "" unless the data request provides one.
      Request endpointRequest = target.getDataRequest();
      if (endpointRequest != null) {
         String requestEndpoint = endpointRequest.getEndpoint();
         if (requestEndpoint != null) {
            dataEndpoint = requestEndpoint;
         }
      }

      HttpMethod.Companion methods = HttpMethod.Companion;
      Request methodRequest = target.getDataRequest();
      String method;
      // Without a data request or method, the method text is "get" before HttpMethod.fromString
      // parses it.
      if (methodRequest == null || (method = methodRequest.getMethod()) == null) {
         method = "get";
      }

      HttpMethod httpMethod = methods.fromString(method);
      Request paginationRequest = target.getDataRequest();
      // Pagination is null when there is no data request.
      PaginationParameters pagination = paginationRequest != null ? paginationRequest.getPaginationParameters() : noPagination;
      return new ServicePageRequest(endpoint, sValue, pValue, 17, dataEndpoint, parameters, httpMethod, pageCustomData, pagination, null);
   }


   // Deep-merges overrides into base: arrays gain missing elements, objects merge recursively, other values are replaced
   public static JsonObject mergeJson(JsonObject base, JsonObject overrides) {
      try {
         // Copies base first, so base keys keep their order and keys found only in overrides are
         // appended after them.
         LinkedHashMap merged = new LinkedHashMap<>();

         for (String key : base.keySet()) {
            JsonElement value = base.get(key);
            if (value == null) {
               value = JsonNull.INSTANCE;
            }
            merged.put(key, value);
         }

         for (String key : overrides.keySet()) {
            // For keys present in both, the override value's type picks the rule; keys found only
            // in overrides are copied unchanged.
            if (merged.containsKey(key)) {
               // Array rule: each override element missing from the current array is appended, in
               // order; for example, base [1,2] with override [2,3] gives [1,2,3]. If the base
               // value is not an array, getJsonArray throws, and this call returns null.
               if (overrides.get(key) instanceof JsonArray) {
                  JsonElement incoming = overrides.get(key);
                  if (incoming != null) {
                     for (JsonElement element : JsonElementKt.getJsonArray(incoming)) {
                        JsonElement current = (JsonElement) merged.get(key);
                        // merged is re-read for each element, so elements appended earlier in this
                        // loop count as present; an override of [3,3] therefore adds 3 only once.
                        if (current != null && JsonElementKt.getJsonArray(current).contains(element)) {
                           continue;
                        }

                        JsonElement existing = (JsonElement) merged.get(key);
                        List list;
                        if (existing != null) {
                           JsonArray existingArray = JsonElementKt.getJsonArray(existing);
                           // JsonArray is read-only, so the elements are copied into a mutable
                           // list, the new element is added, and a new JsonArray replaces the
                           // entry.
                           list = new ArrayList<>(existingArray);
                        } else {
                           list = null;
                        }

                        if (list != null) {
                           list.add(element);
                        }

                        if (list == null) {
                           list = EmptyList.INSTANCE;
                        }

                        merged.put(key, new JsonArray(list));
                     }
                  }
               } else if (overrides.get(key) instanceof JsonObject) {
                  // Object rule: both sides are merged recursively. A side that is missing, or for
                  // which asJsonObject gives null, is treated as an empty object.
                  JsonElement current = (JsonElement) merged.get(key);
                  Map emptyMap = MapsKt.emptyMap();
                  JsonObject left;
                  if (current == null || (left = JsonStrings.asJsonObject(current)) == null) {
                     left = new JsonObject(emptyMap);
                  }

                  JsonElement incoming = overrides.get(key);
                  JsonObject right;
                  if (incoming == null || (right = JsonStrings.asJsonObject(incoming)) == null) {
                     right = new JsonObject(emptyMap);
                  }

                  JsonElement child = mergeJson(left, right);
                  // A nested merge that fails returns null, which is stored as JsonNull.
                  if (child == null) {
                     child = JsonNull.INSTANCE;
                  }

                  merged.put(key, child);
               } else {
                  // Any other override value, such as a primitive or JsonNull, replaces the base
                  // value outright.
                  JsonElement replacement = overrides.get(key);
                  if (replacement == null) {
                     replacement = JsonNull.INSTANCE;
                  }

                  merged.put(key, replacement);
               }
            } else {
               JsonElement added = overrides.get(key);
               if (added == null) {
                  added = JsonNull.INSTANCE;
               }

               merged.put(key, added);
            }
         }

         // An empty result yields an empty object.
         return new JsonObject(merged);
      } catch (Exception e) {
         // Any exception thrown at this level, such as getJsonArray on a base value that is not an
         // array, makes this call return null; the caller must handle null.
         return null;
      }
   }
}
