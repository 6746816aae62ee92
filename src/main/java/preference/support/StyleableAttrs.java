/*
 * Fixed tables of integer resource attribute ids, one public static array per kind of widget,
 * preference or theme, with no other state and nothing computed. Each array keeps its ids in
 * ascending numeric order, and many ids recur across arrays.
 */
package preference.support;

public abstract class StyleableAttrs {

    public static final int[] switchAttrs = {16843247, 16843248, 16843249, 2130969012, 2130969861, 2130969862};

    public static final int[] seekBarAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969005,
            2130969006, 2130969007, 2130969011, 2130969603, 2130969664};

    public static final int[] listPreferenceAttrs = {2130970088};

    /**
     * Holds the ids of dropdownLegacyAttrs plus one more at the end, the same single id that
     * listPreferenceAttrs holds.
     */
    public static final int[] dropdownAttrs = {16842930, 16843256, 2130969076, 2130969077, 2130970088};

    public static final int[] dropdownLegacyAttrs = {16842930, 16843256, 2130969076, 2130969077};

    public static final int[] themeAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240,
            16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968625,
            2130968627, 2130968998, 2130969001, 2130969060, 2130969062, 2130969195, 2130969240, 2130969246,
            2130969281, 2130969314, 2130969329, 2130969619, 2130969647, 2130969729, 2130969765, 2130969786,
            2130969860, 2130970019, 2130970111};

    public static final int[] checkBoxAttrs = {16843239, 2130969273, 2130969620};

    public static final int[] preferenceAttrs = {16843039, 16843040, 2130969518, 2130969523};

    public static final int[] editTextAttrs = {16842994, 16843062, 2130968620, 2130969531, 2130969726, 2130969774,
            2130970083};

    public static final int[] menuItemAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969012,
            2130969861, 2130969862, 2130969871, 2130969872};

    /**
     * Holds the same ids in the same order as menuItemAttrs, but as a separate array object.
     */
    public static final int[] menuAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969012, 2130969861,
            2130969862, 2130969871, 2130969872};
}
