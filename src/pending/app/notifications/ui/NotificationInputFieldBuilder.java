/*
 * Configures the parts of a notification configuration form from the view model's current request
 * state. Variants 0 and 1 fill a TextFieldBuilder with a fixed id, the current name or
 * description, the placeholder, the hint, and length, line and keyboard settings. Variant 2 fills
 * a StatisticComponentBuilder: placeholder as title, and a subtitle taken from notificationRules.
 * The state is read when invoke runs, so each build reflects the latest request values.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldBuilder;

import androidx.room.k1_2;

import js.n_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import notifications3.NotificationsViewModel;

public final class NotificationInputFieldBuilder implements Function1 {
    // 0 builds the name field, 1 the description field, anything else the rules statistic.
    public final int variant;
    public final String hint;
    public final String placeholder;
    public final NotificationsViewModel stateHolder;

    /**
     * For the text-field variants, str becomes the placeholder and str2 the hint.
     */
    public NotificationInputFieldBuilder(NotificationsViewModel notificationsViewModel, String str, String str2, int i) {
        this.variant = i;
        this.stateHolder = notificationsViewModel;
        this.placeholder = str;
        this.hint = str2;
    }

    /**
     * Always variant 2. str becomes the statistic title, and str2 is the subtitle used when the
     * rules include "Account default".
     */
    public NotificationInputFieldBuilder(String str, NotificationsViewModel notificationsViewModel, String str2) {
        this.variant = 2;
        this.placeholder = str;
        this.stateHolder = notificationsViewModel;
        this.hint = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                TextFieldBuilder textFieldBuilder = (TextFieldBuilder) obj;
                textFieldBuilder.id("inputName");
                textFieldBuilder.type("textfield");
                // The field's input starts from the name in the request at build time.
                textFieldBuilder.input(((RequestNotificationConfiguration) this.stateHolder.requestConfigurationState.getValue()).getName());
                textFieldBuilder.style("fill");
                textFieldBuilder.placeholder(this.placeholder);
                textFieldBuilder.hint(this.hint);
                // Limits are passed as strings: the name allows 64 characters on one line with a
                // "next" keyboard action, and the description allows 256 characters on two lines
                // with "done".
                textFieldBuilder.maxLength("64");
                textFieldBuilder.maxLines("1");
                textFieldBuilder.validationRegex("");
                textFieldBuilder.keyboardAction("next");
                return unit;
            case 1:
                TextFieldBuilder textFieldBuilder2 = (TextFieldBuilder) obj;
                textFieldBuilder2.id("inputDescription");
                textFieldBuilder2.type("textfield");
                textFieldBuilder2.input(((RequestNotificationConfiguration) this.stateHolder.requestConfigurationState.getValue()).getDescription());
                textFieldBuilder2.style("fill");
                textFieldBuilder2.placeholder(this.placeholder);
                textFieldBuilder2.hint(this.hint);
                textFieldBuilder2.maxLength("256");
                textFieldBuilder2.maxLines("2");
                textFieldBuilder2.validationRegex("");
                textFieldBuilder2.keyboardAction("done");
                return unit;
            default:
                StatisticComponentBuilder statisticComponentBuilder = (StatisticComponentBuilder) obj;
                statisticComponentBuilder.type("StatisticEmphasize");
                statisticComponentBuilder.title(this.placeholder);
                // contains matches at any position, so rules ["X", "Account default"] give the
                // hint. Otherwise the rules list goes to n_2.I with a k1_2(29) argument and 31 as
                // the last argument.
                statisticComponentBuilder.subtitle(this.stateHolder.notificationRules.contains("Account default") ? this.hint : n_2.I(this.stateHolder.notificationRules, null, null, null, new k1_2(29), 31));
                statisticComponentBuilder.style("Large");
                return unit;
        }
    }
}
