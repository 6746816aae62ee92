/*
 * Draws each string of a list as a chip styled like the empty-feed hints, using the stored
 * background and text colours.
 */
package app.a2ui;

import java.util.Iterator;
import java.util.List;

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

/** Renders each <em>string</em> in a list. */
    public final class FeedStringListRenderer implements ComposableSlot {
        /**
         * Stored as Object and cast to Iterable when drawn. Every element must be a String, or the
         * cast in invoke throws ClassCastException.
         */
        public final Object items;
        public final long backgroundColor;
        public final long textColor;

        public FeedStringListRenderer(List list, long j, long j2) {
            this.items = list;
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
                // An empty list draws nothing and leaves the group empty.
                Iterator it = ((Iterable) this.items).iterator();
                while (it.hasNext()) {
                    TextKt.Text((String) it.next(), ModifierExtensions.paddingXY(BackgroundKt.background(PaddingModifier.clip(ModifierCompanion.INSTANCE, ShapeFactory.roundedCorner(Dimens.cornerSize)), this.backgroundColor, ColorConstants.rectangleShape), Dimens.paddingH, Dimens.paddingV), this.textColor, Dimens.textSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262120);
                }
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
