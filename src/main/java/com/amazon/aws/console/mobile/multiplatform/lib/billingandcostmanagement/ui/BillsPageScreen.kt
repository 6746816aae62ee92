/*
 * Renders the bills screen and routes its user actions to the shared view model. BillsPage wraps
 * the body in the view model's dark-mode override, the theme and pull-to-refresh. BillsPageBody
 * starts banner collection and the one-time loads, and reloads the summary whenever the selected
 * period changes. It shows a full error page for connection, timeout, generic and permission
 * errors, and otherwise shows BillsPageContent. That content reads the view model's flows and
 * draws the title, selectors, summary and payment blocks, plus a tab strip whose selected section
 * picks the card below it. Only the picker-open flag and the selected tab are held locally; most
 * actions log a tap metric before calling the view model.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillsError
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SectionStatus
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ServiceProviderOption
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.displayLabel
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMADropdownMenu
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ErrorPageUI
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.BILLS_SECTION_LIST_MAX_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LocalIsDarkModeOverride
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PAGE_TITLE_FONT_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PAGE_TITLE_LETTER_SPACING
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Full-screen entry point for the bills screen. The dark-mode override from the view model is
 * provided before the theme is built, so isDarkModeEffective() runs inside that provider's scope.
 * Pull-to-refresh calls viewModel.refresh(), and the spinner follows the isRefreshing flow, so the
 * view model must clear it when the reload ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillsPage(
    viewModel: BillingAndCostManagementViewModel,
    onInvoicePdfDownloaded: (String) -> Unit,
    onOpenMore: (consoleUrl: String) -> Unit,
    modifier: Modifier = Modifier,
    presentBanner: (String, String, KMPMessageBannerType) -> Unit = { _, _, _ -> },
) {
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val isDarkModeOverride by viewModel.isDarkModeOverride.collectAsState()
    CompositionLocalProvider(LocalIsDarkModeOverride provides isDarkModeOverride) {
        AcmaTheme(darkTheme = isDarkModeEffective()) {
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { viewModel.refresh() },
                modifier = modifier.fillMaxSize(),
            ) {
                // Passes true so the scrolling column also pads for the navigation bar. Hosts that
                // call BillsPageBody directly get false by default.
                BillsPageBody(
                    viewModel = viewModel,
                    onInvoicePdfDownloaded = onInvoicePdfDownloaded,
                    onOpenMore = onOpenMore,
                    addNavigationBarsPadding = true,
                    presentBanner = presentBanner,
                )
            }
        }
    }
}

/**
 * Keyed on Unit, so collection starts once when this enters composition and is cancelled when it
 * leaves. A later change to viewModel or presentBanner does not restart it. Each message emitted
 * by bannerMessage becomes one error banner, with the localized failure title and the message as
 * body.
 */
@Composable
fun BillsErrorBannerEffect(
    viewModel: BillingAndCostManagementViewModel,
    presentBanner: (String, String, KMPMessageBannerType) -> Unit,
) {
    LaunchedEffect(Unit) {
        viewModel.bannerMessage.collect { message ->
            presentBanner(Strings.OPERATION_FAILED.localized(), message, KMPMessageBannerType.Error)
        }
    }
}

/**
 * Same page without the refresh wrapper, so it can be embedded elsewhere. The caller decides
 * whether navigation bar insets are applied.
 */
