/*
 * Bundles what a collections header needs: a tab strip model, the selected tab's id and an
 * optional hero header.
 */
package com.instacart.client.browse.containers.tabs.data

import com.instacart.client.api.modules.headers.ICHeroBrowseHeaderData
import com.instacart.client.core.recycler.delegate.ICTabLayoutAdapterDelegate

data class ICCollectionsHeaderRenderModel(
    val tabs: ICTabLayoutAdapterDelegate.RenderModel,
    val selectedTabId: String,
    val heroHeader: ICHeroBrowseHeaderData?
)
