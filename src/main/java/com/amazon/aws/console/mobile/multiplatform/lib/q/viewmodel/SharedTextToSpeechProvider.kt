/*
 * Provides the SharedTextToSpeech as a zero-argument function backed by a Koin lookup on the
 * supplied component.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.tts.SharedTextToSpeech
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedTextToSpeechProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SharedTextToSpeech {
    /**
     * Koin resolves by this return type plus the stored qualifier, and it throws if nothing
     * matches.
     */
    override fun invoke(): SharedTextToSpeech =
        koinComponent.getKoin().get(qualifier, parameters)
}
