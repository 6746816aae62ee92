/*
 * Builder calls that set a row's title, subtitle, accessory title and enabled flag, each returning
 * the builder for chaining.
 */
package app.epoxy;

public interface SelectableViewModelBuilder {
    SelectableViewModelBuilder accessoryTitle(String accessoryTitle__String);

    SelectableViewModelBuilder isEnabled(boolean isEnabled_Boolean);

    SelectableViewModelBuilder subtitle(String subtitle_StringAttributeData);

    SelectableViewModelBuilder title(String title_StringAttributeData);
}
