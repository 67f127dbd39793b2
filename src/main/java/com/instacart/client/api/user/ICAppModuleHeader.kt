/*
 * Models the header part of an app-modules payload as immutable data mapped by Jackson
 * annotations: an id plus a Data block holding the search bar, the service-type and store
 * choosers, labelled and image actions, and optional announcements, over-header and upcoming
 * delivery details. Every property has a Kotlin default, so each type can be built with no
 * arguments.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICImageAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.announcements.ICAnnouncementsStoreFrontHeader
import com.instacart.client.api.delivery.ICServiceTypeChooserData
import com.instacart.client.api.delivery.ICUpcomingDeliveryDetails

/**
 * The id defaults to the empty string and data to Data.EMPTY, so ICAppModuleHeader() gives a
 * placeholder with no null top-level fields.
 */
data class ICAppModuleHeader(
    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("data")
    val data: Data = Data.EMPTY
) {
    companion object {
        /**
         * The data classes are immutable, so one shared default can serve everywhere, including
         * inside ICAppModules.EMPTY.
         */
        val EMPTY = ICAppModuleHeader()
    }

    /**
     * Non-null fields default to their type's EMPTY instance or an empty list; only announcements,
     * overHeader and upcomingDeliveryDetails default to null and need null checks.
     */
    data class Data(
        @JsonProperty("search_bar")
        val searchBar: ICSearchBar = ICSearchBar.EMPTY,
        @JsonProperty("service_type_chooser")
        val serviceTypeChooser: ICServiceTypeChooserData = ICServiceTypeChooserData.EMPTY,
        @JsonProperty("store_chooser")
        val storeChooser: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("title_label_action")
        val titleLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("image_action")
        val imageAction: ICImageAction = ICImageAction.EMPTY,
        @JsonProperty("sublabel_actions")
        val subLabelActions: List<ICLabelledAction> = emptyList(),
        @JsonProperty("announcements")
        val announcements: ICAnnouncementsStoreFrontHeader? = null,
        @JsonProperty("over_header")
        val overHeader: ICOverHeader? = null,
        @JsonProperty("home_label_action")
        val homeLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("upcoming_order_delivery_details")
        val upcomingDeliveryDetails: ICUpcomingDeliveryDetails? = null,
    ) {
        companion object {
            val EMPTY = Data()
        }
    }
}
