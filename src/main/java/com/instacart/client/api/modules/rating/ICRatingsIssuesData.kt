/*
 * Models a ratings-issues module as plain data: order problems, each with optional sub-issues and
 * selected/unselected images, a primary action, and order items grouped into found, replaced and
 * refunded lists, plus tracking data. Jackson maps each snake_case JSON key onto a property
 * through @JsonProperty. Every property has a default, so the no-argument construction used by the
 * EMPTY instances yields empty lists, blank strings, false and the EMPTY values of the referenced
 * types.
 */
package com.instacart.client.api.modules.rating

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Meets the ICModule.Data contract by overriding trackingParams and trackingEventNames; the other
 * three properties belong to this module only.
 */
data class ICRatingsIssuesData(
    @JsonProperty("order_problems")
    val orderProblems: List<OrderProblem> = listOf(),

    @JsonProperty("primary_action")
    val primaryAction: ICAction = ICAction.EMPTY,

    @JsonProperty("item_sections")
    val itemSections: ItemSections = ItemSections.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
) : ICModule.Data {

    /**
     * Grouping is carried by which of the three lists holds an item; OrderItem also has its own
     * status string, kept as received.
     */
    data class ItemSections(
        @JsonProperty("found")
        val found: List<OrderItem> = listOf(),

        @JsonProperty("replaced")
        val replaced: List<OrderItem> = listOf(),

        @JsonProperty("refunded")
        val refunded: List<OrderItem> = listOf()
    ) {

        data class OrderItem(
            @JsonProperty("price")
            val price: String = "",

            @JsonProperty("status")
            val status: String = "",

            @JsonProperty("title")
            val title: String = "",

            @JsonProperty("item_id")
            val itemId: String = "",

            @JsonProperty("name")
            val name: String = "",

            @JsonProperty("image")
            val image: ICImageModel = ICImageModel.EMPTY
        )

        companion object {
            val EMPTY = ItemSections()
        }
    }

    /**
     * Carries image data two ways: plain URL strings for the idle and active states, and an Images
     * pair of image models.
     */
    data class OrderProblem(
        @JsonProperty("type")
        val type: String = "",

        @JsonProperty("item_specific")
        val itemSpecific: Boolean = false,

        @JsonProperty("issue_image_url")
        val issueImageUrl: String = "",

        @JsonProperty("issue_image_active_url")
        val issueImageActiveUrl: String = "",

        @JsonProperty("images")
        val images: Images = Images.EMPTY,

        @JsonProperty("label")
        val label: String = "",

        @JsonProperty("sub_issues")
        val subIssues: List<SubIssue> = listOf()
    ) {

        /**
         * Has the same fields as OrderProblem minus the URL strings and subIssues, so issues nest
         * one level deep at most.
         */
        data class SubIssue(
            @JsonProperty("type")
            val type: String = "",

            @JsonProperty("item_specific")
            val itemSpecific: Boolean = false,

            @JsonProperty("images")
            val images: Images = Images.EMPTY,

            @JsonProperty("label")
            val label: String = ""
        )

        data class Images(
            @JsonProperty("selected")
            val selected: ICImageModel = ICImageModel.EMPTY,

            @JsonProperty("unselected")
            val unselected: ICImageModel = ICImageModel.EMPTY
        ) {
            companion object {
                val EMPTY = Images()
            }
        }
    }

    companion object {
        /**
         * Shared all-default instance, built once per class load.
         */
        val EMPTY = ICRatingsIssuesData()
    }
}
