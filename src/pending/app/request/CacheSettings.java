/*
 * Builds four static e_2 values at class load; cacheLayers wraps a ka.h_2 made from two ka.a_2
 * values of 4096 each.
 */
package app.request;

import js.s_2;

public abstract class CacheSettings {

    public static final k6.e_2 defaultValue;

    public static final k6.e_2 cacheLayers;

    public static final k6.e_2 falseFlag;

    public static final k6.e_2 trueFlag;

    static {
        defaultValue = new k6.e_2(s_2.a);
        zs.a_2.a(4096);
        ka.a_2 width = new ka.a_2(4096);
        zs.a_2.a(4096);
        ka.a_2 height = new ka.a_2(4096);
        cacheLayers = new k6.e_2(new ka.h_2(width, height));
        falseFlag = new k6.e_2(Boolean.FALSE);
        trueFlag = new k6.e_2(Boolean.TRUE);
    }
}