@Composable
fun BillsPageBody(
    viewModel: BillingAndCostManagementViewModel,
    onInvoicePdfDownloaded: (String) -> Unit,
    onOpenMore: (consoleUrl: String) -> Unit,
    modifier: Modifier = Modifier,
    addNavigationBarsPadding: Boolean = false,
    presentBanner: (String, String, KMPMessageBannerType) -> Unit = { _, _, _ -> },
) {
    // Registered above the error branch, so banners keep arriving while a full error page is on
    // screen.
    BillsErrorBannerEffect(viewModel, presentBanner)

    // Runs once per entry into composition. It logs the view metric and loads the account creation
    // period, which is the value the period picker is keyed on further down.
    LaunchedEffect(Unit) {
        viewModel.logCountlyViewMetric(ACMAViewName.VIEW_BILLS, feature = ACMAFeature.BILLS)
        viewModel.loadAccountCreatedPeriod()
    }
    val summary by viewModel.summary.collectAsState()
    val selectedPeriod by viewModel.selectedPeriod.collectAsState()
    // Runs on first composition and again on every change of selectedPeriod. Choosing a period in
    // the sheet therefore reloads the summary with no explicit call from the sheet.
    LaunchedEffect(selectedPeriod) {
        viewModel.loadBillSummary(selectedPeriod)
    }

    // NO_CONNECTION, TIMEOUT, GENERIC and PERMISSION each replace the whole page; GENERIC and
    // PERMISSION share the client error page. Any other errorKind value falls through to the
    // normal content. When an error page is shown, BillsPageContent leaves composition and loses
    // its remembered tab and picker state.
    when (summary.errorKind) {
        BillsError.NO_CONNECTION ->
            ErrorPageUI(billsErrorPage(ErrorType.NetworkError))
        BillsError.TIMEOUT ->
            ErrorPageUI(billsErrorPage(ErrorType.Timeout))
        BillsError.GENERIC, BillsError.PERMISSION ->
            ErrorPageUI(billsErrorPage(ErrorType.Client))
        else -> {
            // Modifier order matters here. The background is applied before the scroll, so it
            // fills the viewport rather than only the content. The status bar padding comes after
            // verticalScroll, so it sits inside the scrolled content and scrolls away with it.
            val scrollModifier =
                modifier
                    .fillMaxSize()
                    .background(colorScheme().material.surface)
                    .verticalScroll(rememberScrollState())
                    .statusBarsPadding()
            // The navigation bar padding is appended after the scroll as well, so the last content
            // can scroll clear of the bar.
            Column(if (addNavigationBarsPadding) scrollModifier.navigationBarsPadding() else scrollModifier) {
                BillsPageContent(viewModel, onInvoicePdfDownloaded, onOpenMore)
                Spacer(Modifier.height(PADDING_XXXL))
            }
        }
    }
}

/**
 * Collects summary and selectedPeriod again, even though BillsPageBody also collects them, so this
 * composable reads current values on its own. It also collects the invoice download state and the
 * account creation period.
 */
