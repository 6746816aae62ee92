package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public abstract class JsonDateUtils {
   /**
    * Any exception from decoding, not only serialization errors, yields null.
    */
   public static final Object decodeOrNull(ru.d_2 json, mu.a_2 deserializer, kotlinx.serialization.json.b_2 element) {
      try {
         return json.a(deserializer, element);
      } catch (Exception e) {
         return null;
      }
   }

   // Turns a trailing "+hhmm"/"-hhmm" offset into "+hh:mm" and appends "Z" when no zone is present.
   public static String normalizeOffset(String value) {
      // Only an offset at the very end of the string matches; "2024-01-01T10:00+0530" becomes
      // "...+05:30".
      Pattern pattern = Pattern.compile("([+-])(\\d{2})(\\d{2})$");
      Matcher matcher = pattern.matcher(value);
      gt.m_2 match = MatcherUtils.find(matcher, 0, value);
      if (match != null) {
         String sign = (String)((gt.k_2)match.a()).get(1);
         String hours = (String)((gt.k_2)match.a()).get(2);
         String minutes = (String)((gt.k_2)match.a()).get(3);
         StringBuilder builder = new StringBuilder();
         builder.append(value.substring(0, match.b().a));
         builder.append(sign);
         builder.append(hours);
         builder.append(":");
         builder.append(minutes);
         return builder.toString();
      } else if (!gt.x_2.k(value, "Z", false) && !gt.q_2.y(value, "+", false)) {
         CharSequence result;
         resolve: {
            // A "-" after the first ten characters, the date part, is taken as an existing offset,
            // so "Z" is not appended.
            if (value.length() > 10) {
               String tail = value.substring(10);
               if (gt.q_2.y(tail, "-", false)) {
                  result = value;
                  break resolve;
               }
            }

            StringBuilder builder = new StringBuilder();
            builder.append(value);
            builder.append('Z');
            result = builder.toString();
         }

         return (String)result;
      } else {
         return value;
      }
   }

   /**
    * Unlike decodeOrNull, only SerializationException gives null; other exceptions reach the
    * caller.
    */
   public static final Object decodeStringOrNull(ru.d_2 json, KSerializer deserializer, String string) {
      Object decoded;
      try {
         decoded = json.b((mu.a_2)deserializer, string);
      } catch (SerializationException e) {
         decoded = null;
      }

      return decoded;
   }
}
