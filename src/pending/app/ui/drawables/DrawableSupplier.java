/*
 * A zero-argument function object whose invoke result depends on the kind fixed at construction.
 * Kinds 0 to 23 return drawable resources from Drawable0_commonMainKt, and 24 to 28 return
 * serializers from ListItem, DefaultComponent and FormSection. Every other kind, including 29,
 * negatives and larger numbers, falls to the default branch and gets FormSection's body
 * serializer. One class with many kinds stands in for many small suppliers, and each call looks
 * its value up again, with no caching here. Callers must know which kind they built, because the
 * return type is plain Object and differs between the drawable and serializer ranges.
 */
package app.ui.drawables;

import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Drawable0_commonMainKt;

import app.list.DefaultComponent;
import app.list.FormSection;
import app.list.ListItem;

public final class DrawableSupplier implements xs.a_2 {
    // Selects which value invoke() returns.
    public final int kind;

    public DrawableSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The lookup runs on each call, so repeated invokes call the getter again.
        switch (this.kind) {
            case 0:
                return Drawable0_commonMainKt.getIc_status_criticalDrawable();
            case 1:
                return Drawable0_commonMainKt.getGradientDrawable();
            case 2:
                return Drawable0_commonMainKt.getIc_status_debugDrawable();
            case 3:
                return Drawable0_commonMainKt.getIc_status_errorDrawable();
            case 4:
                return Drawable0_commonMainKt.getIc_status_infoDrawable();
            case 5:
                return Drawable0_commonMainKt.getIc_status_warningDrawable();
            case 6:
                return Drawable0_commonMainKt.getIc_timeoutDrawable();
            case 7:
                return Drawable0_commonMainKt.getIc_amazon_q_avatarDrawable();
            case 8:
                return Drawable0_commonMainKt.getIc_aws_logoDrawable();
            case 9:
                return Drawable0_commonMainKt.getIc_content_copyDrawable();
            case 10:
                return Drawable0_commonMainKt.getIc_query_generatorDrawable();
            case 11:
                return Drawable0_commonMainKt.getIc_cost_explorer_darkDrawable();
            case 12:
                return Drawable0_commonMainKt.getIc_cost_explorer_lightDrawable();
            case 13:
                return Drawable0_commonMainKt.getIc_cost_manager_darkDrawable();
            case 14:
                return Drawable0_commonMainKt.getIc_cost_manager_lightDrawable();
            case 15:
                return Drawable0_commonMainKt.getIc_loss_of_network_connectionDrawable();
            case 16:
                return Drawable0_commonMainKt.getIc_settingsDrawable();
            case 17:
                return Drawable0_commonMainKt.getIc_star_1Drawable();
            case 18:
                return Drawable0_commonMainKt.getIc_star_2Drawable();
            case 19:
                return Drawable0_commonMainKt.getIc_star_3Drawable();
            case 20:
                return Drawable0_commonMainKt.getIc_star_4Drawable();
            case 21:
                return Drawable0_commonMainKt.getIc_star_5Drawable();
            case 22:
                return Drawable0_commonMainKt.getIc_star_6Drawable();
            case 23:
                return Drawable0_commonMainKt.getIc_star_7Drawable();
            // From this case on the result is a serializer, not a drawable, so a caller expecting
            // a drawable must not build a supplier with kind 24 or higher.
            case 24:
                return ListItem.serializer();
            case 25:
                return DefaultComponent.childrenSerializer();
            case 26:
                return DefaultComponent.tooltipSerializer();
            case 27:
                return DefaultComponent.actionSerializer();
            case 28:
                return FormSection.headerSerializer();
            // Catches every kind not listed above; for example, kind 29, kind -1 and kind 100 all
            // return FormSection's body serializer.
            default:
                return FormSection.bodySerializer();
        }
    }
}
