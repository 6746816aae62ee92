/*
 * Shared spacing values and Compose text units as static constants, all assigned once in the
 * static initializer when the class is first loaded. Spacing values are bare floats with no unit
 * attached, while text sizes and letter spacing are long values returned by TextUnitKt.getSp,
 * which pack the number together with the sp unit. Many fields are aliases that copy an earlier
 * field, sometimes through a chain of other aliases, so each one always equals its source.
 */
package theme.extended;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Spacing values and text sizes shared by the theme.
 */
public abstract class Dimens {

    /**
     * Spacing values are plain floats with no unit conversion here. Whole text sizes go through
     * TextUnitKt.getSp with an int, and fractional ones through TextUnitKt.getSp with a double.
     */
    public static final float space0;
    public static final float space1;
    public static final float space2;
    public static final float space4;
    public static final float space8;
    public static final float space12;
    public static final float space16;
    public static final float space20;
    public static final float space24;
    public static final float space1Point5;
    public static final float space10;
    public static final float space1Point5Alias;
    public static final long fontSize10Point5;
    public static final long letterSpacing0Point7;
    public static final float space2Point5;
    public static final float space6;
    public static final long fontSize17;
    public static final long fontSize21;
    public static final float space14;
    public static final long fontSize13Point5;
    public static final long fontSize19;
    public static final long fontSize11Point5;
    public static final float space11;
    public static final float space40;
    public static final float space32;
    public static final float space84;
    public static final float space10Alias;
    public static final float space13;
    public static final float space11Alias;
    public static final long fontSize14;
    public static final long fontSize12;
    public static final long fontSize15;
    public static final long fontSize8Point5;
    public static final float space3;
    public static final float space40Alias;
    public static final float space70;
    public static final float space18;
    public static final float space6Alias;
    public static final float space14Alias;
    public static final float space14Alias2;
    public static final float space11Alias2;
    public static final float space32Alias;
    public static final float space14Alias3;
    public static final float space64;
    public static final float space52;
    public static final float space32Alias2;
    public static final float space36;
    public static final float space280;
    public static final float space300;
    public static final float space6Alias2;
    public static final float space6Alias3;
    public static final float space10Alias2;
    public static final long textSize17;
    public static final long textSize15;
    public static final long textSize13Point5;
    public static final long textSize19;
    public static final long textSize13;
    public static final long textSize18;
    public static final long textSize14;
    public static final long textSize20;
    public static final long textSize14Alt;
    public static final long textSize11;
    public static final long textSize16;
    public static final float space6Alias4;

    static {
        // Order matters in this block: every alias is assigned after its source, because reading a
        // blank final static by simple name before it is assigned does not compile.
        space0 = 0;
        space1 = 1;
        space2 = 2;
        space4 = 4;
        space8 = 8;
        space12 = 12;
        space16 = 16;
        space20 = 20;
        space24 = 24;
        // The cast narrows the double literal to float; 1.5 and 2.5 are exactly representable, so
        // the fields hold exactly 1.5f and 2.5f.
        space1Point5 = (float) 1.5;
        space10 = 10;
        // The alias copies the value, so it stays 1.5f, and a change to space1Point5 changes both
        // fields.
        space1Point5Alias = space1Point5;
        // letterSpacing0Point7 goes through TextUnitKt.getSp(double) like the fractional sizes.
        fontSize10Point5 = TextUnitKt.getSp(10.5);
        letterSpacing0Point7 = TextUnitKt.getSp(0.7);
        space2Point5 = (float) 2.5;
        space6 = 6;
        // fontSize17 and textSize17 both come from getSp(17) with the same literal, so the two
        // longs are equal.
        fontSize17 = TextUnitKt.getSp(17);
        fontSize21 = TextUnitKt.getSp(21);
        space14 = 14;
        // 13.5 takes the double overload; textSize13Point5 is built the same way later and ends up
        // equal to this field.
        fontSize13Point5 = TextUnitKt.getSp(13.5);
        fontSize19 = TextUnitKt.getSp(19);
        fontSize11Point5 = TextUnitKt.getSp(11.5);
        space11 = 11;
        space40 = 40;
        space32 = 32;
        space84 = 84;
        space10Alias = space10;
        space13 = 13;
        space11Alias = space11;
        fontSize14 = TextUnitKt.getSp(14);
        fontSize12 = TextUnitKt.getSp(12);
        fontSize15 = TextUnitKt.getSp(15);
        fontSize8Point5 = TextUnitKt.getSp(8.5);
        space3 = 3;
        space40Alias = space40;
        space70 = 70;
        space18 = 18;
        space6Alias = space6;
        space14Alias = space14;
        // space14Alias2 reads space14Alias, which read space14, so all of them are 14;
        // space14Alias3 further down extends the same chain.
        space14Alias2 = space14Alias;
        space11Alias2 = space11Alias;
        space32Alias = space32;
        space14Alias3 = space14Alias2;
        space64 = 64;
        space52 = 52;
        space32Alias2 = space32Alias;
        space36 = 36;
        space280 = 280;
        space300 = 300;
        space6Alias2 = space6Alias;
        // space6Alias3 comes from space6Alias2, which came from space6Alias and from space6, so it
        // is 6.
        space6Alias3 = space6Alias2;
        space10Alias2 = space10Alias;
        textSize17 = TextUnitKt.getSp(17);
        textSize15 = TextUnitKt.getSp(15);
        textSize13Point5 = TextUnitKt.getSp(13.5);
        textSize19 = TextUnitKt.getSp(19);
        textSize13 = TextUnitKt.getSp(13);
        textSize18 = TextUnitKt.getSp(18);
        textSize14 = TextUnitKt.getSp(14);
        textSize20 = TextUnitKt.getSp(20);
        // textSize14Alt uses the same literal 14 as textSize14, so the two packed values are
        // equal.
        textSize14Alt = TextUnitKt.getSp(14);
        textSize11 = TextUnitKt.getSp(11);
        textSize16 = TextUnitKt.getSp(16);
        // space6Alias4 reads the end of the space6 chain, so it is also 6 and must stay after
        // space6Alias3 is set.
        space6Alias4 = space6Alias3;
    }

}