@Composable
fun BillsPageContent(
    viewModel: BillingAndCostManagementViewModel,
    onInvoicePdfDownloaded: (String) -> Unit,
    onOpenMore: (consoleUrl: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val summary by viewModel.summary.collectAsState()
    val selectedPeriod by viewModel.selectedPeriod.collectAsState()
    val invoicePdfDownloadState by viewModel.invoicePdfDownloadState.collectAsState()
    val accountCreatedPeriod by viewModel.accountCreatedPeriod.collectAsState()
    // Both values live only in this composition and reset to closed and SERVICES whenever the
    // content is removed, for example while an error page is shown.
    var periodPickerOpen by remember { mutableStateOf(false) }
    var selectedSection by remember { mutableStateOf(BillsSection.SERVICES) }

    // Without an explicit payer the notice is shown only when every payer is blocked.
    val selectedPayer = summary.selectedPayer
    // Example with payers [A, B] and blocked [A]: if A is selected the result is true; if B is
    // selected it is false; with no selection it is false, because B is not blocked. An empty
    // blocked set is always false. Since all() is true on an empty list, no payers together with a
    // non-empty blocked set also gives true.
    val isBlockedPayer =
        if (selectedPayer != null) {
            summary.blockedPayers.contains(selectedPayer)
        } else if (summary.blockedPayers.isNotEmpty()) {
            summary.payers.all { payer -> summary.blockedPayers.contains(payer) }
        } else {
            false
        }

    // Taps that reach this column clear focus, so a focused field, such as the search box of the
    // services card, releases focus when the user taps elsewhere.
    val focusManager = LocalFocusManager.current
    Column(
        modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
    ) {
        // On iOS the header gets a larger top inset (PADDING_XL instead of PADDING_M). The end
        // padding is smaller so the overflow icon button sits closer to the edge.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = PADDING_L,
                        top = if (getPlatform() == Platform.IOS) PADDING_XL else PADDING_M,
                        end = PADDING_S,
                        bottom = PADDING_M,
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fill weight takes all the remaining width, so the overflow menu stays at the
            // end. A long title wraps to at most two lines instead of pushing the menu off screen.
            Text(
                text = Strings.BILLS_PAGE_TITLE.localized(),
                modifier =
                    Modifier
                        .weight(WEIGHT_FILL)
                        .semantics { heading() },
                color = colorScheme().material.onSurface,
                fontSize = PAGE_TITLE_FONT_SIZE,
                fontWeight = FontWeight.Bold,
                letterSpacing = PAGE_TITLE_LETTER_SPACING,
                maxLines = 2,
            )
            // Logs the tap, then opens the console page for the currently selected period's year
            // and month.
            BillsOverflowMenu(
                onOpenMore = {
                    viewModel.logTap(ACMATapName.BILLS_OPEN_MORE)
                    onOpenMore(billsConsoleUrl(selectedPeriod))
                },
            )
        }
        // A period tap only opens the local sheet. Provider and payer choices go straight to the
        // view model, which is expected to update summary so the new selection flows back in.
        BillsSelectorRow(
            period = selectedPeriod,
            onPeriodClick = {
                viewModel.logTap(ACMATapName.BILLS_SELECT_PERIOD)
                periodPickerOpen = true
            },
            providers = summary.serviceProviders,
            selectedProviderId = summary.selectedProvider,
            onProviderSelected = { providerId ->
                viewModel.logTap(ACMATapName.BILLS_SELECT_PROVIDER)
                viewModel.selectProvider(providerId)
            },
            payers = summary.payers,
            selectedPayer = summary.selectedPayer,
            onPayerSelected = { payer ->
                viewModel.logTap(ACMATapName.BILLS_SELECT_PAYER)
                viewModel.selectPayer(payer)
            },
        )
        // A blocked payer replaces everything below the selectors, including summary, payments,
        // highlights and tabs.
        if (isBlockedPayer) {
            BlockedPayerNotice()
        } else {
            BillSummarySection(summary)
            // Payments and highlights are not gated on isLoading. Any non-OK status swaps the card
            // for a status note.
            if (summary.paymentsStatus != SectionStatus.OK) {
                SectionStatusNote(summary.paymentsStatus)
            } else {
                PaymentInfoCard(
                    Strings.BILLING_PAYMENT_INFORMATION.localized(),
                    Strings.BILLING_TOTAL_PAYMENTS.localized(),
                    summary.payments,
                    summary.paymentsReceivedTotal,
                    summary.paymentsReceivedCurrencyCode,
                )
            }
            if (summary.highlightsStatus != SectionStatus.OK) {
                SectionStatusNote(summary.highlightsStatus)
            } else {
                BillHighestCostSection(summary)
            }
            // The shimmer stands in for the tabbed section while loading; the condition below
            // hides the tabs in that case.
            if (summary.isLoading) {
                BillsChargesShimmer()
            }

            // Tabs show only after loading finishes, and only when there is no error or the error
            // is an empty period. For example, hasError = true with isEmptyPeriod = true still
            // shows the tabs, so the empty-state text can explain the period.
            // BillsEmptySectionState repeats these same guards.
            if (!summary.isLoading && (!summary.hasError || summary.isEmptyPeriod)) {
                // The order must match BillsSection.entries. The strip is indexed by ordinal and
                // onSelect maps the index back through entries, so reordering one side mislabels
                // tabs, and an extra label would index past entries.
                val sectionLabels =
                    listOf(
                        Strings.BILLING_TAB_SERVICES.localized(),
                        Strings.BILLING_TAB_ACCOUNTS.localized(),
                        Strings.BILLING_TAB_INVOICES.localized(),
                        Strings.BILLING_TAB_SAVINGS.localized(),
                        Strings.BILLING_TAB_TAXES.localized(),
                    )
                BillsSectionTabs(
                    labels = sectionLabels,
                    selectedIndex = selectedSection.ordinal,
                    onSelect = { index ->
                        val section = BillsSection.entries[index]
                        if (section != selectedSection) {
                            // Logs only when the tab actually changes, so re-tapping the current
                            // tab records nothing.
                            viewModel.logTap(ACMATapName.BILLS_SELECT_TAB, section.analyticsDetail.tapDetail)
                        }
                        selectedSection = section
                    },
                )
                when (selectedSection) {
                    BillsSection.SERVICES -> {
                        // Unlike the other sections, services has no status check. A service
                        // counts as expanded when its name is a key in serviceRegions, so the
                        // expand metric is logged only when opening one. The toggle passes the
                        // selected period so any regional detail belongs to that period.
                        ChargesListCard(
                            title = Strings.BILLING_CHARGES_BY_SERVICE.localized(),
                            subtitle = Strings.BILLING_CHARGES_TOTAL_SERVICES.localized(),
                            chargesByTime = summary.chargesByService,
                            currencyCode = summary.currencyCode,
                            serviceRegions = summary.serviceRegions,
                            onToggleService = { serviceName ->
                                val wasExpanded = summary.serviceRegions.containsKey(serviceName)
                                if (!wasExpanded) {
                                    viewModel.logTap(ACMATapName.BILLS_EXPAND_SERVICE, serviceName)
                                }
                                viewModel.toggleServiceExpansion(selectedPeriod, serviceName)
                            },
                            showServiceIcons = true,
                            totalLabel = Strings.BILLING_PRE_TAX_SERVICE_CHARGES.localized(),
                            totalAmount = summary.serviceChargesTotal,
                            searchable = true,
                            onSearch = { viewModel.logTap(ACMATapName.BILLS_SEARCH) },
                        )
                    }
                    // A non-OK accounts status shows a note instead of the list, and the
                    // empty-state text skips it for the same reason.
                    BillsSection.ACCOUNTS -> {
                        if (summary.accountsStatus != SectionStatus.OK) {
                            SectionStatusNote(summary.accountsStatus)
                        } else {
                            // Reuses the charges list with accountServices as the expanded map.
                            // The account id is shown as a secondary label only when it is not
                            // blank.
                            ChargesListCard(
                                title = Strings.BILLING_CHARGES_BY_ACCOUNT.localized(),
                                subtitle = Strings.BILLING_CHARGES_TOTAL_ACCOUNTS.localized(),
                                chargesByTime = summary.chargesByAccount,
                                currencyCode = summary.currencyCode,
                                serviceRegions = summary.accountServices,
                                onToggleService = { accountName ->
                                    val wasExpanded = summary.accountServices.containsKey(accountName)
                                    if (!wasExpanded) {
                                        // Unlike the service and savings cases, this metric
                                        // carries no detail value, so the account name is not
                                        // logged.
                                        viewModel.logTap(ACMATapName.BILLS_EXPAND_ACCOUNT)
                                    }
                                    viewModel.toggleAccountExpansion(selectedPeriod, accountName)
                                },
                                totalLabel = Strings.BILLING_POST_TAX_ACCOUNT_CHARGES.localized(),
                                totalAmount = summary.accountChargesTotal,
                                secondaryLabel = { item -> item.id.takeIf { it.isNotBlank() } },
                            )
                        }
                    }
                    // Invoice downloads go through the view model, which receives the host's
                    // onInvoicePdfDownloaded callback. The card reads the download state from the
                    // separately collected invoicePdfDownloadState flow.
                    BillsSection.INVOICES -> {
                        if (summary.invoicesStatus != SectionStatus.OK) {
                            SectionStatusNote(summary.invoicesStatus)
                        } else {
                            InvoicesCard(
                                title = Strings.BILLING_INVOICES.localized(),
                                subtitle = Strings.BILLING_TOTAL_INVOICES.localized(),
                                invoices = summary.invoices,
                                currencyCode = summary.currencyCode,
                                downloadLabel = Strings.BILLING_DOWNLOAD_INVOICE.localized(),
                                onDownloadInvoice = { id ->
                                    viewModel.downloadInvoicePdf(id, onInvoicePdfDownloaded)
                                },
                                downloadState = invoicePdfDownloadState,
                                totalLabel = Strings.BILLING_INVOICES_TOTAL.localized(),
                                totalAmount = summary.scopedInvoicedTotal,
                            )
                            // Appears only for bills with tax invoices. It opens the same period
                            // console page as the overflow menu, but under its own tap metric.
                            if (summary.hasTaxInvoices) {
                                TaxesConsoleLinkCard(
                                    title = Strings.BILLING_TAX_INVOICES.localized(),
                                    summary = Strings.BILLING_TAX_INVOICES_CONSOLE_BODY.localized(),
                                    buttonLabel = Strings.BILLING_TAXES_OPEN_CONSOLE.localized(),
                                    onOpenConsole = {
                                        viewModel.logTap(ACMATapName.BILLS_OPEN_TAX_INVOICES_CONSOLE)
                                        onOpenMore(billsConsoleUrl(selectedPeriod))
                                    },
                                )
                            }
                        }
                    }
                    // The savings toggle is called without the period, unlike services and
                    // accounts. Expansion is keyed on the id found in savingsServices.
                    BillsSection.SAVINGS -> {
                        if (summary.savingsStatus != SectionStatus.OK) {
                            SectionStatusNote(summary.savingsStatus)
                        } else {
                            ChargesListCard(
                                title = Strings.BILLING_SAVINGS.localized(),
                                subtitle = Strings.BILLING_SAVINGS_TYPES.localized(),
                                chargesByTime = summary.savings,
                                currencyCode = summary.currencyCode,
                                serviceRegions = summary.savingsServices,
                                onToggleService = { serviceId ->
                                    if (!summary.savingsServices.containsKey(serviceId)) {
                                        viewModel.logTap(ACMATapName.BILLS_EXPAND_SAVINGS, serviceId)
                                    }
                                    viewModel.toggleSavingsExpansion(serviceId)
                                },
                                totalLabel = Strings.BILLING_SAVINGS_TOTAL.localized(),
                                totalAmount = summary.savingsTotal,
                            )
                        }
                    }
                    // The taxes tab has no status or data of its own and always shows the console
                    // link card. isBillsSectionEmpty reports TAXES as never empty.
                    BillsSection.TAXES ->
                        TaxesConsoleLinkCard(
                            title = Strings.BILLING_TAXES.localized(),
                            summary = Strings.BILLING_TAXES_CONSOLE_BODY.localized(),
                            buttonLabel = Strings.BILLING_TAXES_OPEN_CONSOLE.localized(),
                            onOpenConsole = {
                                viewModel.logTap(ACMATapName.BILLS_OPEN_TAXES_CONSOLE)
                                onOpenMore(billsConsoleUrl(selectedPeriod))
                            },
                        )
                }

                // Placed after the section card, so the empty-state text, when shown, appears
                // beneath the card's header and totals.
                BillsEmptySectionState(summary = summary, section = selectedSection)
            }
        }
    }

    // Selecting a period updates the view model and closes the sheet. The resulting change of
    // selectedPeriod makes BillsPageBody's effect reload the summary. Dismissing without a choice
    // only closes the sheet.
    if (periodPickerOpen) {
        // Keyed on the account creation period so the offered periods are rebuilt when it changes.
        key(accountCreatedPeriod) {
            PeriodPickerSheet(
                periods = viewModel.availablePeriods(),
                selected = selectedPeriod,
                onSelect = { period ->
                    viewModel.selectPeriod(period)
                    periodPickerOpen = false
                },
                onDismiss = { periodPickerOpen = false },
            )
        }
    }
}

