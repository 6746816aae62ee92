/*
 * Applies a named conversion to each data value, taken from the instruction value at the same
 * position. The conversions cover text, numbers, byte sizes, dates and the shape of JSON values.
 * chainablePerform pairs the incoming data list with the stored values through
 * DataInstructionIterator. It resolves each instruction string, ignoring case, to a
 * TransformFunction constant and runs the switch branch for that constant's ordinal. Each pair
 * adds exactly one element to the result list, which goes to performNext inside a successful
 * InstructionResult; only a failure to build the iterator produces a failed result.
 */
package app.jsonmatch;

import app.conduit.InstructionResult;
import app.conduit.DataInstructionPair;
import app.conduit.DataInstructionIterator;
import app.escape.EscapeTable;
import app.instruction.PropertyInstruction;
import app.instruction.PropertyInstructionType;
import app.util.JsonDateUtils;
import app.util.JsonStrings;
import com.amazon.aws.miroza.MirozaConfig;
import com.amazon.aws.miroza.UuidGenerator;

import kotlinx.datetime.TimeZone;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.FixedOffsetTimeZone;

import kotlinx.datetime.TimeZoneKt;
import kotlinx.serialization.json.JsonKt;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * A Custom-type PropertyInstruction whose values list holds one conversion name per data position.
 * The Json it is built with decodes JSON text in the pretty-print and parse cases.
 */
public final class TransformDataAsInstruction extends PropertyInstruction {
   public static final TransformDataAsCompanion Companion = new TransformDataAsCompanion();
   /**
    * Mutable, unlike type: setCustomTypeAsString overwrites it for every caller sharing this
    * instance.
    */
   public String customTypeAsString = "transformDataAs";
   /**
    * Fixed to Custom by the constructor and never reassigned.
    */
   public final PropertyInstructionType type;
   /**
    * Instruction values read by DataInstructionIterator alongside the data list; each non-null
    * entry is cast to String when it is used.
    */
   public final ArrayList values;
   /**
    * Used only for decoding, through decodeFromString and parseToJsonElement; pretty output uses a
    * separate instance.
    */
   public final Json json;
   /**
    * Unit labels for the byte-size case, indexed by exponent minus one, so the six entries cover
    * exponents 1 through 6.
    */
   public static final List<String> sizeUnits;

   static {
      sizeUnits = CollectionsKt.listOf(new String[]{"", "", "", "", "", ""});
   }

   /**
    * values is kept as the same list object, so later changes made by the caller are seen by
    * chainablePerform and toString.
    */
   public TransformDataAsInstruction(ArrayList values, Json json) {
      this.values = values;
      this.json = json;
      this.type = PropertyInstructionType.Custom;
   }

   @Override
   public final String getCustomTypeAsString() {
      return this.customTypeAsString;
   }

   @Override
   public final PropertyInstructionType getType() {
      return this.type;
   }

   @Override
   public final List getValues() {
      return this.values;
   }

   @Override
   public final void setCustomTypeAsString(String customTypeAsString) {
      this.customTypeAsString = customTypeAsString;
   }

