/*
 * Holds the integer identifiers of the app's animator resources as public static ints, with no
 * methods or logic. The values run consecutively in declaration order, starting at 2130837504.
 * This run is separate from the one in R$anim, so a value from one class never matches a value
 * from the other in the code shown.
 */
package com.amazon.aws.console.mobile;

/**
 * As in R$anim, the fields are not final, so each read fetches the current value instead of a
 * constant baked in at compile time.
 */
public final class R$animator {

    /**
     * This is the first of 44 consecutive values. nav_default_pop_exit_anim, the last field, is
     * 2130837504 plus 43, which is 2130837547.
     */
    public static int chevron_checked_unchecked = 2130837504;

    public static int chevron_unchecked_checked = 2130837505;

    public static int design_appbar_state_list_animator = 2130837506;

    public static int design_fab_hide_motion_spec = 2130837507;

    public static int design_fab_show_motion_spec = 2130837508;

    public static int fragment_close_enter = 2130837509;

    public static int fragment_close_exit = 2130837510;

    public static int fragment_fade_enter = 2130837511;

    public static int fragment_fade_exit = 2130837512;

    public static int fragment_open_enter = 2130837513;

    public static int fragment_open_exit = 2130837514;

    public static int m3_appbar_state_list_animator = 2130837515;

    public static int m3_btn_elevated_btn_state_list_anim = 2130837516;

    public static int m3_btn_state_list_anim = 2130837517;

    public static int m3_card_elevated_state_list_anim = 2130837518;

    public static int m3_card_state_list_anim = 2130837519;

    public static int m3_chip_state_list_anim = 2130837520;

    public static int m3_elevated_chip_state_list_anim = 2130837521;

    public static int m3_extended_fab_change_size_collapse_motion_spec = 2130837522;

    public static int m3_extended_fab_change_size_expand_motion_spec = 2130837523;

    public static int m3_extended_fab_hide_motion_spec = 2130837524;

    public static int m3_extended_fab_show_motion_spec = 2130837525;

    public static int m3_extended_fab_state_list_animator = 2130837526;

    public static int m3_fab_state_list_animator = 2130837527;

    public static int m3_split_button_chevron_overshoot_interpolator = 2130837528;

    public static int m3_split_button_chevron_reverse_rotation = 2130837529;

    public static int m3_split_button_chevron_rotation = 2130837530;

    public static int mtrl_btn_state_list_anim = 2130837531;

    public static int mtrl_btn_unelevated_state_list_anim = 2130837532;

    public static int mtrl_card_state_list_anim = 2130837533;

    public static int mtrl_chip_state_list_anim = 2130837534;

    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837535;

    public static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837536;

    public static int mtrl_extended_fab_hide_motion_spec = 2130837537;

    public static int mtrl_extended_fab_show_motion_spec = 2130837538;

    public static int mtrl_extended_fab_state_list_animator = 2130837539;

    public static int mtrl_fab_hide_motion_spec = 2130837540;

    public static int mtrl_fab_show_motion_spec = 2130837541;

    public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837542;

    public static int mtrl_fab_transformation_sheet_expand_spec = 2130837543;

    /**
     * These four nav_default names repeat names from R$anim but map to 2130837544 through
     * 2130837547 here, not the R$anim values. A caller must pick the class that matches the
     * resource kind it loads.
     */
    public static int nav_default_enter_anim = 2130837544;

    public static int nav_default_exit_anim = 2130837545;

    public static int nav_default_pop_enter_anim = 2130837546;

    public static int nav_default_pop_exit_anim = 2130837547;

    /**
     * The constructor does nothing, and the shown code never needs an instance to read the static
     * fields.
     */
    public R$animator() {
    }
}
