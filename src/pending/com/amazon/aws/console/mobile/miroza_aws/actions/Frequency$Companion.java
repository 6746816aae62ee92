/*
 * Returns the Frequency serializer kept lazily in Frequency.qualifiedKey, built on first access
 * and cast to KSerializer.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions;

import actions.Frequency;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class Frequency$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Frequency.qualifiedKey).getValue();
    }
}
