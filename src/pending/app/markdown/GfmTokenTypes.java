package app.markdown;

import com.google.android.gms.common.internal.z_2;

/**
 * Constant token types, one shared instance each.
 */
public abstract class GfmTokenTypes {
    public static final z_2 strikethroughType = new z_2("STRIKETHROUGH");
    public static final z_2 tableType = new z_2("TABLE");
    public static final z_2 headerType = new z_2("HEADER");
    public static final z_2 rowType = new z_2("ROW");
    public static final z_2 inlineMathType = new z_2("INLINE_MATH");
    public static final z_2 blockMathType = new z_2("BLOCK_MATH");
}
