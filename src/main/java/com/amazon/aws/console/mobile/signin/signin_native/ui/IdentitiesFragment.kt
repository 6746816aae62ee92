/*
 * Shows the saved sign-in identities, and lets the user pick one, delete one, start a sign-in with
 * a new identity, or turn on biometrics. onAttach takes IdentitiesViewModel and RolesViewModel
 * from the activity. onViewCreated then forwards that model's LiveData into the shared
 * IdentitiesStore, sets up two Compose hosts and a RecyclerView with a touch helper, and starts
 * the fetches. Taps and confirmed deletes both go through onIdentityAction into
 * IdentitySelectionCoroutine. A new sign-in goes through startSignIn, which prepares the sign-in
 * use case and may offer biometrics before signInForType. Binding and adapter live between
 * onCreateView and onDestroyView, and dialogs are kept in fields so onDestroy can dismiss them.
 */
@file:OptIn(KoinInternalApi::class)

package com.amazon.aws.console.mobile.signin.signin_native.ui

import android.content.ComponentCallbacks
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.MetricParameter
import analytics.EventRecorder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.google.android.material.snackbar.Snackbar
import app.logging.LogFacade
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi
import com.amazon.aws.console.mobile.data.identity.IdentityRepository
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import biometrics.SignInUseCase as SessionService
import com.amazon.aws.console.mobile.SessionStore
import identities.IdentityListViewModel as IdentitiesScreenViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler


import analytics.FeatureArea as AnalyticsKind
import analytics.AnalyticsEventFactory
import analytics.ElementName as AnalyticsSource
import analytics.ViewName as AnalyticsView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.messaging2.AppMessageViewModel
import androidx.lifecycle.Observer
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.fennoria.biometrics.BiometricsState
import biometrics.SignInUseCase
import app.ui2.BaseFragment
import com.amazon.aws.console.mobile.base_ui.IdentityTouchCallback
import app.ui2.ColorScheme as ToolbarStyle
import com.amazon.aws.console.mobile.base_ui.recycler_view.ListDelegateAdapter
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import androidx.recyclerview.widget.DividerItemDecoration
import dispatchers.AppDispatchers
import common.FeatureGate
import databinding.FragmentIdentitiesBinding
import app.util.KeyboardUtils as HideKeyboard
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Utils
import identities.IdentitiesStore
import identities.IdentitiesViewModel
import identities.IdentityListViewModel
import identitylist.IdentityDeleteRequester
import identitylist.IdentityListener
import kotlinx.coroutines.launch
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentityListContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import roles.RolesViewModel
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitySelectionContent
import java.util.ArrayList

/**
 * Acts as the IdentityDeleteRequester for the list rows through onIdentityAction, so row taps and
 * confirmed deletes reach the same handler.
 */
class IdentitiesFragment : BaseFragment(), IdentityDeleteRequester {
    /**
     * Function object that resolves IdentitiesScreenViewModel through Koin each time it is
     * invoked. It uses the view model store of whatever owner the producer returns at that moment,
     * the fragment's Koin scope, and no explicit key.
     */
    class FragmentViewModelLazy(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: ParametersDefinition?
    ) : () -> IdentitiesScreenViewModel {

        override fun invoke(): IdentitiesScreenViewModel {
            val viewModelStore = ownerProducer().viewModelStore
            // With no extras producer, the fragment's default creation extras are used instead.
            val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            return resolveViewModel(
                IdentitiesScreenViewModel::class,
                viewModelStore,
                null,
                extras,
                qualifier,
                scope,
                parameters
            )
        }

    }

