package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.FinancialRecord
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoiceSummary
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class BillingPaymentsTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun onlyPaidInvoicesBecomePaymentsInTheCurrencyPaid() {
        // ListInvoiceSummaries and SearchFinancialRecords results as the services return them.
        val invoices = json.decodeFromString(
            ListSerializer(InvoiceSummary.serializer()),
            """[
              {"InvoiceId":"INV-1","InvoiceType":"INVOICE",
               "BaseCurrencyAmount":{"TotalAmount":"100.00","CurrencyCode":"EUR"},
               "PaymentCurrencyAmount":{"TotalAmount":"108.00","CurrencyCode":"USD"}},
              {"InvoiceId":"INV-2","InvoiceType":"INVOICE",
               "BaseCurrencyAmount":{"TotalAmount":"50.00","CurrencyCode":"USD"}},
              {"InvoiceId":"CM-1","InvoiceType":"CREDIT_MEMO",
               "BaseCurrencyAmount":{"TotalAmount":"5.00","CurrencyCode":"USD"}}
            ]""",
        )
        val records = json.decodeFromString(
            ListSerializer(FinancialRecord.serializer()),
            """[
              {"displayId":"INV-1","settleDate":1735689600,"typeSpecificAttributes":{"invoiceAttributes":{"status":"Paid"}}},
              {"displayId":"INV-2","typeSpecificAttributes":{"invoiceAttributes":{"status":"Unpaid"}}},
              {"displayId":"CM-1","typeSpecificAttributes":{"invoiceAttributes":{"status":"Paid"}}}
            ]""",
        )

        val payments = invoices.toPayments(records)

        val payment = payments.single()
        assertEquals("INV-1", payment.invoiceId)
        assertEquals(108.0, payment.amount, 1e-9)
        assertEquals("USD", payment.currencyCode)
        assertEquals(100.0, payment.baseAmount!!, 1e-9)
        assertEquals("EUR", payment.baseCurrencyCode)
        // The received total is reported in the invoice currency.
        assertEquals("EUR", payment.regionCurrencyCode)
        assertEquals(100.0, receivedPaymentsTotal(payments)!!, 1e-9)
    }
}
