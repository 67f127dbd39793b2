/*
 * Models one checkout payment method read from JSON, with defaults for absent keys, and carries
 * tracking data for ICTrackable. Its two getters read from the nested ICV3CreditCard. The
 * companion holds category constants, which ICV3PaymentCategory also uses, and a prebuilt Google
 * Pay method.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import java.math.BigDecimal

data class ICV3PaymentMethod(
    @JsonProperty("type")
    val type: String = "",
    @JsonProperty("categories")
    val categories: List<String> = listOf(),
    @JsonProperty("data")
    val data: ICV3CreditCard = ICV3CreditCard.EMPTY,
    @JsonProperty("split_tender_attributes")
    val splitTenderAttributes: SplitTenderAttributes? = null,
    @JsonProperty
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICTrackable {

    /**
     * JsonIgnore stops Jackson from writing these get/is functions out as extra properties.
     */
    @JsonIgnore
    fun getFirstLine(): String = data.firstLine

    @JsonIgnore
    fun isGooglePay(): Boolean = data.isGooglePay

    companion object {
        const val CATEGORY_CREDIT_CARD = "credit_card"
        const val CATEGORY_HSA_OR_FSA = "hsa_or_fsa"
        const val CATEGORY_EBT = "ebt"
        const val TYPE_PAYPAL = "paypal"

        /**
         * Built in code rather than parsed. Its card data sets only type and label, so every other
         * field keeps the ICV3CreditCard defaults.
         */
        val GOOGLE_PAY = ICV3PaymentMethod(
            type = "google_pay",
            categories = listOf(CATEGORY_CREDIT_CARD),
            data = ICV3CreditCard(
                type = "google_pay",
                label = "AndroidPay"
            )
        )
    }

    /**
     * Present only when the server sends split_tender_attributes. If it is sent without
     * split_amount, the amount is zero.
     */
    data class SplitTenderAttributes(
        @JsonProperty("split_amount")
        val amount: BigDecimal = BigDecimal.ZERO,
        @JsonProperty("header")
        val header: String = "",
        @JsonProperty("edit_label_action")
        val editAction: ICLabelledAction = ICLabelledAction.EMPTY
    )
}
