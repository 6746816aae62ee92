package com.amazon.aws.fennoria.biometrics

import javax.crypto.Cipher

/** The outcome of a biometric prompt, handed to the continuation the callback keeps. */
sealed class BiometricResult {
    /** Authenticated; the cipher (if the prompt carried one) is unlocked for one use. */
    data class Success(val cipher: Cipher?) : BiometricResult()

    data class Failure(val error: BiometricError) : BiometricResult()
}
