/*
 * Captures the material colour scheme and renders one of two disclosure-gate button labels. It
 * unboxes the flag int and passes the scheme first, followed by the g2 receiver and the composer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import j1.g2;

import app.composable.g1_2;

import r2.l;

/** Three-argument composable lambda rendering one of the disclosure gate's button labels. */
public final class FeedDisclosureGateAdapter implements xs.q_2 {
    public final int $id;
    public final g1_2 $materialColors;

    public FeedDisclosureGateAdapter(g1_2 materialColors, int $id) {
        this.$id = $id;
        this.$materialColors = materialColors;
    }

    @Override // xs.q_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Id 0 renders the enable label, and any other id renders the not-now label with the same
        // arguments.
        return switch (this.$id) {
            case 0 -> {
                g2 $receiver = (g2) obj;
                l $composer = (l) obj2;
                int $flags = ((Integer) obj3).intValue();
                yield FeedDisclosureGateKt.enableLabel(this.$materialColors, $receiver, $composer, $flags);
            }
            default -> {
                g2 $receiver2 = (g2) obj;
                l $composer2 = (l) obj2;
                int $flags2 = ((Integer) obj3).intValue();
                yield FeedDisclosureGateKt.notNowLabel(this.$materialColors, $receiver2, $composer2, $flags2);
            }
        };
    }
}
