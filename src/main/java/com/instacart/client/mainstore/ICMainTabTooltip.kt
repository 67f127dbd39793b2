/*
 * Holds the data for a tooltip shown over one main tab.
 */
package com.instacart.client.mainstore

import com.instacart.client.api.images.ICImageModel

data class ICMainTabTooltip(
    val tabType: ICMainStoreTab.Type,
    val tooltipText: String,
    val image: ICImageModel?
)