   @Override
   public final void chainablePerform(JsonElement jsOutput, List stuff, MirozaConfig userConfig, kotlin.jvm.functions.Function1 performNext) {

      // Holds one output per pair, in iteration order, and may contain nulls.
      var varResult = new ArrayList<JsonElement>();
      DataInstructionIterator it = null;
      try {
         // Any exception from the iterator constructor is turned into a null iterator and reported
         // as a failed result below, instead of propagating to the caller.
         it = new DataInstructionIterator(stuff, this.values);
      } catch (Exception e) {
         it = null;
      }

      if(it != null) {
         while(it.hasNext()) {
            // Each pair carries one data value and the instruction value at the same position.
            DataInstructionPair item = (DataInstructionPair) it.next();

            // Data values must be JsonElement or null; any other type throws ClassCastException
            // here, and nothing in this method catches it.
            JsonElement dataValue = (JsonElement) item.getDataValue();
            Object instructionValue = item.getInstructionValue();
            // Working string for several cases; it starts empty for each pair and is overwritten
            // only when contentString yields non-null.
            String text = "";
            TransformFunction function;
            // A null instruction leaves function null, which skips every conversion and passes the
            // data value through untouched.
            if (instructionValue != null) {
               // A non-null instruction that is not a String throws ClassCastException here,
               // outside any catch.
               String instructionName = (String) item.getInstructionValue();
               if (instructionName == null) {
                  instructionName = "";
               }
               // instruction names match the function names regardless of case
               function = null;
               // Scans every constant and compares names without regard to case, so an instruction
               // that differs from a constant name only in case resolves to that constant; the
               // first match wins.
               for (TransformFunction candidate : TransformFunction.values()) {
                  if (StringsKt.equals(candidate.name(), instructionName, true)) {
                     function = candidate;
                     break;
                  }
               }
               // Unrecognised names fall back to Unknown, which is then dispatched by its ordinal
               // like any other constant rather than being rejected.
               if (function == null) {
                  function = TransformFunction.Unknown;
               }
            } else {
               function = null;
            }

            // There are three outcomes. A case ending with a plain break reaches break converted
            // and keeps whatever dataValue now holds. A case ending with break failed reaches the
            // assignment that sets dataValue to null. When function is null, the block does
            // nothing and the value passes through.
            converted: {
               if (function != null) {
                  // These defaults are shared by several cases. Because they are declared inside
                  // the loop they start fresh for each pair, so a '+' sign or a parsed number
                  // never carries over to the next element.
                  String sign = "-";
                  double parsedNumber = 0.0;
                  long millis = 0L;
                  failed: {
                     // Dispatch is by ordinal, so each case number is tied to a constant's
                     // position in TransformFunction. Reordering or inserting constants there
                     // moves every later case onto a different conversion.
                     switch (function.ordinal()) {
                        // Formats a byte count for reading. Both string content and numeric
                        // primitives are parsed as doubles; unparseable text, non-primitives and
                        // null data go to failed and become null.
                        case 0: {
                           Number number;
                           if (dataValue != null) {
                              if (JsonStrings.isStringPrimitive(dataValue)) {
                                 number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else if (JsonStrings.isNumeric(dataValue)) {
                                 number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else {
                                 number = null;
                              }
                           } else {
                              number = null;
                           }
                           if (number != null) {
                              double byteCount = number.doubleValue();
                              double base = 1024;
                              String sizeText;
                              // Below 1024 the value is truncated to an int and given a ' bytes'
                              // suffix: 1023.9 gives '1023 bytes'. Negative numbers also land
                              // here.
                              if (byteCount < base) {
                                 sizeText = (int) byteCount + " bytes";
                              } else {
                                 // exponent is the floor of the logarithm in base 1024. For 1536,
                                 // log(1536)/log(1024) is about 1.058, so exponent is 1 and scaled
                                 // is 1.5.
                                 int exponent = (int) (Math.log(byteCount) / Math.log(base));
                                 double scaled = byteCount / Math.pow(base, exponent);
                                 double factor = 100;
                                 // Rounds to two decimals with rint(scaled*100)/100, so 1536
                                 // yields '1.5 ' followed by the first sizeUnits entry.
                                 sizeText = Math.rint(scaled * factor) / factor + " " + sizeUnits.get(exponent - 1);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(sizeText);
                              break;
                           }
                           break failed;
                        }
                        // Lowercases the whole string, then uppercases only its first character,
                        // so 'hELLO wORLD' becomes 'Hello world'. Locale.ROOT keeps the mapping
                        // independent of the JVM default locale. Non-strings become null.
                        case 1:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              Locale locale = Locale.ROOT;
                              String lower = content.toLowerCase(locale);
                              if (lower.length() > 0) {
                                 String first = String.valueOf(lower.charAt(0));
                                 String upper = first.toUpperCase(locale);
                                 lower = upper + lower.substring(1);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(lower);
                              break;
                           }
                           break failed;
                        // Rewrites a string in several passes. Each regex match is replaced by its
                        // first character, a space and its last character. Every match of the
                        // compiled pattern then becomes a space. Finally the text is lowercased
                        // and its first letter capitalised, a step applied twice.
                        case 2:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonStrings.contentString(dataValue);
                              if (content != null) {
                                 text = content;
                              }
                              // Matches are found in the text as it stood before the loop; later
                              // reassignments of text do not change the sequence being iterated.
                              kotlin.sequences.Sequence matches = new kotlin.text.Regex("").findAll(text, 0);
                              java.util.Iterator matchIterator = matches.iterator();
                              while (matchIterator.hasNext()) {
                                 kotlin.text.MatchResult match = (kotlin.text.MatchResult) matchIterator.next();
                                 // StringsKt.replace swaps every occurrence of the matched text in
                                 // the current string, not only the occurrence at the match
                                 // position.
                                 text = StringsKt.replace(text, match.getValue(), StringsKt.first(match.getValue()) + " " + StringsKt.last(match.getValue()), false);
                              }
                              // Compiled anew on each call; every match is replaced by a single
                              // space.
                              Pattern pattern = Pattern.compile("");
                              String spaced = pattern.matcher(text).replaceAll(" ");
                              Locale locale = Locale.ROOT;
                              String sentence = spaced.toLowerCase(locale);
                              if (sentence.length() > 0) {
                                 String first = String.valueOf(sentence.charAt(0));
                                 String upper = first.toUpperCase(locale);
                                 sentence = upper + sentence.substring(1);
                              }
                              String title = sentence.toLowerCase(locale);
                              if (title.length() > 0) {
                                 String first = String.valueOf(title.charAt(0));
                                 String upper = first.toUpperCase(locale);
                                 title = upper + title.substring(1);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(title);
                              break;
                           }
                           break failed;
                        // Measures size: an array's element count, a string's length or an
                        // object's entry count. Every other input, including null data, yields 0,
                        // so this case never produces null. For example, [1,2,3] and 'abc' both
                        // give 3.
                        case 3:
                           if (dataValue != null) {
                              if (dataValue instanceof JsonArray) {
                                 dataValue = JsonElementKt.JsonPrimitive(JsonElementKt.getJsonArray(dataValue).size());
                                 break;
                              }
                              if (JsonStrings.isStringPrimitive(dataValue)) {
                                 String content = JsonStrings.contentString(dataValue);
                                 dataValue = JsonElementKt.JsonPrimitive(content != null ? content.length() : 0);
                                 break;
                              }
                              if (dataValue instanceof JsonObject) {
                                 dataValue = JsonElementKt.JsonPrimitive(JsonElementKt.getJsonObject(dataValue).size());
                                 break;
                              }
                           }
                           dataValue = JsonElementKt.JsonPrimitive(0);
                           break;
                        // Replaces only the first occurrence of the given literal with a space,
                        // matching case exactly. When contentString gives null, null is passed to
                        // JsonPrimitive.
                        case 4:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonStrings.contentString(dataValue);
                              dataValue = JsonElementKt.JsonPrimitive(content != null ? StringsKt.replaceFirst(content, "", " ", false) : null);
                              break;
                           }
                           break failed;
                        // Reformats a textual date into UTC and adds its distance from now. Any
                        // structural mismatch or caught exception leaves through unparsable, which
                        // sets formatted to null and then sends the pair through failed to null.
                        case 5:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              String formatted;
                              parsed: {
                                 unparsable: {
                                    FixedOffsetTimeZone utc;
                                    kotlinx.datetime.Instant instant;
                                    try {
                                       // expects "weekday month day hh:mm:ss zone year"
                                       List parts = StringsKt.split(content, new String[]{" "}, false, 0);
                                       if (parts.size() < 6) {
                                          break unparsable;
                                       }
                                       int month;
                                       // Month abbreviations must match exactly, including case,
                                       // so 'jan' or 'January' goes to unparsable.
                                       switch ((String) parts.get(1)) {
                                          case "Apr":
                                             month = 4;
                                             break;
                                          case "Aug":
                                             month = 8;
                                             break;
                                          case "Dec":
                                             month = 12;
                                             break;
                                          case "Feb":
                                             month = 2;
                                             break;
                                          case "Jan":
                                             month = 1;
                                             break;
                                          case "Jul":
                                             month = 7;
                                             break;
                                          case "Jun":
                                             month = 6;
                                             break;
                                          case "Mar":
                                             month = 3;
                                             break;
                                          case "May":
                                             month = 5;
                                             break;
                                          case "Nov":
                                             month = 11;
                                             break;
                                          case "Oct":
                                             month = 10;
                                             break;
                                          case "Sep":
                                             month = 9;
                                             break;
                                          default:
                                             break unparsable;
                                       }
                                       // Day, hour, minute, second and year accept any integer
                                       // text, so '5' and '05' both work. Range checks are left to
                                       // the LocalDateTime constructor, which throws for values
                                       // such as hour 25; that exception is caught below.
                                       Integer day = StringsKt.toIntOrNull((String) parts.get(2));
                                       if (day == null) {
                                          break unparsable;
                                       }
                                       // The time needs exactly three colon-separated fields, so
                                       // 'hh:mm' is rejected, and seconds written as '00.5' fail
                                       // toIntOrNull.
                                       List timeParts = StringsKt.split((CharSequence) parts.get(3), new String[]{":"}, false, 0);
                                       if (timeParts.size() != 3) {
                                          break unparsable;
                                       }
                                       Integer hour = StringsKt.toIntOrNull((String) timeParts.get(0));
                                       if (hour == null) {
                                          break unparsable;
                                       }
                                       Integer minute = StringsKt.toIntOrNull((String) timeParts.get(1));
                                       if (minute == null) {
                                          break unparsable;
                                       }
                                       Integer second = StringsKt.toIntOrNull((String) timeParts.get(2));
                                       if (second == null) {
                                          break unparsable;
                                       }
                                       Integer year = StringsKt.toIntOrNull((String) parts.get(5));
                                       if (year == null) {
                                          break unparsable;
                                       }
                                       kotlinx.datetime.LocalDateTime localDateTime = new kotlinx.datetime.LocalDateTime(year, month, day, hour, minute, second, 0);
                                       utc = TimeZone.Companion.getUTC();
                                       // the clock time is in the zone that the zone field names
                                       ZoneId zone = ZoneId.from(DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH).parse((String) parts.get(4)));
                                       // The wall-clock fields are placed in the parsed zone and
                                       // converted to an instant. If the zone text cannot be
                                       // parsed or no zone can be derived from it, the exception
                                       // is caught below.
                                       instant = ConvertersKt.toKotlinInstant(ConvertersKt.toJavaLocalDateTime(localDateTime).atZone(zone).toInstant());
                                    } catch (Exception e) {
                                       break unparsable;
                                    }
                                    // The instant is rendered in UTC as year-MM-dd HH:mm:ss. The
                                    // year is printed as is, while the other fields are
                                    // zero-padded to two digits.
                                    LocalDateTime dateTime = ConvertersKt.toJavaLocalDateTime(TimeZoneKt.toLocalDateTime(instant, utc));
                                    int year = dateTime.getYear();
                                    String monthText = StringsKt.padStart(String.valueOf(dateTime.getMonthValue()), 2, '0');
                                    String dayText = StringsKt.padStart(String.valueOf(dateTime.getDayOfMonth()), 2, '0');
                                    String hourText = StringsKt.padStart(String.valueOf(dateTime.getHour()), 2, '0');
                                    String minuteText = StringsKt.padStart(String.valueOf(dateTime.getMinute()), 2, '0');
                                    String secondText = StringsKt.padStart(String.valueOf(dateTime.getSecond()), 2, '0');
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(year);
                                    builder.append("-");
                                    builder.append(monthText);
                                    builder.append("-");
                                    builder.append(dayText);
                                    builder.append(" ").append(hourText).append(":").append(minuteText);
                                    String dateText = builder.append(":").append(secondText).toString();
                                    // The absolute gap between now and the instant, so past and
                                    // future times both give a positive millisecond count.
                                    long age = Math.abs(kotlinx.datetime.Clock.System.INSTANCE.now().toEpochMilliseconds() - instant.toEpochMilliseconds());
                                    // The age, wrapped as a Duration in milliseconds, is passed to
                                    // ht.c.h together with the HOURS unit; whatever it returns
                                    // sits between ' UTC (' and ' hours)'.
                                    formatted = dateText + " UTC ("
                                          + ht.c.h(kotlin.time.DurationKt.toDuration(age, kotlin.time.DurationUnit.MILLISECONDS), kotlin.time.DurationUnit.HOURS)
                                          + " hours)";
                                    break parsed;
                                 }
                                 // Reached only through break unparsable; a null here makes the
                                 // case end through failed.
                                 formatted = null;
                              }
                              if (formatted != null) {
                                 dataValue = JsonElementKt.JsonPrimitive(formatted);
                                 break;
                              }
                           }
                           break failed;
                        // A non-null value is handed to DurationFormatter.flattenArrays and its
                        // result is kept as returned; null data stays null.
                        case 6:
                           if (dataValue != null) {
                              dataValue = DurationFormatter.flattenArrays(dataValue);
                              break;
                           }
                           dataValue = null;
                           break;
                        // Escapes backslashes and double quotes for embedding in a JSON string, so
                        // a"b\c becomes a\"b\\c. Backslashes must be doubled first; doing quotes
                        // first would double the backslash just inserted before each quote. Null
                        // and JsonNull become null.
                        case 7:
                           if (dataValue != null && !(dataValue instanceof JsonNull)) {
                              String content = JsonStrings.contentString(dataValue);
                              if (content != null) {
                                 text = content;
                              }
                              // If contentString returned null, text still holds its initial empty
                              // value and that is what gets escaped.
                              dataValue = JsonElementKt.JsonPrimitive(StringsKt.replace(StringsKt.replace(text, "\\", "\\\\", false), "\"", "\\\"", false));
                              break;
                           }
                           dataValue = null;
                           break;
                        // Turns a container into a list of entries. An array [x, y] becomes
                        // [{"value":x},{"value":y}], and an object {"a":1} becomes
                        // [{"key":"a","value":1}]. Primitives, JsonNull and null data become null.
                        case 8:
                           if (dataValue != null && !(dataValue instanceof JsonNull)) {
                              if (dataValue instanceof JsonArray) {
                                 JsonArray array = JsonStrings.asJsonArray(dataValue);
                                 List entries;
                                 // If asJsonArray returns null despite the instanceof check above,
                                 // the result is an empty array rather than null.
                                 if (array != null) {
                                    ArrayList wrapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
                                    entries = wrapped;
                                    for (JsonElement element : array) {
                                       wrapped.add(new JsonObject(Collections.singletonMap("value", element)));
                                    }
                                 } else {
                                    entries = CollectionsKt.emptyList();
                                 }
                                 dataValue = new JsonArray(entries);
                                 break;
                              }
                              if (dataValue instanceof JsonObject) {
                                 Map content = JsonElementKt.getJsonObject(dataValue);
                                 ArrayList entries = new ArrayList<>(content.size());
                                 // Entry order follows the object's own entrySet iteration.
                                 for (Map.Entry entry : (Set<Map.Entry>) content.entrySet()) {
                                    String key = (String) entry.getKey();
                                    JsonElement value = (JsonElement) entry.getValue();
                                    Pair[] pairs = new Pair[2];
                                    JsonPrimitive keyPrimitive = JsonElementKt.JsonPrimitive(key);
                                    pairs[0] = new Pair("key", keyPrimitive);
                                    pairs[1] = new Pair("value", value);
                                    entries.add(new JsonObject(MapsKt.mapOf(pairs)));
                                 }
                                 dataValue = new JsonArray(entries);
                                 break;
                              }
                           }
                           dataValue = null;
                           break;
                        // Converts epoch seconds to a local date-time with a numeric offset, in
                        // the JVM's current default zone. The same input therefore prints
                        // differently on hosts with different zone settings. Non-numeric data
                        // becomes null.
                        case 9: {
                           Number number;
                           if (dataValue != null) {
                              if (JsonStrings.isStringPrimitive(dataValue)) {
                                 number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else if (JsonStrings.isNumeric(dataValue)) {
                                 number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else {
                                 number = null;
                              }
                           } else {
                              number = null;
                           }
                           if (number != null) {
                              // longValue drops any fraction, so 1.9 is treated as 1 second.
                              long seconds = number.longValue();
                              kotlinx.datetime.Instant instant = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds((long) ((double) seconds * 1000));
                              TimeZone zone = TimeZone.Companion.currentSystemDefault();
                              LocalDateTime dateTime = ConvertersKt.toJavaLocalDateTime(TimeZoneKt.toLocalDateTime(instant, zone));
                              int year = dateTime.getYear();
                              String monthText = StringsKt.padStart(String.valueOf(dateTime.getMonthValue()), 2, '0');
                              String dayText = StringsKt.padStart(String.valueOf(dateTime.getDayOfMonth()), 2, '0');
                              String hourText = StringsKt.padStart(String.valueOf(dateTime.getHour()), 2, '0');
                              String minuteText = StringsKt.padStart(String.valueOf(dateTime.getMinute()), 2, '0');
                              String secondText = StringsKt.padStart(String.valueOf(dateTime.getSecond()), 2, '0');
                              StringBuilder builder = new StringBuilder();
                              builder.append(year);
                              builder.append("-");
                              builder.append(monthText);
                              builder.append("-");
                              builder.append(dayText);
                              builder.append(" ").append(hourText).append(":").append(minuteText);
                              String dateText = builder.append(":").append(secondText).toString();
                              // The offset is the one in force at this instant, so daylight-saving
                              // changes are reflected value by value.
                              ZoneOffset offset = ConvertersKt.toJavaZoneId(zone).getRules().getOffset(ConvertersKt.toJavaInstant(instant));
                              int totalSeconds = offset.getTotalSeconds();
                              // Java's / and % truncate toward zero. For -19800 seconds,
                              // offsetHours is -5 and offsetMinutes is abs(-1800/60) = 30; with
                              // sign left at '-' this prints '-0530', while +3600 prints '+0100'.
                              int offsetHours = totalSeconds / 3600;
                              int offsetMinutes = Math.abs(totalSeconds % 3600 / 60);
                              if (totalSeconds >= 0) {
                                 sign = "+";
                              }
                              dataValue = JsonElementKt.JsonPrimitive(dateText + " " + sign
                                    + StringsKt.padStart(String.valueOf(Math.abs(offsetHours)), 2, '0')
                                    + StringsKt.padStart(String.valueOf(offsetMinutes), 2, '0'));
                              break;
                           }
                           break failed;
                        }
                        // Lowercases with Locale.ROOT; non-strings become null.
                        case 10:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              String lower = content.toLowerCase(Locale.ROOT);
                              dataValue = JsonElementKt.JsonPrimitive(lower);
                              break;
                           }
                           break failed;
                        // Multiplies a numeric string by 1024 and prints the result without
                        // trailing zeros: '1.5' gives 1536.0, printed '1536'. Text that does not
                        // parse leaves parsedNumber at 0.0, so it yields '0' rather than null.
                        // Elements not reported as string primitives become null.
                        case 11:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              Double parsed = StringsKt.toDoubleOrNull(content);
                              if (parsed != null) {
                                 parsedNumber = parsed;
                              }
                              double scaled = parsedNumber * 1024;
                              String scaledText;
                              if (!Double.isNaN(scaled) && !Double.isInfinite(scaled)) {
                                 double pow = Math.pow(10.0, 8);
                                 // Rounds to 8 decimal places. Trailing zeros, then a dangling
                                 // '.', are trimmed only when a point is present, so '2048.0'
                                 // becomes '2048' and '0.5' stays.
                                 scaledText = String.valueOf(Math.rint(scaled * pow) / pow);
                                 if (StringsKt.contains(scaledText, '.', false)) {
                                    scaledText = StringsKt.trimEnd(StringsKt.trimEnd(scaledText, '0'), '.');
                                 }
                              } else {
                                 // NaN and infinities skip the rounding and are printed by
                                 // String.valueOf.
                                 scaledText = String.valueOf(scaled);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(scaledText);
                              break;
                           }
                           break failed;
                        // Works like the previous case but divides by 1024: '3072' gives 3.0,
                        // printed '3', and '512' gives '0.5'. Unparseable text yields '0'.
                        case 12:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              Double parsed = StringsKt.toDoubleOrNull(content);
                              if (parsed != null) {
                                 parsedNumber = parsed;
                              }
                              double scaled = parsedNumber / 1024;
                              String scaledText;
                              if (!Double.isNaN(scaled) && !Double.isInfinite(scaled)) {
                                 double pow = Math.pow(10.0, 8);
                                 scaledText = String.valueOf(Math.rint(scaled * pow) / pow);
                                 if (StringsKt.contains(scaledText, '.', false)) {
                                    scaledText = StringsKt.trimEnd(StringsKt.trimEnd(scaledText, '0'), '.');
                                 }
                              } else {
                                 scaledText = String.valueOf(scaled);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(scaledText);
                              break;
                           }
                           break failed;
                        // Converts epoch milliseconds to a local date-time to the minute in the
                        // JVM default zone, then appends ' UTC' and the zone offset. Only values
                        // reported as numeric are converted. Others reach a plain break and keep
                        // their original value instead of becoming null.
                        case 13:
                           if (dataValue != null && JsonStrings.isNumeric(dataValue)) {
                              Double parsed = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              if (parsed != null) {
                                 // The long cast truncates fractional milliseconds; if the content
                                 // does not parse, millis stays 0 and the epoch start is printed.
                                 millis = (long) parsed.doubleValue();
                              }
                              kotlinx.datetime.Instant instant = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(millis);
                              TimeZone zone = TimeZone.Companion.currentSystemDefault();
                              LocalDateTime dateTime = ConvertersKt.toJavaLocalDateTime(TimeZoneKt.toLocalDateTime(instant, zone));
                              int year = dateTime.getYear();
                              String monthText = StringsKt.padStart(String.valueOf(dateTime.getMonthValue()), 2, '0');
                              String dayText = StringsKt.padStart(String.valueOf(dateTime.getDayOfMonth()), 2, '0');
                              String hourText = StringsKt.padStart(String.valueOf(dateTime.getHour()), 2, '0');
                              String minuteText = StringsKt.padStart(String.valueOf(dateTime.getMinute()), 2, '0');
                              StringBuilder builder = new StringBuilder();
                              builder.append(year);
                              builder.append("-");
                              builder.append(monthText);
                              builder.append("-");
                              builder.append(dayText);
                              builder.append(" ").append(hourText).append(":").append(minuteText);
                              String dateText = builder.append(" UTC").toString();
                              ZoneOffset offset = ConvertersKt.toJavaZoneId(zone).getRules().getOffset(ConvertersKt.toJavaInstant(instant));
                              int totalSeconds = offset.getTotalSeconds();
                              String offsetText;
                              // The offset suffix is omitted at zero, shows hours alone when
                              // whole, and hours:minutes otherwise. +7200 gives '+02', +19800
                              // gives '+05:30', and -12600 gives '-03:30' (hours -3, minutes 30).
                              if (totalSeconds == 0) {
                                 offsetText = "";
                              } else {
                                 int offsetHours = totalSeconds / 3600;
                                 int offsetMinutes = Math.abs(totalSeconds % 3600 / 60);
                                 if (totalSeconds >= 0) {
                                    sign = "+";
                                 }
                                 offsetText = offsetMinutes == 0 ? sign + StringsKt.padStart(String.valueOf(Math.abs(offsetHours)), 2, '0')
                                       : sign + StringsKt.padStart(String.valueOf(Math.abs(offsetHours)), 2, '0') + ":"
                                       + StringsKt.padStart(String.valueOf(offsetMinutes), 2, '0');
                              }
                              dataValue = JsonElementKt.JsonPrimitive(dateText.concat(offsetText));
                           }
                           break;
                        // Converts epoch milliseconds to a UTC date-time with seconds. Non-numeric
                        // values keep their original value, because this case ends with a plain
                        // break rather than break failed.
                        case 14:
                           if (dataValue != null && JsonStrings.isNumeric(dataValue)) {
                              Double parsed = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              if (parsed != null) {
                                 millis = (long) parsed.doubleValue();
                              }
                              kotlinx.datetime.Instant instant = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(millis);
                              LocalDateTime dateTime = ConvertersKt.toJavaLocalDateTime(TimeZoneKt.toLocalDateTime(instant, TimeZone.Companion.getUTC()));
                              int year = dateTime.getYear();
                              String monthText = StringsKt.padStart(String.valueOf(dateTime.getMonthValue()), 2, '0');
                              String dayText = StringsKt.padStart(String.valueOf(dateTime.getDayOfMonth()), 2, '0');
                              String hourText = StringsKt.padStart(String.valueOf(dateTime.getHour()), 2, '0');
                              String minuteText = StringsKt.padStart(String.valueOf(dateTime.getMinute()), 2, '0');
                              String secondText = StringsKt.padStart(String.valueOf(dateTime.getSecond()), 2, '0');
                              StringBuilder builder = new StringBuilder();
                              builder.append(year);
                              builder.append("-");
                              builder.append(monthText);
                              builder.append("-");
                              builder.append(dayText);
                              builder.append(" ").append(hourText).append(":").append(minuteText);
                              dataValue = JsonElementKt.JsonPrimitive(builder.append(":").append(secondText).toString());
                           }
                           break;
                        // Formats a fraction as a percentage with thousands separators and at most
                        // two decimals. The value is multiplied by 100 and rounded with rint,
                        // which rounds exact halves to the even neighbour. Non-numeric data
                        // becomes null.
                        case 15: {
                           Number number;
                           if (dataValue != null && JsonStrings.isNumeric(dataValue)) {
                              number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                           } else {
                              number = null;
                           }
                           if (number != null) {
                              double percent = number.doubleValue() * 100;
                              double pow = Math.pow(10.0, 2);
                              double rounded = Math.rint(percent * pow) / pow;
                              String percentText;
                              if (!Double.isNaN(rounded) && !Double.isInfinite(rounded)) {
                                 String plain = String.valueOf(Math.rint(rounded * 100.0) / 100.0);
                                 Pair split;
                                 if (StringsKt.contains(plain, '.', false)) {
                                    List parts = StringsKt.split(plain, new char[]{}, false, 0);
                                    Object wholePart = parts.get(0);
                                    // The second part is padded with zeros to two characters and
                                    // cut to two; trailing zeros are trimmed again further down.
                                    String fraction = StringsKt.take(StringsKt.padEnd((String) parts.get(1), 2, '0'), 2);
                                    split = new Pair(wholePart, fraction);
                                 } else {
                                    split = new Pair(plain, "00");
                                 }
                                 String integerPart = (String) split.getFirst();
                                 String fractionPart = (String) split.getSecond();
                                 // The minus sign is removed before grouping so it is not counted
                                 // as a digit, and restored afterwards. For example, '1234567'
                                 // reversed is '7654321', chunked into '765', '432' and '1',
                                 // joined as '765,432,1', and reversed back to '1,234,567'.
                                 boolean negative = StringsKt.startsWith(integerPart, '-', false);
                                 if (negative) {
                                    integerPart = StringsKt.drop(integerPart, 1);
                                 }
                                 // group the integer digits by thousands
                                 percentText = StringsKt.reversed(CollectionsKt.joinToString(StringsKt.chunked(StringsKt.reversed(integerPart).toString(), 3), ",", "", "",
                                       -1, "...", null)).toString();
                                 if (negative) {
                                    percentText = "-".concat(percentText);
                                 }
                                 // When the fraction is all zeros, both it and the decimal point
                                 // are left off.
                                 String trimmedFraction = StringsKt.trimEnd(fractionPart, '0');
                                 if (trimmedFraction.length() != 0) {
                                    percentText = percentText + "." + trimmedFraction;
                                 }
                              } else {
                                 // NaN or infinite results are printed directly, still followed by
                                 // '%'.
                                 percentText = String.valueOf(rounded);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(percentText + "%");
                              break;
                           }
                           break failed;
                        }
                        // Pretty-prints JSON. A string value is first parsed with this.json and
                        // re-encoded with indentation, so a string holding an object becomes
                        // multi-line text. If that parse fails the value becomes null rather than
                        // being printed as a quoted string. Other elements are encoded directly,
                        // and the result is a string primitive.
                        case 16:
                           if (dataValue != null) {
                              // A pretty-printing Json derived from Json.Default is built for
                              // every pair that reaches this case; this.json is used only for the
                              // decoding step.
                              Json outputJson = JsonKt.Json(Json.Default, builder -> {
                                 builder.setPrettyPrint(true);
                                 return Unit.INSTANCE;
                              });
                              if (JsonStrings.isStringPrimitive(dataValue)) {
                                 try {
                                    JsonElement.Companion elementCompanion = JsonElement.Companion;
                                    String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                                    dataValue = JsonElementKt.JsonPrimitive(outputJson.encodeToString(elementCompanion.serializer(),
                                          this.json.decodeFromString(elementCompanion.serializer(), content)));
                                    break;
                                 } catch (Exception e) {
                                    break failed;
                                 }
                              }
                              dataValue = JsonElementKt.JsonPrimitive(outputJson.encodeToString(JsonElement.Companion.serializer(),
                                    dataValue));
                              break;
                           }
                           break failed;
                        // Parses string content as JSON with this.json, turning '[1,2]' into a
                        // real array. Unparseable text yields JsonNull, which differs from the
                        // plain null that non-string inputs receive through failed.
                        case 17:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              try {
                                 String content = JsonStrings.contentString(dataValue);
                                 if (content != null) {
                                    text = content;
                                 }
                                 dataValue = this.json.parseToJsonElement(text);
                                 break;
                              } catch (Exception e) {
                                 dataValue = JsonNull.INSTANCE;
                                 break;
                              }
                           }
                           break failed;
                        // Gives the time elapsed since a moment supplied either as epoch seconds
                        // or as an ISO date-time with an offset. Content that parses as a Long
                        // takes precedence, so '60' means 60 seconds after the epoch. If neither
                        // form works the case ends with a plain break and the value is left
                        // unchanged.
                        case 18: {
                           String content;
                           Long seconds;
                           // The Long check runs on whatever contentString returns, so a
                           // non-string element whose content parses as a Long also counts as
                           // seconds.
                           if (dataValue != null && (content = JsonStrings.contentString(dataValue)) != null) {
                              seconds = StringsKt.toLongOrNull(content);
                           } else {
                              seconds = null;
                           }
                           Long thenMillis;
                           if (dataValue != null && seconds != null) {
                              thenMillis = seconds * 1000;
                           } else if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              // Other strings are normalised by JsonDateUtils.normalizeOffset and
                              // then parsed with the ISO date-time-with-offset format.
                              String dateText = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              kotlinx.datetime.Instant instant = null;
                              try {
                                 // Any exception from normalising or parsing is swallowed, which
                                 // leaves instant null.
                                 String isoText = JsonDateUtils.normalizeOffset(dateText);
                                 instant = kotlinx.datetime.Instant.Companion.parse(isoText, kotlinx.datetime.format.DateTimeComponents.Formats.INSTANCE.getISO_DATE_TIME_OFFSET());
                              } catch (Exception e) {}
                              if (instant != null) {
                                 thenMillis = instant.toEpochMilliseconds();
                              } else {
                                 thenMillis = null;
                              }
                           } else {
                              thenMillis = null;
                           }
                           if (thenMillis == null) {
                              break;
                           }
                           long then = thenMillis;
                           // The difference is now minus then, so a future moment passes a
                           // negative count to DurationFormatter.formatElapsed.
                           dataValue = JsonElementKt.JsonPrimitive(DurationFormatter.formatElapsed(kotlinx.datetime.Clock.System.INSTANCE.now().toEpochMilliseconds() - then));
                           break;
                        }
                        // Breaks a second count into fixed-size units: a year is 365 days
                        // (31,536,000,000 ms) and a month is 31 days (2,678,400,000 ms), followed
                        // by days, hours, minutes and seconds. Only non-zero units are appended,
                        // each number followed by its label. Non-numeric data keeps its original
                        // value.
                        case 19: {
                           Number number;
                           if (dataValue != null) {
                              if (JsonStrings.isStringPrimitive(dataValue)) {
                                 number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else if (JsonStrings.isNumeric(dataValue)) {
                                 number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else {
                                 number = null;
                              }
                           } else {
                              number = null;
                           }
                           if (number != null) {
                              // Works in whole milliseconds. 90061 seconds is 90,061,000 ms, which
                              // gives 1 day (86,400,000 ms) with 3,661,000 ms left over, then 1
                              // hour, 1 minute and 1 second.
                              long totalMillis = (long) (number.doubleValue() * 1000);
                              long years = totalMillis / 31536000000L;
                              if (years > 0L) {
                                 text = "" + years + "";
                              }
                              long afterYears = totalMillis % 31536000000L;
                              long months = afterYears / 2678400000L;
                              if (months > 0L) {
                                 text = text + months + "";
                              }
                              long afterMonths = afterYears % 2678400000L;
                              long days = afterMonths / 86400000L;
                              if (days > 0L) {
                                 text = text + days + "";
                              }
                              long afterDays = afterMonths % 86400000L;
                              long hours = afterDays / 3600000L;
                              if (hours > 0L) {
                                 text = text + hours + "";
                              }
                              long afterHours = afterDays % 3600000L;
                              long minutes = afterHours / 60000L;
                              if (minutes > 0L) {
                                 text = text + minutes + "";
                              }
                              long seconds = afterHours % 60000L / 1000L;
                              if (seconds > 0L) {
                                 text = text + seconds + "";
                              }
                              // When every unit is zero, as for 0.5 seconds (500 ms) or any
                              // negative input, the raw millisecond count is printed instead, such
                              // as '500' or '-5000'. Otherwise trailing spaces are trimmed.
                              dataValue = JsonElementKt.JsonPrimitive(text.length() == 0 ? totalMillis + "" : StringsKt.trimEnd(text, ' '));
                           }
                           break;
                        }
                        // Converts epoch seconds to a UTC date-time with seconds; longValue drops
                        // fractions, and 0 prints the start of the epoch. Non-numeric data becomes
                        // null.
                        case 20: {
                           Number number;
                           if (dataValue != null) {
                              if (JsonStrings.isStringPrimitive(dataValue)) {
                                 number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else if (JsonStrings.isNumeric(dataValue)) {
                                 number = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else {
                                 number = null;
                              }
                           } else {
                              number = null;
                           }
                           if (number != null) {
                              long seconds = number.longValue();
                              kotlinx.datetime.Instant instant = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds((long) ((double) seconds * 1000));
                              LocalDateTime dateTime = ConvertersKt.toJavaLocalDateTime(TimeZoneKt.toLocalDateTime(instant, TimeZone.Companion.getUTC()));
                              int year = dateTime.getYear();
                              String monthText = StringsKt.padStart(String.valueOf(dateTime.getMonthValue()), 2, '0');
                              String dayText = StringsKt.padStart(String.valueOf(dateTime.getDayOfMonth()), 2, '0');
                              String hourText = StringsKt.padStart(String.valueOf(dateTime.getHour()), 2, '0');
                              String minuteText = StringsKt.padStart(String.valueOf(dateTime.getMinute()), 2, '0');
                              String secondText = StringsKt.padStart(String.valueOf(dateTime.getSecond()), 2, '0');
                              StringBuilder builder = new StringBuilder();
                              builder.append(year);
                              builder.append("-");
                              builder.append(monthText);
                              builder.append("-");
                              builder.append(dayText);
                              builder.append(" ").append(hourText).append(":").append(minuteText);
                              dataValue = JsonElementKt.JsonPrimitive(builder.append(":").append(secondText).toString());
                              break;
                           }
                           break failed;
                        }
                        // Uppercases with Locale.ROOT; non-strings become null.
                        case 21:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              String upper = content.toUpperCase(Locale.ROOT);
                              dataValue = JsonElementKt.JsonPrimitive(upper);
                              break;
                           }
                           break failed;
                        // Reduces a string to a flag. The empty string stays empty, while any
                        // other content, even whitespace, becomes 'Yes'; a null contentString also
                        // gives 'Yes'. Non-strings become null.
                        case 22:
                           if (dataValue != null && JsonStrings.isStringPrimitive(dataValue)) {
                              String content = JsonStrings.contentString(dataValue);
                              dataValue = content != null && content.length() == 0 ? JsonElementKt.JsonPrimitive("") : JsonElementKt.JsonPrimitive("Yes");
                              break;
                           }
                           break failed;
                        // Percent-decodes the content as UTF-8 with plusIsSpace false, so '%20'
                        // becomes a space while '+' is kept as a plus sign.
                        case 23:
                           if (dataValue != null && JsonStrings.contentString(dataValue) != null) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              dataValue = JsonElementKt.JsonPrimitive(io.ktor.http.CodecsKt.decodeURLQueryComponent(content, 0, content.length(), false, kotlin.text.Charsets.UTF_8));
                              break;
                           }
                           break failed;
                        // Splits the content and encodes each segment with encodeURLParameter,
                        // with spaceToPlus false. It then substitutes every '~' with the given
                        // literal and rejoins the segments with '%20'.
                        case 24:
                           if (dataValue != null && JsonStrings.contentString(dataValue) != null) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              Iterable segments = StringsKt.split(content, new char[]{}, false, 0);
                              ArrayList encoded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(segments, 10));
                              for (String segment : (Iterable<String>) segments) {
                                 encoded.add(StringsKt.replace(io.ktor.http.CodecsKt.encodeURLParameter(segment, false), "~", "", false));
                              }
                              dataValue = JsonElementKt.JsonPrimitive(CollectionsKt.joinToString(encoded, "%20", "", "", -1, "...", null));
                              break;
                           }
                           break failed;
                        // Applies every EscapeTable.escapes entry as a literal replacement of all
                        // occurrences. Each replacement runs on the output of the ones before it,
                        // so when one entry's replacement contains another entry's key, the map's
                        // iteration order decides the result.
                        case 25:
                           if (dataValue != null && JsonStrings.contentString(dataValue) != null) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              for (Map.Entry entry : (Set<Map.Entry>) ((Map) EscapeTable.escapes).entrySet()) {
                                 content = StringsKt.replace(content, (String) entry.getKey(), (String) entry.getValue(), false);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(content);
                              break;
                           }
                           break failed;
                        // Calls UuidGenerator.INSTANCE.randomUUID() for each pair, whatever the
                        // data is, including null.
                        case 26:
                           dataValue = JsonElementKt.JsonPrimitive(UuidGenerator.INSTANCE.randomUUID());
                           break;
                        // Passes the value through unchanged.
                        case 27:
                           break;
                     }
                     // Reached after any case that ends with a plain break; jumping past the null
                     // assignment below keeps the converted value.
                     break converted;
                  }
                  // Reached only through break failed, when the input does not suit the chosen
                  // conversion, so the pair contributes null.
                  dataValue = null;
               }
            }
            // Exactly one element is added per pair, nulls included, so each position in the
            // result lines up with the pair it came from.
            varResult.add(dataValue);
         }

         boolean outcome = true;

         // Once the iterator exists the result is always successful, even if every element became
         // null; problems show only as individual null elements.
         InstructionResult result = new InstructionResult(outcome, null);
         result.setValue(varResult);
         performNext.invoke(result);
         return;
      }

      // Reached only when the DataInstructionIterator constructor threw; the exception is dropped
      // and a single message string is passed on instead.
      InstructionResult result = new InstructionResult(false, null);
      result.setValue(CollectionsKt.listOf(JsonElementKt.JsonPrimitive("Failed to create iterator")));
      performNext.invoke(result);
   }

   @Override
   public final String toString() {
      return "TransformDataAsInstruction(" + CollectionsKt.joinToString(this.values, ", ", "", "", -1, "...", null) + ")";
   }
}
