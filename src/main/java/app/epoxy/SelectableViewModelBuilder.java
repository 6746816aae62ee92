package app.epoxy;

/**
 * Each setter returns the builder so that calls can be chained.
 */
public interface SelectableViewModelBuilder {
    SelectableViewModelBuilder setAccessoryTitle(String accessoryTitle__String);

    SelectableViewModelBuilder setIsEnabled(boolean isEnabled_Boolean);

    SelectableViewModelBuilder setSubtitle(String subtitle_StringAttributeData);

    SelectableViewModelBuilder setTitle(String title_StringAttributeData);
}
