/*
 * Shows one in-app message as a full-width card dialog. onCreate decodes the message from the
 * fragment arguments, onCreateView inflates the card, and onViewCreated fills title, body and
 * buttons from the message's modal, then records a metric and a view event. Button taps go to
 * MessageButtonListener, which reads this dialog's analytics, identity, region and view model
 * fields. appMessage is lateinit, so onCreate must set it before any view or click code reads it.
 */
package app.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEvents
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.ViewName
import app.cookies.IdentityResolver
import app.messaging2.AppMessageViewModel
import app.region2.RegionProvider
import app.ui.binding.CardViewBinding
import app.ui2.CoroutineDialogFragment
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppMessageDialog: CoroutineDialogFragment() {
	private val json by inject<Json>()
	val analytics by inject<EventRecorder>()
	val identityState by inject<IdentityResolver>()
	val sessionState by inject<RegionProvider>()
	/**
	 * Scoped to the parent fragment, so the parent sees posted banners; the dialog must be shown
	 * as a child fragment or requireParentFragment throws.
	 */
	val actionDispatcher by viewModel<AppMessageViewModel>(ownerProducer = { requireParentFragment() })
	lateinit var appMessage: AppMessage
	private var binding: CardViewBinding? = null

	// Falls back to a freshly inflated, detached binding once the view binding has been released
	fun getBinding(): CardViewBinding {
		if (binding != null) {
			return binding!!
		}

		return CardViewBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.card_view, null, false))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The argument is JSON under "app_message"; if it is absent the dialog fails at creation
		// rather than later in onViewCreated.
		appMessage = arguments?.getString("app_message")?.let { json.decodeFromString(AppMessage.serializer(), it) }
			?: throw UnexpectedBehaviorException("Missing app message when opening App messaging dialog")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = CardViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.card_view, null, false))
		// Returns the binding just stored, not a detached copy.
		return getBinding().root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Later getBinding calls get a new detached card instead of touching the destroyed view.
		binding = null
	}

	override fun onStart() {
		super.onStart()
		// Set in onStart because the dialog window exists by then; width fills the screen, height
		// wraps the card.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		// Taps outside the card do not close it, leaving the buttons to dismiss it.
		dialog?.setCanceledOnTouchOutside(false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		context?.let { ctx ->
			ctx.getColor(2131099812)
			// Index 0 is treated as the right button and 1 as the left by the listener.
			getBinding().secondaryButton.setOnClickListener(MessageButtonListener(this, 0))
			getBinding().primaryButton.setOnClickListener(MessageButtonListener(this, 1))
		}
		val binding = getBinding()
		val primaryButton = binding.primaryButton
		val secondaryButton = binding.secondaryButton
		// Only a body exactly equal to "suppressImage" hides the icon.
		if (appMessage.body == "suppressImage") {
			binding.iconView.visibility = View.GONE
		}
		appMessage.modal?.let { modal ->
			binding.titleView.text = modal.title
			binding.messageView.text = modal.body
			val leftButtonTitle = modal.leftButtonTitle
			// Without a left title the primary button is hidden.
			if (leftButtonTitle != null) {
				primaryButton.text = leftButtonTitle
				primaryButton.visibility = View.VISIBLE
			} else {
				primaryButton.visibility = View.GONE
			}
			secondaryButton.text = modal.rightButtonTitle
			// Custom colors apply only when the message opts out of the default right button.
			if (!modal.useDefaultRightButton) {
				secondaryButton.backgroundTintList = context?.getColorStateList(2131100729)
				secondaryButton.setTextColor(context?.getColorStateList(2131100680))
			}
		}

		// Metric name is made of the message id and its priority
		val mapping = listOf("msg_m", appMessage.id, appMessage.priority).joinToString("_")
		// For example id "42" with priority 3 gives "msg_m_42_3".
		analytics.recordMessage(MetricParameter(mapping))
		analytics.trackEvent(
			AnalyticsEvents.buildSignInEvent(
				ViewName.VIEW_APP_MESSAGING,
				appMessage.modal?.title,
				identityState.identityLiveData.value?.type.toString(),
				sessionState.currentRegionOrDefault().id,
				null
			))
	}

	companion object
}
