/*
 * Holds banner data, the loading flag the row shows, and the callback that receives tapped
 * actions.
 */
package com.instacart.client.containers.banners

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.banners.ICImageBannerData

data class ICImageBannerRenderModel(
    val data: ICImageBannerData,
    val isLoading: Boolean,
    val onAction: (action: ICAction) -> Unit
)
