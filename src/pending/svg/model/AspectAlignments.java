/*
 * Maps the ten SVG preserveAspectRatio alignment keywords to their constants in
 * ComposableLambdaBody, filled once when the class loads. Lookup is by exact, case-sensitive name,
 * and HashMap.get returns null for any keyword not listed.
 */
package svg.model;

import java.util.HashMap;

public abstract class AspectAlignments {
    public static final HashMap alignmentsByName;

    static {
        HashMap hashMap = new HashMap(10);
        alignmentsByName = hashMap;
        hashMap.put("none", ComposableLambdaBody.none);
        alignmentsByName.put("xMinYMin", ComposableLambdaBody.xMinYMin);
        alignmentsByName.put("xMidYMin", ComposableLambdaBody.xMidYMin);
        alignmentsByName.put("xMaxYMin", ComposableLambdaBody.xMaxYMin);
        alignmentsByName.put("xMinYMid", ComposableLambdaBody.xMinYMid);
        alignmentsByName.put("xMidYMid", ComposableLambdaBody.xMidYMid);
        alignmentsByName.put("xMaxYMid", ComposableLambdaBody.xMaxYMid);
        alignmentsByName.put("xMinYMax", ComposableLambdaBody.xMinYMax);
        alignmentsByName.put("xMidYMax", ComposableLambdaBody.xMidYMax);
        alignmentsByName.put("xMaxYMax", ComposableLambdaBody.xMaxYMax);
    }
}