/**
 * Shows the "section empty" line only when nothing else already explains the gap. For example, an
 * empty invoice list with invoicesStatus OK shows the text. The same list with a non-OK status
 * returns early, because a status note is already on screen.
 */
@Composable
private fun BillsEmptySectionState(
    summary: BillSummaryUiState,
    section: BillsSection,
) {
    // Same guard as the tab condition in BillsPageContent: no text while loading, or for an error
    // that is not an empty period.
    if (summary.isLoading) return
    if (summary.hasError && !summary.isEmptyPeriod) return

    // Only accounts, invoices and savings carry a status. Services and taxes count as OK here.
    val status =
        when (section) {
            BillsSection.ACCOUNTS -> summary.accountsStatus
            BillsSection.INVOICES -> summary.invoicesStatus
            BillsSection.SAVINGS -> summary.savingsStatus
            else -> SectionStatus.OK
        }
    if (status != SectionStatus.OK) return

    if (!isBillsSectionEmpty(summary, section)) return

    Text(
        text = Strings.BILLING_SECTION_EMPTY.localized(),
        style = ACMATypography.bodyMedium,
        color = colorScheme().material.onSurfaceVariant,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = PADDING_XL,
                    top = PADDING_XL,
                    end = PADDING_L,
                    bottom = PADDING_XL,
                ),
    )
}

