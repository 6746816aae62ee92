/*
 * Packages a deferred no-argument action whose behavior depends on kind. Kind 0 forwards a
 * FilterViewModel and six captured values to QuickFilterScreenKt.applyFilters. Every other kind
 * handles an action description. If first holds a function call, it is evaluated through va.a_2.a
 * and no event is sent. Otherwise an action name and a resolved context are built from third and
 * delivered to the onAction callback as an ActionEvent. The seven untyped fields are read by
 * position, so their meaning is fixed by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import androidx.room.u0_2;

import com.amazon.aws.console.mobile.a2ui.model.ActionEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;

import g0.s1_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import r2.v0;

/**
 * Each instance captures its arguments at construction, and nothing is computed until invoke runs.
 */
public final class ApplyFiltersAction implements xs.a_2 {
   /**
    * Chooses the branch in invoke: 0 selects applyFilters, and any other value selects the
    * action-event path.
    */
   public final int kind;
   /**
    * For kind 0 this is the FilterViewModel; otherwise it is the function-call object, which may
    * be null.
    */
   public final Object first;
   /**
    * Fields second through seventh hold six v0 values for kind 0. Otherwise they hold the data
    * model, action object, qualifier, componentId, onAction callback and surfaceId, in that order.
    */
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;

   /**
    * kind comes last in the parameter list, after the seven captured values.
    */
   public ApplyFiltersAction(Object first, Object second, Object third,
      Object fourth, Object fifth, Object sixth, Object seventh, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
   }

