/*
 * Declares shared, preassembled field constants, each built once when the class is initialized and
 * then read through static references. Each FieldSpec joins the integer 21 with a content part and
 * a second part. Each FieldPair joins just two parts. The content part is a ComposeContentLambda,
 * a PointerInputScope or a singleton instance, picked by an index argument. The single method,
 * applyOrFalse, runs a ContentTransform on a value and turns both a null input and a null result
 * into Boolean.FALSE.
 */
package schema;

import app.async.FieldSpec;
import app.rolelist.ComposeContentLambda;
import app.dashboard.compose.Comparator2;
import d3.ContentScope;
import d3.ContentTransform;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly, so callers use
 * the constants and applyOrFalse through the class name.
 */
public abstract class FieldDefinitions {
    /**
     * definitionA and definitionJ use a Comparator2 as their second part, while every other
     * FieldSpec and FieldPair uses a FieldAccessor. Across the class each FieldAccessor index from
     * 0 to 28 appears exactly once.
     */
    public static final FieldSpec definitionA = new FieldSpec(21, new ComposeContentLambda(17, (byte) 0), new Comparator2(29));
    /**
     * Every ComposeContentLambda here passes (byte) 0 as its second argument, and its indices run
     * from 17 to 29 with no repeats.
     */
    public static final FieldSpec definitionB = new FieldSpec(21, new ComposeContentLambda(24, (byte) 0), new FieldAccessor(11));
    /**
     * PointerInputScope indices across the class cover 0 to 17, each used once.
     */
    public static final FieldSpec definitionC = new FieldSpec(21, new PointerInputScope(6), new FieldAccessor(23));
    public static final FieldSpec definitionD = new FieldSpec(21, new PointerInputScope(13), new FieldAccessor(25));
    public static final FieldSpec definitionE = new FieldSpec(21, new PointerInputScope(15), new FieldAccessor(26));
    public static final FieldSpec definitionF = new FieldSpec(21, new ComposeContentLambda(22, (byte) 0), new FieldAccessor(8));
    public static final FieldSpec definitionG = new FieldSpec(21, new PointerInputScope(3), new FieldAccessor(19));
    public static final FieldSpec definitionH = new FieldSpec(21, new PointerInputScope(14), new FieldAccessor(27));
    public static final FieldSpec definitionI = new FieldSpec(21, new PointerInputScope(16), new FieldAccessor(28));
    public static final FieldSpec definitionJ = new FieldSpec(21, new PointerInputScope(17), new Comparator2(28));
    public static final FieldSpec definitionK = new FieldSpec(21, new ComposeContentLambda(18, (byte) 0), new FieldAccessor(0));
    public static final FieldSpec definitionL = new FieldSpec(21, new ComposeContentLambda(19, (byte) 0), new FieldAccessor(1));
    public static final FieldSpec definitionM = new FieldSpec(21, new ComposeContentLambda(20, (byte) 0), new FieldAccessor(2));
    public static final FieldSpec definitionN = new FieldSpec(21, new ComposeContentLambda(21, (byte) 0), new FieldAccessor(3));
    public static final FieldSpec definitionO = new FieldSpec(21, new ComposeContentLambda(23, (byte) 0), new FieldAccessor(4));
    public static final FieldSpec definitionP = new FieldSpec(21, new ComposeContentLambda(25, (byte) 0), new FieldAccessor(5));
    public static final FieldSpec definitionQ = new FieldSpec(21, new ComposeContentLambda(26, (byte) 0), new FieldAccessor(6));
    /**
     * pairR is the only constant built from existing INSTANCE singletons rather than from newly
     * constructed parts. Like every FieldPair, it takes no leading 21.
     */
    public static final FieldPair pairR = new FieldPair(MainActivityCompanion.INSTANCE, Phase2Flags.INSTANCE);
    public static final FieldPair pairS = new FieldPair(new ComposeContentLambda(27, (byte) 0), new FieldAccessor(7));
    public static final FieldPair pairT = new FieldPair(new ComposeContentLambda(28, (byte) 0), new FieldAccessor(9));
    public static final FieldPair pairU = new FieldPair(new ComposeContentLambda(29, (byte) 0), new FieldAccessor(10));
    public static final FieldSpec definitionV = new FieldSpec(21, new PointerInputScope(0), new FieldAccessor(12));
    public static final FieldSpec definitionW = new FieldSpec(21, new PointerInputScope(1), new FieldAccessor(13));
    public static final FieldPair pairX = new FieldPair(new PointerInputScope(2), new FieldAccessor(14));
    public static final FieldPair pairY = new FieldPair(new PointerInputScope(4), new FieldAccessor(15));
    public static final FieldPair pairZ = new FieldPair(new PointerInputScope(5), new FieldAccessor(16));
    public static final FieldSpec definitionAa = new FieldSpec(21, new PointerInputScope(7), new FieldAccessor(17));
    public static final FieldSpec definitionBb = new FieldSpec(21, new PointerInputScope(8), new FieldAccessor(18));
    public static final FieldSpec definitionCc = new FieldSpec(21, new PointerInputScope(9), new FieldAccessor(20));
    public static final FieldPair pairD = new FieldPair(new PointerInputScope(10), new FieldAccessor(21));
    public static final FieldPair pairE = new FieldPair(new PointerInputScope(11), new FieldAccessor(22));
    public static final FieldPair pairF = new FieldPair(new PointerInputScope(12), new FieldAccessor(24));


    /**
     * Returns the transform's result for a non-null obj. For example, if apply returns "x", the
     * caller gets "x". A null obj or a null result yields Boolean.FALSE, so the return value is
     * never null.
     */
    public static final Object applyOrFalse(Object obj, ContentTransform contentTransform, ContentScope contentScope) {
        // A null obj skips the transform entirely, so apply is never called with null.
        if (obj != null) {
            Object apply = contentTransform.apply(contentScope, obj);
            // A null result from apply is folded into the same FALSE as a null input, so callers
            // cannot tell the two cases apart.
            if (apply != null) {
                return apply;
            }
        }
        return Boolean.FALSE;
    }
}
