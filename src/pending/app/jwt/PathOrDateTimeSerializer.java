/*
 * Writes either Path or ZonedDateTime values, picked by the constructor's kind: kind 1 binds Path
 * and any other kind binds ZonedDateTime. For kind 0, e writes a ZonedDateTime as whole epoch
 * seconds, or null; for other kinds it writes a Path's URI string. For kind 1, f brackets that
 * string with a type prefix and suffix; otherwise it defers to the base class.
 */
package app.jwt;

import app.coroutine.TypeInfo;

import serializers.BaseSerializer;

import java.nio.file.Path;
import java.time.ZonedDateTime;

import jsoncore.ValueWriter;
import jsoncore.TokenKind;

import jsonconfig.ProviderContext;

import jsontypeser.TypeWriter;

public final class PathOrDateTimeSerializer extends BaseSerializer {
    public final int kind;

    public PathOrDateTimeSerializer(int kind) {
        super(kind == 1 ? Path.class : ZonedDateTime.class);
        this.kind = kind;
    }

    @Override
    public void f(Object obj, ValueWriter valueWriter, ProviderContext providerContext, TypeWriter typeWriter) {
        switch (this.kind) {
            case 1:
                Path path = (Path) obj;
                // The type id uses the VALUE_STRING shape with Path.class as value type, and the
                // id returned by writePrefix is the one passed to writeSuffix.
                TypeInfo typeId = typeWriter.typeId(path, TokenKind.VALUE_STRING);
                typeId.valueType = Path.class;
                TypeInfo writtenTypeId = typeWriter.writePrefix(valueWriter, typeId);
                valueWriter.writeString(path.toUri().toString());
                typeWriter.writeSuffix(valueWriter, writtenTypeId);
                break;
            default:
                super.f(obj, valueWriter, providerContext, typeWriter);
                break;
        }
    }

    @Override
    public final void e(Object obj, ValueWriter valueWriter, ProviderContext providerContext) {
        switch (this.kind) {
            case 0:
                ZonedDateTime zonedDateTime = (ZonedDateTime) obj;
                if (zonedDateTime == null) {
                    valueWriter.writeNull();
                    break;
                } else {
                    // toEpochSecond drops the fraction: a time 90.5 seconds after the epoch is
                    // written as 90.
                    valueWriter.writeNumber(zonedDateTime.toEpochSecond());
                    break;
                }
            default:
                valueWriter.writeString(((Path) obj).toUri().toString());
                break;
        }
    }
}
