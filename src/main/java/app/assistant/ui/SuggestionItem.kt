package app.assistant.ui

/**
 * The assistant's model choice for a prompt; the speech view model starts on [AUTO] (the model
 * picked by the service). Only the entry the built code names is written.
 */
enum class SuggestionItem {
    AUTO,
}
