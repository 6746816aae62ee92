/*
 * Stateless static helpers for several callers. readNumber reads Gson numbers by strategy and
 * hands floating-point text to parseDouble. Other groups do small StringBuilder concatenations,
 * make Compose composer calls that remember values, apply setters and close groups or nodes, and
 * build field tags and single-entry class maps. No method keeps state between calls, so they can
 * be called in any order.
 */
package d1;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

import app.util.ChainTarget;
import app.util.FieldTag;
import androidx.compose.ui.text.internal.InlineClassHelperKt;
import c5.DpValue;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import com.google.gson.Strictness;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;
import n3.Color2;
import com.google.gson.stream.JsonReader;
import com.google.firebase.encoders.FieldDescriptor;
import androidx.compose.runtime.Composer;
import r2.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.intellij.markdown.IElementType;
import org.intellij.markdown.parser.ProductionHolder;

public abstract class CommonUtils {
    public static void appendLong(long l, String str, StringBuilder sb2) {
        sb2.append(Color2.format(l));
        sb2.append(str);
    }

    /**
     * Returns only for null; any non-null argument throws ClassCastException.
     */
    public static void closeIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void appendLongBetween(StringBuilder sb2, String str, long j, String str2) {
        sb2.append(str);
        sb2.append(j);
        sb2.append(str2);
    }