/**
 * Segmented tab strip. selectableGroup plus Role.Tab and the selected state let accessibility
 * services read it as tabs. indication = null removes the press ripple, and the selected tab
 * instead gets a shadow and a surface background.
 */
@Composable
private fun BillsSectionTabs(
    labels: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = PADDING_L, top = PADDING_M, end = PADDING_L, bottom = PADDING_NONE)
                .clip(RoundedCornerShape(CORNER_RADIUS_M))
                .background(colorScheme().material.surfaceVariant)
                .selectableGroup()
                .padding(PADDING_XS),
        horizontalArrangement = Arrangement.spacedBy(PADDING_XS),
    ) {
        labels.forEachIndexed { index, label ->
            val isSelected = index == selectedIndex
            val shape = RoundedCornerShape(PADDING_M)
            // remember inside the loop is tied to call position, so each index keeps its own
            // interaction source while the label count stays fixed.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier =
                    Modifier
                        .weight(WEIGHT_FILL)
                        .then(
                            if (isSelected) {
                                Modifier
                                    .shadow(PADDING_XXS, shape)
                                    .background(colorScheme().material.surface, shape)
                            } else {
                                Modifier.clip(shape)
                            },
                        ).selectable(
                            selected = isSelected,
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true,
                            role = Role.Tab,
                            onClick = { onSelect(index) },
                        ).padding(horizontal = PADDING_XS, vertical = PADDING_M),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = label,
                    color = if (isSelected) colorScheme().material.onSurface else colorScheme().material.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ACMATypography.labelLarge,
                )
            }
        }
    }
}

