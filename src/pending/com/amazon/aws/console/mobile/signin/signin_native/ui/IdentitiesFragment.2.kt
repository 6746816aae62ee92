package com.amazon.aws.console.mobile.signin.signin_native.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsKind
import analytics.AnalyticsScreen
import analytics.AnalyticsSource
import analytics.AnalyticsTracker
import analytics.AnalyticsView
import analytics.MetricsLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import appmessage.AppMessageViewModel
import biometrics.BiometricsManager
import biometrics.BiometricsState
import biometrics.SignInUseCase
import com.amazon.aws.console.mobile.base_ui.BaseFragment
import com.amazon.aws.console.mobile.base_ui.IdentityTouchCallback
import com.amazon.aws.console.mobile.base_ui.ToolbarStyle
import com.amazon.aws.console.mobile.base_ui.recycler_view.ListDelegateAdapter
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.views.ListDividerDecoration
import common.AppDispatchers
import common.FeatureGate
import databinding.FragmentIdentitiesBinding
import extensions.HideKeyboard
import extensions.launchInBackground
import identities.IdentitiesStore
import identities.IdentitiesViewModel
import identities.IdentityListViewModel
import identitylist.IdentityDeleteRequester
import identitylist.IdentityListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentityListContent
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.IdentityRepository
import resources.R
import roles.LoginViewModel
import roles.RolesViewModel
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitySelectionContent
import session.SessionStore
import signin.SignInViewModel
import java.util.ArrayList

class IdentitiesFragment : BaseFragment(), IdentityDeleteRequester {
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both view models are obtained from the host activity's ViewModelStore, so they outlive
        // this fragment's view and are shared with anything else scoped to the same activity.
        val identitiesActivity = activity ?: throw Exception("Activity did not provide IdentitiesViewModel")
        this.identitiesViewModel =
            ViewModelProvider(identitiesActivity, SavedStateViewModelFactory(identitiesActivity.application, identitiesActivity))
                .get(IdentitiesViewModel::class.java)
        val rolesActivity = activity ?: throw Exception("Activity did not provide RolesViewModel")
        legacyRolesViewModel =
            ViewModelProvider(rolesActivity, SavedStateViewModelFactory(rolesActivity.application, rolesActivity))
                .get(RolesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIdentitiesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding stops the RecyclerView from keeping
        // the adapter and its listener alive after the view is gone.
        binding.recyclerView.adapter = null
        identityAdapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        this.deleteDialog?.dismiss()
        this.biometricsPromptDialog?.dismiss()
        this.biometricsPromptDialog = null
        this.roleDialog?.dismiss()
        this.roleDialog = null
        this.identityAdapter?.notifyDataSetChanged()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        updateBiometricsIconView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        N()

        val identitiesViewModel: IdentitiesViewModel = identitiesViewModel
        val sharedViewModel: IdentitiesStore = sharedViewModel

        // This runs before any observer is registered below, so observers added later see only
        // what is emitted from here on.
        sharedViewModel.getSelectedIdentity().call()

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

        sharedViewModel.requestedSignInType.observe(viewLifecycleOwner) { identityType -> startSignIn(identityType) }

        // Refreshing is requested only after the observers above are in place, so the resulting
        // updates reach them.
        identitiesViewModel.setRefreshing(true)

        binding.viewBiometricsEnable.setOnClickListener(::onBiometricsEnableClicked)

        binding.signInAsDifferent.setOnClickListener(::onSignInAsDifferentIdentityClicked)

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

        // The list starts empty; rows come from later adapter updates, not from this constructor.
        val adapter = ListDelegateAdapter<Pair<Identity, Int>>(emptyList())
        identityAdapter = adapter
        adapter.setListener(IdentityListener(this))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = identityAdapter
        binding.recyclerView.addItemDecoration(ListDividerDecoration(activity as Context))

        // Swiping a row asks for deletion confirmation instead of removing the row at once. If the
        // swiped position has no Identity, an UnexpectedBehaviorException is thrown rather than
        // the swipe being ignored.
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

        FeatureGate.whenEnabled {
            val viewBinding = binding
            this.identitiesViewModel.identities.observe(viewLifecycleOwner) { identities ->
                updateListVisibility(viewBinding, identities)
                logIdentityAndRoles(identities)
            }
        }
        FeatureGate.whenDisabled {
            val viewBinding = binding
            this.identitiesViewModel.identities.observe(viewLifecycleOwner) { identities ->
                updateListVisibility(viewBinding, identities)
                logIdentityAndRoles(identities)
            }
        }

        biometricsManager.biometricsState().observe(viewLifecycleOwner) { state ->
            updateBiometricsIconView()
            identityListViewModel.onBiometricsStateChanged(state)
        }
        binding.roleSignIn.setOnClickListener(::onRoleSignInClicked)

        // Identity selection is switched off while the fetch below is in progress.
        identitySelectionViewModel.setEnabled(false)

        fetchAppMessage()
        identitySelectionViewModel.fetch()

        activity?.let { HideKeyboard.hide(it) }

        // The sign-in indicator depends on two loading sources, so it is recalculated whenever
        // either one changes.
        sharedViewModel.getLoading().observe(viewLifecycleOwner) { updateSignInButtonVisibility() }
        roleSessionViewModel.loading().observe(viewLifecycleOwner) { updateSignInButtonVisibility() }
    }

