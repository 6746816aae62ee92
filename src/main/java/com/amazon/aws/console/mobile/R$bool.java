/*
 * Holds the identifiers of eight boolean resources as mutable static ints, numbered consecutively
 * from 2131034112 in declaration order.
 */
package com.amazon.aws.console.mobile;

public final class R$bool {

    public static int abc_action_bar_embed_tabs = 2131034112;

    public static int abc_config_actionMenuItemAllCaps = 2131034113;

    public static int config_materialPreferenceIconSpaceReserved = 2131034114;

    public static int enable_system_alarm_service_default = 2131034115;

    public static int enable_system_foreground_service_default = 2131034116;

    public static int enable_system_job_service_default = 2131034117;

    public static int mtrl_btn_textappearance_all_caps = 2131034118;

    /**
     * workmanager_test_configuration is the eighth and last field, so its value is 2131034112 plus
     * 7, which is 2131034119.
     */
    public static int workmanager_test_configuration = 2131034119;

    public R$bool() {
    }
}
