/*
 * Holds mobile display text decoded by Gson. Every property has a default, so Kotlin emits a
 * no-arg constructor and missing keys stay empty strings, while an explicit JSON null still yields
 * null.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class Copy(
    @SerializedName("impactTitleMobile")
    val impactTitleMobile: String? = "",
    @SerializedName("impactDescriptionMobile")
    val impactDescriptionMobile: String? = "",
    @SerializedName("impactCtaMobile")
    val impactCtaMobile: String? = "",
    @SerializedName("complianceCtaMobile")
    val complianceCtaMobile: String? = "",
    @SerializedName("complianceDescriptionMobile")
    val complianceDescriptionMobile: String? = "",
    @SerializedName("instacart_disclosure")
    val instacartDisclosure: String? = ""
)
