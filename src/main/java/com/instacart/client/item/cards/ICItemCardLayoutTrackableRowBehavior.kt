/*
 * Holds two optional callbacks, named for first-pixel and viewable events, each given nullable
 * item data, an Int and nullable tracking information.
 */
package com.instacart.client.item.cards

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.graphql.item.ICItemData

data class ICItemCardLayoutTrackableRowBehavior(
    val onFirstPixel: ((ICItemData?, Int, ICTrackableInformation?) -> Unit)? = null,
    val onViewable: ((ICItemData?, Int, ICTrackableInformation?) -> Unit)? = null
)
