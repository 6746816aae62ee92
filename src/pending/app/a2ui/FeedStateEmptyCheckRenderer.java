/*
 * Draws a fixed row of five hint chips for the empty feed state, in the order security, cost,
 * reliability, resources and account. Each chip shows the hint's text on a rounded, clipped
 * background in the stored colour, with horizontal and vertical padding and the stored text
 * colour.
 */
package app.a2ui;

import java.util.Iterator;

import app.feed.FeedText;
import collections.CollectionsKt;
import core.Unit;
import draw.PaddingModifier;
import d1.BackgroundKt;
import functions.ComposableSlot;
import graphics.ColorConstants;
import layout.ModifierExtensions;
import material.TextKt;
import modifier.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerImpl;
import shape.ShapeFactory;
import theme.Dimens;

/** One text chip per empty-feed check hint. */
    public final class FeedStateEmptyCheckRenderer implements ComposableSlot {
        public final long backgroundColor;
        public final long textColor;

        public FeedStateEmptyCheckRenderer(long j, long j2) {
            this.backgroundColor = j;
            this.textColor = j2;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Composer composer = (Composer) obj2;
            int intValue = (Integer) obj3;
            // The body is skipped only when bit 16 is set and bit 1 is clear in the incoming
            // flags.
            boolean shouldExecute = (intValue & 17) != 16;
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.shouldExecute(intValue & 1, shouldExecute)) {
                FeedText[] checks = new FeedText[5];
                FeedText resources = FeedText.FEED_STATE_EMPTY_CHECK_RESOURCES;
                FeedText account = FeedText.FEED_STATE_EMPTY_CHECK_ACCOUNT;
                checks[0] = FeedText.FEED_STATE_EMPTY_CHECK_SECURITY;
                checks[1] = FeedText.FEED_STATE_EMPTY_CHECK_COST;
                checks[2] = FeedText.FEED_STATE_EMPTY_CHECK_RELIABILITY;
                checks[3] = resources;
                checks[4] = account;
                // The array order sets the on-screen order, and the list is rebuilt each time the
                // body runs.
                Iterator it = CollectionsKt.listOf(checks).iterator();
                while (it.hasNext()) {
                    String text = ((FeedText) it.next()).text;
                    // The background is drawn as a rectangle after the rounded clip, so the clip
                    // alone gives each chip its corners.
                    TextKt.Text(text, ModifierExtensions.paddingXY(BackgroundKt.background(PaddingModifier.clip(ModifierCompanion.INSTANCE, ShapeFactory.roundedCorner(Dimens.cornerSize)), this.backgroundColor, ColorConstants.rectangleShape), Dimens.paddingH, Dimens.paddingV), this.textColor, Dimens.textSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262120);
                }
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
