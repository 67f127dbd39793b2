/*
 * Startup data for the main store: tab visibility flags, tab models and their page contracts.
 */
package com.instacart.client.mainstore

import com.instacart.client.mainstore.pager.ICTabContract

data class ICMainStoreBootstrapData(
    val hideBottomTabs: Boolean,
    val areFloatingTabsEnabled: Boolean,
    val tabs: List<ICHomeTabRenderModel>,
    val pages: List<ICTabContract>,
)
