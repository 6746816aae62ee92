/*
 * Writes a Boolean as the text "true" or "false" and reads such text back, ignoring case. It uses
 * a descriptor built by kb_2.a under the name "stringAsBooleanDescriptor", and instance is a
 * shared singleton.
 */
package app.notify;

import app.util.kb_2;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import ou.d_2;

public final class StringBooleanSerializer implements KSerializer {
    public static final StringBooleanSerializer instance = new StringBooleanSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return kb_2.a("stringAsBooleanDescriptor", d_2.b);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        encoder.E(String.valueOf(booleanValue));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String n = decoder.n();
        // Lowercases with the default locale, so "False" gives FALSE. Any other text, such as
        // "yes", goes to aa.f_2.j and, if that call returns, yields null.
        String lowerCase = n.toLowerCase(Locale.getDefault());
        boolean equals = lowerCase.equals("true");
        Boolean valueOf = Boolean.valueOf(equals);
        if (!equals) {
            if (lowerCase.equals("false")) {
                valueOf = Boolean.FALSE;
            } else {
                aa.f_2.j("Error parsing boolean value");
                valueOf = null;
            }
        }
        return valueOf;
    }
}
