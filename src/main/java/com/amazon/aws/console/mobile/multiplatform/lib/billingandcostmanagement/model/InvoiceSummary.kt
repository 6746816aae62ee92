/*
 * Holds one invoice summary decoded with kotlinx.serialization, mapping each property to a
 * capitalized JSON key. Every property is nullable and defaults to null, so a payload that omits
 * any key still decodes. The billing period, both currency amounts and the entity decode through
 * their own serializable types.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Issued and due dates are plain Doubles, kept as given with no conversion to a date type.
 */
@Serializable
data class InvoiceSummary(
    @SerialName("InvoiceId")
    val invoiceId: String? = null,
    @SerialName("AccountId")
    val accountId: String? = null,
    @SerialName("IssuedDate")
    val issuedDate: Double? = null,
    @SerialName("DueDate")
    val dueDate: Double? = null,
    @SerialName("InvoiceType")
    val invoiceType: String? = null,
    @SerialName("BillingPeriod")
    val billingPeriod: InvoiceBillingPeriod? = null,
    @SerialName("BillType")
    val billType: String? = null,
    @SerialName("EinvoiceDeliveryStatus")
    val einvoiceDeliveryStatus: String? = null,
    @SerialName("TaxAuthorityStatus")
    val taxAuthorityStatus: String? = null,
    @SerialName("BaseCurrencyAmount")
    val baseCurrencyAmount: InvoiceCurrencyAmount? = null,
    @SerialName("PaymentCurrencyAmount")
    val paymentCurrencyAmount: InvoiceCurrencyAmount? = null,
    @SerialName("CommercialInvoiceId")
    val commercialInvoiceId: String? = null,
    @SerialName("ReceiverRole")
    val receiverRole: String? = null,
    @SerialName("Entity")
    val entity: InvoiceEntity? = null,
)
