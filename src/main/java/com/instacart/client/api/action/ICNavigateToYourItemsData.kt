/*
 * Carries an action payload holding an optional selectedFilter, together with the tracking params
 * and event names that ICAction.Data requires.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.nav.ICNavigationLinksListData

/**
 * When no filter is given, selectedFilter defaults to null.
 */
data class ICNavigateToYourItemsData(
    @JsonProperty("selected_filter") val selectedFilter: ICNavigationLinksListData.Filter? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
): ICAction.Data
