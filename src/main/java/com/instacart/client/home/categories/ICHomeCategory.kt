/*
 * Plain data for one home category: variant strings, display text and icon, optional load, view
 * and click tracking events, and an optional badge.
 */
package com.instacart.client.home.categories

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource

data class ICHomeCategory(
    val categoryVariant: String,
    val categorySurfaceVariant: String?,
    val collectionHubVariant: String?,
    val label: String,
    val icon: ImageModel,
    val yourStoresTitleString: String,
    val moreStoresTitleString: String,

    val loadTrackingEvent: TrackingEvent?,
    val viewTrackingEvent: TrackingEvent?,
    val clickTrackingEvent: TrackingEvent?,

    val badge: Badge?
) {
    /**
     * Badge shown with a category; its text and color are required, while its icon and animation
     * are optional.
     */
    data class Badge(
        val text: String,
        val icon: IconResource?,
        val animation: String?,
        val color: Color
    )
}
