/*
 * Describes one section of order-issue content that Jackson reads from JSON. Every property has a
 * default, so a missing field becomes an empty string, a zero id, a null action or the
 * ORDER_ISSUES type. The class is also Java-serializable.
 */
package com.instacart.client.api.receipt.rate

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue
import com.instacart.client.api.v2.action.ICSerializableLabelledContainerAction
import java.io.Serializable

data class ICOrderIssuesSection(
    @JsonProperty("type") val type: SectionType = ICOrderIssuesSection.SectionType.ORDER_ISSUES,
    @JsonProperty("title") val title: String = "",
    @JsonProperty("description") val description: String = "",
    @JsonProperty("order_issue_type") val orderIssueType: String = "",
    @JsonProperty("order_issue_type_id") val orderIssueTypeId: Long = 0,
    @JsonProperty("action") val action: ICSerializableLabelledContainerAction? = null
) : Serializable {
    enum class SectionType constructor(
        @get:JsonValue val value: String
    ) {
        PRIMARY("primary_section"),
        ORDER_ISSUES("order_issues_section"),
        /**
         * Jackson's default constant: an unrecognized type string maps here when the mapper
         * enables READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
         */
        @JsonEnumDefaultValue UNKNOWN("");
    }

    companion object {
        /**
         * Built entirely from defaults; data-class equality lets callers compare against it.
         */
        @JvmField
        val EMPTY = ICOrderIssuesSection()
    }
}