/**
 * The period field is always shown. The provider appears as a dropdown when there are two or more,
 * as read-only text when there is exactly one, and not at all when there are none. The payer
 * dropdown appears only for more than one payer.
 */
@Composable
private fun BillsSelectorRow(
    period: BillingPeriod,
    onPeriodClick: () -> Unit,
    providers: List<ServiceProviderOption>,
    selectedProviderId: String?,
    onProviderSelected: (String) -> Unit,
    payers: List<String>,
    selectedPayer: String?,
    onPayerSelected: (String) -> Unit,
) {
    val showPayerDropdown = payers.size > 1
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        SelectorField(
            label = Strings.BILLING_PERIOD.localized(),
            value = period.displayLabel(),
            onClick = onPeriodClick,
            modifier = Modifier.fillMaxWidth(),
        )
        if (providers.size > 1) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(PADDING_XS),
            ) {
                Text(
                    text = Strings.BILLING_SERVICE_PROVIDER.localized(),
                    color = colorScheme().material.onSurfaceVariant,
                    style = ACMATypography.labelMedium,
                )
                // Falls back to the first provider when the selected id is null or not in the
                // list. This only affects what is displayed; onProviderSelected is not called.
                val selectedOption = providers.firstOrNull { it.id == selectedProviderId } ?: providers.first()
                ACMADropdownMenu(
                    selectedOption,
                    providers,
                    { option: ServiceProviderOption -> onProviderSelected(option.id) },
                    { option: ServiceProviderOption -> option.name },
                    Modifier.fillMaxWidth(),
                    false,
                    colorScheme().material.secondaryContainer,
                    colorScheme().material.onSecondaryContainer,
                    ACMATypography.bodyMedium,
                    PaddingValues(horizontal = PADDING_M, vertical = PADDING_M),
                )
            }
        } else if (providers.size == 1) {
            SelectorValue(
                label = Strings.BILLING_SERVICE_PROVIDER.localized(),
                value = providers.first().name,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (showPayerDropdown) {
            PayerDropdown(
                payers = payers,
                selectedPayer = selectedPayer,
                onSelected = onPayerSelected,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Three-dot menu with a single item. Choosing it closes the menu first and then calls onOpenMore;
 * the icons carry no content description.
 */
@Composable
private fun BillsOverflowMenu(
    onOpenMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        IconButton(onClick = { expanded = true }) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = null,
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(colorScheme().material.surfaceBright),
        ) {
            DropdownMenuItem(
                text = { Text(text = Strings.BILLING_TAXES_OPEN_CONSOLE.localized()) },
                onClick = {
                    expanded = false
                    onOpenMore()
                },
                trailingIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                        contentDescription = null,
                    )
                },
            )
        }
    }
}

