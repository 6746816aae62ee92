/*
 * Turns a DynamicValue into a string. A literal yields its stored value, and a path value is
 * looked up through the JsonPathReader. Null, or any other subtype, yields null. cachedIcon is a
 * separate mutable static slot that resolveValue does not use.
 */
package app.support;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.a2ui.value.DynamicValue;
import app.a2ui.json.JsonPathReader;
import app.a2ui.model.LiteralStringValue;
import app.a2ui.model.PathStringValue;

public abstract class DynamicStringResolver {
   public static ImageVector cachedIcon;

   public static final String resolveValue(DynamicValue value, JsonPathReader reader) {
      String result;
      if (value == null) {
         result = null;
      } else if (value instanceof LiteralStringValue) {
         result = ((LiteralStringValue)value).value;
      } else if (value instanceof PathStringValue) {
         result = reader.getStringValue(((PathStringValue)value).path);
      } else
         result = null;

      return result;
   }
}