    /**
     * Picks the factory lazily: the owner's own default factory if the owner provides one,
     * otherwise the fragment's default factory.
     */
    class DefaultViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            // Reading the Lazy here means the owner is only resolved when a factory is actually
            // requested.
            val owner = this.owner.value
            return ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
        }

    }

    class FragmentHolderProvider(private val fragment: Fragment) : () -> Fragment {

        override fun invoke(): Fragment {
            return fragment
        }

    }

    /**
     * The provider's result is cast unchecked, so a value that is not a ViewModelStoreOwner makes
     * invoke fail with an exception.
     */
    class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {

        override fun invoke(): ViewModelStoreOwner {
            return provider() as ViewModelStoreOwner
        }

    }

    /**
     * Resolves the lazy owner only when the store is first asked for.
     */
    class ViewModelStoreProvider3(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

        override fun invoke(): ViewModelStore {
            return owner.value.viewModelStore
        }

    }

    class FragmentProvider3(private val fragment: Fragment) : () -> Fragment {

        override fun invoke(): Fragment = fragment

    }

    /**
     * Each invoke does a fresh lookup in the component's Koin scope with the stored qualifier and
     * parameters. Whether repeated calls return one shared instance depends on how the type is
     * defined in the Koin module.
     */
    class KoinInjectSessionProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> SessionService {

        override fun invoke(): SessionService {
            return callbacks.getKoinScope().get(SessionService::class, qualifier, parameters)
        }
    }

    class KoinInjectIdentityProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> SessionStore {

        override fun invoke(): SessionStore {
            return callbacks.getKoinScope().get(SessionStore::class, qualifier, parameters)
        }
    }

    /**
     * Despite its name, this provider resolves IdentityRepository.
     */
    class KoinInjectAnalyticsProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> IdentityRepository {

        override fun invoke(): IdentityRepository {
            return callbacks.getKoinScope().get(IdentityRepository::class, qualifier, parameters)
        }
    }

    class KoinInjectCredentialsProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> EventRecorder {

        override fun invoke(): EventRecorder {
            return callbacks.getKoinScope().get(EventRecorder::class, qualifier, parameters)
        }
    }

    /**
     * Resolves EventRecorder exactly as KoinInjectCredentialsProvider does, so with equal
     * qualifier and parameters both look up the same definition.
     */
    class KoinInjectStorageProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> EventRecorder {

        override fun invoke(): EventRecorder {
            return callbacks.getKoinScope().get(EventRecorder::class, qualifier, parameters)
        }
    }

    class KoinInjectIdentityApiProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> BiometricsManager {
        override fun invoke(): BiometricsManager {
            return callbacks.getKoinScope().get(BiometricsManager::class, qualifier, parameters)
        }
    }

    /**
     * Coroutine exception handler registered under the key passed in. It logs the failure with a
     * fixed roles-count message and does not rethrow, so the failing coroutine ends quietly.
     */
    class RolesCountErrorHandler(handler: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogFacade.log(exception,"Unable to read roles count")
        }
    }

    /**
     * Same pattern as RolesCountErrorHandler, but the log message names the app messaging call.
     */
    class IdentityErrorHandler(handler: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogFacade.log(exception,"Unable to call app messaging api")
        }
    }

    /**
     * Turns a total role count into an average per identity. For example, 7 roles over 3
     * identities gives 2.333…, formatted as "2.33". The format uses the default locale, so the
     * decimal separator can differ between devices.
     */
    class AverageRoleCountReporter(
        private val fragment: IdentitiesFragment,
        private val identities: List<Identity>
    ) : (Int) -> Unit {

        override fun invoke(roleCount: Int) {
            // The identities list must not be empty; the only caller in this file builds it after
            // an isNotEmpty check.
            val average = "%.2f".format(roleCount.toDouble() / identities.size)
            fragment.metricsLogger.recordMessage(MetricParameter("avg_role_count_per_id", 1, average))
        }
    }

    /**
     * Handles a row action, where request.second is the delete flag and identity is request.first.
     */
    class IdentitySelectionCoroutine(
        private val request: Pair<Identity, Boolean>,
        private val identity: Identity,
        private val fragment: IdentitiesFragment
    )
    {
        suspend fun handle() {
            val isDeleteRequest = request.second
            // A delete request for an identity without a device identity ARN is handled locally
            if (isDeleteRequest && identity.deviceIdentityArn == null) {
                // Both the ARN-keyed record and the identity entry are removed through the shared
                // store, and the view model selection path is skipped.
                LogFacade.log("deleteRequest with no DIA for the identity")
                fragment.sharedViewModel.forgetIdentity(identity.arn)
                fragment.sharedViewModel.deleteIdentity(identity)
                return
            }
            // Every other case, including a delete for an identity that has a device identity ARN,
            // hands the whole pair with its flag to the view model.
            fragment.identitiesViewModel.onIdentitySelected(request)
        }
    }

    /**
     * Runs the biometrics opt-in started from the onboarding icon.
     */
    class BiometricOnboardingCoroutine(
        private val fragment: IdentitiesFragment
    )
    {
        suspend fun onboard() {
            // The tap metric is recorded before the dialog is built, so it counts taps even if the
            // dialog never appears.
            fragment.metricsLogger.recordMessage(MetricParameter("ui_tap_bio_en_onboard_icn_tp", 1, null))
            // The dialog is kept in biometricsPromptDialog so onDestroy can dismiss it. The three
            // callbacks turn a message id into a snackbar, show a success dialog when enabling
            // succeeds, and fire the store's enableBiometricsEvent.
            fragment.biometricsPromptDialog = fragment.biometricsManager.createEnableBiometricsDialog(
                fragment.requireContext(),

                { messageId ->
                    Snackbar.make(fragment.requireView(), messageId, Snackbar.LENGTH_LONG).show()
                },

                { success ->
                    if (success) {
                        // Show success dialog
                        fragment.roleDialog = AlertDialog.Builder(fragment.requireContext())
                            .setTitle(fragment.getString(R.string.biometric_success_title))
                            .setMessage(fragment.getString(R.string.biometric_success_message))
                            .setPositiveButton(fragment.getString(R.string.biometric_dialog_confirm)) { dialog, _ -> dialog.dismiss() }
                            .create()
                        // The success dialog reuses the roleDialog field, so onDestroy also
                        // dismisses it.
                        fragment.roleDialog?.show()
                        fragment.metricsLogger.recordMessage(MetricParameter("a_f_bio_icon_en_success_shown", 1, null))
                    }
                },

                { _, _ ->
                    fragment.sharedViewModel.enableBiometricsEvent.trigger()
                })
            }
    }

    /**
     * Both view models come from the activity's ViewModelProvider with a
     * SavedStateViewModelFactory. They are therefore shared with the activity and outlive this
     * fragment's view.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws when the fragment has no activity, so neither lateinit field is ever left
        // half-set after a successful attach.
        val identitiesActivity = activity ?: throw Exception("Activity did not provide IdentitiesViewModel")
        this.identitiesViewModel =
            ViewModelProvider(identitiesActivity, SavedStateViewModelFactory(identitiesActivity.application, identitiesActivity))
                .get(IdentitiesViewModel::class.java)
        val rolesActivity = activity ?: throw Exception("Activity did not provide RolesViewModel")
        legacyRolesViewModel =
            ViewModelProvider(rolesActivity, SavedStateViewModelFactory(rolesActivity.application, rolesActivity))
                .get(RolesViewModel::class.java)
    }

    /**
     * The layout is inflated with the fragment's own layoutInflater and without the container, so
     * the parent attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIdentitiesBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The adapter is detached from the RecyclerView before the binding is dropped, so nothing
     * keeps the old view tree after the view is destroyed.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        identityAdapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Dialogs can outlive the view, so they are dismissed here at fragment destruction rather than
     * in onDestroyView.
     */
    override fun onDestroy() {
        this.deleteDialog?.dismiss()
        this.biometricsPromptDialog?.dismiss()
        this.biometricsPromptDialog = null
        this.roleDialog?.dismiss()
        this.roleDialog = null
        this.identityAdapter?.notifyDataSetChanged()
        super.onDestroy()
    }

    /**
     * Re-checks the biometrics icon on every resume. updateBiometricsIconView returns early unless
     * the list is visible.
     */
    override fun onResume() {
        super.onResume()

        updateBiometricsIconView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        // Runs the resume path once now that the view exists, so the icon is evaluated against the
        // new binding.
        onResume()

        val identitiesViewModel: IdentitiesViewModel = identitiesViewModel
        val sharedViewModel: IdentitiesStore = sharedViewModel

        sharedViewModel.getSelectedIdentity().call()

        // These observers forward view model changes into the shared store; null emissions are
        // ignored through let.
        identitiesViewModel.signInOngoing.observe(viewLifecycleOwner) { isSignInOngoing ->
            sharedViewModel.setLoading(isSignInOngoing)
        }

        identitiesViewModel.identityAction.observe(viewLifecycleOwner) { identityAction ->
            identityAction?.let(sharedViewModel::handleIdentityAction)
        }

        identitiesViewModel.identityUpdate.observe(viewLifecycleOwner) { identityUpdate ->
            identityUpdate?.let(sharedViewModel::updateIdentity)
        }

        identitiesViewModel.selectedIdentity.observe(viewLifecycleOwner) {
            it?.let { identity ->
                sharedViewModel.signInWithIdentity(identity)
            }
        }

        // Any sign-in type requested through the store, including null, goes to startSignIn.
        sharedViewModel.requestedSignInType.observe(viewLifecycleOwner) { identityType -> startSignIn(identityType) }

        identitiesViewModel.setRefreshing(true)

        binding.viewBiometricsEnable.setOnClickListener(::onBiometricsEnableClicked)

        binding.signInAsDifferent.setOnClickListener(::onSignInAsDifferentIdentityClicked)

        // Both Compose hosts dispose their compositions when the view tree's lifecycle is
        // destroyed, in step with onDestroyView.
        binding.emptyState.run {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                IdentitySelectionContent(identitiesStore = sharedViewModel)
            }
        }

        binding.composeB.run {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                IdentityListContent(identityViewModel = identityListViewModel, identitiesStore = sharedViewModel)
            }
        }

        // Rows are pairs of an identity and an int. The adapter starts empty and is filled by the
        // list callbacks.
        val adapter = ListDelegateAdapter<Pair<Identity, Int>>(emptyList())
        identityAdapter = adapter
        adapter.setListener(IdentityListener(this))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = identityAdapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(activity as Context, DividerItemDecoration.VERTICAL))

        // The touch callback reports an adapter position. The matching identity opens the delete
        // dialog, and a position with no identity pair throws UnexpectedBehaviorException.
        val touchHelper = ItemTouchHelper(
            IdentityTouchCallback(
                activity as Context,
                identityAdapter as ListDelegateAdapter<Pair<Identity, Int>>
            ) { position ->
                (identityAdapter?.getItem(position) as? Pair<Identity, Int>)?.first?.let {
                    identity -> showDeleteDialog(identity, position)
                }
                    ?: throw UnexpectedBehaviorException(
                        "Trying to delete but failed to get an Identity at the provided position"
                    )
            }
        )
        touchHelper.attachToRecyclerView(binding.recyclerView)

        // Whichever FeatureGate branch runs registers the identities observer. Both log counts;
        // they differ only in how the list and empty state are updated.
        FeatureGate.whenEnabled {
            // The binding is captured once, so the observer updates the binding of the view it was
            // registered with.
            val viewBinding = binding
            this.identitiesViewModel.identities.observe(viewLifecycleOwner) { identities ->
                updateListVisibility(viewBinding, identities)
                logIdentityAndRoles(identities)
            }
        }
        FeatureGate.whenDisabled {
            val viewBinding = binding
            this.identitiesViewModel.identities.observe(viewLifecycleOwner) { identities ->
                IdentitiesListCallback(this, viewBinding)(identities)
                logIdentityAndRoles(identities)
            }
        }

        // A biometrics state change refreshes the onboarding icon and notifies the list view
        // model.
        biometricsManager.state.observe(viewLifecycleOwner) { state ->
            updateBiometricsIconView()
            identityListViewModel.onBiometricsStateChanged(state)
        }
        binding.roleSignIn.setOnClickListener(::onRoleSignInClicked)

        // The repository is disabled before fetch is called.
        identitySelectionViewModel.setEnabled(false)

        fetchAppMessage()
        identitySelectionViewModel.fetch()

        activity?.let { HideKeyboard.hideKeyboard(it) }

        // Both loading sources feed one recompute, so the sign-in indicator stays in step when
        // either changes.
        sharedViewModel.getLoading().observe(viewLifecycleOwner) { updateSignInButtonVisibility() }
        roleSessionViewModel.loading.observe(viewLifecycleOwner) { updateSignInButtonVisibility() }
    }

    /**
     * Modal and banner messages both go through roleSessionViewModel.showAppMessage, each with its
     * own presenter. Emissions that are not AppMessage are ignored.
     */
    private fun fetchAppMessage() {
        // The empty handler swallows any failure while loading the app message, so the screen
        // still works without one.
        // The view model's modal and banner messages are shown by LoginActivity, through its view model.
        appMessageViewModel.modalMessages.observe(viewLifecycleOwner, Observer<Any?> { (it as? AppMessage)?.let { message -> roleSessionViewModel.showAppMessage(message, roleSessionViewModel.appMessageDialog) } })
        appMessageViewModel.bannerMessages.observe(viewLifecycleOwner, Observer<Any?> { (it as? AppMessage)?.let { message -> roleSessionViewModel.showAppMessage(message, roleSessionViewModel.appMessageBanner) } })
        launch(CoroutineExceptionHandler { _, _ -> }) {
            appMessageViewModel.loadAppMessage()
        }
    }

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var identitiesViewModel: IdentitiesViewModel

    private lateinit var legacyRolesViewModel: RolesViewModel

    /**
     * Nullable because it belongs to the view's lifetime: set in onViewCreated and cleared in
     * onDestroyView.
     */
    private var identityAdapter: ListDelegateAdapter<Pair<Identity, Int>>? = null

    /**
     * Injected lazily through Koin on first access, like the other by inject() fields.
     */
    private val signInUseCase: SignInUseCase by inject()

    private val analyticsTracker: EventRecorder by inject()

    private var roleDialog: AlertDialog? = null

    private var biometricsPromptDialog: AlertDialog? = null

    private var deleteDialog: AlertDialog? = null

    /**
     * Scoped to this fragment, unlike the activity-scoped LoginViewModel fields.
     */
    private val appMessageViewModel: AppMessageViewModel by viewModels()

    private val sharedViewModel: IdentitiesStore by inject()

    private val identityStore: SessionStore by inject()

    private var _binding: FragmentIdentitiesBinding? = null

    // Falls back to a fresh, unattached inflation while no view exists
    private val binding: FragmentIdentitiesBinding
        get() = _binding ?: FragmentIdentitiesBinding.inflate(LayoutInflater.from(requireContext()))

    private val identitySelectionViewModel: IdentityRepository by inject()

    private val biometricsManager: BiometricsManager by inject()

    private val roleSessionViewModel: LoginViewModel by activityViewModel()

    private val signInViewModel: LoginViewModel by activityViewModel()

    private val metricsLogger: EventRecorder by inject()

    /**
     * Resolved through Koin and scoped to this fragment.
     */
    private val identityListViewModel: IdentityListViewModel by viewModel()

    /**
     * An empty list shows the empty state and hides the list with INVISIBLE, which keeps its
     * layout space. Each branch tracks a different screen view event.
     */
    private fun updateListVisibility(it: FragmentIdentitiesBinding, identities: List<Identity>) {
        if (identities.isEmpty()) {
            it.emptyState.visibility = View.VISIBLE
            binding.listContainer.visibility = View.INVISIBLE
            analyticsTracker.trackEvent(AnalyticsEventFactory.`buildSignInEvent$default`(AnalyticsEventFactory(), AnalyticsView.VIEW_SIGN_IN, null, null, null, null, 30))

        } else {
            it.emptyState.visibility = View.INVISIBLE
            binding.listContainer.visibility = View.VISIBLE
            // Called after the list is made visible, because updateBiometricsIconView returns
            // early while the list container is not VISIBLE.
            updateBiometricsIconView()
            analyticsTracker.trackEvent(AnalyticsEventFactory.`buildSignInEvent$default`(AnalyticsEventFactory(), AnalyticsView.VIEW_IDENTITIES, null, null, null, null, 30))
        }
    }

    /**
     * Records the identity count as text, for example 4 identities gives "4". It then averages
     * roles only over IAM and Federated identities.
     */
    private fun logIdentityAndRoles(identities: List<Identity>) {
        metricsLogger.recordMessage(
            MetricParameter(
                "id_count",
                1, identities.size.toString())
        )

        val federatedIdentities = ArrayList<Identity>()
        identities.forEach {
            if (it.type == IdentityType.IAM || it.type == IdentityType.Federated)
                federatedIdentities.add(it)
        }
        // Roles are loaded only when at least one IAM or Federated identity exists. For example, 2
        // such identities and a role count of 5 give "2.50".
        if (federatedIdentities.isNotEmpty()) {
            // The view lifecycle owner is read before launching, so the observer is tied to the
            // current view.
            val owner = viewLifecycleOwner
            // The empty handler drops any failure from loadRoles, and then no average is reported.
            launch(CoroutineExceptionHandler { _, _ -> }) {
                legacyRolesViewModel
                    .loadRoles()
                    .observe(owner) {
                        AverageRoleCountReporter(this@IdentitiesFragment, federatedIdentities)(it)
                    }
            }
        }
    }

    private fun onBiometricsEnableClicked(view: View) {
        launch(AppDispatchers.main) {
            BiometricOnboardingCoroutine(this@IdentitiesFragment).onboard()
        }
    }

    /**
     * The tap event carries the repository's current identity type as text, which is "null" when
     * no identity is set. Sign-in then starts with Unknown, which leads to the options dialog.
     */
    private fun onSignInAsDifferentIdentityClicked(view: View) {
        analyticsTracker.trackEvent(
            AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                AnalyticsSource.SIGNIN_AS_DIFFERENT_IDENTITY,
                AnalyticsKind.SIGNIN,
                AnalyticsView.VIEW_IDENTITIES.label, null, null, null,
                identitySelectionViewModel.identity().value?.type.toString(), null, null, 440
            )
        )
        startSignIn(IdentityType.Unknown)
    }

    private fun onRoleSignInClicked(view: View) {
        // Does nothing once the fragment is detached.
        if (activity == null) return

        launch(AppDispatchers.main) {
            roleSessionViewModel.signInClicked()
        }
    }

    /**
     * Turns the store's option resource ids into strings and maps a chosen string back to a type.
     * Only the root and federated labels start a sign-in; any other choice is ignored.
     */
    private fun showSignInOptionsDialog(context: Context) {
        sharedViewModel.setLoading(false)
        val dialogOptions = sharedViewModel.signInOptions()
        val options = dialogOptions.map { getString(it) }
        val dialog = AlertDialog
            .Builder(context)
            .setTitle(R.string.select_identity_type)
            .setItems(options.toTypedArray()) { dialogInterface, which ->
                dialogInterface.dismiss()
                // A which value outside the options is ignored rather than indexing past the list.
                if (which < 0 || which >= options.size) return@setItems
                when (options[which]) {
                    getString(R.string.root) -> sharedViewModel.signInWith(IdentityType.Root)
                    getString(R.string.federated) -> sharedViewModel.signInWith(IdentityType.Federated)
                    else -> {}
                }
            }
            .create()

        dialog.show()
    }

    private fun setUpToolbar() {
        binding.toolbar.title = getString(R.string.identities)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // getToolbarHost comes from BaseFragment; the dark style is applied after the toolbar
        // becomes the support action bar.
        getToolbarHost().setToolbarStyle(ToolbarStyle.Dark)
    }

    /**
     * The message depends on whether the identity has a device identity ARN. Its "%%" placeholder
     * is then filled with the name. Without a name, the quoted placeholder is removed, so a
     * template like Delete "%%"? becomes Delete ?.
     */
    private fun showDeleteDialog(identity: Identity, position: Int) {
        var msg = identity.deviceIdentityArn?.let {
            getString(R.string.identity_delete_message)
        } ?: run {
            getString(R.string.identity_delete_message_without_login)
        }
        msg = identity.name?.let {
            msg.replace("%%", it)
        } ?: run {
            msg.replace("\"%%\"", "")
        }
        // Not cancelable, so the user must pick a button. Cancel redraws the row at that position,
        // and Delete sends the identity with the delete flag set.
        deleteDialog = AlertDialog.Builder(requireContext(), R.style.DeleteDialog)
            .setCancelable(false)
            .setTitle(getString(R.string.delete))
            .setMessage(msg)
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                identityAdapter?.notifyItemChanged(position)
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                onIdentityAction(Pair(identity, true), position)
            }
            .create()

        deleteDialog?.show()
    }

    /**
     * Resets the LoginViewModel, then runs the suspend prepare step before reading the biometrics
     * state. That way the state reflects whatever prepare did.
     */
    private fun startSignIn(type: IdentityType?) {
        roleSessionViewModel.reset()
        launch(AppDispatchers.main) {
            signInUseCase.prepare(requireContext(), biometricsManager, analyticsTracker)
            val authResult = biometricsManager.state.value
            when {
                // Just sign in with the selected method
                authResult != BiometricsState.Uninitialized -> {
                    signInForType(type)
                }
                // Biometrics state is still uninitialized -- offer to enable it, then sign in
                else -> {
                    // Accepting and declining both continue to signInForType, so the prompt only
                    // adds a choice and never blocks sign-in. The dialog is kept for dismissal in
                    // onDestroy.
                    biometricsPromptDialog = biometricsManager.showEnablePrompt(
                        context = requireContext(),
                        text = getString(R.string.message_enable_biometrics),
                        onDecline = {
                            signInForType(type)
                        },
                        onAccept = {
                            signInForType(type)
                        }
                    )
                }
            }
        }
    }

    /**
     * Clears loading before dispatching. Root, IAM and Federated sign in through the store, Role
     * only logs an error, and Unknown or null opens the options dialog.
     */
    private fun signInForType(identityType: IdentityType?) {
        sharedViewModel.setLoading(false)
        when (identityType) {
            IdentityType.Root, IdentityType.IAM, IdentityType.Federated -> {
                sharedViewModel.signInWith(identityType)
            }

            IdentityType.Role -> {
                LogFacade.logError(UnexpectedBehaviorException("Calling sign in with role"))
            }

            IdentityType.Unknown, null -> {
                showSignInOptionsDialog(requireContext())
            }

            else -> {}
        }

        // The metric is recorded in the background for every type, including Role. A null type is
        // reported with Unknown's ordinal together with the session store's sessionBffId.
        Utils().launchInBackground {
            val event = MetricParameter("a_a_add", (identityType ?: IdentityType.Unknown).ordinal, identityStore.sessionBffId)
            analyticsTracker.recordMessage(event)
        }
    }

    private fun updateBiometricsIconView() {
        // Only while the identity list is showing
        if (binding.listContainer.visibility != View.VISIBLE) return

        // When onboarding is not allowed, the icon's visibility is left as it is.
        if (biometricsManager.canShowOnboarding()) {
            activity?.let { act ->
                launch(AppDispatchers.main) {
                    if (biometricsManager.state
                        .value == BiometricsState.Enable
                    ) {
                        // With the state Enable and a capability check of 0, the icon is hidden
                        // and no metric is recorded. Every other case shows the icon and logs that
                        // it was shown.
                        if (biometricsManager.checkCapability(act) == 0) {
                            binding.viewBiometricsEnable.visibility = View.GONE
                            return@launch
                        }
                    }

                    binding.viewBiometricsEnable.visibility = View.VISIBLE

                    metricsLogger.recordMessage(
                        MetricParameter("ui_bio_en_onboard_icon_shown", 1, null)
                    )
                }
            }
        }
    }

    /**
     * Removes every pair whose identity equals the given one, then appends a new pair at the end.
     * The stored int is the given position value, not the list index. For example, [(A,0),(B,1)]
     * with B and position 5 becomes [(A,0),(B,5)]. The list is changed in place and returned.
     */
    fun replaceIdentityInList(
        identity: Identity,
        list: MutableList<Pair<Identity, Int>>,
        position: Int = 0
    ): List<Pair<Identity, Int>> {
        list.removeIf { return@removeIf it.first == identity }
        list.add(Pair(identity, position))
        return list
    }

    /**
     * Visible when either source reports loading as true; null counts as not loading.
     */
    private fun updateSignInButtonVisibility() {
        val shouldBeVisible = sharedViewModel.getLoading().value == true
                || roleSessionViewModel.loading.value == true
        binding.signIn.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    companion object {
        const val TAG = "IdentitiesFragment"

        fun newInstance() = IdentitiesFragment()

        // The compiled list callbacks' accessors of private members
        fun applyListVisibility(fragment: IdentitiesFragment, binding: FragmentIdentitiesBinding, identities: List<Identity>) = fragment.updateListVisibility(binding, identities)

        fun adapterOf(fragment: IdentitiesFragment) = fragment.identityAdapter

        fun identitiesViewModelOf(fragment: IdentitiesFragment) = fragment.identitiesViewModel
    }

    /**
     * Called for row taps and for confirmed deletes. The tap event reports a 1-based position, so
     * position 0 becomes "1". The pair is then handled on the main dispatcher by
     * IdentitySelectionCoroutine.
     */
    override fun onIdentityAction(identityAndDeleteRequest: Pair<Identity, Boolean>, position: Int) {
        val identity = identityAndDeleteRequest.first
        analyticsTracker.trackEvent(
            AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                AnalyticsSource.IDENTITY,
                AnalyticsKind.SIGNIN,
                AnalyticsView.VIEW_IDENTITIES.label,
                (position + 1).toString(), null, null,
                identity.type.toString(), null, null, 432
            )
        )

        launch(AppDispatchers.main) {
            IdentitySelectionCoroutine(identityAndDeleteRequest, identity, this@IdentitiesFragment).handle()
        }
    }

}