/**
 * With no selected payer, the first payer is shown and checked. Choosing the already-selected
 * payer only closes the menu and does not call onSelected.
 */
@Composable
private fun PayerDropdown(
    payers: List<String>,
    selectedPayer: String?,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    val currentPayer = selectedPayer ?: payers.firstOrNull()

    Box(modifier) {
        SelectorField(
            label = Strings.BILLING_PAYER_ACCOUNT.localized(),
            value = currentPayer ?: "",
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth(),
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(colorScheme().material.surfaceBright),
        ) {
            payers.forEach { payer ->
                val isSelected = payer == currentPayer
                DropdownMenuItem(
                    text = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Selected rows show a check icon plus a gap. Other rows use a single
                            // spacer in place of both, so the payer names start on a common
                            // indent.
                            if (isSelected) {
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(PADDING_L),
                                    tint = colorScheme().material.onSecondaryContainer,
                                )
                                Spacer(Modifier.width(PADDING_M))
                            } else {
                                Spacer(Modifier.width(PADDING_XL))
                            }
                            Text(
                                text = payer,
                                color = colorScheme().material.onSurface,
                                style = ACMATypography.bodyLarge,
                            )
                        }
                    },
                    onClick = {
                        if (!isSelected) {
                            onSelected(payer)
                        }
                        expanded = false
                    },
                    modifier = Modifier.semantics { selected = isSelected },
                )
            }
        }
    }
}

/**
 * skipPartiallyExpanded opens the sheet fully in one step. The list is capped at
 * BILLS_SECTION_LIST_MAX_HEIGHT and scrolls past that. The current period is tinted primary. The
 * sheet does not close itself on a choice; the caller's onSelect does that.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PeriodPickerSheet(
    periods: List<BillingPeriod>,
    selected: BillingPeriod,
    onSelect: (BillingPeriod) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colorScheme().material.surface,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(bottom = PADDING_XXL),
        ) {
            Text(
                text = Strings.BILLING_PERIOD.localized(),
                modifier = Modifier.padding(horizontal = PADDING_L, vertical = PADDING_M),
                color = colorScheme().material.onSurface,
                style = ACMATypography.titleLarge,
            )
            HorizontalDivider(color = colorScheme().material.outlineVariant)
            LazyColumn(modifier = Modifier.heightIn(max = BILLS_SECTION_LIST_MAX_HEIGHT)) {
                items(periods) { item ->
                    Text(
                        text = item.displayLabel(),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(item) }
                                .padding(horizontal = PADDING_L, vertical = PADDING_S),
                        color = if (item == selected) colorScheme().material.primary else colorScheme().material.onSurface,
                    )
                }
            }
        }
    }
}

/**
 * Tappable label/value pair with a trailing expand icon. Its semantics merge both texts into one
 * description such as "label: value" with a button role, so screen readers announce it as one
 * control. The icon is decorative.
 */
