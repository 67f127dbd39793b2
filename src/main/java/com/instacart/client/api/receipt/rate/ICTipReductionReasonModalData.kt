/*
 * Holds Jackson-mapped content for a modal that asks why a tip was reduced: header texts, a submit
 * label and selectable options. Emptiness is tested by equality with the all-default EMPTY
 * instance.
 */
package com.instacart.client.api.receipt.rate

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICTipReductionReasonModalData(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("subheader") val subheader: String = "",
    @JsonProperty("submit") val submitButtonText: String = "",
    @JsonProperty("options") val options: List<ICOption> = emptyList()
) : Serializable {
    /**
     * Keeps Jackson from treating isEmpty as a boolean property named "empty".
     */
    @JsonIgnore
    fun isEmpty(): Boolean {
        // Uses data-class equality, so any non-default field, such as a single option, makes this
        // non-empty.
        return this == EMPTY
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    data class ICOption(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("value") val value: String = ""
    ) : Serializable {
        /**
         * Computed once at construction; it is true only when value equals "other" exactly, with
         * matching case.
         */
        val isOtherOption: Boolean = value == OTHER_OPTION_VALUE
    }

    companion object {
        private const val OTHER_OPTION_VALUE = "other"

        @JvmField
        val EMPTY = ICTipReductionReasonModalData()
    }
}
