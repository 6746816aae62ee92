/*
 * Holds two lenient decode helpers that return null instead of failing, plus a normalizer for the
 * zone suffix of a timestamp string. The two decoders swallow different things: decodeOrNull
 * catches every Exception, while decodeStringOrNull catches only SerializationException and lets
 * other exceptions propagate.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public abstract class JsonDateUtils {
   /**
    * A null result can mean a failed decode or an element that decoded to null, and callers cannot
    * tell which.
    */
   public static final Object decodeOrNull(Json json, DeserializationStrategy deserializer, JsonElement element) {
      try {
         return json.decodeFromJsonElement(deserializer, element);
      } catch (Exception e) {
         return null;
      }
   }

   // Turns a trailing "+hhmm"/"-hhmm" offset into "+hh:mm" and appends "Z" when no zone is present.
   public static String normalizeOffset(String value) {
      Pattern pattern = Pattern.compile("([+-])(\\d{2})(\\d{2})$");
      Matcher matcher = pattern.matcher(value);
      // The matcher is used only to get the pattern text back, which then runs as a Kotlin Regex
      // from index 0. Because of the $ anchor, only a suffix can match.
      MatchResult match = new Regex(matcher.pattern().pattern()).find(value, 0);
      if (match != null) {
         String sign = match.getGroupValues().get(1);
         String hours = match.getGroupValues().get(2);
         String minutes = match.getGroupValues().get(3);
         StringBuilder builder = new StringBuilder();
         // The range starts at the sign's index, so x+0530 becomes x+05:30 and y-1234 becomes
         // y-12:34.
         builder.append(value.substring(0, match.getRange().getFirst()));
         builder.append(sign);
         builder.append(hours);
         builder.append(":");
         builder.append(minutes);
         return builder.toString();
      } else if (!StringsKt.endsWith(value, "Z", false) && !StringsKt.contains(value, "+", false)) {
         CharSequence result;
         resolve: {
            // A dash after the first ten characters leaves the string alone, so abcdefghij-5 is
            // returned unchanged while abc becomes abcZ.
            if (value.length() > 10) {
               String tail = value.substring(10);
               if (StringsKt.contains(tail, "-", false)) {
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

   public static final Object decodeStringOrNull(Json json, KSerializer deserializer, String string) {
      Object decoded;
      try {
         decoded = json.decodeFromString((DeserializationStrategy)deserializer, string);
      } catch (SerializationException e) {
         decoded = null;
      }

      return decoded;
   }
}
