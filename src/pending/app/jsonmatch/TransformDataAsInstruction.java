package app.jsonmatch;

import app.conduit.InstructionResult;
import app.conduit.ValueItem;
import app.conduit.ValueIterator;
import app.escape.EscapeTable;
import app.instruction.PropertyInstruction;
import app.instruction.PropertyInstructionType;
import app.util.JsonDateUtils;
import app.util.JsonValues;
import com.amazon.aws.miroza.MirozaConfig;
import com.amazon.aws.miroza.UuidGenerator;

import cu.c0;
import cu.d0_2;
import cu.r_2;

import app.util.ra_2;
import app.util.vd_2;

import gt.q_2;
import gt.w_2;
import gt.x_2;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import js.s_2;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class TransformDataAsInstruction extends PropertyInstruction {
   public static final TransformDataAsCompanion Companion = new TransformDataAsCompanion();
   public String customTypeAsString = "transformDataAs";
   public final PropertyInstructionType type;
   public final ArrayList values;
   public final Json json;
   public static final List<String> sizeUnits;

   static {
      sizeUnits = js.o_2.j(new String[]{"", "", "", "", "", ""});
   }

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
   public final void chainablePerform(JsonElement jsOutput, List stuff, MirozaConfig userConfig, xs.l performNext) {

      var varResult = new ArrayList<JsonElement>();
      ValueIterator it = null;
      try {
         it = new ValueIterator(stuff, this.values);
      } catch (Exception e) {
         it = null;
      }

      if(it != null) {
         while(it.hasNext()) {
            ValueItem item = (ValueItem) it.next();

            JsonElement dataValue = (JsonElement) item.getDataValue();
            Object instructionValue = item.getInstructionValue();
            String text = "";
            TransformFunction function;
            if (instructionValue != null) {
               String instructionName = (String) item.getInstructionValue();
               if (instructionName == null) {
                  instructionName = "";
               }
               // instruction names match the function names regardless of case
               function = null;
               for (TransformFunction candidate : TransformFunction.values()) {
                  if (x_2.m(candidate.name(), instructionName, true)) {
                     function = candidate;
                     break;
                  }
               }
               if (function == null) {
                  function = TransformFunction.Unknown;
               }
            } else {
               function = null;
            }

            converted: {
               if (function != null) {
                  String sign = "-";
                  double parsedNumber = 0.0;
                  long millis = 0L;
                  failed: {
                     switch (function.ordinal()) {
                        case 0: {
                           Number number;
                           if (dataValue != null) {
                              if (JsonValues.isString(dataValue)) {
                                 number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else if (JsonValues.isNumber(dataValue)) {
                                 number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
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
                              if (byteCount < base) {
                                 sizeText = (int) byteCount + " bytes";
                              } else {
                                 int exponent = (int) (Math.log(byteCount) / Math.log(base));
                                 double scaled = byteCount / Math.pow(base, exponent);
                                 double factor = 100;
                                 sizeText = Math.rint(scaled * factor) / factor + " " + sizeUnits.get(exponent - 1);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(sizeText);
                              break;
                           }
                           break failed;
                        }
                        case 1:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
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
                        case 2:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              String content = JsonValues.contentOrNull(dataValue);
                              if (content != null) {
                                 text = content;
                              }
                              ft.i_2 matches = gt.o_2.c(new gt.o_2(""), text);
                              ft.h_2 matchIterator = new ft.h_2(matches);
                              while (matchIterator.hasNext()) {
                                 gt.m_2 match = (gt.m_2) matchIterator.next();
                                 text = x_2.q(text, match.c(), q_2.F(match.c()) + " " + q_2.N(match.c()));
                              }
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
                        case 3:
                           if (dataValue != null) {
                              if (dataValue instanceof JsonArray) {
                                 dataValue = JsonElementKt.JsonPrimitive(JsonElementKt.getJsonArray(dataValue).size());
                                 break;
                              }
                              if (JsonValues.isString(dataValue)) {
                                 String content = JsonValues.contentOrNull(dataValue);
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
                        case 4:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              String content = JsonValues.contentOrNull(dataValue);
                              dataValue = JsonElementKt.JsonPrimitive(content != null ? x_2.r(content, "", " ") : null);
                              break;
                           }
                           break failed;
                        case 5:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              String formatted;
                              parsed: {
                                 unparsable: {
                                    r_2 utc;
                                    ht.g_2 instant;
                                    try {
                                       // expects "weekday month day hh:mm:ss zone year"
                                       List parts = q_2.c0(content, new String[]{" "}, 6);
                                       if (parts.size() < 6) {
                                          break unparsable;
                                       }
                                       int month;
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
                                       Integer day = x_2.v((String) parts.get(2));
                                       if (day == null) {
                                          break unparsable;
                                       }
                                       List timeParts = q_2.c0((CharSequence) parts.get(3), new String[]{":"}, 6);
                                       if (timeParts.size() != 3) {
                                          break unparsable;
                                       }
                                       Integer hour = x_2.v((String) timeParts.get(0));
                                       if (hour == null) {
                                          break unparsable;
                                       }
                                       Integer minute = x_2.v((String) timeParts.get(1));
                                       if (minute == null) {
                                          break unparsable;
                                       }
                                       Integer second = x_2.v((String) timeParts.get(2));
                                       if (second == null) {
                                          break unparsable;
                                       }
                                       Integer year = x_2.v((String) parts.get(5));
                                       if (year == null) {
                                          break unparsable;
                                       }
                                       cu.y_2 localDateTime = new cu.y_2(year, month, day, hour, minute, second, 0);
                                       utc = d0_2.b;
                                       instant = ra_2.c(localDateTime, utc);
                                    } catch (Exception e) {
                                       break unparsable;
                                    }
                                    LocalDateTime dateTime = ra_2.d(instant, utc).a;
                                    int year = dateTime.getYear();
                                    String monthText = q_2.S(2, String.valueOf(dateTime.getMonthValue()));
                                    String dayText = q_2.S(2, String.valueOf(dateTime.getDayOfMonth()));
                                    String hourText = q_2.S(2, String.valueOf(dateTime.getHour()));
                                    String minuteText = q_2.S(2, String.valueOf(dateTime.getMinute()));
                                    String secondText = q_2.S(2, String.valueOf(dateTime.getSecond()));
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(year);
                                    builder.append("-");
                                    builder.append(monthText);
                                    builder.append("-");
                                    builder.append(dayText);
                                    builder.append(" ").append(hourText).append(":").append(minuteText);
                                    String dateText = builder.append(":").append(secondText).toString();
                                    long age = Math.abs(ht.i_2.a.h().c() - instant.c());
                                    formatted = dateText + " UTC ("
                                          + ht.c.h(ht.j_2.l(age, ht.f_2.MILLISECONDS), ht.f_2.HOURS)
                                          + " hours)";
                                    break parsed;
                                 }
                                 formatted = null;
                              }
                              if (formatted != null) {
                                 dataValue = JsonElementKt.JsonPrimitive(formatted);
                                 break;
                              }
                           }
                           break failed;
                        case 6:
                           if (dataValue != null) {
                              dataValue = TransformDataAsCompanion.flattenArrays(dataValue);
                              break;
                           }
                           dataValue = null;
                           break;
                        case 7:
                           if (dataValue != null && !(dataValue instanceof JsonNull)) {
                              String content = JsonValues.contentOrNull(dataValue);
                              if (content != null) {
                                 text = content;
                              }
                              dataValue = JsonElementKt.JsonPrimitive(x_2.q(x_2.q(text, "\\", "\\\\"), "\"", "\\\""));
                              break;
                           }
                           dataValue = null;
                           break;
                        case 8:
                           if (dataValue != null && !(dataValue instanceof JsonNull)) {
                              if (dataValue instanceof JsonArray) {
                                 JsonArray array = JsonValues.arrayOrNull(dataValue);
                                 List entries;
                                 if (array != null) {
                                    ArrayList wrapped = new ArrayList<>(js.o_2.d(array, 10));
                                    entries = wrapped;
                                    for (JsonElement element : array) {
                                       wrapped.add(new JsonObject(Collections.singletonMap("value", element)));
                                    }
                                 } else {
                                    entries = s_2.a;
                                 }
                                 dataValue = new JsonArray(entries);
                                 break;
                              }
                              if (dataValue instanceof JsonObject) {
                                 Map content = JsonElementKt.getJsonObject(dataValue);
                                 ArrayList entries = new ArrayList<>(content.size());
                                 for (Map.Entry entry : (Set<Map.Entry>) content.entrySet()) {
                                    String key = (String) entry.getKey();
                                    JsonElement value = (JsonElement) entry.getValue();
                                    is.j_2[] pairs = new is.j_2[2];
                                    JsonPrimitive keyPrimitive = JsonElementKt.JsonPrimitive(key);
                                    pairs[0] = new is.j_2("key", keyPrimitive);
                                    pairs[1] = new is.j_2("value", value);
                                    entries.add(new JsonObject(js.x_2.c(pairs)));
                                 }
                                 dataValue = new JsonArray(entries);
                                 break;
                              }
                           }
                           dataValue = null;
                           break;
                        case 9: {
                           Number number;
                           if (dataValue != null) {
                              if (JsonValues.isString(dataValue)) {
                                 number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else if (JsonValues.isNumber(dataValue)) {
                                 number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else {
                                 number = null;
                              }
                           } else {
                              number = null;
                           }
                           if (number != null) {
                              long seconds = number.longValue();
                              ht.g_2 instant = ht.a_2.a((long) ((double) seconds * 1000));
                              d0_2 zone = c0.a();
                              LocalDateTime dateTime = ra_2.d(instant, zone).a;
                              int year = dateTime.getYear();
                              String monthText = q_2.S(2, String.valueOf(dateTime.getMonthValue()));
                              String dayText = q_2.S(2, String.valueOf(dateTime.getDayOfMonth()));
                              String hourText = q_2.S(2, String.valueOf(dateTime.getHour()));
                              String minuteText = q_2.S(2, String.valueOf(dateTime.getMinute()));
                              String secondText = q_2.S(2, String.valueOf(dateTime.getSecond()));
                              StringBuilder builder = new StringBuilder();
                              builder.append(year);
                              builder.append("-");
                              builder.append(monthText);
                              builder.append("-");
                              builder.append(dayText);
                              builder.append(" ").append(hourText).append(":").append(minuteText);
                              String dateText = builder.append(":").append(secondText).toString();
                              ZoneOffset offset = zone.a.getRules().getOffset(rn.b_2.a(instant));
                              int totalSeconds = offset.getTotalSeconds();
                              int offsetHours = totalSeconds / 3600;
                              int offsetMinutes = Math.abs(totalSeconds % 3600 / 60);
                              if (totalSeconds >= 0) {
                                 sign = "+";
                              }
                              dataValue = JsonElementKt.JsonPrimitive(dateText + " " + sign
                                    + q_2.S(2, String.valueOf(Math.abs(offsetHours)))
                                    + q_2.S(2, String.valueOf(offsetMinutes)));
                              break;
                           }
                           break failed;
                        }
                        case 10:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              String lower = content.toLowerCase(Locale.ROOT);
                              dataValue = JsonElementKt.JsonPrimitive(lower);
                              break;
                           }
                           break failed;
                        case 11:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              Double parsed = w_2.f(content);
                              if (parsed != null) {
                                 parsedNumber = parsed;
                              }
                              double scaled = parsedNumber * 1024;
                              String scaledText;
                              if (!Double.isNaN(scaled) && !Double.isInfinite(scaled)) {
                                 double pow = Math.pow(10.0, 8);
                                 scaledText = String.valueOf(Math.rint(scaled * pow) / pow);
                                 if (q_2.z(scaledText, '.')) {
                                    scaledText = q_2.t0(q_2.t0(scaledText, '0'), '.');
                                 }
                              } else {
                                 scaledText = String.valueOf(scaled);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(scaledText);
                              break;
                           }
                           break failed;
                        case 12:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              Double parsed = w_2.f(content);
                              if (parsed != null) {
                                 parsedNumber = parsed;
                              }
                              double scaled = parsedNumber / 1024;
                              String scaledText;
                              if (!Double.isNaN(scaled) && !Double.isInfinite(scaled)) {
                                 double pow = Math.pow(10.0, 8);
                                 scaledText = String.valueOf(Math.rint(scaled * pow) / pow);
                                 if (q_2.z(scaledText, '.')) {
                                    scaledText = q_2.t0(q_2.t0(scaledText, '0'), '.');
                                 }
                              } else {
                                 scaledText = String.valueOf(scaled);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(scaledText);
                              break;
                           }
                           break failed;
                        case 13:
                           if (dataValue != null && JsonValues.isNumber(dataValue)) {
                              Double parsed = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              if (parsed != null) {
                                 millis = (long) parsed.doubleValue();
                              }
                              ht.g_2 instant = ht.a_2.a(millis);
                              d0_2 zone = c0.a();
                              LocalDateTime dateTime = ra_2.d(instant, zone).a;
                              int year = dateTime.getYear();
                              String monthText = q_2.S(2, String.valueOf(dateTime.getMonthValue()));
                              String dayText = q_2.S(2, String.valueOf(dateTime.getDayOfMonth()));
                              String hourText = q_2.S(2, String.valueOf(dateTime.getHour()));
                              String minuteText = q_2.S(2, String.valueOf(dateTime.getMinute()));
                              StringBuilder builder = new StringBuilder();
                              builder.append(year);
                              builder.append("-");
                              builder.append(monthText);
                              builder.append("-");
                              builder.append(dayText);
                              builder.append(" ").append(hourText).append(":").append(minuteText);
                              String dateText = builder.append(" UTC").toString();
                              ZoneOffset offset = zone.a.getRules().getOffset(rn.b_2.a(instant));
                              int totalSeconds = offset.getTotalSeconds();
                              String offsetText;
                              if (totalSeconds == 0) {
                                 offsetText = "";
                              } else {
                                 int offsetHours = totalSeconds / 3600;
                                 int offsetMinutes = Math.abs(totalSeconds % 3600 / 60);
                                 if (totalSeconds >= 0) {
                                    sign = "+";
                                 }
                                 offsetText = offsetMinutes == 0 ? sign + q_2.S(2, String.valueOf(Math.abs(offsetHours)))
                                       : sign + q_2.S(2, String.valueOf(Math.abs(offsetHours))) + ":"
                                       + q_2.S(2, String.valueOf(offsetMinutes));
                              }
                              dataValue = JsonElementKt.JsonPrimitive(dateText.concat(offsetText));
                           }
                           break;
                        case 14:
                           if (dataValue != null && JsonValues.isNumber(dataValue)) {
                              Double parsed = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              if (parsed != null) {
                                 millis = (long) parsed.doubleValue();
                              }
                              ht.g_2 instant = ht.a_2.a(millis);
                              LocalDateTime dateTime = ra_2.d(instant, d0_2.b).a;
                              int year = dateTime.getYear();
                              String monthText = q_2.S(2, String.valueOf(dateTime.getMonthValue()));
                              String dayText = q_2.S(2, String.valueOf(dateTime.getDayOfMonth()));
                              String hourText = q_2.S(2, String.valueOf(dateTime.getHour()));
                              String minuteText = q_2.S(2, String.valueOf(dateTime.getMinute()));
                              String secondText = q_2.S(2, String.valueOf(dateTime.getSecond()));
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
                        case 15: {
                           Number number;
                           if (dataValue != null && JsonValues.isNumber(dataValue)) {
                              number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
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
                                 is.j_2 split;
                                 if (q_2.z(plain, '.')) {
                                    List parts = q_2.b0(plain, new char[]{});
                                    Object wholePart = parts.get(0);
                                    String fraction = q_2.o0(2, q_2.R(2, (String) parts.get(1)));
                                    split = new is.j_2(wholePart, fraction);
                                 } else {
                                    split = new is.j_2(plain, "00");
                                 }
                                 String integerPart = (String) split.a;
                                 String fractionPart = (String) split.b;
                                 boolean negative = q_2.f0(integerPart, '-');
                                 if (negative) {
                                    integerPart = q_2.B(1, integerPart);
                                 }
                                 // group the integer digits by thousands
                                 percentText = q_2.Z(js.n_2.I(q_2.x(3, q_2.Z(integerPart).toString()), ",", null, null,
                                       null, 62)).toString();
                                 if (negative) {
                                    percentText = "-".concat(percentText);
                                 }
                                 String trimmedFraction = q_2.t0(fractionPart, '0');
                                 if (trimmedFraction.length() != 0) {
                                    percentText = percentText + "." + trimmedFraction;
                                 }
                              } else {
                                 percentText = String.valueOf(rounded);
                              }
                              dataValue = JsonElementKt.JsonPrimitive(percentText + "%");
                              break;
                           }
                           break failed;
                        }
                        case 16:
                           if (dataValue != null) {
                              Json outputJson = vd_2.a(builder -> {
                                 builder.setPrettyPrint(true);
                                 return Unit.INSTANCE;
                              });
                              if (JsonValues.isString(dataValue)) {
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
                        case 17:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              try {
                                 String content = JsonValues.contentOrNull(dataValue);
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
                        case 18: {
                           String content;
                           Long seconds;
                           if (dataValue != null && (content = JsonValues.contentOrNull(dataValue)) != null) {
                              seconds = x_2.w(content);
                           } else {
                              seconds = null;
                           }
                           Long thenMillis;
                           if (dataValue != null && seconds != null) {
                              thenMillis = seconds * 1000;
                           } else if (dataValue != null && JsonValues.isString(dataValue)) {
                              String dateText = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              ht.g_2 instant = null;
                              try {
                                 String isoText = JsonDateUtils.toIsoString(dateText);
                                 instant = ht.a_2.c(isoText);
                              } catch (Exception e) {}
                              if (instant != null) {
                                 thenMillis = instant.c();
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
                           dataValue = JsonElementKt.JsonPrimitive(TransformDataAsCompanion.formatRelativeTime(ht.i_2.a.h().c() - then));
                           break;
                        }
                        case 19: {
                           Number number;
                           if (dataValue != null) {
                              if (JsonValues.isString(dataValue)) {
                                 number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else if (JsonValues.isNumber(dataValue)) {
                                 number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else {
                                 number = null;
                              }
                           } else {
                              number = null;
                           }
                           if (number != null) {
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
                              dataValue = JsonElementKt.JsonPrimitive(text.length() == 0 ? totalMillis + "" : q_2.t0(text, ' '));
                           }
                           break;
                        }
                        case 20: {
                           Number number;
                           if (dataValue != null) {
                              if (JsonValues.isString(dataValue)) {
                                 number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else if (JsonValues.isNumber(dataValue)) {
                                 number = w_2.f(JsonElementKt.getJsonPrimitive(dataValue).getContent());
                              } else {
                                 number = null;
                              }
                           } else {
                              number = null;
                           }
                           if (number != null) {
                              long seconds = number.longValue();
                              ht.g_2 instant = ht.a_2.a((long) ((double) seconds * 1000));
                              LocalDateTime dateTime = ra_2.d(instant, d0_2.b).a;
                              int year = dateTime.getYear();
                              String monthText = q_2.S(2, String.valueOf(dateTime.getMonthValue()));
                              String dayText = q_2.S(2, String.valueOf(dateTime.getDayOfMonth()));
                              String hourText = q_2.S(2, String.valueOf(dateTime.getHour()));
                              String minuteText = q_2.S(2, String.valueOf(dateTime.getMinute()));
                              String secondText = q_2.S(2, String.valueOf(dateTime.getSecond()));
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
                        case 21:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              String upper = content.toUpperCase(Locale.ROOT);
                              dataValue = JsonElementKt.JsonPrimitive(upper);
                              break;
                           }
                           break failed;
                        case 22:
                           if (dataValue != null && JsonValues.isString(dataValue)) {
                              String content = JsonValues.contentOrNull(dataValue);
                              dataValue = content != null && content.length() == 0 ? JsonElementKt.JsonPrimitive("") : JsonElementKt.JsonPrimitive("Yes");
                              break;
                           }
                           break failed;
                        case 23:
                           if (dataValue != null && JsonValues.contentOrNull(dataValue) != null) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              dataValue = JsonElementKt.JsonPrimitive(kr.a_2.d(0, 0, 15, content));
                              break;
                           }
                           break failed;
                        case 24:
                           if (dataValue != null && JsonValues.contentOrNull(dataValue) != null) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              Iterable segments = q_2.b0(content, new char[]{});
                              ArrayList encoded = new ArrayList<>(js.o_2.d(segments, 10));
                              for (String segment : (Iterable<String>) segments) {
                                 encoded.add(x_2.q(kr.a_2.e(segment, false), "~", ""));
                              }
                              dataValue = JsonElementKt.JsonPrimitive(js.n_2.I(encoded, "%20", null, null, null, 62));
                              break;
                           }
                           break failed;
                        case 25:
                           if (dataValue != null && JsonValues.contentOrNull(dataValue) != null) {
                              String content = JsonElementKt.getJsonPrimitive(dataValue).getContent();
                              for (Map.Entry entry : (Set<Map.Entry>) ((Map) EscapeTable.replacements).entrySet()) {
                                 content = x_2.q(content, (String) entry.getKey(), (String) entry.getValue());
                              }
                              dataValue = JsonElementKt.JsonPrimitive(content);
                              break;
                           }
                           break failed;
                        case 26:
                           dataValue = JsonElementKt.JsonPrimitive(UuidGenerator.INSTANCE.randomUUID());
                           break;
                        case 27:
                           break;
                     }
                     break converted;
                  }
                  dataValue = null;
               }
            }
            varResult.add(dataValue);
         }

         boolean outcome = true;

         InstructionResult result = new InstructionResult(outcome, null, 2, null);
         result.setValue(varResult);
         performNext.invoke(result);
         return;
      }

      InstructionResult result = new InstructionResult(false, null, 2, null);
      result.setValue(js.o_2.i(JsonElementKt.JsonPrimitive("Failed to create iterator")));
      performNext.invoke(result);
   }

   @Override
   public final String toString() {
      return "TransformDataAsInstruction(" + js.n_2.I(this.values, null, null, null, null, 63) + ")";
   }
}
