/*
 * Renders a service screen entirely from the ServiceViewModel's state flows: a loading, error or
 * service page fills a full-size box, and a centered spinner can overlay it while content updates.
 * A confirmation dialog, a modal action dialog and a bottom sheet each show only while their own
 * state is marked visible. User actions go back to the model through refresh, paginate, the
 * dismiss calls and the interaction performer, and the model's next emission recomposes the
 * screen.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Suppress("LongMethod", "LongMethod", "LongParameterList")
@Composable
fun ServiceScreenUI(model: ServiceViewModel) {
    // Each collectAsState keeps a subscription for as long as this composable is in the
    // composition, and any emission recomposes the code that reads that value.
    val uiState by model.uiState.collectAsState()
    val confirmationDialogState by model.confirmationDialogState.collectAsState()
    val modalActionDialogState by model.modalActionDialogState.collectAsState()
    val bottomSheetState by model.bottomSheetState.collectAsState()
    val contentUpdateLoadingState by model.contentUpdateLoadingState.collectAsState()
    val isRefreshing by model.isRefreshing.collectAsState()
    // With skipPartiallyExpanded set to true, the sheet is either fully expanded or hidden. The
    // state is remembered so its animation progress survives recomposition.
    val bottomSheetSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // This is reassigned on every recomposition, so the callback always clears focus through the
    // current composition's focus manager.
    model.interactionPerformer.onDeselectText = {
        focusManager.clearFocus()
    }

    AcmaTheme {
        Scaffold(
            modifier = Modifier,
            contentWindowInsets = WindowInsets(PADDING_NONE)
        ) {
            // Children of this Box are stacked in order, so the update spinner declared after the
            // page draws on top of it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorScheme().material.background)
            ) {
                // uiState is a delegated property and cannot be smart-cast, which is why each
                // branch casts it explicitly.
                when (uiState) {
                    is ServiceUiState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingIndicator()
                        }
                    }

                    is ServiceUiState.Error -> {
                        // Pull-to-refresh is offered on the error and service pages but not during
                        // Loading. Its spinner follows the model's isRefreshing flag, not local
                        // state.
                        PullToRefreshBox(
                            isRefreshing = isRefreshing,
                            onRefresh = { model.refresh() },
                            modifier = Modifier.fillMaxSize()
                        ) {
                            ErrorPageUI(page = (uiState as ServiceUiState.Error).errorPage)
                        }
                    }

                    is ServiceUiState.Service -> {
                        PullToRefreshBox(
                            isRefreshing = isRefreshing,
                            onRefresh = { model.refresh() },
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // Pagination is delegated to model.paginate(); PageUI decides when to
                            // request it.
                            PageUI(
                                page = (uiState as ServiceUiState.Service).page,
                                interactionPerformer = model.interactionPerformer,
                                onPaginationNeeded = {
                                    model.paginate()
                                }
                            )
                        }
                    }
                }

                // This check is independent of uiState, so the spinner can sit over an already
                // displayed page while its content updates.
                if (contentUpdateLoadingState.isUpdating) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicator()
                    }
                }
            }

            // Confirm runs the state's stored action first and then dismisses the dialog. Cancel
            // only dismisses it, so the action does not run.
            if (confirmationDialogState.visible) {
                ConfirmationDialog(
                    title = confirmationDialogState.title,
                    message = confirmationDialogState.message,
                    confirmText = confirmationDialogState.actionTitle,
                    onConfirm = {
                        confirmationDialogState.onConfirm()
                        model.dismissConfirmationDialog()
                    },
                    onCancel = { model.dismissConfirmationDialog() }
                )
            }

            if (modalActionDialogState.visible) {
                // Selecting an option only forwards the intent and optionId to the state's
                // callback. The dialog itself is closed here only through onDismiss.
                ModalActionAlertDialog(
                    items = modalActionDialogState.options,
                    onItemSelected = { intent, optionId ->
                        modalActionDialogState.onOptionSelected(intent, optionId)
                    },
                    onDismiss = { model.dismissModalActionDialog() }
                )
            }

            if (bottomSheetState.visible) {
                ServiceBottomSheet(
                    sheetType = bottomSheetState.type,
                    sheetController = bottomSheetSheetState,
                    onDismiss = {
                        // Hide the sheet first; drop it from the state once it is no longer visible
                        scope.launch { bottomSheetSheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also fires when the hide coroutine is cancelled,
                            // for example by a new launch. The isVisible check clears the model
                            // state only when the sheet has actually finished hiding.
                            if (!bottomSheetSheetState.isVisible) {
                                model.dismissBottomSheet()
                            }
                        }
                    },
                    onCommand = model.interactionPerformer
                )
            }
        }
    }
}
