/*
 * Holds a batch of inspiration items wrapped in elements, with a more-available flag and total
 * count.
 */
package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.page.analytics.ICElement

data class ICUserInspirationContentResponse(
    val content: List<ICElement<ICInspirationData>>,
    val hasMore: Boolean,
    val totalContentCount: Int
)
