package actions

import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import kotlin.properties.Delegates

/**
 * What an OpenUrlAction is built from: the url (must be set before it is read), where it opens
 * (the internal browser unless set), whether the page is opened signed in, and its title.
 */
class Endpoint {
    var url: String by Delegates.notNull()
    var status: OpenURLType = OpenURLType.INTERNAL_BROWSER
    var ready: Boolean = false
    var title: String? = null
}
