/*
 * Draws one of two feedback thumb icons, chosen by polarity, as a composable taking a composer and
 * a change mask. Its fill and tint reflect the current rating held in FeedbackState.
 */
package app.a2ui;

import functions.Function2;
import lang.Unit;
import layout.SizeKt;
import app.composable.ButtonColors;
import app.composable.CardIcon;
import runtime.Composer;
import runtime.ComposerImpl;
import theme.AppColors;
import theme.Dimens;
import ui.ModifierCompanion;
import uikit.NegativeFilledIcon;
import uikit.NegativeOutlinedIcon;
import uikit.PositiveFilledIcon;
import uikit.PositiveOutlinedIcon;
import vector.VectorIcon;

public final class FeedbackLambda implements Function2 {
    /**
     * 0 draws the positive icon; any other value draws the negative one.
     */
    public final int polarity;
    public final FeedbackState feedback;
    public final ButtonColors theme;
    /**
     * This tint is used when the rating is neither POSITIVE nor NEGATIVE.
     */
    public final long fallbackColor;

    public FeedbackLambda(FeedbackState feedbackState, ButtonColors buttonColors, long j, int i) {
        this.polarity = i;
        this.feedback = feedbackState;
        this.theme = buttonColors;
        this.fallbackColor = j;
    }

    /**
     * Skips drawing when the mask's low two bits equal 2 and bit 1 is clear.
     */
    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.polarity;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TrackEvent trackEvent = this.feedback.rating;
                    TrackEvent trackEvent2 = TrackEvent.POSITIVE;
                    // The icon is filled only when the rating matches this button's polarity;
                    // otherwise the outlined variant is shown.
                    VectorIcon icon = trackEvent == trackEvent2 ? PositiveFilledIcon.get() : PositiveOutlinedIcon.get();
                    TrackEvent trackEvent3 = this.feedback.rating;
                    // The tint is positiveColor when rated POSITIVE and outlineColor when rated
                    // NEGATIVE, otherwise the fallback. For example, with a NEGATIVE rating this
                    // icon is outlined and tinted outlineColor.
                    CardIcon.draw(icon, "Positive feedback", SizeKt.size(ModifierCompanion.INSTANCE, Dimens.iconSize), trackEvent3 == trackEvent2 ? AppColors.positiveColor : trackEvent3 == TrackEvent.NEGATIVE ? this.theme.outlineColor : this.fallbackColor, composer, 384, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TrackEvent trackEvent4 = this.feedback.rating;
                    TrackEvent trackEvent5 = TrackEvent.NEGATIVE;
                    // This mirrors the positive case: the filled negative icon is shown only for a
                    // NEGATIVE rating.
                    VectorIcon icon = trackEvent4 == trackEvent5 ? NegativeFilledIcon.get() : NegativeOutlinedIcon.get();
                    TrackEvent trackEvent6 = this.feedback.rating;
                    // The tint is negativeColor when rated NEGATIVE, outlineColor when rated
                    // POSITIVE, and the fallback otherwise.
                    CardIcon.draw(icon, "Negative feedback", SizeKt.size(ModifierCompanion.INSTANCE, Dimens.iconSize), trackEvent6 == trackEvent5 ? AppColors.negativeColor : trackEvent6 == TrackEvent.POSITIVE ? this.theme.outlineColor : this.fallbackColor, composer, 384, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