   /**
    * Each field is cast to the type its branch expects. A field of the wrong type for the kind
    * therefore fails with ClassCastException when invoked, not when built.
    */
   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return QuickFilterScreenKt.applyFilters((FilterViewModel) this.first, (v0) this.second, (v0) this.third,
                  (v0) this.fourth, (v0) this.fifth, (v0) this.sixth, (v0) this.seventh);
         default:
            {
               JsonObject functionCall = (JsonObject) this.first;
               ta.c dataModel = (ta.c) this.second;
               JsonObject action = (JsonObject) this.third;
               String qualifier = (String) this.fourth;
               String componentId = (String) this.fifth;
               xs.l onAction = (xs.l) this.sixth;
               String surfaceId = (String) this.seventh;
               // One shared evaluator instance serves both the direct call and the nested calls
               // inside the context.
               va.a_2 evaluator = va.a_2.a;
               if (functionCall != null) {
                  // A function call runs directly instead of emitting an action event.
                  Object call = functionCall.get("call");
                  JsonPrimitive callName;
                  if (call instanceof JsonPrimitive) {
                     callName = (JsonPrimitive) call;
                  } else {
                     callName = null;
                  }
                  // The call runs only when "call" is a primitive whose text, read via b(), is
                  // non-null. A missing or non-primitive "call" makes the whole action do nothing.
                  if (callName != null) {
                     String name = callName.b();
                     if (name != null) {
                        Object args = functionCall.get("args");
                        JsonObject argsObject = args instanceof JsonObject ? (JsonObject) args : null;
                        // The value returned by the evaluator is not used here.
                        evaluator.b(0, name, argsObject, dataModel);
                     }
                  }
               } else {
                  JsonElement nameElement;
                  if (action != null) {
                     nameElement = (JsonElement) action.get("name");
                  } else {
                     nameElement = null;
                  }
                  JsonPrimitive namePrimitive;
                  if (nameElement instanceof JsonPrimitive) {
                     namePrimitive = (JsonPrimitive) nameElement;
                  } else {
                     namePrimitive = null;
                  }
                  String actionName;
                  // Falls back to "click" when the action, its "name" entry or that entry's text
                  // is absent or not a primitive. For example, {"name":"submit"} yields "submit",
                  // while a null action yields "click".
                  if (namePrimitive == null || (actionName = namePrimitive.b()) == null) {
                     actionName = "click";
                  }
                  JsonElement contextElement;
                  if (action != null) {
                     contextElement = (JsonElement) action.get("context");
                  } else {
                     contextElement = null;
                  }
                  JsonObject context;
                  // Only an object-valued "context" is used; any other form leaves the event
                  // without context.
                  if (contextElement instanceof JsonObject) {
                     context = (JsonObject) contextElement;
                  } else {
                     context = null;
                  }
                  // Resolves "path" references and nested calls; other objects are dropped.
                  JsonObject resolvedContext;
                  if (context != null) {
                     Map entries = context.a;
                     if (!entries.isEmpty()) {
                        // LinkedHashMap keeps the context's key order in the resolved object.
                        Map map = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                           String key = (String) entry.getKey();
                           JsonElement value = (JsonElement) entry.getValue();
                           boolean isObject = value instanceof JsonObject;
                           JsonObject pathObject;
                           // A "path" key wins over "call" when an object has both.
                           if (isObject && (pathObject = (JsonObject) value).containsKey("path")) {
                              Object path = pathObject.get("path");
                              JsonPrimitive pathPrimitive;
                              if (path instanceof JsonPrimitive) {
                                 pathPrimitive = (JsonPrimitive) path;
                              } else {
                                 pathPrimitive = null;
                              }
                              String pathString;
                              // A missing or non-primitive path is looked up as the empty string
                              // rather than skipped.
                              if (pathPrimitive == null || (pathString = pathPrimitive.b()) == null) {
                                 pathString = "";
                              }
                              // The value comes from dataModel.a.c applied to
                              // dataModel.c(pathString), and it may itself be null.
                              value = dataModel.a.c(dataModel.c(pathString));
                           } else {
                              JsonObject callObject;
                              if (isObject && (callObject = (JsonObject) value).containsKey("call")) {
                                 Object call = callObject.get("call");
                                 JsonPrimitive callName;
                                 if (call instanceof JsonPrimitive) {
                                    callName = (JsonPrimitive) call;
                                 } else {
                                    callName = null;
                                 }
                                 String name;
                                 if (callName != null) {
                                    name = callName.b();
                                 } else {
                                    name = null;
                                 }
                                 Object args = callObject.get("args");
                                 JsonObject argsObject = args instanceof JsonObject ? (JsonObject) args : null;
                                 // Without a call name the entry is dropped. Args are optional and
                                 // are passed as null when they are not an object.
                                 if (name != null) {
                                    value = evaluator.b(0, name, argsObject, dataModel);
                                 } else {
                                    value = null;
                                 }
                              } else if (!(value instanceof JsonPrimitive)) {
                                 // Primitives pass through unchanged, while arrays and objects
                                 // with neither "path" nor "call" are dropped.
                                 value = null;
                              }
                           }
                           // Entries whose value resolved to null are left out. For example,
                           // {"id":{"path":"/sel"},"mode":"fast","tags":[1]} keeps mode, keeps id
                           // only if its lookup is non-null, and drops tags.
                           if (value != null) {
                              map.put(key, value);
                           }
                        }
                        // An empty result is sent as a null context, not as an empty object.
                        if (!map.isEmpty()) {
                           resolvedContext = new JsonObject(map);
                        } else {
                           resolvedContext = null;
                        }
                     } else {
                        resolvedContext = null;
                     }
                  } else {
                     resolvedContext = null;
                  }
                  // With a qualifier, the source id is built by s1_2.i from componentId, ":" and
                  // qualifier; without one, it is componentId alone.
                  String sourceId = qualifier != null ? s1_2.i(componentId, ":", qualifier) : componentId;
                  // The event gets the action name, surface id, source id, the value of u0_2.b()
                  // and the resolved context, in that order.
                  onAction.invoke(new ActionEvent(actionName, surfaceId, sourceId, u0_2.b(), resolvedContext));
               }
               // Both non-zero paths return the same is.z_2.a value, whether or not anything ran.
               return is.z_2.a;
            }
      }
   }
}
