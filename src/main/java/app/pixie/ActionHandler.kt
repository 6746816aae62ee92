package app.pixie

/**
 * What a pixie page (PixieFragment, PixieDialogFragment) hears from its PageController besides
 * the chart and search events: a form field's value changed (typed text, a dropdown value, a
 * selection), the page finished loading, or a refresh was asked for.
 */
interface ActionHandler {

    /**
     * Called after the controller stored the new value in its formFields / selectedValues.
     */
    fun onFormDataChanged() {}

    fun onLoadingFinished() {}

    fun onRefresh()
}
