/*
 * Singleton Handler2 that writes an EmptyBase element through a ValueEncoderContext as five named
 * fields. Class loading builds one FieldDescriptor per field, each with an unmodifiable copy of a
 * map from ChainTarget.class to a FieldTag. The tags number 1 to 5 in the order xMin, yMin, xMax,
 * yMax, confidenceScore.
 */
package app.util;

import app.encoding.FieldDescriptor;
import app.encoding.Handler2;
import app.encoding.ValueEncoderContext;
import d1.CommonUtils;
import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxSerializer implements Handler2 {
    /**
     * INSTANCE is created before the static block assigns the descriptors, which works because
     * encode is the only place that reads them.
     */
    public static final BoundingBoxSerializer INSTANCE = new BoundingBoxSerializer();
    public static final FieldDescriptor xMinField;
    public static final FieldDescriptor yMinField;
    public static final FieldDescriptor xMaxField;
    public static final FieldDescriptor yMaxField;
    public static final FieldDescriptor confidenceScoreField;

    static {
        HashMap mapOfClassProvider = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1));
        xMinField = new FieldDescriptor("xMin", CommonUtils.unmodifiableCopy(mapOfClassProvider));
        HashMap mapOfClassProvider2 = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(2));
        yMinField = new FieldDescriptor("yMin", CommonUtils.unmodifiableCopy(mapOfClassProvider2));
        HashMap mapOfClassProvider3 = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(3));
        xMaxField = new FieldDescriptor("xMax", CommonUtils.unmodifiableCopy(mapOfClassProvider3));
        HashMap mapOfClassProvider4 = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(4));
        yMaxField = new FieldDescriptor("yMax", CommonUtils.unmodifiableCopy(mapOfClassProvider4));
        HashMap mapOfClassProvider5 = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(5));
        confidenceScoreField = new FieldDescriptor("confidenceScore", CommonUtils.unmodifiableCopy(mapOfClassProvider5));
    }

    @Override
    public final void encode(Object element, Object serializerContext) throws IOException {
        // Both casts throw ClassCastException when the caller passes other types.
        EmptyBase emptyBase = (EmptyBase) element;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) serializerContext;
        // getClass fails fast with NullPointerException on a null element before any field is
        // written.
        emptyBase.getClass();
        // Fields are written in tag order, 1 through 5.
        valueEncoderContext.encodeObject(xMinField, null);
        valueEncoderContext.encodeObject(yMinField, null);
        valueEncoderContext.encodeObject(xMaxField, null);
        valueEncoderContext.encodeObject(yMaxField, null);
        valueEncoderContext.encodeObject(confidenceScoreField, null);
    }
}
