package app.markdown;

import com.google.android.gms.common.internal.z_2;

public abstract class GfmElementTypes
{
    public static final z_2 gfmStrikethrough;
    public static final z_2 gfmTableSeparator;
    public static final z_2 gfmAutolink;
    public static final z_2 gfmCheckBox;
    public static final z_2 gfmCell;
    public static final z_2 gfmDollar;
    
    static {
        // All six share the same first argument and flag; only the name differs, and strikethrough
        // is named by its delimiter character.
        gfmStrikethrough = new z_2(1, "~", true);
        gfmTableSeparator = new z_2(1, "TABLE_SEPARATOR", true);
        gfmAutolink = new z_2(1, "GFM_AUTOLINK", true);
        gfmCheckBox = new z_2(1, "CHECK_BOX", true);
        gfmCell = new z_2(1, "CELL", true);
        gfmDollar = new z_2(1, "DOLLAR", true);
    }
}
