/*
 * Handles taps on the message dialog's buttons: index 0 is the right button, any other index the
 * left. Both record a tap event with that button's title and then dismiss the dialog.
 */
package app.messaging

import android.view.View
import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.FeatureArea
import app.banner.AppMessageBanner

class MessageButtonListener(val dialog: AppMessageDialog, val buttonIndex: Int) : View.OnClickListener {


	override
	fun onClick(w: View?) {
		if (buttonIndex == 0) { // Right button
			dialog.analytics.trackEvent(
				AnalyticsEvents.buildTapEvent(
					ElementName.RIGHT,
					FeatureArea.GENERAL,
					"App messaging",
					dialog.appMessage.modal?.rightButtonTitle,
					null,
					null,
					dialog.identityState.identityLiveData.value?.type.toString(),
					dialog.sessionState.currentRegionOrDefault().id,
					null
				))
			// Only the right button posts a banner, built from the message id and priority, to the
			// view model shared with the parent fragment.
			val b = AppMessageBanner(dialog.appMessage.id, dialog.appMessage.priority)
			dialog.actionDispatcher.postBanner(b)
			dialog.dismiss()
		} else { // Left button
			dialog.analytics.trackEvent(
				AnalyticsEvents.buildTapEvent(
					ElementName.LEFT,
					FeatureArea.GENERAL,
					"App messaging",
					dialog.appMessage.modal?.leftButtonTitle,
					null,
					null,
					dialog.identityState.identityLiveData.value?.type.toString(),
					dialog.sessionState.currentRegionOrDefault().id,
					null
				))
			dialog.dismiss()
		}
	}
}
