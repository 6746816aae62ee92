/*
 * Runs in a coroutine and prompts biometric login only when the repository reports it enabled.
 */
package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.core.BiometricsRepository

internal suspend fun LoginActivity.restoreBiometricsIfEnabled(biometrics: BiometricsRepository) {
    if (biometrics.isEnabled()) {
        this.promptBiometricLogin(biometrics)
    }
}
