/*
 * Models a ratings module read from JSON through Jackson, combining an avatar and titles,
 * selectable rating options, pill groups tied to ratings, a comment box, a report-issue action and
 * tracking data. Every property has a default, so a missing JSON key yields an empty string, empty
 * collection or a nested EMPTY instance rather than null. The derived flags isReadOnly and
 * containsOtherPill are computed once, when an instance is constructed.
 */
package com.instacart.client.api.modules.rating

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

data class ICRatingsData(
    @JsonProperty("avatar_image") val avatarImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("title") val title: String = "",
    @JsonProperty("subtitle") val subtitle: String = "",
    @JsonProperty("ratings") val ratings: Ratings = Ratings.EMPTY,
    @JsonProperty("pills") val pills: Pills = Pills.EMPTY,
    @JsonProperty("report_issue_label_action") val reportIssue: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("unsaved_ratings_exit_confirmation_dialog_action") val unsavedRatingAction: ICAction = ICAction.EMPTY,
    @JsonProperty("comments") val comments: Comments = Comments.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {
    /**
     * True when there are no rating options, or when the first option's action reports isEmpty();
     * for example, an empty options list makes firstOrNull() return null, so the elvis operator
     * gives true. Only the first option is checked.
     */
    val isReadOnly: Boolean = ratings.options.firstOrNull()?.action?.isEmpty() ?: true

    data class Pills(
        @JsonProperty("pills_for_ratings") val pillsForRatings: List<PillsForRatings> = emptyList(),
        @JsonProperty("items") val keysToLabels: Map<String, PillKeyLabel> = mapOf(),
        @JsonProperty("preselected") val preselectedPills: List<String> = emptyList()
    ) {
        /**
         * Checks every pill group's key list for OTHER_PILL_KEY; one group containing "other" is
         * enough to make this true, and no groups gives false.
         */
        val containsOtherPill: Boolean = pillsForRatings.any { it.pillsKeys.contains(OTHER_PILL_KEY) }

        /**
         * Holds pill keys as plain strings, not labels; keysToLabels is filled from the JSON
         * "items" object and keyed by the same kind of string.
         */
        data class PillsForRatings(
            @JsonProperty("rating_ids") val ratingIds: List<String> = emptyList(),
            @JsonProperty("pills") val pillsKeys: List<String> = emptyList(),
            @JsonProperty("title") val title: String = "",
            @JsonProperty("subtitle") val subtitle: String = "",
            @JsonProperty("required") val required: Boolean = false,
        )

        data class PillKeyLabel(
            @JsonProperty("key") val key: String = "",
            @JsonProperty("label") val label: String = "",
        )

        companion object {
            val EMPTY = Pills()
        }
    }

    data class Comments(
        @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
        @JsonProperty("placeholder") val placeholder: String = "",
        @JsonProperty("value") val value: String = "",
        @JsonProperty("title") val title: String = "",
        @JsonProperty("requirement_subtitle") val requirementSubtitle: String = "",
    ) {
        /**
         * Relies on data-class structural equality, so any non-default field, even a single space
         * in value, makes the comments non-empty.
         */
        fun isEmpty() = this == EMPTY
        fun isNotEmpty() = !isEmpty()

        companion object {
            val EMPTY = Comments()
        }
    }

    data class Ratings(
        @JsonProperty("options") val options: List<RatingOption> = emptyList(),
        @JsonProperty("preselected") val preselected: String = "",
    ) {
        data class RatingOption(
            @JsonProperty("images") val images: Images = Images.EMPTY,
            @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
            @JsonProperty("id") val id: String = "",
        ) {
            data class Images(
                @JsonProperty("selected") val selected: ICImageModel = ICImageModel.EMPTY,
                @JsonProperty("unselected") val unselected: ICImageModel = ICImageModel.EMPTY,
            ) {
                companion object {
                    val EMPTY = Images()
                }
            }

            companion object {
                val EMPTY = RatingOption()
            }
        }

        companion object {
            val EMPTY = Ratings()
        }
    }

    companion object {
        const val OTHER_PILL_KEY: String = "other"
        /**
         * Because its ratings has no options, isReadOnly is true for this instance.
         */
        val EMPTY = ICRatingsData()
    }
}
