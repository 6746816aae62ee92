package com.amazon.aws.fennoria.biometrics

/** Why a biometric prompt failed: a temporary or permanent lockout, too many failed tries, or anything else. */
enum class BiometricError {
    Lockout,
    PermanentLockout,
    ExceededErrorCount,
    Other
}
