/*
 * Pairs an ObnoDorViewState with an optional message, utterance and welcome screen type, each of
 * which stays null unless the caller supplies it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType

data class ObnoDorViewStateWithConfig(
    val obnoDorViewState: ObnoDorViewState,
    val message: String? = null,
    val utterance: Utterance? = null,
    val welcomeScreenType: WelcomeScreenType? = null
)
