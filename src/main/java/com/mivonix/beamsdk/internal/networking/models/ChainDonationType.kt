/*
 * Describes one donation option parsed by Gson: mobile display texts, compliance texts,
 * call-to-action labels, a disclosure string and numeric percentage and amount values.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the defaults: empty strings, 0.0 for both numbers and null for id. An explicit
 * JSON null still yields null, so each field stays nullable.
 */
data class ChainDonationType(
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "name")
    val name: String? = "",
    @SerializedName(value = "description_mobile")
    val descriptionMobile: String? = "",
    @SerializedName(value = "header_mobile")
    val headerMobile: String? = "",
    @SerializedName(value = "compliance_cta")
    val complianceCta: String? = "",
    @SerializedName(value = "compliance_description_mobile")
    val complianceDesc: String? = "",
    @SerializedName(value = "choose_cta")
    val chooseCta: String? = "",
    @SerializedName(value = "title_mobile")
    val titleMobile: String? = "",
    @SerializedName(value = "donation_percentage")
    val donationPercent: Double? = 0.0,
    @SerializedName(value = "donation_amount")
    val donationAmt: Double? = 0.0,
    @SerializedName("instacart_disclosure")
    val instacartDisclosure: String? = ""
)