    public static void copyUnmodifiableDiscard(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * Every branch first null-checks listener through getClass(). Mode 1 then calls
     * source.done(listener), mode 2 does nothing more, mode 3 throws
     * UnsupportedOperationException, and any other mode just returns.
     */
    public static void dispatchAdd(int i, ProductionHolder.Marker source, IElementType listener) {
        if (i != 1) {
            if (i != 2) {
                listener.getClass();
                if (i != 3) {
                    return;
                } else {
                    throw new UnsupportedOperationException("Should not be invoked");
                }
            }
            listener.getClass();
            return;
        }
        listener.getClass();
        source.done(listener);
    }

    /**
     * Strategy 1 reads a double, 2 wraps the raw text in a LazilyParsedNumber, 3 prefers Long and
     * falls back to Double, and any other value parses a BigDecimal. For strategy 3, "12" gives
     * Long 12 and "1.5" gives Double 1.5. "1e3" has no point, fails Long.parseLong and becomes
     * Double 1000.0, and an integer text too large for a long also falls back to Double.
     */
    public static Number readNumber(int i, JsonReader jsonReader) throws IOException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    String text = jsonReader.nextString();
                    try {
                        return NumberLimits.parseBigDecimal(text);
                    } catch (NumberFormatException e) {
                        // Text that is not a valid BigDecimal is rethrown as JsonParseException
                        // with the reader's previous path appended.
                        throw new JsonParseException(new StringBuilder("Cannot parse ").append(text).append("; at path ").append(jsonReader.getPreviousPath()).toString(), e);
                    }
                }
                String numberText = jsonReader.nextString();
                // A decimal point means a floating-point value; otherwise try a long first
                if (numberText.indexOf(46) >= 0) {
                    return parseDouble(numberText, jsonReader);
                }
                try {
                    return Long.valueOf(Long.parseLong(numberText));
                } catch (NumberFormatException e) {
                    return parseDouble(numberText, jsonReader);
                }
            }
            return new LazilyParsedNumber(jsonReader.nextString());
        }
        return jsonReader.nextDouble();
    }

    /**
     * NaN and infinities pass only when the reader is LENIENT; otherwise MalformedJsonException is
     * thrown, and it escapes because the catch handles only NumberFormatException. Unparseable
     * text becomes JsonParseException carrying the path.
     */
    public static Double parseDouble(String str, JsonReader jsonReader) throws MalformedJsonException {
        try {
            Double value = Double.valueOf(str);
            if ((value.isInfinite() || value.isNaN()) && jsonReader.getStrictness() != Strictness.LENIENT) {
                throw new MalformedJsonException("JSON forbids NaN and infinities: " + value + "; at path " + jsonReader.getPreviousPath());
            }
            return value;
        } catch (NumberFormatException e) {
            StringBuilder message = new StringBuilder("Cannot parse ").append(str).append("; at path ");
            message.append(jsonReader.getPreviousPath());
            throw new JsonParseException(message.toString(), e);
        }
    }

    /**
     * Inserts the separator before each uppercase letter except at the very start: "fooBar" with
     * '_' gives "foo_Bar", "FooBar" gives "Foo_Bar", "ABC" gives "A_B_C", and empty input returns
     * empty.
     */
    public static String separateCamelCase(String str, char c) {
        StringBuilder sb2 = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (Character.isUpperCase(ch) && sb2.length() != 0) {
                sb2.append(c);
            }
            sb2.append(ch);
        }
        return sb2.toString();
    }

    /**
     * Uppercases the first letter after any leading non-letters, and returns the input unchanged
     * when it has no letter or that letter is already uppercase: "_foo" gives "_Foo", "123" stays
     * "123".
     */
    public static String capitalizeFirst(String str) {
        int length = str.length();
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (Character.isLetter(str.charAt(i))) {
                break;
            }
            i++;
        }
        if (i < 0) {
            return str;
        }
        char ch = str.charAt(i);
        if (Character.isUpperCase(ch)) {
            return str;
        }
        char upperCase = Character.toUpperCase(ch);
        if (i != 0) {
            return str.substring(0, i) + upperCase + str.substring(i + 1);
        }
        return upperCase + str.substring(1);
    }

    /**
     * Adds i to the slot's hashCode, then multiplies by i2, so an i2 of 0 always yields 0.
     */
    public static int hashCombine(Function3 composableSlot, int i, int i2) {
        return (composableSlot.hashCode() + i) * i2;
    }

    /**
     * Boxes the long through Color2.box and binds it to the composition local.
     */
    public static ProvidedValue createWithLong(long j, ProvidableCompositionLocal valueProvider) {
        return valueProvider.provides(Color2.box(j));
    }

    public static FieldTag createWithMap(HashMap hashMap, int i) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new FieldTag(i);
    }

    /**
     * Creates a fresh MutableInteractionSource, stores it as the composer's remembered value and
     * returns that same instance.
     */
    public static MutableInteractionSource newBufferFrom(Composer composerImpl) {
        MutableInteractionSource stateContainer = InteractionSourceKt.MutableInteractionSource();
        composerImpl.updateRememberedValue(stateContainer);
        return stateContainer;
    }

    /**
     * Advances the iterator once and null-checks that element, then returns the exception rather
     * than throwing it; an exhausted iterator throws NoSuchElementException from next().
     */
    public static ClassCastException castError(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * This method and appendLongAndString leave the appended text in the caller's builder as well
     * as returning its full contents.
     */
    public static String appendIntAndString(int i, String str, StringBuilder sb2) {
        sb2.append(i);
        sb2.append(str);
        return sb2.toString();
    }

    public static String appendLongAndString(long j, String str, StringBuilder sb2) {
        sb2.append(j);
        sb2.append(str);
        return sb2.toString();
    }

    /**
     * concatFive("w=", 3, ", h=", 4, "") gives "w=3, h=4".
     */
    public static String concatFive(String str, int i, String str2, int i2, String str3) {
        StringBuilder sb2 = new StringBuilder(str);
        sb2.append(i);
        sb2.append(str2);
        sb2.append(i2);
        sb2.append(str3);
        return sb2.toString();
    }

    public static String appendFourAndBuild(StringBuilder sb2, String str, String str2, String str3, String str4) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(str3);
        sb2.append(str4);
        return sb2.toString();
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending.
     */
    public static StringBuilder buildLong(long j, String str, String str2) {
        StringBuilder sb2 = new StringBuilder(str);
        sb2.append(j);
        sb2.append(str2);
        return sb2;
    }

    /**
     * Returns a new mutable map with exactly one entry; mapOfClassHandler does the same for an
     * annotation value.
     */
    public static HashMap mapOfClassProvider(Class cls, FieldTag fieldTag) {
        HashMap map = new HashMap();
        map.put(cls, fieldTag);
        return map;
    }

    public static HashMap mapOfClassHandler(Class cls, Annotation valueHandler) {
        HashMap map = new HashMap();
        map.put(cls, valueHandler);
        return map;
    }

    /**
     * The copy is taken before wrapping, so later changes to the argument map do not show through
     * the returned view.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static KotlinNothingValueException unreachableError(String str) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(str);
        return new KotlinNothingValueException();
    }

    /**
     * Starts and at once ends a replace group keyed by i, so the composer records an empty group,
     * then returns the exception to the caller.
     */
    public static NoWhenBranchMatchedException writeAndNoBranch(Composer composerImpl, int i, boolean z) {
        composerImpl.startReplaceGroup(i);
        composerImpl.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * Wraps the int in a FieldTag and returns the descriptor built with it as a property.
     */
    public static FieldDescriptor buildConfig(int i, FieldDescriptor.Builder fieldBuilder) {
        FieldTag fieldTag = new FieldTag(i);
        // withProperty files the tag under its annotation type, ChainTarget.class.
        return fieldBuilder.withProperty(fieldTag).build();
    }

    public static void appendFloat(float f, StringBuilder sb2, String str) {
        sb2.append(DpValue.format(f));
        sb2.append(str);
    }

    /**
     * Remembers i first, then applies the setter block with i2 as its value.
     */
    public static void writeIntAndBytes(int i, Composer composerImpl, int i2, Function2 composeUiNodeSetterBlock) {
        composerImpl.updateRememberedValue(i);
        composerImpl.apply(i2, composeUiNodeSetterBlock);
    }

    /**
     * The keyed setter goes through the first composer before the node setter goes through the
     * second.
     */
    public static void writeBoth(int i, Composer composerImpl, Function2 composeUiNodeSetterBlock, Composer composerImpl2, Function1 composeUiNodeSetter) {
        ComposerKt.applyKeyed(composerImpl, i, composeUiNodeSetterBlock);
        ComposerKt.applyNode(composerImpl2, composeUiNodeSetter);
    }

    /**
     * Runs the lambda with the composer and the boxed int, then closes a node when z is true or a
     * replace group otherwise.
     */
    public static void invokeAndWrite(int i, Function2 function2, Composer composerImpl, boolean z) {
        function2.invoke(composerImpl, Integer.valueOf(i));
        if (z) composerImpl.endNode(); else composerImpl.endReplaceGroup();
    }

    /**
     * Like invokeAndWrite but closes two levels: the inner one chosen by z first, then the outer
     * one by z2.
     */
    public static void invokeAndWriteTwo(int i, Function2 function2, Composer composerImpl, boolean z, boolean z2) {
        function2.invoke(composerImpl, Integer.valueOf(i));
        if (z) composerImpl.endNode(); else composerImpl.endReplaceGroup();
        if (z2) composerImpl.endNode(); else composerImpl.endReplaceGroup();
    }

    // Helpers above under the names their callers use.

    /** createWithMap under its callers' name: the field tag of one nesting level. */
    public static FieldTag nestedTag(HashMap hashMap, int i) {
        return createWithMap(hashMap, i);
    }

    /** copyUnmodifiableDiscard under its callers' name: the built properties are not kept. */
    public static void buildProperties(HashMap hashMap) {
        copyUnmodifiableDiscard(hashMap);
    }
}