    private fun fetchAppMessage() {
        // The empty handler swallows any failure while loading the app message, so the screen
        // still works without one.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            appMessageViewModel.loadAppMessage()
        }
    }

    private lateinit var identitiesViewModel: IdentitiesViewModel

    private lateinit var legacyRolesViewModel: RolesViewModel

    private var identityAdapter: ListDelegateAdapter<Pair<Identity, Int>>? = null

    private val signInUseCase: SignInUseCase by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    private var roleDialog: AlertDialog? = null

    private var biometricsPromptDialog: AlertDialog? = null

    private var deleteDialog: AlertDialog? = null

    private val appMessageViewModel: AppMessageViewModel by viewModels()

    private val sharedViewModel: IdentitiesStore by inject()

    private val identityStore: SessionStore by inject()

    private var _binding: FragmentIdentitiesBinding? = null

    // Falls back to a fresh, unattached inflation while no view exists
    private val binding: FragmentIdentitiesBinding
        get() = _binding ?: FragmentIdentitiesBinding.inflate(LayoutInflater.from(requireContext()))

    private val identitySelectionViewModel: IdentityRepository by inject()

    private val biometricsManager: BiometricsManager by inject()

    private val roleSessionViewModel: LoginViewModel by viewModels()

    private val signInViewModel: SignInViewModel by viewModels()

    private val metricsLogger: MetricsLogger by inject()

    private val identityListViewModel: IdentityListViewModel by viewModel()

    /**
     * An empty list shows the empty-state sign-in content and records a sign-in screen view.
     * Otherwise the list is shown and an identities screen view is recorded. INVISIBLE keeps the
     * hidden view's layout space.
     */
    private fun updateListVisibility(it: FragmentIdentitiesBinding, identities: List<Identity>) {
        if (identities.isEmpty()) {
            it.emptyState.visibility = View.VISIBLE
            binding.listContainer.visibility = View.INVISIBLE
            analyticsTracker.track(AnalyticsScreen.screenView(AnalyticsView.VIEW_SIGN_IN))

        } else {
            it.emptyState.visibility = View.INVISIBLE
            binding.listContainer.visibility = View.VISIBLE
            // This is called only after the list container becomes visible, because the biometrics
            // icon check returns early while the list is hidden.
            updateBiometricsIconView()
            analyticsTracker.track(AnalyticsScreen.screenView(AnalyticsView.VIEW_IDENTITIES))
        }
    }

    private fun logIdentityAndRoles(identities: List<Identity>) {
        metricsLogger.log(
            AnalyticsEvent(
                "id_count",
                value = identities.size.toString())
        )

        val federatedIdentities = ArrayList<Identity>()
        identities.forEach {
            // Only IAM and Federated identities count here; roles are loaded only when at least
            // one such identity exists.
            if (it.type == IdentityType.IAM || it.type == IdentityType.Federated)
                federatedIdentities.add(it)
        }
        if (federatedIdentities.isNotEmpty()) {
            // Failures while loading roles are swallowed, so metrics logging never disrupts the
            // screen.
            launch(CoroutineExceptionHandler { _, _ -> }) {
                legacyRolesViewModel
                    .loadRoles()
                    .observe(viewLifecycleOwner) {
                        LogIdentityAndRoles.run(this@IdentitiesFragment, federatedIdentities)
                    }
            }
        }
    }

    private fun onBiometricsEnableClicked(view: View) {
        launch(AppDispatchers.main) {
            BiometricsOnboarding.run(this@IdentitiesFragment)
        }
    }

    private fun onSignInAsDifferentIdentityClicked(view: View) {
        analyticsTracker.track(
            AnalyticsScreen.action(
                analyticsSource = AnalyticsSource.SIGNIN_AS_DIFFERENT_IDENTITY,
                analyticsKind = AnalyticsKind.SIGNIN,
                screen = AnalyticsView.VIEW_IDENTITIES.value,
                identityType = identitySelectionViewModel.identity().value?.type.toString()
            )
        )
        startSignIn(IdentityType.Unknown)
    }

    private fun onRoleSignInClicked(view: View) {
        // A click that arrives while the fragment is detached from its activity is ignored.
        if (activity == null) return

        launch(AppDispatchers.main) {
            SignInRoles.run(this@IdentitiesFragment)
        }
    }

    private fun showSignInOptionsDialog(c: Context) {
        // Loading is cleared before the options dialog appears, so no progress state stays up
        // behind it.
        sharedViewModel.setLoading(false)
        val dialogOptions = sharedViewModel.signInOptions()
        val options = dialogOptions.map { getString(it) }
        val dialog = AlertDialog
            .Builder(c)
            .setTitle(R.string.select_identity_type)
            .setItems(options.toTypedArray()) { d, i ->
                d.dismiss()
                // Indexes outside the options list are ignored after the dialog is dismissed.
                if (i < 0 || i >= options.size) return@setItems
                // The option is matched by its displayed string, so it must use the same resources
                // that produced the options. Any option other than root or federated does nothing.
                when (options[i]) {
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
        toolbarHost().setToolbarStyle(ToolbarStyle.Dark)
    }

    private fun showDeleteDialog(identity: Identity, position: Int) {
        // The message variant depends on whether the identity has a device identity ARN.
        var msg = identity.deviceIdentityArn?.let {
            getString(R.string.identity_delete_message)
        } ?: run {
            getString(R.string.identity_delete_message_without_login)
        }
        // With a name, "%%" is replaced by it, e.g. Delete "%%"? becomes Delete "dev"? for the
        // name dev. Without a name, the quoted placeholder is removed entirely, giving Delete ?.
        msg = identity.name?.let {
            msg.replace("%%", it)
        } ?: run {
            msg.replace("\"%%\"", "")
        }
        // The dialog cannot be cancelled, so it closes only through one of its buttons.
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

    private fun startSignIn(type: IdentityType?) {
        roleSessionViewModel.reset()
        launch(AppDispatchers.main) {
            signInUseCase.prepare(requireContext(), biometricsManager, analyticsTracker)
            // The biometrics state is read only after prepare has finished, so the branch below
            // sees the prepared value.
            val authResult = biometricsManager.biometricsState().value
            when {
                // Just sign in with the selected method
                authResult != BiometricsState.Uninitialized -> {
                    signInForType(type)
                }
                // Biometrics state is still uninitialized -- offer to enable it, then sign in
                else -> {
                    biometricsPromptDialog = biometricsManager.showEnablePrompt(
                        context = requireContext(),
                        text = getString(R.string.message_enable_biometrics),
                        onDecline = {},
                        onAccept = {
                            signInForType(type)
                        }
                    )
                }
            }
        }
    }

    private fun signInForType(s: IdentityType?) {
        // Loading is cleared before branching, so each path starts from a non-loading state.
        sharedViewModel.setLoading(false)
        when (s) {
            IdentityType.Root, IdentityType.IAM, IdentityType.Federated -> {
                sharedViewModel.signInWith(s)
            }

            IdentityType.Role -> {
                // A role type only logs an error and starts no sign-in.
                AppLogger.logError(UnexpectedBehaviorException("Calling sign in with role"))
            }

            // An unknown or missing type lets the user pick the identity type from a dialog.
            IdentityType.Unknown, null -> {
                showSignInOptionsDialog(requireContext())
            }

            else -> {}
        }

        launchInBackground {
            // A null type is recorded as Unknown. The event value is the enum ordinal, so
            // reordering IdentityType changes the numbers that are recorded.
            val event = AnalyticsEvent("a_a_add", (s ?: IdentityType.Unknown).ordinal, identityStore.sessionId())
            analyticsTracker.trackEvent(event)
        }
    }

    private fun updateBiometricsIconView() {
        // Only while the identity list is showing
        if (binding.listContainer.visibility != View.VISIBLE) return

        // The icon is shown only when onboarding is allowed. It is hidden when biometrics are
        // already enabled and checkCapability returns 0. In every other case it is shown and
        // logged.
        if (biometricsManager.canShowOnboarding()) {
            activity?.let { act ->
                launch(AppDispatchers.main) {
                    if (biometricsManager.biometricsState()
                        .value == BiometricsState.Enable
                    ) {
                        if (biometricsManager.checkCapability(act) == 0) {
                            binding.viewBiometricsEnable.visibility = View.GONE
                            return@launch
                        }
                    }

                    binding.viewBiometricsEnable.visibility = View.VISIBLE

                    metricsLogger.log(
                        AnalyticsEvent("ui_bio_en_onboard_icon_shown")
                    )
                }
            }
        }
    }

    fun replaceIdentityInList(
        identity: Identity,
        list: MutableList<Pair<Identity, Int>>,
        position: Int = 0
    ): List<Pair<Identity, Int>> {
        // Every pair holding an equal identity is removed first, so the identity appears once. It
        // is then appended at the end with the given value as its second component. The same
        // mutable list is returned, not a copy.
        list.removeIf { return@removeIf it.first == identity }
        list.add(Pair(identity, position))
        return list
    }

    private fun updateSignInButtonVisibility() {
        // The sign-in indicator stays visible while either store reports loading. Null counts as
        // not loading.
        val shouldBeVisible = sharedViewModel.getLoading().value == true
                || roleSessionViewModel.loading().value == true
        binding.signIn.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    companion object

    override fun onIdentityAction(identityAndDeleteRequest: Pair<Identity, Boolean>, position: Int) {
        val identity = identityAndDeleteRequest.first
        analyticsTracker.track(
            AnalyticsScreen.action(
                analyticsSource = AnalyticsSource.IDENTITY,
                analyticsKind = AnalyticsKind.SIGNIN,
                screen = AnalyticsView.VIEW_IDENTITIES.value,
                iteration = (position + 1).toString(),
                identityType = identity.type.toString()
            )
        )

        launch(AppDispatchers.main) {
            IdentityDelete.run(identityAndDeleteRequest, identity, this@IdentitiesFragment)
        }
    }

}
