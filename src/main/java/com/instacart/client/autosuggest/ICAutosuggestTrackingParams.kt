package com.instacart.client.autosuggest

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.core.filterNullValues
import com.instacart.client.graphql.core.fragment.TrackingEvent

/**
 * A suggestion's tracking properties as tracking params; null values are left out.
 */
fun ICGraphQLMapWrapper.toTrackingParams(): ICTrackingParams = ICTrackingParams.create(value.filterNullValues())

/**
 * The params a tap on a suggestion sends: the click event's properties.
 */
fun TrackingEvent.toTrackingParams(): ICTrackingParams = properties.toTrackingParams()