@Composable
private fun SelectorField(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(CORNER_RADIUS_M))
                .clickable(onClick = onClick)
                .semantics {
                    contentDescription = "$label: $value"
                    role = Role.Button
                }.padding(vertical = PADDING_M),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
    ) {
        Text(text = label, color = colorScheme().material.onSurfaceVariant, style = ACMATypography.labelMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(PADDING_S)) {
            // weight with fill = false lets a long value shrink and wrap so the icon stays
            // visible, while a short value keeps its own width and the icon sits right after it.
            Text(
                text = value,
                modifier = Modifier.weight(WEIGHT_FILL, fill = false),
                color = colorScheme().material.onSurface,
                style = ACMATypography.titleMedium,
            )
            Icon(
                imageVector = Icons.Filled.ExpandMore,
                contentDescription = null,
                tint = colorScheme().material.primary,
            )
        }
    }
}

/**
 * Read-only counterpart of SelectorField, used when there is nothing to choose. It has the same
 * combined description but no click or role.
 */
@Composable
private fun SelectorValue(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .semantics { contentDescription = "$label: $value" }
                .padding(vertical = PADDING_M),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
    ) {
        Text(text = label, color = colorScheme().material.onSurfaceVariant, style = ACMATypography.labelMedium)
        Text(text = value, color = colorScheme().material.onSurface, style = ACMATypography.titleMedium)
    }
}

/**
 * Checks only the list backing each tab. TAXES returns false, so its tab never shows the
 * empty-state text.
 */
private fun isBillsSectionEmpty(summary: BillSummaryUiState, section: BillsSection): Boolean =
    when (section) {
        BillsSection.SERVICES -> summary.chargesByService.isEmpty()
        BillsSection.ACCOUNTS -> summary.chargesByAccount.isEmpty()
        BillsSection.INVOICES -> summary.invoices.isEmpty()
        BillsSection.SAVINGS -> summary.savings.isEmpty()
        BillsSection.TAXES -> false
    }

/**
 * Builds the billing console bills page address for the period. The period's year and month are
 * inserted by plain string interpolation, and the region is fixed in the address.
 */
private fun billsConsoleUrl(period: BillingPeriod): String =
    "https://us-east-1.console.aws.amazon.com/billing/home?region=us-east-1#/bills?year=${period.year}&month=${period.month}"

/**
 * Timeout and NetworkError get their own title and subtitle. Every other type, including the
 * Client type used for generic and permission errors, gets the generic texts. The type is passed
 * through so ErrorPageUI can style the page by it.
 */
private fun billsErrorPage(errorType: ErrorType) =
    ErrorPage(
        title =
            when (errorType) {
                ErrorType.Timeout -> Strings.COST_PAGE_ERROR_TIMEOUT_TITLE.localized()
                ErrorType.NetworkError -> Strings.COST_PAGE_ERROR_NETWORK_TITLE.localized()
                else -> Strings.COST_PAGE_ERROR_GENERIC_TITLE.localized()
            },
        description =
            when (errorType) {
                ErrorType.Timeout -> Strings.COST_PAGE_ERROR_TIMEOUT_SUBTITLE.localized()
                ErrorType.NetworkError -> Strings.COST_PAGE_ERROR_NETWORK_SUBTITLE.localized()
                else -> Strings.COST_PAGE_ERROR_GENERIC_SUBTITLE.localized()
            },
        type = errorType,
    )
