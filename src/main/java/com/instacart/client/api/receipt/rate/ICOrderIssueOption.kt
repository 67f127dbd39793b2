/*
 * Describes one order-issue choice read from JSON, with defaults for every missing field, and it
 * can nest more choices in issueOtherOptions. The type string is matched against the constants to
 * classify it: "no_problem" marks a no-problem option whose input is optional, and
 * "poor_replacement" marks a replacement option.
 */
package com.instacart.client.api.receipt.rate

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICOrderIssueOption constructor(
    @JsonProperty("order_issue_type_id") val orderIssueTypeId: Long = 0L,
    @JsonProperty("default_resolution_id") val defaultResolutionId: String = "",
    @JsonProperty("item_specific") val itemSpecific: Boolean = false,
    @JsonProperty("issue") val issue: String = "",
    @JsonProperty("issue_image_url") val issueImageUrl: String = "",
    @JsonProperty("resolution_option_ids") val resolutionOptionIds: List<String> = emptyList(),
    @JsonProperty("issue_other_options") val issueOtherOptions: List<ICOrderIssueOption> = emptyList(),
    @JsonProperty("type") val type: String = "",
    @JsonProperty("show_select_all") val showSelectAll: Boolean = false,
    @JsonProperty("description") val description: String = ""
) : Serializable {
    companion object {
        const val ISSUE_TYPE_NO_PROBLEM = "no_problem"
        const val ISSUE_TYPE_POOR_REPLACEMENT = "poor_replacement"
        const val ISSUE_TYPE_OTHER = "uncategorized"

        /**
         * Instance built with every default value, with an id of 0 and empty strings and lists.
         */
        @JvmField
        val EMPTY: ICOrderIssueOption = ICOrderIssueOption()
    }

    @JsonIgnore
    fun isNoProblemIssueOption(): Boolean {
        return type == ISSUE_TYPE_NO_PROBLEM
    }

    @JsonIgnore
    fun isInputOptional(): Boolean {
        // Input is optional only for the no-problem type. Every other type, including
        // "uncategorized", returns false.
        return isNoProblemIssueOption()
    }

    @JsonIgnore
    fun isReplacementOption(): Boolean {
        // This is an exact, case-sensitive match, so "Poor_Replacement" would return false.
        return type == ISSUE_TYPE_POOR_REPLACEMENT
    }
}
