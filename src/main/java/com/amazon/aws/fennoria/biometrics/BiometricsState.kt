package com.amazon.aws.fennoria.biometrics

/** Whether the user has chosen to protect stored credentials with biometrics; Uninitialized until asked. */
enum class BiometricsState {
    Uninitialized,
    Enable,
    Disable
}
