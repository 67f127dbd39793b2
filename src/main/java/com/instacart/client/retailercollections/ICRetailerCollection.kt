/*
 * Carries what is needed to show and track one retailer collection: its identity within the
 * retailer, display text and images, and click-tracking data; the subheader color and click event
 * may be null.
 */
package com.instacart.client.retailercollections

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.design.atoms.Color

data class ICRetailerCollection(
    val retailerId: String,
    val id: String,
    val name: String,
    val slug: String,
    val header: String,
    val subheader: String,
    val subheaderColor: Color?,
    val images: List<ImageModel>,
    val clickTrackingEvent: TrackingEvent?,
    val trackingProperties: Map<String, Any?>
)
