package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillsError
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoicePdfDownloadState
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SectionStatus
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.AccountApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPage
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.BillingApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.CashApplicationApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.InvoicingApi
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.kmpOnStandIn

/**
 * The bill of the current month from the stand-in web services: the summary's total and currency
 * come from the payer of GetBills, and a section whose call fails (no invoice data here) shows its
 * load error instead of failing the whole bill.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingAndCostManagementViewModelTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    private fun startContainer() {
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single { BillingApi() }
                single { InvoicingApi() }
                single { CashApplicationApi() }
                single { AccountApi() }
            })
        }

    }

    /** Of two payers, the signed-in account's own (listed second) is the one shown; its pre-tax charges leave out the taxes. */
    @Test
    fun billSummaryShowsThePayersTotal() = runBlocking {
        File(folder, "GetBills.json").writeText(
            """{"payerMap":{"999988887777":{"amount":{"currencyCode":"USD","amount":1.00}},"111122223333":{"amount":{"currencyCode":"EUR","amount":123.45},
               "serviceProviderList":[{"amount":{"amount":123.45},"taxTypeMap":{"VAT":{"amount":{"amount":23.45}}}}]}}}"""
        )
        startContainer()
        val viewModel = BillingAndCostManagementViewModel()
        viewModel.dispatcher = Dispatchers.IO
        viewModel.loadBillSummary(viewModel.currentPeriod())
        val summary = withTimeout(20_000) { viewModel.summary.first { !it.isLoading && (it.grandTotal != null || it.hasError) } }

        assertEquals(summary.toString(), 123.45, summary.grandTotal!!, 0.001)
        assertEquals("EUR", summary.currencyCode)
        assertEquals(100.0, summary.serviceChargesTotal!!, 0.001)
        assertEquals(SectionStatus.LOAD_ERROR, summary.invoicesStatus)
    }

    @Test
    fun failedGetBillsShowsTheGenericErrorAndABanner() = runBlocking {
        // A GetBills answer that does not decode.
        File(folder, "GetBills.json").writeText("""{"payerMap":"none"}""")
        startContainer()
        val viewModel = BillingAndCostManagementViewModel()
        viewModel.dispatcher = Dispatchers.IO
        val banner = async(Dispatchers.Unconfined) { withTimeout(20_000) { viewModel.bannerMessage.first() } }
        viewModel.loadBillSummary(viewModel.currentPeriod())
        val summary = withTimeout(20_000) { viewModel.summary.first { !it.isLoading && it.hasError } }

        assertEquals(BillsError.GENERIC, summary.errorKind)
        assertTrue(banner.await().isNotEmpty())
    }

    @Test
    fun aMonthWithoutABillShowsTheGenericError() = runBlocking {
        // No GetBills data file: the stand-in answers GetBills 404 ResourceNotFoundException.
        startContainer()
        val viewModel = BillingAndCostManagementViewModel()
        viewModel.dispatcher = Dispatchers.IO
        viewModel.loadBillSummary(BillingPeriod(2019, 4))
        val summary = withTimeout(20_000) { viewModel.summary.first { !it.isLoading && it.hasError } }

        assertEquals(BillsError.GENERIC, summary.errorKind)
    }

    @Test
    fun invoicesAndPaymentsComeFromTheInvoicingAndCashApplicationServices() = runBlocking {
        // ListInvoiceSummaries (Invoicing) and SearchFinancialRecords (cash application gateway):
        // the paid invoice becomes the month's payment.
        File(folder, "GetBills.json").writeText(
            """{"payerMap":{"111122223333":{"amount":{"currencyCode":"USD","amount":100.0}}}}"""
        )
        File(folder, "ListInvoiceSummaries.json").writeText(
            """{"InvoiceSummaries":[{"InvoiceId":"INV-0","InvoiceType":"INVOICE","IssuedDate":1733011200,
               "BaseCurrencyAmount":{"TotalAmount":"50.00","CurrencyCode":"USD"}},
               {"InvoiceId":"INV-1","InvoiceType":"INVOICE","IssuedDate":1735689600,
               "BaseCurrencyAmount":{"TotalAmount":"100.00","CurrencyCode":"USD"}}]}"""
        )
        File(folder, "SearchFinancialRecords.json").writeText(
            """{"financialRecords":[{"displayId":"INV-1","settleDate":1735689600,
               "typeSpecificAttributes":{"invoiceAttributes":{"status":"Paid"}}}]}"""
        )
        startContainer()
        val viewModel = BillingAndCostManagementViewModel()
        viewModel.dispatcher = Dispatchers.IO
        viewModel.loadBillSummary(viewModel.currentPeriod())
        val summary = withTimeout(20_000) { viewModel.summary.first { !it.isLoading && (it.grandTotal != null || it.hasError) } }

        assertEquals(summary.toString(), SectionStatus.OK, summary.invoicesStatus)
        // Newest invoice first; the invoices section totals both invoices.
        assertEquals(listOf("INV-1", "INV-0"), summary.invoices.map { it.invoiceId })
        assertEquals(150.0, summary.scopedInvoicedTotal!!, 0.001)
        assertEquals(listOf("INV-1"), summary.payments.map { it.invoiceId })
        assertEquals(100.0, summary.paymentsReceivedTotal!!, 0.001)
    }

    /** On the first day of a month, last month's bill with its anniversary invoice is issued: its total is the invoiced one. */
    @Test
    fun lastMonthsBillIsIssuedOnTheFirstOfTheNextMonth() = runBlocking {
        File(folder, "GetBills.json").writeText("""{"payerMap":{"111122223333":{"amount":{"currencyCode":"USD","amount":90.0}}}}""")
        File(folder, "ListInvoiceSummaries.json").writeText(
            """{"InvoiceSummaries":[{"InvoiceId":"INV-1","InvoiceType":"INVOICE","BillType":"ANNIVERSARY","IssuedDate":1735689600,
               "BaseCurrencyAmount":{"TotalAmount":"100.00","CurrencyCode":"USD"}}]}"""
        )
        startContainer()
        val viewModel = BillingAndCostManagementViewModel()
        viewModel.dispatcher = Dispatchers.IO
        viewModel.nowMillisOverride = 1735732800000 // 2025-01-01 12:00 UTC
        viewModel.loadBillSummary(BillingPeriod(2024, 12))
        val summary = withTimeout(20_000) { viewModel.summary.first { !it.isLoading && (it.grandTotal != null || it.hasError) } }

        assertEquals(summary.toString(), true to 100.0, summary.isIssued to summary.grandTotal)
    }

    @Test
    fun invoicePdfDownloadHandsOnTheDocumentUrl() = runBlocking {
        // GetInvoicePDF answers a pre-signed document URL, which the Bills page opens.
        File(folder, "GetInvoicePDF.json").writeText(
            """{"InvoicePDF":{"InvoiceId":"INV-1","DocumentUrl":"https://example.com/INV-1.pdf"}}"""
        )
        startContainer()
        val viewModel = BillingAndCostManagementViewModel()
        viewModel.dispatcher = Dispatchers.IO
        var opened: String? = null
        viewModel.downloadInvoicePdf("INV-1") { opened = it }
        idleUntil { opened != null }

        assertEquals("https://example.com/INV-1.pdf", opened)
        assertEquals(InvoicePdfDownloadState.Idle, viewModel.invoicePdfDownloadState.value)
    }

    @Test
    fun periodPickerStartsAtTheAccountsCreatedMonth() = runBlocking {
        // GetAccountInformation (account service, REST JSON at /getAccountInformation).
        File(folder, "getAccountInformation.json").writeText(
            """{"AccountId":"111122223333","AccountName":"alice","AccountCreatedDate":"2019-04-12T10:00:00Z"}"""
        )
        startContainer()
        val viewModel = BillingAndCostManagementViewModel()
        viewModel.dispatcher = Dispatchers.IO
        viewModel.loadAccountCreatedPeriod()

        assertEquals(BillingPeriod(2019, 4), withTimeout(20_000) { viewModel.accountCreatedPeriod.first { it != null } })
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
