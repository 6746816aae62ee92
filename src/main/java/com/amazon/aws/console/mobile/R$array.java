/*
 * Holds the identifiers of six array resources, numbered consecutively from 2130903040 up to
 * sample_questions at 2130903045.
 */
package com.amazon.aws.console.mobile;

public final class R$array {

    /**
     * Each later field adds one to this value, in the order the fields are declared.
     */
    public static int assume_strong_biometrics_models = 2130903040;

    public static int crypto_fingerprint_fallback_prefixes = 2130903041;

    public static int crypto_fingerprint_fallback_vendors = 2130903042;

    public static int delay_showing_prompt_models = 2130903043;

    public static int hide_fingerprint_instantly_prefixes = 2130903044;

    public static int sample_questions = 2130903045;

    public R$array() {
    }
}
