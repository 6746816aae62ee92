/*
 * Appends one value to an Appendable, either through a caller-supplied transform or by the append
 * overload that matches the value's runtime type.
 */
package app.util;

import java.io.IOException;

public abstract class AppendableValueUtils {
   public static void appendValue(Appendable appendable, Object value, kotlin.jvm.functions.Function1 transform) throws IOException {
      if (transform != null) {
         // The transform's result is cast to CharSequence, so any other result type fails the
         // cast.
         appendable.append((CharSequence)transform.invoke(value));
      } else {
         boolean isText;
         if (value != null) {
            isText = value instanceof CharSequence;
         } else {
            // Null counts as text, and Appendable appends the four characters null for a null
            // sequence.
            isText = true;
         }

         if (isText) {
            appendable.append((CharSequence)value);
         } else if (value instanceof Character) {
            appendable.append(((Character)value).charValue());
         } else {
            appendable.append(value.toString());
         }
      }
   }
}
