package teltetor

/**
 * What an alarm list embedded in another screen (created with a "type" argument) asks of its parent
 * fragment: show or hide the parent's refresh indicator, and handle the list's action button. The
 * defaults do nothing, so a list without such a parent keeps working.
 */
interface CloudWatchAlarmsFragmentHandler {
    fun setRefreshing(refreshing: Boolean) {}

    fun onActionButtonClicked() {}
}
