/*
 * Immutable data for a zero-result search state: title, body, image, optional action and
 * pickup-path strings, a special-request hiding flag, and tracking data.
 */
package com.instacart.client.search

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.ImageModel

data class ICSearchZeroResult(
    val elementLoadId: String = randomUUID(),
    val title: String,
    val body: String,
    val image: ImageModel,
    val actionVariant: String?,
    val actionLabelString: String?,
    val pickupLocationsPathString: String?,
    val hideSpecialRequest: Boolean,
    val clickTrackingEvent: SearchQuery.ClickTrackingEvent?,
    val viewTrackingEvent: SearchQuery.ViewTrackingEvent?,
    val trackingProperties: ICGraphQLMapWrapper
)
